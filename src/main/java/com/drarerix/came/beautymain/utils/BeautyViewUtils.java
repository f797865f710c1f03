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
     * Sizes the tool tabs so that the photo, as it shows at full screen width below the top bar
     * (verticalOffset high), ends where the bottom panel starts; the tabs keep at least tipsHeight
     * dp. The photo area keeps the room between the top bar and the panel. imageSize is {width,
     * height}; an unknown size leaves the tabs as they are.
     */
    public static void layoutTabContainer(Activity activity, int[] imageSize, int verticalOffset,
                                          FrameLayout container, int tipsWidth, int tipsHeight) {
        if (activity == null || container == null || imageSize == null || imageSize.length < 2
                || imageSize[0] <= 0 || imageSize[1] <= 0 || container.getLayoutParams() == null) {
            return;
        }
        DisplayMetrics metrics = screen(activity);
        int photoHeight = Math.round(metrics.widthPixels * imageSize[1] / (float) imageSize[0]);
        // the rows that share the bottom panel with the tabs
        int rows = 0;
        if (container.getParent() instanceof ViewGroup) {
            ViewGroup panel = (ViewGroup) container.getParent();
            for (int i = 0; i < panel.getChildCount(); i++) {
                View row = panel.getChildAt(i);
                if (row != container && row.getVisibility() != View.GONE && row.getLayoutParams().height > 0) {
                    rows += row.getLayoutParams().height;
                }
            }
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = Math.max(Math.round(tipsHeight * metrics.density),
                metrics.heightPixels - verticalOffset - photoHeight - rows);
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
