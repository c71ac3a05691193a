/*
 * Lets the user pick a friend from the locally stored friend list and send them the ShareEntity
 * passed in the launching Intent as chat messages. onCreate reads the entity and an optional user
 * info record before the base class setup runs. The widget setup loads friends from the session
 * database and fills the list adapter. A tap goes through shareToSelectedFriend, which picks one
 * of four paths: a share-type-5 dialog, a personal card, a direct picture send, or a confirmation
 * dialog for link shares. The send paths look the friend up in the background, send through
 * MessageSender, broadcast ACTION_SHARE_TO_FRIEND_RESULT with a success flag, set RESULT_OK and
 * finish.
 */
package com.evmebex.android.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.common.dialog.CommonShareDialog;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;

import app.share.FriendModel;
import app.share.ShareHelper;
import app.chat.support.TagHelper;
import app.friends.ui.FriendListAdapter;
import app.db.DaoProvider;
import app.chat.order.OrderChatMessages;
import app.config.AppConfig;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.velnedor.EmptyUtils;
import app.image.loader.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and filled in stages: shareEntity and userInfo in onCreate, the list and
 * adapter in initWidgets, and the dialogs when they are needed.
 */
public class ShareSelectFriendActivity extends BaseShareActivity implements View.OnClickListener {
    public ListView friendListView;
    public FriendListAdapter friendAdapter;
    /**
     * Backing list handed to the adapter; loadFriends clears and refills this same object, so the
     * adapter keeps reading the instance it was given.
     */
    public ArrayList<FriendsEntity> friends;
    /**
     * Content being shared; when it is null the activity finishes and the setup hooks return
     * early.
     */
    public ShareEntity shareEntity;
    /**
     * Optional; when present, tapping a friend offers this user's personal card instead of the
     * share content.
     */
    public UserInfoBean userInfo;
    /**
     * Kept so that showPersonalCardDialog can skip opening a second card while one is still
     * visible.
     */
    public AlertDialog userCardDialog;
    /**
     * Confirmation dialog for link shares; it is dismissed and cleared before a new one is built,
     * and again in onDestroy.
     */
    public CommonShareDialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set for any setup the
        // base class runs from it.
        shareEntity = getIntent().getParcelableExtra("share_info_key");
        userInfo = getIntent().getParcelableExtra("mV2UserInfoModel");
        if (shareEntity == null) {
            // finish() only asks for the activity to close; super.onCreate must still run, because
            // Android throws if it is skipped. That is why initHeader and initWidgets both guard
            // against a null shareEntity.
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_friend_and_group_multi_select;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left image closes the screen; other clicks routed here are ignored.
        if (v.getId() == com.evmebex.reactnative.R.id.iv_title_left) {
            finish();
        }

    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        // Passes the same dark background color for both color arguments, matching the list
        // background set in initWidgets.
        ImmersiveModeUtils.immersiveAboveAPI23(
                this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),
                        R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),
                        R.color.dark_bg), false);
    }

    @Override
    public void initHeader() {
        if (shareEntity == null) {
            return;
        }
        titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        setTitleBarWithLeftImage(getString(R.string.a_0817));
    }

    @Override
    public void initWidgets() {
        if (shareEntity == null) {
            return;
        }
        friendListView = (ListView) findViewById(R.id.friend_list);
        friendListView.setBackgroundResource(R.color.dark_bg);
        // A tap shares only when the adapter item exists, has a non-empty user id, and the share
        // entity is present.
        friendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendsEntity selectedFriend = (FriendsEntity) friendAdapter.getItem(position);
                if (selectedFriend != null && !StringUtils.isEmpty(selectedFriend.getUser_id())
                        && shareEntity != null) {
                    shareToSelectedFriend(selectedFriend);
                }
            }
        });
        // An existing list is reused, so the adapter and loadFriends keep working on the same
        // object.
        if (friends == null) {
            friends = new ArrayList<>();
        }
        friendAdapter = new FriendListAdapter(this, friendListView, friends, 2);
        friendListView.setAdapter(friendAdapter);
        initShareHandler();
        // Loading starts only after the adapter exists, because onNext writes into friendAdapter
        // and friendListView.
        loadFriends();
    }

    private void initShareHandler() {
        if (shareEntity == null) {
        }
    }

    public final void updateFriendList(List<FriendsEntity> lists) {
    }

    public final void loadFriends() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<FriendsEntity>>() {

            @NonNull
            @Override
            public List<FriendsEntity> doSth(Object... args) {
                // This local variable shadows the friends field, so the database read does not
                // touch the shared list. A null result becomes an empty list because doSth is
                // marked NonNull.
                List<FriendsEntity> friends = DaoProvider.getSessionDao().listFriends();
                if (friends != null && !friends.isEmpty()) {
                    updateFriendList(friends);
                }
                if (friends == null) friends = new ArrayList<>();
                return friends;
            }

            @Override
            public void onNext(List<FriendsEntity> friendsEntities) {
                // The list is cleared even when the result is empty, so reloading with no friends
                // shows an empty list rather than stale entries.
                friends.clear();
                if (friendsEntities != null && !friendsEntities.isEmpty()) {
                    friends.addAll(friendsEntities);
                }
                friendListView.setVisibility(View.VISIBLE);
                friendAdapter.setItems(friends);
            }
        });
    }

    public final void shareToSelectedFriend(final FriendsEntity selectedFriend) {
        // Branch order matters. Share type "5" takes priority over everything else. Next, a
        // supplied userInfo sends a card. Next, file click types send the local picture. Every
        // other share goes through the confirmation dialog.
        if (!TextUtils.isEmpty(shareEntity.getShareType()) && shareEntity.getShareType().equals("5")) {
            showWeddingShareDialog(shareEntity, selectedFriend.getUser_id(),
                    false);
        } else {
            if (userInfo != null) {
                showPersonalCardDialog(selectedFriend, userInfo);
            } else if (ShareHelper.isFileShareType(shareEntity.getClick_type())) {
                String path = shareEntity.getLocalPicPath();
                // If the local file is missing or deleted, the tap ends silently, with no toast,
                // and the screen stays open.
                if (StringUtils.isEmptyOrNullStr(path) || !FileUtils.isFileExists(path)) {
                    return;
                }
                sendShareEntity(selectedFriend, shareEntity);
            } else {
                // The previous dialog is dismissed and cleared first, so the field always points
                // at the dialog whose buttons are live.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                    shareDialog = null;
                }

                // The chat-specific title, content and image each fall back to the general field
                // when empty. For example, an empty title_chat with title "News" shows "News".
                String title = shareEntity.getTitle_chat();
                if (StringUtils.isEmpty(title)) {
                    title = shareEntity.getTitle();
                }
                String content = shareEntity.getShare_content_chat();
                if (StringUtils.isEmpty(content)) {
                    content = shareEntity.getShare_content();
                }
                String imgUrl = shareEntity.getImageurl_chat();
                if (StringUtils.isEmptyOrNullStr(imgUrl)) {
                    imgUrl = shareEntity.getImageurl();
                }
                if (StringUtils.isEmpty(imgUrl)) {
                    imgUrl = shareEntity.getImageurl();
                }

                // Comments are enabled so the right button can forward the typed comment as a
                // follow-up text message.
                shareDialog = new CommonShareDialog.Builder(this)
                        .setTitle(title)
                        .setContent(content)
                        .setImage(imgUrl, 0)
                        .setShowComment(true)
                        .setCancelable(false)
                        .setLeftButton(getResources().getString(R.string.a_0160),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareDialog.dismiss();
                                    }
                                })
                        .setRightButton(getResources().getString(R.string.a_0158),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shareDialog != null) {
                                            shareDialog.dismiss();
                                        }
                                        dismissLoadingDialog();
                                        // msg_type 0 selects the link-card path in trySendMessage;
                                        // a non-empty comment is sent afterwards as a separate
                                        // text.
                                        sendShareToFriend(selectedFriend.getUser_id(), shareDialog.getComment(), 0);


                                        // A positive room id also shares that room with the
                                        // friend. The friend's id string is converted into a
                                        // one-element Long array for the call.
                                        if (shareEntity.getRoomID() > 0) {
                                            Long[] ids = {ValueOf.toLong(selectedFriend
                                                    .getUser_id())};
                                            FriendModel.getInstance()
                                                    .shareRoom(
                                                            shareEntity.getRoomID(), ids,
                                                            new QuietObserver(null, result -> {
                                                                // The server result is shown as a toast using its
                                                                // toString form.
                                                                ToastUtil.showToast(result.toString());
                                                            }, error -> {
                                                                // Errors produce a toast only when they carry a
                                                                // non-empty message; otherwise they fail silently.
                                                                if (error != null
                                                                        && EmptyUtils.isNotEmpty(error.getErrorMsg()))
                                                                    ToastUtil.s(error.getErrorMsg());
                                                            }, apiException -> {
                                                                if (apiException != null && EmptyUtils.isNotEmpty(apiException.getErrorMsg()))
                                                                    ToastUtil.s(apiException.getErrorMsg());
                                                            }));
                                        }
                                    }
                                }).build();
            }
        }
    }

    /**
     * Used after a card has been sent. It does the same lookup and tagging as sendShareToFriend
     * but sends nothing itself, then reports the outcome and finishes.
     */
    public final void shareToFriendById(String user_id) {
        if (StringUtils.isEmpty(user_id)) {
            return;
        }
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {

            @NonNull
            @Override
            public FriendsEntity doSth(Object... args) {
                FriendsEntity fl = null;
                // hasFriend is checked before findFriend. A stranger yields an empty
                // FriendsEntity, whose empty user id later skips the tagging step.
                if (DaoProvider.getSessionDao().hasFriend(user_id)) {
                    fl = DaoProvider.getSessionDao().findFriend(user_id);
                }
                // The tag list refresh is requested for every id, whether or not it belongs to a
                // stored friend.
                OrderChatMessages.notifyTagListRefresh(user_id);
                if (fl == null) fl = new FriendsEntity();
                return fl;
            }

            @Override
            public void onNext(FriendsEntity friend) {
                if (!StringUtils.isEmpty(friend.getUser_id())) {
                    TagHelper.addFriendTag(friend);
                }
                dismissLoadingDialog();
                // The reported outcome here depends only on the configured name: a name equal to
                // "1", in any letter case, reports failure.
                if (!"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil
                            .showToast(getString(R.string.a_0382));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", true).broadcast();
                } else {
                    ToastUtil.showToast(getString(R.string.a_1075));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                }

                // An Intent with no extras still returns RESULT_OK to the caller.
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();

            }
        });
    }

    /**
     * Builds a custom AlertDialog that previews the personal card of userInfo, addressed to the
     * selected friend. The right button sends the card and closes the screen.
     */
    public final void showPersonalCardDialog(final FriendsEntity selectedFriend, final UserInfoBean userInfo) {
        // Returns early while a card dialog is already showing, so repeated taps do not stack
        // dialogs.
        if (userCardDialog != null && userCardDialog.isShowing()) {
            return;
        }
        userCardDialog = new AlertDialog.Builder(this).create();
        userCardDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(
                R.layout.view_personal_card_dialog, null);
        // The dialog is shown before its window content is replaced with the inflated card layout;
        // the width and centering are adjusted afterwards.
        userCardDialog.show();
        userCardDialog.getWindow().setContentView(view);

        Window dialogWindow = userCardDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is four fifths of the display, with the division done first. A 1080-pixel
        // display gives 1080/5 = 216, and 216 × 4 = 864.
        lp.width = getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        dialogWindow.setAttributes(lp);

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        CircleImageView avatar = (CircleImageView) view.findViewById(R.id.personal_card_avatar);
        TextView buttonLeft = (TextView) view.findViewById(R.id.dialog_left_button);
        TextView buttonRight = (TextView) view.findViewById(R.id.dialog_right_button);
        ImageView markPic = (ImageView) view.findViewById(R.id.personal_mark_pic_bg);
        TextView userName = (TextView) view.findViewById(R.id.personal_card_userName);
        TextView userPosition = (TextView) view.findViewById(R.id.personal_card_position);

        // The background mark picture is loaded only when a URL is present; otherwise the layout's
        // own image stays.
        if (!StringUtils.isEmpty(userInfo.getMark_pic())) {
            ImageDisplayHelper.getInstance().displayWithError(userInfo.getMark_pic(), markPic, 0, 0);
        }

        userInfo.getPrivacy();

        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(avatar, userInfo.getUserId(), UserSession.getHxUserId(), userInfo.getUpdate_time());
        // An empty username is replaced by a string resource; otherwise the name is rendered with
        // emoji spans.
        if (StringUtils.isEmpty(userInfo.getUsername())) {
            userName.setText(getResources().getString(R.string.a_0127));
        } else {
            userName.setText(SmileUtils.getSmiledText(ShareSelectFriendActivity.this, userInfo.getUsername()), TextView.BufferType.SPANNABLE);
        }

        // Whether the title is shown depends on the card owner's name being present, but the title
        // text names the selected friend.
        if (!StringUtils.isEmpty(userInfo.getUsername())) {
            title.setVisibility(View.VISIBLE);
            title.setText(String.format(getResources().getString(
                    R.string.a_3000051), selectedFriend.getUsername()));
        } else {
            title.setVisibility(View.GONE);
        }
        // A missing position shows as a blank line instead of "null".
        userPosition.setText(TextUtils.isEmpty(userInfo.getPosition()) ? "" : userInfo.getPosition());
        buttonLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (userCardDialog != null && userCardDialog.isShowing()) {
                    userCardDialog.dismiss();
                }

            }
        });
        buttonRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the send so it does not outlive the activity,
                // which finishes below.
                if (userCardDialog != null && userCardDialog.isShowing()) {
                    userCardDialog.dismiss();
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("users_info", userInfo);
                bundle.putInt("chat_card_type", 2);
                // The chat type depends on whether the recipient is a stored friend, whereas
                // trySendMessage always uses the Friend type.
                boolean isFriend = DaoProvider.getSessionDao().hasFriend(selectedFriend.getUser_id());
                MessageSender messageSender = new MessageSender(ShareSelectFriendActivity.this, isFriend ? ChatConsts.ChatType.Friend : ChatConsts.ChatType.Stranger, selectedFriend.getUser_id(), null);

                messageSender.setExternalSend(true);
                messageSender.sendPersonalCard(userInfo);
                // Runs the background lookup, tagging, toast and success broadcast for this card
                // send.
                shareToFriendById(selectedFriend.getUser_id());
                // The result extras carry the card owner under users_info, chat_card_type 2, and
                // chat_card set to true.
                bundle.putBoolean("chat_card", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Handles file shares. It sends the local picture (msg_type 1) with the entity title as
     * follow-up text when the title is non-empty. If the friend id or the entity is missing, it
     * shows a failure toast and sends nothing.
     */
    public final void sendShareEntity(FriendsEntity selectedFriend, ShareEntity entity) {
        dismissLoadingDialog();
        if (selectedFriend == null || StringUtils.isEmptyOrNullStr(selectedFriend.getUser_id()) || entity == null) {
            ToastUtil.showToast(getResources().getString(R.string.a_1075));
        } else {
            sendShareToFriend(selectedFriend.getUser_id(), StringUtils.isEmptyOrNullStr(entity.getTitle()) ? null : entity.getTitle(), 1);
        }
    }

    /**
     * Does nothing for an empty friend id. Otherwise it looks the friend up in the background,
     * then sends, tags, reports and finishes on the result callback.
     */
    public final void sendShareToFriend(final String friend_id, final String text, final int msg_type) {
        if (StringUtils.isEmpty(friend_id)) {
            return;
        }
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {

            @NonNull
            @Override
            public FriendsEntity doSth(Object... args) {
                FriendsEntity fl = null;
                if (DaoProvider.getSessionDao().hasFriend(friend_id)) {
                    fl = DaoProvider.getSessionDao().findFriend(friend_id);
                }
                OrderChatMessages.notifyTagListRefresh(friend_id);
                if (fl == null) fl = new FriendsEntity();
                return fl;
            }

            @Override
            public void onNext(FriendsEntity friend) {
                // The message is sent only after the background lookup completes. A false result
                // skips the follow-up text and selects the failure toast.
                boolean isSuccess = trySendMessage(friend_id, text, msg_type);
                if (!StringUtils.isEmpty(friend.getUser_id())) {
                    TagHelper.addFriendTag(friend);
                }
                dismissLoadingDialog();
                // Success needs both a successful send and a configured name other than "1".
                if (isSuccess && !"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil.showToast(getString(R.string.a_0382));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", true).broadcast();
                } else {
                    ToastUtil.showToast(getString(R.string.a_1075));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                }

                // The jsParam returned to the caller prefers the chat-specific value. For example,
                // an empty jsParam_chat with jsParam "x" returns "x". An empty value adds no
                // extra.
                String param = "";
                if (shareEntity != null) {
                    param = shareEntity.getJsParam_chat();
                    if (StringUtils.isEmpty(param)) {
                        param = shareEntity.getJsParam();
                    }
                }
                Intent data = new Intent();
                if (!StringUtils.isEmpty(param)) {
                    data.putExtra("jsParam", param);
                }
                setResult(RESULT_OK, data);
                finish();

            }
        });
    }

    /**
     * Sends the main share message to friend_id as a Friend chat, then the optional text. Returns
     * whether the main message was attempted.
     */
    public final boolean trySendMessage(String friend_id, String text, int msg_type) {
        boolean isSuccess = true;
        MessageSender messageSender = new MessageSender(this, ChatConsts.ChatType.Friend, friend_id, null);

        messageSender.setExternalSend(true);
        // msg_type 1 sends the local picture and counts as success without further checks; any
        // other value sends a link card.
        if (msg_type == 1) {
            messageSender.sendPicture(shareEntity.getLocalPicPath());
        } else {
            String ext = shareEntity.getExt();
            int click_type = shareEntity.getClick_type();

            // A link card needs both a non-empty ext and a non-zero click_type. Otherwise nothing
            // is sent and the method returns false.
            if (StringUtils.isEmpty(ext) || click_type == 0) {
                isSuccess = false;
            } else {
                String title = shareEntity.getTitle_chat();
                if (StringUtils.isEmpty(title)) {
                    title = shareEntity.getTitle();
                }
                String content = shareEntity.getShare_content_chat();
                if (StringUtils.isEmpty(content)) {
                    content = shareEntity.getShare_content();
                }
                // Same fallback as the dialog preview, so the sent card matches what the user
                // confirmed.
                String imgUrl = shareEntity.getImageurl_chat();
                if (StringUtils.isEmpty(imgUrl)) {
                    imgUrl = shareEntity.getImageurl();
                }
                messageSender.sendShare(title,
                        content, imgUrl, ext, click_type);
            }
        }

        if (isSuccess) {
            // The follow-up text is sent only after the main message and only when it is
            // non-empty.
            if (!StringUtils.isEmpty(text)) {
                messageSender.sendText(text);
            }
        }

        return isSuccess;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the share dialog here keeps it from outliving the activity window.
        if (null != shareDialog) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }
}
