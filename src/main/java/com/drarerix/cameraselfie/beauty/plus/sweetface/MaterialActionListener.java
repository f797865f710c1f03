/*
 * Bridge from MaterialStateManager: each AR material event is passed unchanged, with its list
 * position, to the owning ArMaterialAdapter's handleMaterialEvent.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface;

import com.meitu.template.bean.ArMaterial;
import com.drarerix.came.materialmanager.MaterialStateManager;

class MaterialActionListener extends MaterialStateManager.MaterialCallback {
    final ArMaterialAdapter adapter;

    MaterialActionListener(ArMaterialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMaterialEvent(ArMaterial arMaterial, int position) {
        this.adapter.handleMaterialEvent(arMaterial, position);
    }
}
