/*
 * Lets the user pick a chat contact or group and sends the current ShareEntity to it, as a share
 * card with an optional comment, a local picture or a personal card of userInfo. onCreate reads
 * the share entity and optional user from the intent, and initWidgets builds the list with a
 * header row and calls loadTags, which fills selectedTags from the chat database after dropping
 * customer tags. A tap goes through onTagSelected to a confirm dialog, a CommonShareDialog or a
 * direct send. Direct sends run sendToUser, which calls sendMessage, broadcasts
 * ACTION_SHARE_TO_FRIEND_RESULT, sets RESULT_OK and finishes. The header rows open
 * ShareSelectFollowActivity, and onActivityResult passes its OK result back to this activity's
 * caller.
 */
package com.evmebex.android.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evmebex.android.R;
import com.evmebex.android.common.dialog.CommonShareDialog;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;

import app.tag.ui.TagAdapter;
import app.share.FriendModel;
import app.share.ShareHelper;
import app.chat.support.TagHelper;
import app.chat.order.OrderChatMessages;
import app.config.AppConfig;
import app.config.UserSession;
import app.db.DaoProvider;
import app.velnedor.EmptyUtils;
import app.mvp.observer.QuietObserver;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;
import app.image.loader.ImageDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Most methods read shareEntity without a null check, so they rely on onCreate having found one in
 * the intent.
 */
public class ShareSelectMemberActivity extends BaseShareActivity implements View.OnClickListener {
    /**
     * The list has one header view added in initWidgets, so its positions are one higher than the
     * adapter's indexes.
     */
    public ListView listView;
    public TagAdapter adapter;
    public ShareEntity shareEntity;
    public UserInfoBean userInfo;
    /**
     * Holds every tag loaded by loadTags, not only picked ones. The adapter gets this same list
     * object at construction, so loadTags refills it in place instead of replacing it.
     */
    public ArrayList<TagWithState> selectedTags;
    /**
     * Only one personal-card dialog exists at a time: showConfirmDialog returns early while this
     * one is showing, and onDestroy dismisses and clears it.
     */
    public AlertDialog memberDialog;
    /**
     * The share-card dialog built in onTagSelected. Its right-button handler reads the comment
     * from this field after dismissing it, so the field must still point at that dialog when the
     * button is pressed.
     */
    public CommonShareDialog shareDialog;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        // Uses the same dark_bg colour for both colour arguments, read through the application
        // context rather than this activity.
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.color.dark_bg),
                false);
    }

    @Override
    public void initHeader() {
        if(null == shareEntity) finish();
        // The title bar is looked up by an id from the reactnative resource package, and onClick
        // matches its left image id from the same package.
        titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        // The left image of this title bar is wired to this activity's onClick, which closes the
        // screen on the iv_title_left id.
        setTitleBarWithLeftImage(getString(com.evmebex.oss.R.string.a_1289));
    }

    @Override
    public void initWidgets() {
        if(null == shareEntity) finish();
        listView = (ListView) findViewById(R.id.list);
        // The list must exist before the TagAdapter is built, because the adapter is given this
        // exact instance and loadTags later refills it.
        if(null == selectedTags) selectedTags = new ArrayList<TagWithState>();
        // Inflated with a null parent, so the header gets no layout params from the ListView until
        // addHeaderView attaches it.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.share_select_tag_header, null);
        RelativeLayout ry_share_select_follow = (RelativeLayout)layout.findViewById(R.id.ry_share_select_follow);
        // The follow row is shown and clickable only for one specific share type string; for any
        // other type it is hidden, while the fan row below is always wired.
        if(shareEntity != null && shareEntity.getShareType()!= null && !TextUtils.isEmpty(shareEntity.getShareType()) && shareEntity.getShareType().equals("个人厅") ){
            ry_share_select_follow.setOnClickListener(this);
            ry_share_select_follow.setVisibility(View.VISIBLE);
        }else{
            ry_share_select_follow.setVisibility(View.GONE);
        }
        ((RelativeLayout)layout.findViewById(R.id.ry_share_select_fan)).setOnClickListener(this);
        listView.addHeaderView(layout);
        adapter = new TagAdapter(this, listView, selectedTags);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, which handles its own clicks through its rows, so
                // it is not treated as a tag.
                if (position == 0) {
                    return;
                }
                // Subtracting one maps the list position to the adapter index: a tap at position 3
                // reads adapter item 2, the third loaded tag.
                TagWithState item = (TagWithState) adapter.getItem(position - 1);
                if (item == null || shareEntity == null) return;
                onTagSelected(item);
            }
        });
        loadTags();
    }

    /**
     * Looks up the given user id among friends, refreshes its tag list, reports the result by
     * toast and broadcast, then sets RESULT_OK and finishes. showConfirmDialog calls it with the
     * card owner's id after sending a personal card.
     */
    public final void shareToFriend(final String userId) {
        if (StringUtils.isEmpty(userId)) return;
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {
            @NonNull
            @Override
            public FriendsEntity doSth(Object... args) {
                FriendsEntity friendsEntity;
                // Checks hasFriend first so findFriend is only asked for ids known to be friends;
                // any other id gets an empty FriendsEntity so onNext never receives null.
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friendsEntity = DaoProvider.getSessionDao().findFriend(userId);
                } else {
                    friendsEntity = null;
                }
                OrderChatMessages.notifyTagListRefresh(userId);
                return friendsEntity == null ? new FriendsEntity() : friendsEntity;
            }

            @Override
            public void onNext(FriendsEntity friendsEntity) {
                // Only an entity with a user id is added as a friend tag; the empty entity built
                // for a non-friend is skipped.
                if (!StringUtils.isEmpty(friendsEntity.getUser_id())) {
                    TagHelper.addFriendTag(friendsEntity);
                }
                dismissLoadingDialog();
                // The toast and the isSuccess flag depend only on whether AppConfig's name equals
                // "1", ignoring case: a name of "1" reports failure, anything else reports
                // success.
                if (!"1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil.showToast(getString(com.evmebex.oss.R.string.a_0382));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", true).broadcast();
                } else {
                    ToastUtil.showToast(getString(com.evmebex.oss.R.string.a_1075));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                }
                // The result intent carries no extras; the caller only sees RESULT_OK.
                Intent mIntent = new Intent();
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_share_select_member;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent backIntent = new Intent();
        // Extras are copied only when present, so an OK result with no data still closes this
        // screen with an empty intent.
        if(data != null && data.getExtras() != null){
            backIntent.putExtras(data.getExtras());
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request codes 2, 3 and 4 with RESULT_OK all close this screen with the forwarded
            // extras; any other code or a cancelled result keeps it open.
            switch (requestCode) {
                case 2:
                case 3:
                case 4:
                    setResult(Activity.RESULT_OK, backIntent);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.evmebex.reactnative.R.id.iv_title_left) {
            finish();
        } else if (id == R.id.ry_share_select_follow) {
            // Both header rows open ShareSelectFollowActivity with the same share entity and user;
            // only the type extra differs, 1 here for the follow row and 2 for the fan row.
            Intent mIntent = new Intent(this, ShareSelectFollowActivity.class);
            mIntent.putExtra("type", 1);
            mIntent.putExtra("share_info_key", shareEntity);
            mIntent.putExtra("mV2UserInfoModel", userInfo);
            // Request code 2 is one of the codes onActivityResult forwards, so an OK result from
            // the follow list finishes this screen as well.
            startActivityForResult(mIntent, 2);
        } else if (id == R.id.ry_share_select_fan) {
            Intent mIntent = new Intent(this, ShareSelectFollowActivity.class);
            mIntent.putExtra("type", 2);
            mIntent.putExtra("share_info_key", shareEntity);
            mIntent.putExtra("mV2UserInfoModel", userInfo);
            startActivityForResult(mIntent, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The data map is fetched from IntentManager again for each field, and both fields stay
        // null when there is no map.
        if (IntentManager.get().getData(getIntent()) != null) {
            shareEntity = (ShareEntity) IntentManager.get().getData(getIntent()).get("share_info_key");
            userInfo = (UserInfoBean) IntentManager.get().getData(getIntent()).get("mV2UserInfoModel");
        }
        if (null == shareEntity) {
            finish();
        }
        // shareEntity and userInfo are set before super.onCreate, so any setup it triggers already
        // sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, and each dialog reference is cleared after dismissal so a
        // later null check sees it as gone.
        super.onDestroy();
        // The dialogs are dismissed here so their windows do not outlive the activity.
        if (null != memberDialog) {
            memberDialog.dismiss();
            memberDialog = null;
        }
        if (null != shareDialog) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Loads the tag list from the chat database and shows it; each successful load replaces
     * everything the list held before.
     */
    public final void loadTags() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<TagWithState>>() {
            @NonNull
            @Override
            public List<TagWithState> doSth(Object... args) {
                // Customer tags are excluded from the share targets, matched either by
                // TagType.CUSTOMER or by a taginfo id of "lyg_customer".
                List<TagWithState> tags = DaoProvider.getChatDao().loadFiltered();
                // Matches are gathered in a second list and removed after the loop, because
                // removing from tags while the for-each loop walks it would throw
                // ConcurrentModificationException.
                List<TagWithState> removeBuff = new ArrayList<TagWithState>();
                if (null != tags) {
                    for (TagWithState tag : tags) {
                        if (null != tag && (TagType.CUSTOMER.equals(tag.getTagType()) || (tag.getTaginfo() != null && "lyg_customer".equals(tag.getTaginfo().getId())))) {
                            removeBuff.add(tag);
                        }
                    }
                    // removeAll drops every element equal to a collected tag, including duplicates
                    // of it.
                    tags.removeAll(removeBuff);
                }
                // A null result from the DAO becomes the same empty list getDefault returns, so
                // onNext always gets a list.
                return tags == null ? getDefault() : tags;
            }

            @Override
            public List<TagWithState> getDefault() {
                return new ArrayList<TagWithState>();
            }

            @Override
            public void onNext(List<TagWithState> tagWithStates) {
                // Clearing and refilling keeps the list instance the adapter already holds;
                // setItems then hands it over again.
                selectedTags.clear();
                selectedTags.addAll(tagWithStates);
                adapter.setItems(selectedTags);
            }
        });
    }

    /**
     * Picks the action for a tapped tag: share type "5" goes to showWeddingShareDialog, a present
     * userInfo to the personal-card dialog, a file share to a picture send, and anything else to a
     * share-card dialog.
     */
    public final void onTagSelected(final TagWithState state) {
        if (!TextUtils.isEmpty(shareEntity.getShareType()) && shareEntity.getShareType().equals("5")) {
            // A tag whose sign is 30002 is passed as true, the same test used below to pick the
            // group form of the personal-card dialog.
            showWeddingShareDialog(shareEntity, state.getTaginfo().getId(), state.getSign() == 30002);
            return;
        }
        if (null != userInfo) {
            // The same sign test chooses between the group layout, with a group avatar and tag
            // name, and the single-user layout of showConfirmDialog.
            if(state.getSign() == 30002) {
                showConfirmDialog(true, state, userInfo);
            } else {
                showConfirmDialog(false, state, userInfo);
            }

        } else {
            // File shares skip the dialog and send the local picture at once, but only if its path
            // is set and the file exists; otherwise a failure toast is shown and nothing is sent.
            if (ShareHelper.isFileShareType(shareEntity.getClick_type())) {
                String pic = shareEntity.getLocalPicPath();
                if (StringUtils.isEmptyOrNullStr(pic) || !FileUtils.isFileExists(pic)) {
                    ToastUtil.showToast(this, getString(com.evmebex.oss.R.string.a_1075));
                    return;
                }
                sendShareToTag(state, shareEntity);
                return;
            }
            // A dialog still showing from an earlier tap is closed before a new one is built, so
            // only one share dialog is on screen.
            if (null != shareDialog && shareDialog.isShowing()) {
                shareDialog.dismiss();
                shareDialog = null;
            }
            // Each chat-specific field wins when non-empty, otherwise the general field is used: a
            // blank title_chat with title "A" shows "A". sendMessage picks the same values, so the
            // preview matches what is sent.
            String title = shareEntity.getTitle_chat();
            title = StringUtils.isEmpty(title) ? shareEntity.getTitle() : title;
            String content = shareEntity.getShare_content_chat();
            content = StringUtils.isEmpty(content) ? shareEntity.getShare_content() : content;
            String imageUrl = shareEntity.getImageurl_chat();
            imageUrl = StringUtils.isEmpty(imageUrl) ? shareEntity.getImageurl() : imageUrl;
            CommonShareDialog.Builder sharebuilder = new CommonShareDialog.Builder(ShareSelectMemberActivity.this);
            sharebuilder.setTitle(title);
            sharebuilder.setContent(content);
            // The second argument 0 is passed to setImage with the image URL.
            sharebuilder.setImage(imageUrl, 0);
            sharebuilder.setShowComment(true);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            sharebuilder.setCancelable(false);
            sharebuilder.setLeftButton(getResources().getString(com.evmebex.oss.R.string.a_0160), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            sharebuilder.setRightButton(getResources().getString(com.evmebex.oss.R.string.a_0158), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    // A positive room id also shares the room with the tagged id through
                    // FriendModel, and only errors are shown, as toasts. The share-card send below
                    // runs after that call whether or not the room share succeeds.
                    if (shareEntity.getRoomID() > 0) {
                        // The tag id is converted with ValueOf.toLong into a one-element array of
                        // uids.
                        Long[] uids = {ValueOf.toLong(state.getTaginfo().getId())};
                        QuietObserver<Object> roomShareObserver = new QuietObserver<>(null,
                                objRsp -> {
                                },
                                error -> {
                                    if (null != error && EmptyUtils.isNotEmpty(error.getErrorMsg()))
                                        ToastUtil.s(error.getErrorMsg());
                                },
                                apiException -> {
                                    if (null != apiException && EmptyUtils.isNotEmpty(apiException.getErrorMsg()))
                                        ToastUtil.s(apiException.getErrorMsg());
                                });
                        FriendModel.getInstance().shareRoom(shareEntity.getRoomID(), uids, roomShareObserver);
                    }
                    // Only stranger and friend tags get the card and the typed comment; type 0
                    // makes sendMessage send a share card, not a picture. Other tag types only
                    // close the loading dialog, and the screen stays open.
                    if (state.getTagType() == TagType.STRANGER || state.getTagType() == TagType.FRIENDS) {
                        dismissLoadingDialog();
                        // The comment is read from the already dismissed dialog through the
                        // shareDialog field.
                        sendToUser(state.getTaginfo().getId(), shareDialog.getComment(), 0);
                    } else {
                        dismissLoadingDialog();
                    }

                }
            });
            shareDialog = sharebuilder.build();
        }
    }

    /**
     * Shows a centred card for the user about to be shared, with the tagged group or user as the
     * target named in the title. Confirming sends the card for single-user tags, then sets
     * RESULT_OK with chat_card true and finishes.
     */
    public final void showConfirmDialog(final boolean isGroup, final TagWithState item, final UserInfoBean user) {
        if (null != memberDialog && memberDialog.isShowing()) return;
        memberDialog = new AlertDialog.Builder(this).create();
        memberDialog.setCanceledOnTouchOutside(true);
        View customerView = LayoutInflater.from(this).inflate(R.layout.personal_card_dialog, null);
        // show() comes before the window content is replaced, because an AlertDialog builds its
        // own layout when first shown and would overwrite a view set earlier.
        memberDialog.show();
        memberDialog.getWindow().setContentView(customerView);
        Window window = memberDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // 设置宽度
        wl.width = d.getWidth() / 5 * 4;
        // The width is four fifths of the display width in integer steps: 1080 / 5 * 4 gives 864,
        // and 1082 also gives 864 because the division drops the remainder first.
        window.setAttributes(wl);
        TextView title = (TextView) customerView.findViewById(com.evmebex.oss.R.id.dialog_title);
        CircleImageView customerHead = (CircleImageView) customerView.findViewById(R.id.iv_customer_head);
        TextView leftButton = (TextView) customerView.findViewById(com.evmebex.oss.R.id.dialog_left_button);
        TextView rightButton = (TextView) customerView.findViewById(com.evmebex.oss.R.id.dialog_right_button);
        ImageView customerLabel = (ImageView) customerView.findViewById(R.id.iv_customer_label);
        TextView customerName = (TextView) customerView.findViewById(R.id.tv_customer_name);
        TextView customerTitle = (TextView) customerView.findViewById(R.id.tv_customer_title);

        if (isGroup) {
            Tags taginfo = item.getTaginfo();
            // In group mode the avatar is the group image for the tag id with "0" as the second
            // argument, and icon_msg_group is passed as the border colour.
            ImageRequestBuilder imageRequestBuilder = ImageManager.loadUrl(ImageDisplayHelper.getInstance().getGroupPath(taginfo.getId(), "0"))
                    .getStyleBuilder();
            imageRequestBuilder.setBorderColor(com.evmebex.oss.R.drawable.icon_msg_group);
            imageRequestBuilder.build().load3(customerHead);
            if (StringUtils.isEmpty(taginfo.getName())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                // The title names the target tag, formatted into the a_3000051 string; it is
                // hidden when the tag has no name.
                title.setText(String.format(this.getResources().getString(com.evmebex.oss.R.string.a_3000051), taginfo.getName()));
            }
            // A user without a username shows the a_0127 string; otherwise the name is run through
            // SmileUtils so emoji codes are shown as spans.
            if (StringUtils.isEmpty(user.getUsername())) {
                customerName.setVisibility(View.VISIBLE);
                customerName.setText(this.getResources().getString(com.evmebex.oss.R.string.a_0127));
            } else {
                customerName.setVisibility(View.VISIBLE);
                customerName.setText(SmileUtils.getSmiledText(this, user.getUsername()), TextView.BufferType.SPANNABLE);
            }
            if (!StringUtils.isEmpty(taginfo.getId())) {
                customerTitle.setVisibility(View.GONE);
            } else {
                customerTitle.setVisibility(View.GONE);
            }
        } else {
            if (!StringUtils.isEmpty(user.getMark_pic())) {
                ImageManager.loadUrl(user.getMark_pic()).getStyleBuilder().build().load3(customerLabel);
            }
            user.getPrivacy();
            ImageDisplayHelper.getInstance().displayOwnedAvatarWithDefault(
                    customerHead, user.getUserId(), UserSession.getHxUserId(), user.getUpdate_time());
            if (StringUtils.isEmpty(user.getUsername())) {
                customerName.setText(this.getResources().getString(com.evmebex.oss.R.string.a_0127));
            } else {
                customerName.setText(SmileUtils.getSmiledText(this, user.getUsername()), TextView.BufferType.SPANNABLE);
            }
            // Gender 2 gets the f name colour; every other value, including unset, gets the m
            // colour.
            if (user.getGender() == 2) {
                customerName.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.color.comment_name_f_color));
            } else {
                customerName.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.color.comment_name_m_color));
            }
            // In single-user mode the title's visibility follows the shared user's username, while
            // its text names the target tag.
            if (StringUtils.isEmpty(user.getUsername())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(String.format(this.getResources().getString(com.evmebex.oss.R.string.a_3000051), item.getTaginfo().getName()));
            }
            if (TextUtils.isEmpty(user.getPosition())) {
                customerTitle.setText("");
            } else {
                customerTitle.setText(user.getPosition());
            }
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != memberDialog && memberDialog.isShowing()) {
                    memberDialog.dismiss();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != memberDialog && memberDialog.isShowing()) {
                    memberDialog.dismiss();
                }
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // A personal card is sent only for single-user tags; for a group tag this button
                // only returns the chat_card result without sending anything.
                if(!isGroup) {
                    bundle.putParcelable("users_info", user);
                    bundle.putInt("chat_card_type", 2);
                    // hasFriend is checked on the recipient tag's id, not on the card owner.
                    boolean isFriend = DaoProvider.getSessionDao().hasFriend(item.getTaginfo().getId());
                    // The chat type depends on whether the tag's id, who gets the card, is a friend.
                    MessageSender sender = new MessageSender(ShareSelectMemberActivity.this, isFriend ? ChatConsts.ChatType.Friend : ChatConsts.ChatType.Stranger, item.getTaginfo().getId(), null);
                    sender.setExternalSend(true);
                    sender.sendPersonalCard(user);
                    // shareToFriend looks up the card owner's id, not the recipient, and later
                    // sets its own result and finishes again when its lookup completes.
                    shareToFriend(user.getUserId());
                }
                // chat_card is true in both modes; users_info and chat_card_type 2 are added only
                // for single-user tags.
                bundle.putBoolean("chat_card", true);
                data.putExtras(bundle);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Sends the local picture of a file share to the tag, using the share title as the message
     * text. Any missing tag, tag id or entity shows a failure toast and sends nothing.
     */
    public final void sendShareToTag(TagWithState item, ShareEntity shareEntity) {
        dismissLoadingDialog();
        if (null == item || null == item.getTaginfo() || StringUtils.isEmptyOrNullStr(item.getTaginfo().getId()) || null == shareEntity) {
            ToastUtil.showToast(this.getResources().getString(com.evmebex.oss.R.string.a_1075));
            return;
        }
        // Only stranger and friend tags are sent to; for any other tag type nothing is sent and
        // the screen stays open with no toast.
        if (item.getTagType() == TagType.STRANGER || item.getTagType() == TagType.FRIENDS) {
            // An empty title becomes null, so sendMessage sends the picture with no text after it.
            String content = StringUtils.isEmptyOrNullStr(shareEntity.getTitle()) ? null : shareEntity.getTitle();
            sendToUser(item.getTaginfo().getId(), content, 1);
        }
    }

    /**
     * Sends the share to one user through sendMessage, then reports the result, returns the
     * share's jsParam to the caller and finishes. The friend lookup runs first so onNext can add
     * the friend tag afterwards.
     */
    public final void sendToUser(final String userId, final String content, final int type) {
        if (StringUtils.isEmpty(userId)) return;
        RxUtils.io(this, new RxUtils.RxSimpleTask<FriendsEntity>() {
            @NonNull
            @Override
            public FriendsEntity doSth(Object... args) {
                FriendsEntity friendsEntity;
                if (DaoProvider.getSessionDao().hasFriend(userId)) {
                    friendsEntity = DaoProvider.getSessionDao().findFriend(userId);
                } else {
                    friendsEntity = null;
                }
                // An empty FriendsEntity is returned for a non-friend so onNext can call
                // getUser_id without a null check.
                return friendsEntity == null ? new FriendsEntity() : friendsEntity;
            }

            @Override
            public void onNext(FriendsEntity friendsEntity) {
                boolean hasSend = sendMessage(userId, content, type);
                dismissLoadingDialog();
                // Failure is reported when nothing was sent or when AppConfig's name equals "1"; a
                // share card with no URL or a click type of 0 therefore always gives the failure
                // toast and isSuccess false.
                if (!hasSend || "1".equalsIgnoreCase(AppConfig.getInstance().getName())) {
                    ToastUtil.showToast(getString(com.evmebex.oss.R.string.a_1075));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", false).broadcast();
                } else {
                    ToastUtil.showToast(getString(com.evmebex.oss.R.string.a_0382));
                    BroadcastCenter.getInstance().action("ACTION_SHARE_TO_FRIEND_RESULT").put("isSuccess", true).broadcast();
                }
                // The chat-specific jsParam wins over the general one; the extra is added only
                // when the chosen value is non-empty.
                String jsParam = "";
                if (null != shareEntity) {
                    jsParam = shareEntity.getJsParam_chat();
                    jsParam = StringUtils.isEmpty(jsParam) ? shareEntity.getJsParam() : jsParam;
                }
                Intent mIntent = new Intent();
                if (!StringUtils.isEmpty(jsParam)) {
                    mIntent.putExtra("jsParam", jsParam);
                }
                if (!StringUtils.isEmpty(friendsEntity.getUser_id())) {
                    TagHelper.addFriendTag(friendsEntity);
                }
                // RESULT_OK is set even when sending failed; the broadcast's isSuccess flag is
                // what carries the outcome.
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }

    /**
     * Returns whether a main message was handed to the sender. The chat type is always Friend
     * here, even for stranger tags.
     */
    public final boolean sendMessage(final String userId, final String content, final int type) {
        MessageSender sender = new MessageSender(this, ChatConsts.ChatType.Friend, userId, null);
        sender.setExternalSend(true);
        boolean hasSend = true;
        // type 1 sends the local picture, otherwise a share card
        if (type == 1) {
            // A picture send always counts as sent, whatever the path holds.
            sender.sendPicture(shareEntity.getLocalPicPath());
        } else {
            String url = shareEntity.getExt();
            int clickType = shareEntity.getClick_type();
            // A share card needs both a non-empty ext URL and a non-zero click type; if either is
            // missing, nothing is sent and the result is false.
            if (StringUtils.isEmpty(url) || clickType == 0) {
                hasSend = false;
            } else {
                String title = shareEntity.getTitle_chat();
                title = StringUtils.isEmpty(title) ? shareEntity.getTitle() : title;
                String shareContent = shareEntity.getShare_content_chat();
                shareContent = StringUtils.isEmpty(shareContent) ? shareEntity.getShare_content() : shareContent;
                String img = shareEntity.getImageurl_chat();
                img = StringUtils.isEmpty(img) ? shareEntity.getImageurl() : img;
                sender.sendShare(title, shareContent, img, url, clickType);
            }
        }
        // The comment text goes out only after a main message and only when non-empty, so a failed
        // card never leaves a lone comment in the chat.
        if (hasSend && !StringUtils.isEmpty(content)) {
            sender.sendText(content);
        }
        return hasSend;
    }

}
