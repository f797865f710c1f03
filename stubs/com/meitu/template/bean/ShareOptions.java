// Stand-in for the outside meitu template library's share options: which texts the share shows.
package com.meitu.template.bean;

public class ShareOptions {
    private boolean titleVisible;
    private boolean subtitleVisible;

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
    }
}
