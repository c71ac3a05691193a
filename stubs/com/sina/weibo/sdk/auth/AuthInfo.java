// Stands in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: a plain stand-in (social
// sign-in and share); there is no Weibo app here, so sign-in fails and nothing is shared.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo key, redirect URL and scope. */
public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
