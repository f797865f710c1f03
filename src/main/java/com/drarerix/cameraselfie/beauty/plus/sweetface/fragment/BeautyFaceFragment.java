/*
 * Builds the face retouch panel in code: a slider that starts hidden, a row of tabs for the six
 * face types, and an undo tab that asks in a dialog before discarding edits. Each type's value is
 * kept in shared preferences under a key made from the type and the mode, so normal and compare
 * mode keep separate values. keptItems reads the normal values, and onCreate fills the item list
 * from them. FaceHelper reloads and saves these values and posts the selected item to the
 * FaceViewModel's live data, which getViewModel hands out. The slider, tab and dialog listeners
 * are separate classes that are given this fragment.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarerix.came.statistics.Analytics;
import com.drarerix.came.util.CommonDialog;
import com.drarerix.came.widget.UpDownSeekBar;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FaceEffectItem;
import com.drarerix.cameraselfie.beauty.plus.sweetface.data.FilterEventData;
import com.drarerix.cameraselfie.beauty.plus.sweetface.homebanner.FaceEffectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The face retouch panel: one slider for the chosen face type (8 face, 9 contour, 10 mouth,
 * 11 nose, 12 skin, 4 eyebrows). Each type's value is kept, apart from the values used while
 * comparing.
 */
public class BeautyFaceFragment extends BaseFragment {

    /**
     * The panel's state for its host: the chosen item, its progress, user actions and messages.
     */
    public static class FaceViewModel {
        /**
         * Each holder keeps its latest value, so an observer added later still gets the last item
         * or message.
         */
        private final MutableLiveData<FilterEventData> eventData = new MutableLiveData<>();
        private final MutableLiveData<FaceEffectItem> selectedItem = new MutableLiveData<>();
        private final MutableLiveData<FaceEffectItem> progressItem = new MutableLiveData<>();
        private final MutableLiveData<String> toastMessage = new MutableLiveData<>();

        public MutableLiveData<FilterEventData> getEventData() {
            return eventData;
        }

        MutableLiveData<FaceEffectItem> getSelectedItem() {
            return selectedItem;
        }

        public MutableLiveData<FaceEffectItem> getProgressItem() {
            return progressItem;
        }

        MutableLiveData<String> getToastMessage() {
            return toastMessage;
        }
    }

    /**
     * Keeps each face type's value, separately for normal and compare mode.
     */
    class FaceHelper {
        /**
         * The type last passed to onTypeSelected; applyProgress publishes only for this type.
         */
        private int selectedType;

        /**
         * mActivity is null once the fragment is detached, so callers check it before getting
         * here.
         */
        private SharedPreferences prefs() {
            return mActivity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        /**
         * Reloads every item's value for the mode.
         */
        void refreshState(boolean compare) {
            // When detached there is no Context to read preferences from, so the items keep their
            // current values.
            if (mActivity == null) {
                return;
            }
            for (FaceEffectItem item : items) {
                // A type never saved falls back to its default; for example, face type 8 starts at
                // 0 and mouth type 10 at 50.
                item.setProgress(prefs().getInt(key(item.getType(), compare), item.getDefaultPosition()));
            }
        }

        void onTypeSelected(int type) {
            selectedType = type;
        }

        /**
         * apply writes in the background; a detached fragment drops the value.
         */
        void saveProgress(int type, int progress, boolean compare) {
            if (mActivity != null) {
                prefs().edit().putInt(key(type, compare), progress).apply();
            }
        }

        /**
         * Publishes the value of the selected type, when it is the one changed.
         */
        void applyProgress(int type, int fromType, int progress, boolean notify) {
            // Posts the current item itself, and observers read its progress from it. Nothing is
            // posted when notify is off, when the changed type is not the selected one, or when no
            // item is chosen yet.
            if (notify && type == selectedType && currentItem != null) {
                viewModel.getProgressItem().postValue(currentItem);
            }
        }

        void reportProgress(int fromType, int type, int progress) {
            // Logs the type as type_N and the progress as a string; for example, type 11 at 70
            // gives type_11 and "70".
            Analytics.logEvent("beauty_face_slide", "type_" + type, String.valueOf(progress));
        }
    }

    static class FaceBinding {
        final UpDownSeekBar faceSeekBar;

        FaceBinding(UpDownSeekBar faceSeekBar) {
            this.faceSeekBar = faceSeekBar;
        }
    }

    /**
     * One preferences file holds the values of both modes.
     */
    private static final String PREFS = "beauty_face_progress";
    private final List<FaceEffectItem> items = new ArrayList<>();
    final FaceViewModel viewModel = new FaceViewModel();
    final FaceHelper faceHelper = new FaceHelper();
    FaceEffectPresenter faceTypeAdapter;
    FaceBinding binding;
    FaceEffectItem currentItem;
    boolean compareMode;
    boolean firstSelect = true;
    boolean notifyViewModel = true;
    /**
     * The page the panel was opened from, passed on with each value.
     */
    int fromType;

    public FaceViewModel getViewModel() {
        return viewModel;
    }

    private static String key(int type, boolean compare) {
        // For example, type 12 gives face_12 in normal mode and compare_12 in compare mode.
        return (compare ? "compare_" : "face_") + type;
    }

    /**
     * Each face type with the value kept for it outside compare mode, as the panel shows it.
     */
    public static List<FaceEffectItem> keptItems(Context context) {
        List<FaceEffectItem> kept = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // This order is the order of the tabs, and onCreateView pairs it by index with its names
        // array.
        for (int type : new int[]{8, 9, 10, 11, 12, 4}) {
            // Face, contour and eyebrows start at 0; mouth, nose and skin start at 50.
            int defaultPosition = type == 8 || type == 9 || type == 4 ? 0 : 50;
            kept.add(new FaceEffectItem(type, defaultPosition, prefs.getInt(key(type, false), defaultPosition)));
        }
        return kept;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 when the fragment was made without arguments.
        fromType = getArguments() == null ? 0 : getArguments().getInt("EXTRA_FROM");
        // mActivity was set in onAttach, which runs before onCreate.
        items.addAll(keptItems(mActivity));
        faceTypeAdapter = new FaceEffectPresenter(items, new FaceEffectSelectListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        UpDownSeekBar seekBar = new UpDownSeekBar(context, null);
        seekBar.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new FaceSeekBarListener(this));
        binding = new FaceBinding(seekBar);
        LinearLayout types = new LinearLayout(context);
        int[] names = {R.string.face_area, R.string.contour_area, R.string.mouth_area, R.string.nose_area,
                R.string.skin_area, R.string.eyebrow_area};
        // items holds exactly the six types from keptItems, in the same order as names, so
        // names[i] labels the right type.
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).getType();
            TextView tab = new TextView(context);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            // type is captured per tab, so each click selects that tab's face type.
            tab.setOnClickListener(v -> faceTypeAdapter.selectType(type));
            types.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView undo = new TextView(context);
        undo.setText(R.string.undo);
        undo.setGravity(Gravity.CENTER);
        // The answer from the dialog is handled by FaceUndoListener.
        undo.setOnClickListener(v -> {
            TextView message = new TextView(context);
            message.setText(R.string.beauty_discard_edits);
            new CommonDialog.DialogBuilder(context).setContentView(message).setAcceptText(getString(R.string.ok))
                    .setRefuseText(getString(R.string.cancel)).setRefuseVisible(true)
                    .setListener(new FaceUndoListener(this)).build().show();
        });
        types.addView(undo, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(seekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * context.getResources().getDisplayMetrics().density)));
        root.addView(types, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Values are reloaded for the current mode before the first selection, and type 8 is then
        // chosen as the opening tab.
        faceHelper.refreshState(compareMode);
        faceTypeAdapter.selectType(8);
    }

    /**
     * The face tool is locked: its values return to their defaults.
     */
    void onLockedItemClick() {
        // Resets only the items in memory; nothing is written to preferences here.
        for (FaceEffectItem item : items) {
            item.setProgress(item.getDefaultPosition());
        }
        // The slider is moved only when the view exists and an item is chosen.
        if (binding != null && currentItem != null) {
            binding.faceSeekBar.setProgress(currentItem.getProgress());
        }
    }
}
