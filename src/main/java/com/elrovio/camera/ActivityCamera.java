package com.elrovio.camera;

import android.support.v7.app.AppCompatActivity;

/**
 * The camera screen, started from home, from the splash and by MontageLauncher. The camera device
 * and its preview are outside this app's code; the screen itself carries no members that its
 * callers use.
 */
public class ActivityCamera extends AppCompatActivity {
}
