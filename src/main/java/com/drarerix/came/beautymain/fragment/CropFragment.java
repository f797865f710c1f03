/*
 * Adds a row of ratio buttons to the rotate page and replaces its crop step. Each button stores
 * its index and calls updateResult again, so the photo is turned and mirrored by the parent, then
 * cropSource cuts the largest centred piece with the chosen aspect.
 */
package com.drarerix.came.beautymain.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;


/**
 * Cuts the photo to an aspect ratio (free, 1:1, 3:4, 4:3, 9:16), keeping its middle, besides the
 * turn and mirror of the rotate page; the page shows the photo as it will be.
 */
public class CropFragment extends RotateFragment {

    /**
     * Width then height for each ratio, in the same order as RATIO_NAMES; {0, 0} marks free, which
     * keeps the whole image.
     */
    private static final float[][] RATIOS = {{0, 0}, {1, 1}, {3, 4}, {4, 3}, {9, 16}};
    private static final String[] RATIO_NAMES = {"Free", "1:1", "3:4", "4:3", "9:16"};

    private int ratio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout ratios = new LinearLayout(inflater.getContext());
        for (int i = 0; i < RATIOS.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int index = i;
            Button button = new Button(inflater.getContext());
            button.setText(RATIO_NAMES[i]);
            button.setOnClickListener(v -> {
                ratio = index;
                updateResult();
            });
            ratios.addView(button);
        }
        // Puts the row at position 1 inside the root's first child group; the casts fail if the
        // rotate page's view has another shape.
        ViewGroup panel = (ViewGroup) ((ViewGroup) view).getChildAt(0);
        panel.addView(ratios, 1);
        return view;
    }

    @Override
    protected Bitmap cropSource(Bitmap image) {
        float[] aspect = RATIOS[ratio];
        if (aspect[0] == 0) {
            return image;
        }
        int width = image.getWidth();
        // Height is tried from the full width first: a 1000x1000 image at 3:4 gives 1333, too
        // tall, so height becomes 1000 and width 750.
        int height = Math.round(width * aspect[1] / aspect[0]);
        if (height > image.getHeight()) {
            height = image.getHeight();
            width = Math.round(height * aspect[0] / aspect[1]);
        }
        // Offsets split the leftover evenly; in the 750-wide example x is 125, and an odd leftover
        // puts the extra pixel on the right or bottom.
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2,
                width, height);
    }
}
