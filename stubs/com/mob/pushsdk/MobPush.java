// Stands in for the MobPush SDK (com.mob.pushsdk), which no registry serves: a plain stand-in (push SDK) that
// lets the app's code run; no push arrives.
package com.mob.pushsdk;

import android.content.Intent;

/** The SDK's entry point. */
public class MobPush {

    /** Reads a vendor-channel push out of a launch intent; with no push service there is none to read. */
    public static void parseManufacturerMessage(Intent intent) {
    }
}
