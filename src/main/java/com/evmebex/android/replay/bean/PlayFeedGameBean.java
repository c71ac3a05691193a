package com.evmebex.android.replay.bean;

import com.evmebex.android.replay.entity.GodsBean;

import java.util.List;

/**
 * A game section of the play-with home feed with its masters.
 */
public class PlayFeedGameBean {
    public List<GodsBean> gods;

    public List<GodsBean> getGods() {
        return gods;
    }
}
