// Stand-in for the outside meitu account SDK's token from another sign-in platform.
package com.meitu.library.account.open;

public class PlatformToken {
    private String accessToken;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    String getAccessToken() {
        return accessToken;
    }
}
