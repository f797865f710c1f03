// Stand-in for the outside meitu account SDK's EventBus event: a successful login.
package com.meitu.library.account.event;

import android.app.Activity;

public class AccountSdkLoginSuccessEvent {
    /** The SDK screen that sent the event. */
    public Activity a;
}
