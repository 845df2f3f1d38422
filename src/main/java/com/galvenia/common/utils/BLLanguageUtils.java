package com.galvenia.common.utils;

import java.util.Locale;

public class BLLanguageUtils {

    /**
     * Current locale as language_COUNTRY, e.g. "en_US".
     */
    public static String getLanguageType() {
        Locale locale = BLAndroidUtils.app().getResources().getConfiguration().locale;
        if (locale == null) locale = Locale.getDefault();
        String country = locale.getCountry();
        // With no country, only the language is returned, e.g. "en".
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }
}
