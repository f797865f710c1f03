package com.drarerix.came.push.bean;

/**
 * Web page settings of the push config, redistributed when the version changes.
 */
public class WebConfigBean {
    public String version;
    public TalkBean talk;

    /**
     * The "talk to us" link and its text, for the app versions the rule allows.
     */
    public static class TalkBean {
        public String link;
        public String text;
        public int versionRule;
        public String minVersion;
        public String maxVersion;
    }
}
