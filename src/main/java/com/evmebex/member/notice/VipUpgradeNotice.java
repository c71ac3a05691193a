/*
 * Shows a full-screen VIP upgrade dialog whose content comes from the upgrade bean held by
 * VipNoticeManager, not from fragment arguments. onViewCreated looks up the views, wires the click
 * handlers, sets up a four-column permission grid and then calls bindData(). bindData() fills the
 * title, level, background, unlock list and button text, or dismisses at once when there is no
 * bean. Closing the dialog by a tap on the root, the button or outside the window leads to
 * onDismiss and onDestroyView. Each of these hooks may notify the registered DismissCallback
 * unless the host activity is changing configuration.
 */
package com.evmebex.member.notice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.vip.VipUpgradeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.social.control.ModuleHolder;
import app.social.control.GiftModule;
import app.image.ImageManager;
import app.core.vip.notice.VipNoticeManager;
import app.effect.GradientTextHelper;
import com.evmebex.android.lib.utils.StringUtils;

import java.util.List;

/**
 * Vip升级Dialog
 *
 */
public class VipUpgradeNotice extends BasicDialogFragment {
    public RelativeLayout rootView;
    public LinearLayout titleLayout;
    public TextView titleView;
    public TextView titleDesc;
    public LinearLayout levelLayout;
    public ImageView levelIcon;
    public TextView levelDesc;
    public ImageView bgImage;
    public TextView detailView;
    public LinearLayout permLayout;
    public TextView permTitle;
    public RecyclerView permList;
    public VipLevelItemAdapter adapter;

    public VipUpgradeBean upgradeBean = null;
    /**
     * Set by the caller through setDismissCallback; it may be invoked from both onDismiss and
     * onDestroyView.
     */
    public DismissCallback dismissCallback;

    public static VipUpgradeNotice newInstance() {
        return new VipUpgradeNotice();
    }

    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * Each view is null-checked because the fields stay null until onViewCreated looks them up.
     * Empty texts turn their views INVISIBLE rather than GONE, so the layout keeps its space.
     */
    public void bindData() {
        upgradeBean = VipNoticeManager.getInstance().getUpgradeBean();
        if (upgradeBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (titleView != null&&!StringUtils.isEmpty(upgradeBean.getTitle())) {
            titleView.setText(upgradeBean.getTitle());
            // The gradient is applied again after the text changes, in addition to the call in
            // onViewCreated.
            GradientTextHelper.applyGradientText(titleView,"#FB88FF","#FFE8C1");
        }

        if (titleDesc != null&&!StringUtils.isEmpty(upgradeBean.getDesc())) {
            titleDesc.setVisibility(View.VISIBLE);
            titleDesc.setText(upgradeBean.getDesc());
        }else{
            if(titleDesc!=null) titleDesc.setVisibility(View.INVISIBLE);
        }

        if (bgImage != null) {
            ImageManager.loadUrl(upgradeBean.getBg()).getStyleBuilder().build().load3(bgImage);
        }

        if (levelIcon != null) {
            ImageManager.loadUrl(upgradeBean.getIcon()).getStyleBuilder().build().load3(levelIcon);
        }

        if (levelDesc != null&&!StringUtils.isEmpty(upgradeBean.getName())) {
            levelDesc.setVisibility(View.VISIBLE);
            levelDesc.setText(upgradeBean.getName());
        }else{
            if(levelDesc!=null) levelDesc.setVisibility(View.INVISIBLE);
        }

        if (permTitle != null&&!StringUtils.isEmpty(upgradeBean.getUnlock_text())) {
            permTitle.setVisibility(View.VISIBLE);
            permTitle.setText(upgradeBean.getUnlock_text());
        }else{
            if(permTitle!=null) permTitle.setVisibility(View.INVISIBLE);
        }

        // A null or empty unlock list hides the grid and leaves the adapter's previous data in
        // place; otherwise the items go to the adapter, laid out four per row, so six items fill
        // two rows.
        List<VipUpgradeBean.UnlockItems> permissions = upgradeBean.getUnlock_items();
        if (permissions != null && permissions.size() > 0) {
            if (permList != null) permList.setVisibility(View.VISIBLE);
            if (adapter != null) adapter.setNewData(permissions);
        }else {
            if (permList != null) permList.setVisibility(View.INVISIBLE);
        }

        if (detailView != null&&!StringUtils.isEmpty(upgradeBean.getBtn_txt())) detailView.setText(upgradeBean.getBtn_txt());
    }

    public void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    @Override
    public int getResourceId() {
        return R.layout.vip_upgrade_layout;
    }

    /**
     * Called from onStart once the window exists; unlike the chat-room notice, a tap outside
     * cancels this dialog.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null ) {
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        setStyle(style, R.style.FullSreenDialogTheme);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is skipped while the activity is being recreated for a configuration
        // change, and it still fires if the fragment is already detached from its activity.
        if (dismissCallback != null && (getActivity() == null || !getActivity().isChangingConfigurations())) dismissCallback.onDismissed();
        LogUtils.e("onDestroyView====================>");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null && (getActivity() == null || !getActivity().isChangingConfigurations())) dismissCallback.onDismissed();
        LogUtils.e("onDismissListener====================>");
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        rootView = (RelativeLayout) findViewById(R.id.vip_rootview);
        // A tap anywhere on the root closes the dialog, then the click is reported to the Sensors
        // analytics SDK.
        rootView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleLayout = (LinearLayout) findViewById(R.id.vip_title_layout);
        titleView = (TextView) findViewById(R.id.vip_title);
        titleDesc = (TextView) findViewById(R.id.vip_title_desc);
        if (titleView != null)
        {
            GradientTextHelper.applyGradientText(titleView,"#FB88FF","#FFE8C1");
        }

        levelLayout = (LinearLayout) findViewById(R.id.vip_level_layout);
        levelIcon = (ImageView) findViewById(R.id.vip_level_icon);
        levelDesc = (TextView) findViewById(R.id.vip_level_desc);

        bgImage = (ImageView) findViewById(R.id.vip_upgrade_bg);

        detailView = (TextView) findViewById(R.id.vip_detail);
        // The button starts a gift request through the GiftModule only when the bean has a
        // non-empty jump value and the module exists; the request uses the current top activity
        // and the source label "vip升级". The dialog is dismissed in every case.
        detailView.setOnClickListener(v -> {
            if (upgradeBean != null&&!StringUtils.isEmpty(upgradeBean.getJump())) {
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.requestGiftWithListener(AppManager.getAppManager().topActivity(),upgradeBean.getJump(),"vip升级",null);
                }
            }
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        permLayout = (LinearLayout) findViewById(R.id.vip_perm_layout);
        permTitle = (TextView) findViewById(R.id.vip_perm_title);

        permList = (RecyclerView) findViewById(R.id.vip_perm_list);
        adapter = new VipLevelItemAdapter();
        // The grid's four columns set how many unlock items share a row.
        permList.setLayoutManager(new GridLayoutManager(getContext(),4));
        permList.setAdapter(adapter);

        // Runs last, after every view field and the adapter are assigned, so the data lands in
        // real views.
        bindData();
    }

    @Override
    public String getFragmentTag() {
        return "vipUpgradeNotice";
    }
}
