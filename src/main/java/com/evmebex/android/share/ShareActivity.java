/*
 * Shows a bottom share panel, or shares at once without showing it when the entity's platform is a
 * direct-share platform. onCreate reads the ShareEntity and UserInfoBean from the intent, sets the
 * window style and layout, then either calls shareByType or builds the panel in initViews. Panel
 * buttons, the friend grid and the SDK listeners all lead to shareByType or a ShareHelper call.
 * Results from the QQ, Weibo and chat flows come back through onActivityResult or the listener
 * classes and are passed to the static shareCallback. That callback and the static instance are
 * shared across the app and cleared in onDestroy, so callers must set the callback before each
 * launch.
 */
package com.evmebex.android.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.bean.FriendList;
import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.PagerGridLayoutManager;
import app.gift.snap.PagerGridSnapHelper;
import com.evmebex.android.lib.view.WrapContentLinearLayoutManager;
import com.evmebex.android.share.adapter.ShareItemAdapter;
import com.evmebex.android.share.adapter.SharePersonItemAdapter;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.share.R;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.upload.RequestParams;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.permission.PermissionNotifier;
import app.base.platform.check.PlatformChecker;
import app.share.BlacklistManager;
import app.share.FriendModel;
import app.share.ShareCallback;
import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.SharePersonClickListener;
import analytics.SensorsTracker;
import app.velnedor.EmptyUtils;
import app.velnedor.ProfileNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pager grid's page listener only to satisfy the friend grid layout manager; both
 * callbacks do nothing.
 */
public class ShareActivity extends BasicActivity implements PagerGridLayoutManager.PageListener {
    /**
     * Returns the activity set at the start of onCreate, or null after onDestroy or before any
     * launch.
     */
    public static ShareActivity getInstance() {
        return instance;
    }

    /**
     * Set in onCreate and cleared in onDestroy; only the most recently created activity is held.
     */
    public static ShareActivity instance;

    /**
     * Static so callers can set it with setShareCallback before starting the activity; onDestroy
     * clears it, so each launch needs it set again.
     */
    public static ShareCallback shareCallback;

    public FrameLayout rootView;

    public LinearLayout shareLayout;

    public RecyclerView shareRecycler;

    public TextView titleText;

    public LinearLayout extRow;

    public LinearLayout reportLayout;

    public LinearLayout remarkLayout;

    public LinearLayout blockLayout;

    public TextView blockText;

    public TextView cancelText;

    /**
     * Read from the intent extra "share_lyg_entity"; if it is null, onCreate finishes before any
     * UI or share starts.
     */
    public ShareEntity shareEntity;

    /**
     * Profile of the user being shared or acted on, from the "mV2UserInfoModel" extra; it controls
     * the remark button and the friend-share branch of type 6.
     */
    public UserInfoBean userInfo;

    public ShareItemAdapter shareItemAdapter;

    /**
     * Created lazily by the first QQ or Qzone share and reused after that; onActivityResult routes
     * QQ results to it only when it is non-null.
     */
    public QqShareListener qqListener;

    /**
     * Non-null only after a Weibo share has started, so onActivityResult and onBackPressed use it
     * as a sign that Weibo was used.
     */
    public IWBAPI weiboApi;

    public String authScope;

    public RecyclerView friendRecycler;

    public TextView tipsText;

    public LinearLayout friendContainer;

    /**
     * Replaced with a new empty list each time setupFriendGrid runs; the adapter is built over it.
     */
    public List<FriendList> friendList = null;

    /**
     * Stays null until loadFriendList gets a non-empty response and calls setupFriendGrid, which
     * is why the addData call is null-guarded.
     */
    public SharePersonItemAdapter personAdapter;

    public PagerGridLayoutManager pagerLayoutManager;

    public LoadingDialog loadingDialog;

    public View lineView;

    /**
     * Passed to the WeChat and QQ helpers; onDestroy removes all its pending callbacks so none run
     * after the activity is gone.
     */
    public Handler handler = new Handler();

    /**
     * Falls back to 0 when the intent had no entity, so the direct-share check in onCreate still
     * gets a value.
     */
    public final int getPlatform() {
        return shareEntity == null ? 0 : shareEntity.getPlatform();
    }

    /**
     * Asks for the two storage permissions and forwards the granted flag, with the callback itself
     * as source, to PermissionNotifier; the activity does not act on the result.
     */
    public final void requestStoragePermission() {
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean allGranted) {
                PermissionNotifier.dispatchResult(this, allGranted);
            }
        }, "android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Called only for panels that are shown; it binds views, chooses which extra rows appear from
     * the entity's share type, and fills the horizontal list of share buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews() {
        parseIntent(getIntent());
        rootView = findViewById(R.id.share_rootview);
        shareLayout = findViewById(R.id.share_layout);
        shareRecycler = findViewById(R.id.share_recycler);
        titleText = findViewById(R.id.tv_share_title);
        extRow = findViewById(R.id.ext_row);
        reportLayout = findViewById(R.id.report);
        remarkLayout = findViewById(R.id.remark);
        blockLayout = findViewById(R.id.block);
        blockText = findViewById(R.id.block_text);
        cancelText = findViewById(R.id.cancel);
        reportLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        blockLayout.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        friendRecycler = findViewById(R.id.rv_share);
        lineView = findViewById(R.id.v_line);
        tipsText = findViewById(R.id.tv_tips);
        friendContainer = findViewById(R.id.ll_time);
        // The friend list, tip text and divider start hidden; loadFriendList shows them once
        // friends load, and only for the "个人厅" share type.
        friendRecycler.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        titleText.setText(ResUtil.getString(R.string.a_0708));
        // The remark button appears only when the profile's isEditAlias flag is exactly 1; a null
        // profile hides it.
        if (userInfo != null && userInfo.getIsEditAlias() == 1) {
            remarkLayout.setVisibility(View.VISIBLE);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
        // Built before the item decoration so the decoration can capture the list and know which
        // position is last.
        List<ShareItem> items = buildShareItems();
        if (shareEntity != null && shareEntity.getShareType() != null) {
            if ("用户主页".equals(shareEntity.getShareType())) {
                // For "用户主页" shares the report/remark/block row is shown only when the entity
                // allows report and block; the block label switches on whether the user is already
                // blocked.
                if (shareEntity.isHasReportBlock()) {
                    extRow.setVisibility(View.VISIBLE);
                    String text = ResUtil.getString(shareEntity.isInBlock() ? R.string.a_2252 : R.string.a_0298);
                    blockText.setText(text);
                }
            } else if ("个人厅".equals(shareEntity.getShareType())) {
                titleText.setText("邀请");
                loadFriendList();
            }
        }

        // Share buttons scroll horizontally, wrapping to the content height.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        shareRecycler.setLayoutManager(layoutManager);

        final int padding = ResUtil.getDimens(this, R.dimen.lyg_padding_1);
        // Gives every item 36 padding units on the right, with 24 on the left for the first item
        // and 24 on the right for the last. With a padding of 2 px, the first item gets left 48
        // and right 72, and the last gets right 48. If there is a single item, position 0 takes
        // the first branch, so its right stays at 72.
        shareRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = 36 * padding;
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 24 * padding;
                } else if (parent.getChildAdapterPosition(view) == items.size() - 1) {
                    outRect.right = 24 * padding;
                }
            }
        });

        // Each ShareItem carries its own click listener, so the adapter only has to display the
        // items.
        shareItemAdapter = new ShareItemAdapter(items);
        shareItemAdapter.bindToRecyclerView(shareRecycler);

        // Registering a click listener makes the panel clickable, so touches inside it are
        // consumed there and do not reach the root's touch listener, which closes the activity on
        // any other touch.
        shareLayout.setOnClickListener(this);
        rootView.setOnTouchListener((v, event) -> {
            ShareActivity.this.finish();
            return true;
        });
    }

    /**
     * Builds the Weibo auth info from the app key, redirect URL and authScope, then creates and
     * registers a new API object on each call.
     */
    public final void initWeiboSdk() {
        AuthInfo weiboInfo = new AuthInfo(ShareActivity.this, AppMaster.getInstance().getSinaAppKey(), AppMaster.getInstance().getSinaRedirectUrl(), authScope);
        weiboApi = WBAPIFactory.createWBAPI(ShareActivity.this);
        weiboApi.registerApp(ShareActivity.this, weiboInfo);
    }

    /**
     * Asks FriendModel for the friend list and shows either the tip text (none returned) or the
     * paged friend grid.
     */
    public final void loadFriendList() {
        // QuietObserver is given a success handler and two error handlers; both error paths only
        // toast a non-empty error message.
        FriendModel.getInstance().fetchFriendList(1, 1, 49, new QuietObserver<PersonTopicFriendsList>(null, response -> {
                    if (null == response || null == response.getData() || response.getData().size() <= 0) {
                        friendRecycler.setVisibility(View.GONE);
                        tipsText.setVisibility(View.VISIBLE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                        friendRecycler.setVisibility(View.VISIBLE);
                        tipsText.setVisibility(View.GONE);
                        // Up to 4 friends fit one grid row in an 80dp-high container; 5 or more
                        // get two rows in a 170dp container. Both use the full screen width.
                        if (response.getData().size() <= 4) {
                            ViewGroup.LayoutParams timeLayoutParam = friendContainer.getLayoutParams();
                            timeLayoutParam.height = ResUtil.getDimens(R.dimen.lyg_dp_80);
                            timeLayoutParam.width = DeviceUtils.getScreenWidth();
                            friendContainer.setLayoutParams(timeLayoutParam);
                            setupFriendGrid(1);
                        } else {
                            ViewGroup.LayoutParams timeLayoutParam = friendContainer.getLayoutParams();
                            timeLayoutParam.height = ResUtil.getDimens(R.dimen.lyg_dp_170);
                            timeLayoutParam.width = DeviceUtils.getScreenWidth();
                            friendContainer.setLayoutParams(timeLayoutParam);
                            setupFriendGrid(2);
                        }
                        // Appends a "更多" entry marked as the last item after the real friends, so
                        // the adapter always ends with it.
                        FriendList moreItem = new FriendList();
                        moreItem.setName("更多");
                        moreItem.setLastItem(true);
                        response.getData().add(moreItem);
                        // setupFriendGrid has just created the adapter, so in this branch it is
                        // non-null; the data is added only after the grid and layout are in place.
                        if (null != personAdapter) {
                            personAdapter.addData(response.getData());
                        }
                    }
                },
                e -> {
                    if (e != null && EmptyUtils.isNotEmpty(e.getErrorMsg())) {
                        ToastUtil.s(e.getErrorMsg());
                    }
                },
                error -> {
                    if (error != null && EmptyUtils.isNotEmpty(error.getErrorMsg())) {
                        ToastUtil.s(error.getErrorMsg());
                    }
                }));
    }

    /**
     * Transparent status bar styling needs API 19 or later; on older devices the window keeps its
     * default bars.
     */
    public void setupStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setTransparentStatusBar();
    }

    /**
     * Shows the loading dialog, then creates and registers the Weibo API before sharing, so
     * weiboApi is non-null from here on.
     */
    public final void shareViaWeibo() {
        showLoadingDialog();
        initWeiboSdk();
        ShareHelper.shareToWeibo(this, shareEntity, weiboApi);
    }

    /**
     * Always true, so onCreate applies immersive styling for both direct shares and shown panels.
     */
    public boolean isOpenImmersive() {
        return true;
    }

    @TargetApi(19)
    public final void setTransparentStatusBar() {
        // On Lollipop and above the window draws the bar backgrounds itself with a transparent
        // status color and a translucent navigation bar; on KitKat only the translucent status
        // flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // Builds the paged friend grid with the given number of rows
    public final void setupFriendGrid(int rows) {
        // The first argument is the row count from loadFriendList; the page listener is this
        // activity, whose callbacks do nothing.
        pagerLayoutManager = new PagerGridLayoutManager(this, rows, 4, 1);
        pagerLayoutManager.setPageListener(this);
        friendRecycler.setLayoutManager(pagerLayoutManager);
        new PagerGridSnapHelper().attachToRecyclerView(friendRecycler);
        // A fresh list and adapter are made on every call, so any earlier friend data is dropped;
        // the item listener gets this activity.
        friendList = new ArrayList<>();
        personAdapter = new SharePersonItemAdapter(friendList, 17);
        personAdapter.bindToRecyclerView(friendRecycler);
        friendRecycler.setAdapter(personAdapter);
        personAdapter.setItemListener(new SharePersonClickListener(this));
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    /**
     * Runs on the UI thread so share helpers can call it from any thread; isCancel controls both
     * cancelling by an outside touch and cancelling by back.
     */
    public void showLoadingDialog(final boolean isCancel) {
        runOnUiThread(() -> {
            try {
                // Dismisses any dialog still showing so that at most one loading dialog is held at
                // a time.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                loadingDialog = new LoadingDialog(ShareActivity.this);
                loadingDialog.setCancelOnTouchOutside(isCancel);
                loadingDialog.setCancelable(isCancel);
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Safe to call repeatedly; the field is cleared even when dismiss throws, so a broken dialog
     * is never dismissed again.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Dismisses the loading dialog before finishing, then plays a slide-down exit animation
     * instead of the default transition.
     */
    @Override
    public void finish() {
        dismissLoadingDialog();
        super.finish();
        overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
    }

    /**
     * Returning 0 tells onCreate not to set a content view, so a direct share runs with no panel
     * on screen.
     */
    public int getResourceId() {
        // 如果是可直接分享的平台则不显示shareActivity，直接分享
        if (PlatformChecker.isDirectSharePlatform(getPlatform())) {
            return 0;
        }
        return R.layout.activity_share;
    }

    /**
     * Sets a transparent status bar color and the app navigation color through ImmersiveModeUtils.
     */
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_transparent), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    public static void setShareCallback(ShareCallback shareCallback) {
        ShareActivity.shareCallback = shareCallback;
    }

    /**
     * Called in onCreate and again at the start of initViews; both reads use the same launch
     * intent.
     */
    public final void parseIntent(Intent intent) {
        shareEntity = intent.getParcelableExtra("share_lyg_entity");
        userInfo = intent.getParcelableExtra("mV2UserInfoModel");
    }

    /**
     * The position argument is not used; this overload sets a bitmap icon.
     */
    public ShareItem createShareItem(int position, Bitmap bitmap, String title, View.OnClickListener listener) {
        ShareItem item = new ShareItem();
        item.title = title;
        item.image = bitmap;
        item.listener = listener;
        return item;
    }

    /**
     * The position argument is not used; the string goes into desc rather than image, which is how
     * custom items pass their logo.
     */
    public ShareItem createShareItem(int position, String url, String title, View.OnClickListener listener) {
        ShareItem item = new ShareItem();
        item.title = title;
        item.desc = url;
        item.listener = listener;
        return item;
    }

    /**
     * Handles the report, remark, block and cancel buttons; other clicks only reach the superclass
     * handler and the analytics call at the end.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.remark == v.getId()) {
            String userId = this.userInfo.getUserId();
            // The deep link embeds the alias and user id unescaped in a JSON object, and the gift
            // module, when present, opens it.
            String transUrl = "evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_ALIAS\",\"json\":{\"alias\":\"" + userInfo.getAlias() + "\",\"userId\":\"" + userId + "\"}}";
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.showGiftDialog(this, transUrl);
            }
            // The PersonalStatus1 value is "职业选手" when ProfileNavigator whitelists the user,
            // otherwise "普通用户". The PageStatus1 value is "主态" when the profile is the signed-in
            // user's own, otherwise "客态".
            SensorsTracker stracker = new SensorsTracker();
            stracker.setEventName("HomeButtonClick");
            stracker.addProperty("PersonalStatus1",
                    !ProfileNavigator.getInstance().isWhitelisted(userId) ? "普通用户" : "职业选手");
            stracker.addProperty("PageStatus1",
                    !userId.equals(UserSession.getHxUserId()) ? "客态" : "主态");
            stracker.addProperty("ButtonName1", "备注");
            stracker.track();
            finish();
        } else if (R.id.report == v.getId()) {
            String userId = this.userInfo.getUserId();
            String transUrl = "evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_REPORT\",\"json\":{\"reportId\":\"" + userId + "\"}}";
            GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
            if (giftModule != null) {
                giftModule.showGiftDialog(this, transUrl);
            }

            SensorsTracker stracker = new SensorsTracker();
            stracker.setEventName("HomeButtonClick");
            stracker.addProperty("PersonalStatus1",
                    !ProfileNavigator.getInstance().isWhitelisted(userId) ? "普通用户" : "职业选手");
            stracker.addProperty("PageStatus1",
                    !userId.equals(UserSession.getHxUserId()) ? "客态" : "主态");
            stracker.addProperty("ButtonName1", "举报");
            stracker.track();
            finish();
        } else if (R.id.block == v.getId()) {
            setResult(2222);
            finish();
            // Show the blacklist dialog on the top activity once this one is gone
            AppManager.getAppManager().removeActivityStr(ShareActivity.class.getCanonicalName());
            // Removing this activity from the AppManager stack first means topActivity resolves to
            // the screen underneath when the delayed call runs 500 ms later.
            UIHandler.get().postDelayed(() -> BlacklistManager.getInstance().showBlacklistDialog(AppManager.getAppManager().topActivity(), userInfo), 500L);
        } else if (R.id.cancel == v.getId()) {
            // Cancel reports RESULT_CANCELED to the caller before closing.
            setResult(RESULT_CANCELED);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives results from weiboApi.doResultIntent in onActivityResult; every outcome shows a
     * toast and finishes.
     */
    public class WeiboShareListener implements WbShareCallback {
        @Override
        public void onCancel() {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.a_1072);
            ShareActivity.this.finish();
        }

        /**
         * Uses the Weibo-specific JS parameter when it is set, otherwise the general one; the
         * entity is marked successful and passed on only if a callback is registered.
         */
        @Override
        public void onComplete() {
            ToastUtil.show(R.string.a_0382);
            String jsParam = StringUtils.isEmptyOrNullStr(getShareEntity(ShareActivity.this).getJsParam_sina()) ? getShareEntity(ShareActivity.this).getJsParam() : getShareEntity(ShareActivity.this).getJsParam_sina();
            if (shareCallback != null) {
                if (getShareEntity(ShareActivity.this) != null) {
                    getShareEntity(ShareActivity.this).setResult(true);
                }
                shareCallback.onShareCallback(jsParam, getShareEntity(ShareActivity.this));
            }
            ShareActivity.this.finish();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.a_1075);
            ShareActivity.this.finish();
        }
    }

    /**
     * Handles QQ SDK results routed from onActivityResult; shareType picks which JS parameter is
     * sent back.
     */
    public class QqShareListener implements IUiListener {
        /**
         * 4 for QQ and 5 for Qzone, taken from shareByType when the listener is first created.
         */
        public int shareType;

        public QqShareListener(int shareType) {
            this.shareType = shareType;
        }

        /**
         * Starts from the general JS parameter and, for types 4 and 5, replaces it with the QQ or
         * Qzone one when that is non-empty. Type 5 with an empty Qzone parameter keeps the general
         * one.
         */
        @Override
        public void onComplete(Object o) {
            ToastUtil.show(R.string.a_0382);
            String jsParam = getShareEntity(ShareActivity.this).getJsParam();
            if (shareType == 4) {
                jsParam = StringUtils.isEmptyOrNullStr(getShareEntity(ShareActivity.this).getJsParam_qq()) ? getShareEntity(ShareActivity.this).getJsParam() : getShareEntity(ShareActivity.this).getJsParam_qq();
            } else if (shareType == 5) {
                jsParam = StringUtils.isEmptyOrNullStr(getShareEntity(ShareActivity.this).getJsParam_qzone()) ? getShareEntity(ShareActivity.this).getJsParam() : getShareEntity(ShareActivity.this).getJsParam_qzone();
            }
            if (shareCallback != null) {
                if (getShareEntity(ShareActivity.this) != null) {
                    getShareEntity(ShareActivity.this).setResult(true);
                }
                shareCallback.onShareCallback(jsParam, getShareEntity(ShareActivity.this));
            }
            ShareActivity.this.finish();
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            ToastUtil.show(R.string.a_1075);
            ShareActivity.this.finish();
        }

        @Override
        public void onCancel() {
            ToastUtil.show(R.string.a_1072);
            ShareActivity.this.finish();
        }

        /**
         * Warnings from the QQ SDK are ignored and do not close the activity.
         */
        @Override
        public void onWarning(int i) {
        }
    }

    /**
     * The cancel toast appears only if a Weibo share was started in this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (weiboApi != null)
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.a_1072);
    }

    /**
     * Every result ends by finishing the activity, whichever flow produced it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the QQ SDK only after a QQ or Qzone share has created the listener.
        if (qqListener != null) {
            // QQ SDK request codes
            if (requestCode == 10103
                    || requestCode == 10104
                    || requestCode == 11101
                    || requestCode == 10102) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            }
        }
        // Request code 2 is reported through the Weibo parameters when a Weibo share started, and
        // through the chat parameters otherwise.
        if (requestCode == 2) {
            if (weiboApi != null) {
                // The success flag follows RESULT_OK; any other result code is reported as a
                // failed share.
                String isResult = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_sina()) ? shareEntity.getJsParam() : shareEntity.getJsParam_sina();
                if (shareCallback != null) {
                    if (shareEntity != null) {
                        shareEntity.setResult(resultCode == RESULT_OK);
                    }
                    shareCallback.onShareCallback(isResult, shareEntity);
                }
            } else {
                // The chat branch sends the entity only when the chosen JS parameter is non-empty;
                // otherwise the callback gets a null entity.
                String isResult = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_chat()) ? shareEntity.getJsParam() : shareEntity.getJsParam_chat();
                if (shareCallback != null) {
                    if (shareEntity != null && !StringUtils.isEmptyOrNullStr(isResult)) {
                        shareEntity.setResult(resultCode == RESULT_OK);
                        shareCallback.onShareCallback(isResult, shareEntity);
                    } else {
                        shareCallback.onShareCallback(isResult, null);
                    }
                }
            }
        }
        // Passes the result intent to the Weibo SDK, which calls back into WeiboShareListener.
        if (weiboApi != null) {
            weiboApi.doResultIntent(data, new WeiboShareListener());
        }
        finish();
    }

    /**
     * The order matters: window features and flags are set before any content view, as Android
     * requires, and the entity is parsed first because both the window style and the layout choice
     * depend on it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Published before anything else so helpers started from this launch can reach the
        // activity.
        instance = this;
        parseIntent(getIntent());
        final boolean isDirectShare = PlatformChecker.isDirectSharePlatform(getPlatform());
        // 如果是不可直接分享的平台才需要设置窗口样式
        if(!isDirectShare) {
            // Title and fullscreen flags are applied only when the entity does not ask for a
            // title; a null entity skips them.
            if (shareEntity != null && !shareEntity.isShowTitle()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setupStatusBar();
            // A transparent window background lets the screen below show around the share panel.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (isOpenImmersive()) {
            immersive();
        }
        // For direct shares this is 0, so no layout is inflated.
        int layoutId = getResourceId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        super.onCreate(savedInstanceState);
        // Without an entity there is nothing to share, so the activity closes before views are
        // bound or the permission request starts.
        if (shareEntity == null) {
            finish();
            return;
        }
        // 如果是可直接分享的平台则不显示窗口，直接触发分享
        if (isDirectShare) {
            shareByType(getPlatform());
        } else {
            initViews();
        }
        // The storage permission is requested for both direct shares and shown panels.
        requestStoragePermission();
    }

    /**
     * Clears the static callback and instance and releases the WeChat, QQ and Weibo hooks, so
     * later SDK results do not reach a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        ShareHelper.unregisterWxApi();
        shareCallback = null;
        qqListener = null;
        weiboApi = null;
        instance = null;
    }

    /**
     * The new intent is not parsed, so the activity keeps the entity from its first launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Returning from another app's share screen hides any loading dialog left from starting the
     * share.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismissLoadingDialog();
    }

    /**
     * Writes the chosen type onto the entity as a string before dispatching, so helpers and
     * callbacks see which channel was used.
     */
    public final void shareByType(final int shareType) {
        if (shareEntity == null) {
            return;
        }
        shareEntity.setType(ValueOf.toString(shareType));
        switch (shareType) {
            // Types 1 and 2 both go to the WeChat helper, which is given the type to tell them
            // apart.
            case 1:
            case 2:
                showLoadingDialog();
                ShareHelper.shareToWechat(this, handler, shareEntity, shareType, shareCallback);
                break;
            case 3:
                shareViaWeibo();
                break;
            case 4:
                // The listener is created only once; a later QQ or Qzone share reuses the existing
                // one.
                if (qqListener == null) {
                    qqListener = new QqShareListener(shareType);
                }
                showLoadingDialog();
                ShareHelper.shareToQq(this, handler, shareEntity, qqListener);
                break;
            case 5:
                if (qqListener == null) {
                    qqListener = new QqShareListener(shareType);
                }
                showLoadingDialog();
                ShareHelper.shareToQzone(this, handler, shareEntity, qqListener);
                break;
            case 6:
                // When the profile has a username, it is passed to the friend share; otherwise the
                // helper shares from the activity alone.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUsername())) {
                    ShareHelper.shareToFriend(this, shareEntity, shareCallback, userInfo);
                } else {
                    ShareHelper.shareToFriendFromActivity(this, shareEntity, shareCallback);
                }
                break;
            // Wraps the entity's dynamic proxy data under "shareScheme" as JSON, opens the publish
            // scene, and closes this activity.
            case 7:
                DynamicProxyEntity dynamicProxyEntity = shareEntity.getDynamicProxyEntity();
                RequestParams requestParams = RequestParams.create();
                requestParams.put("shareScheme", dynamicProxyEntity);
                String params = requestParams.toJson();
                ModuleHolder.getInstance().getUserModule().openScene(this, params, "SCENE_ESPORT_COMMUNITY_PUBLISH");
                finish();
                break;
            // Unknown types do nothing and leave the activity open.
            default:
                break;
        }
    }

    /**
     * Static accessor used by the inner listeners; it expects a non-null activity.
     */
    public static ShareEntity getShareEntity(ShareActivity activity) {
        return activity.shareEntity;
    }

    /**
     * Builds the panel buttons in order. First comes the in-app share, for signed-in users when
     * click type is not 19 and platform is not 1001. Next is the custom item, when logo, title and
     * URL are all non-empty and platform is not 1001. Last is either save-picture for picture
     * share types or copy-link when a share URL exists. The list can be empty.
     */
    public final List<ShareItem> buildShareItems() {
        List<ShareItem> items = new ArrayList<>();
        int index = 0;
        if (UserSession.isLoggedIn() && shareEntity.getClick_type() != 19 && getPlatform() != 1001
        ) {
            // The in-app button fires shareClick, then dispatches share type 6.
            items.add(createShareItem(index++, BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.icon_share_evmebex), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.s_0099), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shareCallback != null) {
                        shareCallback.shareClick();
                    }
                    dispatchShare(ShareActivity.this, 6);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));
        }

        if (!StringUtils.isEmpty(shareEntity.getCustomLogo()) && !StringUtils.isEmpty(shareEntity.getCustomTitle()) && !StringUtils.isEmpty(shareEntity.getCustomUrl()) && getPlatform() != 1001) {
            // The custom button shows the loading dialog and reports the share, but does not
            // finish the activity itself.
            items.add(createShareItem(index++, shareEntity.getCustomLogo(), shareEntity.getCustomTitle(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shareCallback != null) {
                        shareCallback.shareClick();
                    }
                    showLoadingDialog();
                    ShareHelper.reportShare(ShareActivity.this, shareEntity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));
        }

        if (ShareHelper.isPicShareType(shareEntity.getClick_type())) {
            // Picture share types with click type 19 get no save button, and they never get a
            // copy-link button either.
            if (shareEntity.getClick_type() != 19) {
                items.add(createShareItem(index, BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.logo_save_pic), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_1960), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shareCallback != null) {
                            shareCallback.shareClick();
                        }
                        showLoadingDialog();
                        ShareHelper.saveSharePic(ShareActivity.this, shareEntity);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }));
            }
        } else {
            // For non-picture types, copy-link appears only when the share URL is non-empty, and
            // tapping it finishes the activity right after copying.
            if (!StringUtils.isEmptyOrNullStr(shareEntity.getShare_url())) {
                items.add(createShareItem(index, BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.logo_copy), ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0556), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (shareCallback != null) {
                            shareCallback.shareClick();
                        }
                        ShareHelper.copyShareUrl(ShareActivity.this, shareEntity);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }));
            }
        }
        return items;
    }

    /**
     * Static entry point used by the in-app button to run shareByType on a given activity.
     */
    public static void dispatchShare(ShareActivity shareActivity, int shareType) {
        shareActivity.shareByType(shareType);
    }

    /**
     * Page changes in the friend grid are ignored.
     */
    @Override
    public void onPageSelect(int pageIndex) {
    }

    /**
     * Page count changes in the friend grid are ignored.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {
    }
}
