package com.elrovio.camera.beauty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.drarerix.came.util.ImageLoaderProxy;
import com.drarerix.cameraselfie.beauty.plus.sweetface.web.WebEntity;

import java.io.Serializable;

/**
 * Shows the photo that SelfieDataManager holds, for the user to confirm.
 */
public class SelfieConfirmActivity extends AppCompatActivity {

    private static final String EXTRA_CAPTURE = "EXTRA_CAPTURE";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String KEY_WEB_ENTITY = "KEY_WEB_ENTITY";
    /**
     * The album passes an OK result on and finishes when it comes back under this code.
     */
    private static final int REQUEST_CODE_CONFIRM = 300;

    /**
     * The photo must be set in SelfieDataManager first.
     */
    public static void launch(Activity activity, boolean capture, String from, WebEntity webEntity) {
        Intent intent = new Intent(activity, SelfieConfirmActivity.class);
        intent.putExtra(EXTRA_CAPTURE, capture);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(KEY_WEB_ENTITY, (Serializable) webEntity);
        activity.startActivityForResult(intent, REQUEST_CODE_CONFIRM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(photoView);
        SelfieDataManager manager = SelfieDataManager.getInstance(false);
        SelfiePhotoData photoData = manager.getPhotoData();
        if (manager.getBitmap() != null) {
            photoView.setImageBitmap(manager.getBitmap());
        } else if (photoData != null) {
            ImageLoaderProxy.getInstance().loadImage(this, photoView, photoData.getImagePath());
        }
    }
}
