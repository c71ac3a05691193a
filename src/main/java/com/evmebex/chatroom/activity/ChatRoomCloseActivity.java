/*
 * Shows the screen a user sees after a chat room closes, built from a ChatRoomCloseReminderBean
 * passed as the "closeBean" parcelable extra. initWidgets reads the extras, finishing at once if
 * the bundle or bean is missing, then binds views, shows the play time and picks a layout: a fixed
 * one for room type 9, or else a general one with up to three top users and either the compare
 * statistics panel or the simple one. Presenter callbacks switch the follow button between its
 * followed and not-followed looks and record the state in subscribeState, which onClick checks
 * before sending a follow request. The leave button broadcasts, sets RESULT_OK and runs
 * onBackPressed, which tears down the chat room manager before closing. A close reason in the
 * bean, if present, is shown in a dialog after the layout is built.
 */
package com.evmebex.chatroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomCloseReminderBean;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.widgets.chatroom.ChatRoomHeadLayout;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chatroom.presenter.ChatRoomControlPresenter;
import app.chatroom.mvp.ChatRoomUserInfoPresenter;
import app.chatroom.mvp.ChatRoomUserInfoView;
import app.config2.AppConfig;
import app.image.loader.ImageDisplayHelper;
import app.social.control.ModuleHolder;
import app.config.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 聊天室关闭界面
 */
public class ChatRoomCloseActivity extends BaseMvpActivity<ChatRoomUserInfoView, ChatRoomUserInfoPresenter> implements ChatRoomUserInfoView{

    /**
     * 聊天室ID
     */
    public long roomId;
    /**
     * 房间时间，用于显示房间头像
     */
    public String chatRoomTime;
    /**
     * 用户关注状态：2，已关注
     */
    public int subscribeState;
    /**
     * 房间头像
     */
    public CircleImageView avatarImage;
    /**
     * 背景图片
     */
    public ImageView backgroundImage;
    /**
     * 游玩时间
     */
    public TextView downtimeText;
    /**
     * 游玩时间容器
     */
    public LinearLayout playTimeLayout;
    /**
     * 房间状态
     */
    public TextView statusText;
    /**
     * 用户关注按钮
     */
    public TextView subscribeButton;
    /**
     * 离开房间按钮
     */
    public TextView leaveButton;
    /**
     * 最佳拍档
     */
    public TextView optimumText;
    /**
     * 前三名
     */
    public LinearLayout top3Layout;
    /**
     * 头像1
     */
    public ChatRoomHeadLayout headLayout1;
    /**
     * 头像2
     */
    public ChatRoomHeadLayout headLayout2;
    /**
     * 头像3
     */
    public ChatRoomHeadLayout headLayout3;
    /**
     * 用户名1
     */
    public TextView nameText1;
    /**
     * 用户名2
     */
    public TextView nameText2;
    /**
     * 用户名3
     */
    public TextView nameText3;
    /**
     * 数据1
     */
    public ChatRoomUserEntity firstUser;
    /**
     * 数据2
     */
    public ChatRoomUserEntity secondUser;
    /**
     * 数据3
     */
    public ChatRoomUserEntity thirdUser;
    /**
     * 最佳配对容器1
     */
    public LinearLayout headContainer1;
    /**
     * 最佳配对容器2
     */
    public LinearLayout headContainer2;
    /**
     * 最佳配对容器3
     */
    public LinearLayout headContainer3;
    /**
     * 线段
     */
    public View lineView;
    /**
     * 成员区域
     */
    public View memberLayout;
    /**
     * 普通数据界面
     */
    public LinearLayout commonLayout;
    /**
     * 当前在线
     */
    public TextView onlineText;
    /**
     * 总收藏
     */
    public TextView favorText;
    /**
     * 对比容器0
     */
    public LinearLayout compareLayout0;
    /**
     * 对比容器1
     */
    public LinearLayout compareLayout1;
    /**
     * 对比容器2
     */
    public LinearLayout compareLayout2;
    /**
     * 对比容器3
     */
    public LinearLayout compareLayout3;
    /**
     * 对比空白间隔0
     */
    public View comparePadding0;
    /**
     * 对比空白间隔1
     */
    public View comparePadding1;
    /**
     * 对比空白间隔2
     */
    public View comparePadding2;
    /**
     * 对比空白间隔3
     */
    public View comparePadding3;
    /**
     * 收藏数
     */
    public TextView compareCazText;
    /**
     * 在线人数
     */
    public TextView compareOnlineText;
    /**
     * 发言人数
     */
    public TextView compareSayText;
    /**
     * 关注人数
     */
    public TextView compareFollowText;
    /**
     * 粉丝数
     */
    public TextView compareFansText;
    /**
     * PK场次
     */
    public TextView comparePkText;
    /**
     * PK胜场
     */
    public TextView compareWinText;
    /**
     * 游玩时间（单位：s）
     */
    public int playSeconds = 0;
    /**
     * 提示界面
     */
    public CommonDialog reminderDialog;
    /**
     * 延时器
     */
    public Handler delayHandler = null;
    /**
     * 用户ID
     */
    public String userId = "0";

    /**
     * 显示Loading
     */
    @Override
    public void showLoading() {
        // Loading dialogs are only touched while isAlived() is true, meaning the activity has not
        // started finishing, so a late presenter callback cannot show a dialog on a closing
        // window.
        if (isAlived()) {
            showLoadingDialog();
        }
    }

    /**
     * 错误消息
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // The base class handles the message first, then any loading dialog opened by the follow
        // click is cleared so an error does not leave the spinner up.
        super.showError(msg);
        dismissLoading();
    }

    /**
     * 取消Loading
     */
    @Override
    public void dismissLoading() {
        if (isAlived()) {
            // Same isAlived guard as showLoading, so this is a no-op once the activity is
            // finishing.
            dismissLoadingDialog();
        }
    }

    /**
     * 显示未关注状态
     */
    @Override
    public void showUserInfoLoading() {
        dismissLoading();
        // State 1 is the not-followed state here: onClick only sends a follow request while
        // subscribeState is not 2, so this keeps the button clickable and able to retry.
        subscribeState = 1;
        subscribeButton.setBackgroundResource(R.drawable.shape_subscribe_house);
        subscribeButton.setTextColor(ResUtil.getColor(getContext(), R.color.white));
        subscribeButton.setText(ResUtil.getString(getContext(), R.string.a_1000070));
        subscribeButton.setEnabled(true);
    }

    /**
     * 显示已关注状态
     */
    @Override
    public void onUserInfoLoaded() {
        dismissLoading();
        // State 2 is the followed state; the button is disabled as well as restyled, so onClick is
        // not reached again from it.
        subscribeState = 2;
        subscribeButton.setBackgroundResource(R.drawable.shape_not_subscribe_house);
        subscribeButton.setTextColor(ResUtil.getColor(getContext(), R.color.color_bab9be));
        subscribeButton.setText(ResUtil.getString(getContext(), R.string.a_1000077));
        subscribeButton.setEnabled(false);
    }

    /**
     * 根据用户信息显示关注按钮
     * @param entity
     */
    @Override
    public void showUserInfo(ChatRoomUserEntity entity) {
        // A null entity leaves both the button and the divider as they were. A subscribed value of
        // 2 or a role of 2 hides the follow button and shows the divider; any other pair shows the
        // button and hides the divider, so exactly one of the two is visible.
        if (entity != null) {
            subscribeState = entity.getSubcribed();
            int role = entity.getRole();
            if (subscribeState == 2 || role == 2) {
                subscribeButton.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                subscribeButton.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定普通房间数据
     * @param closeBean
     */
    public final void bindSimpleReminder(ChatRoomCloseReminderBean closeBean) {
        // Every view is null-checked because this may run on views that were never found; the
        // panels are switched to the simple layout before the null-bean check, so even a null bean
        // leaves the compare panels hidden.
        if (commonLayout != null) {
            commonLayout.setVisibility(View.VISIBLE);
        }
        if (compareLayout0 != null) {
            compareLayout0.setVisibility(View.GONE);
        }
        if (compareLayout1 != null) {
            compareLayout1.setVisibility(View.GONE);
        }
        if (compareLayout2 != null) {
            compareLayout2.setVisibility(View.GONE);
        }
        if (compareLayout3 != null) {
            compareLayout3.setVisibility(View.GONE);
        }
        if (comparePadding0 != null) {
            comparePadding0.setVisibility(View.GONE);
        }
        if (comparePadding1 != null) {
            comparePadding1.setVisibility(View.GONE);
        }
        if (comparePadding2 != null) {
            comparePadding2.setVisibility(View.GONE);
        }
        if (comparePadding3 != null) {
            comparePadding3.setVisibility(View.GONE);
        }

        if (closeBean == null) {
            return;
        }

        if (onlineText != null) {
            onlineText.setText(closeBean.getOnlineNum());
        }
        if (favorText != null) {
            // An empty or null value falls back to the text "0" rather than leaving the field
            // blank; the online count is set as returned, with no such fallback.
            favorText.setText(StringUtils.isEmptyOrNullStr(closeBean.getCaz()) ? "0" : closeBean.getCaz());
        }
    }

    /**
     * 绑定对比房间数据
     * @param closeBean
     */
    public final void bindCompareReminder(ChatRoomCloseReminderBean closeBean) {
        // The top-user header and list are hidden here whatever initWidgets showed for them just
        // before, so in compare mode the statistics panel replaces them.
        if (optimumText != null) {
            optimumText.setVisibility(View.GONE);
        }
        if (top3Layout != null) {
            top3Layout.setVisibility(View.GONE);
        }

        if (commonLayout != null) {
            commonLayout.setVisibility(View.GONE);
        }
        if (compareLayout0 != null) {
            compareLayout0.setVisibility(View.VISIBLE);
        }
        if (compareLayout1 != null) {
            compareLayout1.setVisibility(View.VISIBLE);
        }
        if (compareLayout2 != null) {
            compareLayout2.setVisibility(View.VISIBLE);
        }
        if (compareLayout3 != null) {
            compareLayout3.setVisibility(View.VISIBLE);
        }
        if (comparePadding0 != null) {
            comparePadding0.setVisibility(View.VISIBLE);
        }
        if (comparePadding1 != null) {
            comparePadding1.setVisibility(View.VISIBLE);
        }
        if (comparePadding2 != null) {
            comparePadding2.setVisibility(View.VISIBLE);
        }
        if (comparePadding3 != null) {
            comparePadding3.setVisibility(View.VISIBLE);
        }

        // As in bindSimpleReminder, visibility is switched before the null check, so a null bean
        // still shows the compare panels, only with their layout texts.
        if (closeBean == null) {
            return;
        }

        if (compareCazText != null) {
            // Only this field gets the "0" fallback for empty or null input; the other six
            // counters are set directly from the bean's getters.
            compareCazText.setText(StringUtils.isEmptyOrNullStr(closeBean.getCaz()) ? "0" : closeBean.getCaz());
        }
        if (compareOnlineText != null) {
            compareOnlineText.setText(closeBean.getOnlineNum());
        }
        if (compareSayText != null) {
            compareSayText.setText(closeBean.getSp_users_num());
        }
        if (compareFollowText != null) {
            compareFollowText.setText(closeBean.getSub_users_num());
        }
        if (compareFansText != null) {
            compareFansText.setText(closeBean.getFans_num());
        }
        if (comparePkText != null) {
            comparePkText.setText(closeBean.getPk_round_num());
        }
        if (compareWinText != null) {
            compareWinText.setText(closeBean.getPk_won_num());
        }
    }

    /**
     * 设置配对数
     * @param num
     */
    public final void setHeadCount(int num) {
        // Containers past the count become INVISIBLE rather than GONE, so they keep their space
        // and the visible ones stay in their positions. Any value other than 1 or 2, including 0
        // or a negative number, takes the default branch and shows all three; initWidgets only
        // passes 1, 2 or 3.
        switch (num) {
            case 1:
                headContainer1.setVisibility(View.VISIBLE);
                headContainer2.setVisibility(View.INVISIBLE);
                headContainer3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                headContainer1.setVisibility(View.VISIBLE);
                headContainer2.setVisibility(View.VISIBLE);
                headContainer3.setVisibility(View.INVISIBLE);
                break;
            default:
                headContainer1.setVisibility(View.VISIBLE);
                headContainer2.setVisibility(View.VISIBLE);
                headContainer3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getResourceId() {
        // Every findViewById in initWidgets looks up ids in this layout.
        return R.layout.activity_chat_room_close;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        // Applies immersive styling using the fixed number given here, the navigation color
        // resource and the current night-mode flag from AppConfig.
        ImmersiveModeUtils.immersiveAboveAPI23(this, -14475470, ResUtil.getColor(ChatRoomCloseActivity.this, R.color.colorNavigation), AppConfig.isNightMode());
    }

    @Override
    public void initWidgets() {
        // The base setup runs first; the early returns below then finish before any view lookup,
        // so on a missing bundle or bean every view field stays null.
        super.initWidgets();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        ChatRoomCloseReminderBean closeBean = bundle.getParcelable("closeBean");
        if (closeBean == null) {
            finish();
            return;
        }
        // The local user id from UserSession is compared with the "userId" extra further down to
        // decide the type-20 layout; the extra defaults to "0" when absent.
        String hxUserId = UserSession.getHxUserId();
        chatRoomTime = bundle.getString("chatRoomTime");
        userId = bundle.getString("userId", "0");
        // The value read here is not stored.
        bundle.getString("userTime", "");

        roomId = closeBean.getRoomId();
        // The three head containers, head views and name views are looked up as matching sets with
        // suffixes 1 to 3; setHeadCount and the top-user block below depend on them lining up.
        headContainer1 = findViewById(R.id.ll_chatroom_head_1);
        headContainer2 = findViewById(R.id.ll_chatroom_head_2);
        headContainer3 = findViewById(R.id.ll_chatroom_head_3);
        headLayout1 = findViewById(R.id.chatroom_head_1);
        headLayout2 = findViewById(R.id.chatroom_head_2);
        headLayout3 = findViewById(R.id.chatroom_head_3);
        nameText1 = findViewById(R.id.tv_chatroom_head_1);
        nameText2 = findViewById(R.id.tv_chatroom_head_2);
        nameText3 = findViewById(R.id.tv_chatroom_head_3);
        avatarImage = findViewById(R.id.chat_room_icon);
        optimumText = findViewById(R.id.tv_optimum);
        top3Layout = findViewById(R.id.ll_top3);
        subscribeButton = findViewById(R.id.tv_subscribe);
        leaveButton = findViewById(R.id.tv_leave);
        lineView = findViewById(R.id.line);
        statusText = findViewById(R.id.tv_chat_room_status);
        backgroundImage = findViewById(R.id.close_background);
        playTimeLayout = findViewById(R.id.room_play_time);
        // downtimeText and playTimeLayout must be found before the play-time block below, since
        // updatePlayTime writes into downtimeText.
        downtimeText = findViewById(R.id.room_downtime);

        // A positive play time shows the timer row and formats it; zero or less collapses both
        // views with GONE. For room type 9 the later branch overrides this with INVISIBLE.
        if (closeBean.getPlay_time() > 0) {
            if (playTimeLayout != null) {
                playTimeLayout.setVisibility(View.VISIBLE);
            }
            if (downtimeText != null) {
                downtimeText.setVisibility(View.VISIBLE);
            }
            // The play time is converted to an int through ValueOf.toInt before formatting as
            // hours, minutes and seconds.
            updatePlayTime(ValueOf.toInt(closeBean.getPlay_time()));
        } else {
            if (playTimeLayout != null) {
                playTimeLayout.setVisibility(View.GONE);
            }
            if (downtimeText != null) {
                downtimeText.setVisibility(View.GONE);
            }
        }

        memberLayout = findViewById(R.id.ll_member);
        commonLayout = findViewById(R.id.ll_common_ui);
        onlineText = findViewById(R.id.tv_online);
        favorText = findViewById(R.id.tv_favor);
        compareLayout0 = findViewById(R.id.ll_compare_0);
        compareLayout1 = findViewById(R.id.ll_compare_1);
        compareLayout2 = findViewById(R.id.ll_compare_2);
        compareLayout3 = findViewById(R.id.ll_compare_3);
        comparePadding0 = findViewById(R.id.ll_compare_padding_0);
        comparePadding1 = findViewById(R.id.ll_compare_padding_1);
        comparePadding2 = findViewById(R.id.ll_compare_padding_2);
        comparePadding3 = findViewById(R.id.ll_compare_padding_3);
        compareCazText = findViewById(R.id.tv_compare_caz);
        compareOnlineText = findViewById(R.id.tv_compare_online);
        compareSayText = findViewById(R.id.tv_compare_say);
        compareFollowText = findViewById(R.id.tv_compare_follow);
        compareFansText = findViewById(R.id.tv_compare_fans);
        comparePkText = findViewById(R.id.tv_compare_pk);
        compareWinText = findViewById(R.id.tv_compare_win);

        // Both buttons share this activity's onClick, which tells them apart by view id.
        setOnClickListener(subscribeButton, leaveButton);
        // The bean's text replaces the layout's status text only when it is non-empty; type 9
        // overrides it with a fixed string below.
        if (!StringUtils.isEmptyOrNullStr(closeBean.getText())) {
            statusText.setText(closeBean.getText());
        }

        // Room type 9 gets a fixed layout: no user report, no room avatar load, no top users or
        // statistics panel, and only the leave button left in the action row. INVISIBLE keeps the
        // hidden views' space, so the layout does not shift.
        if (closeBean.getChatRoomType() == 9) {
            if (playTimeLayout != null) {
                playTimeLayout.setVisibility(View.INVISIBLE);
            }
            if (downtimeText != null) {
                downtimeText.setVisibility(View.INVISIBLE);
            }
            backgroundImage.setVisibility(View.VISIBLE);
            subscribeButton.setVisibility(View.INVISIBLE);
            top3Layout.setVisibility(View.INVISIBLE);
            memberLayout.setVisibility(View.INVISIBLE);
            lineView.setVisibility(View.INVISIBLE);
            leaveButton.setVisibility(View.VISIBLE);
            leaveButton.setBackgroundResource(R.drawable.shape_quick_marry_house);
            avatarImage.setBackgroundResource(R.drawable.bg_marry_close_avatar);
            statusText.setText("圆满完婚");
        } else {
            // Only non-type-9 rooms send this report with the room id and the local user id.
            mPresenter.reportUser(String.valueOf(roomId), hxUserId);
            // The room avatar is looked up by room id with chatRoomTime, falling back to a default
            // image.
            ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(avatarImage, String.valueOf(roomId), chatRoomTime);
            ArrayList<ChatRoomUserEntity> userEntities = closeBean.getShb();
            // A null or empty list skips to the else branch, which hides the header; otherwise
            // each of the three slots starts as an empty URL, id "0" and a default name, so slots
            // beyond the list size still get placeholder values.
            if (userEntities != null && userEntities.size() > 0) {
                optimumText.setVisibility(View.VISIBLE);
                top3Layout.setVisibility(View.VISIBLE);

                String avatarUrl1 = "";
                String avatarUrl2 = "";
                String avatarUrl3 = "";

                String userId1 = "0";
                String userId2 = "0";
                String userId3 = "0";

                String userName1 = ResUtil.getString(getContext(), R.string.a_2449);
                String userName2 = ResUtil.getString(getContext(), R.string.a_2449);
                String userName3 = ResUtil.getString(getContext(), R.string.a_2449);
                // Only the first three entries are used. For example, a list of 5 shows entries 0
                // to 2, a list of 2 fills slots 1 and 2 and makes slot 3 INVISIBLE with its
                // placeholder data, and a list of 1 fills only slot 1.
                if (userEntities.size() >= 3) {
                    //显示3个
                    setHeadCount(3);
                    // The chosen entries are kept in the fields firstUser, secondUser and
                    // thirdUser; a shorter list leaves the unused fields as they were.
                    firstUser = userEntities.get(0);
                    secondUser = userEntities.get(1);
                    thirdUser = userEntities.get(2);
                    avatarUrl1 = firstUser.getT();
                    avatarUrl2 = secondUser.getT();
                    avatarUrl3 = thirdUser.getT();
                    userId1 = firstUser.getId();
                    userId2 = secondUser.getId();
                    userId3 = thirdUser.getId();
                    userName1 = firstUser.getNickName();
                    userName2 = secondUser.getNickName();
                    userName3 = thirdUser.getNickName();
                } else if (userEntities.size() >= 2){
                    setHeadCount(2);
                    firstUser = userEntities.get(0);
                    secondUser = userEntities.get(1);
                    avatarUrl1 = firstUser.getT();
                    avatarUrl2 = secondUser.getT();
                    userId1 = firstUser.getId();
                    userId2 = secondUser.getId();
                    userName1 = firstUser.getNickName();
                    userName2 = secondUser.getNickName();
                } else if (userEntities.size() >= 1) {
                    setHeadCount(1);
                    firstUser = userEntities.get(0);
                    avatarUrl1 = firstUser.getT();
                    userId1 = firstUser.getId();
                    userName1 = firstUser.getNickName();
                }

                // All three head views are set even when some are hidden, so a hidden slot shows
                // placeholder data rather than stale content.
                headLayout1.setHeadImage(userId1, avatarUrl1);
                headLayout2.setHeadImage(userId2, avatarUrl2);
                headLayout3.setHeadImage(userId3, avatarUrl3);
                nameText1.setText(userName1);
                nameText2.setText(userName2);
                nameText3.setText(userName3);
            } else {
                optimumText.setVisibility(View.GONE);
                // In the type-20 case for the matching user, the top-user area is removed with
                // GONE so the compare panel can take its space. In every other case it stays
                // INVISIBLE and keeps its space.
                if (closeBean.getChatRoomType() == 20 && hxUserId.equalsIgnoreCase(userId)) {
                    top3Layout.setVisibility(View.GONE);
                } else {
                    //没有最佳拍档不显示
                    top3Layout.setVisibility(View.INVISIBLE);
                }
            }
            // Non-type-9 rooms use this leave-button background; type 9 set its own above.
            leaveButton.setBackgroundResource(R.drawable.shape_quick_house);

            // Type 20 shows the compare panel only when the local user id matches the "userId"
            // extra, ignoring case; every other case uses the simple panel.
            if (closeBean.getChatRoomType() == 20 && hxUserId.equalsIgnoreCase(userId)) {
                bindCompareReminder(closeBean);
            } else {
                bindSimpleReminder(closeBean);
            }
        }
        // Runs for every room type once the layout is set, so the reason dialog appears over the
        // finished screen.
        showReasonDialog(closeBean);
    }

    /**
     * 显示关闭原因
     * @param reminderBean
     */
    public final void showReasonDialog(ChatRoomCloseReminderBean reminderBean) {
        // Nothing is shown for a null bean or an empty reason. If the stored dialog is still
        // showing, a second call returns instead of stacking another dialog.
        if (reminderBean != null && !StringUtils.isEmptyOrNullStr(reminderBean.getReason())) {
            if (reminderDialog != null && reminderDialog.isShowing()) {
                return;
            }
            // The dialog is attached to the activity AppManager reports as topmost, which may not
            // be this one.
            CommonDialog.Builder builder = new CommonDialog.Builder(AppManager.getAppManager().topActivity());
            builder.setDarkTheme(true);
            builder.setContent(reminderBean.getReason());
            // The neutral button dismisses the stored dialog field, which is assigned from
            // builder.show() below before any click can happen.
            builder.setNeutralButton("确定", (dialog, form, which) -> {
                if (reminderDialog != null) {
                    reminderDialog.dismiss();
                }
            });

            reminderDialog = builder.show();
        }
    }

    @Override
    public boolean isAlived() {
        // This is the only check behind showLoading and dismissLoading.
        return !isFinishing();
    }

    @Override
    public ChatRoomControlPresenter createPresenter() {
        // The instance returned here is what mPresenter refers to in initWidgets and onClick.
        return new ChatRoomControlPresenter();
    }

    @Override
    public void onBackPressed() {
        // The chat room manager is destroyed before the screen closes, so both the system back key
        // and the leave button tear it down.
        if (ModuleHolder.getInstance().getChatRoomManager() != null) {
            ModuleHolder.getInstance().getChatRoomManager().destory();
        }
        // Pending messages with what value 1 are removed and the handler cleared, so nothing
        // queued runs after the activity goes away.
        if (delayHandler != null) {
            delayHandler.removeMessages(1);
            delayHandler = null;
        }
        super.onBackPressed();
        // This runs after super.onBackPressed() so the exit animation replaces the default closing
        // transition.
        overridePendingTransition(0, R.anim.picture_up_out);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The base click handling runs first and the Sensors Data tracking call runs last, so
        // every click is tracked whichever branch runs.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_subscribe) {
            // Loading is shown on every follow tap, but the request is sent only while
            // subscribeState is not 2; a success reply restyles the button through
            // onUserInfoLoaded.
            showLoading();
            if (subscribeState != 2) {
                mPresenter.setUserAlias(roomId, "聊天室房间");
            }
        } else if (id == R.id.tv_leave) {
            // The leave path broadcasts "ACTIVITY_FINISHED" and sets RESULT_OK for the caller
            // before the shared onBackPressed teardown closes the screen.
            ProcessBroadcastCenter.getInstance().action("ACTIVITY_FINISHED").broadcast(this);
            setResult(RESULT_OK);
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新游玩时间
     * @param seconds
     */
    public final void updatePlayTime(int seconds) {
        // Seconds are split as hours, minutes and seconds, each with at least two digits. For
        // example, 3725 gives 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, so "01:02:05".
        // Hours are not capped: 360000 seconds gives "100:00:00".
        playSeconds = seconds;
        String time = new DecimalFormat("00").format(playSeconds / 3600)
                + ":" + new DecimalFormat("00").format(playSeconds % 3600 / 60)
                + ":" + new DecimalFormat("00").format(playSeconds % 60);
        String timeStr = new String(time);
        // Setting the text also makes downtimeText visible, so a call here undoes an earlier GONE
        // on it but not on playTimeLayout.
        if (downtimeText != null) {
            downtimeText.setVisibility(View.VISIBLE);
            downtimeText.setText(timeStr);
        }
    }
}
