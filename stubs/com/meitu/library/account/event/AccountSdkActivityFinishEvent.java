// Stand-in for the outside meitu account SDK's EventBus event: the end of the SDK's login flow.
package com.meitu.library.account.event;

import android.app.Activity;

public class AccountSdkActivityFinishEvent {
    /** The SDK screen that sent the event. */
    public Activity a;
}
