// Stands in for the Shumei anti-fraud SDK's China Mobile token task (com.ishumei.smantifraud.uaid), which no
// registry serves: a plain stand-in; there is no carrier gateway here, so no token is reported.
package com.ishumei.smantifraud.uaid;

import com.ishumei.smantifraud.SmUAIDOption;

final class MobileUaidTask implements Runnable {
    private final SmUAIDOption option;
    private final HttpUtil.Callback callback;

    MobileUaidTask(SmUAIDOption option, HttpUtil.Callback callback) {
        this.option = option;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
