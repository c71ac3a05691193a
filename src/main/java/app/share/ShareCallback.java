/*
 * Callback for a share click, and for the result with the chosen channel and its ShareEntity.
 */
package app.share;

import com.evmebex.share.entity.ShareEntity;

public interface ShareCallback {
    public void shareClick();
    public void onShareCallback(String channel, ShareEntity shareEntity);
}
