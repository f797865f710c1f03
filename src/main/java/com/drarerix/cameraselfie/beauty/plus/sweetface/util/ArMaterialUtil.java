package com.drarerix.cameraselfie.beauty.plus.sweetface.util;

import com.meitu.template.bean.ArMaterial;

/**
 * Kinds of AR materials.
 */
public final class ArMaterialUtil {

    private ArMaterialUtil() {
    }

    /**
     * A filter AR comes with the app's filters: it has no purchase record of its own.
     */
    public static boolean isFilterAr(ArMaterial material) {
        return material != null && material.getArMaterialPaidInfoNumber() == 0;
    }
}
