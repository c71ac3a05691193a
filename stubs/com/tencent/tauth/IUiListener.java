// Stands in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which no registry serves: a plain
// stand-in (social sign-in and share); there is no QQ app here, so every request answers error -6.
package com.tencent.tauth;

/** Told how a QQ request ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
