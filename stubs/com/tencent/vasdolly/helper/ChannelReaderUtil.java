// Stands in for the VasDolly helper (com.tencent.vasdolly.helper), which no registry serves: a plain stand-in;
// this build's APK carries no channel block.
package com.tencent.vasdolly.helper;

import android.content.Context;

/** Reads the channel written into the installed APK. */
public class ChannelReaderUtil {

    /** No channel is written into this APK: null, as for any APK without one. */
    public static String getChannel(Context context) {
        return null;
    }
}
