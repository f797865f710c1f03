// Stand-in for the outside meitu feedback library's chat message bean.
package com.meitu.template.bean;

/**
 * Holds a chat message's fields through setters only; nothing here reads them.
 */
public class Chat {
    private int role;
    private String time;
    private float id;
    private boolean chatFail;
    private int hasimg;
    private String content;
    private int uploadState;

    public void setRole(int role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setChatFail(boolean chatFail) {
        this.chatFail = chatFail;
    }

    public void setHasimg(int hasimg) {
        this.hasimg = hasimg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
