// Stands in for the Sina Weibo SDK (com.sina.weibo.sdk), which no registry serves: a plain stand-in (social
// sign-in and share); there is no Weibo app here, so sign-in fails and nothing is shared.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareCallback;

/** The Weibo API. */
public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo);

    void authorize(Activity activity, WbAuthListener listener);

    void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data);

    boolean isWBAppInstalled();

    boolean isWBAppSupportMultipleImage();

    void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly);

    void doResultIntent(Intent data, WbShareCallback callback);
}
