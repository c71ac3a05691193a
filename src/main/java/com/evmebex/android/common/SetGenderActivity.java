/*
 * Lets the user pick a gender on a white panel with rounded top corners, saves the choice through
 * the presenter, and then returns it. onCreate reads the starting gender from the "set_gender"
 * extra and connects the two option views and the close button to onClick. Tapping an option
 * stores 1 or 2 in gender, copies it into userInfo and calls updateUserInfo. The result goes back
 * to the caller only when the presenter later calls onUserSaved, which returns gender under
 * "return_gender" with RESULT_OK. Back and close leave without a gender value.
 */
package com.evmebex.android.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import app.userinfo.presenter.UserInfoPresenter;

import java.util.List;

public class SetGenderActivity extends BaseMvpActivity<ProfileEditView, ProfileEditPresenter> implements View.OnClickListener, ProfileEditView{

    /**
     * Created on the first click, so it carries only the gender set here.
     */
    public UserInfoBean userInfo = null;
    public View closeButton;
    /**
     * Starts from the caller's extra and holds 1 for male or 2 for female after a pick;
     * onUserSaved returns whatever it holds at that moment.
     */
    public int gender;
    public View container;
    public View maleButton;
    public View femaleButton;

    @Override
    public int getResourceId() {
        return R.layout.activity_set_gender;
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void onBackPressed() {
        // Marks the exit as cancelled before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        switch (view.getId()) {
            case R.id.containerFemaleItem:
              gender = 2;
              break;
            case R.id.containerMaleItem:
              gender = 1;
              break;
            // Close finishes without calling setResult, so the caller gets RESULT_CANCELED; it
            // returns before the update call, so nothing is saved.
            case R.id.iv_gender_close:
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Any other id still reaches the update below with the current gender.
            default:
                break;
        }
        userInfo.setGender(gender);
        getPresenter().updateUserInfo("3",userInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle extras = getIntent().getExtras();
        // Without extras there is no starting gender, so the activity closes before any view is
        // connected.
        if (extras == null) {
            finish();
            return;
        }

        gender = extras.getInt("set_gender");

        closeButton = findViewById(R.id.iv_gender_close);
        container = findViewById(R.id.containerContent);
        maleButton = findViewById(R.id.containerMaleItem);
        femaleButton = findViewById(R.id.containerFemaleItem);

        // Rounded top corners only
        GradientDrawable gradientDrawable = new GradientDrawable();
        float radius = DensityUtil.dp2px(10.0F);
        gradientDrawable.setColor(Color.WHITE);
        // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so only the first four values are nonzero and only the top corners are
        // rounded.
        gradientDrawable.setCornerRadii(new float[]{radius,radius,radius,radius,0,0,0,0});
        container.setBackground(gradientDrawable);


        femaleButton.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileError() {

    }

    @Override
    public void onStatusCode(int statusCode) {
        // Shows the same error text whatever statusCode is passed.
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_0066));
    }

    @Override
    public void onTagsLoaded(List<String> tag) {

    }

    @Override
    public void onUserSaved(UserInfoBean user, String status) {
        // Runs only after the presenter reports a save, so the caller sees the new gender only
        // once it has been stored.
        Intent intent = new Intent();
        intent.putExtra("return_gender", gender);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
