/*
 * Event carrying one push command type string, given at construction.
 */
package com.evmebex.android.events.replay;

/**
 * 陪玩推送指令，ST 为推送类型，如 "6015"
 */
public class EventPlayPushCmd {

    public String ST;

    public EventPlayPushCmd(String ST) {
        this.ST = ST;
    }
}
