// Stand-in for the outside meitu account SDK's language helper: the language the SDK's place names use.
package com.meitu.library.account.util;

import java.util.Locale;

public class AccountLanauageUtil {
    /** Simplified Chinese. */
    public static final String b = "zh-Hans";

    private AccountLanauageUtil() {
    }

    /** "" for English, b for Chinese, else the device's language code. */
    public static String a() {
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language)) {
            return "";
        }
        if ("zh".equals(language)) {
            return b;
        }
        return language;
    }
}
