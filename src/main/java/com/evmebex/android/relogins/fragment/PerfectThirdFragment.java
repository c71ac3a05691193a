/*
 * Runs the profile-completion step of a login flow, where the user picks a gender, an avatar and a
 * nickname before continuing. The AKeyLoginEntity passed to newInstance is read back in onCreate,
 * and once the views are bound it pre-fills the form through initPage. Every edit, gender tap,
 * picked image or loaded remote profile is written into the shared userInfo bean, and the next
 * button is re-evaluated from it. Tapping next hands userInfo to the presenter; the presenter
 * reports back through showUserInfo, which moves on to RecommendTopicFragment, or through
 * showPerfectError or showPerfectInfo. A WeChat path shows a loading dialog, asks the presenter to
 * bind, and later receives profile data via an EventBus event or showPerfectInfo.
 */
package com.evmebex.android.relogins.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evmebex.android.core.parse.entity.base.LoginUserInfoBean;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseMvpFragment;
import com.evmebex.android.relogins.entity.AKeyLoginEntity;
import com.evmebex.android.relogins.recommend.RecommendTopicFragment;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.ClearEditText;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.login.contract.PerfectInfoPresenter;
import app.login.contract.PerfectInfoView;
import app.account.presenter.ThirdPartyLoginPresenter2;
import analytics.SensorsTracker;
import app.image.ImageRequestBuilder;
import app.image.ImageManager;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PerfectThirdFragment extends BaseMvpFragment<PerfectInfoView, PerfectInfoPresenter> implements PerfectInfoView,View.OnClickListener{

    public static final String TAG = PerfectThirdFragment.class.getSimpleName();
    public TextView maleButton;
    public TextView femaleButton;
    public ImageView avatarView;
    public ClearEditText nicknameInput;
    public TextView nextButton;
    public ImageView wechatButton;
    public ImageView hintImage;
    /**
     * Form state shared by every handler and submitted as-is by the next button; it is created in
     * onViewCreated, so any method that touches it must run after the view exists.
     */
    public LoginUserInfoBean userInfo;
    public AKeyLoginEntity aKeyLoginEntity;
    /**
     * Stores the entity under "KEY_JVER_VALUE", the same key onCreate reads back, so the fragment
     * is meant to be created through this factory.
     */
    public static PerfectThirdFragment newInstance(AKeyLoginEntity aKeyLoginEntity) {
        PerfectThirdFragment f = new PerfectThirdFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_JVER_VALUE", aKeyLoginEntity);
        f.setArguments(args);
        return f;
    }
    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Reports true only while the fragment is attached to an activity.
     */
    @Override
    public boolean isAlived() {
        return isAdded();
    }

    /**
     * 更新下一步按钮状态
     */
    public final void updateNextButton() {
        // Both a non-empty nickname and a non-zero sex are required: nickname "a" with sex 0 keeps
        // the button disabled, while nickname "a" with sex 1 enables it. A whitespace-only
        // nickname passes this check but is rejected when the button is tapped.
        if (!TextUtils.isEmpty(userInfo.getNickname())
                && userInfo.getSex() != 0) {
            nextButton.setEnabled(true);
            nextButton.setBackgroundResource(R.drawable.login_next_btn);
        } else {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.login_next_btn_default);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(getContext(), errorMsg);
    }

    /**
     * Called after the profile is saved; it records a tracking event, then replaces this page with
     * the topic recommendation page.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("f_n_d");
        sensorsTracker.addProperty("articleOperation", "提交资料");
        sensorsTracker.track();

        RecommendTopicFragment fragment = RecommendTopicFragment.newInstance();
        getFragmentActivity().replaceFragmentWithAnimation(fragment);
    }

    @Override
    public void showPerfectError() {
        getFragmentActivity().dismissLoadingDialog();
    }

    /**
     * Closes any loading dialog left over from the WeChat flow, for example when the user returns
     * from WeChat without completing it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFragmentActivity().dismissLoadingDialog();
    }

    public final void initPage() {
        // A light grey oval drawn behind the avatar acts as a placeholder until an image is loaded
        // over it.
        GradientDrawable dr = new GradientDrawable();
        dr.setShape(GradientDrawable.OVAL);
        dr.setColor(Color.parseColor("#F2F2F2"));
        avatarView.setBackground(dr);

        // Sets the button state before any pre-filling, so it starts disabled unless userInfo
        // already qualifies.
        updateNextButton();

        nicknameInput.addTextChangedListener(new TextWatcher() {

            // Mirrors every text change into userInfo and re-checks the button, so the bean and
            // the field stay in step whether the text was typed or set in code.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String nickname = s.toString();
                userInfo.setNickname(nickname);
                updateNextButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (aKeyLoginEntity!=null){
            // The skip-button flag only decides whether the tracked "skipok" property is true or
            // false; a value of 1 gives true and any other value gives false.
            if (aKeyLoginEntity.getIs_show_skip_button()==1){
                SensorsTracker jgClickAuth = new SensorsTracker();
                jgClickAuth.setEventName("clickAuthorize");
                jgClickAuth.addProperty("skipok", true);
                jgClickAuth.track();
            }else {
                SensorsTracker jgClickAuth = new SensorsTracker();
                jgClickAuth.setEventName("clickAuthorize");
                jgClickAuth.addProperty("skipok", false);
                jgClickAuth.track();
            }

            UserInfoBean userInfoBean = aKeyLoginEntity.getUserinfo();
            if (userInfoBean!=null){
                // Any gender other than 1, including 0, is mapped to 2, so a pre-filled profile
                // always selects one of the two buttons.
                updateGender(userInfoBean.getGender()==1?1:2);
                if(!StringUtils.isEmptyOrNullStr(userInfoBean.getAvatar())){
                    loadAvatar(userInfoBean.getAvatar());
                }
                if (!TextUtils.isEmpty(userInfoBean.getUsername())){
                    // Setting the text also fires the TextWatcher above, which updates userInfo
                    // and the next button.
                    nicknameInput.setText(userInfoBean.getUsername());
                    userInfo.setNickname(userInfoBean.getUsername());
                }
            }
        }


    }

    public final void loadAvatar(String imageUrl) {
        // Returns early when the fragment is detached, because image loading needs a context.
        if (getContext() == null){
            return;
        }
        if(!TextUtils.isEmpty(imageUrl)){
            ImageRequestBuilder builder = ImageManager.loadUrl(imageUrl).getStyleBuilder();
            builder.asCircle();
            builder.build().load3(avatarView);
            // The URL is stored only when it is non-empty, so it is submitted with the rest of the
            // profile.
            userInfo.setHeadimgurl(imageUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for these two request codes are forwarded unchanged to the presenter; only
        // request code 1, used by openImagePicker, is handled here, and only on RESULT_OK.
        if(requestCode == 11101 || requestCode == 10102){
            if (presenter != null) {
                presenter.handleActivityResult(requestCode, resultCode, data);
            }
        }else if(requestCode == 1 && resultCode == Activity.RESULT_OK){//选择相册的
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = null;
            // Only the first selected item is used, which matches the single-selection mode set in
            // openImagePicker.
            if(localMediaList != null && localMediaList.size() > 0){
                media = localMediaList.get(0);
            }
            // A cropped image's cut path takes priority over the original path. If the item is
            // marked as cropped but its cut path is empty, headimgurl keeps its previous value.
            if(media != null && media.isCut()){
                if (!StringUtils.isEmptyOrNullStr(media.getCutPath())) {
                    userInfo.setHeadimgurl(media.getCutPath());
                }
            }else if(media != null && (!StringUtils.isEmptyOrNullStr(media.getPath()))){
                userInfo.setHeadimgurl(media.getPath());
            }

            // The file check runs on whatever headimgurl holds after the step above, so if no new
            // local path was stored, the earlier value is checked instead; when no readable file
            // exists, an error toast is shown and the avatar view is left as it was.
            File file = null;
            if (!StringUtils.isEmpty(userInfo.getHeadimgurl())) {
                file = new File(userInfo.getHeadimgurl());
            }
            if(file != null  && file.exists()){
                ImageRequestBuilder builder = ImageManager.loadFile(file).getStyleBuilder();
                builder.asCircle();
                builder.build().load3(avatarView);
            } else {
                showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0044));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the entity stored by newInstance. It can be null, and initPage skips all
        // pre-filling in that case.
        aKeyLoginEntity = getArguments().getParcelable("KEY_JVER_VALUE");
        SensorsTracker sensorsTracker = new SensorsTracker();
        sensorsTracker.setEventName("insignupNEWthree");
        sensorsTracker.addProperty("signupPage", "进入页面");
        sensorsTracker.track();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_perfect_third, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wechatButton = (ImageView) view.findViewById(R.id.iv_wechat_login);
        hintImage = (ImageView) view.findViewById(R.id.iv_personal_hint);
        hintImage.setVisibility(View.GONE);
        avatarView = (ImageView) view.findViewById(R.id.id_iv_avatar_key);
        nicknameInput = (ClearEditText) view.findViewById(R.id.et_nickname);
        maleButton = (TextView) view.findViewById(R.id.tv_male);
        femaleButton = (TextView) view.findViewById(R.id.tv_female);
        nextButton = (TextView) view.findViewById(R.id.tv_next);

        // The bean is created before listeners are attached and before initPage, because both
        // write into it straight away.
        userInfo = new LoginUserInfoBean();

        avatarView.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);

        // Runs last, after all views are bound, since it reads and writes each of them.
        initPage();
    }

    /**
     * 更新性别按钮状态
     */
    public final void updateGender(int gender) {
        if (getContext() == null){
            return;
        }

        // Only 2 selects female; any other value selects male and stores sex 1, so an input of 0
        // or 3 ends up as male.
        if (gender == 2) {
            maleButton.setSelected(false);
            maleButton.setBackgroundResource(R.drawable.bg_sex_normal);
            maleButton.setTextColor(Color.parseColor("#ff6f758a"));
            maleButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_sex_male_gray), null, null, null);
            femaleButton.setSelected(true);
            femaleButton.setBackgroundResource(R.drawable.bg_sex_female_selected);
            femaleButton.setTextColor(Color.parseColor("#FF7CA0"));
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_sex_female), null, null, null);
            userInfo.setSex(2);
        } else {
            maleButton.setSelected(true);
            maleButton.setBackgroundResource(R.drawable.bg_sex_male_selected);
            maleButton.setTextColor(Color.parseColor("#77bffb"));
            maleButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_sex_male), null, null, null);
            femaleButton.setSelected(false);
            femaleButton.setBackgroundResource(R.drawable.bg_sex_normal);
            femaleButton.setTextColor(Color.parseColor("#ff6f758a"));
            femaleButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.icon_sex_female_gray), null, null, null);
            userInfo.setSex(1);
        }

        // Re-evaluated here because a gender change can be the last missing condition for enabling
        // the button.
        updateNextButton();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.id_iv_avatar_key) {
            openImagePicker();
        }else if (view.getId() == R.id.tv_male) {
            updateGender(1);
        }else if (view.getId() == R.id.tv_female) {
            updateGender(2);
        }else if (view.getId() == R.id.tv_next) {
            // This trim check blocks nicknames made only of spaces: "  " enables the button
            // through updateNextButton but is stopped here with a toast, and nothing is submitted.
            if(TextUtils.isEmpty(userInfo.getNickname().trim())){
                ToastUtil.s(getString(R.string.app_882));
                return;
            }
            presenter.savePerfectInfo(userInfo);

            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("signup");
            sensorsTracker.addProperty("clickMode", "完善资料页面-提交");
            sensorsTracker.track();
        }else if (view.getId() == R.id.iv_wechat_login){
            // If WeChat is not installed, the user only gets a toast; otherwise a loading dialog
            // covers the bind request, to be closed by showPerfectError, onResume or onDestroy.
            if (isWeChatInstalled(getContext())) {
                getFragmentActivity().showLoadingDialog();
                presenter.bindPerfectFragment(this,1);
            } else {
                ToastUtil.showToast(getResources().getString(R.string.a_3000039));
            }
        }else {
            view.getId();
        }
    }

    /**
     * Opens the gallery for a single image, cropped to a 1:1 square, and delivers the result to
     * onActivityResult under request code 1.
     */
    public final void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .isGif(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .forResult(1);
    }
    public static boolean isWeChatInstalled(Context con) {
        // The client is created with the app-wide WeChat app ID; a null client counts as not
        // installed.
        IWXAPI api = WXAPIFactory.createWXAPI(con, AppMaster.getInstance().getWeChatAppID(), false);
        return (api != null) ? api.isWXAppInstalled() : false;
    }

    @Override
    public PerfectInfoPresenter createPresenter() {
        return new ThirdPartyLoginPresenter2();
    }
    /**
     * EventBus handler for profile data delivered as a LoginUserInfoBean. A null event is ignored;
     * otherwise the WeChat button is made clickable again and the data goes to the presenter with
     * the value 4.
     */
    @Subscribe
    public void onEvent(LoginUserInfoBean event) {
        if(event != null){
            if(wechatButton != null){
                wechatButton.setClickable(true);
            }
            presenter.saveWithGender(event, 4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getFragmentActivity().dismissLoadingDialog();
    }

    @Override
    public void showPerfectInfo(LoginUserInfoBean loginUserInfoBean, String type) {
        // An empty remote nickname leaves the current field and bean untouched.
        if (!TextUtils.isEmpty(loginUserInfoBean.getNickname())) {
            nicknameInput.setText(loginUserInfoBean.getNickname());
            userInfo.setNickname(loginUserInfoBean.getNickname());
            updateNextButton();
        }

        // The type string only selects which tracking property is sent: "3" and "4" each track a
        // different value, and any other type tracks nothing.
        if (type.equals("3")) {
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("f_n_d");
            sensorsTracker.addProperty("articleOperation", "获取QQ资料");
            sensorsTracker.track();
        } else if (type.equals("4")) {
            SensorsTracker sensorsTracker = new SensorsTracker();
            sensorsTracker.setEventName("f_n_d");
            sensorsTracker.addProperty("articleOperation", "获取微信资料");
            sensorsTracker.track();
        }

        if(!TextUtils.isEmpty(loginUserInfoBean.getHeadimgurl())){
            loadAvatar(loginUserInfoBean.getHeadimgurl());
        }
        // Sex 0 is treated as absent and keeps the current selection; any other value goes through
        // updateGender, where everything except 2 becomes male.
        if(loginUserInfoBean.getSex() != 0){
            updateGender(loginUserInfoBean.getSex());
        }
    }
}
