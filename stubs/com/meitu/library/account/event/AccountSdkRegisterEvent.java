// Stand-in for the outside meitu account SDK's EventBus event: a completed registration.
package com.meitu.library.account.event;

import android.app.Activity;

public class AccountSdkRegisterEvent {
    /** The SDK screen that sent the event. */
    public Activity a;
}
