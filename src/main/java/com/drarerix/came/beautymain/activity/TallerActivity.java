/*
 * Stretches the lower half of the current photo vertically by up to a fifth, in step with a slider
 * from 0 to 100, and leaves the upper half as it is. StretchController takes the photo from
 * ControllerRegistry when the activity object is built and keeps the last stretched bitmap.
 * syncSeekBar and showResult work the stretch out, onPressChanged switches between it and the
 * original, and apply pushes it to the registry as a new step. The main-thread handler, on message
 * 3, brings the controls back and works out and shows the stretch.
 */
package com.drarerix.came.beautymain.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.cameraselfie.beauty.plus.sweetface.BaseActivity;
import com.drarerix.cameraselfie.beauty.plus.sweetface.R;

/**
 * Makes the body in the photo taller: the lower half of the photo is stretched by up to a fifth,
 * as far as the slider goes. Pressing the photo shows it as it was. Apply adds the result as a
 * step of the editing session.
 */
public class TallerActivity extends BaseActivity {

    private static final int MSG_ADJUST_END = 3;
    /**
     * The fraction the lower half grows at full slider: with the max of 100 set in onCreate,
     * progress 100 makes the lower half 1.2 times its height.
     */
    private static final float MAX_STRETCH = 0.2f;

    /**
     * A slider whose thumb can be asked for where it is.
     */
    static class ThumbSeekBar extends SeekBar {
        ThumbSeekBar(Context context) {
            super(context);
        }

        /**
         * Opens the protected SeekBar.getThumb to code outside the bar, so the thumb drawable,
         * e.g. its bounds, can be read.
         */
        Drawable getSeekBarThumb() {
            return getThumb();
        }
    }

    /**
     * Stretches the photo; one adjustment at a time.
     */
    static class StretchController {
        /**
         * Read once, when the controller is built with the activity object before onCreate. If the
         * registry has no current image, every stretch returns null and the photo view is given
         * null.
         */
        private final NativeBitmap source = ControllerRegistry.getInstance().getCurrentImage();
        private boolean adjusting;
        private Bitmap result;

        void beginAdjust() {
            adjusting = true;
        }

        void endAdjust() {
            adjusting = false;
        }

        /**
         * Whether an adjustment is being worked out, so a new one must wait.
         */
        boolean isAdjustLocked() {
            // Locked only between beginAdjust and the first stretch: once any result is stored,
            // this stays false even while adjusting is true.
            return adjusting && result == null;
        }

        Bitmap stretch(int progress, int max) {
            if (source == null) {
                return null;
            }
            Bitmap image = source.getImage();
            // Integer division puts an odd middle row into the lower part: height 1001 gives an
            // upper part of 500 rows and a lower part of 501.
            int half = image.getHeight() / 2;
            // Example: height 1000 and progress 50 of 100 give 500 * (1 + 0.2 * 50 / 100) = 550
            // lower rows, so the output is 1050 rows tall. Progress 0 keeps the height.
            // MAX_STRETCH makes the product a float, so dividing by max does not truncate.
            int stretched = Math.round((image.getHeight() - half) * (1 + MAX_STRETCH * progress / max));
            // A new bitmap is made on every call and replaces the previous result.
            result = Bitmap.createBitmap(image.getWidth(), half + stretched, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // The upper half is copied row for row. The lower half is then scaled into a taller
            // rectangle of the same width, so only that part is stretched.
            canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), half), new Rect(0, 0, image.getWidth(), half), null);
            canvas.drawBitmap(image, new Rect(0, half, image.getWidth(), image.getHeight()),
                    new Rect(0, half, image.getWidth(), half + stretched), null);
            return result;
        }

        Bitmap getResult() {
            return result;
        }

        Bitmap getSource() {
            return source == null ? null : source.getImage();
        }
    }

    final StretchController controller = new StretchController();
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ADJUST_END) {
                setControlsVisible(true);
                showResult();
            }
        }
    };
    ThumbSeekBar seekBar;
    boolean touchEnabled = true;
    boolean isAdjusting;
    long lastTipTime;
    private boolean syncEnabled = true;
    private ImageView photoView;
    private View controls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnTouchListener(new PressStateTouchListener(this));
        root.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        seekBar = new ThumbSeekBar(this);
        seekBar.setMax(100);
        seekBar.setOnTouchListener(new SeekBarTouchListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only drags by the user set the flag; a setProgress from code leaves it
                    // alone.
                    isAdjusting = true;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        panel.addView(seekBar);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        Button apply = new Button(this);
        apply.setText(R.string.ok);
        apply.setOnClickListener(v -> apply());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(apply, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        controls = panel;
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        // Starts on the unstretched photo; nothing is worked out until the slider is synced or a
        // result is shown.
        photoView.setImageBitmap(controller.getSource());
    }

    /**
     * Pressed, the photo shows as it was; released, as it will be.
     */
    void onPressChanged(boolean pressed) {
        // Falls back to the source while no stretch exists, so a release before any adjustment
        // does not blank the view.
        photoView.setImageBitmap(pressed || controller.getResult() == null ? controller.getSource()
                : controller.getResult());
    }

    void setControlsVisible(boolean visible) {
        controls.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    /**
     * Works the stretch out for where the slider is, unless syncing is off.
     */
    void syncSeekBar() {
        if (syncEnabled) {
            // Works out and stores the stretch without putting it on screen; onPressChanged or
            // showResult shows it later.
            controller.stretch(seekBar.getProgress(), seekBar.getMax());
        }
    }

    void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    private void showResult() {
        // Works the stretch out again from the slider instead of reusing the stored result, so the
        // bitmap shown matches the bar.
        Bitmap result = controller.stretch(seekBar.getProgress(), seekBar.getMax());
        if (result != null) {
            photoView.setImageBitmap(result);
        }
    }

    private void apply() {
        Bitmap result = controller.getResult();
        // At zero the activity still closes but adds no step and sets no OK result. A step it adds
        // records edit type 25 and the slider value.
        if (result != null && seekBar.getProgress() > 0) {
            ImageStackModel model = new ImageStackModel("Taller");
            model.setEditType(25);
            model.setProgress(seekBar.getProgress());
            ControllerRegistry.getInstance().pushImage(NativeBitmap.createBitmap(result), true, model);
            setResult(RESULT_OK);
        }
        finish();
    }
}
