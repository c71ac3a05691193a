/*
 * Shows a full-screen dialog where a chat-room user sends a red packet by entering a packet count,
 * an amount and optional blessing text. The amount is checked against their balance. Limits and
 * descriptive texts start from defaults and string resources, then are replaced by the server
 * config that RedPacketModel loads into configRequest. Text watchers, validateInput and
 * applyConfig all read those shared limit fields. onViewCreated binds the views, installs the
 * watchers, calls initRequests and then requestConfig. The send button calls validateInput and
 * then sendRedPacket, and the dialog dismisses itself when the create call returns non-null data.
 */
package com.evmebex.android.redpacket.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.RedPacketConfigBean;
import com.evmebex.android.redpacket.bean.RedPacketConfigDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import analytics.SensorsTracker;
import app.syvedor.repository.RedPacketModel;
import app.social.control.ModuleHolder;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.keyboard.KeyboardUtils2;

/**
 * 聊天室发红包
 */

public class SendRedPacketDialogFragment extends BasicDialogFragment {

    public TextView tvbSend;
    public TextView tvTotalFood;
    public TextView tvOne;

    public TextView tvTwo;

    public TextView tvThree;
    public TextView tvApply;

    /**
     * Packet-count input bound to et_red_packet_num; two watchers cap it at maxNumber and clear a
     * lone "0".
     */
    public EditText etPacketTips;

    /**
     * Amount input, capped while typing at the smaller of maxFood and balance.
     */
    public EditText etFoodNum;

    /**
     * Blessing text input, limited to maxLength characters by the filter set in applyConfig; when
     * left empty, blessing is sent instead.
     */
    public EditText etPacketTipsInput;
    public TextView tvWordNum;
    /**
     * Read from the "gouLiangNum" argument; it bounds the amount and gives the shortfall passed to
     * the recharge dialog.
     */
    public long balance;
    public String mold;
    public String roomId;
    public String chatroomType;
    public String chatroomName;
    /**
     * Defaults apply until the config response supplies positive replacements; applyConfig then
     * shows them as hints.
     */
    public int maxLength = 15;
    public long maxFood = 50000;
    public int minFood = 10;
    public int maxNumber = 99;
    public int minNumber = 1;
    /**
     * Filled from string resources in onViewCreated and replaced by non-empty config descriptions.
     */
    public String tipsText = "";
    public String blessing = "";
    public String unclaimedTips = "";
    /**
     * Both observers are created in initRequests and cancelled before each reuse.
     */
    public LoadingObserver configRequest;
    public LoadingObserver sendRequest;
    /**
     * Last config payload, null until the first successful config response.
     */
    public RedPacketConfigDataBean config;

    @Override
    public String getFragmentTag() {
        return "SendRedPacketDialogFragment";
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return inflater.inflate(R.layout.dialog_fragment_send_red_packet, container);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard on dismiss as well as in onStop, so it does not stay up after the
        // dialog goes away.
        hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // etPacketTips is only assigned in onViewCreated, so it is null if the view was never
        // created.
        if (etPacketTips != null) {
            KeyboardUtils2.hideSoftInputFromView(etPacketTips);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments these fields keep their defaults, so balance stays 0 and every
            // amount is capped to 0.
            balance = arguments.getLong("gouLiangNum");
            mold = arguments.getString("mold");
            roomId = arguments.getString("chatRoomId");
            chatroomType = arguments.getString("chatroomType");
            chatroomName = arguments.getString("chatroomName");
        }
        // Resources are read only while attached to an activity; otherwise the three texts stay
        // empty.
        if (getActivity() != null) {
            tipsText = getResources().getString(R.string.red_packet_tips);
            blessing = getResources().getString(R.string.red_packet_blessing);
            unclaimedTips = getResources().getString(R.string.red_packet_unclaimed_tips);
        }
        ImageButton icClose = view.findViewById(R.id.red_packet_close);
        icClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        etPacketTips = view.findViewById(R.id.et_red_packet_num);
        etFoodNum = view.findViewById(R.id.et_red_food_num);
        etPacketTipsInput = view.findViewById(R.id.et_red_packet_tips);
        tvWordNum = view.findViewById(R.id.tv_word_num);
        tvTotalFood = view.findViewById(R.id.tv_total_food);
        tvTwo = view.findViewById(R.id.tv_two);
        tvApply = view.findViewById(R.id.tv_apply);
        tvbSend = view.findViewById(R.id.tvb_send);
        tvOne = view.findViewById(R.id.tv_one);
        tvThree = view.findViewById(R.id.tv_three);
        etPacketTipsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters used over the current limit, for example "7/15"; the
                // denominator follows maxLength as config updates it.
                String content = etPacketTipsInput.getText().toString();
                String length = content.length() + "/" + (maxLength);
                tvWordNum.setText(length);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPacketTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or non-numeric text converts to 0 and is never capped. With maxNumber 99,
                // typing 150 resets the text to "99". The cursor moves to the end, and the
                // re-entered watcher sees 99, which no longer exceeds the cap.
                int tipsNum = ValueOf.toInt(etPacketTips.getText().toString(), 0);
                if (tipsNum > maxNumber) {
                    etPacketTips.setText("" + (maxNumber));
                    etPacketTips.setSelection(etPacketTips.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etFoodNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int foodNum = ValueOf.toInt(etFoodNum.getText().toString(), 0);
                // With maxFood 50000 and balance 30000 the cap is 30000, so typing 40000 becomes
                // "30000".
                long foodNumMax = maxFood < balance ? maxFood : balance;
                if (foodNum > foodNumMax) {
                    etFoodNum.setText(ValueOf.toString(foodNumMax));
                    etFoodNum.setSelection(etFoodNum.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Collapses multi-character zero values such as "00" into "0". The single "0" this
                // writes has length 1, so the re-entered watcher stops there.
                if (s != null && s.toString().length() > 1 && ValueOf.toDouble(s.toString()) == 0) {
                    etFoodNum.setText(ValueOf.toString(0));
                }
            }
        });

        // Fills the red_packet_food_num format with the balance passed in the arguments.
        tvTotalFood.setText(String.format(getResources().getString(R.string.red_packet_food_num), balance + ""));

        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getActivity() != null) {
                    // The apply link opens the subscribe dialog with a shortfall of 0, whereas
                    // showRechargeDialog passes the actual missing amount.
                    ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getActivity(),
                            balance, 0, 2, ResUtil.getString(R.string.a_1000102));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvbSend.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                hideKeyboard();
                // The network call happens only when every validation check passes; click tracking
                // runs either way.
                if (validateInput()) {
                    sendRedPacket();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // initRequests must run before requestConfig so the config observer exists when the
        // request is made.
        initRequests();
        requestConfig();
        // Focuses the count field and raises the keyboard once the dialog window is shown.
        getDialog().setOnShowListener(dialog -> {
            showKeyboard(etPacketTips);
        });
        etPacketTips.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String c = etPacketTips.getText().toString();
                // String.matches needs the whole text to match, so only exactly "0" is cleared;
                // "05" is kept. Together with the cap watcher above, the count cannot start at
                // zero.
                if (c != null && c.matches("^0")) {
                    etPacketTips.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after state has been saved, at the
        // cost of the transaction not being restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Checks run in order and the first failure shows a message and returns false: empty count,
     * empty amount, amount below minFood, amount above balance, then no network.
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(etPacketTips.getText().toString().trim())) {
            ToastUtil.s(getContext(), R.string.red_packet_tips_0);
            return false;
        }
        String foodNum = etFoodNum.getText().toString().trim();
        if (TextUtils.isEmpty(foodNum)) {
            ToastUtil.s(getContext(), R.string.red_packet_tips_6);
            return false;
        }
        // Unparsable text becomes 0, which then fails the minimum check.
        long foodNumLong = ValueOf.toLong(foodNum, 0);
        if (foodNumLong < minFood) {
            String minFoodStr = "" + minFood;
            String format = String.format(getResources().getString(R.string.red_packet_tips_7), minFoodStr);
            ToastUtil.s(getContext(), format);
            return false;
        }
        // With balance 100 and an amount of 150, remaining is -50, so the recharge dialog opens
        // with a shortfall of 50.
        long remaining = balance - foodNumLong;
        if (remaining < 0) {
            showRechargeDialog(foodNumLong - balance);
            return false;
        }
        if (!DeviceUtils.isNetWorkConnected(getContext())) {
            ToastUtil.showToast(getContext(), getResources().getString(R.string.red_packet_tips_5));
            return false;
        }
        return true;
    }

    public void hideKeyboard() {
        KeyboardUtils2.hideSoftInputFromView(etPacketTips);
    }

    /**
     * num is the missing amount; besides opening the subscribe dialog, it shows a toast and
     * records a "notFunds" analytics event.
     */
    public final void showRechargeDialog(long num) {
        if (getActivity() != null) {
            ModuleHolder.getInstance().getSubscribeHelper().showSubscribeDialog(getActivity(),
                    balance, num, 2, ResUtil.getString(R.string.a_1000101));
            ToastUtil.l(R.string.s_0043);
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("notFunds");
            sensorsTracker.addProperty("source", "聊天室礼物充值");
            sensorsTracker.track();
        }
    }

    public void showKeyboard(final EditText editText) {
        if (editText != null) {
            // The 100 ms delay gives the window time to take focus before the soft input is
            // requested; flag 1 is InputMethodManager.SHOW_IMPLICIT.
            editText.postDelayed(() -> {
                // 只有获取焦点才能呼出键盘
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // 呼出键盘
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 1);
            }, 100);
        }
    }

    public final void initRequests() {
        configRequest = new LoadingObserver<RedPacketConfigBean>(null, new PresenterCallbacks.ResultListener<RedPacketConfigBean>() {
            @Override
            public void onResult(RedPacketConfigBean data) {
                if (data != null && data.getConfig() != null) {
                    config = data.getConfig();
                    // Only positive numbers and non-empty strings override the current values, so
                    // a partial config keeps the remaining defaults.
                    if (config.getDeac_length() > 0) {
                        maxLength = config.getDeac_length();
                    }
                    if (config.getDog_food_max() > 0) {
                        maxFood = config.getDog_food_max();
                    }
                    if (config.getDog_food_min() > 0) {
                        minFood = config.getDog_food_min();
                    }
                    if (config.getNumber_max() > 0) {
                        maxNumber = config.getNumber_max();
                    }
                    if (config.getNumber_min() > 0) {
                        minNumber = config.getNumber_min();
                    }
                    if (config.getOne_desc() != null && config.getOne_desc().length() > 0) {
                        tipsText = config.getOne_desc();
                    }
                    if (config.getTwo_desc() != null && config.getTwo_desc().length() > 0) {
                        blessing = config.getTwo_desc();
                    }
                    if (config.getThree_desc() != null && config.getThree_desc().length() > 0) {
                        unclaimedTips = config.getThree_desc();
                    }
                    // applyConfig runs only when a config arrives; without one, the hints, texts
                    // and length filter are never set.
                    applyConfig(config);
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e1) {
                if (e1!=null) {
                    ToastUtil.s(e1.getErrorMsg());
                }
            }
        });

        sendRequest = new LoadingObserver<>(null, new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(Object data) {
                // The dialog closes only on a non-null result; errors show the server message and
                // leave the inputs in place.
                if (data != null) {
                    dismiss();
                }
            }
        }, new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e1) {
                if (e1!=null) {
                    ToastUtil.s(e1.getErrorMsg());
                }
            }
        });
    }

    public final void requestConfig() {
        if (configRequest != null) {
            // Cancelling any pending config call before reusing the same observer keeps a stale
            // response from applying.
            configRequest.cancel();
        }
        RedPacketModel.getInstance().getRedPacketConfig(this, configRequest);
    }

    public final void sendRedPacket() {
        if (sendRequest != null) {
            sendRequest.cancel();
        }

        String numP = etPacketTips.getText().toString().trim();
        String foodN = etFoodNum.getText().toString().trim();
        String tipsStr = etPacketTipsInput.getText().toString().trim();
        // An empty blessing input is replaced by the configured or resource blessing text before
        // sending.
        tipsStr = TextUtils.isEmpty(tipsStr) ? blessing : tipsStr;
        // String fields are converted through ValueOf; mold and roomId come from the arguments,
        // and -1 is passed as given.
        RedPacketModel.getInstance().createRedPacket(this, ValueOf.toInt(mold), ValueOf.toLong(roomId), ValueOf.toLong(numP), ValueOf.toLong(foodN), tipsStr,
                chatroomType, chatroomName, -1, sendRequest);
    }

    public final void applyConfig(RedPacketConfigDataBean config) {
        // Hints show ranges such as "1~99" for the count and "10~50000" for the amount.
        etPacketTips.setHint(minNumber + "~"+maxNumber);
        etFoodNum.setHint(minFood + "~"+maxFood);
        tvOne.setText(tipsText);
        tvThree.setText(unclaimedTips);
        // The middle text comes from the config's nobility description rather than from blessing.
        tvTwo.setText(config.getNobility_desc());

        // The LengthFilter truncates typed or pasted blessing text beyond maxLength characters.
        etPacketTipsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        etPacketTipsInput.setHint(blessing);
    }

    public void setTotalFood(long balance) {
        if (tvTotalFood != null) {
            // Writes the bare number, unlike the formatted text set in onViewCreated; the null
            // check covers calls made before the view exists.
            tvTotalFood.setText("" + balance);
        }
    }
}
