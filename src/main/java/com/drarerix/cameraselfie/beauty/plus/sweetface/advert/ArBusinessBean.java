/*
 * One material linked to a pop-up: its id string, number, type and pop_window value. The material
 * number is the key that ArPopWindowRepositoryImpl matches when it looks up a pop-up.
 * AbstractArBusinessManager uses the same number to reset the material's show count in
 * AdvertPrefs.
 */
package com.drarerix.cameraselfie.beauty.plus.sweetface.advert;

import java.io.Serializable;

public class ArBusinessBean implements Serializable {

    private String material_id;

    private int material_number;

    private String material_type;

    private int pop_window;

    public String getMaterialId() {
        return material_id;
    }

    public int getMaterialNumber() {
        return material_number;
    }

    public String getMaterialType() {
        return material_type;
    }

    public int getPopWindow() {
        return pop_window;
    }

    public void setMaterialId(String material_id) {
        this.material_id = material_id;
    }

    public void setMaterialNumber(int material_number) {
        this.material_number = material_number;
    }

    public void setMaterialType(String material_type) {
        this.material_type = material_type;
    }

    public void setPopWindow(int pop_window) {
        this.pop_window = pop_window;
    }
}
