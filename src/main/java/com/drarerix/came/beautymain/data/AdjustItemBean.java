package com.drarerix.came.beautymain.data;

/**
 * One adjustment of the adjust tool (brightness, contrast ...): its icon (an icon font glyph or
 * a drawable), its name and the slider value it holds.
 */
public class AdjustItemBean {

    public enum AdjustTypeEnum {
        Type_Light, Type_Contrast, Type_Sharpen, Type_Saturation, Type_Temperature, Type_Dark,
        Type_FillLight, Type_HightLight, Type_Shadow, Type_Fade
    }

    private final AdjustTypeEnum type;
    private final int iconRes;
    private final int nameRes;
    private final boolean iconFont;
    private int value;

    /**
     * An item drawn with the icon font glyph iconFontRes.
     */
    public AdjustItemBean(AdjustTypeEnum type, int iconFontRes, int nameRes, int value) {
        this(type, iconFontRes, nameRes, value, true);
    }

    /**
     * An item drawn with the drawable imageRes when iconFont is false.
     */
    public AdjustItemBean(AdjustTypeEnum type, int iconRes, int nameRes, int value, boolean iconFont) {
        this.type = type;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.value = value;
        this.iconFont = iconFont;
    }

    public AdjustTypeEnum getType() {
        return type;
    }

    public int getNameRes() {
        return nameRes;
    }

    public boolean isIconFont() {
        return iconFont;
    }

    public int getIconFontRes() {
        return iconRes;
    }

    public int getImageRes() {
        return iconRes;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The key the item's use is recorded under, e.g. "Type_Light".
     */
    public String getStatKey() {
        return type.name();
    }
}
