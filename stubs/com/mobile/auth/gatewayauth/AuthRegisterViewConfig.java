// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth): a plain stand-in.
package com.mobile.auth.gatewayauth;

import android.view.View;

/** A custom view to show on the auth page. */
public class AuthRegisterViewConfig {

    private final View view;

    private AuthRegisterViewConfig(Builder builder) {
        this.view = builder.view;
    }

    public View getView() {
        return view;
    }

    public static class Builder {
        private View view;

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
