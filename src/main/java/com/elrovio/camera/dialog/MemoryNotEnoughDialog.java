/*
 * Full-screen DialogFragment that tells the user a save failed for lack of space, with two buttons
 * whose actions come from listeners set by the caller. Texts and click handlers are bound in
 * onViewCreated, after onCreateView has inflated the layout, so the binding field is set by then.
 * Listeners are read only when a button is clicked, so setting them after the dialog is shown
 * still takes effect.
 */
package com.elrovio.camera.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.came.util.ResUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogTipBinding;

public class MemoryNotEnoughDialog extends DialogFragment{

    private DialogTipBinding binding;
    private View.OnClickListener cleanClickListener;
    private View.OnClickListener laterClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it has to be chosen before the fragment builds its
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullScreenDialogUpDown);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tip, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setTitle(ResUtil.getString(R.string.unable_to_save_explain));
        binding.setTip(ResUtil.getString(R.string.unable_to_save));
        binding.setConfirmText(ResUtil.getString(R.string.clean_now));
        binding.setCancelText(ResUtil.getString(R.string.unable_to_save_later));
        binding.setConfirmListener(v -> {
            if(laterClickListener != null){
                laterClickListener.onClick(v);
            }
        });
        binding.setCancelListener(v -> {
            // The cancel button dismisses by itself only when no listener is set; a listener
            // replaces that, so it has to close the dialog itself if needed.
            if(cleanClickListener != null){
                cleanClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    public void setCleanClickListener(View.OnClickListener cleanClickListener) {
        this.cleanClickListener = cleanClickListener;
    }

    public void setLaterClickListener(View.OnClickListener laterClickListener) {
        this.laterClickListener = laterClickListener;
    }
}
