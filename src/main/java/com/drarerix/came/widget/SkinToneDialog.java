/*
 * A dialog that lets the user pick one of six skin tones. Tones are numbered 1 to 6 and 0 means
 * none. Each tone has a label and two icons kept at the same list index, and the chosen tone shows
 * its icons in place of its label. Clicking a label moves the choice. Accept reports the tone and
 * its label text to the listener when a tone is chosen, then closes the dialog; refuse only closes
 * it. setSelectedTone and setToneListener must be called before the first show(), because onCreate
 * reads selectedTone once to draw the starting state.
 */
package com.drarerix.came.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogSkinToneBinding;
import com.drarerix.cameraselfie.beauty.plus.sweetface.setting.account.bean.AccountInfo;

import java.util.ArrayList;
import java.util.List;

public class SkinToneDialog extends Dialog {

    /**
     * One-based tone number; tone n uses list index n - 1, and 0 means nothing is selected.
     */
    @AccountInfo.ToneType
    private int selectedTone;

    private List<TextView> labelViews;

    private List<ImageView> selectedIcons;
    private List<ImageView> unselectedIcons;

    private ToneSelectedListener toneListener;

    /**
     * Bound in onCreate, so it is null until the dialog is first shown.
     */
    DialogSkinToneBinding binding;

    public SkinToneDialog(@NonNull Context context) {
        this(context, R.style.updateDialog);
    }

    public SkinToneDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void showSkinTone(Activity activity, @AccountInfo.ToneType int type, ToneSelectedListener listener) {
        SkinToneDialog skinToneDialog = new SkinToneDialog(activity);
        // The tone and listener are set before show() because the first show() runs onCreate,
        // which draws the starting selection from selectedTone.
        skinToneDialog.setSelectedTone(type);
        skinToneDialog.setToneListener(listener);
        skinToneDialog.show();
    }

    public void setSelectedTone(@AccountInfo.ToneType int selectedTone) {
        // Changes only the field; the views show this value only when initViews runs during
        // onCreate.
        this.selectedTone = selectedTone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_skin_tone);
        // The layout was already inflated by setContentView, so the binding attaches to the
        // existing root view instead of inflating a new one.
        binding = DataBindingUtil.bind(findViewById(R.id.ll_root));
        initViews();
    }

    private void initViews() {

        selectedIcons = new ArrayList<>();
        labelViews = new ArrayList<>();
        unselectedIcons = new ArrayList<>();

        selectedIcons.add(binding.skinSelect1);
        selectedIcons.add(binding.skinSelect2);
        selectedIcons.add(binding.skinSelect3);
        selectedIcons.add(binding.skinSelect4);
        selectedIcons.add(binding.skinSelect5);
        selectedIcons.add(binding.skinSelect6);

        labelViews.add(binding.skinLabel1);
        labelViews.add(binding.skinLabel2);
        labelViews.add(binding.skinLabel3);
        labelViews.add(binding.skinLabel4);
        labelViews.add(binding.skinLabel5);
        labelViews.add(binding.skinLabel6);

        unselectedIcons.add(binding.skinCircle1);
        unselectedIcons.add(binding.skinCircle2);
        unselectedIcons.add(binding.skinCircle3);
        unselectedIcons.add(binding.skinCircle4);
        unselectedIcons.add(binding.skinCircle5);
        unselectedIcons.add(binding.skinCircle6);
        // Only the six labels get click handlers; the icons have none, so clicking the current
        // choice does nothing.
        for (int i = 0; i < 6; i++) {
            labelViews.get(i).setOnClickListener(v -> onToneClicked(v));
        }
        binding.acceptButton.setOnClickListener(v->{
            // With no tone chosen the listener is not called, but the dialog still closes.
            // Example: tone 3 sends 3 and the text of labelViews index 2, read even though that
            // label is hidden.
            if(toneListener!=null && selectedTone!=0) {
                toneListener.onToneSelected(selectedTone, labelViews.get(selectedTone - 1).getText().toString());
            }
            dismiss();
        });
        binding.refuseButton.setOnClickListener(v->dismiss());
        showIconAt(selectedTone);
    }

    private void onToneClicked(View v) {
        // Example: a click on the third label gives indexOf 2, so index is tone 3.
        int index = labelViews.indexOf(v) + 1;
        // already selected
        if (index == selectedTone) {
            return;
        }
        // Restores the previous tone's label first. When the previous tone is 0, showLabelAt
        // returns early.
        showLabelAt(selectedTone);
        showIconAt(index);

        selectedTone = index;
    }

    /**
     * Accepts 0 to 6; 0 does nothing, and values above 6 make ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public void showLabelAt(@AccountInfo.ToneType int selectedTone) {
        if (selectedTone == 0) {
            return;
        }
        labelViews.get(selectedTone - 1).setVisibility(View.VISIBLE);
        selectedIcons.get(selectedTone - 1).setVisibility(View.GONE);
        unselectedIcons.get(selectedTone - 1).setVisibility(View.GONE);
    }

    /**
     * The mirror of showLabelAt: it hides the label and shows both icons for the given tone.
     */
    public void showIconAt(@AccountInfo.ToneType int selectedTone) {
        if (selectedTone == 0) {
            return;
        }
        labelViews.get(selectedTone - 1).setVisibility(View.GONE);
        selectedIcons.get(selectedTone - 1).setVisibility(View.VISIBLE);
        unselectedIcons.get(selectedTone - 1).setVisibility(View.VISIBLE);
    }

    public void setToneListener(ToneSelectedListener toneListener) {
        this.toneListener = toneListener;
    }

    public interface ToneSelectedListener {
        void onToneSelected(@AccountInfo.ToneType int toneType, String label);
    }
}
