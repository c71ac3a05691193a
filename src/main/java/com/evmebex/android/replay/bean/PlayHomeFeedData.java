package com.evmebex.android.replay.bean;

import com.evmebex.android.replay.entity.PlayDataFeedEntity;

import java.util.List;

/**
 * One page of the play-with home feed; p is the next page, -1 at the end.
 */
public class PlayHomeFeedData {
    public List<PlayDataFeedEntity> feeds;
    public int p;

    public List<PlayDataFeedEntity> getFeeds() {
        return feeds;
    }

    public int getP() {
        return p;
    }
}
