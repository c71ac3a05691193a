/*
 * Shows a floating pendant for the red packets waiting in a chat room, backed by the
 * RedPacketPendantManager singleton, which holds the pending packets and has this view registered
 * as its PendantView. Room data arrives through setRoomData or loadRedPacketListData. The list
 * response is turned into push beans and added to the manager, and setRedPacketPendantView then
 * draws the packet at the head. While that packet still has time left, a RedPacketCountDownTimer
 * drives onTick and then finish, which makes the pendant tappable and may open
 * RedPacketDialogFragment by itself. notifyOpenPendantView then shows either the next packet or
 * the opened packet's final state.
 */
package com.evmebex.android.redpacket.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketInfoBean;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.redpacket.bean.RedPacketListItemBean;
import com.evmebex.android.redpacket.fragment.RedPacketDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.redpacket.countdown.CountdownListener;
import app.redpacket.countdown.RedPacketCountDownTimer;
import app.redpacket.navigation.RedPacketNavigator;
import app.core.module.redpacket.manager.PendantView;
import app.core.module.redpacket.manager.RedPacketPendantManager;
import app.syvedor.repository.RedPacketModel;
import app.mvp.observer.LoadingObserver;

import java.text.DecimalFormat;
import java.util.List;

public class RedPacketPendantView extends RelativeLayout implements PendantView, CountdownListener {
    public static final String TAG = RedPacketPendantView.class.getSimpleName();

    public long chatRoomId;
    public String chatroomName;
    public int mold;
    public RedPacketCountDownTimer mCountDownTimer;
    /**
     * The timer ticks every 1000 ms, which matches onTick showing whole seconds.
     */
    public long countDownInterval = 1000;
    public ImageView ivRedPacketPendant;
    public TextView tvRedPacketState;
    public ImageView ivCloseRedPacketPendant;
    public Context mContext;
    public FragmentManager fragmentManager;
    public LoadingObserver dataObserver;

    public RedPacketPendantView(Context context) {
        this(context, null);
    }

    public RedPacketPendantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketPendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Zeroing chatRoomId lets the next loadRedPacketListData(long, String) load for any room,
        // because 0 skips its same-room check. The manager's view is also cleared and the timer
        // dropped.
        this.mold = 0;
        this.chatroomName = null;
        this.chatRoomId = 0;
        RedPacketPendantManager.getInstance().setPendantView((PendantView) null);
        destroyCountDownTimer();
    }

    /**
     * 销毁倒计时
     */
    public void destroyCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.detachListener();
            // Leaving mCountDownTimer null is what lets setRedPacketPendantView start a fresh
            // timer on its next refresh.
            mCountDownTimer = null;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvRedPacketState != null) {
            // The remaining time shows as minutes and seconds, with hours dropped. For example,
            // 125500 ms gives 125 s, minute (125 % 3600) / 60 = 2 and second 5, shown as 02:05;
            // 3725 s would also show 02:05.
            long residueTime = millisUntilFinished / 1000;
            long minuteTime = (residueTime % 3600) / 60;
            long secondTime = residueTime % 60;
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String sMinuteTime = decimalFormat.format(minuteTime);
            String sSecondTime = decimalFormat.format(secondTime);
            tvRedPacketState.setText(sMinuteTime + ":" + sSecondTime);
        }
    }

    @Override
    public void finish(RedPacketPushBean redPacketBean) {
        // This only runs when the view is set up and a bean is given. The pendant becomes tappable
        // and shows the red_packet_state_1 text.
        if (tvRedPacketState != null && redPacketBean != null) {
            tvRedPacketState.setText(ResUtil.getString(R.string.red_packet_state_1));
            ivRedPacketPendant.setClickable(true);
            String redPackageId = redPacketBean == null || redPacketBean.getRed_package() == null ? "" : redPacketBean.getRed_package().getRed_package_id();

            // getContext() must be an Activity for this cast. The dialog opens by itself only for
            // packets whose fromWhere is 2. Packets built in initObserver carry 1, so for those
            // the user has to tap.
            if (!((Activity) getContext()).isFinishing() && fragmentManager != null && redPacketBean.getFromWhere() == 2) {
                RedPacketDialogFragment.newInstance(redPacketBean, chatRoomId + "", ValueOf.toString(mold), redPackageId, chatroomName).show(fragmentManager, "redPacketDialogFragment");
            }
        }

    }

    public void initObserver() {
        // Each item of the response becomes a RedPacketPushBean for this room, with fromWhere 1
        // and the current time as receiver time, and is queued in the manager.
        dataObserver = new LoadingObserver<RedPacketListItemBean>(null, redPacketBean -> {
            if (redPacketBean != null) {
                List<RedPacketInfoBean> redPacketList = redPacketBean.getList();
                if (redPacketList != null && redPacketList.size() > 0) {
                    int redPackageSize = redPacketList.size();
                    for (int i = 0; i < redPackageSize; i++) {
                        RedPacketInfoBean bean = redPacketList.get(i);
                        RedPacketPushBean pushBean = new RedPacketPushBean();
                        pushBean.setRoom_id(chatRoomId);
                        pushBean.setFromWhere(1);
                        pushBean.setReceiver_time(System.currentTimeMillis());
                        pushBean.setRed_package(redPacketList.get(i));
                        pushBean.setType(bean.getType());
                        RedPacketPendantManager.getInstance().addRedPacket(pushBean);
                    }
                }
                // The pendant is refreshed on every response, even with an empty list, so it hides
                // when the manager reports no pending packets.
                setRedPacketPendantView();
            }
        }, e -> {
            if (e != null) {
                ToastUtil.s(e.getErrorMsg());
            }
        });
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_red_packet_pendant, this);
        // The view registers itself with the manager as soon as it is inflated, before any room
        // data is set.
        RedPacketPendantManager.getInstance().setPendantView(this);
        ivRedPacketPendant = view.findViewById(R.id.iv_red_packet_pendant);
        tvRedPacketState = view.findViewById(R.id.tv_red_packet_state);
        ivCloseRedPacketPendant = view.findViewById(R.id.iv_close_red_packet_pendant);
        ivCloseRedPacketPendant.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the pendant. The manager's pending packets stay, so the next
                // refresh with packets pending shows it again.
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The pendant starts untappable. setOnClickListener makes a view clickable again, which is
        // why setRedPacketPendantView disables clicking right after installing its listener.
        ivRedPacketPendant.setClickable(false);
        initObserver();
    }

    /**
     * This leaves chatRoomId and chatroomName unchanged. Use the four-argument form to switch
     * rooms.
     */
    public void setRoomData(FragmentManager fragmentManager, int mold) {
        this.fragmentManager = fragmentManager;
        this.mold = mold;
    }

    public void setRoomData(FragmentManager fragmentManager, int mold, long chatRoomId, String chatroomName) {
        this.fragmentManager = fragmentManager;
        this.mold = mold;
        this.chatRoomId = chatRoomId;
        this.chatroomName = chatroomName;
    }

    public void loadRedPacketListData() {
        LogUtils.e(TAG, "重新加载红包数据 聊天室id = " + chatRoomId);
        if (dataObserver != null) {
            dataObserver.cancel();
        }
        RedPacketModel.getInstance().getRedPacketListV1(mold, chatRoomId, dataObserver);
    }

    public void loadRedPacketListData(long relevanceId, String chatroomName) {
        // The log prints the previously bound room id, because chatRoomId is only updated further
        // down.
        LogUtils.e(TAG, "重新加载红包数据 聊天室id = " + chatRoomId + " relevanceId = " + relevanceId);
        // Registers the view again if destroy cleared the manager's view.
        if (RedPacketPendantManager.getInstance().getPendantView() == null) {
            RedPacketPendantManager.getInstance().setPendantView(this);
        }
        // A repeat call for the bound room does nothing. With chatRoomId 42, a relevanceId of 42
        // returns here, while 43 loads; an unbound chatRoomId of 0 always loads.
        if (chatRoomId != 0) {
            if (relevanceId == chatRoomId) {
                return;
            }
        }
        if (dataObserver != null) {
            dataObserver.cancel();
        }
        chatRoomId = relevanceId;
        this.chatroomName = chatroomName;
        RedPacketModel.getInstance().getRedPacketListV1(mold, chatRoomId, dataObserver);
    }

    @Override
    public void notifyAddRedPacketView() {
        setRedPacketPendantView();
    }

    public void notifyRedPacketOne() {
        // Updates only the visibility and the image for the head packet. The click listener,
        // countdown and text are left alone, and with nothing pending the view is not hidden.
        int count = RedPacketPendantManager.getInstance().getPendingCount();
        if (count > 0) {
            setVisibility(VISIBLE);
            RedPacketPushBean makePacket = RedPacketPendantManager.getInstance().peekPending();
            // The type defaults to 1 when the head packet or its red_package is missing. Only type
            // 2 selects the rocket images, and the "two" images are used when more than one packet
            // is pending.
            int type = 1;
            if (makePacket != null && makePacket.getRed_package() != null) {
                type = makePacket.getType();
            }
            if (count > 1) {
                if (type == 2) {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_rocket_two);
                } else {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_pendant_two);
                }
            } else {
                if (type == 2) {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_rocket_one);
                } else {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_pendant_one);
                }
            }
        }
    }

    @Override
    public void notifyOpenPendantView(RedPacketPushBean redPacketBean) {
        setRemoveRedPacketForPendantView(redPacketBean);
    }

    public void setRedPacketPendantView() {
        int count = RedPacketPendantManager.getInstance().getPendingCount();
        if (count > 0) {
            setVisibility(VISIBLE);
            // The click listener below captures makePack, so each refresh binds the tap to the
            // packet at the head at that moment.
            final RedPacketPushBean makePack = RedPacketPendantManager.getInstance().peekPending();
            int type = 1;
            ivRedPacketPendant.setOnClickListener(v -> {
                String redPackageId = makePack == null || makePack.getRed_package() == null ? "" : makePack.getRed_package().getRed_package_id();
                // Fast repeated taps are dropped so the dialog is not shown twice.
                if (!DoubleClickCheck.isFastDoubleClick())
                    RedPacketDialogFragment.newInstance(makePack, chatRoomId + "", ValueOf.toString(mold), redPackageId, chatroomName).show(fragmentManager, "redPacketDialogFragment");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // This must follow setOnClickListener, which makes the view clickable. Clicking is
            // enabled again only once the countdown has run out.
            ivRedPacketPendant.setClickable(false);
            if (makePack != null && makePack.getRed_package() != null) {
                type = makePack.getType();
                ivCloseRedPacketPendant.setVisibility(GONE);
                long millisUntilFinished = RedPacketPendantManager.getInstance().getRemainingMillis(makePack, 0);
                if (millisUntilFinished > 0) {
                    // A refresh for the same packet keeps its running timer instead of restarting
                    // the countdown. If there is no timer yet or the head packet differs by
                    // equals, a new timer replaces the old one.
                    if (mCountDownTimer == null || !makePack.equals(mCountDownTimer.getRedPacket())) {
                        destroyCountDownTimer();
                        mCountDownTimer = new RedPacketCountDownTimer(makePack, this, millisUntilFinished, countDownInterval);
                        mCountDownTimer.start();
                    }
                } else {
                    // With no time left the packet is openable at once and no timer starts.
                    tvRedPacketState.setText(mContext.getString(R.string.red_packet_state_1));
                    ivRedPacketPendant.setClickable(true);
                }
            }
            if (count > 1) {
                if (type == 2) {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_rocket_two);
                } else {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_pendant_two);
                }
            } else {
                if (type == 2) {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_rocket_one);
                } else {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_pendant_one);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    public void setRemoveRedPacketForPendantView(RedPacketPushBean redPacketBean) {
        // If another packet is pending, it takes over the pendant. Otherwise the opened packet
        // stays shown in its final state, with the close button visible again.
        if (RedPacketPendantManager.getInstance().peekPending() != null) {
            setRedPacketPendantView();
        } else {
            if (redPacketBean != null) {
                int type = redPacketBean.getType();
                if (type == 2) {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_rocket_one);
                } else {
                    ivRedPacketPendant.setImageResource(R.drawable.icon_red_packet_pendant_one);
                }
                ivCloseRedPacketPendant.setVisibility(VISIBLE);
                // red_package must be non-null here and in the click handler below, since neither
                // place checks it. Receive status 1 selects red_packet_state_2; any other value
                // selects red_packet_state_3.
                if (redPacketBean.getRed_package().getReceive_status() == 1) {
                    tvRedPacketState.setText(mContext.getString(R.string.red_packet_state_2));
                } else {
                    tvRedPacketState.setText(mContext.getString(R.string.red_packet_state_3));
                }
                // Replacing the listener also makes the pendant clickable. A tap now opens the
                // detail page for this packet, passing its type, instead of the dialog.
                ivRedPacketPendant.setOnClickListener(v -> {
                    if (redPacketBean != null) {
                        RedPacketNavigator.startRedPacketDetail(mContext, redPacketBean.getRed_package().getRed_package_id(), chatRoomId + "", ValueOf.toString(mold), type);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
    }
}
