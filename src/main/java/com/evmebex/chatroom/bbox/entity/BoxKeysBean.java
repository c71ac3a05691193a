package com.evmebex.chatroom.bbox.entity;

import com.evmebex.android.lib.retrofit.RichHttpResult;

/**
 * The server's answer to buying or giving treasure-box keys: the user's key count afterwards.
 */
public class BoxKeysBean extends RichHttpResult {

    public int count;

    public int getCount() {
        return count;
    }
}
