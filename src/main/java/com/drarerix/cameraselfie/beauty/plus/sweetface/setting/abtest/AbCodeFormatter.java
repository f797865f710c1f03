package com.drarerix.cameraselfie.beauty.plus.sweetface.setting.abtest;

import android.text.TextUtils;

/**
 * Turns a comma-separated code list into one line per code, with the test's name when it is known.
 */
final class AbCodeFormatter {

    private AbCodeFormatter() {
    }

    static String format(String codes) {
        if (TextUtils.isEmpty(codes)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : codes.split(",")) {
            String code = part.trim();
            if (code.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(code);
            try {
                ABTestDataEnum test = ABTestDataEnum.findAbTextByCode(Integer.parseInt(code));
                if (test != null) {
                    builder.append(' ').append(test.getName());
                }
            } catch (NumberFormatException e) {
                // shown as it is
            }
        }
        return builder.toString();
    }
}
