/*
 * Shows a list of masters with price, order count, score, age, sex badge and a voice-intro button,
 * and runs voice playback from that button. Each entity carries a play status that convert turns
 * into icons: 0 idle, 1 play icon with running animation, 2 a progress drawable. onItemChildClick
 * toggles playback through the shared voice player, keeps at most one item at status 1 by clearing
 * the rest first, and mutes the chat room while a clip plays when the current user is room admin.
 * setData must be called before clicks are handled, since it registers the listener and supplies
 * the context used to start the player.
 */
package com.evmebex.android.replay.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.entity.AcceptGodsEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.VoiceCallController;
import app.config.UserSession;
import app.cache2.RankGamesDao;
import app.image.loader.ImageDisplayHelper;
import app.voice.IjkVoicePlayer;

import java.util.List;

public class MasterListAdapter extends BaseQuickAdapter<AcceptGodsEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Working copy of the items; onItemChildClick replaces it with the base adapter's own data on
     * every click.
     */
    public List<AcceptGodsEntity> gods;
    public Context context;
    /**
     * Holds a game id as text; convert parses it to look up the price unit for that game.
     */
    public String selectedKey;

    public MasterListAdapter() {
        super(R.layout.item_master_list_adapter);
    }

    /**
     * Resets every item at status 1 or 2 back to 0 without refreshing the view; gods must be
     * non-null, so this is reached only after setData or a click has filled it.
     */
    public final void clearPlayStatus(){
        for (AcceptGodsEntity god :
                gods) {
            int status = god.getPlayStatus();
            if(status == 1 || status == 2){
                god.setPlayStatus(0);
            }
        }
    }

    public void resetPlayStatus(){
        clearPlayStatus();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        gods = adapter.getData();
        // Stale or out-of-range positions are dropped before any player or room state is touched.
        if(gods == null || gods.isEmpty() || gods.size() <= position){
            return;
        }
        if(view.getId() != R.id.rl_voice) return;
        final VoiceCallController voiceCallController = ModuleHolder.getInstance().getBannerModule();
        final ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        // Playback is refused while a voice call is active, so the clip never competes with the
        // call audio.
        if (voiceCallController != null && voiceCallController.isCallActive()) {
            ToastUtil.l(R.string.s_0030);
            return;
        }
        final AcceptGodsEntity entity = gods.get(position);
        // Tapping the item that is already playing acts as stop: the player is reset, the room
        // mute is lifted for an admin, and the list is redrawn.
        if(entity.getPlayStatus() == 1){
            entity.setPlayStatus(0);
            IjkVoicePlayer.getInstance().reset();
            if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                chatRoomManager.setRoomMuted(false);
            }
            notifyDataSetChanged();
            return;
        }
        // Any other item that was playing or loading is cleared before the new clip starts, so
        // only one row shows the playing state.
        clearPlayStatus();
        if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
            chatRoomManager.setRoomMuted(true);
        }
        // The context stored by setData is handed to the player here, so a click before setData
        // passes a null context.
        IjkVoicePlayer.getInstance().initialize(context, entity.getAac(), entity.getVoice(), String.valueOf(entity.getGod_id()));
        IjkVoicePlayer.getInstance().play(new IjkVoicePlayer.PlayerCallback() {
            @Override
            public void onLoading(boolean isLoading) {
                // Once loading finishes the row drops back to idle; onResult then sets the final
                // state.
                if(!isLoading){
                    entity.setPlayStatus(0);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onResult(boolean success) {
                // A failed start leaves the row idle and lifts the room mute that was set before
                // playback, so an admin's room is not left silenced.
                entity.setPlayStatus(success ? 1 : 0);
                notifyDataSetChanged();
                if (!success) {
                    if (chatRoomManager != null && chatRoomManager.isRoomAdmin(UserSession.getHxUserId())) {
                        chatRoomManager.setRoomMuted(false);
                    }
                }
            }

            @Override
            public void onError(String desc) {
                ToastUtil.showToast(MasterListAdapter.this.mContext, desc);
            }
        });
        // Marked as playing right after play is requested; the callbacks above then correct the
        // status as loading and the result come in.
        entity.setPlayStatus(1);

    }

    public void setSelectedKey(String key){
        this.selectedKey = key;
    }

    public String getSelectedKey(){
        return this.selectedKey;
    }

    /**
     * Stores the list and activity, redraws, and registers this adapter as its own child-click
     * listener, which is what makes the voice button work.
     */
    public void setData(Activity context, List<AcceptGodsEntity> data){
        this.gods = data;
        this.context = context;
        notifyDataSetChanged();
        setOnItemChildClickListener(this);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public void convert(BaseViewHolder helper, AcceptGodsEntity item) {
        CircleImageView ivAvatar = helper.getView(R.id.master_avatar);
        TextView tvName = helper.getView(R.id.mTvName);
        final RelativeLayout rlSex = helper.getView(R.id.mRel_sex);
        ImageView imgSex = helper.getView(R.id.img_sex);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView price = helper.getView(R.id.price);
        TextView orderNum = helper.getView(R.id.orderNum);
        TextView score = helper.getView(R.id.score);
        TextView hours = helper.getView(R.id.hours);
        ImageView iv_voice = helper.getView(R.id.iv_voice);
        ImageView iv_play = helper.getView(R.id.iv_play);
        tvName.setText(item.getGod_name());
        // The unit suffix comes from the cached game matching the selected key; when no game is
        // found or its unit is empty the literal per-hour suffix is used.
        RankGamesEntity entity = RankGamesDao.getInstance().findByGameId(ValueOf.toLong(getSelectedKey()));
        if (entity != null && !TextUtils.isEmpty(entity.getUnit())) {
            hours.setText("/"+entity.getUnit());
        } else {
            hours.setText("/小时");
        }
        Drawable sexIcon ;
        Drawable sexBackground ;
        // Only sex value 2 gets the female icon and background; every other value, including
        // unset, is drawn as male.
        if (2 != item.getSex()) {
            sexIcon  =  ResUtil.getDrawable(mContext,R.drawable.icon_master_male);
            sexBackground  =  ResUtil.getDrawable(mContext,R.drawable.chat_room_male_bg);
        } else {
            sexIcon  =  ResUtil.getDrawable(mContext,R.drawable.icon_master_female);
            sexBackground  =  ResUtil.getDrawable(mContext,R.drawable.chat_room_woman_bg);
        }
        imgSex.setImageDrawable(sexIcon);
        rlSex.setBackground(sexBackground);
        // An age of 0 is treated as unknown and the age label is hidden.
        if(item.getAge() == 0){
            tvAge.setVisibility(View.GONE);
        }else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(item.getAge()+"");
        }
        price.setText(item.getUniprice_str());
        // A zero order count uses a separate string instead of the formatted count, e.g. 0 shows
        // the fixed text while 12 is formatted into the count template.
        if(item.getOrder_cnt() == 0){
            orderNum.setText(mContext.getResources().getString(R.string.a_1000124));
        }else {
            String moneyStr = String.format(mContext.getResources().getString(R.string.a_2211), item.getOrder_cnt());
            orderNum.setText(moneyStr);
        }
        score.setText(String.format(mContext.getResources().getString(R.string.a_1000116), item.getScore()));
        ImageDisplayHelper.getInstance().displayImageWithDefault(item.getImage(), ivAvatar, R.drawable.customer_play_loding_default, R.drawable.customer_play_error_default);
        helper.setText(R.id.tv_time,String.format(mContext.getResources().getString(R.string.a_2043), item.getVoice_duration()))
                .addOnClickListener(R.id.rl_customer_play)
                .addOnClickListener(R.id.rl_voice);
        helper.addOnClickListener(R.id.rl_voice);
        // Play status values map to icons; status 2 changes only the play icon and leaves the
        // voice icon as it was.
        switch (item.getPlayStatus()){
            case 0:
                iv_voice.setImageResource(R.drawable.icon_small_voice_first_frame);
                iv_play.setImageResource(R.drawable.icon_voice_stop);
                break;
            case 1:
                iv_play.setImageResource(R.drawable.icon_voice_play);
                iv_voice.setImageResource(R.drawable.icon_voice_small_anim);
                // The animated voice drawable must be started explicitly, otherwise the frames
                // would stay on the first image.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
                animationDrawable.start();
                break;
            case 2:
                iv_play.setImageResource(R.drawable.progress_daisy_ani);
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever the list order changes.
        return position;
    }
}
