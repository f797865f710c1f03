// Stand-in for the outside meitu template library's filter group record.
package com.meitu.template.bean;

public class FilterGroup {
    private String paidInfo;
    private int isPaid;

    public String getPaidInfo() {
        return paidInfo;
    }

    public int getIsPaid() {
        return isPaid;
    }
}
