/*
 * Exposes a React Native module that opens a gallery picker configured from a JavaScript options
 * map and settles the caller's promise with the picked media. open stores the promise, copies the
 * options into fields through setConfiguration, and registers the module itself as the picker's
 * result listener. onCancel and onResult each take curPromise and reset it, so only one open call
 * is served at a time. onResult builds the reply on a new thread and caches each non-video item in
 * sLocalMediaMap under the path it returns, so a later open can pass those paths back as
 * selectedPaths to preselect them.
 */
package com.evmebex.reactnative.utils;

import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LYAlbumPicker extends ReactContextBaseJavaModule implements OnResultCallbackListener<LocalMedia> {
    /**
     * Static, so the cache is shared by every instance of the module. It is synchronized because
     * the result thread writes it while getSelectedData reads it on the bridge thread;
     * clearLocalMediaMap empties it.
     */
    public static final Map<String, LocalMedia> sLocalMediaMap = Collections.synchronizedMap(new HashMap<String, LocalMedia>());

    /**
     * Promise of the pending open call; reset to null once a result or cancel takes it so a later
     * callback does nothing.
     */
    public Promise curPromise;
    public int mImageSpanCount;
    public int mMaxSelectNum; // 剩余最多能选择的数量
    public int mMinSelectNum;
    public int mMimeType;
    public boolean mAllowPreview;
    public boolean mIsCamera;
    public boolean mEnableCrop;
    public double mWithAspectRatio;
    public boolean mHideBottomControls;
    public boolean mIsGif;
    public boolean mCircleDimmedLayer;
    public boolean mShowCropFrame;
    public boolean mCompress;
    public int mCutOutQuality;
    public int mMinimumCompressSize;
    public boolean mAllowOriginalPhoto;
    public boolean mShowCannotSelectLayer;
    public int mMaxFileSize;
    public boolean mIsReturnEmpty;
    public boolean mSelectionMode;
    public String mDefaultDoneText;

    public LYAlbumPicker(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Maps the JavaScript codes 0 to 3 to the picker's all, image, video and audio kinds; any
     * other value falls back to all.
     */
    private int getMimeType(int defaultMimeType) {
        switch (defaultMimeType) {
            case 0:
                return PictureMimeType.ofAll();
            case 1:
                return PictureMimeType.ofImage();
            case 2:
                return PictureMimeType.ofVideo();
            case 3:
                return PictureMimeType.ofAudio();
            default:
                return PictureMimeType.ofAll();
        }
    }

    /**
     * Crop wins over compression, and compression over the original path, e.g. with both flags set
     * the cut path is returned. The same string is the key used in sLocalMediaMap, so it must
     * match what JavaScript sends back.
     */
    private String getRightPath(LocalMedia localMedia) {
        return mEnableCrop ? localMedia.getCutPath() : mCompress ? localMedia.getCompressPath() : localMedia.getPath();
    }

    /**
     * Each array element is cast to String; paths with no cached entry are skipped, and a null
     * array gives an empty list.
     */
    public static List<LocalMedia> getSelectedData(ReadableArray selectedPaths) {
        if (selectedPaths == null) return Collections.emptyList();
        ArrayList<Object> objects = selectedPaths.toArrayList();
        List<LocalMedia> medias = new ArrayList<>();
        for (Object object : objects) {
            LocalMedia localMedia = sLocalMediaMap.get((String) object);
            if (localMedia != null) {
                medias.add(localMedia);
            }
        }
        return medias;
    }

    /**
     * Media to show as already selected, or null when the options carry no selectedPaths.
     */
    public List<LocalMedia> mSelectedData;

    private void setConfiguration(ReadableMap options) {
        mMimeType = getMimeType(getMimeType(options.hasKey("mediaType") ? options.getInt("mediaType") : 0));
        mMinSelectNum = options.hasKey("minSelectNum") ? options.getInt("minSelectNum") : 1;
        mAllowPreview = !options.hasKey("allowPreview") || options.getBoolean("allowPreview");
        mIsCamera = !options.hasKey("isCamera") || options.getBoolean("isCamera");
        mImageSpanCount = options.hasKey("imageSpanCount") ? options.getInt("imageSpanCount") : 4;
        mEnableCrop = options.hasKey("enableCrop") && options.getBoolean("enableCrop");
        mWithAspectRatio = options.hasKey("withAspectRatio") ? options.getDouble("withAspectRatio") : 1;
        mHideBottomControls = !options.hasKey("hideBottomControls") || options.getBoolean("hideBottomControls");
        mIsGif = options.hasKey("isGif") && options.getBoolean("isGif");
        mCircleDimmedLayer = options.hasKey("circleDimmedLayer") && options.getBoolean("circleDimmedLayer");
        mShowCropFrame = options.hasKey("showCropFrame") && options.getBoolean("showCropFrame");
        // The fraction is scaled and truncated toward zero, e.g. 0.5 becomes 50; the default 0.9
        // becomes 90.
        mCutOutQuality = (int) ((options.hasKey("quality")? options.getDouble("quality") : 0.9) * 100);
        mMinimumCompressSize = options.hasKey("minimumCompressSize") ? options.getInt("minimumCompressSize") : 100;
        mAllowOriginalPhoto = !options.hasKey("allowOriginalPhoto") || options.getBoolean("allowOriginalPhoto");
        mShowCannotSelectLayer = !options.hasKey("showCannotSelectLayer") || options.getBoolean("showCannotSelectLayer");
        mMaxFileSize = options.hasKey("maxFileSize") ? options.getInt("maxFileSize") : 0;
        mIsReturnEmpty = options.hasKey("alwaysEnableDoneBtn") && options.getBoolean("alwaysEnableDoneBtn");
        mDefaultDoneText = options.hasKey("doneButtonEnabledText") ? options.getString("doneButtonEnabledText") : "";

        // Paths not found in the cache count against the limit, e.g. maxSelectNum 9 and three
        // paths of which two are cached give selectedCount 1, mMaxSelectNum 8 and two preselected
        // items.
        int selectedCount = 0;
        if (options.hasKey("selectedPaths")) {
            ReadableArray selectedPaths = options.getArray("selectedPaths");
            mSelectedData = getSelectedData(selectedPaths);
            int selectedSize = selectedPaths.size();
            selectedCount = selectedSize - mSelectedData.size();
        } else {
            mSelectedData = null;
        }
        int maxSelectNumPre = options.hasKey("maxSelectNum") ? options.getInt("maxSelectNum") : 9;

        // 剩余的最大值
        mMaxSelectNum = maxSelectNumPre - selectedCount;
        // A quality of 1.0 or more gives 100 or more and turns compression off.
        mCompress = mCutOutQuality < 100;
        // Single-selection mode is chosen from the requested maximum, not from the remaining
        // count.
        mSelectionMode = maxSelectNumPre <= 1;
    }

    @NonNull
    @Override
    public String getName() {
        return "LYAlbumPicker";
    }

    @ReactMethod
    public void clearLocalMediaMap(Promise promise) {
        // After this no selectedPaths entry matches the cache, so every passed path reduces the
        // remaining maximum.
        sLocalMediaMap.clear();
        promise.resolve("clear finished");
    }

    @Override
    public void onCancel() {
        // A cancel with no pending call does nothing; clearing afterwards stops a later callback
        // from settling the same promise.
        if (curPromise == null) return;

        curPromise.reject("-1","取消");
        curPromise = null;
    }

    @Override
    public void onResult(final List<LocalMedia> result) {

        // A null list returns early and leaves curPromise set; an empty list rejects with code
        // "1".
        if (curPromise == null || result == null) return;

        if (result.size() <= 0) {
            curPromise.reject("1","跳过");
            curPromise = null;
            return;
        }

        // The promise is held locally and the field cleared first, so an open call made while this
        // thread runs gets its own promise.
        final Promise promise = curPromise;
        curPromise = null;
        new Thread(){
            @Override
            public void run() {
                super.run();

                WritableArray resultArray = Arguments.createArray();

                for (LocalMedia localMedia : result) {
                    WritableMap resultInfo = Arguments.createMap();
                    // Only items whose MIME type is exactly "video/mp4" take this branch; all
                    // other media, other video types included, go to the path branch and are
                    // cached.
                    if ("video/mp4".equals(localMedia.getMimeType())) {
                        resultInfo.putString("videoPath", localMedia.getPath());
                        // The duration is divided by 1000 and rounded, e.g. 12600 becomes 13.
                        resultInfo.putDouble("duration", Math.round(localMedia.getDuration() / 1000.0));

                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        int width;
                        int height;
                        try {
                            retr.setDataSource(localMedia.getRealPath());
                            // A missing key yields null, which Integer.parseInt rejects, so any
                            // unreadable file ends in the 100 by 100 fallback.
                            width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                            String rotation =  retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            // Width and height are swapped for portrait-rotated videos, e.g. 1920
                            // by 1080 at rotation 90 is reported as 1080 by 1920.
                            if ("90".equals(rotation) || "270".equals(rotation)) {
                                int temp = width;
                                width = height;
                                height = temp;
                            }
                        } catch (Exception e) {
                            width = 100;
                            height = 100;
                            e.printStackTrace();
                        } finally {
                            // The retriever is released on both paths, and a failure while
                            // releasing is ignored.
                            try { retr.release(); } catch (Exception ignored) { }
                        }

                        resultInfo.putInt("width", width);
                        resultInfo.putInt("height", height);
                    } else {

                        String path = getRightPath(localMedia);

                        sLocalMediaMap.put(path, localMedia);

                        resultInfo.putString("path", path);
                    }
                    resultArray.pushMap(resultInfo);
                }
                promise.resolve(resultArray);
            }
        }.start();
    }

    @ReactMethod
    public void open(ReadableMap options, Promise promise) {

        // The check runs before curPromise is set, so a rejected promise is never kept as pending.
        if (getCurrentActivity() == null) {
            promise.reject("1", "current activity has been destroyed");
            return;
        }

        curPromise = promise;

        setConfiguration(options);
        PictureSelector.create(getCurrentActivity())
                .openGallery(mMimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mMaxSelectNum)
                .minSelectNum(mMinSelectNum)
                .isPreviewImage(mAllowPreview)
                .isPreviewVideo(mAllowPreview)
                .isCamera(mIsCamera)
                .imageSpanCount(mImageSpanCount)
                .isEnableCrop(mEnableCrop)
                .cropImageWideHigh((int) (mWithAspectRatio * 1000),1000)
                .hideBottomControls(mHideBottomControls)
                .isGif(mIsGif)
                .circleDimmedLayer(mCircleDimmedLayer)
                .showCropFrame(mShowCropFrame)
                .isCompress(mCompress)
                .cutOutQuality(mCutOutQuality)
                .minimumCompressSize(mMinimumCompressSize)
                .isOriginalImageControl(mAllowOriginalPhoto)
                .isMaxSelectEnabledMask(mShowCannotSelectLayer)
                .queryMaxFileSize(mMaxFileSize)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false)
                .selectionData(mSelectedData)
                // 1 = single selection, 2 = multiple selection
                .selectionMode(mSelectionMode ? 1 : 2)
                .isEnablePreviewAudio(false)
                .isWeChatStyle(true)
                .isReturnEmpty(mIsReturnEmpty)
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .forResult(this);
    }
}
