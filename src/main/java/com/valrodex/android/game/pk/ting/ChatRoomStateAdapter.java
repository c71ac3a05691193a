/*
 * Binds each top-contributor entry into a list cell showing name, score and avatar, and marks the
 * first cell with an MVP badge when built with showMvp true.
 */
package com.valrodex.android.game.pk.ting;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.pk.Progress;
import com.valrodex.android.game.R;

import app.image.ImageManager;

import java.util.List;

public class ChatRoomStateAdapter extends BaseQuickAdapter<Progress.TopListEntity, BaseViewHolder> {

    /**
     * true显示Mvp
     */
    public final boolean showMvp;

    public ChatRoomStateAdapter(boolean showMvp, @Nullable List<Progress.TopListEntity> data) {
        super(R.layout.item_chatroom_pk_state, data);
        this.showMvp = showMvp;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Progress.TopListEntity item) {

        // Both branches are set because cells are recycled. A holder that showed the badge at
        // position 0 must hide it when reused for another row.
        if (showMvp && holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.iv_mvp, true);
        } else {
            holder.setVisible(R.id.iv_mvp, false);
        }

        holder.setText(R.id.tv_nickname, item.getUser_name())
                .setText(R.id.tv_zlz, item.getZlz());
        // User id -1 marks the placeholder entry built for an empty top list, so a local
        // empty-avatar drawable is shown instead of loading a URL.
        if (item.getUser_id() == -1) {
            holder.setImageResource(R.id.riv_avatar ,R.drawable.ic_avatar_empty);
        } else {
            ImageManager.loadUrl(item.getUser_avatar()).load((ImageView) holder.getView(R.id.riv_avatar));
        }
    }
}
