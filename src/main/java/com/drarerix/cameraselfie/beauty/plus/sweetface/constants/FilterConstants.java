/*
 * Interface of implicitly public static final int and String constants: modes, flags, levels,
 * indices, offsets, numeric codes, filter names, and asset file names and paths.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.constants;

public interface FilterConstants {
    int MODE_NONE = 0;

    int MODE_DEFAULT = 1;

    int FLAG_DISABLED = 0;

    int STATUS_IDLE = 0;

    int CODE_6008 = 6008;

    int CODE_6002 = 6002;

    int CODE_6009 = 6009;

    int LEVEL_ZERO = 0;

    /**
     * Its last path segment equals FILTER_CONFIG_FILE.
     */
    String FILTER_CONFIG_PATH = "assets/ori_filter_config/filterConfig.plist";

    String FILTER_CONFIG_FILE = "filterConfig.plist";

    int INDEX_ZERO = 0;

    int INDEX_ONE = 1;

    int INDEX_TWO = 2;

    int TYPE_SINGLE = 1;

    int TYPE_DOUBLE = 2;

    int CODE_5015 = 5015;

    int TYPE_NONE = 0;

    int VALUE_MINUS_ONE = -1;

    int CODE_MINUS_3 = -3;

    int VALUE_MINUS_THREE = -3;

    int CODE_MINUS_10 = -10;

    int INDEX_NEG_ONE = -1;

    int FLAG_OFF = 0;

    int LEVEL_TWO = 2;

    int LEVEL_38 = 38;

    int CODE_5001 = 5001;

    String BLUSH_NAME = "Blush";

    String COUNTRY_NAME = "Country";

    int TYPE_SINGLE_FILTER = 1;

    int TYPE_MULTI_FILTER = 2;

    String YES_STRING = "YES";

    String EMPTY_STRING = "";

    String BLANK_STRING = "";

    String EMPTY_TEXT = "";

    int STATE_NONE = 0;

    int STATE_ACTIVE = 1;

    int CODE_5025 = 5025;

    /**
     * FilterPaths.DRAW_ARRAY_PATH starts with this folder and ends with DRAW_ARRAY_FILE, but it
     * spells both out itself.
     */
    String FILTER_INTERNAL_DIR = "filter_internal/";

    String DRAW_ARRAY_FILE = "drawArray.plist";

    int CODE_5002 = 5002;

    int CODE_10000 = 10000;

    int CODE_1191 = 1191;

    String FILTER_NAME = "Filter";

    int CODE_1719 = 1719;

    String FILM_LEAK_NAME = "Film leak";

    int CODE_1720 = 1720;

    int FLAG_ON = 1;

    int CODE_5016 = 5016;

    int CODE_5017 = 5017;

    int CODE_5023 = 5023;

    int CODE_5024 = 5024;

    /**
     * CODE_6008, CODE_6008_B and CODE_6008_C share one value, so a single switch can use only one
     * of them as a case label.
     */
    int CODE_6008_B = 6008;

    int CODE_6008_C = 6008;

    int CODE_1721 = 1721;

    int OFFSET_MINUS_100 = -100;

    int OFFSET_PLUS_100 = 100;

    int OFFSET_MINUS_200 = -200;

    int VALUE_MINUS_100 = -100;

    int CODE_MINUS_300 = -300;

    String FIRST_IMAGE_NAME = "1.jpg";

    int VALUE_ZERO = 0;

    int COUNT_ZERO = 0;

    int VALUE_ONE = 1;

    int LEVEL_ONE = 1;

    int NUMBER_ONE = 1;

    int COUNT_ONE = 1;

    int VALUE_TWO = 2;

}
