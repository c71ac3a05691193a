/*
 * Lets the user choose male or female on a page with a back arrow and a right-hand title action,
 * and returns the choice without saving it. onCreate builds the header first, then reads
 * "set_title" and "set_sex" from the extras, shows the matching check mark and connects both
 * options. Tapping an option changes sex and swaps which check image is visible. The right title
 * action returns sex under "return_sex" with RESULT_OK, and the back arrow returns
 * RESULT_CANCELED. Of the view callbacks, only onStatusCode acts, and it shows an error message.
 */
package com.evmebex.android.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.reactnative.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import app.userinfo.presenter.UserInfoPresenter;

import java.util.List;

public class SetSexActivity extends BaseMvpActivity<ProfileEditView, ProfileEditPresenter> implements View.OnClickListener, ProfileEditView{

    public TextView titleText;
    /**
     * 1 for male, 2 for female; holds the last tapped option and is the value the right title
     * action returns.
     */
    public int sex;
    public ImageView femaleCheck;
    public ImageView maleCheck;
    public View femaleOption;
    public View maleOption;

    @Override
    public int getResourceId() {
        return R.layout.activity_set_sex;
    }

    @Override
    public void initWidgets() {

    }

    @Override
    public void initHeader() {
        titleText = (TextView) findViewById(R.id.txt_title);
        ImageView ivLeft = findViewById(R.id.iv_title_left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_title_back_black);
        ivLeft.setOnClickListener(this);

        // This right-hand text is the confirm action handled in onClick.
        TextView title = findViewById(R.id.txt_title_right);
        title.setText(getString(com.evmebex.oss.R.string.a_0161));
        title.setVisibility(View.VISIBLE);
        title.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The check marks are set in pairs, so after any option tap exactly one of them is
        // visible.
        switch (view.getId()) {
            case R.id.female_option:
              sex = 2;
              femaleCheck.setVisibility(View.VISIBLE);
              maleCheck.setVisibility(View.INVISIBLE);
              break;
            case R.id.male_option:
              sex = 1;
              maleCheck.setVisibility(View.VISIBLE);
              femaleCheck.setVisibility(View.INVISIBLE);
              break;
            // Returns the current choice directly, with no presenter call.
            case R.id.txt_title_right:
                Intent intent = new Intent();
                intent.putExtra("return_sex", sex);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_title_left:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the extras check because titleText must exist before the title from the
        // extras is applied.
        initHeader();

        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        String title = extras.getString("set_title");
        titleText.setText(title);
        // getInt yields 0 when the extra is missing.
        sex = extras.getInt("set_sex");

        femaleCheck = (ImageView) findViewById(R.id.female_choose_imageview);
        maleCheck = (ImageView) findViewById(R.id.male_choose_imageview);

        femaleOption = findViewById(R.id.female_option);
        maleOption = findViewById(R.id.male_option);

        femaleOption.setOnClickListener(this);
        maleOption.setOnClickListener(this);

        // Any value other than 1, including 0 from a missing extra, starts with the female check
        // visible, while sex keeps that value until an option is tapped.
        if (sex == 1) {
            femaleCheck.setVisibility(View.INVISIBLE);
            maleCheck.setVisibility(View.VISIBLE);
        } else {
            femaleCheck.setVisibility(View.VISIBLE);
            maleCheck.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Shows one fixed error string and ignores statusCode.
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.string.a_0066));
    }

    @Override
    public void onTagsLoaded(List<String> tag) {

    }

    @Override
    public void onUserSaved(UserInfoBean user, String status) {

    }
}
