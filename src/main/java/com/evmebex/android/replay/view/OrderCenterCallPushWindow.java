/*
 * Shows a top-of-screen popup that offers an incoming call request to be grabbed. It displays the
 * caller's avatar, name, age and gender badge, a description and a count of further requests, and
 * hides itself after ten seconds. show stores the call command and its channel id, binds the views
 * and starts the timer. The grab button sends a grab request with that channel id; grabCallback
 * then fills the stored command with session, token and timing data, hands it to the voice call
 * controller and closes the popup. Dismissing empties the channel id and stops the timer, so later
 * grab clicks do nothing until the next show.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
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
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.GrabcallBean;
import com.evmebex.android.voicecall.VoiceCallCMDBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.play.R;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.RnConfigLoader;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.social.control.VoiceCallController;
import app.image.loader.ImageDisplayHelper;
import app.order.model.PlayMiscModel;
import app.order.time.ComProtocolJson;
import app.comment.popup.OrderPushController;
import app.widget.DrawableTextHelper;

//抢单弹框
public class OrderCenterCallPushWindow extends PopupWindow {
    /**
     * Holds the command from the latest show call. grabCallback completes it and passes it on, so
     * it must be set before a grab.
     */
    public VoiceCallCMDBean callCmd;
    public LinearLayout buttonLayout;
    public Context context;
    public ImageView closeImage;
    public CircleImageView avatarImage;
    public TextView nameText;
    public TextView descText;
    public TextView sexText;
    public ImageView vipImage;
    public RelativeLayout moreNumLayout;
    public TextView msgNumText;
    public TextView moreDetailsText;
    /**
     * Holds the channel id of the offered call. dismiss empties it, and an empty value makes the
     * grab button only track the click.
     */
    public String channelId;
    public Handler hideHandler;
    public Runnable hideRunnable;
    public TextView receiptText;
    public ProgressBar progressBar;

    /**
     * Both listeners act only while the popup is showing, so a reply that arrives after
     * auto-dismiss or close is dropped. Each acting path re-enables the close button that
     * GrabClickListener disabled.
     */
    public LoadingObserver<GrabcallBean> grabCallback = new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<GrabcallBean>() {
        @Override
        public void onResult(GrabcallBean grabcallBean) {
            if (grabcallBean != null && OrderCenterCallPushWindow.this.isShowing()) {
                // The grab reply supplies the session id as the channel id, plus the token, tick
                // interval and free time for the call.
                callCmd.setChannelId(grabcallBean.getSession_id());
                callCmd.setToken(grabcallBean.getToken());
                callCmd.setTimeTickInterval(grabcallBean.getTimeTickInterval());
                callCmd.setFree(grabcallBean.getFreeTime());
                VoiceCallController controller = ModuleHolder.getInstance().getBannerModule();
                if (controller!=null) {
                    // The command is passed on only when no call is connected. Either way,
                    // the window closes.
                    if (!controller.isCallConnected()) {
                        controller.handleCallCommand(callCmd);
                    }
                }
                closeImage.setEnabled(true);
                dismissAndReset();
            }
        }
    }, new PresenterCallbacks.ErrorListener() {
        @Override
        public void onApiError(ApiException apiException) {
            // On an API error the message is toasted and the popup closes; a null exception
            // changes nothing.
            if (OrderCenterCallPushWindow.this.isShowing()) {
                if (apiException != null) {
                    ToastUtil.showToast(context, apiException.getErrorMsg());
                    closeImage.setEnabled(true);
                    dismissAndReset();
                }
            }
        }
    });

    public OrderCenterCallPushWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_order_call_push, null);
        moreNumLayout = view.findViewById(R.id.pop_order_call_rl_more_num);
        msgNumText = view.findViewById(R.id.pop_order_call_tv_msg_number);
        moreDetailsText = view.findViewById(R.id.pop_order_call_tv_more_details);
        buttonLayout = view.findViewById(R.id.ll_button);
        nameText = view.findViewById(R.id.pop_order_call__name);
        descText = view.findViewById(R.id.pop_order_call__dec);
        sexText = view.findViewById(R.id.pop_order_call__sex);
        vipImage = view.findViewById(R.id.pop_order_call__vip);
        avatarImage = view.findViewById(R.id.pop_order_call_avatar);
        receiptText=view.findViewById(R.id.tv_receipt);
        progressBar=view.findViewById(R.id.progressBar);
        closeImage = view.findViewById(R.id.iv_close);
        buttonLayout.setOnClickListener(new GrabClickListener());
        closeImage.setOnClickListener(new CloseClickListener());
        // Opens the grab center page only when its config entry exists with non-empty params,
        // using an order protocol built by ComProtocolJson.
        moreDetailsText.setOnClickListener(v -> {
            RnEntity entity = RnConfigLoader.getRnListConfig().getGrabCenter();
            if (null != entity && !TextUtils.isEmpty(entity.getParams())) {
                UserModule module = ModuleHolder.getInstance().getUserModule();
                if (null != module) {
                    module.openUserPageWithTag(context, ComProtocolJson.buildGameOrderProtocol(0), entity.getEndpoint());
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is touchable but neither focusable nor outside-touchable, so it takes taps on
        // itself while touches elsewhere still reach the window below.
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.order_push_popwin_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void dismiss() {
        // Dismiss is skipped while the host activity is ending. On API 17+ that means destroyed
        // or finishing, below 17 it means finishing only.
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
        // Cleanup runs only after a real dismiss: the timer is cancelled, the channel id is
        // emptied so later grab clicks are ignored, and the spinner is hidden.
        if (hideRunnable != null && hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        if (channelId != null) {
            channelId = "";
        }
        progressBar.setVisibility(View.GONE);
    }


    public class GrabClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // No channel id means the popup was dismissed or the command carried none, so the
            // click is only tracked.
            if (StringUtils.isEmpty(channelId)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            VoiceCallController module = ModuleHolder.getInstance().getBannerModule();
            // A connected voice call or an open chat room blocks grabbing and shows a busy toast
            // instead.
            if((module != null && module.isCallConnected())|| ModuleHolder.getInstance().getChatRoomManager().isRoomOpen()){
                ToastUtil.s(ResUtil.getString(R.string.order_call_busy));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The result arrives in grabCallback. Meanwhile the button shows the receiving text
            // and spinner, and close stays disabled until a callback re-enables it.
            PlayMiscModel.getInstance().grabCall(null, channelId, grabCallback);
            receiptText.setText(context.getResources().getString(R.string.order_call_receiving));
            progressBar.setVisibility(View.VISIBLE);
            closeImage.setEnabled(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public class CloseClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Closing by hand also resets the push controller's last show time, unlike the
            // auto-dismiss timer, which calls plain dismiss.
            dismissAndReset();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void show(VoiceCallCMDBean data) {
        if (data == null) return;
        try {
            this.callCmd = data;
            channelId = data.getChannelId();
            bindCaller(data);
            bindMoreNum(data);
            // Listeners are set again on each show, and close is re-enabled in case a previous
            // grab left it disabled.
            buttonLayout.setOnClickListener(new GrabClickListener());
            closeImage.setOnClickListener(new CloseClickListener());
            closeImage.setEnabled(true);
            // The context must be an Activity; otherwise the cast throws, the catch prints the
            // error and nothing is shown.
            View parentView = ((Activity) context).getWindow().getDecorView();
            int statusHeight = DeviceUtils.getStatusBarHeight(context);
            // Anchored to the top center of the decor view. Above KitKat the y offset is 0; on
            // KitKat and below the popup is pushed down by the status bar height.
            showAtLocation(parentView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? 0 : statusHeight);

            // Each show restarts the ten-second auto-dismiss.
            scheduleAutoDismiss();

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Binds nothing when the command has no caller, so the previous caller's views stay as they
     * were.
     */
    public final void bindCaller(VoiceCallCMDBean data) {
        UserInfoBean caller = data.getCaller();
        if (caller != null) {
            // The default avatar used while loading and on error is picked from the inviter id.
            int placeholder = ImageDisplayHelper.getInstance().getDefaultSmallAvatar(ValueOf.toString(data.getInviterUserId()));
            ImageDisplayHelper.getInstance().displayWithError(caller.getAvatar(), avatarImage, placeholder, placeholder);
            // Returns the button from a previous grab to its idle receipt state.
            progressBar.setVisibility(View.GONE);
            receiptText.setText(context.getResources().getString(R.string.order_call_receipt));
            closeImage.setEnabled(true);

            int age = caller.getAge();
            // An age of 0 shows no number and drops the icon padding, leaving only the gender
            // icon; age 23 shows "23" with the dp_3 gap.
            sexText.setText(age == 0 ? "" : ValueOf.toString(age));
            int margin = ResUtil.getDimens(context, R.dimen.dp_3);
            sexText.setCompoundDrawablePadding(age == 0 ? 0 : margin);
            // Gender 2 selects the woman icon and background; any other value, including 0,
            // selects the male ones.
            DrawableTextHelper.setCompoundDrawable(context, sexText, caller.getGender() == 2 ? R.drawable.icon_chatrooom_woman : R.drawable.icon_chatrooom_male, 0);
            sexText.setBackgroundResource(caller.getGender() == 2 ? R.drawable.chat_room_woman_bg : R.drawable.chat_room_male_bg);
            nameText.setText(caller.getUsername());
            descText.setText(data.getDesc());
            // The VIP badge is shown only when the caller has a non-empty VIP icon value.
            if (!StringUtils.isEmpty(caller.getVipIcon())) {
                ImageDisplayHelper.getInstance().displayWithError(caller.getVipIcon(), vipImage, 0, 0);
                vipImage.setVisibility(View.VISIBLE);
            } else {
                vipImage.setVisibility(View.GONE);
            }

        }
    }

    public void bindMoreNum(VoiceCallCMDBean data) {
        // The extra-requests row appears only when num is above 1, so 3 shows it and 1 hides it;
        // the count text is set either way.
        moreNumLayout.setVisibility(data.getNum() > 1 ? View.VISIBLE : View.GONE);
        msgNumText.setText(ResUtil.getString(R.string.order_call_msg_number, data.getNum()));
    }

    public void scheduleAutoDismiss() {
        // The handler and runnable are created once and reused. new Handler() binds to the calling
        // thread's looper, so show must run on a thread that has one.
        if (hideHandler == null) {
            hideHandler = new Handler();
        }
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {

                    dismiss();

                }
            };
        }
        // Removing before posting keeps a single pending hide: showing again 8 seconds in moves
        // the hide to 10000 ms after that second show.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 10000);
    }

    public void release() {
        // After release, the handler, runnable and grab callback are dropped; a later show creates
        // a new handler and runnable.
        dismiss();
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler = null;
        }
        if (hideRunnable != null) {
            hideRunnable = null;
        }
        if (grabCallback != null) {
            grabCallback = null;
        }
    }

    public final void dismissAndReset() {
        // Unlike plain dismiss, this cancels the timer even when dismiss returned early for an
        // ending activity, then sets OrderPushController.lastShowTime to 0.
        dismiss();
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        OrderPushController.lastShowTime=0;
    }

}
