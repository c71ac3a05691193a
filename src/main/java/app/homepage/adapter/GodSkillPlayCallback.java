/*
 * Mirrors a voice player's state into one skill entity's play status and redraws the whole list
 * after each change; errors only show a toast and leave the status as it is.
 */
package app.homepage.adapter;

import com.evmebex.android.homepage.adapter.SearchGameItemAdapter;
import com.evmebex.android.homepage.entity.GodSkillEntity;
import com.evmebex.android.lib.utils.ToastUtil;

import app.voice.IjkVoicePlayer;

public class GodSkillPlayCallback implements IjkVoicePlayer.PlayerCallback {
    public final GodSkillEntity entity;
    public final SearchGameItemAdapter adapter;

    public GodSkillPlayCallback(SearchGameItemAdapter.GodHolder holder, GodSkillEntity entity, SearchGameItemAdapter adapter) {
        this.entity = entity;
        this.adapter = adapter;
    }

    @Override
    public void onResult(boolean result) {
        // Status 1 when playback succeeded, otherwise 0.
        entity.setPlayStatus(result ? 1 : 0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoading(boolean flag) {
        // Status 2 while loading; a later onLoading(false) resets it to 0 even after a successful
        // result.
        entity.setPlayStatus(flag ? 2 : 0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        ToastUtil.s(err);
    }
}
