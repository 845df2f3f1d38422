/*
 * Robolectric tests for LocalizeManager.switchLanguage. A known language type changes the app's
 * locale, the month names DataFormatUtils produces, the saved preference and the statistics
 * language ID, and it restarts SplashActivity. An unknown type leaves all of this unchanged.
 */
package com.bv.official;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.bv.official.common.localize.LocalizeManager;
import com.bv.official.common.utils.DataFormatUtils;
import com.bv.official.main.splash.SplashActivity;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Switching the app's language. */
@RunWith(RobolectricTestRunner.class)
public class LocaleTest {

    private static final long JAN_2024 = 1_704_800_000_000L;

    @After
    public void backToEnglish() {
        LocalizeManager.switchLanguage(LocalizeManager.LANGUAGE_EN);
    }

    @Test
    public void switchToSimplifiedChineseRelocalisesSavesAndRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        // Before the switch, month names are formatted in English.
        assertEquals("January", DataFormatUtils.INSTANCE.formatMill(JAN_2024, "MMMM"));

        LocalizeManager.switchLanguage(LocalizeManager.LANGUAGE_ZH_CN);

        assertEquals(Locale.SIMPLIFIED_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals("一月", DataFormatUtils.INSTANCE.formatMill(JAN_2024, "MMMM"));
        // attachBaseContext applies the saved language to a fresh base context.
        Context next = LocalizeManager.attachBaseContext(app.getBaseContext());
        assertEquals(Locale.SIMPLIFIED_CHINESE, next.getResources().getConfiguration().getLocales().get(0));
        // The choice is stored as an int under "language" in the "bv_localize" preferences.
        assertEquals(LocalizeManager.LANGUAGE_ZH_CN,
                app.getSharedPreferences("bv_localize", Context.MODE_PRIVATE).getInt("language", 0));
        assertEquals(LocalizeManager.LANGUAGE_ZH_CN, StlAnalysisManager.getInstance().getLangID());
        // The switch starts SplashActivity with FLAG_ACTIVITY_CLEAR_TASK, which replaces the
        // existing task.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void unknownLanguageTypeChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Type 7 is treated as unknown: the current type stays LANGUAGE_EN and no activity is
        // started.
        LocalizeManager.switchLanguage(7);
        assertEquals(LocalizeManager.LANGUAGE_EN, LocalizeManager.currentLanguageType());
        assertEquals(Locale.ENGLISH.getLanguage(), app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
