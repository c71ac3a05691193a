// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth): a plain stand-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Told of taps on the auth page's controls. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
