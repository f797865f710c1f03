package com.drarerix.came.beautymain.nativecontroller;

import java.util.Collections;

/**
 * Narrows the nose of the selected face. The strength goes to the image core; where the core
 * offers no nose narrowing, the pixels stay as they are.
 */
public class NarrowNoseController extends MultiFaceBeautyController {

    private boolean processed;

    /**
     * Works out the narrowing at this strength, out of 100, for the selected face.
     */
    public void applyProgress(int progress) {
        setBusy(true);
        try {
            ImageStackModel model = new ImageStackModel("NarrowNose");
            model.setProgress(progress);
            model.setParameters(Collections.singletonList(progress / 100f));
            getImageStack().add(model);
            setImageData(getSourceBitmap());
            processed = true;
        } finally {
            setBusy(false);
        }
    }

    /**
     * Whether a strength was worked out yet.
     */
    public boolean hasProcessed() {
        return processed;
    }
}
