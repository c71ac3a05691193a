/*
 * Lets the user pick one entry from the locally stored friend list, in one of two modes chosen by
 * the launching intent. In chat-card mode, a tap shows that friend's profile card, loading it from
 * the local message store or fetching it remotely. Confirming the card returns the profile to the
 * caller. In share mode, a tap opens a share dialog; confirming sends the share card and an
 * optional comment as chat messages, optionally shares a room, and returns a jsParam extra. The
 * mode fields must be set in onCreate before the base class runs, because initHeader and
 * initWidgets set up nothing unless one mode applies.
 */
package com.evmebex.android.main.activity;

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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.common.dialog.CommonShareDialog;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.widgets.Sidebar;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;

import app.share.FriendModel;
import app.friends.ui.FriendListAdapter;
import user.model.UserInfoModel;
import app.mvp.observer.PresenterCallbacks;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.QuietObserver;
import app.image.loader.ImageDisplayHelper;
import app.config.AppConfig;
import app.config.UserSession;
import app.db.DaoProvider;
import app.chat.support.TagHelper;
import app.velnedor.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every click path ends either in a dialog or in setResult(RESULT_OK) followed by finish(), so the
 * caller learns the outcome only through onActivityResult.
 */
public class ShareSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list for the adapter; loadFriends clears and refills this same instance rather than
     * replacing it, so the adapter built on it in initWidgets keeps pointing at current data.
     */
    public ArrayList<FriendsEntity> friends;
    public Sidebar sidebar;
    public FriendListAdapter adapter;
    /**
     * True when the intent's "chat_card" extra is set; picks profile-card behaviour over share
     * behaviour on item taps.
     */
    public boolean isChatCard = false;
    /**
     * Share payload from the "share_info_key" extra; only read in share mode and nulled in
     * onDestroy.
     */
    public ShareEntity shareEntity;
    public CommonShareDialog shareDialog;
    /**
     * Created once on the first remote profile lookup and reused afterwards; a pending request is
     * cancelled before the next one starts.
     */
    public LoadingObserver userInfoCaller;
    /**
     * Inserted into the profile card's title through a format string.
     */
    public String chatCardName;
    public AlertDialog alertDialog;
    public ListView listView;

    @Override
    public int getResourceId() {
        return R.layout.lyg_activity_shareselect4;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void initHeader() {
        // Share mode needs a non-empty ext; without it, or the chat-card flag, no title bar is
        // bound.
        if (isChatCard || (shareEntity != null && !StringUtils.isEmpty(shareEntity.getExt()))) {
            setTitleBar(titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB));
            // The title text depends only on the mode: one string for chat card, another for
            // share.
            setTitleBarWithLeftImage(isChatCard ? getString(R.string.a_0817) : getString(R.string.a_0708));
        }
    }

    @Override
    public void initWidgets() {
        // Same mode test as initHeader; if neither mode applies, listView, sidebar and adapter
        // stay null.
        if (isChatCard || (shareEntity != null && !StringUtils.isEmpty(shareEntity.getExt()))) {
            listView = findViewById(R.id.list);
            sidebar = findViewById(R.id.sidebar);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The two modes index the list differently: chat-card taps use position
                    // directly, share taps use position - 1 and ignore position 0.
                    if (isChatCard) {
                        if (friends != null && position < friends.size()) {
                            final FriendsEntity friend = friends.get(position);
                            // Rows without a user id do nothing.
                            if (friend == null || StringUtils.isEmpty(friend.getUser_id()))
                                return;
                            // Only one dialog is kept at a time, so any open share dialog or
                            // profile card is closed before a new card is shown.
                            if (shareDialog != null) {
                                shareDialog.dismiss();
                                shareDialog = null;
                            }
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                                alertDialog = null;
                            }
                            // A profile cached in the local message store is shown at once with no
                            // network call.
                            if (DaoProvider.getImMsgDao().hasUserInfo(friend.getUser_id())) {
                                V2UserInfoAndGameInfoListModle friendUserInfo = DaoProvider.getImMsgDao().queryById(friend.getUser_id());
                                showUserCard(friendUserInfo);
                            } else {
                                // Any loading dialog is dismissed before the remote lookup starts.
                                dismissLoadingDialog();
                                if (userInfoCaller == null) {
                                    userInfoCaller = new LoadingObserver(null, new PresenterCallbacks.ResultListener<V2UserInfoAndGameInfoListModle>() {
                                        @Override
                                        public void onResult(V2UserInfoAndGameInfoListModle data) {
                                            dismissLoadingDialog();
                                            if (data != null) {
                                                showUserCard(data);
                                            } else {
                                                ToastUtil.showToast(getResources().getString(R.string.a_0004));
                                            }
                                        }
                                    }, new PresenterCallbacks.ErrorListener() {
                                        @Override
                                        public void onApiError(ApiException caller) {
                                            // Falls back to a generic string when the error
                                            // carries no ApiException.
                                            ToastUtil.showToast(caller != null ? caller.getErrorMsg() : getString(R.string.a_0004));
                                        }
                                    });
                                } else {
                                    // Reusing the observer means the previous request is cancelled
                                    // first, so only the latest tap's result reaches showUserCard.
                                    userInfoCaller.cancel();
                                }
                                UserInfoModel.getInstance().loadUserInfoAndGames(UserSession.getHxUserId(), UserSession.getHxUserToken(), friend.getUser_id(), userInfoCaller);
                            }
                        }
                    } else {
                        // position ranges over 1..friends.size(); for example, position 3 maps to
                        // friends.get(2) and position 0 is ignored.
                        if (friends != null && position <= friends.size() && position > 0) {
                            final FriendsEntity friend = friends.get(position - 1);
                            if (friend == null || StringUtils.isEmpty(friend.getUser_id()))
                                return;
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                                alertDialog = null;
                            }
                            if (shareDialog != null && shareDialog.isShowing()) {
                                shareDialog.dismiss();
                                shareDialog = null;
                            }
                            if (shareEntity != null) {
                                // Each field prefers its chat-specific variant and falls back to
                                // the general one when that is empty; the same rule applies to
                                // content and image.
                                String title = StringUtils.isEmpty(shareEntity.getTitle_chat()) ? shareEntity.getTitle() : shareEntity.getTitle_chat();
                                String shareContent = StringUtils.isEmpty(shareEntity.getShare_content_chat()) ? shareEntity.getShare_content() : shareEntity.getShare_content_chat();
                                String imageurl = StringUtils.isEmpty(shareEntity.getImageurl_chat()) ? shareEntity.getImageurl() : shareEntity.getImageurl_chat();
                                CommonShareDialog.Builder builder = new CommonShareDialog.Builder(ShareSelectActivity.this);
                                builder.setTitle(title);
                                builder.setContent(shareContent);
                                builder.setImage(imageurl, 0);
                                builder.setShowComment(true);
                                builder.setCancelable(false);
                                builder.setLeftButton(ShareSelectActivity.this.getResources().getString(R.string.a_0160), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareDialog.dismiss();
                                    }
                                });
                                builder.setRightButton(ShareSelectActivity.this.getResources().getString(R.string.a_0158), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (shareDialog != null) {
                                            shareDialog.dismiss();
                                        }
                                        dismissLoadingDialog();
                                        // The comment is read from the dialog after dismiss;
                                        // shareToUser then sends the messages and finishes the
                                        // activity with a result.
                                        shareToUser(friend.getUser_id(), shareDialog.getComment());
                                        // A positive room id also shares that room with the one
                                        // chosen user, whose string id is converted to a Long;
                                        // failures only raise a toast when they carry a message.
                                        if(shareEntity.getRoomID() > 0) {//转发房间
                                            FriendModel.getInstance().shareRoom(shareEntity.getRoomID(),new Long[]{ValueOf.toLong(friend.getUser_id())}
                                                    ,new QuietObserver<Object>(null, o-> {

                                                    }, caller -> {
                                                        if(caller != null && EmptyUtils.isNotEmpty(caller.getErrorMsg())) {
                                                            ToastUtil.s(caller.getErrorMsg());
                                                        }
                                                    }, error -> {
                                                        if(error != null && EmptyUtils.isNotEmpty(error.getErrorMsg())) {
                                                            ToastUtil.s(error.getErrorMsg());
                                                        }
                                                    }));
                                        }

                                    }
                                });
                                // Assigning the built dialog here is what the button listeners
                                // above rely on when they reference shareDialog.
                                shareDialog = builder.build();
                            }
                        }
                    }
                }
            });
            // The list may not exist yet, so it is created here before the adapter takes it.
            if (friends == null) {
                friends = new ArrayList<FriendsEntity>();
            }
            // The adapter receives the same friends instance that loadFriends later refills.
            adapter = new FriendListAdapter(this, listView, friends, 2);
            listView.setAdapter(adapter);
            // The sidebar is linked to the list view so it can drive scrolling.
            sidebar.setListView(listView);
            loadFriends();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left icon is handled; it closes the activity with no result set.
        if (v.getId() == com.evmebex.reactnative.R.id.iv_title_left) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that the mode fields are already set when the
        // header and widget setup test them.
        chatCardName = getIntent().getStringExtra("chat_card_name");
        isChatCard = getIntent().getBooleanExtra("chat_card", false);
        if (!isChatCard) {
            shareEntity = getIntent().getParcelableExtra("share_info_key");
            // Share mode without a payload or ext finishes at once; super.onCreate still runs
            // afterwards, and header and widget setup are skipped by their own mode test.
            if (shareEntity == null || StringUtils.isEmpty(shareEntity.getExt())) {
                finish();
            }
        }
        super.onCreate(savedInstanceState);
        checkShareEntity();
    }

    private void checkShareEntity() {
        if (isChatCard) {

        } else {
            if (shareEntity != null && StringUtils.isEmpty(shareEntity.getExt())) {
            }
        }

    }

    @Override
    public void onDestroy() {
        // Dialogs and the pending profile request are released so no callback shows UI after the
        // activity is destroyed.
        super.onDestroy();
        shareEntity = null;
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (userInfoCaller != null) {
            userInfoCaller.cancel();
            userInfoCaller = null;
        }
    }

    /**
     * 按首字母排序
     */
    public final void sortFriends(List<FriendsEntity> list) {
        // Uppercased names compare so that a name exactly "@" sorts first and a name exactly "#"
        // sorts last among named entries; others compare by String.compareTo. For example, "@" vs
        // "ANNA" gives -1, "#" vs "BOB" gives 1, and "bob" vs "ANNA" gives 1.
        Collections.sort(list, new Comparator<FriendsEntity>() {
            @Override
            public int compare(FriendsEntity o1, FriendsEntity o2) {
                // Entries with a null or empty name sort after all named entries and compare as
                // equal to each other.
                boolean empty1 = o1 == null || StringUtils.isEmpty(o1.getName_cn());
                boolean empty2 = o2 == null || StringUtils.isEmpty(o2.getName_cn());
                if (empty1 || empty2)
                    return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
                // Uppercasing makes the order ignore case, so "amy" and "AMY" compare as equal.
                String name1 = o1.getName_cn().toUpperCase();
                String name2 = o2.getName_cn().toUpperCase();
                if (name1.equals(name2))
                    return 0;
                // The "@" and "#" checks run before the plain comparison so that their fixed
                // positions override character order.
                if ("@".equals(name1) || "#".equals(name2)) {
                    return -1;
                } else if ("#".equals(name1) || "@".equals(name2)) {
                    return 1;
                }
                if (name1.compareTo(name2) > 0)
                    return 1;
                else if (name1.compareTo(name2) == 0)
                    return 0;
                else
                    return -1;
            }
        });
    }

    /**
     * 加载朋友列表
     */
    public final void loadFriends() {
        // The DAO read and the sort happen inside doSth; onNext then fills the shared list and
        // refreshes the adapter.
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<FriendsEntity>>() {
            @NonNull
            @Override
            public List<FriendsEntity> doSth(Object... objects) {
                List<FriendsEntity> list = DaoProvider.getSessionDao().listFriends();
                if (!list.isEmpty()) {
                    sortFriends(list);
                }
                // An empty list is returned in place of null, so onNext can always clear and
                // refill friends.
                return list == null ? new ArrayList<FriendsEntity>() : list;
            }

            @Override
            public void onNext(List<FriendsEntity> loadedFriends) {
                // Clearing first means an empty load leaves the list blank rather than keeping
                // stale entries.
                friends.clear();
                if (loadedFriends != null && !loadedFriends.isEmpty()) {
                    friends.addAll(loadedFriends);
                }
                listView.setVisibility(View.VISIBLE);
                adapter.setItems(friends);
            }

        });
    }

    /**
     * 分享给选中的好友并返回结果
     */
    public final void shareToUser(String userId, String comment) {
        // An empty user id returns without sending anything or finishing.
        if (StringUtils.isEmpty(userId)) return;
        RxUtils.io(null, new RxUtils.RxSimpleTask<FriendsEntity>() {
            @NonNull
            @Override
            public FriendsEntity doSth(Object... objects) {
                FriendsEntity friend = null;
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friend = DaoProvider.getSessionDao().findFriend(userId);
                }
                // An empty FriendsEntity stands in when the user is not a stored friend, so onNext
                // gets an object and only skips the tag step.
                return friend == null ? new FriendsEntity() : friend;
            }

            @Override
            public void onNext(FriendsEntity friend) {
                // The messages are sent to userId whether or not a friend record was found.
                sendMessage(comment, userId);
                if (!StringUtils.isEmpty(friend.getUser_id()))
                    TagHelper.addFriendTag(friend);
                dismissLoadingDialog();
                // The confirmation toast is shown unless the app config name equals "1", compared
                // ignoring case.
                if (!"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil.showToast(ShareSelectActivity.this.getResources().getString(R.string.a_0382));
                }
                // jsParam prefers the chat-specific value and falls back to the general one; it is
                // put in the result only when non-empty.
                String jsParam = "";
                if (shareEntity != null) {
                    if (!StringUtils.isEmpty(shareEntity.getJsParam_chat()))
                        jsParam = shareEntity.getJsParam_chat();
                    else
                        jsParam = shareEntity.getJsParam();
                }
                Intent intent = new Intent();
                if (!StringUtils.isEmpty(jsParam))
                    intent.putExtra("jsParam", jsParam);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });
    }

    /**
     * 发送消息
     */
    public final void sendMessage(final String comment, String userId) {
        // Both messages go to a one-to-one friend chat with userId through the same sender.
        MessageSender msgSender = new MessageSender(ShareSelectActivity.this, ChatConsts.ChatType.Friend, userId, null);
        msgSender.setExternalSend(true);
        // The share card is sent only when ext is non-empty and click_type is non-zero; otherwise
        // only the comment, if any, is sent.
        if (shareEntity != null && !StringUtils.isEmpty(shareEntity.getExt()) && shareEntity.getClick_type() != 0) {
            msgSender.sendShare(shareEntity.getTitle(), shareEntity.getShare_content(), shareEntity.getImageurl(),
                    shareEntity.getExt(), shareEntity.getClick_type());
        }
        // The text message follows the share card, so the recipient sees the card before the
        // comment.
        if (!StringUtils.isEmpty(comment) && !StringUtils.isEmpty(userId)) {
            msgSender.sendText(comment);
        }
    }

    public final void showUserCard(final V2UserInfoAndGameInfoListModle modle) {
        // Returns early while a card is already visible, so repeated taps do not stack dialogs.
        if (alertDialog != null && alertDialog.isShowing())
            return;
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        View cardView = LayoutInflater.from(this).inflate(R.layout.lyg_dialog_view_user, null);
        // The dialog is shown first and its window content is replaced with the custom card view
        // afterwards.
        alertDialog.show();
        alertDialog.getWindow().setContentView(cardView);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Integer division runs before the multiply, so a 1080-pixel display gives 1080 / 5 * 4 =
        // 864 pixels.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() / 5 * 4;
        window.setAttributes(layoutParams);
        TextView title = cardView.findViewById(R.id.dialog_title);
        CircleImageView user_avatar = cardView.findViewById(R.id.user_avatar);
        TextView left = cardView.findViewById(R.id.dialog_left_button);
        TextView right = cardView.findViewById(R.id.dialog_right_button);
        ImageView user_mark = cardView.findViewById(R.id.user_mark);
        TextView user_name = cardView.findViewById(R.id.user_name);
        TextView user_info = cardView.findViewById(R.id.user_info);
        LinearLayout linkGame =  cardView.findViewById(R.id.userinfo_link_game);
        UserInfoBean userinfo = modle.getUserinfo();
        userinfo.getPrivacy();
        ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(user_avatar, userinfo.getUserId(), UserSession.getHxUserId(), userinfo.getUpdate_time());
        if (!StringUtils.isEmpty(userinfo.getMark_pic())) {
            ImageDisplayHelper.getInstance().displayWithError(userinfo.getMark_pic(), user_mark, 0, 0);
        }
        // An empty username shows a placeholder string; otherwise the name is rendered with emoji
        // spans.
        if (StringUtils.isEmpty(userinfo.getUsername())) {
            user_name.setText(getResources().getString(R.string.a_0127));
        } else {
            user_name.setText(SmileUtils.getSmiledText(this, userinfo.getUsername()), TextView.BufferType.SPANNABLE);
        }
        // Gender value 2 selects one name colour; every other value, including unset, selects the
        // other.
        if (userinfo.getGender() == 2) {
            user_name.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_f_color));
        } else {
            user_name.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_m_color));
        }
        // The title line also depends on the username being present, and it shows chatCardName
        // rather than the friend's name.
        if (StringUtils.isEmpty(userinfo.getUsername())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(String.format(getResources().getString(R.string.a_3000051), chatCardName));
        }
        // An empty position shows as blank text.
        user_info.setText(TextUtils.isEmpty(userinfo.getPosition())?"":userinfo.getPosition());
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // The chosen profile is returned as "users_info" with card type 2 and the
                // chat-card flag, so the caller can build a card message from it.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("users_info", modle.getUserinfo());
                bundle.putInt("chat_card_type", 2);
                bundle.putBoolean("chat_card", true);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
