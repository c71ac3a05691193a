/*
 * A password screen that runs in one of three modes, chosen by the integer given to newInstance.
 * onCreate reads the mode, phone and area code from the fragment arguments. initViews then shows
 * only the input rows that mode needs and attaches text watchers. The watchers copy each field
 * into the shared strings password, newPassWord and passWordAgain, and enable the next button once
 * every required string is longer than five characters. Tapping next validates those same strings
 * and calls presenter.bindThirdAccount with a mode-specific type code. The presenter answers
 * through showBindResult, showBindError or showError.
 */
package com.evmebex.android.relogins.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.ClearEditText;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.cache.MmkvHelper;
import app.login.contract.ThirdAccountPresenter;
import app.login.contract.ThirdAccountView;
import app.account.presenter.PasswordLoginPresenter;
import app.login.helper.MainLauncher;
import app.config.UserSession;
import analytics.SensorsTracker;

public class RePassWordFragment extends BaseMvpFragment<ThirdAccountView, ThirdAccountPresenter> implements ThirdAccountView{
    /**
     * Returned by getFragmentTag, so the tag always equals the simple class name.
     */
    public static final String TAG = RePassWordFragment.class.getSimpleName();
    // 7: reset password, 8: set password, 9: change password
    public int form;
    /**
     * Read from the "phone" argument; an empty value is sent to the presenter as "" and the value
     * is persisted in showBindResult.
     */
    public String phone ;
    public String areaCode ;
    public ConstraintLayout editLayout1;
    public ConstraintLayout editLayout2;
    public ConstraintLayout editLayout3;
    public ClearEditText editText1;
    public ClearEditText editText2;
    public ClearEditText editText3;
    public TextView next;
    public TitleBarWhite titleBarWhite;
    public TextView mTvShow;
    public TextView textView2;
    public TextView textView1_Tip;
    /**
     * Written only by the watcher on editText2, so it stays null until the user types there.
     */
    public String newPassWord;
    /**
     * Written only by the watcher on editText3; the click handler compares it with newPassWord
     * before submitting.
     */
    public String passWordAgain;

    /**
     * The keys "mForm", "mAreaCode" and "phone" must match the ones onCreate reads. Keeping the
     * values in the arguments Bundle lets them survive the fragment being recreated. For example,
     * newInstance(8, code, number) opens the set-password layout with two visible rows.
     */
    public static RePassWordFragment newInstance(int from, String areaCode, String phone) {
        Bundle args = new Bundle();
        args.putInt("mForm", from);
        args.putString("mAreaCode", areaCode);
        args.putString("phone", phone);
        RePassWordFragment fragment = new RePassWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBindError() {
        // Only modes 8 and 9 react here: each shows a toast, records a ChangePassword event with a
        // mode-specific ChangeType and finishes the host activity. Mode 7, or any other value,
        // does nothing.
        if(form == 8){
            ToastUtil.s("\u8bbe\u7f6e\u5bc6\u7801\u6210\u529f");
            // Only mode 8 marks the session as having a password in this callback.
            UserSession.setHasPwd(1);
            getFragmentActivity().finish();

            SensorsTracker registerTracker = new SensorsTracker();
            registerTracker.setEventName("ChangePassword");
            registerTracker.addProperty("ChangeType","\u8bbe\u7f6e\u5bc6\u7801");
            registerTracker.track();
        }else if(form == 9){
            SensorsTracker registerTracker = new SensorsTracker();
            registerTracker.setEventName("ChangePassword");
            registerTracker.addProperty("ChangeType","\u4fee\u6539\u5bc6\u7801");
            registerTracker.track();

            ToastUtil.s("\u4fee\u6539\u5bc6\u7801\u6210\u529f");
            getFragmentActivity().finish();
        }
    }

    @Override
    public void showBindResult(ValidatePasswordResultEntity entity) {
        // A null entity is ignored. Otherwise the session is marked as having a password, the
        // phone and area code are saved under fixed keys, the main screen is launched and a
        // FindPassword event is tracked.
        if(entity!=null){
            UserSession.setHasPwd(1);
            MmkvHelper.saveString("login_phone_number",phone);
            MmkvHelper.saveString("phone_number_areacode",areaCode);
            MainLauncher.launchMainActivity(getActivity());
            // AppManager closes both activities by class after the main screen has been started.
            AppManager.getAppManager().finishActivity(RegisterAndLoginActivity.class);
            AppManager.getAppManager().finishActivity(UpdataPassWordActivity.class);

            SensorsTracker registerTracker = new SensorsTracker();
            registerTracker.setEventName("FindPassword");
            registerTracker.addProperty("FindResult","\u8bbe\u7f6e\u5bc6\u7801");
            registerTracker.track();
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * inputs travel through the arguments Bundle rather than constructor parameters.
     */
    public RePassWordFragment() {
        // Required empty public constructor
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean isAlived() {
        // Reports true only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must be built through newInstance, otherwise getArguments()
        // is null and this line throws. A Bundle lacking "mForm" yields 0, which matches no case
        // in initViews.
        form =  getArguments().getInt("mForm");
        phone =  getArguments().getString("phone");
        areaCode = getArguments().getString("mAreaCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.evmebex_login_fragment_re_password, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must run before any callback that uses next or the edit fields, since it assigns every view
     * field.
     */
    public final void initViews(View view){
        titleBarWhite = view.findViewById(R.id.fragment_container_TB);
        editLayout1 = view.findViewById(R.id.cl_constraint_edit1);
        editLayout2 = view.findViewById(R.id.cl_constraint_edit2);
        editLayout3 = view.findViewById(R.id.cl_constraint_edit3);
        mTvShow = view.findViewById(R.id.tv_show);
        textView1 = view.findViewById(R.id.tv_constraint_edit1);
        textView1_Tip = view.findViewById(R.id.tv_constraint_edit1__Tip);
        textView2 = view.findViewById(R.id.tv_constraint_edit2);
        editText1 = view.findViewById(R.id.et_edit1);
        editText2 = view.findViewById(R.id.et_edit2);
        editText3 = view.findViewById(R.id.et_edit3);
        next = view.findViewById(R.id.tv_constraint_edit3_complete);
        titleBarWhite.setLineVisibility(View.VISIBLE);
        titleBarWhite.setDarkStyle(true);
        titleBarWhite.setLeftImageVisiable(true);
        // In mode 7 the back arrow pops this fragment inside its host activity; in every other
        // mode it closes the whole activity.
        titleBarWhite.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {
                if(form == 7){
                    getFragmentActivity().popFragment();
                }else{
                    getFragmentActivity().finish();
                }
                return true;
            }
        });
        // Any value other than 7, 8 or 9 leaves the rows at their layout defaults and attaches no
        // watchers.
        switch (form){
            case 7:
                mTvShow.setText("\u91cd\u7f6e\u5bc6\u7801");
                editLayout1.setVisibility(View.VISIBLE);
                editLayout2.setVisibility(View.GONE);
                editLayout3.setVisibility(View.GONE);
                // Mode 7 needs only the first field: "abcde" (5 chars) keeps next disabled,
                // "abcdef" (6 chars) enables it.
                editText1.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Guards against a null sequence before toString and length are called.
                        if(s==null){
                            return;
                        }
                        password = s.toString();
                        if(s.length() >5 ){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case 8:
                mTvShow.setText("\u8bbe\u7f6e\u5bc6\u7801");
                editLayout1.setVisibility(View.GONE);
                editLayout2.setVisibility(View.VISIBLE);
                editLayout3.setVisibility(View.VISIBLE);
                // Both mode-8 watchers test the same condition on the shared strings, so
                // enablement reflects both fields whichever one changed last. For example,
                // "abc123" with "abc12" stays disabled until the second field also reaches six
                // characters.
                editText2.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s==null){
                            return;
                        }
                        newPassWord = s.toString();
                        if(!TextUtils.isEmpty(passWordAgain) && passWordAgain.length() >5&&!TextUtils.isEmpty(newPassWord) && newPassWord.length()>5){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                editText3.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s==null){
                            return;
                        }
                        passWordAgain = s.toString();
                        if(!TextUtils.isEmpty(passWordAgain) && passWordAgain.length() >5&&!TextUtils.isEmpty(newPassWord) && newPassWord.length()>5){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case 9:
                // Only mode 9 shows the right-hand title action, which opens
                // UpdataPassWordActivity with 7 under "mFrom_where".
                titleBarWhite.setRightText("\u5fd8\u8bb0\u5bc6\u7801");
                mTvShow.setText("\u4fee\u6539\u5bc6\u7801");
                textView1.setText("\u539f\u5bc6\u7801");
                editLayout1.setVisibility(View.VISIBLE);
                editLayout2.setVisibility(View.VISIBLE);
                editLayout3.setVisibility(View.VISIBLE);
                titleBarWhite.setLineVisibility(View.VISIBLE);
                titleBarWhite.setDarkStyle(true);
                titleBarWhite.setRightTextOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(),UpdataPassWordActivity.class);
                        intent.putExtra("mFrom_where",7);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Mode 9 attaches a watcher to each of the three fields, and each one re-evaluates
                // enablement from all the shared strings.
                editText1.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s==null){
                            return;
                        }
                        password = s.toString();
                        if(!TextUtils.isEmpty(passWordAgain) && password.length() >5&&!TextUtils.isEmpty(passWordAgain)&&
                                passWordAgain.length()>5 &&!TextUtils.isEmpty(newPassWord) && newPassWord.length()>5){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // The condition requires password, passWordAgain and newPassWord each to be longer
                // than five characters before next turns active.
                editText2.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s==null){
                            return;
                        }
                        newPassWord = s.toString();
                        if(!TextUtils.isEmpty(password) && password.length() >5&&!TextUtils.isEmpty(passWordAgain) && passWordAgain.length()>5
                                 &&!TextUtils.isEmpty(newPassWord) && newPassWord.length()>5){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                editText3.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s==null){
                            return;
                        }
                        passWordAgain = s.toString();
                        if(!TextUtils.isEmpty(password) && password.length() >5&&!TextUtils.isEmpty(passWordAgain) && passWordAgain.length()>5
                                &&!TextUtils.isEmpty(newPassWord) && newPassWord.length()>5){
                            next.setClickable(true);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn);
                        }else{
                            next.setClickable(false);
                            next.setBackgroundResource(com.evmebex.oss.R.drawable.login_next_btn_default);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }
        // setOnClickListener itself makes the view clickable, so next starts clickable before
        // anything is typed. The handler therefore repeats its own validation instead of relying
        // on the watchers' setClickable calls.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(form == 7){
                    // Empty input or input of five characters or fewer is dropped silently, with
                    // no toast.
                    if(TextUtils.isEmpty(password) || password.length() <= 5){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Type code 1 with an empty fourth argument is the request this screen sends
                    // in mode 7.
                    presenter.bindThirdAccount(TextUtils.isEmpty(phone)?"":phone, 1, password, "");
                }else if(form == 8 || form == 9){
                    // A missing new or repeated password stops submission and shows a toast
                    // prompt.
                    if(StringUtils.isEmptyOrNullStr(newPassWord) || StringUtils.isEmptyOrNullStr(passWordAgain)){
                        ToastUtil.s("\u8bf7\u8f93\u5165\u5bc6\u7801");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The comparison is exact and case-sensitive: "abc123" against "ABC123" is
                    // rejected with a toast.
                    if(!newPassWord.equals(passWordAgain)){
                        ToastUtil.s("2\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Mode 8 sends type 2 and mode 9 sends type 3. The third argument is the
                    // confirmed new password. The fourth is the first field's text, which stays
                    // null in mode 8 because no watcher writes it there.
                    presenter.bindThirdAccount(TextUtils.isEmpty(phone)?"":phone, form == 8?2:3, passWordAgain, password);
                }
                // Every path reports the click to the tracker exactly once: the early returns
                // report it themselves, and all other paths reach this line.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Holds the first field's text, written only by the mode 7 and mode 9 watchers.
     */
    public String password;

    /**
     * Label of the first input row; mode 9 replaces its text.
     */
    public TextView textView1;

    @Override
    public void showError(String txt){
        ToastUtil.showToast(getContext(),txt);
    }

    @Override
    public ThirdAccountPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }
}
