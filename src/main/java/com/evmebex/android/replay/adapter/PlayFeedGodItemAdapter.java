/*
 * Shows a horizontal row of recommended masters with avatar, name and description, and routes a
 * tap either into the master's live chat room or to their replay page. Row spacing depends on
 * position so the first and last items get wider outer margins. The adapter registers itself as
 * the item-click listener in its constructor, so no caller setup is needed.
 */
package com.evmebex.android.replay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.entity.PlayFeedGodEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.social.control.ModuleHolder;
import com.evmebex.android.lib.utils.ViewUtils;

import java.util.List;

public class PlayFeedGodItemAdapter extends BaseQuickAdapter<PlayFeedGodEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public PlayFeedGodItemAdapter(@Nullable List<PlayFeedGodEntity> data) {
        super(R.layout.play_god_item, data);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayFeedGodEntity item) {
        LinearLayout mLlContainer = helper.getView(R.id.ll_container);
        ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) mLlContainer.getLayoutParams();
        // A fixed 30px left margin is set on the layout params first, before the position-based
        // margins below are passed to ViewUtils.
        mMarginLayoutParams.setMargins(30, 0, 0, 0);
        int  dp10 = ResUtil.getDimens(mContext,R.dimen.dp_10);
        int  dp15 = ResUtil.getDimens(mContext,R.dimen.dp_15);
        // First item gets dp15 on the left, others dp10; only the last item gets dp15 on the
        // right, e.g. with 3 items position 0 is (dp15, 0), position 1 is (dp10, 0) and position 2
        // is (dp10, dp15).
        ViewUtils.setMargins(mLlContainer,helper.getAdapterPosition() == 0? dp15 : dp10,0,helper.getAdapterPosition()!=  getItemCount()-1 ? 0 : dp15,0);
        CircleImageView mCivImage = helper.getView(R.id.civ_image);
        helper.setText(R.id.tv_name,item.getGod_name());
        helper.setText(R.id.tv_content,item.getDesc());
        ImageDisplayHelper.getInstance().displayImageWithDefault(item.getImg(),mCivImage,R.drawable.customer_play_loding_default,R.drawable.customer_play_error_default);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeat taps are ignored so one tap cannot open two screens.
        if (DoubleClickCheck.isFastDoubleClick()) return;
        List<PlayFeedGodEntity> mData = adapter.getData();
        if(mData == null || mData.size() <=0) return;
        PlayFeedGodEntity mPlayFeedGodEntity = mData.get(position);
        long roomId = mPlayFeedGodEntity.getRoom_id();
        int status = mPlayFeedGodEntity.getStatus();
        // Only a positive room id with status 4 enters the chat room; any other combination opens
        // the master's replay page instead.
        if(roomId > 0 && status == 4){
            ModuleHolder.getInstance().getChatRoomManager().enterRoom(mContext, roomId, "首页");
        }else {
            ModuleHolder.getInstance().getReplayModule().openReplay(mContext, mPlayFeedGodEntity.getGod_id(), mPlayFeedGodEntity.getGod_name(), mPlayFeedGodEntity.getGame_id(), mPlayFeedGodEntity.getGender(), "推荐达人", -1);
        }
        // Clears the saved play-page location after either navigation.
        UserSession.setPlayFragmentLocation(-1);
    }
}
