/*
 * Source-retained annotation holding six int constants, 0 to 5, used as startup step values.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StartupStep{
    int STEP_0 = 0;
    int STEP_1 = 1;
    int STEP_2 = 2;
    int STEP_3 = 3;
    int STEP_4 = 4;
    int STEP_5 = 5;
}
