package com.drarerix.cameraselfie.beauty.plus.sweetface.armaterial;

import com.meitu.template.bean.ArMaterial;

/**
 * Hears that an AR material was chosen in a list.
 */
public interface ArMaterialSelectListener {
    void onMaterialSelected(ArMaterial material);
}
