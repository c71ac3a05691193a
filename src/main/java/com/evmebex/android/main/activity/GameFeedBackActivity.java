/*
 * Collects a feedback text, an optional contact and up to four images, then submits them. Images
 * are uploaded first through the object storage service, and the returned URLs go to the server as
 * a JSON array string; without images the text is sent directly. The contact row takes another
 * route: it loads a fixed user's profile, saves that user as a stranger, stores a local incoming
 * message and opens a chat with them. imagePaths is shared by the grid adapter, the picker results
 * and the submit code. handler3 carries two message kinds: what 1 shows a toast and what 2 updates
 * the word counter.
 */
package com.evmebex.android.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.main.entity.SysConfigEntity;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserMarkInfoModel;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;
import com.evmebex.widgets.ExpandGridView;
import com.evmebex.widgets.TitleBarWhite;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.chat.support.TagHelper;
import app.chat.support.UserRelationHelper;
import app.mvp.observer.LoadingObserver;
import app.model.settings.SplashModel;
import app.usersync.SysConfigObserver;
import user.model.AccountModel;
import user.model.UserInfoModel;
import app.config.UserSession;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.widget.sheet.ActionSheet;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Acts as the click listener for the contact row, which initWidgets registers, and routes clicks
 * to the exit confirmation, back navigation or submit.
 */
public class GameFeedBackActivity extends BaseActivity implements View.OnClickListener {

    public ExpandGridView imageGrid;
    public ImageAdapter imageAdapter;
    public EditText contentEdit;
    public TextView wordCountText;
    public TextView imageCountText;
    public LinearLayout exitLayout;
    /**
     * Paths of the chosen images; after setImages the adapter holds this same list, so adding to
     * it changes what the grid shows once notified.
     */
    public ArrayList<String> imagePaths;
    public CommonDialog dialog;
    /**
     * Built in onCreate and nulled in onDestroy, so every sender checks it for null before
     * posting.
     */
    public Handler handler3;
    public EditText contactEdit;
    /**
     * Built on the first contact request and reused by later ones; cancelled in onDestroy.
     */
    public LoadingObserver userInfoRequest;
    /**
     * Time of the last accepted submit in milliseconds, used for the four second throttle in
     * submitFeedback.
     */
    public long lastSubmitTime = 0;
    /**
     * Read by the text watcher to keep the submit text highlighted, and cleared in finish.
     */
    public boolean submitting = false;

    /**
     * The current image upload; submitFeedback cancels any previous one so only one upload runs at
     * a time.
     */
    public OssAsyncService ossService;
    public LoadingObserver submitRequest;
    /**
     * Raw "feed_from" intent extra; sendFeedback URL-decodes it before sending.
     */
    public String feedFrom = null;

    @Override
    public void immersive() {
        // Uses the dark background color for both system bar colors.
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(),R.color.dark_bg),false);
    }

    @Override
    public int getResourceId() {
        return R.layout.layout_game_feedback;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void initHeader() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setLineVisibility(View.VISIBLE);
        titleBar.setDarkStyle(true);
        super.setTitleBar(titleBar);
        // The title bar's right text acts as the submit button and calls the same submitFeedback
        // as the rl_title_right case in onClick.
        setTitleWithRightText(getString(R.string.a_1348), getString(R.string.a_1049), () -> false, view ->{
            submitFeedback();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void initWidgets() {
        contentEdit = findViewById(R.id.et_content);
        wordCountText = findViewById(R.id.tv_word_count);
        // Counters start at zero; the 200 and 4 match the formats used later by the handler and by
        // onActivityResult.
        wordCountText.setText("0/200");
        imageGrid = findViewById(R.id.gv_images);
        imageCountText = findViewById(R.id.tv_count);
        imageCountText.setText("0/4");
        exitLayout = findViewById(R.id.ll_contact_us);
        exitLayout.setOnClickListener(this);
        contactEdit = findViewById(R.id.et_contact);

        contentEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
                // The submit text is highlighted while there is text or a submit is in progress.
                // Both branches update the counter.
                if ((editable != null && !StringUtils.isEmpty(editable.toString())) || submitting) {
                    String content = editable.toString();
                    titleBar.setRightTextColor(Color.parseColor("#00cca8"));
                    if (content != null) {
                        if (handler3 != null) {
                            // The length goes out as a string through handler3 with what 2, so the
                            // counter text is set in the handler callback, e.g. 37 characters
                            // shows "37/200".
                            handler3.obtainMessage(2, "" + content.length()).sendToTarget();
                        }
                    }
                } else {
                    GameFeedBackActivity.this.titleBar.setRightTextColor(ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.button_text_unavaiable));
                    if (handler3 != null) {
                        handler3.obtainMessage(2, "0").sendToTarget();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The adapter starts with no list, so the grid shows a single add cell until images are
        // chosen.
        imageAdapter = new ImageAdapter(GameFeedBackActivity.this, null);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter that shows one cell per chosen image plus a trailing add cell, capped at four
     * cells.
     */
    public class ImageAdapter extends BaseAdapter {

        public GameFeedBackActivity activity;
        public ArrayList<String> images;

        public ImageAdapter(GameFeedBackActivity activity, ArrayList<String> images) {
            this.activity = activity;
            this.images = images;
        }

        @Override
        public int getCount() {
            // No list gives 1 cell (just the add cell); 2 images give 3 cells (2 images plus add);
            // 4 or more give exactly 4, so the add cell disappears when the grid is full.
            return images == null ? 1 : (images.size() >= 4 ? 4 : images.size() + 1);
        }

        @Override
        public Object getItem(int i) {
            // Positions past the end of the list return "", which getView treats as the add cell;
            // with 2 images, position 2 returns "".
            return images == null || i >= images.size() ? "" : images.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder {
            public ImageView imageView;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh view and holder are inflated on every call; the passed-in view is not
            // reused.
            ViewHolder holder = new ViewHolder();
            String imageUrl = getItem(i) == null ? "" : getItem(i).toString();
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_game_feedback_image, null);
            holder.imageView = view.findViewById(com.mobile.auth.R.id.image);
            view.setTag(holder);
            if (StringUtils.isEmpty(imageUrl)) {
                holder.imageView.setImageResource(R.drawable.icon_add_image_customer);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker allows only the remaining slots, e.g. with 1 image chosen up
                        // to 3 more; its result comes back under request code 5. imagePaths must
                        // already exist, which onCreate ensures.
                        PictureSelector.create(GameFeedBackActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(4 - imagePaths.size())
                                .compress(true)
                                .minimumCompressSize(100)
                                .selectionMode(2)
                                .forResult(5);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an image opens the ActionSheet viewer on the whole list at the
                        // tapped index; it answers under request code 4 with the possibly edited
                        // list.
                        ActionSheet actionSheet = ActionSheet.with(GameFeedBackActivity.this);
                        actionSheet.setMode(0);
                        actionSheet.setImages(images, i);
                        actionSheet.startForResult(4);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                ImageDisplayHelper.getInstance().displayEmptyPhoto(imageUrl, holder.imageView, 120);
            }

            return view;
        }

        /**
         * Only swaps the list reference; callers must call notifyDataSetChanged for the grid to
         * redraw.
         */
        public void setImages(ArrayList<String> images) {
            this.images = images;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 4 and 5 are the ones the adapter uses; any other code re-runs initWidgets, which
        // installs a new adapter with no list, so the grid shows only the add cell.
        switch (requestCode) {
            case 4:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The viewer's "multi_images" list replaces imagePaths, so removals made
                        // in the viewer take effect; a missing bundle keeps the old list, and a
                        // missing key leaves imagePaths null, which shows "0/4".
                        imagePaths = bundle.getStringArrayList("multi_images");
                    }
                    imageAdapter.setImages(imagePaths);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageAdapter.notifyDataSetChanged();
                            if (imagePaths != null) {
                                imageCountText.setText(imagePaths.size() + "/4");
                            } else {
                                imageCountText.setText("0/4");
                            }
                        }
                    });
                }
                break;
            case 5:
                if (resultCode == RESULT_OK) {
                    // 多图选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && !selectList.isEmpty()) {
                        for (LocalMedia media : selectList) {
                            // Compression was requested in the picker, so the compressed file is
                            // used when present; otherwise the original path is used.
                            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                            // Appends to the same list the adapter already holds, then setImages
                            // and the notify refresh the grid and the counter.
                            imagePaths.add(path);
                        }
                    }
                    imageAdapter.setImages(imagePaths);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageAdapter.notifyDataSetChanged();
                            if (imagePaths != null) {
                                imageCountText.setText(imagePaths.size() + "/4");
                            } else {
                                imageCountText.setText("0/4");
                            }
                        }
                    });
                }
                break;
            default:
                initWidgets();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Back closes the screen, the contact row may ask for confirmation first, and the right
        // title area submits.
        switch (view.getId()) {
            case com.evmebex.reactnative.R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_contact_us:
                showExitConfirm();
                break;
            case R.id.rl_title_right:
                submitFeedback();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user is sent to login and the screen closes. The return skips creating
        // imagePaths and handler3.
        if(!UserRelationHelper.isLoggedIn()){
            UserRelationHelper.openLoginPage(this);
            finish();
            return;
        }
        feedFrom = getIntent().getStringExtra("feed_from");
        // Created here so the add cell's limit and the picker result have a list to read and
        // append to.
        imagePaths = new ArrayList<>();
        initMessageHandler();
    }

    @Override
    public void onDestroy() {
        // Clears queued handler messages, cancels the upload and both requests, and drops their
        // references before the activity is torn down.
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
            handler3 = null;
        }
        if (ossService != null) {
            ossService.cancle();
            ossService = null;
        }
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        if (userInfoRequest != null) {
            userInfoRequest.cancel();
            userInfoRequest = null;
        }
        super.onDestroy();
    }

    private void initMessageHandler() {
        handler3 = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Returning false lets the Handler's own handleMessage run as well, and the plain
                // Handler built here does nothing there.
                if (message == null) return false;
                switch (message.what) {
                    case 1:
                        if (message.obj != null) {
                            ToastUtil.showToast(GameFeedBackActivity.this, message.obj.toString());
                        }
                        break;
                    case 2:
                        if (message.obj != null) {
                            wordCountText.setText(message.obj.toString() + "/" + 200);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Checks the network and shows the loading dialog, then loads the profile and games of a fixed
     * user id with the session's id and token. On success it saves that user as a stranger and
     * hands off to startStrangerChat.
     */
    public final void requestUserInfo() {
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(this, this.getResources().getString(R.string.a_0210));
            return;
        }
        // The dialog is shown only if not already visible. It is dismissed on a null result, on
        // error, or by startStrangerChat after the chat opens.
        if (!isLoadingDialogShowing()) {
            showLoadingDialog();
        }
        // The observer is created once; on later calls the previous request is cancelled and the
        // same observer is passed to the new load.
        if (userInfoRequest == null) {
            userInfoRequest = new LoadingObserver<V2UserInfoAndGameInfoListModle>(null, s -> {
                if (s != null) {
                    UserInfoBean userInfoBean = s.getUserinfo();
                    StrangerEntity tempResult = new StrangerEntity();
                    tempResult.setUserId(userInfoBean.getUserId());
                    tempResult.setNickName(userInfoBean.getUsername());
                    tempResult.setUpdate_time(s.getUserinfo().getUpdate_time());
                    List<UserMarkInfoModel> markinf = userInfoBean.getMark();
                    // The tag is reset to empty before saving; TagHelper then adds the stranger
                    // tag to the saved entity.
                    tempResult.setTag("");
                    DaoProvider.getInstance().saveStranger(tempResult);
                    TagHelper.addStrangerTag(tempResult);
                    // The marks are not stored on the entity; they travel separately into the
                    // message extras built in sendStrangerMessage.
                    startStrangerChat(tempResult, markinf);
                } else {
                    dismissLoadingDialog();
                }
            }, error -> {
                dismissLoadingDialog();
                // A null error falls back to a generic message string.
                ToastUtil.showToast(GameFeedBackActivity.this, error != null ? error.getErrorMsg() : getString(R.string.a_0004));
            });
        } else {
            userInfoRequest.cancel();
        }
        UserInfoModel.getInstance().loadUserInfoAndGames(UserSession.getHxUserId(), UserSession.getHxUserToken(),
                "1992031", userInfoRequest);
    }

    /**
     * True when there is non-empty text or at least one image; empty text and a null or empty
     * image list give false.
     */
    public final boolean hasFeedbackContent() {
        String content = contentEdit.getText() == null ? null : contentEdit.getText().toString();

        if (StringUtils.isEmpty(content) && (this.imagePaths == null || this.imagePaths.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public final void showExitConfirm() {
        // With no text, no contact and no images there is nothing to lose, so the chat opens
        // without a dialog.
        if (contentEdit.getText().length() == 0 && contactEdit.getText().length() == 0 && (this.imagePaths == null || this.imagePaths.isEmpty())) {
            requestUserInfo();
            return;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setCancelable(true);
        builder.setContent(getResources().getString(R.string.a_1367));
        // The positive button dismisses the dialog and goes on to the chat; the negative button
        // only dismisses.
        builder.setPositiveButton(getResources().getString(R.string.a_1366), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                requestUserInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.a_0160), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // The shown dialog is kept so that both button handlers can dismiss it.
        dialog = builder.show();
    }

    @Override
    public void finish() {
        super.finish();
        this.submitting = false;
    }

    public final void submitFeedback() {
        // Text shorter than 10 characters is rejected with a toast; e.g. 9 characters never
        // reaches the upload.
        if (contentEdit.getText().length() < 10) {
            ToastUtil.showToast(this, getString(R.string.a_1354));
            return;
        }

        if (!hasFeedbackContent()) {
            return;
        }

        long currentTimeMills = System.currentTimeMillis();
        // Taps within 4000 ms of the last accepted one are ignored silently, e.g. a second tap 3.5
        // s later. The time is recorded before the network check, so an offline attempt also
        // starts the window.
        if (currentTimeMills - lastSubmitTime < 4 * 1000) {
            return;
        }
        lastSubmitTime = currentTimeMills;
        if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
            ToastUtil.showToast(this, this.getResources().getString(R.string.a_0210));
            return;
        }
        showLoadingDialog();
        if (ossService != null) {
            ossService.cancle();
            ossService = null;
        }
        // With images, the upload runs first and the text is sent from its success callback;
        // without images it is sent at once with an empty images string.
        if (imagePaths != null && imagePaths.size() > 0) {
            ossService = new OssAsyncService(AppMaster.getInstance().getAppContext());
            ossService.setUploadManger(OssUploadManager.getOssUploadManager());
            // Hands the upload the local path list together with the two fixed names "evmebex-img"
            // and "feed".
            ossService.setParams("evmebex-img", "feed", this.imagePaths);
            ossService.setCompletedCallback(new IOSSCompletedCallback() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onSuccess(ArrayList<String> urls) {
                    // The uploaded URLs are copied in order into a JSONArray, which GSON then
                    // serializes into the images string passed to sendFeedback.
                    JSONArray jsonArray = new JSONArray();
                    if (urls != null && urls.size() > 0) {
                        int count = urls.size();
                        for (int i = 0; i < count; i++) {
                            jsonArray.put(urls.get(i));
                        }
                    }
                    sendFeedback(contentEdit.getText().toString(), contactEdit.getText().toString(), GSON.create().json(jsonArray), feedFrom);
                }

                @Override
                public void onFailure(String oriUrl, String newObjName, String errorDesc) {
                    // A failed upload only closes the loading dialog; no message is shown, and the
                    // throttle still blocks a retry for four seconds.
                    dismissLoadingDialog();
                }
            });
            ossService.start();
        } else {
            sendFeedback(contentEdit.getText().toString(), contactEdit.getText().toString(), "", feedFrom);
        }
    }

    /**
     * URL-decodes feedFrom, e.g. "a%20b" becomes "a b", and keeps the raw value if decoding
     * throws. It then sends the feedback fields through AccountModel.updateAccount with the
     * session credentials.
     */
    public final void sendFeedback(String content, String contact, String images, String feedFrom) {
        if (feedFrom != null) {
            try {
                feedFrom = URLDecoder.decode(feedFrom, "UTF-8");
            } catch (UnsupportedEncodingException e) {

            }
        }
        // Any earlier submit request is cancelled so that only one success or error callback can
        // act.
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        // On success a toast is posted through handler3 with what 1 and the screen finishes.
        submitRequest = new LoadingObserver<Object>(null, o -> {
            if (handler3 != null) {
                handler3.obtainMessage(1, this.getResources().getString(R.string.a_0307)).sendToTarget();
            }

            finish();
        }, error -> {
            dismissLoadingDialog();
            ToastUtil.showToast(this, error.getErrorMsg());
        });
        new AccountModel().updateAccount(UserSession.getHxUserId(), UserSession.getHxUserToken(), content, contact, images, feedFrom, submitRequest);
    }

    /**
     * Converts marks to strings of the form color plus "::" plus text, e.g. "#ff0000" and "MVP"
     * give "#ff0000::MVP". Null entries and marks missing either part are skipped, and a null or
     * empty list gives an empty array.
     */
    public static JSONArray marksToJson(List<UserMarkInfoModel> marks) {
        JSONArray jsonArray = new JSONArray();
        if (marks != null && marks.size() > 0) {
            int count = marks.size();
            for (int i = 0; i < count; i++) {

                if (marks.get(i) == null) continue;

                String markColor = marks.get(i).getColor();
                String markTxt = marks.get(i).getText();

                if (!StringUtils.isEmpty(markColor) && !StringUtils.isEmpty(markTxt)) {
                    jsonArray.put(markColor + "::" + markTxt);
                }
            }
        }
        return jsonArray;
    }

    /**
     * Needs the app region to build the message. If it is empty, the system config is fetched
     * first and the region is read again in the callback. The chat opens in both paths, but the
     * local message is stored only when a region is available.
     */
    public void startStrangerChat(final StrangerEntity tempResult, final List<UserMarkInfoModel> markinf) {
        String region = MyApplication.getInstance().getRegion();
        if (StringUtils.isEmptyOrNullStr(region)) {
            SplashModel.getInstance().fetchSysConfig(new SysConfigObserver() {
                @Override
                public void onNext(SysConfigEntity configEntity) {
                    super.onNext(configEntity);
                    // The region is read again after super.onNext has handled the config; if it is
                    // still empty, the chat opens without a stored message.
                    if (!StringUtils.isEmptyOrNullStr(MyApplication.getInstance().getRegion())) {
                        sendStrangerMessage(tempResult, markinf, MyApplication.getInstance().getRegion());
                    }
                    IMChatActivity.startChat(GameFeedBackActivity.this, tempResult.getUserId(), ChatConsts.ChatType.Stranger);
                    dismissLoadingDialog();
                }
            });
        } else {
            sendStrangerMessage(tempResult, markinf, region);
            IMChatActivity.startChat(GameFeedBackActivity.this, tempResult.getUserId(), ChatConsts.ChatType.Stranger);
            dismissLoadingDialog();
        }
    }

    // Stores the text locally as an incoming message from the given user
    public void sendStrangerMessage(StrangerEntity tempResult,List<UserMarkInfoModel> markinf,String region){
        // An empty region means no message is stored.
        if (StringUtils.isEmptyOrNullStr(region)) return;
        // The extras carry the stranger's display data, the mark strings and the update time, and
        // are serialized into the message ext below.
        Map map = new HashMap();
        map.put("gouhao", tempResult.getGouhao());
        map.put("game_icons", tempResult.getGame_icons());
        map.put("marks", IMUtil.jsonArrayToList(marksToJson(markinf)));
        map.put("username", tempResult.getNickName());
        map.put("ut", tempResult.getUpdate_time());
        String imAlert = tempResult.getNickName()+":"+region;
        // The push title is the nickname, a colon and the region, cut to 77 characters plus "...",
        // so at most 80; a 100-character title becomes its first 77 characters followed by "...".
        if(imAlert.length()> 77){
            imAlert = imAlert.substring(0,77)+"...";
        }
        try {
            Map alertMap = new HashMap(1);
            alertMap.put("em_push_title", imAlert);
            map.put("em_apns_ext", alertMap);
        } catch (Throwable e) {

        }
        long msgTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        // The uuid is the MD5 of the millisecond time, the message type, both user ids and the
        // region. Two calls in the same millisecond with the same ids and region give the same
        // uuid.
        String uuidSrc = stringBuilder.append(msgTime).append("-").append(MessageType.Private.getValue()).append(":").append(UserSession.getHxUserId()).append(":").append(tempResult.getUserId()).append("-").append(region).toString();
        String uuid = Md5Util.md5(uuidSrc);
        ChatContentMessage msg = new ChatContentMessage();
        // The region string itself is the message body, with content type 1.
        msg.setContent(region);
        msg.setContentType(1);
        msg.setStatus(ChatContentMessage.ChatMessageStatus.Unacked);
        // Receive direction, the stranger as sender and the current user as receiver make it
        // appear as an incoming message. The conversation id uses the same type, self and other
        // order as the uuid source.
        msg.setDirect(ChatContentMessage.ChatMessageDirect.Receive);
        msg.setExt(GSON.create().json(map));
        msg.setUuid(uuid);
        msg.setConversationId(MessageType.Private.getValue() + ":" + UserSession.getHxUserId() + ":" + tempResult.getUserId());
        msg.setMessageType(MessageType.Private);
        msg.setPayloadType(PayloadType.JSON);
        // Long.parseLong throws NumberFormatException if the session user id is not numeric, and
        // the same holds for Long.valueOf on the stranger id.
        msg.setReceiverId(Long.parseLong(UserSession.getHxUserId()));
        msg.setTimestamp(msgTime);
        msg.setSenderId(Long.valueOf(tempResult.getUserId()));
        MessageStore.saveContentMessage(msg, true);
    }
}
