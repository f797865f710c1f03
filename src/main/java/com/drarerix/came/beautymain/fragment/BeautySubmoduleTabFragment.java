/*
 * Shows one tab of the beauty editor as a horizontal, scrolling row of buttons, one per tool id
 * given to newInstance. The ids travel in the fragment arguments. onCreateView reads them, titles
 * each button through titleOf and keeps the buttons so that enableTabs and disableTabs can reach
 * them. A tap goes to open, which maps the id to the matching call on the host activity as a
 * BeautyFunctionListener, except the taller tool, which is started as an activity of its own.
 * Nothing happens unless the host implements that interface.
 */
package com.drarerix.came.beautymain.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.drarerix.came.beautymain.activity.TallerActivity;
import com.drarerix.came.beautymain.data.BeautyData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.ArrayList;

/**
 * One tab of the beauty editor: a row of its tools (ids of BeautyData). A tap opens the tool
 * through the host's BeautyFunctionListener; the host hears through AlbumPreviewListener when the
 * tab shows or hides.
 */
public class BeautySubmoduleTabFragment extends Fragment {

    private static final String ARG_ITEMS = "ARG_ITEMS";
    private static final String ARG_TAG = "ARG_TAG";
    private static final String ARG_BASE = "ARG_BASE";
    /**
     * The editor reloads the photo when the taller page comes back with this request.
     */
    private static final int REQUEST_TALLER = 33;

    /**
     * Hears the tab show or hide.
     */
    public interface AlbumPreviewListener {
        void onTabsShown();

        void onTabsHidden();
    }

    /**
     * The buttons of the current view, in row order. The list is rebuilt on each onCreateView, so
     * enable and disable only touch buttons of the live view.
     */
    private final ArrayList<Button> buttons = new ArrayList<>();
    /**
     * Kept apart from the buttons, so a state set before the view exists, or before it is built
     * again, is still applied to the new buttons.
     */
    private boolean tabsEnabled = true;

    /**
     * The framework keeps the arguments bundle and restores it when the fragment is re-created, so
     * the tab rebuilds the same row. A null items list gives an empty row.
     */
    public static BeautySubmoduleTabFragment newInstance(ArrayList<Integer> items, String tag, boolean base) {
        BeautySubmoduleTabFragment fragment = new BeautySubmoduleTabFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList(ARG_ITEMS, items);
        args.putString(ARG_TAG, tag);
        args.putBoolean(ARG_BASE, base);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout row = new LinearLayout(context);
        // Missing arguments or a missing list give an empty row inside the scroll view instead of
        // a failure.
        ArrayList<Integer> items = getArguments() == null ? null : getArguments().getIntegerArrayList(ARG_ITEMS);
        // Cleared first because the view can be created more than once for the same fragment, for
        // example after it is taken off screen and put back.
        buttons.clear();
        if (items != null) {
            for (int item : items) {
                Button button = new Button(context);
                button.setText(titleOf(item));
                // Takes the last state from enableTabs or disableTabs, so a tab disabled before
                // its view was built starts disabled.
                button.setEnabled(tabsEnabled);
                // Each button captures its own id, so the label and the tool it opens always come
                // from the same item.
                button.setOnClickListener(v -> open(item));
                buttons.add(button);
                row.addView(button);
            }
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        return scroll;
    }

    public void enableTabs() {
        setTabsEnabled(true);
    }

    public void disableTabs() {
        setTabsEnabled(false);
    }

    /**
     * Updates the field and every button of the current view. With no view yet, only the field
     * changes, and onCreateView applies it later.
     */
    private void setTabsEnabled(boolean enabled) {
        tabsEnabled = enabled;
        for (Button button : buttons) {
            button.setEnabled(enabled);
        }
    }

    private void open(int item) {
        // Also true while the fragment has no activity, since getActivity then returns null, so
        // taps after detaching are ignored. The check applies to the taller tool too, even though
        // that tool does not use the listener.
        if (!(getActivity() instanceof BeautyFunctionListener)) {
            return;
        }
        BeautyFunctionListener listener = (BeautyFunctionListener) getActivity();
        // Case labels must be distinct compile-time constants, so a new tool needs its own value
        // in BeautyData and a case both here and in titleOf.
        switch (item) {
            case BeautyData.FUNC_ADJUST:
                listener.onAdjustClick();
                break;
            case BeautyData.FUNC_BRIGHTNESS:
                listener.onBrightnessClick();
                break;
            case BeautyData.FUNC_CONTRAST:
                listener.onContrastClick();
                break;
            case BeautyData.FUNC_SATURATION:
                listener.onSaturationClick();
                break;
            case BeautyData.FUNC_COLOR_TEMP:
                listener.onColorTempClick();
                break;
            case BeautyData.FUNC_FADE:
                listener.onFadeClick();
                break;
            case BeautyData.FUNC_HIGHLIGHT:
                listener.onHighlightClick();
                break;
            case BeautyData.FUNC_SHADOWS:
                listener.onShadowsClick();
                break;
            case BeautyData.FUNC_FILL_LIGHT:
                listener.onFillLightClick();
                break;
            case BeautyData.FUNC_DEFINITION:
                listener.onDefinitionClick();
                break;
            case BeautyData.FUNC_HALATION:
                listener.onHalationClick();
                break;
            case BeautyData.FUNC_RELIGHT:
                listener.onRelightClick();
                break;
            case BeautyData.FUNC_DISPERSION:
                listener.onDispersionClick();
                break;
            case BeautyData.FUNC_PARTICLE:
                listener.onParticleClick();
                break;
            case BeautyData.FUNC_ELIMINATION_PEN:
                listener.onEliminationPenClick();
                break;
            case BeautyData.FUNC_AI_BEAUTY:
                listener.onAiBeautyClick();
                break;
            case BeautyData.FUNC_SMOOTH:
                listener.onSmoothClick();
                break;
            case BeautyData.FUNC_TONES:
                listener.onTonesClick();
                break;
            case BeautyData.FUNC_SLIM:
                listener.onSlimClick();
                break;
            case BeautyData.FUNC_RESHAPE:
                listener.onReshapeClick();
                break;
            case BeautyData.FUNC_EYE_ENLARGE:
                listener.onEyeEnlargeClick();
                break;
            case BeautyData.FUNC_EYES_BRIGHTEN:
                listener.onEyesBrightenClick();
                break;
            case BeautyData.FUNC_NARROW_NOSE:
                listener.onNarrowNoseClick();
                break;
            case BeautyData.FUNC_TEETH_WHITEN:
                listener.onTeethWhitenClick();
                break;
            case BeautyData.FUNC_CONTOURING:
                listener.onContouringClick();
                break;
            case BeautyData.FUNC_SOFT_FOCUS:
                listener.onSoftFocusClick();
                break;
            case BeautyData.FUNC_CROP:
                listener.onCropClick();
                break;
            case BeautyData.FUNC_ROTATE:
                listener.onRotateClick();
                break;
            case BeautyData.FUNC_FRAME:
                // Frame and mosaic pass null for the id that their calls take.
                listener.onFrameClick(null);
                break;
            case BeautyData.FUNC_TALLER:
                // Started from the activity, so the result with REQUEST_TALLER comes back to the
                // activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), TallerActivity.class), REQUEST_TALLER);
                break;
            case BeautyData.FUNC_MAGIC_PEN:
                listener.onMagicPenClick();
                break;
            case BeautyData.FUNC_MOSAIC:
                listener.onMosaicClick(null);
                break;
            // Any id without a case here is ignored: its button still shows, but a tap does
            // nothing.
            default:
                break;
        }
    }

    /**
     * Maps a tool id to the string resource for its button. Contouring has no case and falls to
     * the default, so it and any id not listed show the contouring title. An unknown id therefore
     * still gets a label rather than failing.
     */
    private static int titleOf(int item) {
        switch (item) {
            case BeautyData.FUNC_ADJUST:
                return R.string.beauty_adjust;
            case BeautyData.FUNC_BRIGHTNESS:
                return R.string.beauty_brightness;
            case BeautyData.FUNC_CONTRAST:
                return R.string.beauty_contrast;
            case BeautyData.FUNC_SATURATION:
                return R.string.beauty_saturation;
            case BeautyData.FUNC_COLOR_TEMP:
                return R.string.beauty_temperature;
            case BeautyData.FUNC_FADE:
                return R.string.beauty_fade;
            case BeautyData.FUNC_HIGHLIGHT:
                return R.string.beauty_highlights;
            case BeautyData.FUNC_SHADOWS:
                return R.string.beauty_shadows;
            case BeautyData.FUNC_FILL_LIGHT:
                return R.string.beauty_fill_light;
            case BeautyData.FUNC_DEFINITION:
                return R.string.beauty_sharpen;
            case BeautyData.FUNC_HALATION:
                return R.string.beauty_vignette;
            case BeautyData.FUNC_RELIGHT:
                return R.string.beauty_relight;
            case BeautyData.FUNC_DISPERSION:
                return R.string.beauty_dispersion;
            case BeautyData.FUNC_PARTICLE:
                return R.string.beauty_particle;
            case BeautyData.FUNC_ELIMINATION_PEN:
                return R.string.beauty_elimination;
            case BeautyData.FUNC_AI_BEAUTY:
                return R.string.ai_beauty;
            case BeautyData.FUNC_SMOOTH:
                return R.string.beauty_smooth;
            case BeautyData.FUNC_TONES:
                return R.string.beauty_skin_tone;
            case BeautyData.FUNC_SLIM:
                return R.string.slim;
            case BeautyData.FUNC_RESHAPE:
                return R.string.remold_title;
            case BeautyData.FUNC_EYE_ENLARGE:
                return R.string.beauty_eyes;
            case BeautyData.FUNC_EYES_BRIGHTEN:
                return R.string.beauty_eyes_brighten;
            case BeautyData.FUNC_NARROW_NOSE:
                return R.string.beauty_nose;
            case BeautyData.FUNC_TEETH_WHITEN:
                return R.string.beauty_teeth_whiten;
            case BeautyData.FUNC_SOFT_FOCUS:
                return R.string.beauty_soft_focus;
            case BeautyData.FUNC_CROP:
                return R.string.beauty_crop;
            case BeautyData.FUNC_ROTATE:
                return R.string.beauty_rotate;
            case BeautyData.FUNC_FRAME:
                return R.string.beauty_frame;
            case BeautyData.FUNC_TALLER:
                return R.string.beauty_taller;
            case BeautyData.FUNC_MAGIC_PEN:
                return R.string.beauty_magic_pen;
            case BeautyData.FUNC_MOSAIC:
                return R.string.beauty_mosaic;
            default:
                return R.string.beauty_contouring;
        }
    }
}
