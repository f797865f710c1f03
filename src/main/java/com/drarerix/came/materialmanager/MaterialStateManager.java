package com.drarerix.came.materialmanager;

import com.meitu.template.bean.ArMaterial;

/**
 * The state of the AR materials in the lists: a material's download or paid state changed.
 */
public final class MaterialStateManager {

    /**
     * Hears a material whose state changed, with its place in the list.
     */
    public abstract static class MaterialCallback {
        public abstract void onMaterialEvent(ArMaterial arMaterial, int position);
    }

    private MaterialStateManager() {
    }
}
