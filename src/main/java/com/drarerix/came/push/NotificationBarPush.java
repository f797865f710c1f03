package com.drarerix.came.push;

import java.io.Serializable;

/**
 * A push message the user tapped in the notification bar: the scheme it opens, the page or picture
 * url that goes with it, and the push task it came from. It travels between activities as an
 * intent extra.
 */
public class NotificationBarPush implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uri;
    private String url;
    private long taskId;

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public long getTaskId() {
        return taskId;
    }
}
