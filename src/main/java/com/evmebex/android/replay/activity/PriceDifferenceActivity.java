/*
 * Form for raising a price-difference dispute on an order, with a price field, a reason field and
 * a submit button enabled only for a price of at least 1 and a non-empty reason. initWidgets reads
 * the order id, wires the views in initView, then sendRequest creates the LoadingObserver kept in
 * a field. The submit click passes that observer to OrderModel.sponsorDispute, and it closes the
 * screen on success and on failure. The price watcher clamps typed values to the 1..20000 range
 * and strips a rejected character, then rechecks the button. finish is overridden to play a bottom
 * slide-out.
 */
package com.evmebex.android.replay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.mvp.observer.LoadingObserver;
import app.order.model.OrderModel;

import java.util.HashMap;
import java.util.Map;

public class PriceDifferenceActivity extends BaseMvpActivity {

    public String orderId;
    public EditText priceEdit;
    public EditText reasonEdit;
    public Button submitButton;
    /**
     * Created once in sendRequest and reused for every submit; it must exist before the first
     * click.
     */
    public LoadingObserver pendingRequest;
    /**
     * Set at submit time from the trimmed price text via ValueOf.toInt and sent as the integer
     * price.
     */
    public int priceValue;

    @Override
    public int getResourceId() {
        return R.layout.activity_play_difference;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public boolean isAlived() {
        return !isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void initView() {
        submitButton = findViewById(R.id.btn_ok);
        reasonEdit = findViewById(R.id.et_reason);
        priceEdit = findViewById(R.id.et_price);

        watchPrice(priceEdit);


        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();

            }
        });

        submitButton.setOnClickListener(v -> {
            // A rapid repeat tap is still tracked but sends no request.
            if (DoubleClickCheck.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String price = priceEdit.getText().toString().trim();
            String reason = reasonEdit.getText().toString().trim();
            priceValue = ValueOf.toInt(price);
            String params = buildParams(orderId, reason, priceValue);
            OrderModel.getInstance().sponsorDispute(params, pendingRequest);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the header closes the screen just like the close button.
        findViewById(R.id.header).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void refreshSubmitState() {
        String price;
        // Empty price text becomes "0" so parseDouble gets a number, and "0" then fails the
        // at-least-1 check.
        if (TextUtils.isEmpty(priceEdit.getText().toString().trim())) {
            price = "0";
        } else {
            price = priceEdit.getText().toString().trim();
        }
        String reason = reasonEdit.getText().toString().trim();
        // For example, price "0.5" with reason "late" keeps the button disabled, while "3" with
        // "late" enables it.
        if (!TextUtils.isEmpty(price) && Double.parseDouble(price) >= 1 &&
                !TextUtils.isEmpty(reason) && reason.length() >= 1) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.pay_btn);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.pay_btn);
        }
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("order_id");
            intent.getStringExtra("user_id");
            intent.getStringExtra("user_name");
            initView();
            sendRequest();
        } else {
            finish();
        }
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(PriceDifferenceActivity.this,
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), com.evmebex.pay.R.color.transparent),
                ResUtil.getColor(AppMaster.getInstance().getAppContext(), com.evmebex.pay.R.color.colorNavigation), false);
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is used; the request goes straight through OrderModel.
        return null;
    }


    @Override
    public void finish() {
        setNeedAnim(false);
        super.finish();
        // The transition is set after super.finish so this bottom slide-out is the one that plays
        // on close.
        overridePendingTransition(com.evmebex.common.R.anim.push_bottom_out, com.evmebex.common.R.anim.push_no_anim);
    }

    public final void sendRequest() {
        // The success value is ignored; any success just closes the screen.
        pendingRequest = new LoadingObserver<Boolean>(null, result -> {
            finish();
        }, (ApiException e) -> {
            // Only error code 1 shows its message; other failures close the screen silently.
            if (e.getErrorCode() == 1) {
                ToastUtil.show(PriceDifferenceActivity.this, R.drawable.mark, e.getErrorMsg());
            }
            finish();
        });
    }

    public final String buildParams(String orderId, String reason, int price) {
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("reason", reason);
        // The price is stored as an int, so the JSON carries a number rather than a string.
        params.put("price", price);
        return JSON.toJSONString(params);
    }

    public void watchPrice(EditText mEt) {
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edt = s.toString();
                // Cleared text returns here, before the submit state is refreshed.
                if (TextUtils.isEmpty(edt)) return;
                double price = ValueOf.toDouble(edt);
                // "0" is replaced by "1" and "25000" by "20000". Each setText runs this watcher
                // again with the new text.
                if (price == 0) {
                    mEt.setText("1");
                    mEt.setSelection(mEt.getText().length());
                }
                if (price > 20000) {
                    mEt.setText("20000");
                    mEt.setSelection(mEt.getText().length());
                }

                // Read after any clamping, so after a replacement both positions sit at the end of
                // the new text.
                int selectionStart = mEt.getSelectionStart();
                int selectionEnd = mEt.getSelectionEnd();
                // The check uses the text as it was on entry. On failure, the character before the
                // cursor and any selected text are removed, and the cursor moves to the end.
                if (!StringUtils.isOnlyPointNumber(edt)) {
                    if (s.length() > 0) {
                        s.delete(selectionStart - 1, selectionEnd);
                        mEt.setText(s);
                        mEt.setSelection(s.length());
                    }
                }
                // Rechecks the button after every non-empty change to the price.
                refreshSubmitState();
            }
        });
    }

}
