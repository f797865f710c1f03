// Stand-in for the outside meitu template library's AR material group record.
package com.meitu.template.bean;

public class ArMaterialGroup {
    private int isIp;
    private int number;
    private String adSlotId;
    private String ipLogo;

    public ArMaterialGroup() {
    }

    /** A plain (not IP) group. */
    public ArMaterialGroup(int number) {
        this.number = number;
    }

    public int getIsIp() {
        return isIp;
    }

    public int getNumber() {
        return number;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    /** The logo of an IP (licensed character) group. */
    public String getIpLogo() {
        return ipLogo;
    }
}
