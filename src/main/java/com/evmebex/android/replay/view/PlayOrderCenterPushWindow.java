/*
 * Shows a full-width popup at the top of the activity that announces an order push and lets the
 * user accept a new order or act on an accepted one. show fills the title, lets updateOrderViews
 * pick the layout from the order's event key, anchors to the decor view and schedules an
 * auto-dismiss after 5000 ms. Confirming a new order cancels that timer, shows progress and sends
 * a confirm request. The shared LoadingObserver handles the result: on success it opens the
 * replay, updates the friend entry, adds a calendar reminder and dismisses; on error it shows a
 * toast. dismiss resets per-order state so the instance can be shown again, and release drops the
 * handler, runnable and observer.
 */
package com.evmebex.android.replay.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnedor.EmptyUtils;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.order.model.OrderModel;
import app.order.time.TimeRangeFormatter;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;

import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.CalendarReminderUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.PermissionUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.order.IMOrderDetail;
import com.evmebex.android.replay.bean.order.constants.IMOrderEventKey;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlayOrderCenterPushWindow extends PopupWindow {
    public Context context;
    public TextView titleView;
    public RelativeLayout titleContainer;
    public TextView receiptView;
    public ImageView closeView;
    public LinearLayout buttonLayout;
    public TextView leftTitleView;
    public TextView leftContentView;
    public TextView centerDescriptionView;

    /**
     * Created lazily by scheduleDismiss; the no-argument Handler binds to the looper of the thread
     * that first calls it.
     */
    public Handler handler;
    /**
     * Created once and reused, so removeCallbacks in dismiss and cancelDismiss targets the same
     * object that was posted.
     */
    public Runnable dismissRunnable;
    /**
     * Last detail passed to show; the confirm click and the success callback read it, and dismiss
     * does not clear it.
     */
    public IMOrderDetail orderDetail;
    public String buyerId;
    public String orderId;
    public String remark;
    public String extraInfo;
    public String sessionKey;
    public String buyerName;
    public ProgressBar progressBar;

    /**
     * One observer serves every confirmation. The close icon is disabled while a request runs and
     * both callbacks enable it again. The error path acts only while the window is showing; the
     * success path has no such check.
     */
    public LoadingObserver request = new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Void>() {
        @Override
        public void onResult(Void aBoolean) {
            ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            // If either module is missing, the replay and friend steps are skipped, but the
            // reminder and dismiss still run.
            if (replayModule != null && friendsManager != null) {
                replayModule.openReplayType(context, orderId, R.string.play_order_push_order_accepted);
                friendsManager.removeFriendWithNote(context, orderId, buyerId, buyerName, false);
            }
            closeView.setEnabled(true);
            // Reads the window's current detail at callback time, because the observer is built in
            // a field initializer before any order exists.
            IMOrderDetail orderDetail = PlayOrderCenterPushWindow.this.orderDetail;
            if (orderDetail != null) {
                addCalendarReminder(orderDetail);
            }
            dismiss();
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException e) {
            if (isShowing()) {
                ToastUtil.showToast(PlayOrderCenterPushWindow.this.context, e.getErrorMsg());
                closeView.setEnabled(true);
                dismiss();
            }
        }
    });

    /**
     * Inflates the layout, wires both listeners and sets the window up as touchable but not
     * focusable and not outside-touchable. Any exception is only printed, so the view fields can
     * stay null.
     */
    public PlayOrderCenterPushWindow(Context context) {
        super(context);

        this.context = context;
        try {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.popup_play_order_center_push, null);
            titleContainer = (RelativeLayout) contentView.findViewById(R.id.rl_container_title);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
            leftTitleView = (TextView) contentView.findViewById(R.id.tv_left_title);
            leftContentView = (TextView) contentView.findViewById(R.id.tv_left_content);
            centerDescriptionView = (TextView) contentView.findViewById(R.id.tv_center_description);

            buttonLayout = (LinearLayout) contentView
                    .findViewById(R.id.ll_button);
            progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);
            receiptView = (TextView) contentView.findViewById(R.id.tv_receipt);
            closeView = (ImageView) contentView.findViewById(R.id.iv_close);

            buttonLayout.setOnClickListener(new ConfirmOrderClickListener());
            closeView.setOnClickListener(new CloseClickListener());
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setTouchable(true);
            setFocusable(false);
            setOutsideTouchable(false);
            setAnimationStyle(R.style.order_push_popwin_anim);
            // A zero ColorDrawable is fully transparent, so only the inflated layout is visible.
            setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Returns without closing or resetting anything while the host activity is finishing. On
        // API 17 and above it also returns when the activity is destroyed, since isDestroyed
        // exists only from that level.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
        }
        super.dismiss();
        // Drops a pending auto-dismiss so it cannot fire after a manual close.
        if (null != dismissRunnable && null != handler) {
            handler.removeCallbacks(dismissRunnable);
        }
        // Cancels the observer on every dismiss, including the dismiss called from its own success
        // callback.
        if (null != request) request.cancel();
        // Only non-null strings are blanked; null values stay null.
        if (sessionKey != null) sessionKey = "";
        if (orderId != null) orderId = "";
        if (remark != null) remark = "";
        if (extraInfo != null) extraInfo = "";

        // Restores the idle button look (label shown, spinner hidden) that the confirm click
        // changed.
        receiptView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Keeps the window open while a confirm request is running.
     */
    public final void cancelDismiss() {
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    public void show(IMOrderDetail orderDetail) {
        // A null detail is ignored. A detail without an order or game throws, the catch prints it
        // and the window is not shown.
        if (null == orderDetail) return;

        try {
            this.orderDetail = orderDetail;
            orderId = orderDetail.getOrder().getOrderId();
            // The activity-title variant is used only when an activity exists and its name is not
            // empty.
            if (null != orderDetail.getAct() && EmptyUtils.isNotEmpty(orderDetail.getAct().getActName())) {
                titleView.setText(ResUtil.getString(R.string.play_order_push_window_title_contains_activity_placeholder,
                        orderDetail.getGame().getName(), orderDetail.getAct().getActName()));
            } else {
                titleView.setText(ResUtil.getString(R.string.play_order_push_window_title_placeholder,
                        orderDetail.getGame().getName()));
            }
            updateOrderViews(orderDetail);
            buttonLayout.setOnClickListener(new ConfirmOrderClickListener());
            closeView.setOnClickListener(new CloseClickListener());
            closeView.setEnabled(true);
            // context must be an Activity; any other context fails this cast, and the catch
            // swallows the error.
            final View view = ((Activity) context).getWindow()
                    .getDecorView();
            // API 19 及以下需要预留状态栏高度
            int statusBarHeight = DeviceUtils.getStatusBarHeight(context);

            // Above API 19 the y offset is 0. On API 19 and below it is the status bar height,
            // e.g. 72 px puts the popup's top at y = 72.
            this.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    0, Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? 0 : statusBarHeight);

            // The window closes itself 5000 ms after showing unless cancelDismiss or dismiss
            // removes the post first.
            scheduleDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the layout from the event key. TheOrder shows the service time and type rows with a
     * take-order label. AcceptOrder hides those rows and shows the centered description. Any other
     * key leaves the views unchanged.
     */
    public final void updateOrderViews(IMOrderDetail orderDetail) {
        if (orderDetail == null) {
            return;
        }
        IMOrderEventKey event = IMOrderEventKey.fromEvent(orderDetail.getOrder().getEventKey());
        if (event == IMOrderEventKey.TheOrder) {
            leftTitleView.setVisibility(View.VISIBLE);
            leftContentView.setVisibility(View.VISIBLE);
            centerDescriptionView.setVisibility(View.INVISIBLE);
            centerDescriptionView.setText(R.string.play_order_im_order_popup_god_accept_order);
            receiptView.setText(R.string.play_order_push_take_order);

            // Buyer id and name are stored for the success callback, which passes them with
            // orderId.
            buyerId = String.valueOf(orderDetail.getOrder().getBuyerId());
            buyerName = orderDetail.getOrder().getBuyerName();
            long time = orderDetail.getOrder().getReserveStartTime();
            int num = orderDetail.getOrder().getNum();
            String unit = orderDetail.getGame().getUnit();

            SpannableString leftTitle;
            // Both times are in seconds and are scaled to milliseconds for the formatter, e.g. 60
            // becomes 60000.
            CharSequence time2 = TimeRangeFormatter.formatTimeRange(orderDetail.getOrder().getCreateTime() * 1000L,
                    orderDetail.getOrder().getReserveStartTime() * 1000L);
            String stringTime = time2.toString();
            String serviceTime = ResUtil.getString(R.string.play_order_pop_service_time);
            String timeStr = serviceTime + stringTime;

            leftTitle = new SpannableString(timeStr);
            // timeStr begins with the label, so start is 0 and the check passes. Only the label
            // part, from 0 to the label's length, gets the grey color; the formatted range keeps
            // the view's color.
            int start = timeStr.indexOf(serviceTime);
            if (start >= 0 && serviceTime.length() + start <= timeStr.length()) {
                leftTitle.setSpan(new ForegroundColorSpan(StringUtils.formatColorWithString("#5d6167", Color.WHITE)),
                        start, serviceTime.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                leftTitleView.setText(leftTitle);
            }

            SpannableString leftContent;
            String servType = ResUtil.getString(R.string.play_order_pop_service_type);
            // The service type row is the label followed directly by the count and unit, e.g.
            // label + "2" + unit.
            String typeStr = servType + num + unit;
            leftContent = new SpannableString(typeStr);
            start = typeStr.indexOf(servType);
            if (start >= 0 && servType.length() + start <= typeStr.length()) {
                leftContent.setSpan(new ForegroundColorSpan(StringUtils.formatColorWithString("#5d6167", Color.WHITE)),
                        start, servType.length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                leftContentView.setText(leftContent);
            }

            return;
        }
        // For an accepted order the button changes to the view-god label, and a tap goes to the
        // AcceptOrder branch of the confirm listener.
        if (event == IMOrderEventKey.AcceptOrder) {
            leftTitleView.setVisibility(View.INVISIBLE);
            leftContentView.setVisibility(View.INVISIBLE);
            centerDescriptionView.setVisibility(View.VISIBLE);
            centerDescriptionView.setText(R.string.play_order_im_order_popup_god_accept_order);
            receiptView.setText(R.string.play_order_push_view_god);
        }
    }

    /**
     * Uses the window's context when it is an Activity, otherwise the top activity; it does
     * nothing when neither exists. The chosen activity is not passed to requestPermissions; it
     * only gates the call and the fallback permission check.
     */
    public final void addCalendarReminder(final IMOrderDetail detail) {
        Activity activity = AppManager.getAppManager().topActivity();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if (activity != null) {
            try {
                PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean presenter) {
                        // The event is added only when the callback's flag is true. It starts 15
                        // minutes before the reserved start and ends at the start; e.g. a start of
                        // 3600 s gives 2700000 ms to 3600000 ms, plus a 15 * 60 = 900 argument.
                        if (presenter) {
                            //去添加日程提醒
                            CalendarReminderUtils.addCalendarEvent(ResUtil.getString(R.string.pay_accept_order_add_calendar_title, new Object[]{detail.getGame().getName()}),
                                    "", detail.getOrder().getReserveStartTime() * 1000L - (1000 * 60 * 15),
                                    detail.getOrder().getReserveStartTime() * 1000L, 0,
                                    15 * 60L, 0L, "");
                        }
                    }
                }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
            } catch (Exception e) {
                // If the permission request throws, the event is still added when either calendar
                // permission is already held.
                e.printStackTrace();
                if (PermissionUtils.hasPermission(activity, Manifest.permission.READ_CALENDAR)
                        || PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_CALENDAR)) {
                    CalendarReminderUtils.addCalendarEvent(ResUtil.getString(R.string.pay_accept_order_add_calendar_title, new Object[]{detail.getGame().getName()}),
                            "", detail.getOrder().getReserveStartTime() * 1000L - (1000 * 60 * 15),
                            detail.getOrder().getReserveStartTime() * 1000L, 0,
                            15 * 60L, 0L, "");
                }
            }
        }
    }

    /**
     * Handler and runnable are created only when missing, so later calls reuse them.
     */
    public final void scheduleDismiss() {
        if (handler == null) {
            handler = new Handler();
        }
        if (dismissRunnable == null) {
            dismissRunnable = () -> dismiss();
        }
        handler.postDelayed(dismissRunnable, 5000);
    }

    /**
     * dismiss runs first because it uses the handler, runnable and request that are nulled
     * afterwards; after release, dismiss skips the callback removal and the cancel.
     */
    public void release() {
        dismiss();
        if (dismissRunnable != null) {
            dismissRunnable = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (request != null) {
            request = null;
        }
    }

    /**
     * Dismisses first, then reports the click to analytics.
     */
    public class CloseClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }

    /**
     * Needs show to have set orderDetail; a null detail throws here. TheOrder starts the confirm
     * request. AcceptOrder calls removeFriend with the god id and name and leaves the window open.
     * Any other key only reports the click.
     */
    public class ConfirmOrderClickListener implements View.OnClickListener {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            IMOrderDetail orderDetail = PlayOrderCenterPushWindow.this.orderDetail;
            IMOrderEventKey event = IMOrderEventKey.fromEvent(orderDetail.getOrder().getEventKey());
            if (event == IMOrderEventKey.TheOrder) {
                // Disabled so the window cannot be closed mid-request; both observer callbacks
                // enable it again.
                closeView.setEnabled(false);

                cancelDismiss();
                receiptView.setText(context.getResources().getString(R.string.play_order_push_accepting));
                progressBar.setVisibility(View.VISIBLE);
                //接单请求
                OrderModel.getInstance().confirmOrder(null, orderId, 1, "", request);
            } else if (event == IMOrderEventKey.AcceptOrder) {
                FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                if (friendsManager != null) {
                    friendsManager.removeFriend(context, String.valueOf(orderDetail.getOrder().getGodId()), orderDetail.getOrder().getGodName());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
