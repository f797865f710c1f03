// Stand-in for the outside meitu account SDK's EventBus event: a failed login.
package com.meitu.library.account.event;

import android.app.Activity;

public class AccountSdkLoginFailedEvent {
    /** The SDK screen that sent the event. */
    public Activity a;
}
