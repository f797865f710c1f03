package com.drarerix.came.beautymain.data;

import com.meitu.template.bean.ArMaterial;

/**
 * What the AR page opens with: the material picked (or none) and where the user came from.
 */
public class ArEffectData {
    private ArMaterial material;
    private int source;

    public ArMaterial getMaterial() {
        return material;
    }

    public void setMaterial(ArMaterial material) {
        this.material = material;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
