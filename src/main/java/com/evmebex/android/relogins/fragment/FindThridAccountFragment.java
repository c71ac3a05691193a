/*
 * Lets a user find an account by signing in through one of three third-party buttons, then routes
 * on the check result. A button click shows the loading dialog, asks the presenter to bind with
 * code 1, 3 or 2, and stores a provider label in loginMode. Sign-in results come back through
 * onActivityResult or an event-bus LoginUserInfoBean and both go to the presenter, which answers
 * through showValidateResult or showValidateError. handleUseType then opens
 * FindInformationFragment for types 1 and 2, shows a toast for type 5 and unknown types, or for
 * type 6 offers a dialog leading to UpdataPassWordFragment. loginMode labels each analytics event
 * and is handed to the next screen.
 */
package com.evmebex.android.relogins.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.oss.R;

import app.login.contract.ThirdLoginPresenter;
import app.login.contract.ValidatePasswordView;
import app.account.presenter.ThirdPartyLoginPresenter;
import analytics.SensorsTracker;

import org.greenrobot.eventbus.Subscribe;

public class FindThridAccountFragment extends BaseMvpFragment<ValidatePasswordView, ThirdLoginPresenter>
        implements ValidatePasswordView
        , View.OnClickListener {

    public static final String TAG = FindThridAccountFragment.class.getSimpleName();

    public ImageView backButton;
    public ImageView wechatIcon;
    public ImageView weiboIcon;
    public ImageView qqIcon;
    /**
     * Holds the last unbind dialog so a repeat call can dismiss it and its buttons can close it.
     */
    public CommonDialog dialog;
    /**
     * Null until a provider button is tapped; passed on as the channel of FindInformationFragment
     * and as the function of UpdataPassWordFragment.
     */
    public String loginMode = null;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * Only closes the loading dialog; nothing else is shown here.
     */
    @Override
    public void showValidateError() {
        this.getFragmentActivity().dismissLoadingDialog();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because weiboIcon is bound by onCreateView before this callback.
        updateWeiboIcon();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These two request codes go to handleActivityResult and every other code goes to
        // handleThirdResult; both are skipped while no presenter exists.
        if (requestCode == 11101 || requestCode == 10102) {
            if (presenter != null) {
                presenter.handleActivityResult(requestCode, resultCode, data);
            }
        } else {
            if (presenter != null) {
                presenter.handleThirdResult(requestCode, resultCode, data);
            }

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_third_account, container, false);

        backButton = rootView.findViewById(R.id.back_button);

        backButton.setOnClickListener(this);

        wechatIcon = rootView.findViewById(R.id.wechat_icon);

        wechatIcon.setOnClickListener(this);

        weiboIcon = rootView.findViewById(R.id.weibo_icon);

        weiboIcon.setOnClickListener(this);

        qqIcon = rootView.findViewById(R.id.qq_icon);

        qqIcon.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the loading dialog so it does not stay up once this fragment is gone.
        this.getFragmentActivity().dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A non-null bean from the event bus re-enables the WeChat icon and is passed to the presenter
     * with mode 4; a null bean is ignored.
     */
    @Subscribe
    public void onEvent(LoginUserInfoBean thirdPartyBean) {
        if (thirdPartyBean != null) {
            wechatIcon.setClickable(true);

            presenter.loginWithUserInfo(thirdPartyBean, 4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Closes the loading dialog each time the fragment resumes, such as after a sign-in
        // activity returns.
        this.getFragmentActivity().dismissLoadingDialog();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int viewId = view.getId();

        if (viewId == R.id.back_button) {
            this.getFragmentActivity().popFragment();
        } else if (viewId == R.id.wechat_icon) {
            // Each provider passes its own code, 1 for WeChat, 3 for Weibo and 2 for QQ; loginMode
            // is set right after the presenter call.
            this.getFragmentActivity().showLoadingDialog();
            presenter.bindFindAccount(this, 1);
            loginMode = "微信";
        } else if (viewId == R.id.weibo_icon) {
            this.getFragmentActivity().showLoadingDialog();
            presenter.bindFindAccount(this, 3);
            loginMode = "微博";
        } else if (viewId == R.id.qq_icon) {
            this.getFragmentActivity().showLoadingDialog();
            presenter.bindFindAccount(this, 2);
            loginMode = "QQ";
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
    public ThirdLoginPresenter createPresenter() {
        return new ThirdPartyLoginPresenter();
    }

    @Override
    public void showValidateResult(ValidatePasswordResultEntity validateResult) {
        // The loading dialog is closed first, so it closes even when the result is empty and
        // nothing follows.
        this.getFragmentActivity().dismissLoadingDialog();
        if (validateResult == null) {
            return;
        }

        String useTypeStr = validateResult.getUse_type();

        if (TextUtils.isEmpty(useTypeStr)) {
            return;
        }

        handleUseType(ValueOf.toInt(useTypeStr), validateResult);
    }

    /**
     * For example, a use type of "6" reaches showUnbindDialog, while "3" falls to the default
     * toast.
     */
    public final void handleUseType(int useType, ValidatePasswordResultEntity validateResult) {
        switch (useType) {
            case 1:
            case 2:
                FindInformationFragment fragment = FindInformationFragment.newInstanceWithChannel(validateResult, loginMode);

                getFragmentActivity().replaceFragmentWithAnimation(fragment);
                // Records a successful "retrieve" event with the provider label after the screen
                // is switched.
                SensorsTracker tracker = new SensorsTracker();
                tracker.setEventName("retrieve");
                tracker.addProperty("loginMode", loginMode);
                tracker.addProperty("retrieveok", "true");
                tracker.addProperty("retrieveResult", "登录");
                tracker.track();
                break;

            case 5:
                ToastUtil.showToast(getContext(), ResUtil.getString(R.string.a_1000147));
                break;

            case 6:
                showUnbindDialog(validateResult);
                break;

            default:
                ToastUtil.showToast(getContext(), getString(R.string.a_1000154));
                break;
        }
    }

    public final void updateWeiboIcon() {
        // The literal is the receiver, so a null channel is handled; "108" in any case gets one
        // drawable, and every other channel gets the other.
        if (!"108".equalsIgnoreCase(AppMaster.getInstance().getChannel())) {
            weiboIcon.setImageResource(R.drawable.share_weibo_logo_white);
        } else {
            weiboIcon.setImageResource(R.drawable.ic_icon_find_account_weibo);
        }

    }

    public final void showUnbindDialog(ValidatePasswordResultEntity entity) {
        // Closes any earlier dialog so only one is showing.
        if (dialog != null) {
            dialog.dismiss();
        }

        CommonDialog.Builder dialogwindow = new CommonDialog.Builder(getActivity());
        dialogwindow.setDarkTheme(true);
        dialogwindow.setTitle(ResUtil.getString(R.string.a_1000140));
        // The message is formatted with the bound account's username.
        dialogwindow.setContent(ResUtil.getString(R.string.a_1000141, entity.getBind_user_username()));
        dialogwindow.setNegativeButton(getResources().getString(R.string.a_2409), new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
        dialogwindow.setPositiveButton(getResources().getString(R.string.a_1000142), new
                View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog, tracks the rebind choice, then opens the password
                        // update screen with use type 4, no prefix, the bound user id as data and
                        // loginMode as function.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        SensorsTracker tracker = new SensorsTracker();
                        tracker.setEventName("retrieve");
                        tracker.addProperty("loginMode", loginMode);
                        tracker.addProperty("retrieveok", "true");
                        tracker.addProperty("retrieveResult", "更换绑定");
                        tracker.track();

                        showUpdatePassword(4, null, entity.getBind_user_id(), loginMode);
                    }
                });
        // show() returns the dialog, which is stored so both buttons and the next call can close
        // it.
        dialog = dialogwindow.show();
    }

    /**
     * Forwards all four values unchanged to UpdataPassWordFragment and shows it with an animation.
     */
    public final void showUpdatePassword(int useType, String phonePrefix, String data, String function) {

        UpdataPassWordFragment fragment = UpdataPassWordFragment.newInstance(useType, phonePrefix, data, function);

        getFragmentActivity().replaceFragmentWithAnimation(fragment);
    }
}
