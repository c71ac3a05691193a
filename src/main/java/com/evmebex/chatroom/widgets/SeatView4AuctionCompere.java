/*
 * Shows the host seat of an auction room, with the host role icon, a vacancy label, a VIP frame
 * and three auction action buttons. inflateLayout finds the buttons and starts all of them
 * disabled. updateSeatView and refreshAuctionInfo then enable them from the shared
 * AuctionSaleState, but only when the seated user is the current session user. A click on the
 * auction button requests the room seat status. A click on the finish button opens a prompt
 * dialog; its onCancel callback calls setFinish, which requests the room config and hides the
 * finish button on success. Whether a state counts as active depends on the declaration order of
 * the AuctionSaleState enum.
 */
package com.evmebex.chatroom.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.chatroom.Seat;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionInfoBean;
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionSaleState;
import com.evmebex.chatroom.view.auction.AuctionPromptDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import chatroom.auction.AuctionManager;
import app.chatroom.ChatRoomSeatManager;
import app.chatroom.api2.ChatRoomModel;

public class SeatView4AuctionCompere extends SeatView implements View.OnClickListener {
    public TextView mTalentAction;
    public TextView mAuctionAction;
    public TextView mFinishActionAction;
    public ViewGroup mAnchorLayout;
    /**
     * Holds the prompt that is open now; onClick dismisses it before opening a new one, so at most
     * one such prompt exists.
     */
    public AuctionPromptDialogFragment auctionDialog;

    public SeatView4AuctionCompere(Context context) {
        super(context);
        initView();
    }

    public SeatView4AuctionCompere(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeatView4AuctionCompere(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SeatView4AuctionCompere(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called by the one-, two- and three-argument constructors to fix this seat at position 16.
     */
    private void initView() {
        setPosition(16);
    }

    @Override
    public void bindData(int position, Seat seat) {
        super.bindData(position, seat);
        if (seat == null) return;
        {
            // Seat type 1 gets the host role icon, and the name loses its compound drawables.
            if (seat.getType() == 1) {
                if (ivRole.getVisibility() != VISIBLE) {
                    ivRole.setVisibility(VISIBLE);
                }
                ivRole.setImageResource(R.drawable.icon_chat_room_seat_host);
                // 设置房主
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (seat.isNoUser() && tvName != null && tvName.getVisibility() == VISIBLE) {
                tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
                // 0x80FFFFFF is white at about half alpha, which dims the vacancy text; occupied
                // seats switch back to opaque white.
                tvName.setTextColor(0x80FFFFFF);
            } else {
                tvName.setTextColor(Color.WHITE);
            }
            //显示VIP头像框
            showVipCardLevel(seat);
        }
    }

    @Override
    public void bindData(int position, Seat seat, boolean isUpdateMicStatus) {
        super.bindData(position, seat, isUpdateMicStatus);
        if (seat == null) return;
        {
            if (seat.getType() == 1) {
                if (ivRole.getVisibility() != VISIBLE) {
                    ivRole.setVisibility(VISIBLE);
                }
                // Same as the two-argument bind, except isUpdateMicStatus selects the alternate
                // host drawable.
                ivRole.setImageResource(isUpdateMicStatus ?
                        R.drawable.icon_chat_room_seat_host_10 : R.drawable.icon_chat_room_seat_host);
                // 设置房主
                tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (seat.isNoUser() && tvName != null && tvName.getVisibility() == VISIBLE) {
                tvName.setText(ResUtil.getString(R.string.chat_room_seat_vacancy));
                tvName.setTextColor(0x80FFFFFF);
            } else {
                tvName.setTextColor(Color.WHITE);
            }
            //显示VIP头像框
            showVipCardLevel(seat);
        }
    }

    @Override
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.chatroom_widget_seat_view_4_auction_compere, this, true);
        mAnchorLayout = findViewById(R.id.anchor_layout);
        mTalentAction = findViewById(R.id.tv_action_showing);
        mAuctionAction = findViewById(R.id.tv_action_auction);
        mFinishActionAction = findViewById(R.id.tv_action_finish);
        // All three buttons start disabled; only the auction and finish buttons get click
        // handlers, so the talent button only ever changes its activated look.
        mTalentAction.setEnabled(false);
        mTalentAction.setActivated(false);
        mAuctionAction.setEnabled(false);
        mAuctionAction.setActivated(false);
        mFinishActionAction.setEnabled(false);
        mAuctionAction.setOnClickListener(this);
        mFinishActionAction.setOnClickListener(this);
    }

    @Override
    public boolean ivVipCircleTag() {
        return true;
    }

    @Override
    public void updateVoiceFlag() {
        if (ivVoiceFlag == null) {
            return;
        }
        if (seat == null || seat.getUser() == null) {
            ivVoiceFlag.setVisibility(View.GONE);
            return;
        }
        ivVoiceFlag.setVisibility(View.VISIBLE);
        // Same rule as the auction seat but with a different muted icon: muted shows it, unmuted
        // hides it.
        if (seat.getUser().isSoundOff()) {
            ivVoiceFlag.setImageResource(R.drawable.chatroom_play_icon_close_voice);
            stopRipple();
        } else {
            ivVoiceFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSeatView() {
        super.updateSeatView();
        if (mFinishActionAction != null) {
            // The finish button is managed only while the current user sits here; for anyone else
            // it is hidden.
            if (seat != null && seat.getUser() != null && UserSession.isCurrentUser(seat.getUser().getId())) {
                AuctionSaleState state = AuctionManager.getInstance().getSaleState();
                // Active means strictly between None and AuctionFinished in enum order; e.g. None
                // or AuctionFinished give false, and any state declared between them gives true.
                boolean isEnabled = state.ordinal() > AuctionSaleState.None.ordinal()
                        && state.ordinal() < AuctionSaleState.AuctionFinished.ordinal();
                // An inactive state changes nothing here, so buttons keep whatever state they had
                // before.
                if (isEnabled) {
                    if (seat != null && seat.getUser() != null && UserSession.isCurrentUser(seat.getUser().getId())) {
                        mFinishActionAction.setVisibility(View.VISIBLE);
                        mFinishActionAction.setEnabled(isEnabled);
                        mAuctionAction.setEnabled(isEnabled);
                    }
                }
            } else {
                mFinishActionAction.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_action_auction) {
            // Requests need loaded room info and a non-zero room id; otherwise the click does
            // nothing.
            if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomId() != 0) {
                long roomId = ChatRoomSeatManager.getInstance().getRoomId();

                // The success callback is empty; only a failure shows a toast.
                QuietObserver observer = new QuietObserver<>(null, (Object o) -> {

                }, (ApiException exception) -> {
                    ToastUtil.s("请求失败");
                });
                // The request is bound to the activity lifecycle when the context is an
                // RxAppCompatActivity, otherwise null is passed.
                if (getContext() instanceof RxAppCompatActivity) {
                    ChatRoomModel.getInstance().getRoomSeatStatus((RxAppCompatActivity) getContext(), roomId, observer);
                } else {
                    ChatRoomModel.getInstance().getRoomSeatStatus(null, roomId, observer);
                }
            }
        } else if (viewId == R.id.tv_action_finish) {
            if (auctionDialog != null) {
                auctionDialog.dismissAllowingStateLoss();
                auctionDialog = null;
            }
            // The prompt opens on the top activity, not necessarily this view's context.
            auctionDialog = AuctionPromptDialogFragment.newInstance(1);
            auctionDialog.show(AppManager.getAppManager().topActivity(), "auctionDialog");
            auctionDialog.setActionListener(new AuctionPromptDialogFragment.OnPromptActionListener() {
                @Override
                public void onCancel() {
                    // The prompt's cancel callback is what triggers setFinish; onExit does
                    // nothing.
                    setFinish();
                }

                @Override
                public void onExit() {

                }
            });
        }
        // The click is reported to the analytics helper after either branch, including for
        // unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the same room guard as the auction click; on success it hides the finish button if the
     * view still has it.
     */
    private void setFinish() {
        if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomId() != 0) {
            long roomId = ChatRoomSeatManager.getInstance().getRoomId();

            QuietObserver observer = new QuietObserver<>(null, (Object o) -> {
                if (mFinishActionAction != null) {
                    mFinishActionAction.setVisibility(View.GONE);
                }
            }, (ApiException exception) -> {
                ToastUtil.s("请求失败");
            });
            if (getContext() instanceof RxAppCompatActivity) {
                ChatRoomModel.getInstance().getRoomConfig((RxAppCompatActivity) getContext(), roomId, observer);
            } else {
                ChatRoomModel.getInstance().getRoomConfig(null, roomId, observer);
            }
        }
    }

    public void refreshAuctionInfo(@NonNull AuctionSaleState state, @NonNull AuctionInfoBean bean) {
        // Trace: with TalentOngoing, the state is active, so for the current user the auction and
        // finish buttons are enabled and the talent button is activated; with AuctionOngoing the
        // auction button is disabled but activated.
        boolean isEnabled = state.ordinal() > AuctionSaleState.None.ordinal()
                && state.ordinal() < AuctionSaleState.AuctionFinished.ordinal();
        if (isEnabled) {
            if (seat != null && seat.getUser() != null && UserSession.isCurrentUser(seat.getUser().getId())) {
                mFinishActionAction.setVisibility(View.VISIBLE);
            }
        }
        if (mAuctionAction == null || mFinishActionAction == null) {
            return;
        }
        boolean isCompere = false;
        if (seat != null && seat.getUser() != null && UserSession.isCurrentUser(seat.getUser().getId())) {
            isCompere = true;
        }
        // None and AuctionOngoing always disable the auction button, whoever sits here.
        if (state == AuctionSaleState.None || state == AuctionSaleState.AuctionOngoing) {
            mAuctionAction.setEnabled(false);
        } else {
            mAuctionAction.setEnabled(isEnabled && isCompere);
        }

        mFinishActionAction.setEnabled(isEnabled && isCompere);
        if (mTalentAction != null) {
            // The talent button lights up in both the talent phase and the auction start phase.
            mTalentAction .setActivated(state == AuctionSaleState.TalentOngoing
                    || state == AuctionSaleState.AuctionStart);
        }
        if (mAuctionAction != null) {
            mAuctionAction.setActivated(state == AuctionSaleState.AuctionOngoing);
        }

    }
}
