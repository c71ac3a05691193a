package com.evmebex.android.lib.utils;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;

public class ContextHolder {

    /**
     * The application context that the app installed in AppMaster
     */
    public static Context getContext() {
        return AppMaster.getInstance().getAppContext();
    }
}
