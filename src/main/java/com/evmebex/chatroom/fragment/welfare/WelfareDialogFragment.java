/*
 * Shows one welfare task as a centered dialog with its title, button label, award grid and an
 * hh:mm:ss countdown to the task's end time, using the server clock. The task arrives as a
 * Parcelable argument from newInstance and is read back in onViewCreated, which fills the views
 * and starts the countdown. The button acts on the task type: it opens a scheme target, fetches
 * hot rooms or opens the gift dialog, while the minimize icon hands the remaining time to the
 * floating gift. Closing the dialog coordinates with the shared WelfareTaskQueue and
 * GiftFloatManager singletons, and a broadcast receiver lets other code dismiss it.
 */
package com.evmebex.chatroom.fragment.welfare;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.adapter.welfare.WelfareAwardAdapter;
import com.evmebex.chatroom.entity.welfare.WelFafeHotRoomEntity;
import com.evmebex.chatroom.entity.welfare.WelfareGiftBean;
import com.evmebex.chatroom.entity.welfare.WelfareTaskBean;
import com.evmebex.im.sdk.util.ServiceTimeManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.mvp.observer.QuietObserver;
import app.chatroom.WelfareTaskQueue;
import app.chatroom.api2.WelfareModel;
import app.velnedor.SchemeRouter;
import app.floating.GiftFloatManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 福利任务 弹窗
 */
public class WelfareDialogFragment extends BasicDialogFragment {

    public TextView descView;
    public TextView countdownView;
    public TextView submitView;
    public RecyclerView awardRecyclerView;

    /**
     * Null until onViewCreated reads it from the arguments, so the click and dismiss handlers
     * check it before use.
     */
    public WelfareTaskBean task;
    /**
     * Held so startCountdown can cancel an earlier timer and onDestroy can stop ticks once the
     * fragment is gone.
     */
    public Disposable countdownDisposable;

    /**
     * The "00" pattern pads each hour, minute and second field to at least two digits, so 5 prints
     * as 05.
     */
    public DecimalFormat timeFormat;
    /**
     * Registered in onCreateView and unregistered in onDestroy; it dismisses the dialog on the
     * limit_gift_float_hidden action.
     */
    public BroadcastReceiver hiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("limit_gift_float_hidden")) {
                dismissAllowingStateLoss();
            }
        }
    };


    /**
     * The task is stored under the key "bean", which onViewCreated reads back.
     */
    public static WelfareDialogFragment newInstance(WelfareTaskBean task) {

        WelfareDialogFragment fragment = new WelfareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return WelfareDialogFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_welfare;
    }

    /**
     * Called from onStart, when the dialog window exists; it uses the full screen width and wraps
     * the height.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            int width = DeviceUtils.getScreenWidth();
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        descView = (TextView) findViewById(R.id.tv_desc);
        countdownView = (TextView) findViewById(R.id.tv_countdown);
        submitView = (TextView) findViewById(R.id.tv_submit);
        awardRecyclerView = (RecyclerView) findViewById(R.id.recycle_view_award);

        ImageView minimizeView = (ImageView) findViewById(R.id.img_minimize);
        // Routes both the minimize icon and the submit button to onClick.
        setOnClickListener(minimizeView, submitView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_minimize) {
            if (task != null) {
                // Remaining seconds: the server time is divided by 1000, so end_time is treated as
                // seconds on the same clock.
                long endLimitTime = task.getEnd_time() - ServiceTimeManager.getServiceTime() / 1000;
                if (endLimitTime > 0) {
                    // Shows the floating gift for the remaining time but leaves the dialog open.
                    GiftFloatManager.getInstance().showGift(task.getEnd_time());
                } else {
                    dismissAllowingStateLoss();
                    ToastUtil.s("任务已结束~");
                }
            }
        } else if (v.getId() == R.id.tv_submit) {
            if (task != null) {
                // The task's own toast is shown first, whatever the task type.
                if (!TextUtils.isEmpty(task.getButton_toast())) {
                    ToastUtil.s(task.getButton_toast());
                }
                // Type 1 opens the target and keeps the dialog, type 2 goes through the hot-room
                // request, and type 3 dismisses before opening; other types only get the toast
                // above.
                switch (task.getTask_type()) {
                    case 1:
                        openTarget(task.getButton_target());
                        break;
                    case 2:
                        // A null result does nothing, and the dialog is dismissed only once a
                        // result arrives.
                        WelfareModel.getInstance().getHotRooms(new QuietObserver(null, new QuietObserver.ResultListener<WelFafeHotRoomEntity>() {
                            @Override
                            public void onResult(WelFafeHotRoomEntity result) {
                                if (result != null) {
                                    dismissAllowingStateLoss();
                                    Activity activity = AppManager.getAppManager().topActivity();
                                    if (activity instanceof ChatRoomActivity) {
                                        // When the user is already in a chat room, a broadcast
                                        // opens the gift dialog after 100 ms instead of routing to
                                        // the hot room's target.
                                        UIHandler.create().postDelayed(() -> BroadcastCenter.getInstance().action("action_send_gift_dialog").broadcast(), 100);
                                    } else {
                                        openTarget(result.getTarget());
                                    }
                                }
                            }
                        }, new QuietObserver.ErrorListener() {
                            @Override
                            public void onApiError(ApiException e) {
                                // API errors are shown only when they carry a message.
                                if (e != null && !TextUtils.isEmpty(e.getErrorMsg())) {
                                    ToastUtil.s(e.getErrorMsg());
                                }
                            }
                        }));
                        break;
                    case 3:
                        dismissAllowingStateLoss();
                        openTarget(task.getButton_target());
                        break;
                }
            } else {
                ToastUtil.s("任务异常~");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void openTarget(String target) {
        // If the scheme router does not handle the target, the same string is used as the key to
        // remove a gift from the gift module, if one is available.
        boolean dispatch = SchemeRouter.dispatch(getContext(), target, null);
        if (!dispatch) {
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.removeGift(target);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Both lines run each time the view is created: the hide broadcast is hooked up and the
        // queue is marked not running, which onDismiss later checks.
        BroadcastCenter.getInstance().registerReceiver(hiddenReceiver, "limit_gift_float_hidden");
        WelfareTaskQueue.getInstance().setRunning(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onNext and onComplete cannot touch views or the queue after
        // destruction.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        BroadcastCenter.getInstance().unregisterReceiver(hiddenReceiver);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // If a task is loaded and the queue is not marked running, the dialog turns into the
        // floating gift while time remains. super.onDismiss is always called afterwards.
        if (task != null && !WelfareTaskQueue.getInstance().isRunning()) {
            long endLimitTime = task.getEnd_time() - ServiceTimeManager.getServiceTime() / 1000;
            if (endLimitTime > 0) {
                GiftFloatManager.getInstance().showGift(task.getEnd_time());
            } else {
                // The task has already expired, so no floating gift is shown and the case is only
                // logged.
                LogUtils.e("devlog", "任务已结束~");
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, after the window is attached, so the layout size sticks.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            task = bundle.getParcelable("bean");
        }

        if (task != null) {
            descView.setText(task.getTitle());
            submitView.setText(task.getButton_name());

            // Called only with a non-null task, since startCountdown reads task without checking
            // it.
            startCountdown();
            List<WelfareGiftBean> gifts = task.getGifts();

            if (gifts != null && !gifts.isEmpty()) {
                awardRecyclerView.setVisibility(View.VISIBLE);
                // One column per gift keeps all awards in a single row; with 4 gifts that is a
                // 4-column grid.
                awardRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), gifts.size()));
                awardRecyclerView.setAdapter(new WelfareAwardAdapter(R.layout.item_welfare_award, gifts));
            }
        }
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        // Example: end_time 10 000 and server time 6 275 000 ms give 10000 − 6275 = 3725 seconds
        // left.
        long endLimitTime = task.getEnd_time() - ServiceTimeManager.getServiceTime() / 1000;
        if (endLimitTime > 0) {
            // Cancels a previous countdown so two timers never write to the same view.
            if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
            timeFormat = new DecimalFormat("00");
            // An initial delay of 0 makes the first tick immediate, so the full time shows at
            // once.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .take(endLimitTime + 1)
                    .map(index -> endLimitTime - index)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            countdownDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // For 3725 this gives 3725/3600 = 1, (3725 % 3600)/60 = 125/60 = 2 and
                            // 3725 % 60 = 5, shown as 01:02:05.
                            String h = timeFormat.format(aLong / 3600);
                            String m = timeFormat.format((aLong % 3600) / 60);
                            String s = timeFormat.format((aLong % 60));
                            countdownView.setText(h + ":" + m + ":" + s);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            // When time runs out the dialog closes, the floating gift timer is
                            // reset and the queue moves to its next task, in that order.
                            dismissAllowingStateLoss();

                            GiftFloatManager.getInstance().resetTimer();

                            WelfareTaskQueue.getInstance().advanceTask();
                        }
                    });
        } else {
            // An already expired task closes the dialog at once without starting a timer.
            dismissAllowingStateLoss();
            LogUtils.e("devlog", "当前任务已过期~");
        }
    }
}
