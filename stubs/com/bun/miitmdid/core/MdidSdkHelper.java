// Stands in for the MSA device-id SDK (com.bun.miitmdid, OAID), which no registry serves: a plain stand-in; this
// device offers no OAID, so the SDK reports it unsupported and hands out no ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/** Starts the id lookup. */
public class MdidSdkHelper {

    /** The answer of InitSdk on a device without OAID support. */
    public static final int DEVICE_NOT_SUPPORTED = -1;

    /** The device is not supported: answers DEVICE_NOT_SUPPORTED and never calls the listener. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
