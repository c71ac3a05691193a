/*
 * A waiting screen for a customer whose paid order has not been taken yet: it shows the game, the
 * push count, both avatars with ripple and heartbeat animations, and a mm:ss clock of the time
 * since payment. Views are first filled from the WaitTakeOrderBean argument and the local
 * RankGamesDao, then overwritten when the presenter delivers a PlayMasterInfoEntity. The clock
 * stops at sixty minutes and posts a PlayRefreshEvent. Several paths end the wait the same way: an
 * empty info result, error code 102, or certain EventBus messages. Confirming the cancel dialog
 * asks the presenter to load the info for orderId.
 */
package com.evmebex.android.replay.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.events.replay.EventPlayPushCmd;
import com.evmebex.android.events.replay.InstantDataSyncEvent;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.replay.bean.WaitTakeOrderBean;
import com.evmebex.android.replay.entity.PlayMasterInfoEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.view.RippleView;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;

import app.cache.MmkvHelper;
import app.homepage.godfall.contract.PlayMasterInfoPresenter;
import app.homepage.godfall.contract.PlayMasterInfoView;
import app.play.presenter.GodMeetingPresenter;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.core.events.play.PlayRefreshEvent;
import app.config.UserSession;
import app.cache2.RankGamesDao;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerWaitFragment extends BaseMvpFragment<PlayMasterInfoView, PlayMasterInfoPresenter> implements PlayMasterInfoView {

    public final static String TAG = CustomerWaitFragment.class.getSimpleName();
    public TextView stateText, numText, nameText, timeText, typeText;
    public CircleImageView accountPhoto, masterAvatar;
    public CommonDialog dialog;
    private int dialogOrderType;
    public CountDownTimer countDownTimer;
    public RippleView rippleView;
    public Animation heartbeatAnimation;
    /**
     * Stays 0 until showPlayMasterInfoDetail sets it, so until then the cancel dialog uses the
     * second set of strings.
     */
    public int orderType = 0;
    /**
     * Wall-clock millis when the elapsed offset was captured. Zero means it has not been set yet,
     * so a recreated view keeps the clock running instead of restarting it.
     */
    public long startTime;
    /**
     * Milliseconds that had already passed since payment when startTime was taken.
     */
    public int timeOffset;

    /**
     * Only the bean is stored in the arguments, so onCreate finds no "order_id" entry and orderId
     * comes from the bean in bindViews.
     */
    public static CustomerWaitFragment newInstance(WaitTakeOrderBean bean) {
        CustomerWaitFragment fragment = new CustomerWaitFragment();
        Bundle args = new Bundle();
        args.putParcelable("wait_take_order_bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public boolean isAlived() {
        // Lets the presenter skip callbacks once the fragment is no longer attached to an
        // activity.
        return isAdded();
    }

    @Override
    public void showPlayMasterInfoDetail(PlayMasterInfoEntity entity) {
        // A null entity is ignored, so the values bindViews set from the bean and the DAO stay on
        // screen.
        if (entity != null) {
            orderType = entity.getType();
            nameText.setText(entity.getOrder_name());
            typeText.setText(entity.getOrder_desc());
            orderId = takeOrderBean.getOrder_id();
            if (rippleView != null) rippleView.setUserPhoto(entity.getGod_head_images());
            numText.setText(ResUtil.getString(R.string.stringId1000115,entity.getPush_number()));
            // highlight the push count inside the formatted text
            SpannableStringBuilder spannableString = new SpannableStringBuilder(numText.getText().toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtil.getColor(R.color.black));
            // The span starts at a fixed index 7, so the formatted string must put the push number
            // there. For push number "12" it colours characters 7 to 9.
            spannableString.setSpan(foregroundColorSpan,7,7 + entity.getPush_number().length(),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
            numText.setText(spannableString);
            ImageRequestBuilder builder = ImageManager.loadUrl(entity.getGame_icon()).getStyleBuilder();
            builder.asCircle();
            builder.setBorderColor(R.drawable.customer_play_loding_default);
            builder.build().load3(masterAvatar);
        }
    }

    @Override
    public void onPlayMasterInfoEmpty() {
        // Asks listeners to refresh, opens the replay page for the current orderId if the module
        // exists, and clears the stored "isEntertainment" flag. showPlayMasterInfoError repeats
        // the same steps for code 102.
        EventBus.getDefault().post(new PlayRefreshEvent(0));
        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
        if (null != replayModule) {
            replayModule.openReplayUrl(getContext(), orderId);
        }
        MmkvHelper.saveBoolean("isEntertainment", false);
    }

    @Override
    public void showPlayMasterInfoError(int ret_code, String ret_msg) {
        // Any other error code is ignored and the screen stays as it is.
        if (102 == ret_code) {
            EventBus.getDefault().post(new PlayRefreshEvent(0));
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            if (null != replayModule) {
                replayModule.openReplayUrl(getContext(), orderId);
            }
            MmkvHelper.saveBoolean("isEntertainment", false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has bound the views, so the info callback finds them non-null.
        presenter.reloadPlayMasterInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        takeOrderBean = getArguments().getParcelable("wait_take_order_bean");
        // getString returns null when the key is absent. bindViews replaces this value whenever a
        // bean is present.
        orderId = getArguments().getString("order_id");
    }

    @Override
    public PlayMasterInfoPresenter createPresenter() {
        return new GodMeetingPresenter();
    }

    public WaitTakeOrderBean takeOrderBean;

    public String orderId;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_customer_wait2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void onDestroyView() {
        if (rippleView != null) {
            rippleView.destroy();
            // Nulling it makes the later null checks in showPlayMasterInfoDetail and
            // onHiddenChanged skip the destroyed view.
            rippleView = null;
        }
        // Cancels the ticking timer, so onTick no longer writes to a view that is being torn down.
        stopCountDown();
        super.onDestroyView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (heartbeatAnimation != null) {
                // The animation is also dropped here, so when the fragment is shown again the
                // start call below finds null.
                heartbeatAnimation.reset();
                heartbeatAnimation = null;
            }
        } else {
            if (heartbeatAnimation != null) heartbeatAnimation.start();
        }
        if (rippleView != null) rippleView.onHiddenChanged(hidden);
    }

    public final String formatTime(long time) {

        Date date = new Date(time);

        // Only minutes and seconds are printed, so a full hour of 3,600,000 ms would show as
        // "00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        // the value is a duration, so it must not be shifted by the local zone offset
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));


        return formatter.format(date);
    }

    public final void bindViews(View view) {
        rippleView = view.findViewById(R.id.RippleView);
        stateText = view.findViewById(R.id.tv_order_state);
        typeText = view.findViewById(R.id.tv_type);
        nameText = view.findViewById(R.id.mTvName);
        timeText = view.findViewById(R.id.mTv_Time);
        numText = view.findViewById(R.id.mTv_Num);
        accountPhoto = view.findViewById(R.id.mAccountPhoto);
        masterAvatar = view.findViewById(R.id.master_avatar);
        // The ripple starts as soon as the views are bound and is stopped only in onDestroyView.
        rippleView.startRippleAnimation();
        rippleView.setAnimationProgressListener(new RippleView.AnimationProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
            }
        });
        // Without a bean, the game fields stay empty until the presenter's info arrives.
        if (takeOrderBean != null) {
            RankGamesEntity game = RankGamesDao.getInstance().findByGameId(takeOrderBean.getGame_id());
            if (null != game) {
                nameText.setText(game.getGame_name());
                typeText.setText(game.getUnit());
            }
            orderId = takeOrderBean.getOrder_id();
            numText.setText(ResUtil.getString(R.string.stringId1000115,takeOrderBean.getPush_number()));
            if (null != game) {
                ImageRequestBuilder builder = ImageManager.loadUrl(game.getGame_icon()).getStyleBuilder();
                builder.asCircle();
                builder.setBorderColor(R.drawable.customer_play_loding_default);
                builder.build().load3(masterAvatar);
            }
        }
        // The customer's own photo is loaded from the session user id together with its update
        // time.
        ImageManager.loadUrlWithTimestamp(UserSession.getHxUserId(), UserSession.getUpdateTime()).getStyleBuilder().build().load3(accountPhoto);
        stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        // setElapsedSeconds must run before startCountDown, because onTick reads startTime and
        // timeOffset.
        if (takeOrderBean != null && startTime == 0) setElapsedSeconds(takeOrderBean.getSeconds_after_payment());
        heartbeatAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_the_heartbeatsmall);
        accountPhoto.startAnimation(heartbeatAnimation);
        startCountDown();
    }

    public void setElapsedSeconds(int seconds) {
        // Example: with 125 seconds since payment, the clock shows "02:05" now and "02:15" ten
        // seconds later.
        startTime = System.currentTimeMillis();
        timeOffset = seconds * 1000;
        timeText.setText(formatTime(timeOffset));
    }

    public void showCancelDialog() {
        String content = "";
        String cancel = "";
        String ok = "";
        if (orderType == 1) {
            content = getResources().getString(R.string.stringId1000119);
            cancel = getResources().getString(R.string.stringId1000120);
            ok = getResources().getString(R.string.stringResId1647);
        } else {
            content = getResources().getString(R.string.stringResId1835);
            cancel = getResources().getString(R.string.Res0160);
            ok = getResources().getString(R.string.Res0173);
        }
        String title = getResources().getString(R.string.stringId1000117);
        // The dialog is built on the first call and again whenever orderType has changed since.
        // Its text reflects orderType at that moment, and later calls reuse it.
        if (dialog == null || dialogOrderType != orderType) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
            builder.setDarkTheme(true);
            builder.setTitle(title);
            builder.setContent(content);
            builder.setNegativeButton(cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The request needs a non-empty orderId. The second argument is always passed
                    // as an empty string.
                    if (!StringUtils.isEmptyOrNullStr(orderId) && presenter != null) {
                        presenter.loadPlayMasterInfo(orderId, "");
                    }
                }
            });
            builder.setCancelable(true);
            builder.setAutoDismiss(true);
            dialog = builder.build();
            dialogOrderType = orderType;
        }
        dialog.show();
    }

    // ticks every second for at most one hour, showing the time elapsed since payment
    public final void startCountDown() {
        if (countDownTimer == null) {
            // The timer's own one-hour length is a backstop. onTick usually reaches the limit
            // first, because timeOffset adds the time already elapsed before the screen opened.
            countDownTimer = new CountDownTimer(60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed time is measured against the clock, not by counting ticks, so
                    // delayed ticks cannot make the display drift.
                    long showTime = System.currentTimeMillis() - startTime + timeOffset;
                    if (showTime < 60 * 60 * 1000) {
                        timeText.setText(formatTime(showTime));
                    } else {
                        // Written as a literal, because formatTime would wrap a full hour to
                        // "00:00".
                        timeText.setText("60:00");
                        stopCountDown();
                        EventBus.getDefault().post(new PlayRefreshEvent(0));
                    }
                }

                @Override
                public void onFinish() {
                    // Runs only if the timer itself runs its full hour before the elapsed time
                    // reaches sixty minutes.
                    stopCountDown();
                    EventBus.getDefault().post(new PlayRefreshEvent(0));
                }
            };
        }
        // start() on an existing timer restarts its full hour, because stopCountDown only cancels
        // the timer and keeps the instance.
        countDownTimer.start();
    }

    public final void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe
    public void onEvent(EventPlayPushCmd msg) {
        // These three push types only trigger a refresh. Other values are ignored.
        switch (msg.ST) {
            case "6003":
            case "6012":
            case "6015":
                EventBus.getDefault().post(new PlayRefreshEvent(0));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(InstantDataSyncEvent event) {
        // Only type 6027 with status 1 reloads the info. The detail or error callbacks then update
        // the screen.
        switch (event.what) {
            case 6027:
                if (event.status == 1) {
                    presenter.reloadPlayMasterInfo();
                }
                break;
        }
    }
}
