/*
 * Shows the floating pendant for the ordinary, luck and raffle red packets queued in
 * RedPacketManager, and drives its countdown labels. notifyRedPacketReceive reads the current
 * wrapper and its status, then branches by packet type. It either starts a step-one countdown
 * (raffleJoinCountDown, raffleCountDown or the inline luck timer) or goes to nextCountDown for the
 * step-two wait before the next round. Remaining times are worked out in seconds as a bean time
 * minus the server time divided by 1000, and the ticks run through RedPacketCountdownManager. The
 * open, over and lose callbacks from the manager re-enter these paths, and setFragmentManager must
 * be called before any dialog is shown or dismissed.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.android.redpacket.fragment.v2.RedPacketLuckFragment;
import com.evmebex.android.redpacket.fragment.v2.RedPacketRaffleFragment;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.image.ImageManager;
import app.syvedor.callback.CountDownCallback;
import app.syvedor.callback.RedPacketLoseListener;
import app.syvedor.callback.RedPacketOpenListener;
import app.syvedor.callback.SizeChangeListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.redpacket.navigation.RedPacketCountdownManager;

import java.text.DecimalFormat;

public class Pendant4RedPacketView extends RelativeLayout implements RedPacketOpenListener, RedPacketLoseListener {

    /**
     * Used to show and look up the raffle and luck dialogs; it is null until setFragmentManager is
     * called, and dismissFragment uses it without a null check.
     */
    public FragmentManager fragmentManager;

    public ImageView mImgRedPacket;
    public TextView mTvNumber, mTvDescriptionTwo, mTvDescriptionOne;
    public CircleImageView mImgHeadView;

    /**
     * Status code from RedPacketManager.getStatus2 for the current wrapper; 1 and 2 pick the
     * step-one branches, while 3 and 4 send the luck path to nextCountDown.
     */
    public int status;
    public int packetType;//红包类型(1:普通红包,2:手气红包,3:抽奖红包)

    /**
     * formatM leaves minutes unpadded and formatS pads seconds to two digits, so 125 remaining
     * seconds show as 2:05.
     */
    public DecimalFormat formatM;
    public DecimalFormat formatS;

    /**
     * Tick interval handed to RedPacketCountdownManager together with remaining values that are in
     * seconds, not milliseconds.
     */
    public long countDownInterval = 1;

    public Pendant4RedPacketView(Context context) {
        super(context);
        init();
    }

    public Pendant4RedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Pendant4RedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the pendant layout into this view and registers the view with the RedPacketManager
     * singleton as both lose and open listener, so every constructor ends up wired to the manager.
     */
    private void init() {
        RedPacketManager.getInstance().setLoseListener(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pendant_red_packet, this);
        mImgRedPacket = view.findViewById(R.id.img_red_packet);
        mTvNumber = view.findViewById(R.id.tv_red_packet_number);
        mTvDescriptionTwo = view.findViewById(R.id.tv_description_two);
        mTvDescriptionOne = view.findViewById(R.id.tv_description_one);
        mImgHeadView = view.findViewById(R.id.pedant_head);
        formatM = new DecimalFormat("0");
        formatS = new DecimalFormat("00");
        RedPacketManager.getInstance().setOpenListener(this);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void notifyRedPacketReceive() {
        // Rebuilds the pendant from the head of the queue; when the queue is empty, the size
        // listener is asked to react instead, and this is also how notifyRedPacketOver ends the
        // last round.
        int count = RedPacketManager.getInstance().getWrapperCount();
        LogUtils.e("devtag 新一轮开始，红包队列中剩余数量 : " + count);
        if (count > 0) {
            RedPacketBeanWrapper wrapper = RedPacketManager.getInstance().getCurrentWrapper();
            // The number badge appears only when the manager's count is above one: a count of 3
            // shows "3", and a count of 1 hides the badge.
            if (RedPacketManager.getInstance().getCount() > 1) {
                mTvNumber.setVisibility(VISIBLE);
                mTvNumber.setText("" + RedPacketManager.getInstance().getCount());
            } else {
                mTvNumber.setVisibility(GONE);
            }
            if (mImgHeadView != null && wrapper != null && wrapper.getRedPacketBean() != null) {
                mImgHeadView.setVisibility(VISIBLE);
                ImageManager.loadUrl(SourceWrapper.get(wrapper.getRedPacketBean().getSender_avatar()))
                        .load(mImgHeadView);
            }

            if (wrapper != null && wrapper.getRedPacketBean() != null) {
                packetType = wrapper.getRedPacketBean().getType();
                // Type and status are kept in fields so that setLuckPacketState can choose its
                // label after the timer ends.
                status = RedPacketManager.getInstance().getStatus2(wrapper);
                // Type 3 is the raffle packet: status 1 runs the join countdown, status 2 runs the
                // draw countdown, and any other value goes straight to the next-round wait.
                if (packetType == 3) {
                    mImgRedPacket.setImageResource(R.drawable.red_packet_raffle);
                    if (status == 1) {
                        mTvDescriptionTwo.setText("立刻参与");
                        mTvDescriptionOne.setText("抽奖红包");
                        raffleJoinCountDown(wrapper);
                    } else if (status == 2) {
                        raffleCountDown(wrapper);
                    } else {
                        nextCountDown(wrapper);
                    }
                    // The dialog is built from the wrapper that is current at click time, not the
                    // one captured here, so a queue that has moved on still opens its head packet.
                    mImgRedPacket.setOnClickListener(v -> {
                        if (!DoubleClickCheck.isFastDoubleClick()) {
                            RedPacketRaffleFragment fragment = RedPacketRaffleFragment.createWithBean(RedPacketManager.getInstance().getCurrentWrapper());
                            fragment.show(fragmentManager, fragment.getFragmentTag());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    mImgRedPacket.setImageResource(R.drawable.red_packet_luck);
                    if (status == 1) {
                        // This value is in seconds despite its name: step1_time minus the server
                        // milliseconds divided by 1000, so 1000 minus 875 gives 125.
                        long millisUntilFinished =
                                wrapper.getRedPacketBean().getStep1_time() - ServiceTimeManager.getServiceTime() / 1000L;
                        if (millisUntilFinished > 0) {
                            if (mTvDescriptionTwo != null) {
                                if (packetType == 2) {
                                    mTvDescriptionTwo.setText("拼手气");
                                } else {
                                    mTvDescriptionTwo.setText("普通");
                                }
                            }
                            // Counts down to step one; when it ends, setLuckPacketState switches
                            // to the join label and starts the step-two countdown.
                            RedPacketCountdownManager.getInstance().startTickerOne(
                                    countDownInterval,
                                    millisUntilFinished,
                                    new CountDownCallback() {
                                        @Override
                                        public void finish() {
                                            setLuckPacketState();
                                        }

                                        @Override
                                        public void onTick(long millis) {
                                            if (mTvDescriptionOne != null) {
                                                long minTemp = millis / 60L;
                                                long secondTemp = millis % 60L;
                                                mTvDescriptionOne.setText(
                                                        formatM.format(minTemp) + ":" + formatS.format(
                                                                secondTemp) + "后可领取");
                                            }
                                        }
                                    }
                            );
                        } else {
                            // Step one has already passed, so the claimable state is shown at
                            // once.
                            setLuckPacketState();
                        }
                    } else if (status == 3 || status == 4) {
                        nextCountDown(wrapper);
                    } else {
                        // On a non-raffle packet, any status other than 1, 3 or 4 starts no timer
                        // and only shows a toast with the value.
                        ToastUtil.showToast("红包状态异常 status : " + status);
                    }
                    // Unlike the raffle listener, this keeps the wrapper from this call and
                    // recomputes the remaining time at each tap, so a tap before step one ends
                    // only shows a toast.
                    mImgRedPacket.setOnClickListener(v -> {
                        if (!DoubleClickCheck.isFastDoubleClick()) {
                            long millisUntilFinished =
                                    wrapper.getRedPacketBean().getStep1_time() - ServiceTimeManager.getServiceTime() / 1000L;

                            if (millisUntilFinished > 0) {
                                ToastUtil.showToast("倒计时结束后才可领取");
                            } else {
                                RedPacketLuckFragment fragment = RedPacketLuckFragment.newInstance();
                                fragment.show(fragmentManager, fragment.getFragmentTag());
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        } else {
            SizeChangeListener sizeChangeListener = RedPacketManager.getInstance().getSizeListener();
            if (sizeChangeListener != null) {
                sizeChangeListener.redPacketSizeChange();
            }
        }
    }

    /**
     * Handles the wait until step2_time after a packet is done. With more than one wrapper queued,
     * it shows the next-round label and ticks the seconds left. It then closes the current packet
     * when the timer finishes, or at once if the time has already passed. With only one wrapper
     * left, it notifies the size listener and starts a countdown with no callback, so nothing is
     * closed from this method.
     */
    private void nextCountDown(RedPacketBeanWrapper wrapper) {
        if (wrapper == null) return;
        // The sender avatar stays hidden for the whole waiting phase.
        if (mImgHeadView != null) {
            mImgHeadView.setVisibility(GONE);
        }
        if (RedPacketManager.getInstance().getWrapperCount() > 1) {
            long millisUntilFinished = wrapper.getRedPacketBean().getStep2_time() -
                    ServiceTimeManager.getServiceTime() / 1000L;
            if (millisUntilFinished > 0) {
                if (mTvDescriptionOne != null) {
                    mTvDescriptionOne.setText("下一轮红包");
                }
                RedPacketCountdownManager.getInstance().startTickerOne(
                        countDownInterval,
                        millisUntilFinished,
                        new CountDownCallback() {
                            @Override
                            public void finish() {
                                RedPacketManager.getInstance().closeCurrentPacket();
                            }

                            @Override
                            public void onTick(long millis) {
                                if (mTvDescriptionTwo != null) {
                                    // Shows raw seconds with no minute split, so 42 gives
                                    // "42秒后开启".
                                    mTvDescriptionTwo.setText(millis + "秒后开启");
                                }
                            }
                        }
                );
            } else {
                RedPacketManager.getInstance().closeCurrentPacket();
            }
        } else {
            SizeChangeListener sizeChangeListener = RedPacketManager.getInstance().getSizeListener();
            if (sizeChangeListener != null) {
                sizeChangeListener.redPacketSizeChange();
            }
            long millisUntilFinished = wrapper.getRedPacketBean().getStep2_time() -
                    ServiceTimeManager.getServiceTime() / 1000L;
            if (millisUntilFinished > 0) {
                RedPacketCountdownManager.getInstance().startRedPacketCountdown(
                        countDownInterval,
                        millisUntilFinished
                );
            }
        }
    }


    /**
     * Switches a luck or ordinary pendant to its claimable labels. packetType 2 and 1 set the
     * first label, and any other type leaves it unchanged. The step-two countdown then starts.
     */
    private void setLuckPacketState() {
        if (mTvDescriptionTwo != null) {
            mTvDescriptionTwo.setText("立刻参与");
        }
        if (mTvDescriptionOne != null) {
            if (packetType == 2) {
                mTvDescriptionOne.setText("拼手气");
            } else if (packetType == 1) {
                mTvDescriptionOne.setText("普通红包");
            }
        }
        endTimeCountDown();
    }

    /**
     * 步骤二倒计时
     */
    private void endTimeCountDown() {
        // Reads the manager's current wrapper instead of taking one as an argument, so it follows
        // whatever is at the head of the queue when step one ends.
        RedPacketBeanWrapper wrapper = RedPacketManager.getInstance().getCurrentWrapper();
        if (wrapper != null) {
            long millisUntilFinished = wrapper.getRedPacketBean().getStep2_time() - ServiceTimeManager.getServiceTime() / 1000L;
            if (millisUntilFinished > 0) {
                RedPacketCountdownManager.getInstance().startRedPacketCountdown(
                        countDownInterval,
                        millisUntilFinished
                );
            } else {
                // Step two has already passed, so the packet is closed right away.
                RedPacketManager.getInstance().closeCurrentPacket();
            }
        }
    }

    /**
     * 倒计时
     */
    private void raffleJoinCountDown(RedPacketBeanWrapper wrapper) {
        if (wrapper == null) return;
        long millisUntilFinished = wrapper.getRedPacketBean().getStep1_time() -
                ServiceTimeManager.getServiceTime() / 1000L;
        if (millisUntilFinished > 0) {
            // Uses the second ticker with an empty onTick, so the labels set by the caller stay
            // fixed while it runs.
            RedPacketCountdownManager.getInstance().startTickerTwo(
                    countDownInterval,
                    millisUntilFinished, new CountDownCallback() {
                        @Override
                        public void finish() {
                            RedPacketBeanWrapper currentWrapper = RedPacketManager.getInstance()
                                    .getCurrentWrapper();
                            if (currentWrapper != null && currentWrapper.getRedPacketBean() != null) {
                                // Marks the current wrapper's bean as status 3 before moving on,
                                // while nextCountDown still receives the wrapper captured when the
                                // countdown started.
                                currentWrapper.getRedPacketBean().setStatus(3);
                            }
                            nextCountDown(wrapper);
                        }

                        @Override
                        public void onTick(long millis) {

                        }
                    }
            );
        } else {
            // The join window is already over, so the next-round wait begins directly.
            nextCountDown(wrapper);
        }
    }

    /**
     * Counts down from now to step one and shows m:ss followed by a suffix, then hands over to
     * nextCountDown. If step one has already passed, no timer is started and the labels are left
     * as they were.
     */
    private void raffleCountDown(RedPacketBeanWrapper wrapper) {
        if (wrapper == null) return;
        long millisUntilFinished = wrapper.getRedPacketBean().getStep1_time() - ServiceTimeManager.getServiceTime() / 1000L;
        if (millisUntilFinished > 0) {
            if (mTvDescriptionOne != null) {
                mTvDescriptionOne.setText("抽奖红包");
            }
            RedPacketCountdownManager.getInstance().startTickerOne(
                    countDownInterval,
                    millisUntilFinished,
                    new CountDownCallback() {
                        @Override
                        public void finish() {
                            nextCountDown(wrapper);
                        }

                        @Override
                        public void onTick(long millis) {
                            if (mTvDescriptionTwo != null) {
                                long minTemp = millis / 60L;
                                long secondTemp = millis % 60L;
                                mTvDescriptionTwo.setText(
                                        formatM.format(minTemp) + ":" + formatS.format(secondTemp) + "后抽奖");
                            }
                        }
                    }
            );
        }
    }

    /**
     * Clears the cached type, cancels every countdown in RedPacketCountdownManager and resets
     * RedPacketManager.
     */
    public void destroy() {
        packetType = 0;
        RedPacketCountdownManager.getInstance().cancelAll();
        RedPacketManager.getInstance().reset();
    }

    /**
     * Looks up each dialog using its class name as the tag and dismisses it only while it is
     * showing; dismissing with state loss allowed lets this run after the activity state is saved.
     */
    private void dismissFragment() {
        RedPacketRaffleFragment raffleFragment = (RedPacketRaffleFragment) fragmentManager.findFragmentByTag(RedPacketRaffleFragment.class.getName());
        if (raffleFragment != null && raffleFragment.isShowing()) {
            raffleFragment.dismissAllowingStateLoss();
        }
        RedPacketLuckFragment luckFragment = (RedPacketLuckFragment) fragmentManager.findFragmentByTag(RedPacketLuckFragment.class.getName());
        if (luckFragment != null && luckFragment.isShowing()) {
            luckFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Called when a packet is opened: raffle packets go to the draw countdown, and all other types
     * go to the next-round wait.
     */
    @Override
    public void notifyRedPacketOpen(RedPacketBeanWrapper wrapper) {
        if (wrapper.getRedPacketBean().getType() == 3) {
            raffleCountDown(wrapper);
        } else {
            nextCountDown(wrapper);
        }
    }

    @Override
    public void notifyRedPacketOver(RedPacketBeanWrapper wrapper) {
        // Dialogs are closed first so that the rebuild from the queue does not leave an outdated
        // dialog on screen.
        dismissFragment();
        notifyRedPacketReceive();
    }

    @Override
    public void onRedPacketLose(String content) {
        // Closes dialogs, stops all countdowns, then shows the message that was passed in.
        dismissFragment();
        RedPacketCountdownManager.getInstance().cancelAll();
        ToastUtil.showToast(content);
    }
}
