package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.country.github;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Spells Chinese characters in pinyin (without tones), so that Chinese country names can be
 * searched and indexed by Latin letters. Other text is returned as it is.
 */
public final class PinyinUtil {
    private static Transliterator transliterator;

    private PinyinUtil() {
    }

    public static String toPinyin(String text) {
        if (text == null || text.isEmpty() || !hasHan(text) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text == null ? "" : text;
        }
        try {
            if (transliterator == null) {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return transliterator.transliterate(text).replace(" ", "");
        } catch (RuntimeException e) {
            return text;
        }
    }

    private static boolean hasHan(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
