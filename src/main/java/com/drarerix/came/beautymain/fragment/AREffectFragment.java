package com.drarerix.came.beautymain.fragment;

import com.meitu.core.types.FaceData;
import com.meitu.core.types.NativeBitmap;
import com.drarerix.came.beautymain.data.ArEffectData;
import com.drarerix.came.beautymain.opengl.MTGLSurfaceView;

/**
 * Puts an AR material on the faces of the photo, as strong as the slider. It starts with the
 * material and the source the editor hands over.
 */
public class AREffectFragment extends SliderGLFragment {

    private FaceData faceData;
    private NativeBitmap image;
    private ArEffectData effectData;

    public static AREffectFragment newInstance(MTGLSurfaceView surfaceView, FaceData faceData, NativeBitmap image,
                                               ArEffectData effectData) {
        AREffectFragment fragment = new AREffectFragment();
        fragment.setSurfaceView(surfaceView);
        fragment.faceData = faceData;
        fragment.image = image;
        fragment.effectData = effectData;
        return fragment;
    }

    /**
     * The material is worked on the faces of the image only when there are faces.
     */
    @Override
    protected boolean isSupported() {
        return super.isSupported() && image != null && faceData != null && faceData.getFaceCount() > 0;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected String getFilterName() {
        return effectData != null && effectData.getMaterial() != null
                ? "AR" + effectData.getMaterial().getNumber() : "AR";
    }
}
