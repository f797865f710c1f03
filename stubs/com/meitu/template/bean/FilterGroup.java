// Stand-in for the outside meitu template library's filter group record (as the material config lists it).
package com.meitu.template.bean;

import java.util.List;

public class FilterGroup {
    private long id;
    private int number;
    private String title;
    private String description;
    private String money;
    private String paidInfo;
    private int isPaid;
    private boolean downloading;
    private List<Filter> filters;

    public FilterGroup() {
    }

    public FilterGroup(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The price as the store shows it. */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPaidInfo() {
        return paidInfo;
    }

    /** 2 when bought. */
    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public boolean getDownloading() {
        return downloading;
    }

    /** The group's filters, as the material config lists them. */
    public List<Filter> getFilters() {
        return filters;
    }
}
