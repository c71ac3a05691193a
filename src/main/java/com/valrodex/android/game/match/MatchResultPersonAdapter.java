/*
 * One grid cell per matched player, showing the player's avatar, loaded from its URL as a circle
 * with no caching, and the player's nickname. The result dialog fills it for model type 1.
 */
package com.valrodex.android.game.match;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.game.match.MatchUserList;
import com.valrodex.android.game.R;

import app.image.ImageRequestBuilder;
import app.image.ImageManager;

public class MatchResultPersonAdapter extends BaseQuickAdapter<MatchUserList, BaseViewHolder> {

    public MatchResultPersonAdapter() {
        super(R.layout.match_model_1_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MatchUserList item) {
        ImageView nickIcon = helper.getView(R.id.mp_icon);
        ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(item.getAvatar()).getStyleBuilder();
        imageRequestBuilder.setNoCache();
        imageRequestBuilder.asCircle();
        imageRequestBuilder.setBorderColor(R.drawable.default_avatar);
        imageRequestBuilder.build().load3(nickIcon);
        TextView nickName = helper.getView(R.id.mp_nick);
        // An empty nickname leaves the text view as it was.
        if (!TextUtils.isEmpty(item.getNickname())) {
            nickName.setText(item.getNickname());
        }
    }
}
