/*
 * Renders each danmaku through an inflated item view: holders are created from
 * item_game_danmu_layout, and binding passes the bean and the danmaku's whole tag map to
 * DanmuViewHolder.bind, so the holder also sees any "bitmap" and "drawable" entries DanmuCallback
 * has added.
 */
package com.valrodex.android.game.danmu;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;

import com.valrodex.android.game.R;
import com.valrodex.android.game.cards.bean.GameDanmuBean;

import java.util.Map;

import app.danmu.DanmuViewHolder;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;

public class GameDanmuViewStuffer extends ViewCacheStuffer<DanmuViewHolder> {

    public LayoutInflater inflater;

    public GameDanmuViewStuffer(Context context){
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DanmuViewHolder onCreateViewHolder(int position) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        return new DanmuViewHolder(inflater.inflate(R.layout.item_game_danmu_layout, null));
    }

    @Override
    public void onBindViewHolder(int position, DanmuViewHolder viewHolder, BaseDanmaku danmaku, AndroidDisplayer.DisplayerConfig positionInfo, TextPaint textPaint) {
        if (danmaku == null){
            return;
        }
        Map<String, Object> extraData = (Map<String, Object>) danmaku.tag;
        // Items without a tag map or a "data" entry, such as ones whose tag releaseResource
        // cleared, are left unbound.
        if (extraData == null || !extraData.containsKey("data")) {
            return;
        }
        if (viewHolder == null){
            return;
        }
        GameDanmuBean data = (GameDanmuBean) extraData.get("data");
        viewHolder.bind(data,extraData);
    }

    @Override
    public int getItemViewType(int position, BaseDanmaku danmaku) {
        // Every item shares view type 0, so all use the same holder layout.
        return 0;
    }
}
