package com.bv.official.common.localize

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import java.util.Locale

/**
 * 多语言管理: 语言类型 1 简体中文, 2 繁体中文, 3 英文 (与埋点 LanguageType 相同).
 * 选择保存在独立的 SharedPreferences 中, 因为 attachBaseContext 早于其他工具初始化.
 */
object LocalizeManager {
    const val LANGUAGE_ZH_CN = 1
    const val LANGUAGE_ZH_TW = 2
    const val LANGUAGE_EN = 3

    private const val SP_NAME = "bv_localize"
    private const val KEY_LANGUAGE = "language"

    private var application: Application? = null
    /**
     * 0 means no language has been read yet. currentLanguageType then follows the system language
     * on each call without storing it.
     */
    private var languageType = 0

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        languageType = readLanguage(application)
        applyLocale(application, currentLanguageLocale())
    }

    @JvmStatic
    fun attachBaseContext(context: Context): Context {
        // attachBaseContext can run before init, so the saved choice is read here when none has
        // been loaded.
        if (languageType == 0) languageType = readLanguage(context)
        val locale = currentLanguageLocale()
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // From API 24 the whole locale list is replaced, so only this locale is used to resolve
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    /**
     * 切换语言, 保存后重新打开启动页使所有页面使用新语言
     */
    @JvmStatic
    fun switchLanguage(type: Int) {
        val app = application ?: return
        // Values outside 1..3 are ignored, and so is the current language, so no restart happens
        // for them.
        if (type !in LANGUAGE_ZH_CN..LANGUAGE_EN || type == languageType) return
        languageType = type
        app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_LANGUAGE, type).apply()
        StlAnalysisManager.getInstance().resetConfig(null, type, null)
        applyLocale(app, currentLanguageLocale())
        // NEW_TASK is required to start from the application context. CLEAR_TASK drops every open
        // page so all of them are recreated in the new locale.
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(it)
        }
    }

    @JvmStatic
    fun currentLanguageType(): Int = if (languageType == 0) systemLanguage() else languageType

    @JvmStatic
    fun currentLanguageLocale(): Locale = when (currentLanguageType()) {
        LANGUAGE_ZH_CN -> Locale.SIMPLIFIED_CHINESE
        LANGUAGE_ZH_TW -> Locale.TRADITIONAL_CHINESE
        else -> Locale.ENGLISH
    }

    /**
     * 埋点语言ID
     */
    @JvmStatic
    fun getAnalysisLangId(): Int = currentLanguageType()

    /**
     * A missing key or a stored 0 falls back to the system language.
     */
    private fun readLanguage(context: Context): Int =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_LANGUAGE, 0).takeIf { it != 0 } ?: systemLanguage()

    private fun systemLanguage(): Int {
        val locale = Locale.getDefault()
        // Every system language other than Chinese maps to English.
        if (locale.language != "zh") return LANGUAGE_EN
        // Taiwan, Hong Kong, Macau or the Hant script give Traditional Chinese. Every other
        // Chinese locale gives Simplified.
        return if (locale.country in setOf("TW", "HK", "MO") || locale.script == "Hant") LANGUAGE_ZH_TW else LANGUAGE_ZH_CN
    }

    @Suppress("DEPRECATION")
    private fun applyLocale(context: Context, locale: Locale) {
        // This updates the application resources in place, so contexts that are not activities
        // also use the locale.
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
