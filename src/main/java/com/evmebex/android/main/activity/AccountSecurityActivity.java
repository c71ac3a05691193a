/*
 * Shows the account security screen, with rows for setting or changing the password, resetting it
 * and closing the account, plus a masked phone number. initWidgets binds the views and click
 * handlers. onResume rereads UserSession each time the screen shows, so the password label and
 * phone number reflect changes made in the screens it opens. Password actions open
 * UpdataPassWordActivity with an mFrom_where code, while closing the account opens a React Native
 * scene.
 */
package com.evmebex.android.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.support.PageNavigator;
import app.config.UserSession;

public class AccountSecurityActivity extends BaseActivity {
    public RelativeLayout passwordLayout;
    public RelativeLayout resetPasswordLayout;
    public RelativeLayout closeAccountLayout;
    public TextView passwordStatusText;
    public TextView phoneNumberText;

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    @Override
    public void initHeader() {
        titleBar = (TitleBarWhite) findViewById(R.id.title_bar);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        setTitleBarWithLeftImage(getString(R.string.a_2505));
        titleBar.setLineVisibility(View.VISIBLE);
    }

    @Override
    public void initWidgets() {
        passwordLayout = findViewById(R.id.password_layout);
        resetPasswordLayout = findViewById(R.id.reset_password_layout);
        passwordStatusText = findViewById(R.id.password_status_text);
        closeAccountLayout = findViewById(R.id.close_account_layout);
        phoneNumberText = findViewById(R.id.phone_number_text);

        resetPasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurityActivity.this, UpdataPassWordActivity.class);
                // The reset row always sends code 5 and starts the screen without asking for a
                // result.
                intent.putExtra("mFrom_where", 5);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        passwordLayout.setOnClickListener(v -> {
            Intent intent = new Intent(AccountSecurityActivity.this, UpdataPassWordActivity.class);
            // Sends code 9 when the session flag hasPwd is 1, otherwise 8. The screen is started
            // with request code 8, but onActivityResult does not act on it, so the label update
            // comes from onResume.
            intent.putExtra("mFrom_where", UserSession.getHasPwd() == 1 ? 9 : 8);
            startActivityForResult(intent, 8);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        closeAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the SCENE_CLOSE_ACCOUNT scene, passing an empty string as the second
                // argument.
                PageNavigator.openReactNative(AccountSecurityActivity.this, "", "SCENE_CLOSE_ACCOUNT");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public int getResourceId() {
        return R.layout.rg_title_and_content_accesecurity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPasswordText();
        String uniquePhone = UserSession.getUniquePhone();
        // An empty phone skips the update, leaving whatever text the view already had.
        if (!StringUtils.isEmpty(uniquePhone)) {
            // mask the middle four digits of the phone number
            String phone = uniquePhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneNumberText.setText(phone);
        }
    }

    /**
     * Chooses between two fixed labels from the hasPwd session flag; any value other than 1 shows
     * the second label.
     */
    public final void refreshPasswordText() {
        if (UserSession.getHasPwd() == 1) {
            passwordStatusText.setText("修改密码");
        } else {
            passwordStatusText.setText("设置密码");
        }
    }
}
