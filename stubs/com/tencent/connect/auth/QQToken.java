// Stands in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which no registry serves: a plain
// stand-in (social sign-in and share); there is no QQ app here, so every request answers error -6.
package com.tencent.connect.auth;

/** A QQ session's token; none is ever signed in here. */
public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
