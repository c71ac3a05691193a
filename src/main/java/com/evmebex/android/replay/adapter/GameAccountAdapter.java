/*
 * Lists game accounts, each showing a title and an account text, with an edit button whose taps go
 * to the adapter's child-click listener.
 */
package com.evmebex.android.replay.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.play.R;

public class GameAccountAdapter extends BaseQuickAdapter<GameAccount, BaseViewHolder> {
    public GameAccountAdapter() {
        super(R.layout.play_item_game_account);
    }

    @Override
    public void convert(BaseViewHolder helper, GameAccount item) {

        final TextView gameTypeAndRegoinTV = helper.getView(R.id.gameTypeAndRegoin);
        final TextView gameAccount = helper.getView(R.id.gameAccount);
        gameTypeAndRegoinTV.setText(item.getTitle());
        gameAccount.setText(item.getAccount());

        // Registers ibEdit so that its taps reach whatever OnItemChildClickListener the owner
        // sets.
        helper.addOnClickListener(R.id.ibEdit);
    }

    /**
     * Returns the base count unchanged and logs it on every call.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        LogUtils.d("count:" + count);
        return count;
    }
}
