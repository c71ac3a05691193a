/*
 * Presents a share panel for a parcelled ShareEntity and sends the chosen platform number to
 * ShareHelper. newInstance packs a tag and the entity into the arguments, and onCreate reads them
 * back. When PlatformChecker accepts the entity's platform, onCreate starts the share at once;
 * otherwise onCreateView builds a paged grid from buildShareItems. share writes the platform
 * number onto the entity as its type and calls the WeChat, Qzone or in-app friend helper. Results
 * come back through ShareCallback, from the helpers, from onActivityResult or from
 * QQShareListener, until onDestroy clears the handler, the WeChat API registration, the callback
 * and the listener.
 */
package com.evmebex.android.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.lib.view.PagerGridLayoutManager;
import app.gift.snap.PagerGridSnapHelper;
import com.evmebex.android.share.adapter.SharePersonOutItemAdapter;
import com.evmebex.base.fragment.BaseMvpFragment;
import com.evmebex.share.R;
import com.evmebex.share.entity.ShareEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import app.share.ShareHelper;
import app.share.ShareItem;
import app.share.ShareCallback;
import app.config.UserSession;
import app.base.platform.check.PlatformChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * Share panel fragment. It either starts a share at once in onCreate for platforms that
 * PlatformChecker accepts, or it shows a paged grid of share items.
 */
public class NewPersonShareChildOutFragment extends BaseMvpFragment {

    public RecyclerView recyclerView;
    public SharePersonOutItemAdapter adapter;
    public RelativeLayout rootLayout;
    public ShareCallback callback;
    /**
     * Created lazily by share(4) and reused after that; onActivityResult forwards Tencent results
     * only while it is non-null.
     */
    public QQShareListener qqListener;
    public PagerGridLayoutManager layoutManager;
    /**
     * Read from the arguments and only logged.
     */
    public String tag = "";
    /**
     * Stays null when there are no arguments; getPlatform then yields 0 and share returns without
     * doing anything.
     */
    public ShareEntity shareEntity;
    /**
     * Passed to the WeChat and Qzone helpers; onDestroy removes all of its callbacks and messages
     * so queued work does not run on a destroyed fragment.
     */
    public Handler handler4 = new Handler();

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return NewPersonShareChildOutFragment.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These four request codes are handed to the Tencent SDK so that QQShareListener receives
        // the outcome; nothing is forwarded if no QQ share ever created the listener.
        if (qqListener != null && (requestCode == 10103
                || requestCode == 10104 || requestCode == 11101
                || requestCode == 10102
        )) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }

        // Request code 2 reports the result: it uses getJsParam_sina unless that is null or empty,
        // otherwise getJsParam, and it marks the entity's result true only for RESULT_OK.
        if (requestCode == 2) {
            String value = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_sina()) ? shareEntity.getJsParam() : shareEntity.getJsParam_sina();
            if (null != callback) {
                if (null != shareEntity)
                    shareEntity.setResult(resultCode == Activity.RESULT_OK);
                callback.onShareCallback(value, shareEntity);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            // getString returns null for a missing key, which replaces the empty default.
            tag = args.getString("tag");
            shareEntity = args.getParcelable("shareEntity");
            LogUtils.e("share=", tag);
        }
        // platforms that share right away, without showing the list
        if (PlatformChecker.isDirectSharePlatform(getPlatform())) {
            // share reads the callback field at this moment, so setCallback must be called before
            // the fragment is created for direct WeChat and friend shares to report back.
            share(getPlatform());
            return;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_new_person_share_out_fragment, container, false);
        recyclerView = view.findViewById(R.id.share_recycler);
        rootLayout = view.findViewById(R.id.rl);
        recyclerView.setHorizontalScrollBarEnabled(true);
        // Must run after both views are found, because it resizes rootLayout and fills
        // recyclerView.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler4.removeCallbacksAndMessages(null);
        ShareHelper.unregisterWxApi();
        callback = null;
        qqListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final int getPlatform() {
        // A missing entity yields 0, which matches no case in share.
        if (null == shareEntity) return 0;
        return shareEntity.getPlatform();
    }

    public final List<ShareItem> buildShareItems() {
        final List<ShareItem> items = new ArrayList<>();
        //站内分享


        if (!UserSession.isLoggedIn() || shareEntity.getClick_type() == 19 || getPlatform() == 1001) {
            return items;
        }

        // The icon is decoded again on every call, because the list is rebuilt each time.
        Bitmap bitmap = BitmapFactory.decodeResource(AppMaster.getInstance().getAppContext().getResources(), R.drawable.icon_share_evmebex);
        final String title = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.s_0099);
        // The only item: its click first sends the title to the callback with a null entity, then
        // starts share(6).
        items.add(createItem(0, bitmap, title, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (callback != null) {
                    callback.onShareCallback(title, null);
                }
                share(6);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));




        return items;
    }

    public final void setupRecyclerView() {
        final List<ShareItem> items = buildShareItems();
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // The root gets a fixed height from a dimension resource and the full screen width.
        layoutParams.height = ResUtil.getDimens(R.dimen.lyg_dp_120);
        layoutParams.width = DeviceUtils.getScreenWidth();
        rootLayout.setLayoutParams(layoutParams);
        adapter = new SharePersonOutItemAdapter(items);
        layoutManager = new PagerGridLayoutManager(getContext(), 1, 4, 1);
        recyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }


    public final void share(int platform) {
        // With no entity nothing is shared and no callback fires.
        if (shareEntity == null) return;
        // The type is set before the switch, so it is stored even for numbers that no case
        // handles.
        shareEntity.setType(ValueOf.toString(platform));
        switch (platform) {
            case 1:
            // Platforms 1 and 2 share one helper, which receives the number to tell them apart.
            case 2:
                ShareHelper.shareToWechat(getActivity(), handler4, shareEntity, platform, callback);
                break;
            case 4:
                if (qqListener == null) {
                    qqListener = new QQShareListener(platform);
                }
                ShareHelper.shareToQzone(getActivity(), handler4, shareEntity, qqListener);
                break;
            case 6:
                ShareHelper.shareToFriendFromActivity(getActivity(), shareEntity, callback);
                break;

        }
    }

    /**
     * onCreate reads the keys "tag" and "shareEntity", so they must match the ones written here.
     */
    public static NewPersonShareChildOutFragment newInstance(String tag, ShareEntity entity) {
        NewPersonShareChildOutFragment fragment = new NewPersonShareChildOutFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putParcelable("shareEntity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * Fills a new ShareItem with the title, image and click listener.
     */
    public ShareItem createItem(int type, Bitmap bitmap, String title, View.OnClickListener listener) {
        ShareItem item;
        item = new ShareItem();
        item.title = title;
        item.image = bitmap;
        item.listener = listener;
        return item;
    }


    /**
     * Reads the fragment's callback and entity through the static accessors each time an event
     * arrives, so it sees a callback set after the share began; after onDestroy it only shows
     * toasts.
     */
    public class QQShareListener implements IUiListener {

        public QQShareListener(int platform) {
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.show(R.string.a_0382);
            if (getCallback(NewPersonShareChildOutFragment.this) != null) {
                if (getShareEntity(NewPersonShareChildOutFragment.this) != null)
                    getShareEntity(NewPersonShareChildOutFragment.this).setResult(true);
                getCallback(NewPersonShareChildOutFragment.this).onShareCallback("QQ", getShareEntity(NewPersonShareChildOutFragment.this));
            }
        }


        @Override
        public void onError(UiError e) {
            ToastUtil.show(R.string.a_1075);
            if (getCallback(NewPersonShareChildOutFragment.this) != null)
                getCallback(NewPersonShareChildOutFragment.this).onShareCallback("QQ", null);
        }

        @Override
        public void onCancel() {
            ToastUtil.show(R.string.a_1072);
            if (getCallback(NewPersonShareChildOutFragment.this) != null)
                getCallback(NewPersonShareChildOutFragment.this).onShareCallback("QQ", null);
        }

        @Override
        public void onWarning(int i) {

        }
    }

    /**
     * Static accessors used by QQShareListener; each one reads the field at the time of the call.
     */
    public static ShareCallback getCallback(NewPersonShareChildOutFragment fragment) {
        return fragment.callback;
    }

    public static ShareEntity getShareEntity(NewPersonShareChildOutFragment fragment) {
        return fragment.shareEntity;
    }

    public static void startShare(NewPersonShareChildOutFragment fragment, int platform) {
        fragment.share(platform);
    }

}
