/*
 * Shows a card at the top of the screen for an incoming order message and lets the user act on it.
 * The card takes one of two forms: a grab card with the requester's profile and a grab button, or
 * a dispatch card with an assign button. show() stores the order's ids and fills the card through
 * updateView(). It then attaches the popup to the live chat room activity, or to the current
 * activity if there is none, and arms a 15-second auto-dismiss. onClick() acts on the ids stored
 * by show() or updateView() and on the grab button's tag, which updateView() sets. Closing forgets
 * the order and resets the counters and last-show time that OrderPushManager holds statically.
 */
package com.evmebex.android.replay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.common.entity.ExpireBean;
import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.common.entity.RnEntity;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.EasyGameBean;
import com.evmebex.android.replay.bean.EasyUserBean;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.config.RnConfigLoader;
import app.mvp.observer.LoadingObserver;
import app.cache2.RankGamesDao;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestBuilder2;
import app.social.control.ChatRoomManager;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.order.model.OrderDetailModel;
import app.order.model.PlayMiscModel;
import app.order.time.ComProtocolJson;
import app.homepage.godfall.push.OrderPushManager;
import com.evmebex.android.lib.utils.StringUtils;

/**
 * Handles its own clicks: bindViews() registers this instance as the listener of five views, and
 * onClick() tells them apart by view id.
 */
public class OrderDispatchNewPushWindow extends PopupWindow implements View.OnClickListener {

    public Context context;

    public TextView titleTypeText;  //pop 标题  抢单 推送
    public ImageView closeImage;  //关闭按钮
    public RelativeLayout moreNumLayout;  //推送多条时，显示的布局
    public TextView msgNumber1Text; //第一个消息的数量
    public TextView msgNumber2Text; //第二个消息的数量
    public TextView titleTag2Text;  //第二个标题
    public TextView titleTag3Text;  //第三个标题   （可选，非必显）
    public ImageView lightningImage; //闪电的图片
    //更多详情  点击进入订单中心
    public TextView moreDetailsText;
    public RelativeLayout topLayout; //整个顶部，抢单成功和推送视图不一样
    public TextView orderTypeText; //订单类型(游戏名称)
    public View bgContainer; //推送时，背景整个视图
    public RelativeLayout userInfoLayout;

    //每个视图的注释配对，方便查询
    public TextView leftTitle1Text; //左侧标题1   推送：性别  抢单：区服
    public TextView leftTitle2Text; //左侧标题2   推送：说明  抢单：数量

    public TextView regionalText; //区服  和推送的性别属性  复用
    public TextView numberText; //推送的说明/抢单的数量  复用
    public TextView danText; //抢单才有的数据
    public TextView priceText;  //单价
    //标签
    public TextView danTagText;
    public TextView combinedTagText;
    //分配订单按钮
    public TextView jumperText;
    //抢单按钮
    public TextView robOrderButton;

    //头像、昵称、性别、年龄
    public ImageView userAvatarImage;
    public TextView nickNameText;
    public RelativeLayout sexLayout;
    public ImageView sexIcon;
    public TextView ageText;


    /**
     * Created lazily by scheduleAutoDismiss() and set back to null by releaseAndDismiss(), so the
     * next scheduleAutoDismiss() builds fresh ones.
     */
    public Handler handler;
    public Runnable dismissTask;
    /**
     * The order the card is showing now. updateView() compares each incoming message's type
     * against it, and dismiss() clears it.
     */
    public OrderPushNewBean currentBean;
    /**
     * Copied from the shown order so click handlers and pushCallback act on it: orderId for the
     * grab request, userId and userName for the user row, roomId and pdId for the room-expiry
     * check and for entering the room.
     */
    public long orderId;
    public String userId;
    public String userName;
    public String pdId;
    public long roomId;

    /**
     * Inflates the card with no parent and sizes it full-width and content-high. The popup is
     * touchable but not focusable, and touches outside it do not close it; the close icon, the
     * actions or the timer do.
     */
    public OrderDispatchNewPushWindow(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_rob_order_push, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);
        //设置窗口动画
        setAnimationStyle(R.style.order_push_popwin_anim);
        // A transparent window background, so only the card's own drawables are visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //创建视图
        bindViews(contentView);
    }

    /**
     * Finds every view of the inflated card, then registers this window as click listener of the
     * more-details text, close icon, grab button, assign text and user-info row.
     */
    public final void bindViews(final View contentView) {
        bgContainer = contentView.findViewById(R.id.bgContainer);
        topLayout = contentView.findViewById(R.id.rl_top);
        userInfoLayout = contentView.findViewById(R.id.rlUserInfo);
        moreNumLayout = contentView.findViewById(R.id.rl_more_num);
        lightningImage = contentView.findViewById(R.id.img_lightning);
        danTagText = contentView.findViewById(R.id.tvDanTag);
        //推送  左侧标题1    抢单   左侧标题1
        leftTitle1Text = contentView.findViewById(R.id.tvLeftTitle1);
        //推送  左侧标题2    抢单   左侧标题2
        leftTitle2Text = contentView.findViewById(R.id.tvLeftTitle2);
        combinedTagText = contentView.findViewById(R.id.tvCombinedTag);

        titleTypeText = contentView.findViewById(R.id.tvTitleType);
        jumperText = contentView.findViewById(R.id.tv_jumper);  //分配订单
        msgNumber1Text = contentView.findViewById(R.id.tv_msg_number1);
        msgNumber2Text = contentView.findViewById(R.id.tv_msg_number2);
        titleTag2Text = contentView.findViewById(R.id.tvTitleTag2);
        titleTag3Text = contentView.findViewById(R.id.tvTitleTag3);
        moreDetailsText = contentView.findViewById(R.id.tv_more_details);
        closeImage = contentView.findViewById(R.id.img_close);
        orderTypeText = contentView.findViewById(R.id.tv_order_type);
        regionalText = contentView.findViewById(R.id.tvRegional);
        danText = contentView.findViewById(R.id.tvDan);
        numberText = contentView.findViewById(R.id.tvNumber);
        priceText = contentView.findViewById(R.id.tvPrice);
        userAvatarImage = contentView.findViewById(R.id.ivUserAvatar);
        nickNameText = contentView.findViewById(R.id.tvNickName);
        sexLayout = contentView.findViewById(R.id.rlSex);
        sexIcon = contentView.findViewById(R.id.ivIconSex);
        ageText = contentView.findViewById(R.id.tv_age);
        robOrderButton = contentView.findViewById(R.id.tvbRobOrder);

        //设置点击事件
        moreDetailsText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        robOrderButton.setOnClickListener(this);
        jumperText.setOnClickListener(this);

        userInfoLayout.setOnClickListener(this);

    }

    /**
     * 15 秒后自动隐藏
     */
    public final void scheduleAutoDismiss() {
        // Each call restarts the countdown: the pending dismiss is removed before a new one is
        // posted 15 * 1000 = 15000 ms ahead. A card shown again therefore stays a full 15 seconds
        // from the latest call. new Handler() binds to the calling thread's Looper, so the first
        // call must come from a thread that has one.
        long delay = 15 * 1000;
        if (handler == null) {
            handler = new Handler();
        }
        if (dismissTask == null) {
            dismissTask = this::dismiss;
        }
        handler.removeCallbacks(dismissTask);
        handler.postDelayed(dismissTask, delay);
    }

    /**
     * Cancels the pending auto-dismiss and drops both handler and task before closing, so the next
     * scheduleAutoDismiss() creates new ones.
     */
    public void releaseAndDismiss() {
        if (handler != null && dismissTask != null) {
            handler.removeCallbacks(dismissTask);
            handler = null;
            dismissTask = null;
        }
        dismiss();
    }

    /**
     * Cancels the timer and closes the popup only while it is showing, so a repeated call does not
     * reach the framework dismiss again. It then forgets the current order and zeroes
     * OrderPushManager's distributedCount and pushCount. Any exception is caught and printed, not
     * thrown.
     */
    @Override
    public void dismiss() {
        try {
            if (handler != null) {
                handler.removeCallbacks(dismissTask);
            }
            if (isShowing()) {
                super.dismiss();
            }
            currentBean = null;
            OrderPushManager.distributedCount=0;
            OrderPushManager.pushCount=0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close initiated by the user: on top of dismiss(), zeroes OrderPushManager.lastShowTime. The
     * auto-dismiss task calls dismiss() directly and leaves that time as it was.
     */
    public final void closeWindow() {
        dismiss();
        OrderPushManager.lastShowTime = 0;
    }

    /**
     * Every branch ends at the single auto-track call at the bottom. The user-row branch returns
     * early, so it reports the click itself before returning, and each click is tracked once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.rlUserInfo) {
            // show() and updateView() store an empty string when the order has no user, so for
            // such orders the user row does nothing.
            if (StringUtils.isEmpty(userId)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Acts only when the window was built with an Activity context. It calls removeFriend
            // with the stored user, then records a GrabChat event whose ordertype is the shown
            // game's name, or an empty string when there is no current order or game.
            if (context instanceof Activity) {
                FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                if (friendsManager != null) {
                    friendsManager.removeFriend(context, userId, userName);
                }
                SensorsTracker sensorsTracker = new SensorsTracker();
                sensorsTracker.setEventName("GrabChat");
                sensorsTracker.addProperty("source", "手动抢单");
                String name = currentBean != null ? (currentBean.getGame() != null ? currentBean.getGame().getName() : "") : "";
                sensorsTracker.addProperty("ordertype", name);
                sensorsTracker.track();
            }
        } else if (v.getId() == R.id.img_close) {
            closeWindow();
        } else if (v.getId() == R.id.tv_more_details) {
            //更多详情  点击进入订单中心
            RnEntity rnEntity = RnConfigLoader.getRnListConfig().getGrabCenter();
            // The order center opens only when the remote config has a grab-center entry with
            // non-empty params; the card closes either way.
            if (rnEntity != null && !TextUtils.isEmpty(rnEntity.getParams())) {
                UserModule userModule = ModuleHolder.getInstance().getUserModule();
                if (userModule != null)
                    userModule.openUserPageWithTag(context, ComProtocolJson.buildGameOrderProtocol(1), rnEntity.getEndpoint());
            }
            closeWindow();
        } else if (v.getId() == R.id.tv_jumper) {
            //收到推送，点击分配订单
            PlayMiscModel.getInstance().getRoomExpire(null, roomId, pdId, "推送", pushCallback);
        } else if (v.getId() == R.id.tvbRobOrder) {
            // The tag holds what updateView() stored: the order status, or 9092 for that message
            // type. 4 and 9092 close the card, 1 sends a grab request for orderId, and any other
            // value only gets tracked.
            int status = ValueOf.toInt(robOrderButton.getTag());
            if (status == 4 || status == 9092) {    //已结束
                closeWindow();
            } else if (status == 1) { //抢单
                //请求抢单，更新按钮状态
                OrderDetailModel.getInstance().getOrderRobStatus(orderId, new LoadingObserver<>(null,
                        data -> {
                            // Success and error both send the same event key through
                            // setUserNickPair before updating the button or showing a toast.
                            UserModule userModule = ModuleHolder.getInstance().getUserModule();
                            if (userModule != null)
                                userModule.setUserNickPair("kLYRNEventQuickOrderSuccess", "");
                            // The button is disabled for either answer. Status 0 gives the orange
                            // already-grabbed look and any other status the grey ended look, the
                            // same styles updateView() uses for statuses 2 and 4.
                            if (robOrderButton != null && data != null) {
                                String text = data.getStatus() == 0 ? ResUtil.getString(R.string.speed_fast_order_status_rob_has) : ResUtil.getString(R.string.speed_fast_order_over);
                                robOrderButton.setEnabled(false);
                                robOrderButton.setBackgroundResource(data.getStatus() == 0 ? R.drawable.bg_speed_order_border_bt : R.drawable.bg_speed_order_border_grey_bt);
                                robOrderButton.setTextColor(Color.parseColor(data.getStatus() == 0 ? "#F5A300" : "#DEDEDE"));
                                robOrderButton.setText(text);
                            }
                        }, e -> {
                    // A null error is dropped without the event or the toast.
                    if (e == null) return;
                    UserModule userModule = ModuleHolder.getInstance().getUserModule();
                    if (userModule != null)
                        userModule.setUserNickPair("kLYRNEventQuickOrderSuccess", "");
                    ToastUtil.s(e.getErrorMsg());
                }));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing in teen mode (stored SP_TEENAGER_STATUS equal to 1). Because the order is
     * stored before updateView() runs, updateView()'s message-type check compares the order with
     * itself and the whole card is refilled. Any exception, including the one a null data raises,
     * is caught and printed, and the card is not shown.
     */
    public void show(final OrderPushNewBean data) {
        boolean isTeenageStatus = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1;
        if (isTeenageStatus) {
            return;
        }
        try {
            currentBean = data;
            orderId = data.getId();
            userId = data.getUser() != null ? data.getUser().getUserId() : "";
            userName = data.getUser() != null ? data.getUser().getUserName() : "";
            roomId = data.getRoomId();
            pdId = data.getPd_id();
            updateView(data);
            // A chat room activity is preferred as the host, with the current activity as
            // fallback. If it exists but is destroyed, the current activity is used instead.
            Activity chatRoomActivity = ModuleHolder.getInstance().getChatRoomManager().getRoomActivity();
            Activity targetActivity = chatRoomActivity != null && !chatRoomActivity.isDestroyed() ? chatRoomActivity : AppManager.getAppManager().currentActivity();
            // With no host activity the card stays hidden and no timer is armed, although the
            // order fields above have already been replaced.
            if (targetActivity == null) {
                return;
            }
            // Both branches give targetActivity's decor view, because targetActivity is the chat
            // room activity exactly when that activity exists and is not destroyed.
            View decorView = null;
            if (chatRoomActivity != null && !chatRoomActivity.isDestroyed()) {
                decorView = chatRoomActivity.getWindow().getDecorView();
            } else {
                decorView = targetActivity.getWindow().getDecorView();
            }
            int statusBarHeight = DeviceUtils.getStatusBarHeight(targetActivity);
            // Above KITKAT the y offset is 0; on KITKAT and older the card is pushed down by the
            // status bar height.
            int offset = android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT ? 0 : statusBarHeight;
            showAtLocation(decorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
            scheduleAutoDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refills the card; teen mode or null data leave it as it is.
     */
    public void updateView(OrderPushNewBean data) {
        boolean isTeenageStatus = MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1;
        if (isTeenageStatus) {
            return;
        }
        if (data == null) {
            return;
        }
        //判断是否有更多订单
        boolean moreData = (data.getNum() >= 1 && data.getDistributedNum() >= 1) || data.getNum() > 1 || data.getDistributedNum() > 1;
        moreNumLayout.setVisibility(moreData ? View.VISIBLE : View.GONE);
        //判断多条数据的显示
        //抢单和分配都有
        if (data.getNum() > 0 && data.getDistributedNum() > 0) {
            msgNumber2Text.setVisibility(View.VISIBLE);
            titleTag3Text.setVisibility(View.VISIBLE);
            msgNumber1Text.setText(ValueOf.toString(data.getDistributedNum()));
            msgNumber2Text.setText(ValueOf.toString(data.getNum()));
            titleTag2Text.setText(ResUtil.getString(R.string.speed_distributed_num_desc) + "、");
            titleTag3Text.setText(ResUtil.getString(R.string.speed_rob_desc));
        } else if (data.getNum() > 0 && data.getDistributedNum() == 0) {   //只有抢单
            msgNumber2Text.setVisibility(View.GONE);
            titleTag3Text.setVisibility(View.GONE);
            msgNumber1Text.setText(ValueOf.toString(data.getNum()));
            titleTag2Text.setText(ResUtil.getString(R.string.speed_rob_desc));
        } else {
            msgNumber2Text.setVisibility(View.GONE);
            titleTag3Text.setVisibility(View.GONE);
            msgNumber1Text.setText(ValueOf.toString(data.getDistributedNum()));
            titleTag2Text.setText(ResUtil.getString(R.string.speed_distributed_num_desc));
        }
        // A message whose type differs from the shown order's stops here, so only the counters
        // above have changed.
        if (currentBean != null) {
            if (!currentBean.getMessageST().equals(data.getMessageST())) {
                return;
            }
        }
        // The card shows this order from here on, so the grab, the user row and the assign button
        // act on it.
        currentBean = data;
        orderId = data.getId();
        userId = data.getUser() != null ? data.getUser().getUserId() : "";
        userName = data.getUser() != null ? data.getUser().getUserName() : "";
        roomId = data.getRoomId();
        pdId = data.getPd_id();
        // Only message type 9026 selects the dispatch layout. 9092 and every other type use the
        // grab layout and differ only in title and later in button handling.
        boolean isPush = false; //默认是抢单
        String title = "";
        //判断特殊状态 9092 9026的点单状态
        switch (data.getMessageST()) {
            case "9092":  //自动抢单
                isPush = false;
                title = ResUtil.getString(R.string.speed_fast_auto_rob_order);
                break;
            case "9026":  //分配
                isPush = true;
                title = ResUtil.getString(R.string.speed_distributed_order);
                break;
            default:
                isPush = false;
                title = ResUtil.getString(R.string.speed_rob_order);
                break;
        }
        titleTypeText.setText(title);
        if (isPush) {
            // Dispatch cards take the game name from the local lookup by game id, grab cards from
            // the game in the message. If neither is found, the previous name stays.
            RankGamesEntity entity = RankGamesDao.getInstance().findByGameId(data.getGame_id());
            if (entity != null) {
                orderTypeText.setText(entity.getGame_name());
            }
        } else {
            EasyGameBean game = data.getGame();
            if (game != null) {
                orderTypeText.setText(game.getName());
            }
        }

        // The two branches set the same views to opposite visibility, so a card reused for the
        // other kind of message shows the right set.
        if (isPush) {
            //推送订单
            //视图相关处理
            bgContainer.setBackgroundResource(R.drawable.bg_dispatch_order_yellow);
            topLayout.setBackgroundResource(R.drawable.shape_push_title_entertainment_bg_accent);
            lightningImage.setImageResource(R.drawable.icon_send_order);
            userInfoLayout.setVisibility(View.GONE);
            robOrderButton.setVisibility(View.GONE);
            jumperText.setVisibility(View.VISIBLE);

            danTagText.setVisibility(View.GONE);
            danText.setVisibility(View.GONE);
            combinedTagText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            //关于各个内容的显示
            leftTitle1Text.setText(ResUtil.getString(R.string.speed_distributed_sex));
            leftTitle2Text.setText(ResUtil.getString(R.string.speed_distributed_desc));
            // regionalText and numberText are reused for gender and description here. An empty
            // description is replaced by a fallback string.
            regionalText.setText(data.getGender());
            numberText.setText(TextUtils.isEmpty(data.getDesc()) ? ResUtil.getString(R.string.speed_rob_no_desc) : data.getDesc());
        } else {
            //抢单状态
            bgContainer.setBackgroundResource(R.drawable.bg_dispatch_order_yellow);
            topLayout.setBackgroundResource(R.drawable.bg_speed_order_success);
            lightningImage.setImageResource(R.drawable.icon_lightning_order);
            userInfoLayout.setVisibility(View.VISIBLE);
            robOrderButton.setVisibility(View.VISIBLE);
            jumperText.setVisibility(View.GONE);

            danTagText.setVisibility(View.VISIBLE);
            danText.setVisibility(View.VISIBLE);
            combinedTagText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
            //关于各个内容的显示
            leftTitle1Text.setText(ResUtil.getString(R.string.speed_fast_regional_tag));
            leftTitle2Text.setText(ResUtil.getString(R.string.speed_fast_number_tag));
            regionalText.setText(data.getRegion());
            numberText.setText(data.getCount() + data.getUnit());
            danText.setText(data.getLevel());
            // The price is followed directly by a suffix string resource.
            priceText.setText(data.getPrice() + ResUtil.getString(R.string.stringResource2366));
            //用户信息
            EasyUserBean user = data.getUser();
            // Without a user, the avatar, name, age and sex views keep what the previous order put
            // there.
            if (user != null) {
                // The avatar loads as a circle with cross-fade, keyed by user id.
                ImageRequestBuilder2 requestBuilder2 = ImageManager.loadUrl(user.getAvatar());
                requestBuilder2.setKey(user.getUserId());
                ImageRequestBuilder styleBuilder = requestBuilder2.getStyleBuilder();
                styleBuilder.asCircle();
                styleBuilder.enableCrossFade();
                styleBuilder.build().load3(userAvatarImage);
                sexLayout.setBackgroundResource(user.getSex() == 1 ? R.drawable.chat_room_male_bg
                        : R.drawable.chat_room_woman_bg);
                nickNameText.setText(user.getUserName());
                // Age 0 leaves the age text empty. Sex 1 picks the male background and icon; any
                // other value picks the female ones.
                ageText.setText(user.getAge() == 0 ? "" : ValueOf.toString(user.getAge()));
                sexIcon.setImageResource(user.getSex() == 1 ? R.drawable.icon_chatroom_user_male
                        : R.drawable.icon_chatroom_user_female);
            }
            String btmText = null;
            //抢单的按钮状态，点单的按钮状态
            String messageST = data.getMessageST();
            // 9092 gets an enabled acknowledge button tagged 9092, which onClick() treats as
            // close. Other types are tagged with the order status so onClick() can branch on it.
            if (messageST.equals("9092")) {
                btmText = ResUtil.getString(R.string.speed_fast_know);
                robOrderButton.setEnabled(true);
                robOrderButton.setBackgroundResource(R.drawable.bg_speed_order_border_bt);
                robOrderButton.setTextColor(Color.parseColor("#F5A300"));
                robOrderButton.setTag(ValueOf.toInt(messageST));
            } else {
                int orderStatus = data.getStatus();
                robOrderButton.setTag(orderStatus);
                switch (orderStatus) {
                    case 1: //可以抢单
                        btmText = ResUtil.getString(R.string.speed_fast_rob_order);
                        robOrderButton.setEnabled(true);
                        robOrderButton.setBackgroundResource(R.drawable.bg_speed_order_bt);
                        robOrderButton.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case 2: //已抢单
                        btmText = ResUtil.getString(R.string.speed_fast_order_status_rob_has);
                        robOrderButton.setEnabled(false);
                        robOrderButton.setBackgroundResource(R.drawable.bg_speed_order_border_bt);
                        robOrderButton.setTextColor(Color.parseColor("#F5A300"));
                        break;
                    case 3:
                        btmText = ResUtil.getString(R.string.stringResId1764);
                        robOrderButton.setEnabled(false);
                        robOrderButton.setBackgroundResource(R.drawable.bg_speed_order_border_bt);
                        robOrderButton.setTextColor(Color.parseColor("#F5A300"));
                        break;
                    case 4: //已结束
                        btmText = ResUtil.getString(R.string.speed_fast_order_over);
                        robOrderButton.setEnabled(false);
                        robOrderButton.setBackgroundResource(R.drawable.bg_speed_order_border_grey_bt);
                        robOrderButton.setTextColor(Color.parseColor("#DEDEDE"));
                        break;
                    // An unknown status clears the text but keeps the previous enabled state,
                    // background and colour.
                    default:
                        btmText = null;
                        break;
                }
            }
            robOrderButton.setText(btmText);
        }

    }


    /**
     * One shared observer for the room-expiry request that the assign text sends from onClick().
     * The lambdas read context, roomId and pdId when they run, so they act on the order shown at
     * that moment. Expire 2 enters the room and any other value shows a toast, and both close the
     * card; null data leaves it open. An error is ignored once the card is gone; otherwise its
     * message is shown and the card closes.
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
}
