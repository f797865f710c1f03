package com.elrovio.camera.beauty;

/**
 * When the photo has turned sideways, it is scaled so that it fits inside its view again: a
 * 1080x1440 view turned by 90 shows the photo at 1080 / 1440 = 0.75.
 */
class RotationChangeListener implements WaterMarkImageView.OnChangeListener {

    final MovieActivity activity;

    RotationChangeListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(float degree) {
        WaterMarkImageView image = activity.binding.rivCameraBeautyShow;
        float scale = 1f;
        if (Math.round(degree) % 180 != 0 && image.getWidth() > 0 && image.getHeight() > 0) {
            scale = Math.min(image.getWidth(), image.getHeight()) / (float) Math.max(image.getWidth(), image.getHeight());
        }
        image.setScaleX(scale);
        image.setScaleY(scale);
    }
}
