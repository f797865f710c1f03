package com.drarerix.came.beautymain.nativecontroller;

import com.meitu.core.types.FaceData;
import com.meitu.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The controller of one tool page: it starts from the session's current image (the source) and
 * keeps the tool's result (the image data) and the steps made within the tool. The effects
 * themselves are the image core's; where the core offers none, a step leaves the pixels as they
 * are.
 */
public class NativeController {

    protected final ControllerRegistry registry = ControllerRegistry.getInstance();
    private final NativeBitmap sourceBitmap;
    private NativeBitmap imageData;
    private final List<ImageStackModel> imageStack = new ArrayList<>();
    private final Map<String, Integer> levels = new HashMap<>();
    private boolean autoAdjusted;

    public NativeController() {
        sourceBitmap = registry.getCurrentImage();
    }

    public ControllerRegistry getRegistry() {
        return registry;
    }

    /**
     * The image as it was when the tool opened.
     */
    public NativeBitmap getSourceBitmap() {
        return sourceBitmap;
    }

    /**
     * The tool's result so far, or null while the tool changed nothing.
     */
    public NativeBitmap getImageData() {
        return imageData;
    }

    /**
     * The tool's result, which apply adds as a step.
     */
    public void setImageData(NativeBitmap imageData) {
        this.imageData = imageData;
    }

    public FaceData getFaceData() {
        return registry.getFaceData();
    }

    public boolean hasFace() {
        return registry.hasFace();
    }

    /**
     * The steps made within the tool, oldest first.
     */
    public List<ImageStackModel> getImageStack() {
        return imageStack;
    }

    public boolean isAutoAdjusted() {
        return autoAdjusted;
    }

    public void setAutoAdjusted(boolean autoAdjusted) {
        this.autoAdjusted = autoAdjusted;
    }

    public void setLevel(String key, int level) {
        levels.put(key, level);
    }

    /**
     * Makes a step of the levels set: each effect with its level out of 100 as a parameter.
     */
    public void applyLevels() {
        ImageStackModel model = new ImageStackModel(levels.keySet().toString());
        List<Float> parameters = new ArrayList<>();
        for (int level : levels.values()) {
            parameters.add(level / 100f);
        }
        model.setParameters(parameters);
        imageStack.add(model);
        if (imageData == null) {
            imageData = sourceBitmap;
        }
    }
}
