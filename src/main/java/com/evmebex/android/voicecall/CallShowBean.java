package com.evmebex.android.voicecall;

/**
 * Whether the voice-call entry shows in a chat with a master.
 */
public class CallShowBean {
    public int isShow;

    public int getIsShow() {
        return isShow;
    }
}
