// Stands in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), which no registry serves: a plain stand-in (push
// SDK); this is no MIUI device, so MiPush is not used and no message arrives.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A MiPush message, as put into a notification's intent. */
public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
