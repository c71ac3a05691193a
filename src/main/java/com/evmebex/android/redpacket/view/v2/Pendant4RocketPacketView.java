/*
 * Shows the floating rocket red packet pendant for RedPacketManager's push queue, with a countdown
 * until the first pushed packet can be opened. updateRocketPendant reads the first push and sets
 * the image and the tap action. It then either starts a RedPacketCountDownTimer, which reports
 * back through onTick and finish, or marks the packet as openable at once. The manager's receive,
 * open and single-packet callbacks re-enter this view. setFragmentManager must supply the fragment
 * manager and chat room values before a packet is tapped or a timer ends.
 */
package com.evmebex.android.redpacket.view.v2;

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
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.RedPacketPushBean;
import com.evmebex.android.redpacket.fragment.v2.RedPacketRocketFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.syvedor.callback.RocketPacketListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.redpacket.navigation.RedPacketNavigator;
import app.redpacket.countdown.CountdownListener;
import app.redpacket.countdown.RedPacketCountDownTimer;

import java.text.DecimalFormat;

public class Pendant4RocketPacketView extends RelativeLayout implements CountdownListener, RocketPacketListener {
    /**
     * Timer interval in milliseconds; onTick divides the remaining time by 1000.
     */
    public long countDownInterval = 1000L;

    public Context mContext;
    public ImageView mImgRedPacket, mImgPendantClose;
    public TextView mTvPacketState;
    /**
     * Only one timer is kept; destroyCountDownTimer detaches and drops it before a new one is
     * created.
     */
    public RedPacketCountDownTimer mCountDownTimer;

    public FragmentManager fragmentManager;

    /**
     * The chat room id, mold and name are passed on to the rocket dialog and to the detail screen.
     */
    public long chatRoomId;
    public int mold;
    public String chatRoomName;

    public Pendant4RocketPacketView(Context context) {
        super(context);
        init(context);
    }

    public Pendant4RocketPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Pendant4RocketPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.view_pendant_rocket_packet, this);
        mImgRedPacket = this.findViewById(R.id.img_red_packet);
        mImgPendantClose = this.findViewById(R.id.img_pendant_close);
        mTvPacketState = this.findViewById(R.id.tv_state);
        // A tap on close only notifies the size listener; this view does not hide itself here.
        mImgPendantClose.setOnClickListener(v -> {
            RedPacketManager.getInstance().getSizeListener().redPacketSizeChange();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        RedPacketManager.getInstance().setPendantListener(this);
    }


    public void setFragmentManager(FragmentManager fragmentManager, long chatRoomId, int mold, String chatRoomName) {
        this.fragmentManager = fragmentManager;
        this.chatRoomName = chatRoomName;
        this.chatRoomId = chatRoomId;
        this.mold = mold;
    }

    public void updateRocketPendant() {
        // When the push queue is empty, the size listener is notified instead of updating the
        // pendant.
        int count = RedPacketManager.getInstance().getPushCount();
        if (count > 0) {
            RedPacketPushBean redPacketPushBean = RedPacketManager.getInstance().getFirstPush();

            // The listener captures the push read above and resolves the packet id at tap time,
            // falling back to an empty string.
            mImgRedPacket.setOnClickListener(v -> {
                String packetId = "";
                if (redPacketPushBean != null && redPacketPushBean.getRed_package() != null)
                    packetId = redPacketPushBean.getRed_package().getRed_package_id();
                if (!DoubleClickCheck.isFastDoubleClick()) {
                    RedPacketRocketFragment fragment = RedPacketRocketFragment.newInstance(redPacketPushBean, "" + chatRoomId, ValueOf.toString(mold), packetId, chatRoomName);
                    fragment.show(fragmentManager, fragment.getFragmentTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            if (count != 0) {
                if (count > 1) {
                    // More than one queued push shows the stacked rocket image.
                    mImgRedPacket.setImageResource(R.drawable.multiple_red_packet_rocket);
                } else {
                    mImgRedPacket.setImageResource(R.drawable.red_packet_rocket);
                }
            }

            // This must follow setOnClickListener, which makes an Android view clickable. The
            // image stays unclickable until the packet becomes openable, and stays that way if the
            // push or its packet is null below.
            mImgRedPacket.setClickable(false);

            if (redPacketPushBean == null || redPacketPushBean.getRed_package() == null) {
                return;
            }
            mImgPendantClose.setVisibility(View.GONE);
            // Remaining milliseconds from the manager; a value above zero means the packet cannot
            // be opened yet.
            long millisUntilFinished = RedPacketManager.getInstance().getRemainingMillis(redPacketPushBean, 0);
            if (millisUntilFinished > 0) {//未开红包
                if (mCountDownTimer != null) {
                    RedPacketPushBean temp = mCountDownTimer.getRedPacket();
                    // If the same push is already being timed, its running timer is kept, so
                    // repeated updates do not restart the count.
                    if (redPacketPushBean.equals(temp)) return;
                }
                destroyCountDownTimer();
                mCountDownTimer = new RedPacketCountDownTimer(redPacketPushBean, this, millisUntilFinished, countDownInterval);
                mCountDownTimer.start();
            } else {
                // The time has already passed, so the openable text is shown and taps are enabled.
                mTvPacketState.setText(mContext.getString(R.string.red_packet_state_1));
                mImgRedPacket.setClickable(true);
            }

        } else {
            RedPacketManager.getInstance().getSizeListener().redPacketSizeChange();
        }
    }


    /**
     * Detaching stops the timer from calling back into this view; the reference is then cleared so
     * that updateRocketPendant creates a fresh timer.
     */
    public void destroyCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.detachListener();
            mCountDownTimer = null;
        }
    }

    public void destroy() {
        mold = 0;
        chatRoomName = null;
        chatRoomId = 0;
        chatRoomName = null;
        destroyCountDownTimer();
    }

    @Override
    public void notifyRocketPacketReceive() {
        updateRocketPendant();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTvPacketState != null) {
            // Hours are dropped from the display: 3,725,000 ms is 3725 s, so m is 125 / 60 = 2 and
            // s is 5, which shows "02:05".
            long mTimes = millisUntilFinished / 1000L;
            long m = mTimes % 3600L / 60L;
            long s = mTimes % 60L;
            String aim = new DecimalFormat("00").format(m);
            String dim = new DecimalFormat("00").format(s);
            mTvPacketState.setText(aim + ":" + dim);
        }
    }

    @Override
    public void finish(RedPacketPushBean redPacket) {
        // A null packet leaves the label and the click state unchanged.
        if (mTvPacketState != null && redPacket != null) {
            mTvPacketState.setText(ResUtil.getString(R.string.red_packet_state_1));
            mImgRedPacket.setClickable(true);

            String packetId = "";
            if (redPacket != null && redPacket.getRed_package() != null)
                packetId = redPacket.getRed_package().getRed_package_id();
            // The dialog opens by itself only when the activity is not finishing, a fragment
            // manager is set and getFromWhere() returns 2. The context must be an Activity for
            // this cast.
            if (!((Activity) getContext()).isFinishing() && fragmentManager != null)
                if (redPacket.getFromWhere() == 2) {
                    RedPacketRocketFragment fragment = RedPacketRocketFragment.newInstance(redPacket, "" + chatRoomId, ValueOf.toString(mold), packetId, chatRoomName);
                    fragment.show(fragmentManager, fragment.getFragmentTag());
                }
        }
    }


    @Override
    public void notifyRocketPacketOpen(RedPacketPushBean redPacket) {
        // While a push is still queued, the pendant is refreshed from it; only an empty queue
        // shows the opened result for this packet.
        if (RedPacketManager.getInstance().getFirstPush() != null) {
            updateRocketPendant();
        } else if (redPacket != null) {
            mImgPendantClose.setVisibility(View.VISIBLE);

            // Receive status 1 shows state text 2 and any other value shows state text 3. After
            // that, a tap opens the packet detail screen instead of the dialog.
            if (redPacket.getRed_package().getReceive_status() == 1) {
                mTvPacketState.setText(mContext.getString(R.string.red_packet_state_2));
            } else {
                mTvPacketState.setText(mContext.getString(R.string.red_packet_state_3));
            }
            mImgRedPacket.setOnClickListener(v -> {
                if (redPacket != null) {
                    RedPacketNavigator.startRedPacketDetail(mContext, redPacket.getRed_package().getRed_package_id(), "" + chatRoomId, ValueOf.toString(mold), 2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void notifyRocketPacketOne() {
        // Shows the view when at least one push is queued and picks the single or stacked image; a
        // count of zero keeps the current visibility but still sets the single image.
        int count = RedPacketManager.getInstance().getPushCount();
        if (count > 0) {
            setVisibility(VISIBLE);
        }
        if (count > 1) {
            mImgRedPacket.setImageResource(R.drawable.multiple_red_packet_rocket);
        } else {
            mImgRedPacket.setImageResource(R.drawable.red_packet_rocket);
        }

    }
}
