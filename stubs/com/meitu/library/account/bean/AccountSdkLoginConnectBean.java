// Stand-in for the outside meitu account SDK's cached login data (user and suggested profile as JSON).
package com.meitu.library.account.bean;

public class AccountSdkLoginConnectBean {
    private String user_ex;
    private String suggested_info_ex;

    public AccountSdkLoginConnectBean(String userEx, String suggestedInfoEx) {
        user_ex = userEx;
        suggested_info_ex = suggestedInfoEx;
    }

    public String getUser_ex() {
        return user_ex;
    }

    public String getSuggested_info_ex() {
        return suggested_info_ex;
    }
}
