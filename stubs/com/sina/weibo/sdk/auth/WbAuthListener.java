// Stands in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: a plain stand-in (social
// sign-in and share); there is no Weibo app here, so sign-in fails and nothing is shared.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

/** Told how a Weibo sign-in ended. */
public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
