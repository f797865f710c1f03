/*
 * Full-screen loading dialog shown while a montage material is prepared: a looping Lottie
 * animation over a preview image, with a message the user can tap to cancel. setImage must be
 * called before the view is created, since onCreateView reads the path and bitmap only once.
 */
package com.elrovio.camera.dialog;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meitu.library.util.display.DisplayUtil;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.ViewAnimUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.DialogMontageMaterialLoadingBinding;

public class MontageDialog extends DialogFragment{

    private DialogInterface.OnCancelListener cancelListener;
    private DialogMontageMaterialLoadingBinding binding;
    private Bitmap bitmap;
    private String imagePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.fullScreenDialogNoDim);
        // Back presses and outside touches do not close it, so the message tap is the user's way
        // out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_montage_material_loading, null, false);
        // The animation loads asynchronously from assets and starts only when its composition
        // arrives.
        com.airbnb.lottie.LottieCompositionFactory.fromAsset(getContext().getApplicationContext(), "lottie/montage_loading.json")
                .addListener(composition -> {
                    binding.lottieLoading.setComposition(composition);
                    binding.lottieLoading.playAnimation();
                    // loop forever
                    binding.lottieLoading.setRepeatCount(-1);
                });

        binding.tvMessage.setOnClickListener(view -> {
            if(cancelListener != null){
                // The listener gets null instead of a DialogInterface, so it must not use its
                // argument; dismissAllowingStateLoss does not throw if the state is already saved.
                cancelListener.onCancel(null);
            }
            dismissAllowingStateLoss();
        });
        // The division runs first: a 1080-pixel-wide screen gives 360 * 4 = 1440, and 1081 also
        // gives 1440.
        int imageHeight = DisplayUtil.getScreenWidth() / 3 * 4;
        ViewAnimUtil.setHeight(binding.layoutRoot, imageHeight);
        // A path wins over the bitmap and also makes the icon visible; without a path, the bitmap
        // is set and the icon keeps the layout's visibility.
        if(TextUtils.isEmpty(imagePath)){
            binding.ivIcon.setImageBitmap(bitmap);
        } else {
            binding.ivIcon.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().loadImage(this, binding.ivIcon, imagePath);
        }
        return binding.getRoot();
    }

    public void setImage(String imagePath, Bitmap bitmap){
        this.imagePath = imagePath;
        this.bitmap = bitmap;
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
