package com.drarerix.came.beautymain.fragment;

import android.view.ViewGroup;

import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.nativecontroller.ControllerRegistry;
import com.drarerix.came.beautymain.nativecontroller.ImageStackModel;
import com.drarerix.came.beautymain.opengl.MTGLRenderer;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

import framework.core.opengl.controller.AbsOpenGLController;

import java.util.ArrayList;

/**
 * A tool page whose effect is drawn live on the editor's GL surface by a controller of the GL
 * image core. The page names its effect (getFilterName) and gives its settings (getParams), which
 * the step applied keeps.
 */
public abstract class BaseOpenGLFragment extends BaseBeautyModuleFragment {

    protected MTGLSurfaceView surfaceView;
    protected MTGLRenderer renderer;
    /**
     * The surface's parent, where effects lay their own views.
     */
    protected ViewGroup glContainer;
    protected AbsOpenGLController currentFilter;
    /**
     * The value of the effect as the page shows it.
     */
    protected float currentValue;
    private boolean effectChanged;

    /**
     * Must be set before the page is added.
     */
    public void setSurfaceView(MTGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        renderer = surfaceView == null ? null : surfaceView.getMTGLRenderer();
        glContainer = surfaceView != null && surfaceView.getParent() instanceof ViewGroup
                ? (ViewGroup) surfaceView.getParent() : null;
    }

    /**
     * The effect of the page; it is paused and resumed with the page.
     */
    protected void bindController(AbsOpenGLController controller) {
        currentFilter = controller;
    }

    protected abstract ArrayList<Float> getParams();

    protected abstract String getFilterName();

    /**
     * The renderer places the photo being edited.
     */
    @Override
    public void onShow() {
        super.onShow();
        NativeBitmap image = ControllerRegistry.getInstance().getCurrentImage();
        if (renderer != null && image != null) {
            renderer.setImage(image.getImage());
        }
        if (!isSupported()) {
            onUnsupported();
        }
    }

    /**
     * The device cannot draw the page's effect.
     */
    protected void onUnsupported() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeCheck();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseController();
    }

    @Override
    public void onDestroyView() {
        onRelease();
        super.onDestroyView();
    }

    /**
     * The page came back to the front.
     */
    public void onResumeCheck() {
        resumeController();
    }

    protected void resumeController() {
        if (currentFilter != null) {
            currentFilter.resume();
        }
    }

    protected void pauseController() {
        if (currentFilter != null) {
            currentFilter.pause();
        }
    }

    /**
     * The page is going: its effect is let go.
     */
    protected void onRelease() {
        currentFilter = null;
    }

    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /**
     * Whether the effect changes the photo; the compare button shows only then.
     */
    protected void setEffectChanged(boolean changed) {
        effectChanged = changed;
        setCompareEnabled(changed);
    }

    protected boolean isEffectChanged() {
        return effectChanged;
    }

    /**
     * The user let go of the slider.
     */
    protected void onSeekFinished() {
        hideValueTip();
        requestRender();
    }

    /**
     * Whether the device can draw the effect.
     */
    protected boolean isSupported() {
        return surfaceView != null;
    }

    @Override
    public void applyToModel(ImageStackModel model) {
        super.applyToModel(model);
        model.setParameters(getParams());
    }

    @Override
    protected String getModuleKey() {
        String name = getFilterName();
        return name != null ? name : super.getModuleKey();
    }
}
