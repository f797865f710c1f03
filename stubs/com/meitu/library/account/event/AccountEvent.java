// Stand-in for the outside meitu account SDK's EventBus event: an account change that closes the account
// screens.
package com.meitu.library.account.event;

import android.app.Activity;

public class AccountEvent {
    /** The SDK screen that sent the event. */
    public Activity activity;
}
