package com.drarerix.cameraselfie.beauty.plus.sweetface.magic;

/**
 * One pen of the magic pen screen, as read from the pens' XML: its id, type, thumbnail and the
 * material files that draw it (a second, colour material when isDoubleConfig). Pens are equal when
 * their ids are.
 */
public class PenItem {
    private String id;
    private int type;
    private int thumbResId;
    private String materialPath;
    private boolean doubleConfig;
    private String colorMaterialPath;

    public PenItem() {
    }

    public PenItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    public String getMaterialPath() {
        return materialPath;
    }

    public void setMaterialPath(String materialPath) {
        this.materialPath = materialPath;
    }

    public boolean isDoubleConfig() {
        return doubleConfig;
    }

    public void setDoubleConfig(boolean doubleConfig) {
        this.doubleConfig = doubleConfig;
    }

    public String getColorMaterialPath() {
        return colorMaterialPath;
    }

    public void setColorMaterialPath(String colorMaterialPath) {
        this.colorMaterialPath = colorMaterialPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PenItem)) {
            return false;
        }
        String otherId = ((PenItem) o).id;
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
