// Stands in for the UnionPay SDK (com.unionpay), which no registry serves: a plain stand-in (payment); no
// payment app is here, so nothing is paid.
package com.unionpay;

import android.content.Context;

/** Starts a UnionPay payment. */
public class UPPayAssistEx {

    /** The answer of startPay when no UnionPay payment app is installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    /** No payment app is installed: nothing starts and nothing is paid. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
