package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import com.meitu.template.bean.ArMaterial;

/**
 * Hears the AR material panels: a material was tapped, the materials on offer changed, or the
 * panel was cancelled.
 */
public interface ArMaterialListener {
    void onMaterialClick(ArMaterial material, int position);

    void onMaterialsChanged();

    void onCancel();

    /**
     * Whether the host's AR panel is showing.
     */
    boolean isActive();
}
