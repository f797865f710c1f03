/*
 * Builds in code a black full-screen view with the photo fitted inside and a back/ok bar at the
 * bottom, and loads the photo from imagePath with Glide. setImage may come before or after the
 * view exists: showImage does nothing until both the ImageView and a path are there, and
 * onViewCreated calls it again. Every outcome goes out through PreviewListener; with no listener
 * set, back, ok and a missing photo in refresh have no effect.
 */
package com.drarerix.came.album;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.drarerix.came.album.provider.ImageInfo;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

import java.io.File;

/**
 * A photo of the album shown whole, for a photo taken from the album into the camera: back
 * closes the preview, ok confirms the photo.
 */
public class AlbumPreviewFragment extends Fragment {

    public interface PreviewListener {
        void onClose();

        /**
         * add is true when photos were added, so the folders must be read again; false when only
         * the photos of the folder changed.
         */
        void onReload(boolean add);

        void onConfirm(ImageInfo imageInfo);

        void onFinish();
    }

    private PreviewListener previewListener;
    private String bucketId;
    private String imagePath;
    private int cameraMode;
    private ImageView imageView;

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setImage(String bucketId, String imagePath) {
        this.bucketId = bucketId;
        this.imagePath = imagePath;
        showImage();
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    /**
     * Shows the photo again; a photo deleted meanwhile closes the preview and the folder's photos
     * are read again.
     */
    public void refresh() {
        // A null path counts as a missing photo; reload comes before close, with false because a
        // photo went away rather than being added.
        if (imagePath == null || !new File(imagePath).exists()) {
            if (previewListener != null) {
                previewListener.onReload(false);
                previewListener.onClose();
            }
            return;
        }
        showImage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        // Clickable so taps on the preview stop here and do not reach views beneath the fragment.
        root.setClickable(true);
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(inflater.getContext());
        Button back = new Button(inflater.getContext());
        back.setText(R.string.back);
        back.setOnClickListener(v -> {
            if (previewListener != null) {
                previewListener.onClose();
            }
        });
        Button ok = new Button(inflater.getContext());
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            // Confirm needs a path; the ImageInfo gets a file Uri of the path and the path itself.
            if (previewListener != null && imagePath != null) {
                previewListener.onConfirm(new ImageInfo(null, Uri.fromFile(new File(imagePath)), imagePath));
            }
        });
        // Width 0 with weight 1 on both buttons splits the bar evenly between back and ok.
        bar.addView(back, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showImage();
    }

    private void showImage() {
        if (imageView != null && imagePath != null) {
            // Glide.with(this) binds the request to the fragment's lifecycle, so it is paused and
            // cleared along with the fragment.
            Glide.with(this).load(new File(imagePath)).into(imageView);
        }
    }
}
