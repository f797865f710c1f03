/*
 * Loads the watermark drawable and registers it on a VideoRecorder. Its width is 27% of the video
 * width, its height keeps the bitmap's aspect ratio, and it is rotated to match the recording
 * orientation.
 */
package com.elrovio.camera.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meitu.library.application.BaseApplication;
import com.meitu.library.camera.component.videorecorder.core.VideoRecorder;
import com.meitu.library.tools.bitmap.BitmapRecycleUtils;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

public class ArWatermark {
    public static final float WATERMARK_SCALE = 0.27F;

    /**
     * 获取动态滤镜的水印图片
     */
    public static Bitmap getWatermarkBitmap() {
        return BitmapFactory.
                decodeResource(BaseApplication.getApplication().getResources(), R.drawable.ar_watermark);
    }

    /**
     * 视频画面加上水印
     *
     * @param videoRecorder 视频录制引擎
     * @param videoWidth    视频宽度
     * @param divi_rotation 旋转角度
     * @param isHorizontal  是否为水平录制
     */
    public static void drawWatermark(VideoRecorder videoRecorder, int videoWidth, int divi_rotation, boolean isHorizontal) {

        if (videoRecorder == null) {
            return;
        }

        Bitmap watermarkBitmap = getWatermarkBitmap();

        // 设置水印大小
        final int newWidth = Math.round(videoWidth * WATERMARK_SCALE);
        // Example: videoWidth 720 gives newWidth round(194.4) = 194. A 300x100 bitmap then gets
        // newHeight round(100*194/300) = 65.
        final int newHeight = Math.round(((float) (watermarkBitmap.getHeight() * newWidth)) / watermarkBitmap.getWidth());
        // Horizontal recordings swap 0 and 180, while 90 and 270 pass through unchanged.
        if (isHorizontal && divi_rotation % 180 == 0) {
            divi_rotation = 180 - divi_rotation;
        }

        // The bitmap turns by 90 minus the rotation: 0 turns it 90, 180 turns it -90, 270 turns it
        // -180, and at 90 it stays as decoded. For 0 and 180 the size arguments below are passed
        // swapped. Any rotation other than the four cases adds no watermark.
        if (divi_rotation != 90) {
            watermarkBitmap = BitmapRecycleUtils.rotate(watermarkBitmap, 90 - divi_rotation);
        }
        switch (divi_rotation) {
            case 0:
                videoRecorder.addWatermark(watermarkBitmap, 2, newHeight, newWidth);
                break;
            case 90:
                videoRecorder.addWatermark(watermarkBitmap, 3, newWidth, newHeight);
                break;
            case 180:
                videoRecorder.addWatermark(watermarkBitmap, 1, newHeight, newWidth);
                break;
            case 270:
                videoRecorder.addWatermark(watermarkBitmap, 0, newWidth, newHeight);
                break;
        }
    }
}
