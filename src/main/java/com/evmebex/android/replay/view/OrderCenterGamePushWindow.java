/*
 * Shows an incoming order push as a popup pinned to the top of the host activity, fills its text
 * from an OrderPushBaseBean, and turns the single action button into grab, accept or view
 * depending on the status code passed to show. Clicking in state 6001 or 6002 stops the
 * five-second auto-dismiss timer, disables close, shows a spinner and sends a request through
 * PlayOrderModel with grabCallback or operationCallback, whose listeners re-enable close and
 * dismiss the window. The fields orderId, statusCode, targetUserId and gameId are shared state:
 * show and the setters write them and dismiss resets them to empty. So targetUserId and gameId
 * must be set while the window is up and before a 6003 click.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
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

import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.GrabOrderBean;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.OrderOprationResultBean;
import com.evmebex.android.replay.bean.push.OrderPushBaseBean;
import com.evmebex.android.replay.entity.OrderUserInfo;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.order.model.PlayOrderModel;
import app.order.time.ComProtocolJson;
import app.comment.popup.OrderPushController;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.config.RnConfigLoader;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

/**
 * Holds one push at a time: a new show overwrites orderId and statusCode from the previous push,
 * and the button listeners read whatever is current.
 */
public class OrderCenterGamePushWindow extends PopupWindow {

    /**
     * Must be an Activity: show casts it to reach the decor view, and dismiss checks whether it is
     * finishing.
     */
    public Context context;
    public View contentView;
    public RelativeLayout titleContainer;
    public TextView titleText;
    public TextView leftTitleText;
    public TextView leftContentText;
    public TextView leftSlTitleText;
    public TextView leftSlContentText;
    public LinearLayout buttonLayout;
    public ProgressBar progressBar;
    public TextView receiptText;
    public ImageView closeButton;
    public Handler handler;
    public String orderId;
    public String targetUserId;
    public String gameId;
    /**
     * Drives both the button label in updateStatusText and the action in GrabButtonClickListener.
     * It is empty after dismiss, so a click then matches no case.
     */
    public String statusCode;
    /**
     * Created once and reused, so removeCallbacks finds the same instance that postDelayed queued.
     */
    public Runnable dismissRunnable;

    public OrderCenterGamePushWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the popup's setWidth and setHeight below decide its size.
        contentView = inflater.inflate(R.layout.popwin_order_push, null);

        titleContainer = contentView.findViewById(R.id.rl_container_title);
        titleText = contentView.findViewById(R.id.tv_title);
        leftTitleText = contentView.findViewById(R.id.tv_left_title);
        leftContentText = contentView.findViewById(R.id.tv_left_content);
        leftSlTitleText = contentView.findViewById(R.id.tv_left_sl_title);
        leftSlContentText = contentView.findViewById(R.id.tv_left_sl_content);
        buttonLayout = contentView.findViewById(R.id.ll_button);
        progressBar = contentView.findViewById(R.id.progressBar);
        receiptText = contentView.findViewById(R.id.tv_receipt);
        closeButton = contentView.findViewById(R.id.iv_close);
        buttonLayout.setOnClickListener(new GrabButtonClickListener());
        closeButton.setOnClickListener(new CloseClickListener());

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        // Not focusable and not closed by outside touches, so the activity underneath keeps input
        // and focus; only close, a finished request or the timer hide the push.
        setFocusable(false);
        setOutsideTouchable(false);

        setAnimationStyle(R.style.order_push_popwin_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Picks the title strip background by type: type 1 gets the entertainment shape, every other
     * type the strength shape. Each text view is hidden when its field is empty or null per
     * StringUtils and shown otherwise; the text is set either way.
     */
    public final void bindContent(OrderPushBaseBean bean) {
        // Type 1 binds only the two left fields and hides the leftSl views.
        titleContainer.setBackgroundResource(bean.getType() == 1 ? R.drawable.shape_push_title_entertainment_bg : R.drawable.shape_push_title_strength_bg);
        if (bean.getType() == 1) {
            leftTitleText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_l_desc()) ? View.GONE : View.VISIBLE);
            leftTitleText.setText(bean.getContent_l_desc());
            leftContentText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_l()) ? View.GONE : View.VISIBLE);
            leftContentText.setText(bean.getContent_l());
            leftSlTitleText.setVisibility(View.GONE);
            leftSlContentText.setVisibility(View.GONE);
        } else {
            leftTitleText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_l_desc()) ? View.GONE : View.VISIBLE);
            leftTitleText.setText(bean.getContent_l_desc());
            leftContentText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_l()) ? View.GONE : View.VISIBLE);
            leftContentText.setText(bean.getContent_l());
            leftSlTitleText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_r_new_desc()) ? View.GONE : View.VISIBLE);
            leftSlTitleText.setText(bean.getContent_r_new_desc());
            leftSlContentText.setVisibility(StringUtils.isEmptyOrNullStr(bean.getContent_r_new()) ? View.GONE : View.VISIBLE);
            leftSlContentText.setText(bean.getContent_r_new());
        }
    }

    /**
     * A null bean returns without touching the window. Any exception while binding or showing,
     * such as a ClassCastException from a non-Activity context, is printed and swallowed, so the
     * popup then stays hidden. statusText is read only for codes 6003 and 6012.
     */
    public void show(OrderPushBaseBean bean, String statusCode, String statusText) {
        if (bean == null) return;
        try {
            this.statusCode = statusCode;
            orderId = bean.getOrder_id();
            titleText.setText(bean.getTitle());
            bindContent(bean);
            buttonLayout.setOnClickListener(new GrabButtonClickListener());
            closeButton.setOnClickListener(new CloseClickListener());
            // Re-enabled in case an earlier request left it disabled.
            closeButton.setEnabled(true);
            // Runs after bindContent so that in states 6003 and 6012 its hint overwrites the
            // leftTitleText bound from the bean.
            updateStatusText(statusCode, statusText);
            View view = ((Activity) context).getWindow().getDecorView();
            int state = DeviceUtils.getStatusBarHeight(context);
            // Above KitKat the y offset is 0. On KitKat and below the popup is pushed down by the
            // status bar height, so a 48 px status bar gives y = 48.
            showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? 0 : state);
            // Scheduled after showAtLocation, so the five seconds count from when the popup
            // appears.
            scheduleAutoDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Hides the window automatically after five seconds.
    public final void scheduleAutoDismiss() {
        if (handler == null) {
            handler = new Handler();
        }
        if (dismissRunnable == null) {
            dismissRunnable = () -> dismiss();
        }
        // Each show drops any pending post of the runnable before posting it again, so only the
        // latest show's timer is pending.
        handler.removeCallbacks(dismissRunnable);
        handler.postDelayed(dismissRunnable, 5 * 1000);
    }

    /**
     * Stops the timer without hiding the window, so auto-dismiss does not cut off a request that a
     * click has started. It does nothing if no show has created the handler yet.
     */
    public final void removePendingDismiss() {
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    // Sets the action button text and hint for the push status code.
    public final void updateStatusText(String status, String statusText) {
        // Made visible first so that a window reused after a 6012 push gets its button back.
        buttonLayout.setVisibility(View.VISIBLE);
        // Codes other than these four leave receiptText with the label from the previous push.
        switch (status) {
            case "6001":
                receiptText.setText(context.getResources().getString(R.string.order_push_grab_order));
                break;
            case "6002":
                receiptText.setText(context.getResources().getString(R.string.order_push_accept_order));
                break;
            case "6003":
                receiptText.setText(context.getResources().getString(R.string.order_push_view_order));
                // 6003 forces the left title visible and replaces the bean text with statusText,
                // or with the default hint when statusText is empty.
                leftTitleText.setVisibility(View.VISIBLE);
                leftTitleText.setText(StringUtils.isEmptyOrNullStr(statusText) ? ResUtil.getString(R.string.order_push_view_order_hint) : statusText);
                break;
            case "6012":
                // 6012 hides the action button, so the push only informs. A null statusText here
                // shows the closed hint.
                buttonLayout.setVisibility(View.GONE);
                leftTitleText.setVisibility(View.VISIBLE);
                leftTitleText.setText(StringUtils.isEmptyOrNullStr(statusText) ? ResUtil.getString(R.string.order_push_closed_hint) : statusText);
                break;
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Read only by the 6003 click, which does nothing while this is empty.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void dismiss() {
        // Leave the window alone while the host activity is going away.
        if (context instanceof Activity) {
            // On API 17 and up the popup is kept when the activity is destroyed or finishing. In
            // that case nothing below runs: callbacks are not cancelled and fields are not reset.
            boolean isFinishing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) : (((Activity) context).isFinishing());
            if (isFinishing) return;
        }
        // Hiding first makes isShowing false, so a callback result that still arrives later hits
        // its isShowing guard and does nothing.
        super.dismiss();
        if (dismissRunnable != null && handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        // Cancels whichever request is outstanding on the two shared observers.
        if (grabCallback != null) {
            grabCallback.cancel();
        }
        if (operationCallback != null) {
            operationCallback.cancel();
        }
        // Fields are reset to empty, not null. A field that is still null stays null.
        if (statusCode != null) {
            statusCode = "";
        }
        if (orderId != null) {
            orderId = "";
        }
        if (targetUserId != null) {
            targetUserId = "";
        }
        if (gameId != null) {
            gameId = "";
        }
        // Returns the button to its idle look by hiding the spinner that a 6001 or 6002 click
        // shows.
        receiptText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * dismiss must run before the references are nulled, because it uses handler, dismissRunnable
     * and the callbacks. If the activity is finishing, dismiss returns early but the references
     * are still cleared.
     */
    public void release() {
        dismiss();
        if (dismissRunnable != null) {
            dismissRunnable = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (grabCallback != null) {
            grabCallback = null;
        }
    }

    /**
     * Dismisses, then reports the click to the analytics tracker.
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
     * Handles the 6001 grab request; results that arrive after the window is hidden are dropped.
     * orderType defaults to 0 when order_info is missing, so navigation in cases 1 to 3 only
     * happens for order type 1.
     */
    public LoadingObserver grabCallback = new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<GrabOrderBean>() {
        @Override
        public void onResult(GrabOrderBean data) {
            if (data == null || !isShowing()) return;
            int orderType = 0;
            if (data.getOrder_info() != null) {
                orderType = data.getOrder_info().getOrder_type();
            }
            // Code 1 navigates without a toast; codes 2 and 3 show the server message and then
            // take the same grab-center route; any other code only shows the message.
            switch (data.getResult_code()) {
                case 1:
                    if (data != null) {
                        String senderId = data.getUser_id();
                        String buddyNoteName = data.getUser_name();
                        // For order type 1, this bumps the controller count by 1, then opens the
                        // grab-center page through UserModule when the remote config entry has
                        // params. Without a UserModule it passes the pushed user's id and name to
                        // FriendsManager instead.
                        if (orderType == 1) {
                            OrderPushController.getInstance().onCallNum(1);
                            UserModule userModule = ModuleHolder.getInstance().getUserModule();
                            if (userModule != null) {
                                RnEntity rnEntity = RnConfigLoader.getRnListConfig().getGrabCenter();
                                if (rnEntity != null && !TextUtils.isEmpty(rnEntity.getParams())) {
                                    userModule.openUserPageWithTag(context, ComProtocolJson.buildGameOrderProtocol(1), rnEntity.getEndpoint());
                                }
                            } else {
                                FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                                if (friendsManager != null) {
                                    friendsManager.removeFriendWithNote(context, orderId, senderId, buddyNoteName, false);
                                }
                            }
                        }
                    }
                    break;
                case 2:
                case 3:
                    if (!StringUtils.isEmptyOrNullStr(data.getMessage())) {
                        ToastUtil.showToast(context, data.getMessage());
                    }
                    if (orderType == 1) {
                        OrderPushController.getInstance().onCallNum(1);
                        RnEntity entity = RnConfigLoader.getRnListConfig().getGrabCenter();
                        if (entity != null && !TextUtils.isEmpty(entity.getParams())) {
                            UserModule userModule = ModuleHolder.getInstance().getUserModule();
                            if (userModule != null) {
                                userModule.openUserPageWithTag(context, ComProtocolJson.buildGameOrderProtocol(1), entity.getEndpoint());
                            }
                        }
                    }
                    break;
                default:
                    if (!StringUtils.isEmptyOrNullStr(data.getMessage())) {
                        ToastUtil.showToast(context, data.getMessage());
                    }

                    break;
            }
            // Every result path ends the same way: close is re-enabled and the window dismissed,
            // which also clears orderId.
            closeButton.setEnabled(true);
            dismiss();
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException exception) {
            // An error is dropped if the window is hidden or the exception is null; otherwise its
            // message is toasted and the window closed.
            if (!isShowing() || exception == null) return;
            ToastUtil.showToast(context, exception.getErrorMsg());
            closeButton.setEnabled(true);
            dismiss();
        }
    });

    /**
     * Handles the 6002 accept request. Opening the replay screen and the FriendsManager call need
     * order_info, its user_info and both modules; if any is missing, the window still just closes.
     */
    public LoadingObserver operationCallback = new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<OrderOprationResultBean>() {
        @Override
        public void onResult(OrderOprationResultBean data) {
            if (data != null && isShowing()) {
                OrderDetailBean orderDetailBean = data.getOrder_info();
                if (orderDetailBean != null) {
                    OrderUserInfo userInfo = orderDetailBean.getUser_info();
                    if (userInfo != null) {
                        String senderId = userInfo.getUser_id();
                        String buddyNoteName = userInfo.getUser_name();
                        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                        if (replayModule != null && friendsManager != null) {
                            // Reads orderId before the dismiss below resets it to empty.
                            replayModule.openReplayType(context, orderId, R.string.order_push_accepted);
                            friendsManager.removeFriendWithNote(context, orderId, senderId, buddyNoteName, false);
                        }
                    }
                }
            }
            closeButton.setEnabled(true);
            dismiss();
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException exception) {
            if (!isShowing()) return;
            ToastUtil.showToast(context, exception.getErrorMsg());
            closeButton.setEnabled(true);
            dismiss();
        }
    });

    /**
     * Acts on the statusCode saved by show. 6001 and 6002 share the in-flight setup (close
     * disabled, timer stopped, label replaced, spinner shown) and differ only in the
     * PlayOrderModel call and its observer. 6003 opens a screen without a request, and any other
     * code does nothing.
     */
    public class GrabButtonClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            switch (statusCode) {
                case "6001":
                    closeButton.setEnabled(false);
                    removePendingDismiss();
                    receiptText.setText(context.getResources().getString(R.string.order_push_processing));
                    progressBar.setVisibility(View.VISIBLE);
                    PlayOrderModel.getInstance().grabOrder(orderId, grabCallback);
                    break;
                case "6002":
                    closeButton.setEnabled(false);
                    removePendingDismiss();
                    receiptText.setText(context.getResources().getString(R.string.order_push_processing));
                    progressBar.setVisibility(View.VISIBLE);
                    PlayOrderModel.getInstance().operateOrderWithReason(orderId, 1, "", operationCallback);
                    break;
                case "6003":
                    // 6003 does nothing without a targetUserId. Otherwise the replay screen opens
                    // only when the current activity is not already a replay one, and the window
                    // is dismissed in either case.
                    if (!StringUtils.isEmptyOrNullStr(targetUserId)) {
                        ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                        if (replayModule != null && !replayModule.isActivityReplay(AppManager.getAppManager().currentActivity()))
                            replayModule.openReplayWithFlag(context, String.valueOf(targetUserId), gameId, orderId, false);
                        dismiss();
                    }
                    break;
            }
            // The click is reported for every status, including codes that match no case.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
