/*
 * Points the app at another server set by branch name. The user types a name, sees it echoed in a
 * preview label and confirms in a dialog. switchEnvironment then turns the name into a subdomain
 * of a fixed domain, saves the result through MmkvHelper, pushes it into MyApplication, stores the
 * raw name and closes the screen. The gateway input is hidden and the confirm path passes the H5
 * input as both arguments, so one name sets both addresses. The dialog reference is shared between
 * onClick and the dialog's own button listeners.
 */
package com.evmebex.android.main.secret;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.cache.MmkvHelper;

public class SwitchEnvironmentActivity extends BaseActivity implements View.OnClickListener {
    public EditText h5AddressInput;
    public EditText gatewayAddressInput;
    public TextView confirmButton;
    public TextView defaultH5Url;
    public TextView defaultGatewayUrl;
    public TextView gatewayPreview;
    public TextView h5Preview;
    /**
     * Holds the result of builder.show() so the dialog's button listeners can dismiss it; it is
     * reassigned each time confirm passes validation.
     */
    public CommonDialog confirmDialog;

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        // Colors the status bar with the primary color and the navigation bar with the navigation
        // color, resolved through the application context.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_colorPrimary), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.colorNavigation), true);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_switch_environment;
    }

    @Override
    public void initHeader() {
        // Assigns the inherited titleBar field and hands it to setTitleBar in the same expression.
        setTitleBar(titleBar = ((TitleBarWhite) findViewById(R.id.custom_title_bar)));
        setTitleBarWithLeftImage(getString(R.string.a_0398));
    }

    @Override
    public void initWidgets() {
        h5AddressInput = ((EditText) findViewById(R.id.h5_address_input));
        gatewayAddressInput = ((EditText) findViewById(R.id.gateway_address_input));
        // Hidden, so its watcher below only fires if its text is set from code; the confirm path
        // never reads this field.
        gatewayAddressInput.setVisibility(View.GONE);
        confirmButton = ((TextView) findViewById(R.id.confirm));
        confirmButton.setOnClickListener(this);
        defaultH5Url = ((TextView) findViewById(R.id.default_h5_url));
        defaultGatewayUrl = ((TextView) findViewById(R.id.default_gateway_url));
        gatewayPreview = ((TextView) findViewById(R.id.gateway_preview));
        h5Preview = ((TextView) findViewById(R.id.h5_preview));
        // These labels only show defaults; switchEnvironment does not read them.
        defaultH5Url.setText("https://h5v2.demo-app.example");
        defaultGatewayUrl.setText("https://gateway.demo-app.example");
        h5AddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview updates only on non-empty text, so deleting every character leaves
                // the last non-empty value on screen.
                if (s != null&&!StringUtils.isEmpty(s.toString())) {
                    h5Preview.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        gatewayAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null&&!StringUtils.isEmpty(s.toString())) {
                    gatewayPreview.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // A null or empty name shows a toast and leaves the switch without opening the
                // dialog; the click is still tracked below.
                if (h5AddressInput.getText() == null||StringUtils.isEmpty(h5AddressInput.getText().toString())) {
                    ToastUtil.showToast(this, getResources().getString(R.string.a_0402));
                    break;
                }
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.a_0400));
                builder.setNegativeButton(getResources().getString(R.string.a_0399),
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // confirmDialog is already set by builder.show() before the user
                                // can tap either button.
                                confirmDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                builder.setPositiveButton(getResources().getString(R.string.a_0401),
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                // The branch name from the first input is used for both addresses.
                                switchEnvironment(h5AddressInput.getText().toString(), h5AddressInput.getText().toString());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                confirmDialog = builder.show();
                break;
            case com.evmebex.reactnative.R.id.iv_title_left:
                finish();
                break;
        }
        // Tracks every click on this listener, including one that failed validation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each non-empty argument is prefixed with the scheme and suffixed with the fixed domain. The
     * H5 address is saved under "h5_server_address" and given to setH5ServiceAddr. The gateway
     * address is saved under "server_address" and given to onAccountChanged. An empty argument
     * skips its address entirely and leaves the stored value unchanged.
     */
    public final void switchEnvironment(String h5, String gate) {
        String h5addr, ggtw;
        if (!StringUtils.isEmpty(h5)) {
            h5addr = "https://" + h5 + ".demo-app.example";
            MmkvHelper.saveString("h5_server_address", h5addr);
           MyApplication.getInstance().setH5ServiceAddr(h5addr);
        }
        if (!StringUtils.isEmpty(gate)) {
            ggtw = "https://" + gate + ".demo-app.example";
            MmkvHelper.saveString("server_address", ggtw);
            MyApplication.getInstance().onAccountChanged(ggtw);
        }
        // Written outside both checks, so the raw h5 value is saved under "X-Branch" even when it
        // is empty.
        MmkvHelper.saveString("X-Branch", h5);
        Toast.makeText(this, getResources().getString(R.string.a_0063), Toast.LENGTH_LONG).show();
        // Closes the screen right after the toast, so it returns to the previous screen once the
        // addresses are applied.
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
