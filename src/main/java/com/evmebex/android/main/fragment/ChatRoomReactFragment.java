/*
 * Chat-room tab showing RN_KEY_CHAT_ROOM from main_community. It passes any pending "tid" saved
 * under guide_tab_tid in its launch arguments, then clears it.
 */
package com.evmebex.android.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import app.cache.MmkvHelper;

public class ChatRoomReactFragment extends BaseTabReactFragment {
    @Override
    public String getComponentName() {
        return "RN_KEY_CHAT_ROOM";
    }

    @Override
    public String getMainModuleName() {
        return "main_community";
    }

    @Override
    public String getRouteName() {
        return "RN_KEY_CHAT_ROOM";
    }

    @Override
    public Bundle createLaunchArgs() {
        Bundle b = new Bundle();
        String tid = MmkvHelper.getStringOrDefault("guide_tab_tid", "");
        if (!TextUtils.isEmpty(tid)) {
            b.putString("tid", tid);
            // Clearing the stored value makes the tid reach only one fragment instance; later
            // instances get an empty Bundle.
            MmkvHelper.saveString("guide_tab_tid", "");
        }
        return b;
    }
}
