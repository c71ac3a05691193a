/*
 * Full-screen screen that shows the device's videos in a grid and lets the user switch between
 * album folders. onCreate builds the views and an adapter with an empty list, then asks for
 * storage read permission. When permission is granted, message 0 shows the loading dialog,
 * LocalMediaLoader loads the folders, the first folder's list is bound to the adapter and message
 * 1 dismisses the dialog. The folder popup calls back into onItemClick to rebind the grid, and
 * into onShowPop and onDismissPop to swap the album button's arrow. The current selection is saved
 * in onSaveInstanceState and read back in onCreate before the adapter binds it.
 */
package com.luck.picture.lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.luck.picture.lib.adapter.PictureFolderVideoAdapter;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.widget.FolderVideoPopWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * des:视频专用选择页面
 */
public class PictureSelectionVideoActivity extends PictureBaseActivity implements PictureImageGridAdapter.OnPhotoSelectChangedListener,
        View.OnClickListener, PictureFolderVideoAdapter.OnItemClickListener, FolderVideoPopWindow.OnVideoFolderMenu {
    public TextView btv_cancel, btv_album,tv_empty;
    public RecyclerView picture_video_recycler;
    public PictureImageGridAdapter adapter;
    public RelativeLayout rl_bottom;
    /**
     * Starts empty and is replaced by the first loaded folder's list; the album button opens the
     * popup only while it is non-empty.
     */
    public List<LocalMedia> images = new ArrayList<>();
    public FolderVideoPopWindow videoPopWindow;
    public List<LocalMediaFolder> foldersList = new ArrayList<>();
    public LocalMediaLoader mediaLoader;
    public RxPermissions rxPermissions;
    // 0 shows the loading dialog, 1 dismisses it
    @SuppressLint("HandlerLeak")
    public  Handler mHandler =new Handler(){
        // The Handler is built with no looper argument while the activity is created, so these
        // dialog calls run on the main thread whichever thread sends the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored.
            switch (msg.what) {
                case 0:
                    showPleaseDialog();
                    break;
                case 1:
                    dismissDialog();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Checking first avoids registering the same activity twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        setContentView(R.layout.picture_selection_video);
        config.isAllVideoTitle = true;
        // Restored before initData, so bindSelectImages receives the saved selection and not the
        // default one.
        if (savedInstanceState != null) {
            selectionMedias = PictureSelector.obtainSelectorList(savedInstanceState);
        }
        initViews();
        initData();
        // Runs last because the permission callback uses the adapter, tv_empty and mHandler set up
        // above.
        checkPermission();
    }

    /**
     * check permissions
     */
    @SuppressLint("CheckResult")
    private void checkPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // If permission is denied only a toast is shown; nothing loads and tv_empty
                    // keeps its layout visibility.
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            mHandler.sendEmptyMessage(0);
                            loadAllVideo();
                        } else {
                            showToast(getString(R.string.picture_jurisdiction));
                        }
                    }

                    // Errors are swallowed, so no dialog is shown and the grid stays empty.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initViews() {
        btv_cancel = (TextView) findViewById(R.id.btv_cancel);
        btv_album = (TextView)findViewById(R.id.btv_album);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        picture_video_recycler = (RecyclerView) findViewById(R.id.picture_video_recycler);
        btv_album.setOnClickListener(this);
        btv_cancel.setOnClickListener(this);
    }

    private void initData() {
        videoPopWindow = new FolderVideoPopWindow(this, this);
        videoPopWindow.setOnItemClickListener(this);
        picture_video_recycler.setHasFixedSize(true);
        // A non-positive span count falls back to 3; for example 0 gives 3 columns and 4 gives 4.
        int spanCount = config.imageSpanCount <= 0 ? 3 : config.imageSpanCount;
        picture_video_recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, DeviceUtils.dip2px(this, 6), false, true));
        picture_video_recycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        ((SimpleItemAnimator) picture_video_recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter =new PictureImageGridAdapter(mContext,config);
        adapter.setOnPhotoSelectChangedListener(this);
        adapter.bindSelectImages(selectionMedias);
        adapter.bindImagesData(images);
        picture_video_recycler.setAdapter(adapter);
    }


    private void loadAllVideo() {
        mediaLoader = new LocalMediaLoader(this, config);
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {

            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // With no folders this block is skipped, and the adapter is rebound with the
                // existing list, which is empty at first, so tv_empty shows.
                if (folders.size() > 0) {
                    foldersList = folders;
                    if (foldersList == null) {
                        foldersList =new ArrayList<>();
                    }
                    LocalMediaFolder folder = folders.get(0);//默认为所有视频的资源路径
                    folder.setChecked(true);
                    btv_album.setText(folder.getName());
                    List<LocalMedia> localImg = folder.getImages();
                    if (images == null) {
                        images = new ArrayList<>();
                    }
                    // The list is replaced only if the new one is at least as long; for example 0
                    // current and 5 loaded gives 5. The popup's folders are bound only in that
                    // case.
                    if (localImg.size() >= images.size()) {
                        images = localImg;
                        if (videoPopWindow != null) {
                            videoPopWindow.bindFolder(folders);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.bindImagesData(images);
                    tv_empty.setVisibility(images.size() > 0
                            ? View.INVISIBLE : View.VISIBLE);
                }
                // Sent on every load completion, including when no folders were found, so the
                // loading dialog is always dismissed.
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; closeVideoActivity then sets the exit animation.
        super.onBackPressed();
        closeVideoActivity();
    }

    /**
     * overridePendingTransition must follow finish to replace the default exit animation: a fade
     * when config.camera is set, a slide up otherwise.
     */
    public void closeVideoActivity(){
        finish();
        if(config.camera){
            overridePendingTransition(0, R.anim.fade_out);
        }else{
            overridePendingTransition(0, R.anim.picture_up_out);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btv_album) {
            // The button toggles the popup and opens it only when there are videos to list.
            if (videoPopWindow.isShowing()) {
                videoPopWindow.dismiss();
            } else {
                if (images != null && images.size() > 0) {
                    videoPopWindow.showAsDropDown(rl_bottom);
                }
            }

        } else if (i == R.id.btv_cancel) {
            closeVideoActivity();
        }
        // Reports every click to the analytics helper, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void onChange(List<LocalMedia> selectImages) {

    }

    @Override
    public void onPictureClick(LocalMedia media, int position) {

    }

    /**
     * Saves the adapter's current selection so onCreate can restore it after the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            List<LocalMedia> selectedImages = adapter.getSelectedImages();
            PictureSelector.saveSelectorList(outState, selectedImages);
        }
    }

    @Override
    public void onItemClick(int position, String folderName, List<LocalMedia> images) {
        adapter.bindImagesData(images);
        btv_album.setText(folderName);
    }

    @Override
    public void onShowPop() {
        // setCompoundDrawables uses the bounds exactly as given, so they are set from the
        // drawable's minimum size first; the lower arrow shows while the popup is open.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.picture_video_lower);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btv_album.setCompoundDrawables(drawable, null, null, null);
    }
    @Override
    public void onDismissPop() {
        // The upper arrow marks the closed popup and is sized the same way as in onShowPop.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.picture_video_upper);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btv_album.setCompoundDrawables(drawable,null,null,null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        // Dropping queued messages stops a pending show or dismiss from touching the dialog after
        // the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
