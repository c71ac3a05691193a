/*
 * Callback for three item actions, each passing the related boolean state.
 */
package com.evmebex.android.lib.app;

public interface SubscribedItemOnClick {

    void subscribedOnClick(boolean isSubscribed, String iid);

    void muteOnClick(boolean isMute);

    void focusonOnClick(boolean isFocus);
}
