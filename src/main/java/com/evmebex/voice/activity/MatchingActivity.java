/*
 * Screen shown before a voice match: it places a transparent title bar below the status bar, shows
 * a cached call background image and the current user's avatar, and opens MatchingLoadingActivity
 * when the matching text is tapped. All setup happens in initWidgets; the CallEndView callbacks
 * have empty bodies, and the presenter is a CallInfoPresenter.
 */
package com.evmebex.voice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.velnedor.CpResources;
import app.image.loader.ImageDisplayHelper;
import app.voice.call.contract.CallEndPresenter;
import app.voice.call.contract.CallEndView;
import voice.presenter.CallInfoPresenter;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.voice.R;
import com.evmebex.voice.entity.CallBean;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class MatchingActivity extends BaseMvpActivity<CallEndView, CallEndPresenter> implements CallEndView {
    public TitleBarWhite titleBar;
    public TextView matchingText;
    public ImageView userAvatar;
    public ImageView background;

    @Override
    public int getResourceId() {
        return R.layout.activity_matching;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.BLACK, false);
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        titleBar = findViewById(R.id.titleBar);
        titleBar.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        titleBar.setLeftImage(ResUtil.getDrawable(R.drawable.btn_title_white_back));
        // Back closes the screen, then the click is reported to Sensors Data.
        titleBar.setLeftOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cast requires the title bar's parent to be a RelativeLayout; pushing it down by
            // the status bar height keeps it clear of the status bar drawn over the immersive
            // content.
            RelativeLayout.LayoutParams paramsVipSpace = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
            paramsVipSpace.topMargin = DeviceUtils.getStatusBarHeight(this);
            titleBar.setLayoutParams(paramsVipSpace);
        }
        matchingText = findViewById(R.id.tv_matching);
        userAvatar = findViewById(R.id.iv_user_avatar);
        background = findViewById(R.id.iv_bg);

        // Registers the matching text so its taps reach onClick below, which filters on the
        // tv_matching id.
        this.setOnClickListener(matchingText);

        // The background is shown only when the stored key resolves to a cached file that exists;
        // otherwise the image view keeps what the layout gives it.
        File file = CpResources.getCachedFile(MmkvHelper.getStringOrDefault("key_sp_voice_call_background", ""));
        if (file != null && file.exists()) {
            ImageDisplayHelper.getInstance().displayFileNoCache(file, background);
        }
        ImageDisplayHelper.getInstance().displayUserImage(userAvatar, UserSession.getHxUserId(), UserSession.getUpdateTime());
    }

    @Override
    public boolean isAlived() {
        // Reports false as soon as the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void showCall(CallBean bean) {

    }

    @Override
    public void showError11(int code, String message) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Base click handling runs first, and the tracking call comes last so every click is
        // recorded whatever its id.
        super.onClick(v);
        if (v.getId() == R.id.tv_matching) {
            startActivity(new Intent(getContext(), MatchingLoadingActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public CallInfoPresenter createPresenter() {
        return new CallInfoPresenter();
    }
}
