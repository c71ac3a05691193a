/*
 * Draws one chat-room seat for the undercover game on top of SeatView. It adds a seat number, a
 * compere badge, a role icon, ready, PK and vote markers, a speaking-countdown arc and a row or
 * grid of voter avatars. init reads a direction attribute, and applyViewLayoutParams mirrors each
 * badge's RelativeLayout rules and margins to the left or right of the avatar, or hides the badge
 * for any other direction. bindUndercover combines per-seat game data with the local user's
 * personal data and the UnderCoverManager singleton's speaking state. A small play/pause state
 * machine runs an endless avatar rotation, and a nested adapter turns voter seat numbers into
 * avatars.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.progress.ArcProgressLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.factory.PHPValve;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DrawableUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.UnderCoverPersonal;
import com.evmebex.chatroom.cmd.bean.UnderCoverSeat;
import com.evmebex.widgets.common.ViewDirection;

import app.config.UserSession;
import app.chatroom.navigation.SeatLayout;
import app.game.undercover.UnderCoverManager;
import app.chatroom.animation2.LinearInterpolator2;
import app.chatroom.ChatRoomSeatManager;
import app.velnedor.EmptyUtils;
import app.image.ImageManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Seat view for the undercover game; the public view fields are filled by inflateLayout and must
 * be bound before applyViewLayoutParams or bindUndercover dereferences them.
 */
public class SeatView4Undercover extends SeatView {
    /**
     * Guard set by rippleAnim and cleared by stop, so repeated ripple requests while rotating do
     * not restart the animation.
     */
    public boolean isPlay;
    /**
     * Created lazily on the first bindUndercover call; later calls only swap its data and layout
     * manager.
     */
    public VoteAdapter mVoteAdapter;
    public RecyclerView mVoteRecycler;
    public ArcProgressLayout mProgressLayout;
    public TextView mTvSeatOrder;
    public ImageView mIvSeatRole;
    public ImageView mIvUndercoverRole;
    public ImageView mIvUndercoverPrepared;
    public ImageView mIvUndercoverVote;
    public ImageView mIvUndercoverPk;
    public TextView mTvUndercoverState;
    /**
     * Side the seat faces, from the direction XML attribute; stays null when the view is built
     * without attributes, which sends every direction branch in applyViewLayoutParams to its
     * fallback.
     */
    public ViewDirection mViewDirection;

    /**
     * States of the rotation animation: play moves STOP or PAUSE to PLAYING and stop moves PLAYING
     * to PAUSE; nothing returns the view to STOP.
     */
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    /**
     * Starts at STATE_STOP so the first play call builds the RotateAnimation.
     */
    public int mState = STATE_STOP;
    /**
     * Built once by play and reused on every later resume.
     */
    public RotateAnimation rotateAnimation;


    public SeatView4Undercover(Context context) {
        this(context, null);
    }

    public SeatView4Undercover(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatView4Undercover(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout() {
        // Attaches the undercover layout to this view and caches its child views; the ids must
        // exist in that layout or the casts and later layout-param calls fail.
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_undercover,
                this, true);

        mTvSeatOrder = (TextView) findViewById(R.id.tv_seat_order);
        mIvSeatRole = (ImageView) findViewById(R.id.iv_seat_role);
        mProgressLayout = (ArcProgressLayout) findViewById(R.id.arc_progress_layout);
        mIvUndercoverRole = (ImageView) findViewById(R.id.iv_undercover_role);
        mIvUndercoverPrepared = (ImageView) findViewById(R.id.iv_undercover_prepared);
        mIvUndercoverVote = (ImageView) findViewById(R.id.iv_seat_vote);
        mIvUndercoverPk = (ImageView) findViewById(R.id.iv_undercover_pk_view);
        mTvUndercoverState = (TextView) findViewById(R.id.tv_game_state);
        mVoteRecycler = (RecyclerView) findViewById(R.id.vote_recycler);
    }

    @Override
    public void ivCpSetup() {
        // The CP view is always hidden on undercover seats, whatever the base class would show.
        if (ivCp == null) return;
        ivCp.setVisibility(GONE);
    }


    @Override
    public void ivVipCircleSetup() {
        // While someone is speaking in the game the VIP circle is hidden; otherwise the base
        // behaviour applies.
        if (UnderCoverManager.getInstance().isSpeaking()) {
           if (ivVipCircle == null) return;
           ivVipCircle.setVisibility(GONE);
        } else {
            super.ivVipCircleSetup();
        }
    }

    @Override
    public void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);
        // Without attributes the direction stays null, so applyViewLayoutParams hides the
        // side-specific badges and centres the avatar.
        if (attrs != null) {
            if (getContext() != null) {
                TypedArray obtain = getContext().obtainStyledAttributes(attrs, R.styleable.SeatView4Undercover);
                // Attribute value 0 is the default when the attribute is absent;
                // ViewDirection.formatValue maps the integer to the enum.
                int direction = obtain.getInt(R.styleable.SeatView4Undercover_direction, 0);
                mViewDirection = ViewDirection.formatValue(direction);
                obtain.recycle();
            }
        }
        // Runs after the direction is known, and relies on the child views having already been
        // found by inflateLayout.
        applyViewLayoutParams();
    }


    @Override
    public void updateVoiceFlag() {
        // The base class updates the flag first, and this override then decides its final icon and
        // visibility.
        super.updateVoiceFlag();
        if (ivVoiceFlag == null) return;
        // Outside a speaking phase, the flag is shown only for a muted user; an unmuted user's
        // icon is reset but hidden.
        if (!UnderCoverManager.getInstance().isSpeaking()){
            if (seat != null && seat.getUser() != null) {
                ivVoiceFlag.setVisibility(VISIBLE);
                if (seat.getUser().isSoundOff()) {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_close_voice);
                    // A muted user also pauses the avatar rotation through stop.
                    stop();
                } else {
                    ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
                    ivVoiceFlag.setVisibility(GONE);
                }
            } else {
                // Empty seat: hide the flag and reset it to the normal voice icon so a later
                // occupant starts from a known image.
                ivVoiceFlag.setVisibility(GONE);
                ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_voice);
            }
        }else {
            // During a speaking phase the voice flag is hidden for every seat.
            ivVoiceFlag.setVisibility(GONE);
        }
    }

    /**
     * Mirrors each overlay around the avatar for left- or right-facing seats. Each block reuses
     * the view's existing RelativeLayout params, or builds defaults if none exist, then removes
     * the opposite-side rule before adding its own. RelativeLayout keeps rules on reused params,
     * so without the remove both sides' alignments would apply. Negative margins push badges past
     * the avatar's edge so they overlap it.
     */
    private void applyViewLayoutParams() {
        ViewDirection direction = mViewDirection;
        /**
         * 顺序
         * */
        TextView tvSeatOrder = mTvSeatOrder;
        RelativeLayout.LayoutParams seatOrderLp = (RelativeLayout.LayoutParams) tvSeatOrder.getLayoutParams();
        if (seatOrderLp == null) {
            seatOrderLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Left seats pin the number to the avatar's top-left corner and shift it 4dp up and 8dp
        // left; right seats mirror this on the right.
        if (direction == ViewDirection.left) {
            seatOrderLp.removeRule(RelativeLayout.ALIGN_RIGHT);
            seatOrderLp.removeRule(RelativeLayout.ALIGN_TOP);
            seatOrderLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.civAvatar);
            seatOrderLp.addRule(RelativeLayout.ALIGN_TOP, R.id.civAvatar);

            seatOrderLp.topMargin = DensityUtil.dip2px(-4);
            seatOrderLp.leftMargin = DensityUtil.dip2px(-8);
            seatOrderLp.rightMargin = 0;
            tvSeatOrder.setLayoutParams(seatOrderLp);
        } else if (direction == ViewDirection.right) {
            seatOrderLp.removeRule(RelativeLayout.ALIGN_LEFT);
            seatOrderLp.removeRule(RelativeLayout.ALIGN_TOP);

            seatOrderLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.civAvatar);
            seatOrderLp.addRule(RelativeLayout.ALIGN_TOP, R.id.civAvatar);
            seatOrderLp.topMargin = DensityUtil.dip2px(-4);
            seatOrderLp.rightMargin = DensityUtil.dip2px(-8);
            seatOrderLp.leftMargin = 0;
            tvSeatOrder.setLayoutParams(seatOrderLp);
        } else {
            // Any direction other than left or right, including null, hides the seat number.
            tvSeatOrder.setVisibility(View.GONE);
        }
        /**
         * 主持称号
         * */
        ImageView ivSeatRole = mIvSeatRole;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivSeatRole.getLayoutParams();
        if (lp == null) {
            // Default 29x13dp is used only when the view has no params yet.
            lp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(29), DensityUtil.dip2px(13));
        }
        if (direction == ViewDirection.left) {
            lp.removeRule(RelativeLayout.ALIGN_RIGHT);
            // The compere badge aligns to the seat number, so it moves with the number block above
            // it, with a 6dp inset on the facing side.
            lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_seat_order);
            lp.leftMargin = DensityUtil.dip2px(6);
            lp.rightMargin = DensityUtil.dip2px(0);
            ivSeatRole.setImageResource(R.drawable.ic_chatroom_undercover_compere_left);
            ivSeatRole.setLayoutParams(lp);
        } else if (direction == ViewDirection.right) {
            lp.removeRule(RelativeLayout.ALIGN_LEFT);
            lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tv_seat_order);
            lp.leftMargin = DensityUtil.dip2px(0);
            lp.rightMargin = DensityUtil.dip2px(6);
            ivSeatRole.setImageResource(R.drawable.ic_chatroom_undercover_compere_right);
            ivSeatRole.setLayoutParams(lp);

        } else {
            ivSeatRole.setVisibility(View.GONE);
        }

        /**
         * PK
         */
        ImageView ivUndercoverPkView = mIvUndercoverPk;
        RelativeLayout.LayoutParams pkViewLp = (RelativeLayout.LayoutParams) ivUndercoverPkView.getLayoutParams();
        if (pkViewLp == null) {
            pkViewLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(34), DensityUtil.dip2px(21));
        }
        // The PK marker sits past the avatar's outer end edge on left seats (end margin -20dp) and
        // past its start edge on right seats, 12dp above its top.
        if (direction == ViewDirection.left) {
            pkViewLp.removeRule(RelativeLayout.ALIGN_START);
            pkViewLp.addRule(RelativeLayout.ALIGN_END, R.id.civAvatar);
            pkViewLp.setMarginEnd(DensityUtil.dip2px(-20));
            pkViewLp.setMarginStart(DensityUtil.dip2px(0));
            pkViewLp.topMargin = DensityUtil.dip2px(-12);
            ivUndercoverPkView.setLayoutParams(pkViewLp);
        } else if (direction == ViewDirection.right) {
            pkViewLp.removeRule(RelativeLayout.ALIGN_END);
            pkViewLp.addRule(RelativeLayout.ALIGN_START, R.id.civAvatar);
            pkViewLp.setMarginEnd(DensityUtil.dip2px(0));
            pkViewLp.setMarginStart(DensityUtil.dip2px(-20));
            pkViewLp.topMargin = DensityUtil.dip2px(-12);
            ivUndercoverPkView.setLayoutParams(pkViewLp);
        } else {
            ivUndercoverPkView.setVisibility(View.GONE);
        }

        /**
         * 头像
         * */
        ImageView civAvatarLp = this.civAvatar;
        RelativeLayout.LayoutParams avatarLp = (RelativeLayout.LayoutParams) civAvatarLp.getLayoutParams();
        if (avatarLp == null) {
            avatarLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(48),
                    DensityUtil.dip2px(48));
        }
        // The avatar is pinned to the parent's start or end with a 12dp margin; unlike the badges
        // it is never hidden and is centred horizontally when no side is set.
        if (direction == ViewDirection.left) {
            avatarLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            avatarLp.addRule(RelativeLayout.ALIGN_PARENT_START);
            avatarLp.setMarginStart(DensityUtil.dip2px(12));
            avatarLp.setMarginEnd(DensityUtil.dip2px(0));
        } else if (direction == ViewDirection.right) {
            avatarLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            avatarLp.addRule(RelativeLayout.ALIGN_PARENT_END);
            avatarLp.setMarginStart(DensityUtil.dip2px(0));
            avatarLp.setMarginEnd(DensityUtil.dip2px(12));
        } else {
            avatarLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            avatarLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            avatarLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            avatarLp.setMarginStart(DensityUtil.dip2px(0));
            avatarLp.setMarginEnd(DensityUtil.dip2px(0));
        }
        civAvatarLp.setLayoutParams(avatarLp);

        /**
         * 外圈
         * */
        ImageView ivAnimLp = this.ivAnim;
        RelativeLayout.LayoutParams animLp = (RelativeLayout.LayoutParams) ivAnimLp.getLayoutParams();
        if (animLp == null) {
            animLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(70),
                    DensityUtil.dip2px(78));
        }
        // The outer frame and the ripple view below follow the same start, end or centre rule as
        // the avatar, so all three stay stacked on one spot.
        if (direction == ViewDirection.left) {
            animLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            animLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (direction == ViewDirection.right) {
            animLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            animLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            animLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            animLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            animLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        ivAnimLp.setLayoutParams(animLp);
        /**
         * 动效
         * */
        ImageView rippleLayoutLp = this.rippleLayout;
        RelativeLayout.LayoutParams rippleLp = (RelativeLayout.LayoutParams) rippleLayoutLp.getLayoutParams();
        if (rippleLp == null) {
            rippleLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(70),
                    DensityUtil.dip2px(78));
        }
        if (direction == ViewDirection.left) {
            rippleLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            rippleLp.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (direction == ViewDirection.right) {
            rippleLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            rippleLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            rippleLp.removeRule(RelativeLayout.ALIGN_PARENT_START);
            rippleLp.removeRule(RelativeLayout.ALIGN_PARENT_END);
            rippleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        rippleLayoutLp.setLayoutParams(rippleLp);

        /**
         * 身份
         * */
        ImageView ivUndercoverRole = mIvUndercoverRole;
        RelativeLayout.LayoutParams ivUndercoverRoleLp = (RelativeLayout.LayoutParams) ivUndercoverRole.getLayoutParams();
        if (ivUndercoverRoleLp == null) {
            ivUndercoverRoleLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(29), DensityUtil.dip2px(15));
        }
        // The role icon hangs 10dp past the avatar's outer edge; on right seats it aligns by left
        // edge rather than start.
        if (direction == ViewDirection.left) {
            ivUndercoverRoleLp.removeRule(RelativeLayout.ALIGN_LEFT);
            ivUndercoverRoleLp.addRule(RelativeLayout.ALIGN_END, R.id.civAvatar);
            ivUndercoverRoleLp.rightMargin = DensityUtil.dip2px(-10);
            ivUndercoverRoleLp.leftMargin = 0;
            ivUndercoverRole.setLayoutParams(ivUndercoverRoleLp);
        } else if (direction == ViewDirection.right) {
            ivUndercoverRoleLp.removeRule(RelativeLayout.ALIGN_END);
            ivUndercoverRoleLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.civAvatar);
            ivUndercoverRoleLp.leftMargin = DensityUtil.dip2px(-10);
            ivUndercoverRoleLp.rightMargin = 0;
            ivUndercoverRole.setLayoutParams(ivUndercoverRoleLp);
        } else {
            ivUndercoverRole.setVisibility(View.GONE);
        }

        /**
         * PD
         * */

        ImageView ivUndercoverPrepared = mIvUndercoverPrepared;
        RelativeLayout.LayoutParams prepareLp = (RelativeLayout.LayoutParams) ivUndercoverPrepared.getLayoutParams();
        if (prepareLp == null) {
            prepareLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(20), DensityUtil.dip2px(12));
        }

        // The ready marker aligns to the role icon's end or start rather than to the avatar, so it
        // follows the role icon's position.
        if (direction == ViewDirection.left) {
            prepareLp.removeRule(RelativeLayout.ALIGN_START);
            prepareLp.addRule(RelativeLayout.ALIGN_END, R.id.iv_undercover_role);
            ivUndercoverPrepared.setLayoutParams(prepareLp);
        } else if (direction == ViewDirection.right) {
            prepareLp.removeRule(RelativeLayout.ALIGN_END);
            prepareLp.addRule(RelativeLayout.ALIGN_START, R.id.iv_undercover_role);
            ivUndercoverPrepared.setLayoutParams(prepareLp);
        } else {
            ivUndercoverPrepared.setVisibility(View.GONE);
        }

        /**
         * arc progress layout
         * */
        ArcProgressLayout progressLayoutLp = this.mProgressLayout;
        // The arc layout is told the direction before its params are changed, then inset 14dp from
        // the avatar's outer edge.
        progressLayoutLp.setViewDirection(direction);
        RelativeLayout.LayoutParams arcLp = (RelativeLayout.LayoutParams) progressLayoutLp.getLayoutParams();
        if (arcLp == null) {
            arcLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (direction == ViewDirection.left) {
            arcLp.removeRule(RelativeLayout.ALIGN_RIGHT);
            arcLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.civAvatar);
            arcLp.setMarginStart(DensityUtil.dip2px(14));
            arcLp.setMarginEnd(DensityUtil.dip2px(0));
            progressLayoutLp.setLayoutParams(arcLp);
        } else if (direction == ViewDirection.right) {
            arcLp.removeRule(RelativeLayout.ALIGN_LEFT);
            arcLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.civAvatar);
            arcLp.setMarginStart(DensityUtil.dip2px(0));
            arcLp.setMarginEnd(DensityUtil.dip2px(14));
            progressLayoutLp.setLayoutParams(arcLp);
        } else {
            progressLayoutLp.setVisibility(View.GONE);
        }
        /**
         * vote
         */
        ViewGroup voteRecyclerLp = this.mVoteRecycler;
        RelativeLayout.LayoutParams voteLs = (RelativeLayout.LayoutParams) voteRecyclerLp.getLayoutParams();
        if (voteLs == null) {
            voteLs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Voter avatars are placed beside the avatar on the side facing inward, 8dp away.
        if (direction == ViewDirection.left) {
            voteLs.removeRule(RelativeLayout.LEFT_OF);
            voteLs.addRule(RelativeLayout.RIGHT_OF, R.id.civAvatar);
            voteLs.leftMargin = DensityUtil.dip2px(8);
            voteLs.rightMargin = DensityUtil.dip2px(0);
            voteRecyclerLp.setLayoutParams(voteLs);

        } else if (direction == ViewDirection.right) {
            voteLs.removeRule(RelativeLayout.RIGHT_OF);
            voteLs.addRule(RelativeLayout.LEFT_OF, R.id.civAvatar);
            voteLs.leftMargin = DensityUtil.dip2px(0);
            voteLs.rightMargin = DensityUtil.dip2px(8);
            voteRecyclerLp.setLayoutParams(voteLs);
        } else {
            voteRecyclerLp.setVisibility(View.GONE);
        }

        /**
         * 静频状态
         * */
        ImageView ivVoiceFlagView = this.findViewById(R.id.ivVoiceFlag);
        // The voice flag is looked up by id here and may be absent from the layout, so it is only
        // moved when found.
        if (ivVoiceFlagView != null){
            RelativeLayout.LayoutParams ivVoiceFlagLp = (RelativeLayout.LayoutParams) ivVoiceFlagView.getLayoutParams();
            if (ivVoiceFlagLp == null){
                ivVoiceFlagLp = new RelativeLayout.LayoutParams(DensityUtil.dip2px(18), DensityUtil.dip2px(18));
            }
            // Unlike the other blocks, any direction that is not left, including null, aligns the
            // flag to the avatar's right edge.
            if (direction == ViewDirection.left) {
                ivVoiceFlagLp.removeRule(RelativeLayout.ALIGN_RIGHT);
                ivVoiceFlagLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.civAvatar);
            }else {
                ivVoiceFlagLp.removeRule(RelativeLayout.ALIGN_LEFT);
                ivVoiceFlagLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.civAvatar);
            }
            ivVoiceFlagView.setLayoutParams(ivVoiceFlagLp);
        }




    }

    @Override
    public void bindData(int schemeId, Seat seat) {
        super.bindData(schemeId, seat);
    }

    public void bindUndercover(int schemeId, Seat seat, @NonNull UnderCoverSeat underCoverData) {
        // A seat matches when its user id string equals the game data's uid as a decimal string;
        // data for an occupied seat with another user is ignored, while an empty seat still
        // accepts it.
        boolean isSameContentSeat = !seat.isNoUser() && TextUtils.equals(seat.getUser().getId(), String.valueOf(underCoverData.getUid()));

        //座位上的用户与数据不对应时跳过
        if (!isSameContentSeat && !seat.isNoUser()) {
            return;
        }
        //个人数据
        UnderCoverPersonal personal = UnderCoverManager.getInstance().getPersonalOrDefault(UserSession.getHxUserId());
        //是否在发言
        boolean say = UnderCoverManager.getInstance().isSpeaking();
        // Without personal data for the current user nothing is drawn, because the vote marker and
        // voter list both depend on it.
        if (personal == null) {
            return;
        }
        //序号
        TextView tvSeatOrder = mTvSeatOrder;
        // The seat number text comes straight from getN() on every bind and is always made
        // visible.
        tvSeatOrder.setText(String.valueOf(underCoverData.getN()));
        tvSeatOrder.setVisibility(View.VISIBLE);
        //主持称号
        ImageView ivSeatRole = mIvSeatRole;
        // The compere badge shows only when getO() maps to PHPValve.PLUS and no one is speaking;
        // INVISIBLE keeps its space in the layout.
        ivSeatRole.setVisibility(PHPValve.ZERO.fromValue(underCoverData.getO()) == PHPValve.PLUS && !say ? View.VISIBLE : View.INVISIBLE);
        //游戏状态
        TextView ivUndercoverGameState = mTvUndercoverState;
        // Status 1 or lower clears and hides the state label; statuses 2, 3 and 4 each select
        // their own string resource.
        if (underCoverData.getStatus() <= 1) {
            ivUndercoverGameState.setText("");
            ivUndercoverGameState.setVisibility(View.INVISIBLE);
        } else {
            ivUndercoverGameState.setVisibility(View.VISIBLE);
            if (underCoverData.getStatus() == 2) {
                ivUndercoverGameState.setText(ResUtil.getString(R.string.chat_room_undercover_game_outline));
            } else if (underCoverData.getStatus() == 3) {
                ivUndercoverGameState.setText(ResUtil.getString(R.string.chat_room_undercover_game_out));
            } else if (underCoverData.getStatus() == 4) {
                ivUndercoverGameState.setText(ResUtil.getString(R.string.chat_room_undercover_game_voting));
            }
        }
        //准备状态
        ImageView ivUndercoverPrepared = mIvUndercoverPrepared;
        // The ready and PK markers follow their flags directly: visible only when the flag maps to
        // PHPValve.PLUS.
        ivUndercoverPrepared.setVisibility(PHPValve.ZERO.fromValue(underCoverData.getPd()) == PHPValve.PLUS ? View.VISIBLE : View.INVISIBLE);
        //PK
        ImageView ivUndercoverPkView = mIvUndercoverPk;
        ivUndercoverPkView.setVisibility(PHPValve.ZERO.fromValue(underCoverData.getPk()) == PHPValve.PLUS ? View.VISIBLE : View.INVISIBLE);
        //当前用户是否在座位
        ImageView ivUndercoverVote = mIvUndercoverVote;
        // The vote marker needs three conditions: the current user is seated, their personal
        // getA() is 8, and this seat's getVo() maps to PLUS; otherwise it is invisible.
        boolean selfVote = personal.getA() == 8;
        boolean hasSelfSeat = ChatRoomSeatManager.getInstance().hasSelfSeat(); //是否上嘛
        if (hasSelfSeat && selfVote) {
            ivUndercoverVote.setVisibility(PHPValve.ZERO.fromValue(underCoverData.getVo()) == PHPValve.PLUS ? View.VISIBLE : View.INVISIBLE);
        } else {
            ivUndercoverVote.setVisibility(View.INVISIBLE);
        }
        //身份
        ImageView ivUndercoverRole = mIvUndercoverRole;
        // Role "f" shows the normal-role icon and "s" the bad-role icon; an empty or any other
        // role hides the icon with GONE.
        if (!TextUtils.isEmpty(underCoverData.getRole())) {
            if ("f".equals(underCoverData.getRole())) {
                ivUndercoverRole.setImageResource(R.drawable.ic_undercover_normal_role_small);
                ivUndercoverRole.setVisibility(View.VISIBLE);
            } else if ("s".equals(underCoverData.getRole())) {
                ivUndercoverRole.setImageResource(R.drawable.ic_undercover_bad_role_small);
                ivUndercoverRole.setVisibility(View.VISIBLE);
            } else {
                ivUndercoverRole.setVisibility(View.GONE);
            }
        } else {
            ivUndercoverRole.setVisibility(View.GONE);
        }
        //座位发言
        ArcProgressLayout progressLayout = mProgressLayout;
        // The countdown arc shows only if this seat's saying flag is PLUS and the manager's
        // current speaker id equals this seat's user id, so a stale flag on another seat does not
        // show it.
        boolean saying = PHPValve.ZERO.fromValue(underCoverData.getSaying()) == PHPValve.PLUS;
        String sayUid = UnderCoverManager.getInstance().getSpeakUserIdText();
        boolean isSayingSeat = !seat.isNoUser() && TextUtils.equals(seat.getUser().getId(), sayUid);
        progressLayout.setVisibility(saying && isSayingSeat ? View.VISIBLE : View.INVISIBLE);
        //梯形动效
        if (saying && isSayingSeat) {
            // A running timer is left alone so repeated binds during one turn do not restart it.
            if (!progressLayout.isSayingAnim()) {
                // The end time is scaled by 1000 to match the service time, subtracted, and
                // rounded back to whole seconds; for example, an end 12.4s ahead gives 12.
                long endTime = Math.round((Math.round(underCoverData.getEnd() * 1000D) - TimeManager.getInstance().getServiceTime()) / 1000D);
                if (endTime > 0) {
                    long loopTime = Math.round(underCoverData.getD());
                    long remaining = endTime;
                    // Delay is the part of the time left that exceeds one loop, floored at zero;
                    // the next value becomes loopTime minus the time left inside that loop.
                    // Example: 20s left with a 15s loop gives delay 5 and remaining 0, while 10s
                    // left gives delay 0 and remaining 5.
                    long delayTime = remaining - loopTime;
                    delayTime = delayTime <= 0 ? 0 : delayTime;
                    remaining = loopTime - (remaining - delayTime);
                    remaining = remaining < 0 ? (loopTime - endTime) : remaining;
                    remaining = remaining < 0 ? 0 : remaining;
                    // Arguments are in seconds: remaining, loop length, then delay, as computed
                    // above.
                    progressLayout.startTimerDown(TimeUnit.SECONDS, remaining, loopTime, delayTime);
                    LogUtils.i("ArcProgressLayout", "startTimerDown," +
                            "duration: " +
                            endTime +
                            "delay:" + delayTime +
                            " remaining:  " + remaining +
                            "loop:  " + loopTime);
                }
            }
        } else {
            // Any seat that is not the active speaker has its timer interrupted on every bind.
            progressLayout.interruptTimeDown();
            LogUtils.i("ArcProgressLayout", "interruptTimeDown");
        }
        //投票数据
        RecyclerView voteRecycler = mVoteRecycler;
        List<String> vl = underCoverData.getVl();
        //数据处理
        if (mVoteAdapter == null) {
            voteRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            voteRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every entry not in a column of four overlaps its left neighbour: -4dp in a
                    // linear list, or -4dp times its column in a grid. Entries from the fifth on
                    // get a 4dp top gap. In a grid, position 6 is column 2 of row 1, so left is
                    // -8dp and top 4dp.
                    if (!(((parent.getChildLayoutPosition(view)) % 4) <= 0)) {
                        if (!(voteRecycler.getLayoutManager() instanceof GridLayoutManager)) {
                            outRect.left = DensityUtil.dip2px(-4);
                        } else {
                            // Reads the layout manager at layout time, so the rule follows
                            // whichever manager the later binds installed.
                            outRect.left = DensityUtil.dip2px(-4) * (parent.getChildLayoutPosition(view) % 4);
                        }
                    }
                    if (!((parent.getChildLayoutPosition(view) / 4) <= 0)) {
                        outRect.top = DensityUtil.dip2px(4);
                    }
                }
            });

            VoteAdapter adapter = new VoteAdapter(vl);
            voteRecycler.setAdapter(adapter);
            mVoteAdapter = adapter;
        } else {
            // Later binds switch to a four-column vertical grid when there are more than four
            // voters, and back to a horizontal row otherwise.
            if (vl != null && vl.size() > 4) {
                voteRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
            } else {
                voteRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            // setNewData rebinds the adapter; a null list is handed over as is.
            mVoteAdapter.setNewData(vl);
        }
        // The voter row is shown only when the personal getS_vl() equals 1 and the list is not
        // empty; INVISIBLE keeps the space reserved.
        if (personal.getS_vl() != 1 || EmptyUtils.isEmpty2(vl)) {
            voteRecycler.setVisibility(View.INVISIBLE);
        } else {
            voteRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public synchronized void rippleAnim() {
        // Already rotating: ignore, so play does not restart the animation from zero.
        if (isPlay) {
            return;
        }
        play();
        isPlay = true;
    }

    @Override
    public synchronized void stopRipple() {
        // Pauses the rotation through stop, which also clears isPlay.
        stop();
    }


    @Override
    public void updateSeatView() {
        super.updateSeatView();
        // Resets the avatar background and role image on every update before the seat type and
        // role pick the icon.
        civAvatar.setBackgroundResource(R.drawable.trans_1px);
        ivRole.setImageResource(R.drawable.trans);
        // Seat type 1 gets the host icon and type 99 loads the add-seat selector into the avatar;
        // other types keep the blank role image.
        switch (this.seatType) {
            case 1:
                ivRole.setImageResource(R.drawable.icon_chat_room_undercover_seat_host);
                break;
            case 99:
                ImageManager.loadUrl(SourceWrapper.res(R.drawable
                        .btn_chatroom_play_seat_add_selector)).load(civAvatar);
                break;
        }
        // Roles 2 and 3 also get the host icon, but it is only visible on seat type 1 because of
        // the visibility rule below.
        if (this.role == 2 || this.role == 3) {
            ivRole.setImageResource(R.drawable.icon_chat_room_undercover_seat_host);
        }

        // Host seats pull the voice flag 7dp below its normal spot; other seats reset the margin
        // to 0 so a reused view does not keep the offset.
        if (this.seatType == 1) {
            ivRole.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams ivVoiceFlagLp = (RelativeLayout.LayoutParams) ivVoiceFlag.getLayoutParams();
            if (ivVoiceFlagLp != null) {
                ivVoiceFlagLp.bottomMargin = DensityUtil.dip2px(-7);
                ivVoiceFlag.setLayoutParams(ivVoiceFlagLp);
            }
        } else {
            ivRole.setVisibility(INVISIBLE);
            RelativeLayout.LayoutParams ivVoiceFlagLp = (RelativeLayout.LayoutParams) ivVoiceFlag.getLayoutParams();
            if (ivVoiceFlagLp != null) {
                ivVoiceFlagLp.bottomMargin = DensityUtil.dip2px(0);
                ivVoiceFlag.setLayoutParams(ivVoiceFlagLp);
            }
        }
    }

    @Override
    public void civAvatarSetDefaultImageResource() {
        if (civAvatar != null) {
            civAvatar.setImageResource(R.drawable.chatroom_undercover_location_start_normal);
        }
    }

    @Override
    public void setAvatarFrameMask(int backgroundRes) {
        // Both branches make the mask visible; only the background differs.
        if (viewMask == null) return;
        viewMask.setVisibility(View.VISIBLE);
        // No seat or an empty seat uses the normal mask.
        if (seat == null || (seat != null && seat.isNoUser())) {
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
            return;
        }

        // The user id must be a decimal integer string, because it is parsed to look up the game
        // seat.
        UnderCoverSeat underCoverSeat = UnderCoverManager.getInstance().getSeat(Integer.parseInt(seat.getUser().getId()));
        // A white-tinted 1dp circle is drawn unless the game status is 2 or 3; a missing game seat
        // falls back to the normal mask.
        if (underCoverSeat != null && underCoverSeat.getStatus() != 2 && underCoverSeat.getStatus() != 3) {
            viewMask.setBackground(DrawableUtils.tintDrawable(ResUtil.getDrawable(R.drawable.shape_circle_1dp), ColorStateList.valueOf(Color.WHITE)));
        } else {
            viewMask.setBackgroundResource(R.drawable.chat_room_seat_norm_mask);
        }
    }

    /**
     * 休眠动画
     */
    private void stop() {
        // isPlay is cleared first, so rippleAnim may call play again even if the checks below
        // return early.
        isPlay = false;
        if (getAvatar() == null) return;
        // Only a playing animation that exists is paused; the RotateAnimation is kept for reuse by
        // play.
        if (mState != STATE_PLAYING) {
            return;
        }
        if (rotateAnimation == null) {
            return;
        }
        mState = STATE_PAUSE;
        getAvatar().clearAnimation();
    }


    /**
     * 播放动画
     */
    private void play() {
        if (getAvatar() == null) return;
        // First start: a 0 to 360 degree rotation about the centre, 5s per turn, repeating forever
        // with linear timing.
        if (mState == STATE_STOP && rotateAnimation == null) {
            mState = STATE_PLAYING;
            rotateAnimation = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
            rotateAnimation.setDuration(5000L);
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
            rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
            rotateAnimation.setInterpolator(new LinearInterpolator2());
        } else if (mState == STATE_PAUSE && rotateAnimation != null) {
            mState = STATE_PLAYING;
        }
        // Also reached when already PLAYING, in which case the same animation is started again on
        // the avatar.
        if (mState == STATE_PLAYING) {
            getAvatar().startAnimation(rotateAnimation);
        }
    }


    /**
     * Adapter for the voter row. Each item is a seat number string that is looked up in the room's
     * SeatLayout to show that seat's user avatar.
     */
    public class VoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public VoteAdapter(@Nullable List<String> data) {
            super(R.layout.item_undercover_seatview_vote_layout, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            // The seat list is found from the window root by id, so items stay hidden when this
            // view is not inside a layout that has seatsLayout.
            SeatLayout seatLayout = (SeatLayout) SeatView4Undercover.this.getRootView().findViewById(R.id.seatsLayout);
            ImageView voteIv = helper.getView(R.id.iv_avatar);
            if (seatLayout != null) {
                // Items are 1-based seat numbers: "3" maps to index 2. A non-numeric item makes
                // parseInt throw.
                int i = Integer.parseInt(item) - 1;
                // Out-of-range numbers and empty seats fall through and hide the avatar.
                if (i >= 0 && i < seatLayout.getCount()) {
                    Seat seat = seatLayout.getData(i);
                    if (seat != null && !seat.isNoUser()) {
                        ChatRoomUserEntity user = seat.getUser();
                        if (user != null && voteIv != null) {
                            voteIv.setVisibility(VISIBLE);
                            LogUtils.i(SeatView4Undercover.class.getSimpleName(), "vote avatar : " + user.getAvatar());
                            ImageManager.loadUrl(user.getAvatar()).load(voteIv);
                            return;
                        }
                    }
                }
            }
            // Fallback for every case that did not load an avatar, so a recycled holder does not
            // keep a previous voter's image showing.
            if (voteIv != null) {
                voteIv.setVisibility(INVISIBLE);
            }
        }
    }

}
