// Stand-in for the outside meitu feedback library's picture screen: only its picture folder is used.
package com.meitu.template.feedback;

import android.os.Environment;

public class FeedbackPictureSendActivity {
    public static final String PICTURE_DIR =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/.feedback/";

    private FeedbackPictureSendActivity() {
    }
}
