// Stand-in for the outside meitu template library's AR material record.
package com.meitu.template.bean;

public class ArMaterial {
    private int number;
    private int groupNumber;
    private int regionHotSort;
    private String ipColorCode;
    private int arMaterialPaidInfoNumber;
    private ArMaterialPaidInfo arMaterialPaidInfo;

    public int getNumber() {
        return number;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    /** The material's place in the region's hot list; 0 or less when it is not in it. */
    public int getRegionHotSort() {
        return regionHotSort;
    }

    /** The colour code of an IP (licensed character) material. */
    public String getIpColorCode() {
        return ipColorCode;
    }

    /** The number of the material's purchase record. */
    public int getArMaterialPaidInfoNumber() {
        return arMaterialPaidInfoNumber;
    }

    /** The material's purchase record (product id, category), as the material list gives it; null for a free one. */
    public ArMaterialPaidInfo getArMaterialPaidInfo() {
        return arMaterialPaidInfo;
    }
}
