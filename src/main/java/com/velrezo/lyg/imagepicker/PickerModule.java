/*
 * Exposes an "ImagePicker" React Native module whose openPicker launches a PictureSelector gallery
 * or camera screen and later settles the JavaScript promise from onActivityResult. openPicker
 * stores the promise and every option in instance fields and picks a request code: 189 for video,
 * 188 for image, 909 for camera. The selector builders then read those fields. onActivityResult
 * branches on the same codes, builds one path or a list of paths, resolves or rejects the stored
 * promise and then clears it. Because there is only one promise field, only the most recently
 * stored promise can be settled.
 */
package com.velrezo.lyg.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.evmebex.android.lib.utils.AppManager;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PickerModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Rejection code used by openPicker when AppManager reports no top activity.
     */
    public static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
    public static final String TYPE_CAMERA = "camera";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    /**
     * Same value as Android's Activity.RESULT_OK, compared against the resultCode handed to
     * onActivityResult.
     */
    public static final int RESULT_OK = -1;
    /**
     * Pending promise from the latest openPicker call. It is cleared after every activity result
     * and when the media type is unsupported.
     */
    public Promise promise;
    /**
     * Request code given to forResult and matched again in onActivityResult: 188 for image, 189
     * for video, 909 for camera.
     */
    public int forResult;
    /**
     * Set by openPicker to 2 when multiple is true and 1 otherwise, then passed to every builder's
     * selectionMode.
     */
    public int selectionMode;
    /**
     * These defaults match the fallbacks in setConfiguration, which overwrites every option field
     * on each openPicker call. An option left out of one call therefore never carries over from
     * the previous call.
     */
    public String mediaType = "any";
    public boolean multiple = false;
    public boolean isCrop = false;
    public boolean isCamera = false;
    public boolean isHorizontal = false;
    public boolean freeStyleCropEnabled = false;
    public String ignoreFileType = "";
    public int minFiles = 1;
    public int maxFiles = 5;
    public int aspectRatioX = 16;
    public int aspectRatioY = 9;
    public int maxFileSize = 0;
    public String maxFileSizeTips = "";
    public boolean enableNext;

    /**
     * True only for an exact, case-sensitive "gif". A null ignoreFileType gives false. Its
     * negation is passed to PictureSelector's isGif option.
     */
    private boolean isIgnoreGifFile() {
        if ("gif".equals(this.ignoreFileType)) {
            return true;
        }
        return false;
    }

    /**
     * Registering as an activity event listener is what routes the selector's result back into
     * onActivityResult.
     */
    public PickerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name in React Native's NativeModules.
        return "ImagePicker";
    }

    /**
     * Runs for every activity result the React context reports. Request codes other than 188, 189
     * and 909 settle nothing but still reach the final line that clears the promise.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // The video branch checks resultCode only in single mode, where it resolves {path} or
        // rejects with "-1". In multiple mode it resolves one map whose "path" holds a JSON array
        // string of all paths.
        if (requestCode == 189) {
            // 视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!multiple) {
                String path = "";
                // A result other than RESULT_OK, or a null or empty selection, rejects with "-1".
                if (resultCode == RESULT_OK && selectList != null && selectList.size() > 0) {
                    path = selectList.get(0).getPath();
                    if (promise != null) {
                        WritableMap response = new WritableNativeMap();
                        response.putString("path", path);
                        promise.resolve(response);
                    }
                } else if (promise != null) {
                    promise.reject("-1", "取消");
                }
            } else {
                // In multiple mode a null list neither resolves nor rejects; resultCode is not
                // consulted here.
                if (selectList != null) {
                    List<String> paths = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        boolean isGif = PictureMimeType.isGif(media.getMimeType());
                        // An item uses its compressed path only when it was compressed and is not
                        // a GIF; otherwise it keeps the original path.
                        String pat = media.isCompressed() && !isGif ? media.getCompressPath() : media.getPath();
                        paths.add(pat);
                    }
                    if (promise != null) {
                        WritableMap map = new WritableNativeMap();
                        // The caller gets one map such as {path: "[\"/a.mp4\",\"/b.mp4\"]"} and
                        // must parse the string itself. The image branch instead returns a real
                        // array.
                        map.putString("path", JSON.toJSONString(paths));
                        promise.resolve(map);
                    }
                }
            }
        } else if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Multiple image mode resolves an array of {path} maps, one per item; a null list
                // settles nothing.
                if (multiple) {
                    if (selectList != null) {

                        WritableArray response = new WritableNativeArray();
                        for (LocalMedia media : selectList) {
                            boolean isGif = PictureMimeType.isGif(media.getMimeType());
                            String pat = "";
                            if (isCrop) {
                                // Inside this branch isCrop is true, so every item uses its cut
                                // path, GIFs included.
                                pat = isCrop ? media.getCutPath() : media.getCompressPath();
                            } else {
                                pat = media.isCompressed() && !isGif ? media.getCompressPath() : media.getPath();
                            }
                            WritableMap map = new WritableNativeMap();
                            map.putString("path", pat);
                            response.pushMap(map);
                        }

                        if (promise != null) {
                            promise.resolve(response);
                        }
                    }
                } else {

                    // Single image mode resolves {path} for the first item only. A null or empty
                    // list settles nothing, even though the result was OK.
                    String path = "";
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        boolean isGif = PictureMimeType.isGif(media.getMimeType());
                        if (isCrop) {
                            path = isCrop ? media.getCutPath() : media.getCompressPath();
                        } else {
                            path = media.isCompressed() && !isGif ? media.getCompressPath() : media.getPath();
                        }
                        if (promise != null) {
                            WritableMap response = new WritableNativeMap();
                            response.putString("path", path);
                            promise.resolve(response);
                        }
                    }
                }

            } else if (1001 == resultCode) {
                if (promise != null) {
                    promise.reject("1", "跳过");
                }
            } else {
                if (promise != null) {
                    promise.reject("-1", "取消");
                }
            }
        } else if (requestCode == 909 && resultCode == RESULT_OK) {//拍照
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                String path = "";
                path = isCrop ? media.getCutPath() : media.getCompressPath();
                if (promise != null) {
                    WritableMap response = new WritableNativeMap();
                    response.putString("path", path);
                    promise.resolve(response);
                }
            }
        } else if (requestCode == 909) {
            if (promise != null) {
                promise.reject("-1", "取消");
            }
        }

        // Cleared for every result, whether or not the promise was settled above. After this, a
        // later result cannot reach the earlier promise.
        promise = null;

    }

    /**
     * Required by ActivityEventListener; new intents are ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void openPicker(final ReadableMap options, final Promise promise) {


        // Launches from the activity that AppManager reports as topmost. With no such activity,
        // the promise is rejected before any field is changed.
        Activity currentActivity = AppManager.getAppManager().topActivity();

        if (currentActivity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity doesn't exist");
            return;
        }


        // The promise is stored before the options are read, so onActivityResult can settle it
        // once the selector returns.
        this.promise = promise;
        setConfiguration(options);

        if (multiple) {
            selectionMode = 2;
        } else {
            selectionMode = 1;
        }

        // Any other mediaType, including the default "any", launches nothing and rejects the
        // promise.
        if (TYPE_VIDEO.equals(this.mediaType)) {

            this.forResult = 189;
            pictureSelectorVideo(currentActivity);

        } else if (TYPE_IMAGE.equals(this.mediaType)) {

            this.forResult = 188;
            pictureSelector(currentActivity);
        } else if (TYPE_CAMERA.equals(this.mediaType)) {
            // Camera also goes through pictureSelector, which checks mediaType again to choose
            // openCamera over openGallery.
            this.forResult = 909;
            pictureSelector(currentActivity);

        } else {
            // Clearing the field first means a later activity result will not try to settle this
            // already-rejected promise.
            this.promise = null;
            promise.reject("E_UNSUPPORTED_MEDIA_TYPE", "Unsupported mediaType: " + this.mediaType);
        }

    }

    /**
     * Both isHorizontal variants pass the same options and differ only in call order. Pictures
     * over 100 KB are compressed, for image and camera; files over maxFileSize are not listed;
     * enableNext lets the done button return with nothing selected.
     */
    private void pictureSelector(Activity currentActivity) {
        if (TYPE_IMAGE.equals(this.mediaType)) {
            if (isHorizontal) {
                PictureSelector.create(currentActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(this.minFiles)
                        .maxSelectNum(this.maxFiles)
                        .isCamera(this.isCamera)
                        .selectionMode(selectionMode)
                        .compress(true)
                        .isGif(!isIgnoreGifFile())
                        .enableCrop(isCrop)
                        .withAspectRatio(aspectRatioX, aspectRatioY)
                        .minimumCompressSize(100)
                        .freeStyleCropEnabled(this.freeStyleCropEnabled)
                        .queryMaxFileSize(maxFileSize)
                        .isReturnEmpty(this.enableNext)
                        .forResult(forResult);
            } else {
                PictureSelector.create(currentActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(this.isCamera)
                        .minSelectNum(this.minFiles)
                        .maxSelectNum(this.maxFiles)
                        .selectionMode(selectionMode)
                        .compress(true)
                        .isGif(!isIgnoreGifFile())
                        .enableCrop(isCrop)
                        .withAspectRatio(aspectRatioX, aspectRatioY)
                        .minimumCompressSize(100)
                        .freeStyleCropEnabled(this.freeStyleCropEnabled)
                        .queryMaxFileSize(maxFileSize)
                        .isReturnEmpty(this.enableNext)
                        .forResult(forResult);
            }

        } else if (TYPE_CAMERA.equals(this.mediaType)) {

            // The camera builders set no minimum or maximum count, no file-size limit and no
            // return-empty option, so minFiles, maxFiles, maxFileSize and enableNext do not affect
            // camera use.
            if (isHorizontal) {

                PictureSelector.create(currentActivity).openCamera(
                        PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(this.isCamera)
                        .selectionMode(selectionMode)
                        .compress(true)
                        .freeStyleCropEnabled(this.freeStyleCropEnabled)
                        .isGif(!isIgnoreGifFile())
                        .enableCrop(isCrop)
                        .withAspectRatio(aspectRatioX, aspectRatioY)
                        .minimumCompressSize(100)
                        .forResult(forResult);
            } else {
                PictureSelector.create(currentActivity).openCamera(
                        PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(isCamera)
                        .selectionMode(selectionMode)
                        .compress(true)
                        .freeStyleCropEnabled(this.freeStyleCropEnabled)
                        .isGif(!isIgnoreGifFile())
                        .enableCrop(isCrop)
                        .withAspectRatio(aspectRatioX, aspectRatioY)
                        .minimumCompressSize(100)
                        .forResult(forResult);
            }
        }
    }

    /**
     * The video gallery always uses fixed limits of 3 to 15 seconds, has the camera entry off
     * whatever isCamera says, and sets no count, crop or compression options.
     */
    private void pictureSelectorVideo(Activity currentActivity) {
        PictureSelector.create(currentActivity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(selectionMode)
                .isCamera(false)
                .videoMaxSecond(15)
                .videoMinSecond(3)
                .forResult(forResult);
    }

    /**
     * Each option is read when its key is present and otherwise falls back to a fixed default. For
     * example, {mediaType: "image", multiple: true} leaves minFiles 1, maxFiles 5 and a 16:9
     * aspect ratio. A null mediaType falls through to the unsupported branch in openPicker, and
     * its message reads "Unsupported mediaType: null".
     */
    private void setConfiguration(final ReadableMap options) {
        mediaType = options.hasKey("mediaType") ? options.getString("mediaType") : "any";
        multiple = options.hasKey("multiple") ? options.getBoolean("multiple") : false;
        isCrop = options.hasKey("isCrop") ? options.getBoolean("isCrop") : false;
        isCamera = options.hasKey("isCamera") ? options.getBoolean("isCamera") : false;
        isHorizontal = options.hasKey("isHorizontal") ? options.getBoolean("isHorizontal") : false;
        freeStyleCropEnabled = options.hasKey("freeStyleCropEnabled") ? options.getBoolean("freeStyleCropEnabled") : false;
        ignoreFileType = options.hasKey("ignoreFileType") ? options.getString("ignoreFileType") : "";
        minFiles = options.hasKey("minFiles") ? options.getInt("minFiles") : 1;
        maxFiles = options.hasKey("maxFiles") ? options.getInt("maxFiles") : 5;
        aspectRatioX = options.hasKey("aspectRatioX") ? options.getInt("aspectRatioX") : 16;
        aspectRatioY = options.hasKey("aspectRatioY") ? options.getInt("aspectRatioY") : 9;
        maxFileSize = options.hasKey("maxFileSize") ? options.getInt("maxFileSize") : 0;
        maxFileSizeTips = options.hasKey("maxFileSizeTips") ? options.getString("maxFileSizeTips") : "";
        // Written with && rather than a ternary, but an absent key still gives false, as for the
        // other boolean options.
        enableNext = options.hasKey("enableNext") && options.getBoolean("enableNext");
    }

}
