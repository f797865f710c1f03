// Stand-in for the outside meitu template library's AR material group record.
package com.meitu.template.bean;

public class ArMaterialGroup {
    private int isIp;
    private int number;
    private String adSlotId;

    public int getIsIp() {
        return isIp;
    }

    public int getNumber() {
        return number;
    }

    public String getAdSlotId() {
        return adSlotId;
    }
}
