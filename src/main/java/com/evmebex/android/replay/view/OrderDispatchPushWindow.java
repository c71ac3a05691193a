/*
 * Shows a dispatch card for a pending order, with game name, gender, description and a pending
 * count, and offers assign, close and order-center actions. updateView() stores the room and pd
 * ids that the assign click and pushCallback later read. The close and more-details clicks close
 * the card at once, while the assign flow closes it when the expiry check answers. closeWindow()
 * also resets OrderPushController.lastShowTime.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.common.entity.ExpireBean;
import com.evmebex.android.common.entity.OrderPushDispatchBean;
import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import analytics.SensorsTracker;
import app.config.RnConfigLoader;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.cache2.RankGamesDao;
import app.social.control.ChatRoomManager;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.order.model.ChatRoomModel;
import app.order.model.PlayMiscModel;
import app.comment.popup.OrderPushController;
import app.order.time.ComProtocolJson;

public class OrderDispatchPushWindow extends PopupWindow {

    public Context context;
    public RelativeLayout moreNumLayout;
    public TextView msgNumberText;
    public TextView moreDetailsText;  //点击进入订单中心
    public TextView pendingTitleText;
    public TextView pendingSexText;
    public TextView pendingReqText;
    public ImageView closeImage;
    public TextView jumperText;
    public long roomId;
    public String pdId;
    public Handler handler;
    public Runnable dismissTask;

    public OrderDispatchPushWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwin_order_dispatch_push, null);
        moreNumLayout = contentView.findViewById(R.id.rl_more_num);
        msgNumberText = contentView.findViewById(R.id.tv_msg_number);
        moreDetailsText = contentView.findViewById(R.id.tv_more_details);
        pendingTitleText = contentView.findViewById(R.id.pending_order_title);
        pendingSexText = contentView.findViewById(R.id.pending_order_sex);
        pendingReqText = contentView.findViewById(R.id.pending_order_req);
        closeImage = contentView.findViewById(R.id.img_close);
        jumperText = contentView.findViewById(R.id.tv_jumper);
        // Starts a chat-room lookup used only for the DispatchHulue event and closes the card
        // without waiting for it. Lookup errors are ignored.
        closeImage.setOnClickListener(v -> {
            ChatRoomModel.getInstance().getChatRoom(null, roomId, new QuietObserver<>(null, data -> {
                if (data != null) {
                    SensorsTracker sensorsTracker = new SensorsTracker();
                    sensorsTracker.setEventName("DispatchHulue");
                    sensorsTracker.addProperty("chatroomType", data.getTemplateName());
                    sensorsTracker.addProperty("room_id", roomId);
                    sensorsTracker.addProperty("chatroomName", data.getTitle());
                    sensorsTracker.addProperty("presenterID", data.getPresenterId());
                    sensorsTracker.track();
                }
            }, e -> {
            }));
            closeWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        jumperText.setOnClickListener(v -> {
            // Checks the room's expiry before entering; pushCallback handles the answer.
            PlayMiscModel.getInstance().getRoomExpire(null, roomId, pdId, "推送", pushCallback);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        moreDetailsText.setOnClickListener(v -> {
            //更多详情  点击进入订单中心
            RnEntity rnEntity = RnConfigLoader.getRnListConfig().getGrabCenter();
            // Opens the order center only when the grab-center config has params; the card closes
            // either way.
            if (rnEntity != null && !TextUtils.isEmpty(rnEntity.getParams())) {
                UserModule userModule = ModuleHolder.getInstance().getUserModule();
                if (userModule != null)
                    userModule.openUserPageWithTag(context, ComProtocolJson.buildGameOrderProtocol(1), rnEntity.getEndpoint());
            }
            closeWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);
        //设置窗口动画
        setAnimationStyle(R.style.order_push_popwin_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    /**
     * Removes any pending dismiss task and drops handler and task before dismissing.
     */
    public void cancelAndRelease() {
        if (handler != null) {
            if (dismissTask != null) {
                handler.removeCallbacks(dismissTask);
            }
            handler = null;
        }
        if (dismissTask != null) {
            dismissTask = null;
        }
        dismiss();
    }


    /**
     * First cancels the in-flight expiry request and any pending timer. The popup itself closes
     * only when context is an Activity that is neither finishing nor destroyed; with any other
     * context it stays on screen.
     */
    @Override
    public void dismiss() {
        if (pushCallback != null) {
            pushCallback.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
        }
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                super.dismiss();
            }
        }
    }

    public void updateView(OrderPushDispatchBean data) {
        if (data == null) {
            return;
        }
        // Every call overwrites the stored ids and texts. Only the game name keeps its old value,
        // and only when the local lookup by game id finds nothing.
        int gameId = data.getGame_id();
        pdId = data.getPd_id();
        roomId = data.getRoom_id();
        RankGamesEntity entity = RankGamesDao.getInstance().findByGameId(gameId);
        if (entity != null)
            pendingTitleText.setText(entity.getGame_name());
        // The count row appears only above one message: num 1 hides it and num 3 shows it. The
        // count text is formatted with num either way.
        moreNumLayout.setVisibility(data.getNum() > 1 ? View.VISIBLE : View.GONE);
        msgNumberText.setText(ResUtil.getString(R.string.stringResource3000004, data.getNum()));
        pendingSexText.setText(data.getGender());
        pendingReqText.setText(data.getDesc());
    }


    /**
     * Answers the assign click's expiry check. Expire 2 enters the stored room with the stored pd
     * id, and anything else shows a toast; both close the card. Null data keeps it open. An error
     * closes it with its message, but only while the card is still showing.
     */
    public LoadingObserver<ExpireBean> pushCallback = new LoadingObserver<>(null,
            data -> {
                if (data != null) {
                    if (data.getExpire() == 2) {
                        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                        if (chatRoomManager != null) {
                            chatRoomManager.enterRoom(context, roomId, pdId);
                        }
                    } else {
                        ToastUtil.s(ResUtil.getString(R.string.stringResource3000005));
                    }
                    closeWindow();
                }
            },
            e -> {
                if (!isShowing()) {
                    return;
                }
                if (e != null) {
                    ToastUtil.showToast(e.getErrorMsg());
                    closeWindow();
                }
            });

    /**
     * Close initiated by the user: also zeroes OrderPushController.lastShowTime so the
     * controller's last-show time starts again from zero.
     */
    public final void closeWindow() {
        dismiss();
        OrderPushController.lastShowTime = 0;
    }

}
