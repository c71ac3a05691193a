// Stands in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which no registry serves: a plain
// stand-in (social sign-in and share); there is no QQ app here, so every request answers error -6.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Fetches the signed-in QQ user's profile. */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not installed", null));
    }
}
