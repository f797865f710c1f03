package com.drarerix.came.beautymain.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fits the panels of the beauty editor to the screen, so that on a short screen the panels under
 * the photo leave the photo enough room.
 */
public final class BeautyViewUtils {

    /**
     * Panels under the photo take at most this part of the screen height.
     */
    private static final float OPERATOR_MAX_PART = 0.3f;
    private static final float BOTTOM_MENU_MAX_PART = 0.12f;
    private static final float MODE_PANEL_MAX_PART = 0.2f;

    private BeautyViewUtils() {
    }

    /**
     * The panel of a tool page's controls.
     */
    public static void fitOperatorContainer(Activity activity, View container) {
        limitHeight(activity, container, OPERATOR_MAX_PART);
    }

    /**
     * The bar with a tool page's cancel and apply buttons.
     */
    public static void adjustBottomMenu(Activity activity, View bottomMenu) {
        limitHeight(activity, bottomMenu, BOTTOM_MENU_MAX_PART);
    }

    /**
     * The panel of the automatic or the hand mode of a tool page.
     */
    public static void adaptToScreen(Activity activity, View modePanel) {
        limitHeight(activity, modePanel, MODE_PANEL_MAX_PART);
    }

    /**
     * The automatic slider spans the screen less its side margins.
     */
    public static void fitAutoSeekBar(Activity activity, View seekBar) {
        if (activity == null || seekBar == null || !(seekBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) seekBar.getLayoutParams();
        params.width = screen(activity).widthPixels - params.leftMargin - params.rightMargin;
        seekBar.setLayoutParams(params);
    }

    /**
     * Puts the tool tabs right under the photo as it shows at full screen width, moved up by
     * verticalOffset, and leaves at least tipsHeight dp for the tabs. imageSize is {width,
     * height}; an unknown size leaves the tabs where they are.
     */
    public static void layoutTabContainer(Activity activity, int[] imageSize, int verticalOffset,
                                          FrameLayout container, int tipsWidth, int tipsHeight) {
        if (activity == null || container == null || imageSize == null || imageSize.length < 2
                || imageSize[0] <= 0 || imageSize[1] <= 0
                || !(container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        DisplayMetrics metrics = screen(activity);
        int photoHeight = Math.round(metrics.widthPixels * imageSize[1] / (float) imageSize[0]);
        int maxTop = metrics.heightPixels - Math.round(tipsHeight * metrics.density);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.topMargin = Math.max(0, Math.min(photoHeight - verticalOffset, maxTop));
        container.setLayoutParams(params);
    }

    private static void limitHeight(Activity activity, View view, float maxPart) {
        if (activity == null || view == null || view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int maxHeight = Math.round(screen(activity).heightPixels * maxPart);
        if (params.height > maxHeight) {
            params.height = maxHeight;
            view.setLayoutParams(params);
        }
    }

    private static DisplayMetrics screen(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
