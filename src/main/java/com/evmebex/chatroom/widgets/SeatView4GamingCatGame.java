/*
 * Renders one seat of a bomb-cat game while a round is in play. Binding a Seat looks up the
 * matching CatGamer in BombCatManager by the user id parsed as a long, then refreshes the name,
 * avatar, voice flag, role badge and card count. The avatar follows the gamer state from
 * BombCatManager: hosting puts a label over the user's own avatar, out puts a label over a ghost
 * image, and any other state hides the label. refreshActionInfo is called separately and shows a
 * one-shot progress animation only on the seat whose user id equals the id held by CatGameManager.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.game.cat.CatAction;
import com.evmebex.android.game.cat.CatGamer;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.constant.game.RoomModel;
import com.evmebex.chatroom.game.bombcat.BombCatGamerState;

import app.chatroom.bombcat.BombCatManager;
import app.chatroom.seat.SeatManager;
import app.chatroom.ChatRoomSeatManager;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.game.cat.anim.effect.CatGameManager;

public class SeatView4GamingCatGame extends SeatView4BaseCatGame {

    /**
     * Resolved once when the class loads; refreshActionInfo loads the animation only when this
     * string is non-empty.
     */
    public static final String green_d = SourceWrapper.res(R.drawable.green_d);
    /**
     * Gamer for the seated user, looked up again in bindData and refreshActionInfo. It is null
     * when BombCatManager has no gamer for that id, and then the card count shows 0 and no team
     * color is applied.
     */
    public CatGamer gamer;
    public TextView mTvCardCount;
    public ImageView mIvProgressAnim;
    public TextView mTvMaskStatus;
    /**
     * Avatar URL last loaded into civAvatar, compared in civAvatarSetImageResource2 so an
     * unchanged URL is not loaded again. It is emptied after the ghost image is shown, so leaving
     * the out state loads the user's avatar again.
     */
    public String avatar = "";
    public LinearLayout llNikeName;

    public SeatView4GamingCatGame(Context context) {
        this(context,null);
    }

    public SeatView4GamingCatGame(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SeatView4GamingCatGame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(int index, Seat seat) {
        // Position and seat are stored before the empty-seat check, so an empty seat still
        // replaces the previous binding while its views keep their old content.
        this.position = index;
        this.seat = seat;
        if(seat == null || seat.isNoUser() || seat.getUser() == null){
            return;
        }
        String uid = seat.getUser().getId();
        // The gamer must be found before updateSeatView runs, because that method reads it for the
        // card count.
        gamer = BombCatManager.obtain().findGamer(ValueOf.toLong(uid));
        //更新view
        updateSeatView();
        //蒙层
        setAvatarFrameMask(seatType);

        // The room model stays null when there is no room info, and then neither branch below
        // changes the name color.
        RoomModel roomModel = null;
        if(ChatRoomSeatManager.getInstance().getRoomInfo() != null){
            roomModel = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
        }
        if(roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT) {
            if(gamer != null && tvName != null) {
                // In group mode the name takes a team color for party ids 1, 2 and 3; any other
                // party id keeps the current color.
                if (gamer.getPartyId() == 1) {
                    tvName.setTextColor(Color.parseColor("#00F0BB"));
                } else if (gamer.getPartyId() == 2) {
                    tvName.setTextColor(Color.parseColor("#FFA80D"));
                } else if (gamer.getPartyId() == 3) {
                    tvName.setTextColor(Color.parseColor("#2CA5FF"));
                }
            }
        }else if(roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT) {
            if(tvName != null) {
                tvName.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Left with no body, so the parent's setPosition is never run for this seat.
     */
    @Override
    public void setPosition(int position) {

    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        super.civAvatarSetDefaultImageResource();
    }

    @Override
    public void civAvatarSetImageResource(final Seat seat) {
        if(seat == null || seat.isNoUser() || seat.getUser() == null){
            return;
        }
        BombCatGamerState state = BombCatManager.obtain().getGamerState(ValueOf.toLong(seat.getUser().getId()));
        // Hosting shows its label but still loads the user's own avatar.
        if(state == BombCatGamerState.Collocation) {
            mTvMaskStatus.setVisibility(VISIBLE);
            mTvMaskStatus.setText(R.string.chat_room_game_hosting);
            civAvatarSetImageResource2(seat);
        }else if(state == BombCatGamerState.Die){
            mTvMaskStatus.setVisibility(VISIBLE);
            mTvMaskStatus.setText(R.string.chat_room_game_out);
            if (civAvatar != null) {
                ImageRequestBuilder2 requestBuilder2 = ImageManager
                        .loadResource(R.drawable.ic_bomb_cat_the_ghost);
                requestBuilder2.disableThumbnail();
                requestBuilder2.useEmptyPlaceholder();
                requestBuilder2.load(civAvatar);
            }
            avatar = "";
        } else {
            mTvMaskStatus.setVisibility(GONE);
            civAvatarSetImageResource2(seat);
        }
    }

    private void civAvatarSetImageResource2(Seat seat) {
        if(civAvatar == null){
            return;
        }
        ChatRoomUserEntity user = seat != null ? seat.getUser() : null;
        // Returns early when the user's avatar string equals the cached one, so rebinding the same
        // user does not reload the image.
        if (user == null||avatar.equals(user.getAvatar())) {
            return;
        }
        avatar = user.getAvatar();
        ImageRequestBuilder2 requestBuilder2 = ImageManager
                .loadUrl(user.getAvatar());
        requestBuilder2.setKey(user.getId());
        requestBuilder2.disableThumbnail();
        requestBuilder2.useEmptyPlaceholder();
        requestBuilder2.load(civAvatar);
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_gaming_cat_game,this,true);
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // mTvMaskStatus and mIvProgressAnim are later used without null checks, so the inflated
        // layout must contain these ids.
        mTvCardCount = findViewById(R.id.tv_card_count);
        mIvProgressAnim = findViewById(R.id.iv_progress_anim);
        mTvMaskStatus = findViewById(R.id.tv_mask_status);
        llNikeName = findViewById(R.id.ll_nikeName);
    }

    @Override
    public void updateSeatView() {
        if (seat == null || seat.getUser() == null) {
            return;
        }
        seatType = seat.getType();
        // This role is later overwritten by SeatManager's role for the guest whenever ivRole
        // exists.
        if(seat.getUser().getRole() != 0){
            role = seat.getUser().getRole();
        }else {
            role = 0;
        }
        setVisibility(View.VISIBLE);
        stopRipple();

        // Fills an empty or null-string T with the current server time, so later readers of getT
        // find a value.
        if(StringUtils.isEmptyOrNullStr(seat.getUser().getT())){
            seat.getUser().setT(String.valueOf(TimeManager.getInstance().getServiceTime()));
        }
        if(viewMask != null) {
            viewMask.setVisibility(View.VISIBLE);//展示头像上面的遮蔽层
        }
        if(ivWearHat != null) {
            ivWearHat.setVisibility(GONE);
        }
        //设置头像
        civAvatarSetImageResource(seat);
        if (StringUtils.isEmpty(seat.getUser().getNickName())) {
            if(tvName != null) {
                tvName.setText(getContext().getString(R.string.default_nickname));
            }
        } else {
            if(tvName != null) {
                tvName.setText(seat.getUser().getNickName());
            }
        }
        //设置语音
        updateVoiceFlag();
        ivVipCircleSetup();
        ivCpSetup();

        if (ivRole != null && seat != null) {
            role = SeatManager.getSharedInstance().getRoleOf(String.valueOf(seat.getGuest()));
            // Role 2 shows the host icon, role 3 the compere icon, and any other role hides the
            // badge.
            if (role == 2) {
                ivRole.setVisibility(View.VISIBLE);
                ivRole.setImageResource(R.drawable.icon_game_seat_host);
            } else if (role == 3) {
                ivRole.setVisibility(View.VISIBLE);
                ivRole.setImageResource(R.drawable.ic_new_person_compere);
            }else {
                ivRole.setVisibility(View.GONE);
            }
        }

        // Card count is written only for an occupied seat, falling back to 0 when no gamer is
        // known.
        if(mTvCardCount != null && seat != null && !seat.isNoUser()){
            if(gamer != null){
                StringUtils.fillSafeContent(mTvCardCount, String.valueOf(gamer.getCardNum()));
            }else {
                StringUtils.fillSafeContent(mTvCardCount, String.valueOf(0));
            }

        }
    }

    /**
     * Each call decides again whether this seat shows the progress animation: only when
     * CatGameManager's game id equals this seat's user id. Every other seat clears and hides it,
     * so calling it on every seat after an action leaves the indicator on one seat.
     */
    public void refreshActionInfo(CatAction actionModel) {
        if(seat == null || seat.isNoUser() || seat.getUser() == null){
            return;
        }
        String uid = seat.getUser().getId();
        gamer = BombCatManager.obtain().findGamer(ValueOf.toLong(uid));
        RoomModel roomModel = null;
        if(ChatRoomSeatManager.getInstance().getRoomInfo() != null){
            roomModel = ChatRoomSeatManager.getInstance().getRoomInfo().buildRoomModel();
        }

        if(ChatRoomSeatManager.getInstance().getRoomInfo() != null && TextUtils.equals(CatGameManager.getInstance().getGameId(),uid)
        ){
            mIvProgressAnim.setVisibility(View.VISIBLE);
            // In group mode the animation needs a gamer record, in person mode it plays without
            // one, and other room models make the view visible but load nothing.
            if(roomModel == RoomModel.NEW_PERSON_4_GROUP_BOMB_CAT) {
                if (gamer != null) {
                    if (!TextUtils.isEmpty(green_d) && mIvProgressAnim != null) {
                        ImageRequestBuilder builder = ImageManager
                                .loadUrl(green_d).getStyleBuilder();
                        // A loop count of 1 plays the animation once per action instead of
                        // repeating it.
                        builder.setLoopCount(1);
                        builder.build().load3(mIvProgressAnim);
                    }
                }
            } else if(roomModel == RoomModel.NEW_PERSON_4_PERSON_BOMB_CAT) {
                if (!TextUtils.isEmpty(green_d) && mIvProgressAnim != null) {
                    ImageRequestBuilder builder = ImageManager
                            .loadUrl(green_d).getStyleBuilder();
                    builder.setLoopCount(1);
                    builder.build().load3(mIvProgressAnim);
                }
            }
        }else {
            // Background and drawable are both cleared before hiding, so no frame of the previous
            // animation remains when the view is shown again.
            mIvProgressAnim.setBackgroundColor(Color.TRANSPARENT);
            mIvProgressAnim.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
            mIvProgressAnim.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Gives the parent class this layout's card counter and nickname row.
     */
    @Override
    public TextView getTvCardCount() {
        return mTvCardCount;
    }

    @Override
    public View getNick() {
        return llNikeName;
    }
}
