// Stand-in for the outside meitu account SDK's list of other sign-in platforms.
package com.meitu.library.account.bean;

public enum AccountSdkPlatform {
    FACEBOOK,
    GOOGLE
}
