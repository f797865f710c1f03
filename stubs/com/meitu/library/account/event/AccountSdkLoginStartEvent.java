// Stand-in for the outside meitu account SDK's EventBus event: the start of a login.
package com.meitu.library.account.event;

public class AccountSdkLoginStartEvent {
}
