// Stand-in for the outside meitu template library's AR material group record.
package com.meitu.template.bean;

public class ArMaterialGroup {
    private int isIp;
    private int number;
    private String adSlotId;
    private String ipLogo;

    /** isIp is 1 for an IP (licensed character) group. */
    public ArMaterialGroup(int number, int isIp) {
        this.number = number;
        this.isIp = isIp;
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
