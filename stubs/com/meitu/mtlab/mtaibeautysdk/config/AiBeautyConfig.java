// Stand-in for the outside meitu AI beauty SDK's configuration; the AI beauty feature is unavailable here.
package com.meitu.mtlab.mtaibeautysdk.config;

public class AiBeautyConfig {
    private static final AiBeautyConfig INSTANCE = new AiBeautyConfig();

    private AiBeautyConfig() {
    }

    public static AiBeautyConfig getInstance() {
        return INSTANCE;
    }

    public void setClientName(String clientName) {
    }
}
