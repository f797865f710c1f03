package com.drarerix.came.push.bean;

import com.google.gson.JsonElement;

/**
 * The "data" part of the push config answer. pushInfo is kept as raw JSON for PushConfigParser.
 */
public class PushDataBean {
    public JsonElement pushInfo;
    public WebConfigBean webConfig;
    public Config config;

    public static class Config {
        public Switches switches;
    }

    public static class Switches {
        public SwitchBean updateSwitch;
        public SwitchBean pushSwitch;
        public SwitchBean stickerSwitch;
        public SwitchBean stickerTipSwitch;
        public SwitchBean cameraEntrySwitch;
        public SwitchBean upgradeToastSwitch;
        public IconSwitchBean iconSwitch;
    }

    /**
     * A feature switch, for the app versions the rule allows.
     */
    public static class SwitchBean {
        public boolean enabled;
        public int versionRule;
        public String minVersion;
        public String maxVersion;
    }
}
