/*
 * Once the view exists, draws the tool's source image onto a larger bitmap filled with the frame
 * color, leaving an equal border on each side. That bitmap becomes the controller's image data and
 * is shown in an ImageView inside a slider panel.
 */
package com.drarerix.came.beautymain.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.fragment.BaseBeautyModuleFragment;
import com.drarerix.came.beautymain.fragment.SliderPanel;
import com.drarerix.came.beautymain.nativecontroller.NativeController;

/**
 * Puts a frame around the photo. The frame material (argument FRAME_ID) gives its color when it
 * is one ("#RRGGBB"), else the frame is white; it is as wide as 4% of the photo's short side.
 */
public class FrameFragment extends BaseBeautyModuleFragment {

    private static final float FRAME_PART = 0.04f;

    private ImageView preview;

    @Override
    protected NativeController createController() {
        return new NativeController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new ImageView(inflater.getContext());
        preview.setAdjustViewBounds(true);
        return SliderPanel.create(inflater.getContext(), 0, 0, null, preview);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a controller or a source image, nothing is drawn and the preview stays empty.
        NativeBitmap source = nativeController == null ? null : nativeController.getSourceBitmap();
        if (source == null) {
            return;
        }
        Bitmap image = source.getImage();
        // For a 1000x750 photo the border is round(750 * 0.04) = 30, so the framed bitmap is
        // 1060x810. For a 20x10 photo round(0.4) is 0, which is raised to the 1-pixel minimum.
        int border = Math.max(1, Math.round(Math.min(image.getWidth(), image.getHeight()) * FRAME_PART));
        Bitmap framed = Bitmap.createBitmap(image.getWidth() + 2 * border, image.getHeight() + 2 * border,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        // The whole bitmap is filled first, and the photo then covers all but the border strip.
        canvas.drawColor(frameColor());
        canvas.drawBitmap(image, border, border, null);
        nativeController.setImageData(NativeBitmap.createBitmap(framed));
        preview.setImageBitmap(framed);
    }

    private int frameColor() {
        String frameId = getArguments() == null ? null : getArguments().getString("FRAME_ID");
        try {
            // Only strings starting with "#" are parsed. A malformed one makes Color.parseColor
            // throw IllegalArgumentException, and white is used instead.
            return frameId != null && frameId.startsWith("#") ? Color.parseColor(frameId) : Color.WHITE;
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    @Override
    protected int getFeatureType() {
        return 46;
    }
}
