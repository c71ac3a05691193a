/*
 * Shows a centered, full-width popup with the details of a grabbed order: grabber count, game
 * name, region, level, quantity, price and the user's avatar, nickname, sex and age. newInstance
 * stores the order bean in the arguments. onViewCreated reads it back, drops offline messages
 * older than two minutes, plays a sound for live ones, binds the views and fills them through
 * showOrder. userId and userName are saved in onViewCreated, and the chat button's click handler
 * later uses them to record the user through FriendsManager before closing.
 */
package com.evmebex.android.replay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.EasyGameBean;
import com.evmebex.android.replay.bean.EasyUserBean;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.db.DaoProvider;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.voice.VoicePlayer;
import app.voice.VoiceSession;

/**
 * des  :  抢单成功弹窗界面
 *
 */
public class OrderRobSuccessfulDialogFragment extends BasicDialogFragment {
    /**
     * Returned by getFragmentTag; it is the simple class name.
     */
    public static final String TAG = OrderRobSuccessfulDialogFragment.class.getSimpleName();
    /**
     * 保存用户ID
     */
    public String userId;
    /**
     * Nickname kept next to userId for the StrangerEntity and the removeFriend call in onClick; it
     * is an empty string when the order has no user.
     */
    public String userName;
    /**
     * 接单大神的数量
     */
    public TextView tv_god_count;
    /**
     * 关闭Dialog
     */
    public ImageView img_close;
    /**
     * Chat button; its click does something only when userId is non-empty.
     */
    public TextView tvbChat;
    /**
     * 大区
     */
    public TextView tvRegional;
    /**
     * 段位
     */
    public TextView tvDan;
    /**
     * 数量
     */
    public TextView tvNumber;
    /**
     * 价格
     */
    public TextView tvPrice;
    /**
     * 大神头像
     */
    public ImageView ivUserAvatar;
    /**
     * 大神昵称
     */
    public TextView tvNickName;
    /**
     * 性别背景
     */
    public RelativeLayout rlSex;
    /**
     * 设置性别的图标
     */
    public ImageView ivIconSex;
    /**
     * 设置年龄
     */
    public TextView tv_age;
    /**
     * 订单类型
     */
    public TextView tv_order_type;

    /**
     * 替换Dialog 中的数据
     *
     * @param orderPushBean
     */
    public void showOrder(OrderPushNewBean orderPushBean) {
        // The view fields are bound in onViewCreated before this runs, and a null bean leaves
        // every view unchanged.
        if (orderPushBean == null) {
            return;
        }
        // 接单大神的数量
        tv_god_count.setText(ResUtil.getString(R.string.speed_order_success_god_count, orderPushBean.getGrabGodsCount()));
        // 订单类型
        EasyGameBean game = orderPushBean.getGame();
        // Without a game, the order type text keeps whatever the layout gave it.
        if (game != null) {
            tv_order_type.setText(game.getName());
        }
        // 大区
        tvRegional.setText(orderPushBean.getRegion());
        // 段位
        tvDan.setText(orderPushBean.getLevel());
        // 数量
        tvNumber.setText(orderPushBean.getCount() + orderPushBean.getUnit());
        // 价格
        tvPrice.setText(orderPushBean.getPrice() + ResUtil.getString(R.string.price_unit));
        // 展示用户信息
        EasyUserBean easyUserBean = orderPushBean.getUser();
        // With no user, the avatar, nickname, sex and age views keep their layout values.
        if (easyUserBean != null) {
            // The avatar loads as a circle with cross-fade; the request is built first, then load3
            // applies it to ivUserAvatar.
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(easyUserBean.getAvatar()).getStyleBuilder();
            imageRequestBuilder.asCircle();
            imageRequestBuilder.setBorderColor(R.drawable.icon_default_smallavatar1);
            imageRequestBuilder.enableCrossFade();
            imageRequestBuilder.build().load3(ivUserAvatar);
            // Sex 1 picks the male background and icon; any other value, including 0, picks the
            // female ones.
            rlSex.setBackgroundResource(easyUserBean.getSex() == 1 ?
                    R.drawable.chat_room_male_bg : R.drawable.chat_room_woman_bg);
            tvNickName.setText(easyUserBean.getUserName());
            // An age of 0 shows as empty text rather than "0".
            tv_age.setText(easyUserBean.getAge() == 0 ? "" : ValueOf.toString(easyUserBean.getAge()));
            ivIconSex.setImageResource(easyUserBean.getSex() == 1 ? R.drawable.icon_chatroom_user_male : R.drawable.icon_chatroom_user_female);
        }
    }

    /**
     * 构造实例
     *
     * @param orderPushNewBean
     * @return
     */
    public static OrderRobSuccessfulDialogFragment newInstance(OrderPushNewBean orderPushNewBean) {

        // The key "orderPushBean" must match the one read in onViewCreated; arguments are kept
        // when the fragment is recreated, but fields are not.
        OrderRobSuccessfulDialogFragment orderRobSuccessfulDialogFragment = new OrderRobSuccessfulDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("orderPushBean", orderPushNewBean);
        orderRobSuccessfulDialogFragment.setArguments(bundle);
        return orderRobSuccessfulDialogFragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getResourceId() {
        // The layout inflated for the dialog; it must contain every id looked up in onViewCreated.
        return R.layout.fragment_dialog_order_success;
    }

    /**
     * 配置Dialog 的拉升模式
     */
    public final void initDialogStyle() {
        // Called from onStart, once the dialog window exists; the width is the full screen width
        // and the height wraps the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Close dismisses with state loss allowed, so it does not throw if the state has already
        // been saved.
        if (i == R.id.img_close) {// 点击关闭Dialog
            dismissAllowingStateLoss();

        } else if (i == R.id.tvbChat && !StringUtils.isEmptyOrNullStr(userId)) {
            // 处理跳转的逻辑
            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
            // With no FriendsManager nothing happens and the dialog stays open.
            if (friendsManager != null) {
                // An existing friend is saved again from the session store. Otherwise a stranger
                // record with an empty tag is saved, and when the order store has no entry for the
                // user, that record is inserted there first.
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friendsManager.saveFriend(DaoProvider.getSessionDao().findFriend(userId));
                } else {
                    if (DaoProvider.getOrderDao().existsByKey(userId)) {
                        StrangerEntity strangerEntity = new StrangerEntity();
                        strangerEntity.setUserId(userId);
                        strangerEntity.setNickName(userName);
                        strangerEntity.setTag("");
                        friendsManager.saveStranger(strangerEntity);
                    } else {
                        StrangerEntity strangerEntity = new StrangerEntity();
                        strangerEntity.setUserId(userId);
                        strangerEntity.setNickName(userName);
                        strangerEntity.setTag("");
                        DaoProvider.getOrderDao().insert(strangerEntity);
                        friendsManager.saveStranger(strangerEntity);
                    }
                }
                // Runs after whichever branch was taken, then the dialog closes.
                friendsManager.removeFriend(getActivity(), userId, userName);
                dismissAllowingStateLoss();
            }
        }
        // Click tracking runs for every click, including clicks that no branch handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, to take effect: no title bar
        // and the full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment is shown as a dialog, so getDialog is non-null here; the
        // transparent background lets the layout draw its own edges.
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the window size again on each start.
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 接单的数据
        OrderPushNewBean orderPushBean = null;
        // Missing arguments or a missing bean close the dialog at once.
        if (getArguments() != null) {
            orderPushBean = getArguments().getParcelable("orderPushBean");
        }
        if (orderPushBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        // 超过2分钟
        if (orderPushBean.isOffline()) {
            // 获取消息时间
            long messageTimestamp = orderPushBean.getMessageTimestamp();
            // 离线消息，判断2分钟之内的消息是否通知
            long elapsed = (System.currentTimeMillis() - messageTimestamp) / 1000;
            // Elapsed time is in whole seconds by integer division: a message 150000 ms old gives
            // 150 and is dismissed, while one 120999 ms old gives 120 and is still shown.
            if (elapsed > 120) {
                // 如果离线消息过期，不进行Dialog展示
                dismissAllowingStateLoss();
                return;
            }
        }
        // 二、不是离线消息，播放音乐
        if (!orderPushBean.isOffline()) {
            // Only live pushes play the bundled asset sound; the listener ignores results, errors
            // and loading.
            VoiceSession voicePlayer = VoiceSession.create(getContext());
            voicePlayer.setPath(SourceWrapper.assets("music_order_push.mp3"));
            voicePlayer.play(new VoicePlayer.PlayerListener() {
                @Override
                public void onResult(boolean isSuccess) {

                }

                @Override
                public void onError(String errorInfo) {

                }

                @Override
                public void onLoading(boolean isLoading) {

                }
            });
        }
        // 保存用户ID
        userId = orderPushBean.getUser() != null ? orderPushBean.getUser().getUserId() : "";
        // Both values fall back to an empty string when the order has no user, which turns off the
        // chat click.
        userName = orderPushBean.getUser() != null ? orderPushBean.getUser().getUserName() : "";
        if (orderPushBean.getGame() != null) {
            orderPushBean.getGame().getName();
        }

        // Views are bound only after the early returns, so a dismissed dialog never touches them.
        tv_god_count = (TextView) view.findViewById(R.id.tv_god_count);
        img_close = (ImageView) view.findViewById(R.id.img_close);
        tvbChat = (TextView) view.findViewById(R.id.tvbChat);
        tvRegional = (TextView) view.findViewById(R.id.tvRegional);
        tvDan = (TextView) view.findViewById(R.id.tvDan);
        tvNumber = (TextView) view.findViewById(R.id.tvNumber);
        tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        ivUserAvatar = (ImageView) view.findViewById(R.id.ivUserAvatar);
        tvNickName = (TextView) view.findViewById(R.id.tvNickName);
        rlSex = (RelativeLayout) view.findViewById(R.id.rlSex);
        ivIconSex = (ImageView) view.findViewById(R.id.ivIconSex);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_order_type = (TextView) view.findViewById(R.id.tv_order_type);

        img_close.setOnClickListener(this);
        tvbChat.setOnClickListener(this);

        // Must come after the lookups above, because showOrder writes into these fields.
        showOrder(orderPushBean);
    }
}
