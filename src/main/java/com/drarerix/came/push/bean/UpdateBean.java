package com.drarerix.came.push.bean;

/**
 * A new version the server announces. updatetype 1 asks the home page to offer it; action says how
 * its url opens (1 in the app's web page, 2 and 3 outside).
 */
public class UpdateBean {
    private int id;
    private int updatetype;
    private int action;
    private String url;

    public int getId() {
        return id;
    }

    public int getUpdatetype() {
        return updatetype;
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
