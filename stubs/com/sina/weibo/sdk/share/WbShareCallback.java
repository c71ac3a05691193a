// Stands in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: a plain stand-in (social
// sign-in and share); there is no Weibo app here, so sign-in fails and nothing is shared.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

/** Told how a Weibo share ended. */
public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
