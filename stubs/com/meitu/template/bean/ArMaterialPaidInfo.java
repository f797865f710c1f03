// Stand-in for the outside meitu template library's AR material purchase record.
package com.meitu.template.bean;

public class ArMaterialPaidInfo {
    private int number;
    private int categoryNumber;
    private String goodsId;
    private int isPaid;

    public int getNumber() {
        return number;
    }

    /** The paid category the material belongs to. */
    public int getCategoryNumber() {
        return categoryNumber;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /** 2 when bought. */
    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }
}
