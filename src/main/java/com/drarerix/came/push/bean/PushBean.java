package com.drarerix.came.push.bean;

/**
 * One popup the push config asks the home page to show: a picture (showType 1) or a text dialog
 * with content and a link, shown only between startTime and endTime (epoch seconds; 0 leaves that
 * side open).
 */
public class PushBean {
    public int id;
    public long taskId;
    public int showType;
    public String imageUrl;
    public String content;
    public String url;
    public long startTime;
    public long endTime;
}
