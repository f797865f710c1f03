package com.drarerix.came.mypage;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrovio.camera.beauty.SelfieConfirmActivity;
import com.elrovio.camera.beauty.SelfieDataManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.mvp.CameraParamsModel;
import com.elrovio.camera.mvp.FilterParamsModel;
import com.drarerix.came.cloudalbum.bean.CAImageInfo;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.came.util.common.ToastUtil;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.util.List;

/**
 * One album photo shown large over the grid. Tapping it uses the photo: returned when the page
 * crops, sent back to the camera's confirm page when it came from the camera, picked for a face
 * when the page picks one, and opened in the editor otherwise.
 */
public class MyWorkBigPhotoFragment extends Fragment {

    private boolean fromCamera;
    private CameraParamsModel cameraParams;
    private FilterParamsModel filterParams;
    private int cropType;
    private boolean gif;
    private int position;
    private CAImageInfo image;
    private ImageView photoView;

    public void setFromCamera(boolean fromCamera) {
        this.fromCamera = fromCamera;
    }

    public void setParams(CameraParamsModel cameraParams, FilterParamsModel filterParams) {
        this.cameraParams = cameraParams;
        this.filterParams = filterParams;
    }

    /**
     * 0 opens the photo; any other value returns it to the page that asked for a crop.
     */
    public void setCropType(int cropType) {
        this.cropType = cropType;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    /**
     * Index of the photo in the chosen folder, used when no photo was handed over.
     */
    public void setPosition(int position) {
        this.position = position;
        image = null;
    }

    public void setImage(CAImageInfo image) {
        this.image = image;
        if (photoView != null) {
            showPhoto();
        }
    }

    /**
     * The view holds no inner step to go back from, so the page handles every back press.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        photoView = new ImageView(inflater.getContext());
        photoView.setBackgroundColor(Color.BLACK);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnClickListener(v -> usePhoto());
        model().getBucketSelection().observe(this, selection -> showPhoto());
        return photoView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden && photoView != null) {
            showPhoto();
        }
    }

    private void showPhoto() {
        CAImageInfo current = currentImage();
        if (current != null) {
            ImageLoaderProxy.getInstance().loadImage(this, photoView, current.getImagePath());
        }
    }

    private CAImageInfo currentImage() {
        if (image != null) {
            return image;
        }
        BucketSelection selection = model().getBucketSelection().getValue();
        List<CAImageInfo> images = selection == null ? null : selection.images;
        return images != null && position >= 0 && position < images.size() ? images.get(position) : null;
    }

    private void usePhoto() {
        CAImageInfo current = currentImage();
        if (current == null || getActivity() == null) {
            return;
        }
        if (gif) {
            ToastUtil.show(getActivity(), R.string.not_supprot_gif);
        } else if (cropType != 0) {
            model().getResultPath().setValue(current.getImagePath());
        } else if (fromCamera && cameraParams != null) {
            SelfiePhotoData photoData = SelfiePhotoData.createSelfieData(current.getImagePath(), cameraParams,
                    filterParams, true);
            SelfieDataManager.getInstance(true).setPhotoData(photoData, null);
            SelfieConfirmActivity.launch(getActivity(), photoData.ismCapture(), "FROM_ALBUM", photoData.getmWebEntity());
        } else if (getActivity() instanceof MyPageActivityAlbum
                && ((MyPageActivityAlbum) getActivity()).getFrom() == MyPageActivityAlbum.FROM_TYPE_THREE) {
            model().getSelectedImage().setValue(current);
        } else {
            new AlbumOpener().open(getActivity(), current);
        }
    }

    private MyPageAlbumModel model() {
        return ViewModelProviders.of(getActivity()).get(MyPageAlbumModel.class);
    }
}
