package com.galvenia.lib_stlanalysis.analysis;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 语言ID
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({LanguageType.LANGUAGE_ZH_CN, LanguageType.LANGUAGE_ZH_TW, LanguageType.LANGUAGE_EN, LanguageType.LANGUAGE_AR,
        LanguageType.LANGUAGE_FR, LanguageType.LANGUAGE_HI, LanguageType.LANGUAGE_KO, LanguageType.LANGUAGE_MS,
        LanguageType.LANGUAGE_TH, LanguageType.LANGUAGE_VI, LanguageType.LANGUAGE_RU, LanguageType.LANGUAGE_ZH_CN_ABROAD})
public @interface LanguageType {
    //简体中文
    int LANGUAGE_ZH_CN = 1;
    //繁体中文
    int LANGUAGE_ZH_TW = 2;
    //英文
    int LANGUAGE_EN = 3;
    //阿拉伯语
    int LANGUAGE_AR = 4;
    //法语
    int LANGUAGE_FR = 5;
    //印地语
    int LANGUAGE_HI = 6;
    //韩语
    int LANGUAGE_KO = 7;
    //马来语
    int LANGUAGE_MS = 8;
    //泰语
    int LANGUAGE_TH = 9;
    //越南语
    int LANGUAGE_VI = 10;
    //俄语
    int LANGUAGE_RU = 11;
    //中文简体（海外）
    int LANGUAGE_ZH_CN_ABROAD = 12;


}
