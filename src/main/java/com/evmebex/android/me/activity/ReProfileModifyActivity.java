/*
 * A profile editing screen for the signed-in user. It loads the cached user info through RxUtils,
 * filters the photo list and fills one row per field. Each row opens an editor, picker or selector
 * through startActivityForResult. onActivityResult writes the returned value into
 * profileModel.user and reports it to the presenter, and onUserSaved later refreshes the matching
 * row. Gallery photos and the avatar stay local until save (or the discard dialog's save button)
 * starts a presenter chain that ends in onProfileSaved. Cropped temporary files are deleted in
 * onDestroy.
 */
package com.evmebex.android.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evmebex.android.common.SetGenderActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.me.view.InfoProgressView;
import com.evmebex.android.me.view.KeyImageValueView;
import com.evmebex.android.me.view.KeyValueView;
import com.evmebex.android.me.view.PicAddView;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.android.relogins.activity.UpdataPassWordActivity;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.config.UserSession;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.image.ImageRequestBuilder;
import app.chat.support.UserInfoCache;
import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import user.profile.ProfileCompletion;
import app.userinfo.presenter.UserInfoPresenter;
import app.picker.wheel.DateWheelPicker;
import app.widget.sheet.ActionSheet;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Serves as the ProfileEditView that presenter callbacks arrive on and as the click listener for
 * every row. profileModel is the one shared holder of the user being edited, the pending avatar
 * path and the completion state.
 */
public class ReProfileModifyActivity extends BaseMvpActivity<ProfileEditView, ProfileEditPresenter> implements ProfileEditView, View.OnClickListener{
    private TitleBarWhite titleBar;
    /**
     * Built lazily on the first birthday tap, reused on later taps, and released and nulled in
     * onDestroy.
     */
    private DateWheelPicker pickerView;

    /** 修改资料进度条 */
    private InfoProgressView progressView;

    /** 头像 */
    private KeyImageValueView avatarView;
    /** 相册 */
    private PicAddView picAddView;
    /** 昵称 */
    private KeyValueView nameView;
    /** 性别 */
    private KeyValueView genderView;
    /** 生日 */
    private KeyValueView birthdayView;
    /** 个性签名 */
    private KeyValueView signatureView;
    /** 地区 */
    private KeyValueView positionView;
    /** 绑定电话 */
    private KeyValueView phoneView;
    /** 保存 */
    private TextView saveView;

    /**
     * Assigned by showDiscardDialog; its two button handlers dismiss this same instance before
     * acting.
     */
    private CommonDialog commonDialog;

    /**
     * Request codes for startActivityForResult. The values must stay distinct from each other and
     * from PROVINCE_1 (9, declared further down), because onActivityResult switches on them.
     */
    public final static int AVATAR_SELECTED = 1;
    public final static int CROP_SELECTED = 6;
    /**
     * The gallery preview ActionSheet is started with the literal 7, so its result reaches the
     * MULTI_SELECTED branch.
     */
    public final static int MULTI_SELECTED = 7;

    /** 昵称 */
    public static final int NICK_SELECTED = 2;
    /** 性别 */
    public static final int SEX_SELECTED = 4;
    /** 个性签名 */
    public static final int SIGNATURE_SELECTED = 5;
    /** 绑定电话 */
    private static final int MOBILE_SELECTED = 8;

    /**
     * Holds the user bean, the pending avatar path in uniqueId and the change flags that
     * saveChanges and onUserSaved check. It also computes the completion value from the registered
     * rows.
     */
    private final ProfileCompletion profileModel = new ProfileCompletion();

    /**
     * Looks up and wires every row, registers the completion rows, sets up the title bar and
     * gallery taps, then loads the cached user and binds it.
     */
    @Override
    public void initWidgets() {
        avatarView = findViewById(R.id.avatar_exist_view);
        avatarView.setOnClickListener(this);

        titleBar = findViewById(R.id.titlebar_view);
        progressView = findViewById(com.evmebex.reactnative.R.id.progress_bar);
        picAddView = findViewById(R.id.picaddview);
        nameView = findViewById(R.id.name_view);
        nameView.setOnClickListener(this);
        genderView = findViewById(R.id.gender_view);
        genderView.setOnClickListener(this);
        birthdayView = findViewById(R.id.birthday_view);
        birthdayView.setOnClickListener(this);
        signatureView = findViewById(R.id.signature_view);
        signatureView.setOnClickListener(this);
        positionView = findViewById(R.id.position_view);
        positionView.setOnClickListener(this);
        phoneView = findViewById(R.id.mobile_view);
        phoneView.setOnClickListener(this);
        saveView = findViewById(R.id.save_view);
        saveView.setOnClickListener(this);

        // Registered before any data arrives, so the rows are in place when bindProfile calls
        // updateProgress.
        registerFieldViews();

        titleBar.setLeftImageVisiable(true);
        titleBar.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2258));
        // The back arrow goes through onBackPressed so the unsaved-change check also applies here.
        titleBar.setUpLeftImage(() -> {
            onBackPressed();
            return false;
        });
        // Position equal to the photo count means the trailing add cell was tapped. Example: with
        // 3 photos, positions 0 to 2 are photos and 3 is the add cell.
        picAddView.setOnItemClick((position, view) -> {
            if (
                    position == avatarPaths.size() &&
                            picAddView.isAddEnable()
                    ){
                // Caps the gallery at 8 photos; at 8 a toast is shown and no picker opens.
                if(avatarPaths.size() >= 8){
                    ToastUtil.showToast(ReProfileModifyActivity.this, getString(R.string.a_2270) + "8" + getString(R.string.a_2271));
                    return;
                }
                final Context context = view.getContext();
                if (context != null && context instanceof Activity) {

                    // Picks one image with a square crop. The result is handled by
                    // handleCropResult under CROP_SELECTED, which appends the crop to the gallery.
                    PictureSelector.create(ReProfileModifyActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .enableCrop(true)
                            .freeStyleCropEnabled(true)
                            .isDragFrame(false)
                            .scaleEnabled(true)
                            .rotateEnabled(false)
                            .showCropGrid(false)
                            .withAspectRatio(1, 1)
                            .forResult(CROP_SELECTED);
                }
            }else {
                // Tapping an existing photo opens a preview of the whole list at that position.
                // The cast holds because avatarPaths is created as an ArrayList. The result under
                // 7 replaces the list in handleMultiImageResult.
                ActionSheet actionSheet = ActionSheet.with(ReProfileModifyActivity.this);
                actionSheet.setMode(0);
                actionSheet.setImages((ArrayList<String>) avatarPaths, position);
                actionSheet.startForResult(7);
            }
        });

        //填充数据
        RxUtils.io(null, new RxUtils.RxSimpleTask<UserInfoBean>() {
            @Override
            public UserInfoBean doSth(Object... vars) {
                // Falls back to an empty bean when nothing is cached for the session's user id.
                // bindProfile then skips binding if that bean has no user id.
                UserInfoBean bean = UserInfoCache.loadUserInfoFromCache(UserSession.getHxUserId());
                return bean == null ? getDefault() : bean;
            }
            @Override
            public void onNext(UserInfoBean data) {
                if (data == null) return;
                // Removes entries containing "u_head" before the list is stored, so they never
                // enter avatarPaths or the gallery.
                List<String> list = filterAvatarUrls(data.getAvatars());
                data.setAvatars(list);
                profileModel.setUser(data);
                bindProfile();
            }
            @Override
            public UserInfoBean getDefault() {
                return new UserInfoBean();
            }
        });
    }
    /**
     * These five rows are the ones handed to profileModel; avatar, gallery and phone are not added
     * here.
     */
    private void registerFieldViews() {
        profileModel.addItem(nameView);
        profileModel.addItem(genderView);
        profileModel.addItem(birthdayView);
        profileModel.addItem(signatureView);
        profileModel.addItem(positionView);
    }

    /**
     * Removes matching URLs from the given list in place and returns that same list. A null or
     * empty input returns a new empty list. Example: ["a.jpg", "x/u_head/1.jpg"] becomes
     * ["a.jpg"].
     */
    private List<String> filterAvatarUrls(List<String> urls) {
        if (urls == null || urls.size() <= 0) return new ArrayList<>();
        Iterator<String> iter = urls.iterator();
        while (iter.hasNext()) {
            String url = iter.next();
            int idx = url.indexOf("u_head");
            if (idx != -1) {
                iter.remove();
            }
        }
        return urls;
    }
    /**
     * Paths of cropped files created on this screen, deleted in onDestroy. avatarPaths is the
     * working gallery list that picAddView is rebuilt from.
     */
    private final List<String> tempImagePaths = new ArrayList<>();
    private final List<String> avatarPaths = new ArrayList<>();

    @Override
    public int getResourceId() {
        return R.layout.activity_reprofile_modify;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    /**
     * Reports false once finish has been called on this activity.
     */
    @Override
    public boolean isAlived() {
        return !(ReProfileModifyActivity.this.isFinishing());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    /**
     * Clears the list first, so passing null leaves it empty.
     */
    private void replaceAvatarPaths(List<String> urls) {
        avatarPaths.clear();
        if (urls != null) {
            avatarPaths.addAll(urls);
        }
    }

    /**
     * Pushes profileModel's current completion value to the progress bar, passing true as the
     * second argument.
     */
    private void updateProgress() {
        progressView.setProgress(profileModel.getCompletion(), true);
    }

    /**
     * On RESULT_OK the "multi_images" extra replaces the whole gallery list and the adapter is
     * rebuilt. A missing extra leaves the list unchanged.
     */
    private void handleMultiImageResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ArrayList<String> urls = data.getStringArrayListExtra("multi_images");
            if (urls != null) {
                replaceAvatarPaths(urls);
                avatarPaths.clear();
                avatarPaths.addAll(urls);
                picAddView.clear().addDatas(avatarPaths).notifyDataSetChange();
            }
        }
    }

    /**
     * Deletes each non-empty recorded crop path through FileUtils.deleteDir, then empties the list
     * so a second call does nothing.
     */
    private void deleteTempFiles() {
        if (tempImagePaths != null && tempImagePaths.size() > 0) {
            int size = tempImagePaths.size();
            for (int i = 0; i < size; i++) {
                if(!StringUtils.isEmpty(tempImagePaths.get(i))){
                    FileUtils.deleteDir( tempImagePaths.get(i));
                }
            }
            tempImagePaths.clear();
        }
    }
    /**
     * Uses the crop output of the first selected item. An existing file marks profileModel as
     * forced, is recorded for deletion and is appended to the gallery. An empty path shows an
     * error. A path whose file is missing is ignored, and a non-OK result does nothing.
     */
    private void handleCropResult(int resultCode, Intent data) {
        String imagePath = "";
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                imagePath = media.getCutPath();
            }
            if (!StringUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                if (file.exists()) {
                    profileModel.setForced(true);
                    tempImagePaths.add(imagePath);
                    avatarPaths.add(imagePath);
                    picAddView.addData(imagePath).notifyDataSetChange();
                }
            } else {
                showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0371));
            }
        }
    }

    private void bindProfile() {
        // Binding is skipped entirely when the user has no id, which leaves every row with its
        // layout text.
        if (profileModel.user.getUserId() != null) {

            String birthday = profileModel.user.getBirthday2();
            String birthdayText = emptyToDefault(birthday);
            birthdayView.setText(birthdayText);
            int gender = profileModel.user.getGender();
            setGenderText(gender);
            // The gender red dot stays visible unless the gender is exactly boy or girl.
            if(gender == UserInfoBean.USER_SEX_BOY || gender == UserInfoBean.USER_SEX_GIRL){
                genderView.setRedDotLabelViewVisiable(View.GONE);
            }else{
                genderView.setRedDotLabelViewVisiable(View.VISIBLE);
            }
            String posText = emptyToDefault(profileModel.user.getPosition());
            applyPositionText(posText);
            String signatureText = profileModel.user.getSignature();
            signatureView.setText(emptyToDefault(signatureText));
            String nickText = profileModel.user.getUsername();
            nameView.setText(emptyToDefault(nickText));
            String phone = emptyToDefault(StringUtils.getSecFomatPhone(profileModel.user.getUnique_phone()));
            // The phone row shows its red marker only when the masked phone came back empty and
            // was replaced by the placeholder text.
            boolean showRed = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2256).equals(phone);
            phoneView.showIndex(showRed);
            phoneView.setText(phone);
            List<String> urls = profileModel.user.getAvatars();
            // total and updateHash receive the loaded list before it is copied into avatarPaths. A
            // null list clears avatarPaths without touching them.
            if (urls != null) {
                profileModel.total = urls.size();
                profileModel.updateHash(urls);
                replaceAvatarPaths(urls);
            } else {
                replaceAvatarPaths(null);
            }
            profileModel.refreshHasPhone();

            // The avatar image is loaded from profileModel.uniqueId, with a default large avatar
            // picked from the user id as the placeholder.
            ImageRequestBuilder requestBuilder = ImageManager.loadUrl(profileModel.uniqueId).getStyleBuilder();
            requestBuilder.setPlaceholderRes(ImageDisplayHelper.getInstance().getDefaultBigAvatar(profileModel.user.getUserId()));
            requestBuilder.build().load3(avatarView.getImageView());

            picAddView.clear().addDatas(avatarPaths).notifyDataSetChange();
            updateProgress();
        }
    }
    /**
     * Parses the stored birthday as yyyy-MM-dd. An empty or unparsable value leaves selectedDate
     * null, and the picker then starts at today. The start date is only applied when the picker is
     * first built.
     */
    private void showBirthdayPicker(String birthday) {
        Calendar selectedDate = null;
        if (!StringUtils.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(birthday);
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
            } catch (ParseException e) {
                //ignore
            }
        }
        if (pickerView == null) {
            DateWheelPicker.Builder builder = new DateWheelPicker.Builder(
                    this,
                    new DateWheelPicker.OnDateSelectListener() {
                        @Override
                        public void onDateSelect(Date date, View v) {
                            // Writes the chosen date into the user, updates the row and reports
                            // type "4". onUserSaved maps "4" to action 0, which sets the birthday
                            // row again from the saved user.
                            String birthday = formatBirthday(date);
                            profileModel.user.setBirthday2(birthday);
                            setBirthdayText(birthday);
                            getPresenter().updateUniquePhone("4", profileModel.user);
                        }
                    });
            // Only the first three of six columns are enabled, matching the three non-empty labels
            // passed to setLabel below.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setCancelText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0160));
            builder.setSubmitText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0173));
            builder.setContentSize(16);
            builder.setOutSideCancelable(true);
            builder.setSubmitColor(Color.parseColor("#00cca8"));
            builder.setCancelColor(Color.parseColor("#00cca8"));
            builder.setTitleBgColor(Color.parseColor("#ffffff"));
            builder.setBgColor(Color.parseColor("#ffffff"));
            builder.setDividerColor(Color.parseColor("#f2f2f2"));
            builder.setTextColorCenter(Color.parseColor("#333333"));
            builder.setLineSpacingMultiplier(2.5f);
            builder.setCenterLabel(false);
            // Limits the years to a 100-year window that ends with the current year.
            builder.setRange(Calendar.getInstance().get(Calendar.YEAR) - 100, Calendar.getInstance().get(Calendar.YEAR));
            builder.setDate(selectedDate == null ? Calendar.getInstance() : selectedDate);
            builder.setLabel(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0030),
                    ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0031),
                    ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0032),
                    "", "", "");
            pickerView = builder.build();
        }
        pickerView.k();
    }

    /**
     * Uses the same pattern that showBirthdayPicker parses, so a stored value can round-trip into
     * the picker.
     */
    private String formatBirthday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * A null nickname leaves both the bean and the row unchanged.
     */
    private void setNickname(String nickname) {
        if (nameView == null || nickname == null) return;
        profileModel.user.setUsername(nickname);
        nameView.setText(emptyToDefault(nickname));
    }

    /**
     * Null or empty values display as the a_2256 placeholder string. defaultToEmpty undoes this
     * before a row's text is handed to an editor, so the editor never starts with the placeholder
     * as real text.
     */
    private String emptyToDefault(String value) {
        return !TextUtils.isEmpty(value) ? value : ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2256);
    }

    private String defaultToEmpty(String value) {
        if (ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2256).equals(value)) return "";
        return value;
    }

    private void setSignature(String signature) {
        if (signature != null) {
            signatureView.setText(emptyToDefault(signature));
        }
    }
    /**
     * applyPositionText returns true for a blank city. That flag is stored with setPosSec, and the
     * raw city is stored even when blank.
     */
    private void updatePosition(String city) {
        boolean isUnknownCity = applyPositionText(city);
        profileModel.user.setPosSec(isUnknownCity);
        profileModel.user.setPosition(city);
    }
    /**
     * Whitespace-only input counts as blank because of trim; blank input shows the placeholder and
     * returns true.
     */
    private boolean applyPositionText(String value) {
        if (!TextUtils.isEmpty(value.trim())) {
            positionView.setText(value);
            return false;
        } else {
            positionView.setText(ResUtil.getString(R.string.a_2256));
            return true;
        }
    }

    /**
     * Also refreshes the progress bar, since the birthday row counts toward completion.
     */
    private void setBirthdayText(String birthday) {
        birthdayView.setText(birthday);
        updateProgress();
    }

    /**
     * Sends the whole user bean with a type code. Field codes used here: "2" nickname, "3" gender,
     * "4" birthday, "5" position, "6" signature. onUserSaved maps each back to the row it
     * refreshes.
     */
    private void reportChange(String modifyType) {
        getPresenter().updateUniquePhone(modifyType, profileModel.user);
    }

    /**
     * Codes 1 and 2 get their own labels and anything else shows the placeholder.
     * openGenderSelector turns the same labels back into 1 and 2.
     */
    private void setGenderText(int sex) {
        if (genderView == null) return;
        switch (sex) {
            case 1:
                genderView.setText(getResources().getString(R.string.a_0061));
                break;
            case 2:
                genderView.setText(getResources().getString(R.string.a_0062));
                break;
            default:
                genderView.setText(getResources().getString(R.string.a_2256));
                break;
        }
    }

    /**
     * Field editors only write into profileModel.user and report the change; their rows are
     * redrawn later in onUserSaved. Image and phone results are applied to the screen directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (profileModel == null) return;
        switch (requestCode) {
            case PROVINCE_1:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    // The picked area arrives in the "area_name" extra and is reported as type
                    // "5".
                    String province = data.getStringExtra("area_name");
                    if(profileModel.user == null){
                        return;
                    }
                    profileModel.user.setPosition(province);
                    reportChange("5");
                }
                break;
            case NICK_SELECTED:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String nick = bundle.getString("return_text");
                        if(profileModel.user == null){
                            return;
                        }
                        profileModel.user.setUsername(nick);
                        reportChange("2");
                    }
                }
                break;
            case SEX_SELECTED:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A missing "return_gender" reads as 0, which setGenderText shows as the
                        // placeholder.
                        int gender = bundle.getInt("return_gender", 0);
                        profileModel.user.setGender(gender);
                        reportChange("3");
                    }
                }
                break;
            case SIGNATURE_SELECTED:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String sign = bundle.getString("return_text");
                    if(profileModel.user == null){
                        return;
                    }
                    profileModel.user.setSignature(sign);
                    reportChange("6");
                }
                break;
            case AVATAR_SELECTED:
                handleSingleAvatarResult(resultCode, data);
                break;
            case CROP_SELECTED:
                handleCropResult(resultCode, data);
                // The image and phone branches refresh the progress bar themselves, because no
                // onUserSaved callback follows them.
                updateProgress();
                break;
            case MOBILE_SELECTED:
                handleMobileResult(resultCode, data);
                updateProgress();
                break;
            case MULTI_SELECTED:
                handleMultiImageResult(resultCode, data);
                updateProgress();
                break;
        }
    }

    /**
     * On RESULT_OK the phone is read from UserSession rather than from the returned intent and
     * shown masked. An empty value leaves the row as it was.
     */
    private void handleMobileResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String phone = UserSession.getUniquePhone();
            if (!TextUtils.isEmpty(phone)) {
                phone = StringUtils.getSecFomatPhone(phone);
                phoneView.setText(phone);
            }
        }
    }

    

    /**
     * Opens the single-text editor for the signature with a 20-character limit and type 2. The
     * placeholder is stripped so an unset signature starts empty.
     */
    private void openSignatureEditor() {
        String originValue = signatureView.getText()!=null ? signatureView.getText().toString() : "";
        originValue = defaultToEmpty(originValue);
        Intent intent = new Intent(this, ProfileModifySingleTextActivity.class);
        intent.putExtra("max_len", 20);
        intent.putExtra("curr_text", originValue);
        intent.putExtra("set_title", ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0425));
        intent.putExtra("back_tip", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, SIGNATURE_SELECTED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the gallery list, deletes cropped temp files and releases the date picker once the
     * screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (avatarPaths != null) {
            avatarPaths.clear();
        }
        deleteTempFiles();
        if (pickerView != null) {
            pickerView.b();
            pickerView = null;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the discard dialog only when something changed; otherwise the back press proceeds
     * normally.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges()) showDiscardDialog();
        else super.onBackPressed();
    }

    /**
     * Dispatches row taps by view id to the matching editor, picker or action.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if(v.getId() == R.id.name_view){
            openNicknameEditor();
        }else if (v.getId() == R.id.birthday_view) {
            // The picker starts from the stored birthday rather than from the row text, which may
            // hold the placeholder.
            showBirthdayPicker(profileModel.user.getBirthday2());
        }else if (v.getId() == R.id.gender_view) {
            openGenderSelector();
        }else if (v.getId() == R.id.signature_view) {
            openSignatureEditor();
        }else if (v.getId() == R.id.position_view) {
            openProvincePicker();
        }else if (v.getId() == R.id.save_view) {
            saveChanges();
        }else if (v.getId() == R.id.mobile_view) {
            checkPhoneBound();
        }else if(v.getId() == R.id.avatar_exist_view){
            openAvatarPicker();
        }
    }

    /**
     * Changed photos take the upload path: updateTags, then onTagsLoaded, then onUserSaved with
     * type "1". Otherwise only the user info and the avatar path are saved. With nothing changed
     * the screen finishes without setting a result.
     */
    private void saveChanges() {
        boolean isPhotoChange = profileModel.isChanged(picAddView.getDatas());
        boolean hasChanges = profileModel.isModified() || isPhotoChange;
        if (hasChanges) {
            showLoading();
            if (isPhotoChange) {
                getPresenter().updateTags(picAddView.getDatas());
            } else {
                getPresenter().saveUserInfo(profileModel.user, profileModel.uniqueId);
            }
        } else {
            finish();
        }
    }
    /**
     * Opens the binding screen only when the user has no phone; tapping a row with a bound phone
     * does nothing. The result arrives under MOBILE_SELECTED.
     */
    private void checkPhoneBound() {
        if (TextUtils.isEmpty(profileModel.user.getPhone())) {
            Intent intent = new Intent(this.getContext(),UpdataPassWordActivity.class);
            intent.putExtra("mFrom_where",5);
            startActivityForResult(intent, MOBILE_SELECTED);
        }
    }

    /** 地区 */
    private static final int PROVINCE_1 = 9;

    /**
     * The chosen area comes back under PROVINCE_1 and is read from "area_name".
     */
    private void openProvincePicker() {
        Intent intent = new Intent(this, ProvinceActivity.class);
        startActivityForResult(intent, PROVINCE_1);
    }


    /**
     * Recovers the current gender by comparing the row text with the two gender labels. The
     * placeholder or any other text passes -1.
     */
    private void openGenderSelector() {
        int genderCurrent = -1;
        if (genderView.getText() != null) {
            String genderText = genderView.getText().toString();
            if (genderText.equals(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0061))) {
                genderCurrent = 1;
            } else if (genderText.equals(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0062))) {
                genderCurrent = 2;
            }
        }
        Intent intent = new Intent(this, SetGenderActivity.class);
        intent.putExtra("set_gender", genderCurrent);
        startActivityForResult(intent, SEX_SELECTED);
    }

    /**
     * Same editor as the signature, with a 10-character limit, type 1 and its own title.
     */
    private void openNicknameEditor() {
        String originValue = nameView.getText()!=null ? nameView.getText().toString() : "";
        originValue = defaultToEmpty(originValue);
        Intent intent = new Intent(this, ProfileModifySingleTextActivity.class);
        intent.putExtra("max_len", 10);
        intent.putExtra("curr_text", originValue);
        intent.putExtra("set_title", ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0423));
        intent.putExtra("back_tip", true);
        intent.putExtra("type", 1);
        startActivityForResult(intent, NICK_SELECTED);
    }

    /**
     * Opens single-image selection with a square crop for the profile avatar; unlike the gallery
     * add cell, GIFs are allowed. The result is handled by handleSingleAvatarResult.
     */
    private void openAvatarPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isGif(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .withAspectRatio(1, 1)
                .forResult(AVATAR_SELECTED);
    }
    /**
     * Stores the cropped path if the image was cut, else the original path, in uniqueId.
     * setChecked(true) marks a pending avatar that onUserSaved's type "1" branch uploads. If no
     * item came back, uniqueId keeps its earlier value and the file check runs on that.
     */
    public void handleSingleAvatarResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia media = result.get(0);
                if (media.isCut()) {
                    profileModel.uniqueId = media.getCutPath();
                } else {
                    profileModel.uniqueId = media.getPath();
                }
            }
            File file = null;
            if(!StringUtils.isEmpty(profileModel.uniqueId)){
                file = new File(profileModel.uniqueId);
            }
            if (file != null && file.exists()) {
                profileModel.setChecked(true);
                int placeholder = ImageDisplayHelper.getInstance().getDefaultBigAvatar(profileModel.user.getUserId());
                ImageRequestBuilder builder = ImageManager.loadFile(file).getStyleBuilder();
                builder.setPlaceholderRes(placeholder);
                builder.build().load3(avatarView.getImageView());
            } else {
                showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0044));
            }
        }
    }
    /**
     * Uses the same test as saveChanges, so the dialog appears exactly when saving would do work.
     */
    private boolean hasUnsavedChanges() {
        boolean isPhotoChange = profileModel.isChanged(picAddView.getDatas());
        return profileModel.isModified() || isPhotoChange;
    }

    /**
     * The negative button leaves without saving and the positive button runs saveChanges. Both
     * dismiss the dialog first.
     */
    private void showDiscardDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0059));
        builder.setContent(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0060));
        builder.setNegativeButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0090), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0089), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                saveChanges();
            }
        });
        commonDialog = builder.show();
    }

    /**
     * Posts the toast to the UI thread so it can be called from background presenter callbacks.
     */
    @Override
    public void showError(String msg) {
        ReProfileModifyActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(ReProfileModifyActivity.this, msg);
            }
        });
    }

    /**
     * Replaces the gallery list with the returned tags and stores it on the user. The type "1" it
     * sends back is handled in onUserSaved's action 5 branch.
     */
    @Override
    public void onTagsLoaded(List<String> tags) {
        avatarPaths.clear();
        avatarPaths.addAll(tags);
        profileModel.user.setAvatars(avatarPaths);
        getPresenter().updateProfile(2, "1", profileModel.user);
    }

    /**
     * Maps the type code to an action in two steps. Example: "3" becomes 1, which redraws gender,
     * refreshes progress, toggles the red dot and broadcasts USER_SEX_CHANGE. An unknown type
     * stays -1 and only sets the result and hides loading.
     */
    @Override
    public void onUserSaved(final UserInfoBean user, String type) {
        int action = -1;
        switch (type) {
            case "1":
                action = 5;
                break;

            case "2":
                action = 2;
                break;

            case "3":
                action = 1;
                break;

            case "4":
                action = 0;
                break;

            case "5":
                action = 4;
                break;

            case "6":
                action = 3;
                break;
        }
        switch (action) {
            case 5:
                // A pending avatar continues to saveUserInfo, ending in onProfileSaved. Without
                // one, the photo save is final: a toast is shown and the screen finishes with
                // RESULT_OK.
                if (profileModel.isChecked()) {
                    getPresenter().saveUserInfo(profileModel.user, profileModel.uniqueId);
                } else {
                    dismissLoadingDialog();
                    showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0065));
                    finishWithResult();
                }
                break;
            case 0:
                setBirthdayText(user.getBirthday2());
                break;
            case 1:
                setGenderText(user.getGender());
                updateProgress();
                if(user.getGender() == UserInfoBean.USER_SEX_BOY || user.getGender() == UserInfoBean.USER_SEX_GIRL){
                    genderView.setRedDotLabelViewVisiable(View.GONE);
                }else{
                    genderView.setRedDotLabelViewVisiable(View.VISIBLE);
                }

                BroadcastCenter.getInstance().action("USER_SEX_CHANGE").broadcast();
                break;

            case 2:
                setNickname(user.getUsername());
                updateProgress();
                break;

            case 3:
                setSignature(user.getSignature());
                updateProgress();
                break;

            case 4:
                updatePosition(user.getPosition());
                updateProgress();
                break;

            default:
                break;
        }
        // Marks the result OK after any saved field, so the caller sees RESULT_OK even if the user
        // later leaves by back.
        ReProfileModifyActivity.this.setResult(Activity.RESULT_OK);
        dismissLoadingDialog();
    }

    /**
     * End of the save chain: hides loading and finishes with RESULT_OK.
     */
    @Override
    public void onProfileSaved() {
        dismissLoadingDialog();
        finishWithResult();
    }
    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The code value is not used; every status code shows the same error after hiding loading.
     */
    @Override
    public void onStatusCode(int code) {
        dismissLoadingDialog();
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0066));
    }

    /**
     * Posts to the UI thread; dismissLoading does the same. Other callbacks here call
     * dismissLoadingDialog directly.
     */
    @Override
    public void showLoading() {
        ReProfileModifyActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(true);
            }
        });
    }

    @Override
    public void dismissLoading() {
        ReProfileModifyActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Only hides the loading dialog; no message is shown and the screen stays open.
     */
    @Override
    public void onProfileError() {
        dismissLoadingDialog();
    }
}
