/*
 * Presents a full-width, bottom-anchored feedback form. The user picks one feedback type from a
 * row of tags, writes a description, optionally enters a phone number, and attaches up to
 * maxImageCount images from the gallery or camera. Picked images come back through
 * onActivityResult into the grid adapter, and the preview screen can remove them again. On submit,
 * onClick checks the network, the type and the description. If images are attached it uploads them
 * through an OssAsyncService and passes the returned URLs as a JSON array to sendFeedback;
 * otherwise it calls sendFeedback with an empty string. feedbackType, imageAdapter and ossService
 * are the state these steps share, and onDestroyView cancels an upload still in flight.
 */
package dialog;

import adapter.FeedBackGridImageAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.CustomerServiceHttpResult;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.customer.R;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.dialog.CommonListDialog;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;
import com.evmebex.widgets.FlowLayout;
import com.evmebex.widgets.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.UserSession;
import app.widget.GridSpacingDecoration;
import app.widget.sheet.ActionSheet;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import customer.service.CustomerFeedbackModel;

public class FeedbackDialog extends BasicCustomerDialogFragment {
    /**
     * Caps the image grid. Both pickers ask for maxImageCount minus the images already held, so
     * with 1 image attached the gallery allows 3 more. The same value is also the total shown in
     * the upload counter label.
     */
    public int maxImageCount = 4;  //最大图片数量
    public TextView closeView;//关闭对话框
    public EditText descEdit;
    public EditText phoneEdit;
    public FlowLayout flowLayout;
    public RelativeLayout descLayout;
    public RecyclerView imageRecycler;
    public TextView maxNumView;// 最大输入字数
    public TextView submitView;//提交按钮
    public TextView uploadView;//上传图片d按钮
    /**
     * Last tag the user tapped, kept so a tap on a different tag can clear it. It stays set even
     * when that tap deselects the tag.
     */
    public View selectedTag;//选中的反馈类型card
    public CommonListDialog listDialog; //选择照片的dialog
    public FeedBackGridImageAdapter imageAdapter;
    /**
     * 1-based index of the selected tag set in setFeedbackTypes, or -1 when no tag is selected.
     * Submit rejects any value <= 0, and the close button treats a value > 0 as unsaved input.
     */
    public int feedbackType = -1;
    /**
     * Created on each submit that has images, and kept in this field so onDestroyView can cancel
     * an upload that is still running.
     */
    public OssAsyncService ossService;


    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_feed_back;
    }

    @Override
    public String getFragmentTag() {
        return "FeedbackDialog";
    }

    /**
     * Replaces the dialog window's default background with a transparent one before the base class
     * builds the view.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
//        取消背景半透明
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the DialogFragment creates its dialog, or the
        // full-screen, no-title style would not apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_FullScreen); // 使用样式设置全屏状态
    }

    /**
     * Sizes the window to the full screen width with height wrapping the content, pins it to the
     * bottom edge and sets the enter and exit animation. It is called from onStart, once the
     * dialog exists, and does nothing when there is no dialog.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(DeviceUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT); // 宽度占满，高度自适应
            window.setGravity(Gravity.BOTTOM); // 底部对齐
            window.setWindowAnimations(R.style.dialogFragmentAnim);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        descLayout = view.findViewById(R.id.rlFeedBackDesc);
        closeView = view.findViewById(R.id.ivClose);
        descEdit = view.findViewById(R.id.etFeedBackDesc);
        imageRecycler = view.findViewById(R.id.recyclerImg);
        phoneEdit = view.findViewById(R.id.etPhone);
        submitView = view.findViewById(R.id.tvbSubmit);
        flowLayout = view.findViewById(R.id.flow);
        maxNumView = view.findViewById(R.id.tvInputMaxNum);
        uploadView = view.findViewById(R.id.tvUploadImg);

        // If anything has been entered (a selected type, description text, phone text or at least
        // one image), the user must confirm before leaving. Cancel closes only the confirmation,
        // while Quit closes both it and this dialog. With nothing entered the dialog closes at
        // once.
        closeView.setOnClickListener(v -> {
            if (feedbackType > 0 ||
                    !StringUtils.isEmptyOrNullStr(descEdit.getText().toString()) ||
                    !StringUtils.isEmptyOrNullStr(phoneEdit.getText().toString()) ||
                    (imageAdapter.getData() != null && imageAdapter.getData().size() > 0)) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
                builder.setDarkTheme(true);
                builder.setTitle(ResUtil.getString(R.string.lyg_customer_tips));
                builder.setContent(ResUtil.getString(R.string.lyg_customer_exit_tips));
                builder.setNegativeButton(ResUtil.getString(R.string.lyg_customer_cancel), (dialog, which, inputView) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(ResUtil.getString(R.string.lyg_customer_quit), (dialog, which, inputView) -> {
                    if (dialog != null)
                        dialog.dismiss();
                    // dismissAllowingStateLoss is used so that closing does not throw if the
                    // host's state has already been saved.
                    dismissAllowingStateLoss();
                });
                builder.build().show();
                // The analytics click is recorded on both branches, before each return.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //限制最大字数200的，监听输入字数的变化值
        maxNumView.setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, 0, 200));

        // Only the background changes here. Empty text gets the no-cursor background, and a single
        // character switches to the cursor background; longer text leaves whatever background is
        // already set.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || StringUtils.isEmpty(editable.toString())) {
                    getPhoneEdit(FeedbackDialog.this).setBackgroundResource(R.drawable.bg_edit_text_no_cursor_circular_10px);
                    return;
                }
                String phone = editable.toString();
                if (phone.length() < 2)
                    getPhoneEdit(FeedbackDialog.this).setBackgroundResource(R.drawable.bg_edit_text_circular_10px);
            }
        });

        // Keeps the character counter in step with the description and switches the background the
        // same way as the phone field.
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                // Empty text resets the counter to 0 of 200 and restores the no-cursor background.
                if (editable == null || StringUtils.isEmpty(editable.toString())) {
                    getMaxNumView(FeedbackDialog.this).setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, 0, 200));
                    getDescLayout(FeedbackDialog.this).
                            setBackgroundResource(R.drawable.bg_edit_text_no_cursor_circular_10px);
                    return;
                }
                String description = editable.toString();
                if (StringUtils.isEmpty(description))
                    return;
                // Shows the current length against 200; for example 37 characters gives the format
                // arguments 37 and 200. The background changes only while the text is a single
                // character.
                getMaxNumView(FeedbackDialog.this).setText(ResUtil.getString(R.string.lyg_customer_cause_max_count, description.length(), 200));
                if (description.length() < 2)
                    getDescLayout(FeedbackDialog.this).setBackgroundResource(R.drawable.bg_edit_text_circular_10px);
            }
        });
        // The counter starts at 0 attached images out of maxImageCount.
        uploadView.setText(ResUtil.getString(R.string.lyg_customer_upload, 0, maxImageCount));
        //反馈类型的展示
        setFeedbackTypes(ResUtil.getStringArray(R.array.feed_back_types));
        // Four-column grid with 10 dp spacing converted to pixels.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4,
                GridLayoutManager.VERTICAL, false);
        imageRecycler.addItemDecoration(new GridSpacingDecoration(4,
                DensityUtil.dip2px(10f), true));
        imageRecycler.setLayoutManager(manager);
        imageAdapter = new FeedBackGridImageAdapter();
        imageRecycler.setAdapter(imageAdapter);
        // The add-image cell (view type 1) opens a source chooser, and any other cell opens the
        // preview.
        imageAdapter.setOnItemClickListener((adapter, view1, position) -> {
            int type = adapter.getItemViewType(position);
            // view type 1 is the "add image" cell
            if (type == 1) {
                // A chooser that is already showing is closed and dropped, so only one exists at a
                // time.
                if (listDialog != null && listDialog.isShowing()) {
                    listDialog.dismiss();
                    listDialog = null;
                }
                CommonListDialog.Builder builder = new CommonListDialog.Builder(getActivity());
                builder.addItem(new CommonListDialog.ListItem(ResUtil.getString(R.string.lyg_customer_album), view2 -> {
                    // Gallery multi-select whose result arrives in onActivityResult under
                    // CHOOSE_REQUEST. Compression is on, so each returned item may carry a
                    // compressed path that submit later prefers.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(maxImageCount - adapter.getData().size())
                            .compress(true).isCamera(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    if (listDialog != null)
                        listDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }));
                builder.addItem(new CommonListDialog.ListItem(ResUtil.getString(R.string.lyg_customer_camera), view2 -> {
                    // Single camera shot whose result arrives under REQUEST_CAMERA. Its limit is
                    // derived the same way as the gallery's.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(maxImageCount - adapter.getData().size())
                            .compress(true)
                            .isCamera(false)
                            .forResult(PictureConfig.REQUEST_CAMERA);
                    if (listDialog != null)
                        listDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                }));
                listDialog = builder.create();
                return;
            }

            // The preview gets every path in adapter order plus the tapped position. It answers
            // with request 8, and the keyboard is hidden as it opens.
            ArrayList<String> mediaList = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                mediaList.add(((LocalMedia) adapter.getData().get(i)).getPath());
            }
            ActionSheet preview = ActionSheet.with(this);
            preview.setImages(mediaList, position);
            preview.startForResult(8);
            KeyboardUtils.hideKeyboard(descEdit);
        });

        // The adapter reports its own count changes, so the label stays right when it removes
        // items itself.
        imageAdapter.setOnImageCountChangedListener(imageNum -> uploadView.setText(ResUtil.getString(R.string.lyg_customer_upload,
                imageNum, maxImageCount)));
        // Submit clicks go through onClick.
        submitView.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST ||
                requestCode == PictureConfig.REQUEST_CAMERA)) {
            // New picks are appended after the existing images, and the label shows the total; 2
            // held plus 2 picked reads 4 of 4. The chooser is closed if it is still up.
            if (imageAdapter != null && imageAdapter.getData() != null) {
                List<LocalMedia> selectList =
                        PictureSelector.obtainMultipleResult(data);
                imageAdapter.addData(selectList);
                uploadView.setText(ResUtil.getString(R.string.lyg_customer_upload,
                        imageAdapter.getData().size(), maxImageCount));
                if (listDialog != null)
                    listDialog.dismiss();
            }
        }
        // Request 8 is the preview's: it returns the paths it keeps under "multi_images", so a
        // picture deleted there leaves the form.
        if (resultCode == Activity.RESULT_OK && requestCode == 8 && imageAdapter != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("multi_images");
            List<LocalMedia> kept = new ArrayList<>();
            // Filtering keeps the adapter's own LocalMedia objects, so compression data survives,
            // and keeps them in their existing order rather than rebuilding the list from paths.
            for (LocalMedia media : imageAdapter.getData()) {
                if (paths.contains(media.getPath()))
                    kept.add(media);
            }
            imageAdapter.setNewData(kept);
            uploadView.setText(ResUtil.getString(R.string.lyg_customer_upload,
                    kept.size(), maxImageCount));
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the pending upload through cancle() and drops the reference. The chooser reference
        // is released together with the view.
        if (ossService != null) {
            ossService.cancle();
            ossService = null;
        }
        if (listDialog != null) {
            listDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * These static accessors let the anonymous watchers and the upload callback reach the fields.
     */
    public static EditText getPhoneEdit(FeedbackDialog feedbackDialog) {
        return feedbackDialog.phoneEdit;
    }

    public static RelativeLayout getDescLayout(FeedbackDialog feedbackDialog) {
        return feedbackDialog.descLayout;
    }

    public static TextView getMaxNumView(FeedbackDialog feedbackDialog) {
        return feedbackDialog.maxNumView;
    }

    /**
     * Entry point used by the upload success callback to continue with the server request.
     */
    public static void postFeedback(FeedbackDialog feedbackDialog, String images) {
        feedbackDialog.sendFeedback(images);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Checks run in a fixed order: network, selected type, non-empty description, then a
        // length of at least 10. Each failure shows a toast, records the click and returns, so a
        // 9-character description fails only the fourth check.
        if (v.getId() == R.id.tvbSubmit) {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                ToastUtil.s(ResUtil.getString(R.string.lyg_customer_network_error2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (feedbackType <= 0) {
                ToastUtil.s(ResUtil.getString(R.string.lyg_customer_feed_back_type_error));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            String content = descEdit.getText().toString();
            if (StringUtils.isEmptyOrNullStr(content)) {
                ToastUtil.s(ResUtil.getString(R.string.lyg_customer_feed_back_desc));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (content.length() < 10) {
                ToastUtil.s(ResUtil.getString(R.string.lyg_customer_input_length_ten_error));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // With no images there is nothing to upload, so the request goes out at once with an
            // empty images string.
            if (imageAdapter == null || imageAdapter.getData() == null || imageAdapter.getData().size() <= 0) {
                showLoading();
                sendFeedback("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showLoading();
            // Each submit with images creates a new service and replaces the field, and
            // onDestroyView cancels whichever one the field holds.
            ossService = new OssAsyncService(AppMaster.getInstance().getAppContext());
            ossService.setUploadManger(OssUploadManager.getOssUploadManager());

            List<LocalMedia> medias = imageAdapter.getData();
            int length = medias.size();
            List<String> uploadPaths = new ArrayList<>();
            // One path per image in grid order. The compressed file is used when the picker
            // compressed the image, and the original path otherwise.
            for (int i = 0; i < length; i++) {
                LocalMedia media = medias.get(i);
                if (media.isCompressed()) {
                    uploadPaths.add(media.getCompressPath());
                } else {
                    uploadPaths.add(media.getPath());
                }
            }

            ossService.setParams("evmebex-img", "feed", uploadPaths);
            ossService.setCompletedCallback(new IOSSCompletedCallback() {

                // The URLs are collected into a JSONArray, serialized with GSON and passed to
                // sendFeedback. A null or empty list still yields an empty array rather than the
                // empty string of the no-image path. The loading view stays up until
                // sendFeedback's observer answers.
                @Override
                public void onSuccess(ArrayList<String> imgUrls) {
                    JSONArray jsonArray = new JSONArray();
                    if (imgUrls != null && imgUrls.size() > 0) {
                        int urlLength = imgUrls.size();
                        for (int i = 0; i < urlLength; i++) {
                            String url = imgUrls.get(i);
                            jsonArray.put(url);
                        }
                    }
                    FeedbackDialog.postFeedback(FeedbackDialog.this, GSON.create().json(jsonArray));
                }

                @Override
                public void onSuccess(String imgUrl) {

                }

                // An upload failure only hides the loading view, so the form stays open with its
                // data and can be submitted again.
                @Override
                public void onFailure(String putOject, String result, String errMsg) {
                    dismissLoading();
                }
            });

            // The service is started only after its parameters and callback are set.
            ossService.start();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param images uploaded image URLs serialized with GSON, or an empty string when there are none
     */
    public final void sendFeedback(String images) {
        // Reads the type, description and phone number at the time of the call, together with the
        // session id and token and the images string, and passes "11" as given. The observer
        // decides how the dialog reacts to the server's answer.
        CustomerFeedbackModel.getInstance().submitFeedback(feedbackType, UserSession.getHxUserId(),
                UserSession.getHxUserToken(), descEdit.getText().toString(),
                phoneEdit.getText().toString(), images, "11", new Observer<CustomerServiceHttpResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading view stays up until the server answers.
                    }

                    @Override
                    public void onNext(CustomerServiceHttpResult<Object> objectCustomerServiceHttpResult) {
                        // Error code 0 hides the loading view, closes the dialog and shows the
                        // success toast. Any other code only shows the server's message and leaves
                        // the form open. Otherwise onError or onComplete hide the loading view.
                        if (objectCustomerServiceHttpResult.getErrorCode() == 0) {
                            dismissLoading();
                            dismissAllowingStateLoss();
                            ToastUtil.s(ResUtil.getString(R.string.lyg_customer_feed_back_success));
                            return;
                        }
                        ToastUtil.s(objectCustomerServiceHttpResult.getErrorMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * 控制反馈类型显示
     */
    public final void setFeedbackTypes(String[] list) {
        // Without a container or tags nothing is rebuilt, so any tags already shown stay in place.
        if (flowLayout == null || list == null || list.length == 0)
            return;
        flowLayout.removeAllViews();
        for (int i = 0, size = list.length; i < size; i++) {
            TextView v = (TextView) LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.item_feed_back_tag, flowLayout, false);
            String name = list[i];
            v.setSelected(false);
            v.setText(name);
            // Tag values start at 1, so the first type passes the feedbackType > 0 check and -1
            // can mean no tag is selected.
            v.setTag(i + 1);
            flowLayout.addView(v);
            // Toggles the tapped tag and clears the previously tapped one, unless it is the same
            // tag, which simply keeps its new state. For example, tapping tag 2 selects it and
            // sets type 2; tapping tag 3 selects it, clears 2 and sets type 3; tapping 3 again
            // deselects it and sets type -1.
            v.setOnClickListener(v1 -> {
                v1.setSelected(!v1.isSelected());
                if (selectedTag != null) {
                    boolean btn = ValueOf.toInt(v1.getTag())
                            ==
                            ValueOf.toInt(selectedTag.getTag());
                    selectedTag.setSelected(btn ? v1.isSelected() : false);
                }
                selectedTag = v1;
                feedbackType = v1.isSelected() ? ValueOf.toInt(v1.getTag()) : -1;
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
        }
    }
}
