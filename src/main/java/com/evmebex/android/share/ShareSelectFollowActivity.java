/*
 * Lets the user pick a followed or related user from a paged list and sends the content held in a
 * ShareEntity to that user as a chat message. onCreate reads the share entity, list type and
 * optional user card from the intent, and initWidgets sets up the list and loads page 1 of 50
 * items through FocusonModel. Tapping a row calls shareToBean, which opens a wedding share dialog,
 * a user card dialog, a direct picture send or a confirm dialog with a comment box. Sends go
 * through sendShareToFriend and sendMessageToUser, which toast, broadcast the outcome and usually
 * return RESULT_OK and finish.
 */
package com.evmebex.android.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.config.UserSession;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.chat.order.OrderChatMessages;
import app.friends.focuson.model.FocusonModel;
import app.share.FriendModel;
import app.share.ShareHelper;
import app.chat.support.TagHelper;
import app.velnedor.EmptyUtils;

import com.evmebex.android.common.dialog.CommonShareDialog;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.friends.bean.FocusonBean;
import com.evmebex.android.friends.bean.FocusonItem;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.main.adapter.ShareFollowAdapter;
import com.evmebex.android.replay.view.GameEmptyView;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.refresh.lib.layout.EvmeBexRefreshLayout;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectFollowActivity extends BaseShareActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public EvmeBexRefreshLayout refreshLayout;
    public GameEmptyView emptyView;

    /**
     * Backing list handed to the adapter; it is created in initWidgets, cleared when page 1
     * arrives and grown by later pages.
     */
    public List<FocusonBean> followList = null;
    public ShareFollowAdapter adapter;
    /**
     * List type read from the "type" extra, -1 when absent. It picks the title text, is sent as a
     * query argument for the relation list and is passed to the adapter.
     */
    public int shareType = 1;
    /*分享信息*/
    public ShareEntity shareEntity;
    /*分享的好友信息*/
    public UserInfoBean userInfo;
    /**
     * 1-based page number of the last requested page; refresh resets it to 1, load-more adds 1 and
     * a failed later page takes the 1 back off.
     */
    public int pageIndex = 1;

    /**
     * Dialog shown by showUserCardDialog; kept in a field so a second tap while it is showing is
     * ignored and onDestroy can dismiss it.
     */
    public AlertDialog alertDialog;
    /**
     * Set to 2 only by shareWithFriend; in that case sendShareToFriend keeps the activity open
     * instead of setting a result and finishing.
     */
    public int fromType;

    /**
     * Shared reference returned by getInstance; it is created lazily with double-checked locking
     * on the class object.
     */
    public static ShareSelectFollowActivity instance = null;

    public static ShareSelectFollowActivity getInstance() {
        if (instance == null) {
            synchronized (ShareSelectFollowActivity.class) {
                if (instance == null) {
                    instance = new ShareSelectFollowActivity();
                }
            }
        }
        return instance;
    }

    /**
     * Confirm dialog built in the last branch of shareToBean; any one still showing is dismissed
     * before a new one is built.
     */
    public CommonShareDialog shareDialog;
    /**
     * The share and user card dialogs are dismissed here so their windows are not left attached
     * to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void initShareHandler() {
        if (shareEntity == null) {
        }
    }

    /**
     * Sends nothing itself. It looks up the friend record for userId, refreshes the tag list,
     * toasts and broadcasts a result, then sets RESULT_OK with an empty intent and finishes. An
     * empty userId returns at once.
     */
    public final void shareToFriend(final String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {
            @Override
            public void onNext(FriendsEntity friendsEntity) {
                // doSth returns an empty FriendsEntity for users who are not friends, so an empty
                // user id here means there is nothing to tag.
                if (!StringUtils.isEmpty(friendsEntity.getUser_id()))
                    TagHelper.addFriendTag(friendsEntity);
                dismissLoadingDialog();
                // When the configured name is anything but "1", a success toast and an
                // isSuccess=true broadcast follow; for "1" the failure text and isSuccess=false
                // are used instead.
                if (!"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil.showToast(ResUtil.getString(R.string.a_0382));

                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT")
                            .put("isSuccess", true).broadcast();
                } else {
                    ToastUtil.showToast(ResUtil.getString(R.string.a_1075));

                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT")
                            .put("isSuccess", false).broadcast();
                }
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @NonNull
            @Override
            public FriendsEntity doSth(Object... objs) {
                FriendsEntity friendsEntity = null;
                // Checking hasFriend first means findFriend is only called for users that are in
                // the session store.
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friendsEntity = DaoProvider.getSessionDao().findFriend(userId);
                }
                OrderChatMessages.notifyTagListRefresh(userId);
                // Falling back to an empty entity keeps onNext from getting null.
                if (friendsEntity == null)
                    friendsEntity = new FriendsEntity();
                return friendsEntity;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the title bar's left icon closes the screen; every click, this one or not, is still
        // passed to the click tracker.
        if (v.getId() == com.evmebex.reactnative.R.id.iv_title_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, because the base class calls initHeader and
        // initWidgets, which need them.
        shareEntity = getIntent().getParcelableExtra("share_info_key");

        shareType = getIntent().getIntExtra("type",-1);

        userInfo = getIntent().getParcelableExtra("mV2UserInfoModel");

        // finish() only schedules closing, so super.onCreate still runs; initHeader and
        // initWidgets return early when shareEntity is null for this reason.
        if (shareEntity == null) {
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void immersive() {
        // Status bar and navigation bar both get the dark_bg colour.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg), false);
    }

    @Override
    public int getResourceId() {
        return com.evmebex.android.R.layout.activity_share_select_friend;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void initHeader() {
        if (shareEntity == null) return;
        titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        // Type 1 gets one title string and any other value, -1 included, gets the other.
        if (shareType == 1){
            setTitleBarWithLeftImage(ResUtil.getString(R.string.a_08171));
        }else {
            setTitleBarWithLeftImage(ResUtil.getString(R.string.a_0817));
        }
    }

    @Override
    public void initWidgets() {
        if (shareEntity == null) return;
        recyclerView = (RecyclerView) findViewById(R.id.common_child_recyclerview);
        refreshLayout = (EvmeBexRefreshLayout) findViewById(R.id.common_child_refresh);
        emptyView = (GameEmptyView) findViewById(R.id.friend_emptylayout);
        // Only created when null, so the list survives a second call of this method.
        if (followList == null) followList = new ArrayList<>();
        initShareHandler();
        initList();
    }

    /**
     * Shows the network error state on the empty view and makes a tap on it load page 1 again.
     */
    public final void showNetworkError(){
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(R.string.a_0378), ResUtil.getDrawable(R.drawable.icon_network_fail));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reloadFirstPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void showEmptyView(){
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTextAndImage(ResUtil.getString(R.string.a_2542), ResUtil.getDrawable(R.drawable.icon_no_data));
    }

    /**
     * Called when a request fails. On page 1 the network error view is shown; on a later page
     * pageIndex goes back by one so the next load-more asks for the same page again. For example,
     * failing on page 3 sets pageIndex to 2, and the next load-more requests 3.
     */
    public void onLoadFailed() {

        if (pageIndex == 1) {
            showNetworkError();
        } else {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called when a page comes back empty or null. On page 1 the empty view is shown, and in every
     * case load-more is switched off until a refresh calls resetNoMoreData.
     */
    public void onLoadFinished() {

        dismissLoadingDialog();

        if (pageIndex == 1) {
            showEmptyView();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Page 1 replaces the list and later pages are appended, so pull-to-refresh does not duplicate
     * rows.
     */
    public void showFollowList(List<FocusonBean> list) {

        if (pageIndex == 1) followList.clear();
        dismissLoadingDialog();
        followList.addAll(list);
        emptyView.setVisibility(View.GONE);
        adapter.setNewData(followList);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list.size() <= 0) refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public final void loadFollowList() {
        // Requests page pageIndex with a page size of 50, passing the list type and the current
        // user's id. A non-empty list goes to showFollowList and a null item or empty list goes to
        // onLoadFinished.
        FocusonModel.getInstance().getRelationList(ValueOf.toString(pageIndex), ValueOf.toString(50), shareType + "", UserSession.getHxUserId(), "",
                new LoadingObserver<FocusonItem>(null, item -> {
                    if (item != null) {
                        ArrayList<FocusonBean> list = item.getList();
                        if (list != null && list.size() > 0) {
                            showFollowList(list);
                        } else {
                            onLoadFinished();
                        }
                    } else {
                        onLoadFinished();
                    }
                }, e -> {
                    // The error callback resets paging state first, then shows the error message
                    // as a toast.
                    onLoadFailed();
                    ToastUtil.s(e.getErrorMsg());
                }));
    }

    public final void reloadFirstPage() {

        pageIndex = 1;
        loadFollowList();
    }

    /**
     * Sets up the vertical list and the adapter, loads page 1, then wires refresh, load-more and
     * row taps.
     */
    public final void initList() {

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new ShareFollowAdapter(shareType);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        reloadFirstPage();

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // Refresh clears the no-more-data flag that onLoadFinished may have set, so load-more
            // works again after reloading.
            refreshLayout.resetNoMoreData();
            reloadFirstPage();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadNextPage());

        adapter.setOnFollowClickListener(bean -> {
            if (bean != null) {
                // Rows without a mid are ignored, as are all taps while shareEntity is null.
                if (!StringUtils.isEmpty(bean.getMid()) && shareEntity != null) {
                    shareToBean(bean);
                }
            }
        });
    }

    public final void loadNextPage() {
        pageIndex++;
        loadFollowList();
    }


    /**
     * Picks how to share with the tapped user, checking in order: share type "5" goes to the
     * wedding dialog, a user card from the intent goes to the card dialog, a file share type sends
     * the local picture, and anything else opens the confirm dialog.
     */
    public final void shareToBean(final FocusonBean bean) {
        if (!TextUtils.isEmpty(shareEntity.getShareType()) && (shareEntity.getShareType().equals("5"))) {
            showWeddingShareDialog(shareEntity, bean.getMid(), false);
        } else if (userInfo != null) {
            showUserCardDialog(bean, userInfo);
        } else if (ShareHelper.isFileShareType(shareEntity.getClick_type())) {
            String localPicPath = shareEntity.getLocalPicPath();
            // A file share is sent only when the local picture path is set and the file exists;
            // otherwise the tap does nothing.
            if (!StringUtils.isEmptyOrNullStr(localPicPath) && FileUtils.isFileExists(localPicPath)) {
                shareEntityToUser(bean, shareEntity);
            }
        } else {
            if (null != shareDialog && shareDialog.isShowing()) {
                shareDialog.dismiss();
                shareDialog = null;
            }
            // Chat-specific title and content are used when set, and the general title and content
            // otherwise.
            String title_chat = shareEntity.getTitle_chat();
            if(StringUtils.isEmpty(title_chat)){
                title_chat = shareEntity.getTitle();
            }
            String share_content_chat = shareEntity.getShare_content_chat();
            if(StringUtils.isEmpty(share_content_chat)){
                share_content_chat = shareEntity.getShare_content();
            }
            // The image comes from imageurl when imageurl_chat is empty or "null", otherwise from
            // imageurl_chat. The next line falls back to imageurl again if that is empty. For
            // example, with chat set, the chat image is used.
            String shareUrl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_chat()) ?
                    shareEntity.getImageurl() : shareEntity.getImageurl_chat();
            shareUrl = StringUtils.isEmpty(shareUrl) ? shareEntity.getImageurl() : shareUrl;
            // The dialog is built on the top activity from AppManager, not on this activity
            // directly.
            CommonShareDialog.Builder builder = new CommonShareDialog.Builder(AppManager.getAppManager().topActivity());
            builder.setTitle(title_chat);
            builder.setContent(share_content_chat);
            builder.setImage(shareUrl, 0);
            builder.setShowComment(true);
            builder.setCancelable(false);
            builder.setLeftButton(ResUtil.getString(R.string.a_0160), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    shareDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            builder.setRightButton(ResUtil.getString(R.string.a_0158), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The comment typed in the dialog is sent as a text after the card, using
                    // share mode 0 (card share rather than picture).
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    dismissLoadingDialog();
                    sendShareToFriend(bean.getMid(), shareDialog.getComment(), 0);
                    // The mid is converted to a Long so it can go to shareRoom as a one-element id
                    // array.
                    Long[] userIdList = new Long[]{ValueOf.toLong(bean.getMid())};
                    // Only shares that carry a positive room id also call shareRoom; its success
                    // is ignored and either error callback toasts the error message if there is
                    // one.
                    if (shareEntity.getRoomID() > 0) {
                        FriendModel.getInstance()
                                .shareRoom(shareEntity.getRoomID(), userIdList, new QuietObserver<>(null, baseEntity -> {
                                }, e -> {
                                    if (e != null && EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                                        ToastUtil.s(e.getErrorMsg());
                                    }
                                }, e -> {
                                    if (e != null && EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                                        ToastUtil.s(e.getErrorMsg());
                                    }
                                }));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            shareDialog = builder.build();
        }
    }

    /**
     * Shows a dialog previewing the user card from the intent and, on confirm, sends it to the
     * tapped user as a personal card message. It returns at once while a card dialog is already
     * showing.
     */
    public final void showUserCardDialog(FocusonBean focusonBean, UserInfoBean userInfo) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(com.evmebex.android.R.layout.view_dialog_common, null);
        // The dialog is shown before its window content is replaced, since AlertDialog installs
        // its own layout the first time it is shown.
        alertDialog.show();

        alertDialog.getWindow().setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is four fifths of the display width, computed in integers: a 1080-pixel
        // display gives 1080 / 5 = 216, times 4 = 864.
        lp.width = getWindowManager().getDefaultDisplay().getWidth()
                / 5 * 4;
        window.setAttributes(lp);

        TextView dialog_title = (TextView) view
                .findViewById(R.id.dialog_title);
        CircleImageView header = (CircleImageView) view.findViewById(com.evmebex.android.R.id.header);
        TextView left_button = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView right_button = (TextView) view.findViewById(R.id.dialog_right_button);
        ImageView iv_user_star = (ImageView) view
                .findViewById(com.evmebex.android.R.id.iv_user_star);
        TextView tv_name = (TextView) view
                .findViewById(com.evmebex.android.R.id.tv_name);
        TextView tv_location = (TextView) view.findViewById(com.evmebex.android.R.id.tv_location);

        if (!StringUtils.isEmpty(userInfo.getMark_pic())) {
            ImageDisplayHelper.getInstance().displayWithError(userInfo.getMark_pic(), iv_user_star, 0, 0);
        }

        userInfo.getPrivacy();
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(header, userInfo.getUserId(), UserSession.getHxUserId(), userInfo.getUpdate_time());
        if (StringUtils.isEmpty(userInfo.getUsername())) {
            tv_name.setText(ResUtil.getString(R.string.a_0127));
        } else {
            CharSequence charSequence = SmileUtils.getSmiledText(this, userInfo.getUsername());

            tv_name.setText(charSequence, TextView.BufferType.SPANNABLE);
        }
        // Gender 2 uses the comment_name_f_color colour; any other value uses
        // comment_name_m_color.
        if (userInfo.getGender() == 2) {
            tv_name.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_f_color));
        } else {
            tv_name.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_m_color));
        }

        // The title is hidden when the card has no username; otherwise the format string is filled
        // with the tapped user's display name, not the card user's name.
        if (StringUtils.isEmpty(userInfo.getUsername())) {
            dialog_title.setVisibility(View.GONE);
        } else {
            dialog_title.setVisibility(View.VISIBLE);
            String title = ResUtil.getString(R.string.a_3000051);
            title = String.format(title, focusonBean.getDisplayName());
            dialog_title.setText(title);
        }
        tv_location.setText(TextUtils.isEmpty(userInfo.getPosition()) ? "" : userInfo.getPosition());

        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("users_info", userInfo);
                bundle.putInt("chat_card_type", 2);

                // The card goes as a friend chat when the recipient is in the session friend store
                // and as a stranger chat otherwise.
                ChatConsts.ChatType chatType = DaoProvider.getSessionDao().hasFriend(focusonBean.getMid()) ? ChatConsts.ChatType.Friend : ChatConsts.ChatType.Stranger;

                String friendID = focusonBean.getMid();
                MessageSender sender = new MessageSender(ShareSelectFollowActivity.this, chatType, friendID, null);
                sender.setExternalSend(true);
                sender.sendPersonalCard(userInfo);
                // shareToFriend runs its lookup through RxUtils.io and finishes again in its
                // callback; meanwhile this handler sets the chat_card result itself and finishes.
                shareToFriend(focusonBean.getMid());
                bundle.putBoolean("chat_card", true);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sends the local picture (mode 1), with the share title as a follow-up text when the title is
     * neither empty nor "null". If bean, its mid or the entity is missing, only a failure toast is
     * shown.
     */
    public final void shareEntityToUser(final FocusonBean bean, ShareEntity shareEntity) {
        dismissLoadingDialog();
        if (bean != null && !StringUtils.isEmptyOrNullStr(bean.getMid()) && shareEntity != null) {
            String title = StringUtils.isEmptyOrNullStr(shareEntity.getTitle()) ? null : shareEntity.getTitle();
            sendShareToFriend(bean.getMid(), title, 1);
        } else {
            ToastUtil.showToast(ResUtil.getString(R.string.a_1075));
        }
    }


    /**
     * Looks up the friend record, then in onNext sends the share through sendMessageToUser, tags
     * the friend, toasts and broadcasts the outcome. The shareType parameter shadows the field: 1
     * sends the local picture and any other value sends a card.
     */
    public final void sendShareToFriend(final String userId, final String content, final int shareType) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {
            @Override
            public void onNext(FriendsEntity friendsEntity) {

                final String finalContent = content;
                boolean result = sendMessageToUser(userId, finalContent, shareType);
                if (!StringUtils.isEmpty(friendsEntity.getUser_id())) {
                    TagHelper.addFriendTag(friendsEntity);
                }
                dismissLoadingDialog();
                // A failed send always reports failure, and a successful one still reports failure
                // when the configured name is "1".
                if (result) {
                    if (!"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                        ToastUtil.showToast(ResUtil.getString(R.string.a_0382));

                        BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT")
                                .put("isSuccess", true).broadcast();
                    } else {
                        ToastUtil.showToast(ResUtil.getString(R.string.a_1075));

                        BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT")
                                .put("isSuccess", false).broadcast();
                    }
                } else {
                    ToastUtil.showToast(ResUtil.getString(R.string.a_1075));

                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT")
                            .put("isSuccess", false).broadcast();
                }
                // The chat-specific jsParam is preferred and the general one is the fallback; it
                // is put in the result intent only when non-empty.
                String jsParam = "";
                if (shareEntity != null) {
                    jsParam = shareEntity.getJsParam_chat();
                    if(StringUtils.isEmpty(jsParam)){
                        jsParam = shareEntity.getJsParam();
                    }
                }

                Intent intent = new Intent();
                if (!StringUtils.isEmpty(jsParam)) {
                    intent.putExtra("jsParam", jsParam);
                }
                // When fromType is 2, set only by shareWithFriend, the activity stays open and no
                // result is set.
                if (fromType != 2) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @NonNull
            @Override
            public FriendsEntity doSth(Object... objs) {
                FriendsEntity friendsEntity = null;
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friendsEntity = DaoProvider.getSessionDao().findFriend(userId);
                }
                OrderChatMessages.notifyTagListRefresh(userId);
                if (friendsEntity == null)
                    friendsEntity = new FriendsEntity();
                return friendsEntity;
            }
        });
    }

    /**
     * Builds a friend-chat sender on the current activity and returns whether the share could be
     * sent. Mode 1 sends the local picture and always succeeds; any other mode needs a non-empty
     * ext and a non-zero click type, or it returns false without sending. For example, click type
     * 0 gives false, and the leave message is then not sent.
     */
    public final boolean sendMessageToUser(String friendId, String leaveMsg, int shareType) {
        MessageSender sender = new MessageSender(AppManager.getAppManager().currentActivity(), ChatConsts.ChatType.Friend, friendId, null);
        sender.setExternalSend(true);
        boolean result = true;
        if (shareType == 1) {
            sender.sendPicture(shareEntity.getLocalPicPath());
        } else {
            String jsParam = shareEntity.getExt();
            int type = shareEntity.getClick_type();
            if (StringUtils.isEmpty(jsParam) || type == 0) {
                result = false;
            } else {
                String title_chat = shareEntity.getTitle_chat();
                if(StringUtils.isEmpty(title_chat)){
                    title_chat = shareEntity.getTitle();
                }
                String share_content_chat = shareEntity.getShare_content_chat();
                if(StringUtils.isEmpty(share_content_chat)){
                    share_content_chat = shareEntity.getShare_content();
                }
                // The image falls back to imageurl only when imageurl_chat is empty, unlike the
                // confirm dialog, which also treats "null" as missing.
                String imageurl_chat = shareEntity.getImageurl_chat();
                if(StringUtils.isEmpty(imageurl_chat)){
                    imageurl_chat = shareEntity.getImageurl();
                }
                sender.sendShare(title_chat, share_content_chat, imageurl_chat, jsParam, type);
            }
        }

        // The optional comment is sent as its own text message after the share, and only when the
        // share itself was sent.
        if (result && !StringUtils.isEmpty(leaveMsg)) {
            sender.sendText(leaveMsg);
        }

        return result;
    }

    /**
     * Shares with one friend from a FriendList without going through the list. It replaces the
     * stored share entity, sets fromType to 2 so the activity is not finished, and wraps the
     * friend's user id in a FocusonBean for shareToBean.
     */
    public void shareWithFriend(ShareEntity shareEntity, FriendList friendList) {
        if (shareEntity == null || friendList == null) {
            return;
        }
        this.shareEntity = shareEntity;
        fromType = 2;
        FocusonBean focusonBean = new FocusonBean();
        focusonBean.setMid(ValueOf.toString(Long.valueOf(friendList.getUser_id())));
        shareToBean(focusonBean);
    }

}
