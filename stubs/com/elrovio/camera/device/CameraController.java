// Stand-in for the outside camera device and its AR effect renderer: no device is opened here, so
// no AR effect is ever applied to the preview.
package com.elrovio.camera.device;

import com.meitu.template.bean.ArMaterial;

public class CameraController {

    private final ArEffectInfo arEffectInfo = new ArEffectInfo();

    public ArEffectInfo getArEffectInfo() {
        return arEffectInfo;
    }

    /** The AR effect on the preview. */
    public static class ArEffectInfo {

        /** The material of the applied AR effect, or null when none is applied. */
        public ArMaterial getArMaterialEntity() {
            return null;
        }
    }
}
