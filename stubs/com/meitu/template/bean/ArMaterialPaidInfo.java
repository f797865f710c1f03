// Stand-in for the outside meitu template library's AR material purchase record.
package com.meitu.template.bean;

public class ArMaterialPaidInfo {
    private String goodsId;
    private int isPaid;

    public String getGoodsId() {
        return goodsId;
    }

    public int getIsPaid() {
        return isPaid;
    }
}
