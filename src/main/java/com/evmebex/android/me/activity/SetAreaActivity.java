/*
 * Lets the user pick a place of residence and save it to the profile. The current area arrives in
 * the "my_area" extra and is kept as originalArea. Tapping the area row opens ProvinceActivity,
 * and its result replaces the shown text. Saving, from the title bar or from the leave dialog,
 * passes the text to the presenter, and the screen finishes only when the presenter calls
 * onUserSaved. Back with an unsaved change asks first, and the switch flag decides which extra
 * goes back to the caller.
 */
package com.evmebex.android.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import app.userinfo.presenter.UserInfoPresenter;

import java.util.List;

/**
 * 更改居住地页面
 */
public class SetAreaActivity extends BaseMvpActivity<ProfileEditView, ProfileEditPresenter> implements ProfileEditView{
    public TitleBarWhite titleBar;
    public TextView labelView;
    public TextView areaText;
    public RelativeLayout areaRow;
    public ImageView switchImage;
    public RelativeLayout switchRow;

    public CommonDialog dialog;
    public UserInfoBean userInfo;

    /**
     * Starts on, each tap of the switch flips it, and onUserSaved reads it to choose the returned
     * extra.
     */
    public boolean switchOn = true;
    /**
     * Stays null when the screen opens without a non-empty "my_area" extra, so any chosen area
     * then counts as a change.
     */
    public String originalArea = null;

    @Override
    public int getResourceId() {
        return R.layout.settingggggg_live;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.lyg_colorPrimary),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.colorNavigation),true);
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        // This is the object getPresenter() hands back in saveArea.
        return new UserInfoPresenter();
    }

    @Override
    public void initWidgets() {
        titleBar = findViewById(R.id.title_bar);
        labelView = findViewById(R.id.label);
        areaText = findViewById(R.id.area_text);
        areaRow = findViewById(R.id.area_row);
        switchImage = findViewById(com.evmebex.reactnative.R.id.show_switch);
        switchRow = findViewById(R.id.switch_row);

        String area = getIntent().getStringExtra("my_area");
        if (!StringUtils.isEmpty(area)) {
            originalArea = area;
            areaText.setText(area);
        }

        //设置标题
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_2257));
        titleBar.setRightText(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0089));
        titleBar.setLeftImageVisiable(true);
        // Routes the title bar back icon through onBackPressed so it gets the same unsaved-change
        // check as the system back key.
        titleBar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {
                onBackPressed();
                return false;
            }
        });

        //选择省市
        areaRow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(SetAreaActivity.this, ProvinceActivity.class);
                // The chosen name comes back through onActivityResult as the "area_name" extra.
                startActivityForResult(intent, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //切换开关
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toggleSwitchImage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //保存
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                saveArea();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //在发生错误时的回调
    @Override
    public void onStatusCode(int statusCode) {
        // Every status code gets the same generic error text, and the screen is not finished here,
        // so the user can try again.
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0066));
    }

    //在获取结果后的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null Intent is read, whatever the request or result code, and its "area_name"
        // extra replaces the shown area.
        if (data != null) {
            String areaStr = data.getStringExtra("area_name");
            areaText.setText(areaStr);
        }
    }

    //在点击“返回”虚拟按键时的回调
    @Override
    public void onBackPressed(){
        // Example: opened with "A" and then picked "B" shows the dialog. With the text unchanged
        // or empty, back leaves at once.
        if(hasAreaChanged()){
            // Cancels any earlier dialog before building a new one, so repeated back presses do
            // not stack dialogs.
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.a_0813) + getResources().getString(R.string.a_0961));
            builder.setContent(getResources().getString(R.string.a_0963));
            builder.setPositiveButton(getResources().getString(R.string.a_0089), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dialog.dismiss();
                    // Saving does not finish here; the screen closes when the presenter calls
                    // onUserSaved.
                    saveArea();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dialog.dismiss();
                    // Discarding reports RESULT_CANCELED and closes without saving.
                    setResult(RESULT_CANCELED);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            dialog = builder.show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references held by the screen once it is destroyed.
        dialog = null;
        userInfo = null;
        originalArea = null;
    }

    /**
     * The three callbacks below are left empty; this screen acts on onUserSaved.
     */
    @Override
    public void onTagsLoaded(List<String> list) {

    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileError() {

    }

    public final void saveArea() {
        // Nothing else in this class assigns userInfo, so the bean sent normally carries only the
        // position set below.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        String areaStr = areaText.getText().toString();
        // An empty area sends nothing, so tapping save with no choice neither updates nor closes
        // the screen.
        if(!TextUtils.isEmpty(areaStr)){
            userInfo.setPosition(areaStr);
            getPresenter().updateUserInfo("5",userInfo);
        }
    }

    //开关点击
    public final void toggleSwitchImage() {
        // Flips the flag first, then shows the drawable that matches the new state.
        switchOn = !switchOn;
        if (switchOn) {
            switchImage.setImageResource(R.drawable.switch_on);
        } else {
            switchImage.setImageResource(R.drawable.switch_off);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    public final boolean hasAreaChanged(){
        String area = areaText.getText().toString();
        // True only for non-empty text that differs from originalArea. An empty field never counts
        // as a change, even if an area was set on entry.
        return !TextUtils.isEmpty(area)&&!area.equals(originalArea);
    }

    @Override
    public void onUserSaved(UserInfoBean userInfo, String error) {
        // setResult keeps this same Intent object, so the extras added below still reach the
        // caller when finish runs.
        setResult(RESULT_OK, getIntent());
        //开关
        if(switchOn){
            getIntent().putExtra("sec",true);
        }else{
            getIntent().putExtra("area_name", areaText.getText().toString());
        }

        finish();
    }
}
