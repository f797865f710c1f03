/*
 * Full-screen dialog that shows a photo with its detected faces outlined and lets the user pick
 * one. Callers set the image path, face data, screen size and listener before show; setupView then
 * loads the image, converts the face data to view coordinates and wires the buttons. Cancel and OK
 * both dismiss first and then notify the listener, with OK passing selectedFaceIndex.
 */
package com.elrovio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meitu.core.types.FaceData;
import com.meitu.library.util.display.DisplayUtil;
import com.drarerix.came.beautymain.data.FaceDataConverter;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;
import com.drarerix.cameraselfie.beauty.plus.sweetface.binding.MontageMultipleFaceDialogBinding;

import app.common.prefs.DevicePrefs;

public class MultipleFaceDialog extends Dialog {

    private int screenWidth;
    private int screenHeight;
    private FaceData faceData;
    private String faceImagePath;
    private FaceDataConverter faceDataSource;
    private MontageMultipleFaceDialogBinding binding;
    private FaceSelectListener listener;
    /**
     * Reset to 0 on each show; FaceSelectHandler receives this dialog, and the OK button reports
     * this value.
     */
    int selectedFaceIndex;
    private RequestOptions imageRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
            .placeholder(R.drawable.ic_showpic_loading)
            .error(R.drawable.ic_showpic_loading)
            .fallback(R.drawable.ic_showpic_loading)
            .dontAnimate().format(DevicePrefs.getDecodeFormat());

    public MultipleFaceDialog(Context context) {
        super(context, R.style.fullScreenDialog);
    }

    public interface FaceSelectListener {
        void onCancelled();

        void onConfirmed(int selectedFaceIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_montage_multiple_face, null, false);
        setContentView(binding.getRoot());
        setupView();
    }

    /**
     * Resets the selection and rebuilds the view on every show. On the first show, setupView
     * returns early because the layout is not bound yet; onCreate, which Dialog.show runs the
     * first time, then calls setupView itself.
     */
    @Override
    public void show() {
        selectedFaceIndex = 0;
        setupView();
        super.show();
    }

    private void setupView() {
        // Without a binding or an image path there is nothing to show, so the view is left as it
        // is.
        if (binding == null || TextUtils.isEmpty(faceImagePath)) {
            return;
        }

        ImageLoaderProxy.getInstance().loadImage(getContext(), binding.ivImage, faceImagePath, imageRequestOptions);
        // The converter is built from the size given to setScreenSize, while convert receives the
        // display width and the display height minus 167 dp.
        faceDataSource = new FaceDataConverter(faceData, screenWidth, screenHeight);
        binding.mmfsvMultipleFaceView.setNeedShowBlingAnimation(true);
        binding.mmfsvMultipleFaceView.setIsSelectSingleFace(true);
        binding.mmfsvMultipleFaceView.setNormalRectColor(Color.WHITE);
        binding.mmfsvMultipleFaceView.setSelectedRectColor(-304762);
        binding.mmfsvMultipleFaceView.setShowOkOnlySelected(true);
        binding.mmfsvMultipleFaceView.setFaceDataSource(faceDataSource.convert(DisplayUtil.getScreenWidth(),
                DisplayUtil.getScreenHeight() - DisplayUtil.dpToPx(167F)));
        binding.mmfsvMultipleFaceView.invalidate();
        // Listeners are set again on each call, replacing the earlier ones.
        binding.mmfsvMultipleFaceView.setOnMultipleFaceSelectListener(new FaceSelectHandler(this));
        binding.ibtnFaceSelectCancel.setOnClickListener(v -> {
            dismiss();
            if(listener != null){
                listener.onCancelled();
            }
        });
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
            if(listener != null){
                listener.onConfirmed(selectedFaceIndex);
            }
        });
    }

    public void setFaceData(String imagePath, FaceData faceData) {
        faceImagePath = imagePath;
        this.faceData = faceData;
    }

    public void setScreenSize(int width, int height){
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }
}
