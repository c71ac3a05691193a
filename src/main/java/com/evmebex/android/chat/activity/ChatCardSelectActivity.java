/*
 * Lets the user pick a contact card to send into a chat. Visible tags load from the local database
 * off the main thread and are listed under a header row. Tapping a friend or stranger tag shows a
 * confirmation card dialog, built from the cached IM user record or, on a cache miss, from a
 * network fetch that is cached as JSON first. Confirming sets an OK result with the user or group
 * parcel and a card type, then finishes. The header row opens ShareSelectActivity for a result,
 * which is passed back unchanged. tagList is shared between the load callback and the adapter
 * through handler2's message 1.
 */
package com.evmebex.android.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.google.gson.Gson;
import com.evmebex.android.common.dialog.CommonShareCardDialog;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.activity.ShareSelectActivity;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserInfoModel;
import com.evmebex.oss.R;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;
import com.evmebex.widgets.TitleBarWhite;
import com.evmebex.widgets.emoji.SmileUtils;
import com.evmebex.widgets.imageview.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.tag.ui.TagAdapter;
import app.db.DaoProvider;
import app.config.UserSession;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ChatCardSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Applies tagList to the adapter on message 1; nulled in onDestroy so refreshTagList stops
     * posting once the activity is gone.
     */
    public Handler handler2;
    /**
     * Backing list for the adapter; because the list has a header view, row position p maps to
     * index p - 1.
     */
    public ArrayList<TagWithState> tagList;
    public TagAdapter adapter;
    /**
     * Dismissed and cleared at the start of each loadUserInfo call.
     */
    public CommonShareCardDialog shareCardDialog;
    /**
     * Taken from the "name" extra; used in the card title and passed on to ShareSelectActivity.
     */
    public String contactName;
    public ListView listView;
    /**
     * Created once on the first fetch and reused for later ones; cancelled in onDestroy.
     */
    public LoadingObserver userInfoTask;
    /**
     * At most one card is shown at a time: showCard returns early while this dialog is showing.
     */
    public android.app.AlertDialog cardDialog;

    @Override
    public int getResourceId() {
        return R.layout.activity_tag_list_entry;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation),
                true);
    }

    @Override
    public void initHeader() {
        // The title bar view id comes from the reactnative module's R class, not this module's.
        super.setTitleBar(titleBar = (TitleBarWhite) findViewById(com.evmebex.reactnative.R.id.fragment_container_TB));
        setTitleBarWithLeftImage(getString(R.string.stringTitle));
    }

    @Override
    public void initWidgets() {
        // Read before the list is built because showCard later uses it for the card title.
        contactName = getIntent().getStringExtra("name");
        listView = (ListView) findViewById(R.id.tag_list);
        // The header is inflated without a parent; its clickable row is handled by this activity's
        // onClick.
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.item_tag_center, null);
        RelativeLayout myTag = (RelativeLayout) view.findViewById(R.id.item_tag_center);
        myTag.setOnClickListener(this);
        listView.addHeaderView(view);
        // tagList is still null here; the adapter gets real items only when loadTagList finishes
        // and handler2 calls setItems.
        adapter = new TagAdapter(this, listView, tagList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so tag rows start at 1; for example position 1 reads
                // tagList.get(0).
                if (tagList != null && position <= tagList.size() && position > 0) {
                    final TagWithState tagWithState = tagList.get(position - 1);
                    if (tagWithState == null) {
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    // Only friend or stranger tags with a non-empty id open a card; other tag
                    // types only get click tracking.
                    if ((tagWithState.getTagType() == TagType.FRIENDS || tagWithState.getTagType() == TagType.STRANGER) &&
                            tagWithState.getTaginfo() != null && !StringUtils.isEmpty(tagWithState.getTaginfo().getId())) {
                        // doSth does the database lookup on an IO thread, and onNext receives its
                        // result.
                        RxUtils.io(ChatCardSelectActivity.this, new RxUtils.RxSimpleTask<V2UserInfoAndGameInfoListModle>() {

                            @Override
                            public void onNext(V2UserInfoAndGameInfoListModle v2UserInfoAndGameInfoListModle) {
                                // A model without userinfo means the cache had no record, so the
                                // user is fetched from the network instead.
                                if (v2UserInfoAndGameInfoListModle.getUserinfo() != null) {
                                    showCard(null, v2UserInfoAndGameInfoListModle, false);
                                } else {
                                    loadUserInfo(tagWithState.getTaginfo().getId());
                                }
                            }

                            @NonNull
                            @Override
                            public V2UserInfoAndGameInfoListModle doSth(Object... params) {
                                // doSth is marked @NonNull, so on a cache miss it returns an empty
                                // model rather than null.
                                V2UserInfoAndGameInfoListModle modle = null;
                                if (DaoProvider.getImMsgDao().hasUserInfo(tagWithState.getTaginfo().getId())) {
                                    modle = DaoProvider.getImMsgDao().queryById(tagWithState.getTaginfo().getId());
                                }
                                if (modle == null) {
                                    modle = new V2UserInfoAndGameInfoListModle();
                                }
                                return modle;
                            }
                        });
                    }
                }
                // Runs for every click except the null-tag case, which tracks and returns early.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        initHandler_2();
        loadTagList();
    }

    private void initHandler_2() {
        handler2 = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Returning false lets the Handler fall through to its own handleMessage after
                // this callback.
                if (msg == null) return false;
                if (msg.what == 1) {
                    adapter.setItems(tagList);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler2 != null) {
            // Drops any pending message 1 so the adapter is not updated after destruction.
            handler2.removeCallbacksAndMessages(null);
            handler2 = null;
        }
        if (cardDialog != null) {
            cardDialog.dismiss();
            cardDialog = null;
        }
        if (userInfoTask != null) {
            userInfoTask.cancel();
            userInfoTask = null;
        }
    }

    /**
     * Synchronized because it is called from the Rx result callback. It refills the existing list
     * object instead of replacing it, then posts message 1 so the adapter update runs on
     * handler2's thread. The argument must be non-null; loadTagList already filters out null and
     * empty results.
     */
    public final synchronized void refreshTagList(List<TagWithState> taglist) {
        if (tagList == null) {
            tagList = new ArrayList<TagWithState>();
        } else {
            tagList.clear();
        }
        tagList.addAll(taglist);
        if (handler2 != null) {
            handler2.sendEmptyMessage(1);
        }
    }

    public final void loadTagList() {
        RxUtils.io(this, new RxUtils.RxSimpleTask<List<TagWithState>>() {

            @Override
            public void onNext(List<TagWithState> tagWithStates) {
                // An empty or null result leaves the current list and adapter unchanged.
                if (tagWithStates == null || tagWithStates.isEmpty()) {
                    return;
                }
                refreshTagList(tagWithStates);
            }

            @NonNull
            @Override
            public List<TagWithState> doSth(Object... params) {
                return DaoProvider.getChatDao().loadVisibleTags();
            }
        });
    }

    /**
     * Builds and shows the card dialog. groupBean is read only when isGroup is true, and
     * userInfoModle only when it is false; in that case getUserinfo must be non-null. The right
     * button returns the card to the caller.
     */
    public final void showCard(DBGroupBean groupBean, V2UserInfoAndGameInfoListModle userInfoModle, boolean isGroup) {
        if (cardDialog != null && cardDialog.isShowing()) {
            return;
        }
        cardDialog = new android.app.AlertDialog.Builder(this).create();
        cardDialog.setCanceledOnTouchOutside(true);
        View cardView = LayoutInflater.from(this).inflate(R.layout.activity_tag_card_layout, null);
        // The dialog is shown first and its window content replaced afterwards; the layout params
        // below are applied after show.
        cardDialog.show();
        cardDialog.getWindow().setContentView(cardView);
        Window dialogWindow = cardDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Dialog width is four fifths of the display width, divided first; for example 1080 px
        // gives 1080 / 5 = 216, times 4 = 864 px.
        lp.width = 4 * (this.getWindowManager().getDefaultDisplay().getWidth() / 5);
        dialogWindow.setAttributes(lp);
        TextView tvHeader = (TextView) cardView.findViewById(R.id.dialog_title);
        CircleImageView headerImg = (CircleImageView) cardView.findViewById(R.id.dialog_head_image);
        TextView left = (TextView) cardView.findViewById(R.id.dialog_left_button);
        TextView right = (TextView) cardView.findViewById(R.id.dialog_right_button);
        ImageView sex = (ImageView) cardView.findViewById(R.id.dialog_sex_image);
        TextView userName = (TextView) cardView.findViewById(R.id.dialog_user_name);
        TextView useSign = (TextView) cardView.findViewById(R.id.dialog_user_sign);
        if (isGroup) {
            // The group avatar is keyed by group id plus update time.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrlWithTimestamp(groupBean.getGroup_id(), groupBean.getUpdate_time())
                    .getStyleBuilder();
            requestBuilder.setBorderColor(R.drawable.icon_msg_group);
            requestBuilder
                    .build()
                    .load3(headerImg);

            if (StringUtils.isEmpty(groupBean.getTitle())) {
                tvHeader.setVisibility(View.GONE);
            } else {
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(String.format(getResources().getString(R.string.stringCardTitleFormat), groupBean.getTitle()));
            }

            if (StringUtils.isEmpty(groupBean.getTitle())) {
                userName.setVisibility(View.VISIBLE);
                userName.setText(getResources().getString(R.string.stringUnknownName));
            } else {
                userName.setVisibility(View.VISIBLE);
                userName.setText(SmileUtils.getSmiledText(this, groupBean.getTitle()), TextView.BufferType.SPANNABLE);
            }
            // Both branches hide the sign line, so group cards never show it.
            if (!StringUtils.isEmpty(groupBean.getGroup_id())) {
                useSign.setVisibility(View.GONE);
            } else {
                useSign.setVisibility(View.GONE);
            }
        } else {
            UserInfoBean userInfoBean = userInfoModle.getUserinfo();
            if (!StringUtils.isEmpty(userInfoBean.getMark_pic())) {
                ImageManager.loadUrl(userInfoBean.getMark_pic())
                        .getStyleBuilder()
                        .build()
                        .load3(sex);
            }
            String privacy = userInfoBean.getPrivacy();
            ImageManager.loadUrlWithTimestamp(userInfoBean.getUserId(), userInfoBean.getUpdate_time())
                    .getStyleBuilder()
                    .build()
                    .load3(headerImg);
            if (StringUtils.isEmpty(userInfoBean.getUsername())) {
                userName.setText(getResources().getString(R.string.stringUnknownName));
            } else {
                userName.setText(SmileUtils.getSmiledText(this, userInfoBean.getUsername()), TextView.BufferType.SPANNABLE);
            }
            // Gender 2 selects the comment_name_f color; any other value selects comment_name_m.
            if (userInfoBean.getGender() == 2) {
                userName.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_f_color));
            } else {
                userName.setTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.comment_name_m_color));
            }
            if (StringUtils.isEmpty(userInfoBean.getUsername())) {
                tvHeader.setVisibility(View.GONE);
            } else {
                tvHeader.setVisibility(View.VISIBLE);
                // The title shows contactName, not the card user's name, and appears only when
                // that user has a username.
                tvHeader.setText(String.format(getResources().getString(R.string.stringCardTitleFormat), contactName));
            }
            // The position text is shown only when privacy equals "0", compared
            // case-insensitively.
            if ("0".equalsIgnoreCase(privacy)) {
                useSign.setText(userInfoBean.getPosition());
            } else {
                useSign.setText("");
            }
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The left button only closes the dialog and leaves the activity open.
                if (cardDialog != null && cardDialog.isShowing()) {
                    cardDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (cardDialog != null && cardDialog.isShowing()) {
                    cardDialog.dismiss();
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Group cards put the group parcel under "personal_group_info_ley" with
                // chat_card_type 3. User cards put the user parcel under "users_info" with type 2.
                // Both also set "chat_card" to true.
                if (isGroup) {
                    bundle.putParcelable("personal_group_info_ley", groupBean);
                    bundle.putInt("chat_card_type", 3);
                } else {
                    bundle.putParcelable("users_info", userInfoModle.getUserinfo());
                    bundle.putInt("chat_card_type", 2);
                }
                bundle.putBoolean("chat_card", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Fetches a user's profile from the network for the card. It closes the share dialog and
     * loading dialog, and builds the observer on first use. A successful result with userinfo is
     * saved to the IM DAO as JSON keyed by user id, then shown as a card; otherwise a toast
     * appears.
     */
    public final void loadUserInfo(String userid) {
        if (shareCardDialog != null && shareCardDialog.isShowing()) {
            shareCardDialog.dismiss();
            shareCardDialog = null;
        }
        dismissLoadingDialog();
        if (userInfoTask == null) {
            userInfoTask = new LoadingObserver<V2UserInfoAndGameInfoListModle>(null, new PresenterCallbacks.ResultListener<V2UserInfoAndGameInfoListModle>() {
                @Override
                public void onResult(V2UserInfoAndGameInfoListModle v2UserInfoAndGameInfoListModle) {
                    dismissLoadingDialog();
                    if (v2UserInfoAndGameInfoListModle != null && v2UserInfoAndGameInfoListModle.getUserinfo() != null) {
                        // Caching the JSON lets later taps on this user find the record through
                        // queryById and skip the network.
                        String jsons = new Gson().toJson(v2UserInfoAndGameInfoListModle);
                        UserInfoModel userInfo = new UserInfoModel(v2UserInfoAndGameInfoListModle.getUserinfo().getUserId(), jsons);
                        DaoProvider.getImMsgDao().saveUserInfoModel(userInfo);
                        showCard(null, v2UserInfoAndGameInfoListModle, false);
                    } else {
                        ToastUtil.showToast(ChatCardSelectActivity.this, getString(R.string.stringErrorMessage));
                    }
                }
            }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException e) {
                    // Falls back to the generic error string when no exception object is passed.
                    ToastUtil.showToast(ChatCardSelectActivity.this, e != null ? e.getErrorMsg() : getString(R.string.stringErrorMessage));
                }
            });
        } else {
            // When the observer already exists, any earlier request on it is cancelled before it
            // is reused below.
            userInfoTask.cancel();
        }
        // The request is sent with the current session's hx user id and token plus the target
        // userid.
        user.model.UserInfoModel.getInstance().loadUserInfoAndGames(UserSession.getHxUserId(), UserSession.getHxUserToken(), userid, userInfoTask);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 2 (the header's ShareSelectActivity) and 4 both forward the returned data
        // unchanged and close, so a choice made there reaches this activity's caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case 4:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The back icon id comes from the reactnative module's R class.
        if (id == com.evmebex.reactnative.R.id.iv_title_left) {
            finish();
        } else if (id == R.id.item_tag_center) {
            Intent intent = new Intent(ChatCardSelectActivity.this, ShareSelectActivity.class);
            intent.putExtra("chat_card", true);
            intent.putExtra("chat_card_name", contactName);
            startActivityForResult(intent, 2);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
