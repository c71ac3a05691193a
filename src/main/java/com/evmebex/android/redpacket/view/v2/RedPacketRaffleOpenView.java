/*
 * Shows the result of opening a raffle red packet, choosing one of three panels from the status
 * RedPacketManager reports for the packet. init() inflates the layout and routes close, know and
 * detail taps to onClick. setResultData() fills the sender name and panel, and in the waiting case
 * starts an RxJava countdown that writes into mTvCountdown on the main thread. The subscription is
 * kept in disposable, so destroy() or a later setResultData() can cancel it. Call
 * setCloseListener() before a close or know tap, and setResultData() before a detail tap, since
 * onClick reads listener and beanWrapper.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.ReceiveRedPacketEntity;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.im.sdk.util.ServiceTimeManager;

import app.syvedor.callback.CloseListener;
import app.core.module.redpacket.manager.packet.RedPacketManager;
import app.redpacket.navigation.RedPacketNavigator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class RedPacketRaffleOpenView extends RelativeLayout implements View.OnClickListener {

    public ImageView mImgClose;
    public ConstraintLayout mConsWaiting;
    public ConstraintLayout mConsWin;
    public TextView mTvLose;
    public TextView mTvUsername;
    public TextView mTvRedPacketType;
    public TextView mTvDetail;
    public ImageView mImgKnow;
    public TextView mTvCountdown;
    public TextView mReward;
    public TextView mTvWin;

    /**
     * Set by setCloseListener(); onClick calls its onClose() for both the close image and the know
     * button.
     */
    public CloseListener listener;
    /**
     * Set by setResultData(); onClick reads the packet id from it to open the detail page.
     */
    public RedPacketBeanWrapper beanWrapper;
    /**
     * The minutes pattern adds no padding and the seconds pattern always pads to two digits, so 65
     * seconds shows as 1:05.
     */
    public DecimalFormat formatM;
    public DecimalFormat formatS;
    /**
     * The live countdown subscription, stored in onSubscribe; it is null before the first
     * countdown and after destroy().
     */
    public Disposable disposable;
    /**
     * Tick period in seconds. The tick count is diff + 1 whatever this value is, so each tick
     * lowers the shown time by one.
     */
    public long countDownInterval = 1;

    public RedPacketRaffleOpenView(Context context) {
        super(context);
        init();
    }

    public RedPacketRaffleOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPacketRaffleOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with this view as the parent, then caches the children; only the close image,
     * detail text and know view get click handling.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_red_packet_raffle_open, this);
        mImgClose =findViewById(R.id.img_close);
        mImgClose.setOnClickListener(this);
        mConsWaiting = findViewById(R.id.constraint_waiting);
        mConsWin = findViewById(R.id.constraint_win);
        mTvLose = findViewById(R.id.tv_lose);
        mTvUsername = findViewById(R.id.tv_username);
        mTvRedPacketType = findViewById(R.id.tv_red_packet_type);
        mTvDetail = findViewById(R.id.tv_detail);
        mTvDetail.setOnClickListener(this);
        mImgKnow = findViewById(R.id.tv_know);
        mImgKnow.setOnClickListener(this);
        mTvCountdown = findViewById(R.id.tv_countdown);
        mReward = findViewById(R.id.tv_dog_food);
        mTvWin = findViewById(R.id.tv_win);
    }

    /**
     * Stops a running countdown so no more ticks reach mTvCountdown; a second call does nothing
     * because disposable is then null.
     */
    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close || v.getId() == R.id.tv_know) {
            listener.onClose();
        } else if (v.getId() == R.id.tv_detail) {
            RedPacketNavigator.startRedPacketDetailV2(getContext(), beanWrapper.getRedPacketBean().getId());
        }
    }

    public void setCloseListener(CloseListener listener) {
        this.listener = listener;
    }

    /**
     * Getting status 2 or 3 picks a specific panel; every other value falls through to the win
     * panel.
     */
    public void setResultData(ReceiveRedPacketEntity entity, RedPacketBeanWrapper beanWrapper) {
        this.beanWrapper = beanWrapper;
        mTvUsername.setText(beanWrapper.getRedPacketBean().getSender_name());
        mTvRedPacketType.setText("送出的 抽奖红包");
        int status = RedPacketManager.getInstance().getStatus2(beanWrapper);
        if (status == 2) {
            //等待开奖
            mConsWaiting.setVisibility(VISIBLE);
            mConsWin.setVisibility(GONE);
            mTvLose.setVisibility(GONE);
            mTvDetail.setVisibility(GONE);
            // Remaining time is the packet's step1 time minus server time divided by 1000: step1
            // time 1000 and server time 940000 give a diff of 60. When diff is zero or negative no
            // timer starts, and the countdown text keeps its earlier value.
            long diff = beanWrapper.getRedPacketBean().getStep1_time() - ServiceTimeManager.getServiceTime() / 1000;
            if (diff > 0){
                formatM = new DecimalFormat("0");
                formatS = new DecimalFormat("00");
                // Cancels any earlier countdown first, so repeated calls never leave two timers
                // writing into the same TextView.
                if (disposable != null && !disposable.isDisposed()){
                    disposable.dispose();
                }
                // interval emits 0, 1, 2 and so on, and map turns each into remaining seconds.
                // take(diff + 1) stops at the tick that maps to zero, so a diff of 3 shows 3, 2,
                // 1, 0. observeOn runs onNext on the main thread, where views may be changed.
                Observable.interval(0, countDownInterval, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .take(diff + 1)
                        .map(aLong -> diff - aLong)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }
                            @Override
                            public void onNext(Long aLong) {
                                // Computes minutes within the hour and seconds within the minute:
                                // 125 gives 2 and 5, shown as 2:05. Whole hours are dropped, so
                                // 3725 also shows 2:05.
                                long m = aLong % (DateUtils.HOUR_IN_MILLIS / 1000) / (DateUtils.MINUTE_IN_MILLIS / 1000);
                                long s = aLong % (DateUtils.MINUTE_IN_MILLIS / 1000);
                                if (mTvCountdown != null) {
                                    mTvCountdown.setText(formatM.format(m) + ":" + formatS.format(s));
                                }
                            }
                            // Errors and completion are ignored. After the last tick the text
                            // stays at 0:00, and disposable still holds the finished subscription.
                            @Override
                            public void onError(Throwable e) {
                            }
                            @Override
                            public void onComplete() {
                            }
                        });
            }
        } else if(status == 3) {
            //未中奖
            mConsWaiting.setVisibility(GONE);
            mConsWin.setVisibility(GONE);
            mTvLose.setVisibility(VISIBLE);
            mTvDetail.setVisibility(VISIBLE);
        } else {
            //中奖
            mConsWaiting.setVisibility(GONE);
            mConsWin.setVisibility(VISIBLE);
            mTvLose.setVisibility(GONE);
            mTvDetail.setVisibility(VISIBLE);
            // Appending "" hands setText a String, so an int award is shown as text rather than
            // looked up as a resource id.
            mReward.setText(RedPacketManager.getInstance().getAward2(beanWrapper) + "");
        }
    }
}
