/*
 * Builds a page with a preview and two buttons, rotate and mirror, which only change two fields
 * and call updateResult. updateResult rebuilds the result from the native controller's source each
 * time, so taps never stack: mirror first, then rotate, then cropSource, which subclasses replace.
 * The result is handed to the controller as its image data and shown in the preview. Compare is
 * enabled while the result differs from the source.
 */
package com.drarerix.came.beautymain.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.NativeController;

/**
 * Turns the photo a quarter to the right per tap, or mirrors it; the page shows the photo as it
 * will be.
 */
public class RotateFragment extends BaseBeautyModuleFragment {

    private ImageView preview;
    /**
     * Clockwise quarter turns, kept at 0, 90, 180 or 270 by the modulo below.
     */
    protected int degrees;
    protected boolean mirrored;

    @Override
    protected NativeController createController() {
        return new NativeController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new ImageView(inflater.getContext());
        preview.setAdjustViewBounds(true);
        LinearLayout actions = new LinearLayout(inflater.getContext());
        ImageButton rotate = new ImageButton(inflater.getContext());
        rotate.setImageResource(android.R.drawable.ic_menu_rotate);
        rotate.setOnClickListener(v -> {
            // 270 plus 90 wraps to 0, so four taps bring back the source orientation.
            degrees = (degrees + 90) % 360;
            updateResult();
        });
        ImageButton mirror = new ImageButton(inflater.getContext());
        mirror.setImageResource(android.R.drawable.ic_menu_revert);
        mirror.setOnClickListener(v -> {
            mirrored = !mirrored;
            updateResult();
        });
        actions.addView(rotate);
        actions.addView(mirror);
        return SliderPanel.create(inflater.getContext(), 0, 0, null, preview, actions);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the first result as soon as the view exists.
        updateResult();
    }

    /**
     * The source turned and mirrored as chosen, then cut by cropSource.
     */
    protected void updateResult() {
        // With no controller or no source, the page and the controller's image data stay as they
        // are.
        NativeBitmap source = nativeController == null ? null : nativeController.getSourceBitmap();
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mirrored) {
            // Scale comes before rotate, so the flip is horizontal in the source's frame; rotating
            // first would make it a vertical flip at 90 and 270.
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(degrees);
        Bitmap image = source.getImage();
        // The output takes the turned bounds, so at 90 or 270 a 1000x800 image becomes 800x1000;
        // the filter flag asks for smoothed sampling.
        Bitmap turned = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        Bitmap result = cropSource(turned);
        // Built from the source each call, not from the last result, so the controller always
        // holds a single mirror, turn and cut.
        nativeController.setImageData(NativeBitmap.createBitmap(result));
        if (preview != null) {
            preview.setImageBitmap(result);
        }
        // A square image turned 90 keeps its size, but degrees != 0 still enables compare.
        setCompareEnabled(degrees != 0 || mirrored || result.getWidth() != image.getWidth()
                || result.getHeight() != image.getHeight());
    }

    /**
     * The part of the photo kept; all of it here.
     */
    protected Bitmap cropSource(Bitmap image) {
        return image;
    }
}
