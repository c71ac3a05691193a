/*
 * Shows the phone number tied to an account found by a recovery check and lets the user go on to
 * the login screen with it. The factory methods pack the check result, and optionally a channel
 * label, into arguments. onCreate reads those arguments, onCreateView binds the views, and
 * onActivityCreated calls showPhoneNumber, which writes to the bound views, so that order must
 * hold. showPhoneNumber stores the parsed use type in useType; the change button then re-reads a
 * phone and, for use types 1, 2 and 4, opens LoginsFragment. The back button pops the fragment and
 * records an analytics event when a channel was given.
 */
package com.evmebex.android.relogins.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.oss.R;

import app.login.contract.AuthPresenter;
import app.login.contract.AuthView;
import app.account.presenter.LoginStatePresenter;
import analytics.SensorsTracker;

public class FindInformationFragment extends BaseMvpFragment<AuthView, AuthPresenter>
        implements AuthView
        , View.OnClickListener {

    /**
     * Returned by getFragmentTag so the host can identify this fragment.
     */
    public static final String TAG = FindInformationFragment.class.getSimpleName();

    public ImageView backButton;
    public TextView phoneText;
    public TextView changeButton;
    public TextView changeHint;
    /**
     * Read from the "info" argument and may be null, in which case showPhoneNumber fills in
     * nothing.
     */
    public ValidatePasswordResultEntity validateResult;
    /**
     * Set only by the change-button handler, and only when the phone has no "+"; otherwise it
     * keeps its earlier value, which starts as null.
     */
    public String phonePrefix;
    /**
     * Overwritten both by showPhoneNumber and by each change-button click.
     */
    public String phone;
    /**
     * Stays 0 if showPhoneNumber returns early; 0 matches no case in the click handler, so the
     * change button then does nothing.
     */
    public int useType;
    /**
     * Only newInstanceWithChannel supplies this, so a fragment built by newInstance has null here
     * and reports nothing on back.
     */
    public String channel;

    /**
     * The keys "info" and "mChannel" must match the ones onCreate reads.
     */
    public static FindInformationFragment newInstanceWithChannel(ValidatePasswordResultEntity validateResult, String channel) {

        FindInformationFragment fragment = new FindInformationFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("info", validateResult);
        bundle.putString("mChannel", channel);

        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Leaves out the channel, so reportRetrieveResult will skip tracking.
     */
    public static FindInformationFragment newInstance(ValidatePasswordResultEntity validateResult) {

        FindInformationFragment fragment = new FindInformationFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("info", validateResult);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Tracks a "retrieve" event with retrieveok "false" only when a channel is known; use types 1
     * and 4 get the second label, and every other value, including 2 and an unset 0, gets the
     * first.
     */
    public void reportRetrieveResult() {
        if (!TextUtils.isEmpty(channel)) {
            if (this.useType != 1 && this.useType != 4) {
                // 设置密码
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", this.channel);
                tracker.addProperty("retrieveok", "false");
                tracker.addProperty("retrieveResult", "设置密码");
                tracker.track();
            } else {
                //登录
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", this.channel);
                tracker.addProperty("retrieveok", "false");
                tracker.addProperty("retrieveResult", "登录");
                tracker.track();
            }
        }

    }

    /**
     * The back button is made visible before the null checks so it shows even when no phone can be
     * filled in; a use type outside 1, 2 and 4 leaves the other views as inflated.
     */
    public final void showPhoneNumber() {
        this.backButton.setVisibility(View.VISIBLE);
        if (validateResult == null) {
            return;
        }

        String useTypeStr = validateResult.getUse_type();
        if (TextUtils.isEmpty(useTypeStr)) {
            return;
        }

        // Kept in a field so the click handler and reportRetrieveResult branch on the same value.
        this.useType = ValueOf.toInt(useTypeStr);
        switch (this.useType) {
            // Cases 1 and 4 try the registered phone first and fall back to the bound phone, case
            // 2 reverses that order; all three set the same button text and hide the hint.
            case 1:
                // Registered phone first, bound phone as fallback.
                this.changeButton.setText(R.string.a_0476);
                this.changeHint.setVisibility(View.GONE);
                this.phone = this.validateResult.getRegister_user_unique_phone();

                if (TextUtils.isEmpty(this.phone)) {
                    this.phone = this.validateResult.getBind_user_unique_phone();

                    // The isEmpty check guards length() against a null fallback; an 11-character
                    // phone without "+", e.g. "12345678901", is shown after the a_2334 string and
                    // a space, while "+123456789" or a 10-character number is shown unchanged.
                    if (!TextUtils.isEmpty(this.phone) && (this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                } else {
                    // The phone is known to be non-empty here, so only the length and "+" checks
                    // remain.
                    if ((this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                }
                break;

            case 2:
                // Bound phone first, registered phone as fallback.
                this.changeButton.setText(R.string.a_0476);

                this.changeHint.setVisibility(View.GONE);

                this.phone = this.validateResult.getBind_user_unique_phone();
                if (TextUtils.isEmpty(this.phone)) {
                    this.phone = this.validateResult.getRegister_user_unique_phone();
                    if (!TextUtils.isEmpty(this.phone) && (this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                } else {
                    if ((this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                }
                break;

            case 4:
                this.changeButton.setText(R.string.a_0476);
                this.changeHint.setVisibility(View.GONE);

                this.phone = this.validateResult.getRegister_user_unique_phone();
                if (TextUtils.isEmpty(this.phone)) {
                    this.phone = this.validateResult.getBind_user_unique_phone();
                    if (!TextUtils.isEmpty(this.phone) && (this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                } else {
                    if ((this.phone.length() == 11) && !this.phone.contains("+")) {
                        this.phoneText.setText(ResUtil.getString(R.string.a_2334) + " " + this.phone);
                    } else {
                        this.phoneText.setText(phone);
                    }
                }
                break;
        }
    }


    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean isAlived() {
        // Reports whether the fragment is currently added to its activity.
        return isAdded();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.showPhoneNumber();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closes the host's loading dialog as soon as this fragment is created.
        this.getFragmentActivity().dismissLoadingDialog();

        // getArguments() must be non-null, so this fragment has to be built through one of the
        // factory methods or this line throws.
        this.validateResult = (ValidatePasswordResultEntity) getArguments().getParcelable("info");

        this.channel = getArguments().getString("mChannel");

        getArguments().getString("mFunction");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_information, container, false);

        backButton = rootView.findViewById(R.id.back_button);

        backButton.setOnClickListener(this);

        phoneText = rootView.findViewById(R.id.text_account);

        changeButton = rootView.findViewById(R.id.change_button);

        changeButton.setOnClickListener(this);

        changeHint = rootView.findViewById(R.id.change_hint);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int viewId = view.getId();

        // Pops this fragment first, then records the failed-retrieve event from the fields already
        // set.
        if (viewId == R.id.back_button) {
            getFragmentActivity().popFragment();
            reportRetrieveResult();
        } else if (viewId == R.id.change_button) {
            // Whatever the use type, the click prefers the registered phone and falls back to the
            // bound one, so for type 2 the phone passed on can differ from the one shown.
            this.phone = validateResult.getRegister_user_unique_phone();
            if (TextUtils.isEmpty(this.phone)) {
                this.phone = this.validateResult.getBind_user_unique_phone();
            }
            switch (this.useType) {
                case 1:
                case 2:
                case 4:
                    // A null phone or one without "+" gets the a_2334 prefix; a phone with "+"
                    // passes the current phonePrefix, which is null unless an earlier click set
                    // it.
                    if (this.phone == null || !this.phone.contains("+")) {
                        this.phonePrefix = ResUtil.getString(R.string.a_2334);
                    }
                    navigateToLogins(this.phonePrefix, this.phone);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public AuthPresenter createPresenter() {
        // Supplies the presenter for this view through the base MVP fragment.
        return new LoginStatePresenter();
    }

    /**
     * Swaps this screen for LoginsFragment built from the prefix and phone, either of which may be
     * null.
     */
    public final void navigateToLogins(String phonePrefix, String phone) {
        LoginsFragment fragment;
        fragment = LoginsFragment.newInstance(phonePrefix, phone);
        getFragmentActivity().replaceFragment(fragment);
    }
}
