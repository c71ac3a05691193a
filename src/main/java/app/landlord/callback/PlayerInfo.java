/*
 * Pairs a player's avatar View with their long user id for callers.
 */
package app.landlord.callback;

import android.view.View;

/**
 * 提供玩家头像视图和用户 ID
 */
public interface PlayerInfo {
    View getAvatar();
    long getUserId();
}
