package com.drarerix.came.push.bean;

/**
 * The icon the server may put on the home page: its picture url and how it is fetched (type), for
 * the app versions the rule allows.
 */
public class IconSwitchBean {
    public String url;
    public String type;
    public int versionRule;
    public String minVersion;
    public String maxVersion;
}
