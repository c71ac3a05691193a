/*
 * Exposes Android features to React Native JavaScript as a single native module. It covers media
 * lookup, video metadata and frame capture, video upload with progress events, status bar and
 * navigation control, activity finishing, sharing, and a string-keyed action dispatcher in
 * react2native. Most methods either pass their arguments to objects from the ModuleHolder
 * singleton or broadcast an Intent through BroadcastCenter for native screens to act on. Slow file
 * and database work runs through RxUtils.io, and the result of doSth reaches onNext, where the
 * JavaScript Promise is settled. Pushes not tied to a call go out as device events through
 * nativeCallRn, which needs the stored React context to have an active catalyst instance.
 */
package com.evmebex.reactnative.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.broadcast.ProcessBroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.DateUtil;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RomUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.quick.bean.CmdHasGodOrderBean;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.reactnative.activity.AnimationRnOpenActivity;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.evmebex.reactnative.base.ReactNativeActivityManager;
import com.evmebex.reactnative.bean.RnGodInfoBean;
import com.evmebex.reactnative.bean.ToLiveBean;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.evmebex.reactnative.utils.RNLocationPermissionUtil;
import com.evmebex.reactnative.utils.RNValueUtils;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.DynamicProxyExt;
import com.evmebex.share.entity.ShareEntity;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import app.share.ShareHelper;
import app.social.control.RoomFlagChecker;
import app.social.control.ModuleHolder;
import app.social.control.ReplayModule;
import app.social.control.UserModule;
import app.social.control.DialogHelper;
import app.base.content.parser.ShareUrlParser;
import apng.cache.Md5Util;
import app.config.UserSession;
import app.social.control.ChatEventListener;
import app.social.control.ChatRoomManager;
import app.cache.MmkvHelper;
import app.upload.RequestParams;
import app.upload.HandleCallback;
import app.upload.core.Md5UploadHelper;
import app.db.DaoProvider;
import app.velnedor.NotificationHelper;
import app.device.id.PhoneInfo;
import app.velnedor.IntCallback;
import app.vip.display.VipResourceHelper;
import app.publish.PublishListener;
import app.link.DeepLinkBuilder;
import app.config2.StoragePaths;
import app.widget.sheet.ActionSheet;
import analytics.SensorsTracker;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class LYGRNCallNativeImp extends ReactContextBaseJavaModule {

    /**
     * JavaScript reaches this module by this string, returned from getName, and not by the Java
     * class name. Renaming it breaks every JavaScript call site that looks the module up.
     */
    public static final String TAG = "LYRNOpenNativeModule";
    /**
     * Holds the context passed to the constructor. It is used to start activities, to emit device
     * events in nativeCallRn, as the launch context for pushReactNative, and as the context for
     * ProcessBroadcastCenter.
     */
    public ReactContext mReactContext;
    /** Set once an order comment has succeeded, so that closing its popup does not answer again. */
    public boolean voiceCallActive;

    /**
     * Stores the context twice. The base class keeps it for getReactApplicationContext and
     * getCurrentActivity, and the field gives direct access for event emission and activity
     * starts.
     */
    public LYGRNCallNativeImp(ReactApplicationContext mReactContext) {
        super(mReactContext);
        this.mReactContext = mReactContext;
    }

    /**
     * Reads the versionName of the running package through the application context held by
     * AppMaster. Any failure during the lookup is swallowed and leaves "unknown". A package that
     * declares no versionName yields null instead.
     */
    public static String getAppVersion() {
        String version = "unknown";
        try {
            PackageManager manager = AppMaster.getInstance().getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppMaster.getInstance().getAppContext().getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Frees both resources used for metadata and frame reads, each in its own try block, so a
     * failure while releasing the retriever still lets the descriptor close. Either argument may
     * be null, for example when an exception occurred before the content URI was opened.
     */
    private static void releaseQuietly(MediaMetadataRetriever mmr, ParcelFileDescriptor pfd) {
        try {
            if (mmr != null) mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (pfd != null) pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a UserInfoBean from the keys userId, userName, gender, position, avatar, gouhao,
     * privacy, urlScheme, alias and isEditAlias. It then starts the share screen for that user on
     * the top activity with request code 9011. The share entity comes from parsing urlScheme, and
     * when parsing gives null nothing is shown. userId must be present, because equals is called
     * on it further down.
     */
    private void showShareUser(JSONObject params) {
        if (params == null) return;
        String userId = params.getString("userId");
        String userName = params.getString("userName");
        String gender = params.getString("gender");
        String position = params.getString("position");
        String avatar = params.getString("avatar");
        String gouhao = params.getString("gouhao");
        String privacy = params.getString("privacy");
        String urlScheme = params.getString("urlScheme");
        String alias = params.getString("alias");
        // isEditAlias arrives as a boolean and is stored as 1 for true and 0 for false, because
        // the bean field takes an int.
        int isEditAlias = params.getBoolean("isEditAlias") ? 1 : 0;
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUser_id(userId);
        userInfoBean.setUsername(userName);
        userInfoBean.setGender(ValueOf.toInt(gender));
        userInfoBean.setPosition(position);
        userInfoBean.setAvatar(avatar);
        userInfoBean.setGouhao(gouhao);
        userInfoBean.setPrivacy(privacy);
        userInfoBean.setShareurl(urlScheme);
        userInfoBean.setAlias(alias);
        userInfoBean.setIsEditAlias(isEditAlias);
        ShareEntity shareEntity = ShareUrlParser.parse(userInfoBean.getShareurl());
        // Only when the shared profile belongs to someone other than the logged-in user does the
        // entity offer report and block. It then also records whether that user is already in the
        // local block list. Sharing your own profile skips the DAO lookup.
        if (shareEntity != null && !userId.equals(UserSession.getHxUserId())) {
            shareEntity.setHasReportBlock(true);
            boolean isInBlacklist = DaoProvider.getTagDao().isBlocked(userId);
            shareEntity.setInBlock(isInBlacklist);
        }
        if (shareEntity != null) {
            ShareEntity entity = shareEntity;
            entity.setClick_type(3);
            // ext is serialized at this point: after click_type is set to 3, but before the share
            // type and the dynamic proxy entity are added. Neither of those two values appears
            // inside the ext string, so moving this line changes what ext holds.
            entity.setExt(JSON.toJSONString(entity));
            entity.setShareType("用户主页");
            // The deep link that enters this user's page becomes the ext of a proxy entity built
            // with type 4. That entity is titled with the user name and uses the avatar as its
            // image.
            DynamicProxyExt proxyExt = new DynamicProxyExt(DeepLinkBuilder.getSharedInstance().buildEnterUserLink(userId));
            DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(4);
            builder.withTitle(userName);
            builder.withImage(avatar);
            builder.withExt(proxyExt);
            entity.setDynamicProxyEntity(builder.build());
            // Uses whichever activity is on top at this moment, which may be a native screen
            // rather than a React Native one. The share flow starts for a result under request
            // code 9011 from that activity.
            final Activity activity = AppManager.getAppManager().topActivity();
            ShareHelper.startShareForResultWithUser(activity, entity, 9011, userInfoBean);
        }
    }

    @Override
    public String getName() {
        // JavaScript sees this module under TAG's value, so the module name and the Java class
        // name differ.
        return TAG;
    }

    @ReactMethod
    public void addCalendarReminder(String style) {
        try {
            // Any exception, including one from a missing user module, is printed and dropped.
            // JavaScript gets no error back when adding the reminder fails.
            ModuleHolder.getInstance().getUserModule().addCalendarReminder(style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses eventJson into RnGodInfoBean with the callback delivered on the UI thread. It then
     * forwards godId, gameId, activityID, privilegeOrder, numberGames, recomName and source to
     * updateUserProfile. When the user module is absent the parsed bean is ignored.
     */
    @ReactMethod
    public void againAnInvitation(String eventJson) {
        GSON.create().data(eventJson)
                .callbackInUI()
                .get(RnGodInfoBean.class, bean -> {
                    UserModule userModule = ModuleHolder.getInstance().getUserModule();
                    if (userModule != null) {
                        userModule.updateUserProfile(bean.getGodId(), bean.getGameId(), bean.getActivityID(), bean.getPrivilegeOrder(), bean.getNumberGames(), bean.getRecomName(), bean.getSource());
                    }
                });
    }

    @ReactMethod
    public void bannedSetUp(String eventJson) {
        // getSync parses on the calling thread and returns the bean directly, unlike the callback
        // form in againAnInvitation. closeMoment runs only when the JSON yields a bean, and
        // receives the current activity, which can be null, and the room id.
        ToLiveBean toLiveBean = GSON.create().data(eventJson).callbackInUI().getSync(ToLiveBean.class);
        if (toLiveBean != null) {
            ModuleHolder.getInstance().getGameModule().closeMoment(getCurrentActivity(), toLiveBean.getRoomId());
        }
    }

    @ReactMethod
    public void cancelVideoUploadTask() {
        // Cancels through the shared Md5UploadHelper instance, the same one that uploadQiNiuVideo
        // starts its uploads on.
        Md5UploadHelper.getInstance().cancel();
    }

    @ReactMethod
    public void checkUpdate() {
        // Only dismisses whatever dialog the play module's DialogHelper is showing. When
        // ModuleHolder has no such helper the call does nothing.
        DialogHelper dialogHelper = ModuleHolder.getInstance().getPlayModule();
        if (dialogHelper != null) dialogHelper.dismissDialog();
    }

    @ReactMethod
    public void dismissLoadingDialog() {
        // Only LYGRNActivity offers dismissLoadingDialog, so the call is silently ignored while
        // any other activity is current or none is.
        if (getCurrentActivity() != null) {
            if (getCurrentActivity() instanceof LYGRNActivity) {
                ((LYGRNActivity) getCurrentActivity()).dismissLoadingDialog();
            }
        }
    }

    @ReactMethod
    public void evaluationGodWithOrderInfo(String orderInfo, Promise promise) {
        // The promise settles only through the handler callback, with whatever string the user
        // module passes. This method has no reject path and does not check the user module for
        // null.
        ModuleHolder.getInstance().getUserModule().requestUser(orderInfo, new HandleCallback() {
            @Override
            public void onHandleCallBack(String result) {
                promise.resolve(result);
            }
        });
    }

    /**
     * delays is in milliseconds. Zero or a negative value finishes the current activity straight
     * away on the calling thread. A positive value such as 300 posts to the main looper and
     * finishes whichever activity is current 300 ms later, which may not be the one that was
     * current when JavaScript made the call.
     */
    @ReactMethod
    public void finishCurrentActivity(int delays) {
        if (delays <= 0) {
            Activity activity = getCurrentActivity();
            if (activity != null) activity.finish();
        } else {
            // The activity is looked up inside the runnable, not before posting, so nothing holds
            // the earlier activity during the wait. A null activity at that time means nothing is
            // finished.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Activity activity = getCurrentActivity();
                if (activity != null) activity.finish();
            }, delays);
        }
    }

    @ReactMethod
    public void getAppBaseInfo(Promise promise) {
        // A null promise returns before any work is done, because there would be nowhere to send
        // the result.
        if (promise == null) return;
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            // "isLogin" is added to the settings map returned by the user module, and the whole
            // map is serialized. The result looks like a JSON string such as {"isLogin":true,...}.
            // Without a user module the promise resolves null instead.
            Map settings = userModule.getUserSettings();
            settings.put("isLogin", UserSession.isLoggedIn());
            promise.resolve(new JSONObject(settings).toString());
        } else promise.resolve(null);
    }

    @ReactMethod
    public void getCacheGameSync(Promise promise) {
        // Resolves with the user module's token value. The module is dereferenced without a null
        // check, so it must exist when this is called.
        promise.resolve(ModuleHolder.getInstance().getUserModule().getUserToken());
    }

    @ReactMethod
    public void getCacheSysConfig(Promise promise) {
        // Resolves with the user module's name value. As in getCacheGameSync, the module must be
        // present.
        promise.resolve(ModuleHolder.getInstance().getUserModule().getUserName());
    }

    @ReactMethod
    public void getCacheUserSysConfig(Promise promise) {
        // Resolves with the user module's nick value. No null check is made on the module.
        promise.resolve(ModuleHolder.getInstance().getUserModule().getUserNick());
    }

    @Override
    public Map<String, Object> getConstants() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceRom", RomUtils.getLightStatausBarAvailableRomType());
        params.put("deviceName", PhoneInfo.getModel());
        params.put("deviceBrand", PhoneInfo.getBrand());
        params.put("BUILD_TYPE", AppMaster.getInstance().getBuildType());
        params.put("appVersion", getAppVersion());
        return params;
    }

    @ReactMethod
    public void getLocalImages(Promise promise) {
        // Passes the current activity to the picker helper. The callback resolves with
        // getImageList's result as it is, while getLocalMedia below turns its list into a JSON
        // string first, so the two calls return different shapes.
        RNValueUtils.getInstance().getLocalImages(getCurrentActivity(), medias -> {
            if (promise != null) {
                promise.resolve(RNValueUtils.getInstance().getImageList(medias));
            }
        });
    }

    @ReactMethod
    public void getLocalMedia(int mode, int minCount, int maxCount, final Promise promise) {
        // mode, minCount and maxCount go to the picker unchanged. The chosen media are mapped by
        // getVideoList and serialized with fastjson, so JavaScript receives a string that it must
        // parse.
        RNValueUtils.getInstance().getLocalMedia(getCurrentActivity(), mode, minCount, maxCount, medias -> {
            if (promise != null) {
                promise.resolve(JSON.toJSONString(RNValueUtils.getInstance().getVideoList(medias)));
            }
        });
    }

    @ReactMethod
    public void getMaterialResourceWithID(int materialId, final Promise promise) {
        // Fetches the resource for materialId, converts it to JSON text through GSON and resolves
        // with that string. There is no reject path.
        VipResourceHelper.getData4VipType(materialId, resource -> GSON.create().json(resource, promise::resolve));
    }

    @ReactMethod
    public void getPhotoPathWithContent(String content, final Promise promise) {
        if (StringUtils.isEmptyOrNullStr(content)) {
            if (promise != null) promise.resolve(null);
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... params) {
                String dPath = content;
                if (content.startsWith("content://")) {
                    try {
                        String tempPath = StoragePaths.getTempDirPath() + File.separator;
                        File tempDir = new File(tempPath);
                        // If the temp directory neither exists nor can be created, the result is
                        // getDefault's empty string, not the original input.
                        if (!tempDir.exists() && !tempDir.mkdirs()) {
                            return getDefault();
                        }
                        Context context = AppMaster.getInstance().getAppContext();
                        String outputPath = tempPath + DateUtil.getCurrentTimeMillis() + ".png";
                        // The descriptor opened here is closed in the finally block below after
                        // the stream, whether or not the copy succeeds.
                        ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(Uri.parse(content), "r");
                        FileDescriptor fd = pfd.getFileDescriptor();
                        try (InputStream inputStream = new FileInputStream(fd)) {
                            // When the copy reports failure, or when an exception is caught below,
                            // dPath keeps the original content URI. The caller can therefore get
                            // back the very string it sent.
                            if (FileUtils.copyFile(inputStream, outputPath)) {
                                dPath = outputPath;
                            }
                        } finally {
                            pfd.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return dPath;
            }

            @Override
            public String getDefault() {
                return "";
            }

            @Override
            public void onNext(String s) {
                // Resolves with whatever doSth or getDefault produced: a copied file path, the
                // unchanged input, or an empty string.
                if (promise != null) promise.resolve(s);
            }
        });
    }

    @ReactMethod
    public void getRoomShareUrlFromRN(String param) {
        ModuleHolder.getInstance().getUserModule().setUserSign(param);
    }

    @ReactMethod
    public void getShareUrlFromRN(String json) {
        ModuleHolder.getInstance().getUserModule().setUserBirthday(json);
    }

    @ReactMethod
    public void getUserSettingInfo(Promise promise) {
        // The Wi-Fi autoplay flag is stored per user. The key is "set_wifi_sp" followed by the
        // current user id, so id "1001" reads "set_wifi_sp1001", and a missing key counts as
        // false.
        boolean isWifiAutoPlay = MmkvHelper.getBooleanOrDefault("set_wifi_sp" + UserSession.getHxUserId(), false);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("isWifiAutoPlay", isWifiAutoPlay);
        promise.resolve(writableMap);
    }

    @ReactMethod
    public void getVideoPath(String localIdentifier, final Promise promise) {
        if (!StringUtils.isEmptyOrNullStr(localIdentifier)) {
            RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                @NonNull
                @Override
                public String doSth(Object... params) {
                    return PictureFileUtils.getPath(getReactApplicationContext(), android.net.Uri.parse(localIdentifier));
                }

                @Override
                public String getDefault() {
                    return "";
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    if (promise != null) promise.resolve(s);
                }
            });
        } else if (promise != null) {
            promise.resolve("");
        }
    }

    @ReactMethod
    public void getVideoPathWithInfo(String path, final Promise promise) {
        if (StringUtils.isEmptyOrNullStr(path)) {
            if (promise != null) promise.reject("1", "没有路径呢");
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<WritableMap>() {
            @NonNull
            @Override
            public WritableMap doSth(Object... params) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                ParcelFileDescriptor pfd = null;
                try {
                    // A content URI is read through a descriptor from the content resolver,
                    // because setDataSource(String) expects a file path. Any other string goes to
                    // setDataSource unchanged.
                    if (path.startsWith("content://")) {
                        pfd = AppMaster.getInstance().getAppContext().getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                        FileDescriptor fd = pfd.getFileDescriptor();
                        mmr.setDataSource(fd);
                    } else {
                        mmr.setDataSource(path);
                    }
                    String sHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String sWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String sRotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // A missing rotation entry counts as 0.
                    int rotation = sRotation == null ? 0 : Integer.parseInt(sRotation);
                    WritableMap result = new WritableNativeMap();
                    // For rotation 90 or 270, height and width are swapped so they describe the
                    // picture as displayed. A stream stored 1920 wide and 1080 high with rotation
                    // 90 reports height 1920 and width 1080. Rotations 0 and 180 keep the stored
                    // values.
                    result.putInt("height", rotation != 90 && rotation != 270 ? Integer.parseInt(sHeight) : Integer.parseInt(sWidth));
                    result.putInt("width", rotation != 90 && rotation != 270 ? Integer.parseInt(sWidth) : Integer.parseInt(sHeight));
                    result.putInt("rotation", rotation);
                    return result;
                } catch (Exception e) {
                    return getDefault();
                } finally {
                    releaseQuietly(mmr, pfd);
                }
            }

            @Override
            public WritableMap getDefault() {
                return new WritableNativeMap();
            }

            @Override
            public void onNext(WritableMap map) {
                if (promise != null) {
                    // An empty map is how doSth signals failure, so a result without "width"
                    // becomes a rejection with code "1". A missing promise makes the result go
                    // nowhere.
                    if (map.hasKey("width")) {
                        promise.resolve(map);
                    } else promise.reject("1", "出错了");
                }
            }
        });
    }

    @ReactMethod
    public void getVideoPreViewImages(String path, ReadableArray times, final Promise promise) {
        if (StringUtils.isEmptyOrNullStr(path)) {
            if (promise != null) promise.reject("1", "没有路径呢");
            return;
        }
        RxUtils.io(null, new RxUtils.RxSimpleTask<WritableArray>() {
            @NonNull
            @Override
            public WritableArray doSth(Object... params) {
                MediaMetadataRetriever mmr = null;
                ParcelFileDescriptor pfd = null;
                try {
                    // Frames are cached in a video_capture folder under the data cache directory.
                    // If that folder cannot be created, the empty default array is returned and
                    // turns into a rejection.
                    String imageCachePath = StoragePaths.getDataCacheDirPath() + "video_capture" + File.separator;
                    File file = new File(imageCachePath);
                    if (!file.exists() && !file.mkdirs()) {
                        return getDefault();
                    }
                    mmr = new MediaMetadataRetriever();
                    if (path.startsWith("content://")) {
                        pfd = AppMaster.getInstance().getAppContext().getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                        FileDescriptor fd = pfd.getFileDescriptor();
                        mmr.setDataSource(fd);
                    } else {
                        mmr.setDataSource(path);
                    }
                    WritableArray writableArray = new WritableNativeArray();
                    int size = times.size();
                    for (int i = 0; i < size; i++) {
                        long time = times.getInt(i);
                        // The cache file name joins the md5 of the path, the time in milliseconds
                        // and ".png". For a time of 3 this is md5(path) + "3000.png". A file
                        // already present under that name is reused without decoding the video
                        // again.
                        String outputPath = imageCachePath + Md5Util.md5(path) + time * 1000 + ".png";
                        if (FileUtils.isFileExists(outputPath)) {
                            writableArray.pushString(outputPath);
                            continue;
                        }
                        // getFrameAtTime takes microseconds, so seconds are multiplied by
                        // 1,000,000: 3 becomes 3,000,000. OPTION_CLOSEST asks for the frame
                        // nearest that time rather than the nearest sync frame.
                        Bitmap bitmap = mmr.getFrameAtTime(time * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                        // A null bitmap adds no entry, so the array can be shorter than times and
                        // its indexes then no longer line up with the requested times.
                        if (bitmap != null) {
                            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            writableArray.pushString(outputPath);
                            // The bitmap is recycled as soon as it has been written, freeing its
                            // pixel memory before the next frame is decoded.
                            bitmap.recycle();
                        }
                    }
                    return writableArray;
                } catch (Exception e) {
                    return getDefault();
                } finally {
                    releaseQuietly(mmr, pfd);
                }
            }

            @Override
            public WritableArray getDefault() {
                return new WritableNativeArray();
            }

            @Override
            public void onNext(WritableArray array) {
                if (promise != null) {
                    // Rejects with code "1" when no frame path was collected. This includes the
                    // empty array returned after any caught exception.
                    if (array.size() > 0) {
                        promise.resolve(array);
                    } else promise.reject("1", "出错了");
                }
            }
        });

    }

    @ReactMethod
    public void goLive(String deviceInfo) {
        ToLiveBean toLiveBean = GSON.create().data(deviceInfo).callbackInUI().getSync(ToLiveBean.class);
        if (toLiveBean != null) {
            ModuleHolder.getInstance().getGameModule().openMomentWithParams(getCurrentActivity(), toLiveBean.getRoomId(), Integer.parseInt(toLiveBean.getGod_Id()), 0, "我是达人");
        }
    }

    @ReactMethod
    public void hangUpVoiceCall(int timeout) {
        LogUtils.i("VoiceChat", "hangUpVoiceCall");
        // timeout goes to removeUserId unchanged, and the call is logged under the "VoiceChat"
        // tag.
        ModuleHolder.getInstance().getUserModule().removeUserId(timeout);
    }

    @ReactMethod
    public void imReconnectIfNeed() {
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            // Asks the user module to refresh its state, and only when the module exists.
            userModule.refreshUserState();
        }
    }

    @ReactMethod
    public void isGod(Promise promise) {
        if (promise != null) {
            // Concatenating with "" turns the boolean into "true" or "false", so JavaScript
            // receives a string, not a boolean.
            promise.resolve(ModuleHolder.getInstance().getUserModule().isUserLogged() + "");
        }
    }

    @ReactMethod
    public void joinVoiceCall() {
        LogUtils.i("VoiceChat", "joinVoiceCall");
        ModuleHolder.getInstance().getUserModule().clearUserCache();
    }

    @ReactMethod
    public void jumpOpenPushNotify(String url) {
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            userModule.setUserEmail(url);
        }
    }

    @ReactMethod
    public void mainBottomNavigationShow(boolean status) {
        // Sends the wanted visibility of the main screen's bottom navigation as the boolean extra
        // "isShow". Whichever receiver is registered for that action applies it.
        BroadcastCenter.getInstance()
                .action("ACTION_MAIN_ACTIVITY_BOTTOM_NAVIGATION_SHOW")
                .intent(new Intent().putExtra("isShow", status))
                .broadcast();
    }

    @ReactMethod
    public void makeCrash() {
        // Index 99 lies outside the two-element array, so every call throws
        // ArrayIndexOutOfBoundsException before anything is printed.
        int[] list = new int[2];
        System.out.print(list[99] + "");
    }

    @ReactMethod
    public void modifyOrder(String userId) {
        // The argument named userId goes to setUserLanguage unchanged.
        ModuleHolder.getInstance().getUserModule().setUserLanguage(userId);
    }

    @ReactMethod
    public void muteChatRoomVoice(boolean mute) {
        ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
        RoomFlagChecker roomFlagChecker = ModuleHolder.getInstance().getRoomFlagChecker();
        // Both the chat room manager and the flag checker must exist, otherwise the call does
        // nothing.
        if (chatRoomManager != null && roomFlagChecker != null) {
            // While the room flag is enabled the room is muted whatever mute says. Only when the
            // flag is off does the mute argument decide.
            if (roomFlagChecker.isEnabled()) {
                chatRoomManager.setRoomMuted(true);
            } else {
                chatRoomManager.setRoomMuted(mute);
            }
        }
    }

    @ReactMethod
    public void muteVoiceCall(boolean isMuted) {
        LogUtils.i("VoiceChat", "mute : " + isMuted);
        // isMuted is logged under "VoiceChat" and passed to setUserOnline.
        ModuleHolder.getInstance().getUserModule().setUserOnline(isMuted);
    }

    /**
     * Emits params under the event name method through RCTDeviceEventEmitter, where JavaScript
     * listeners subscribe by that name. With no context, or without an active catalyst instance,
     * the event is dropped silently rather than queued.
     */
    public void nativeCallRn(String method, Object params) {
        if (mReactContext != null && mReactContext.hasActiveCatalystInstance()) {
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(method, params);
        }
    }

    @ReactMethod
    public void openAnimation(ReadableMap readableMap, String strJson) {
        // The call is ignored when DoubleClickCheck reports a fast repeat within 1500 ms, so rapid
        // taps open the animation screen only once.
        if (!DoubleClickCheck.isFastDoubleClick(1500)) {
            Intent intent = new Intent(mReactContext, AnimationRnOpenActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application-level React context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Reads "desc" as a string and "open_efficacy_id" as an int from the map. The JSON
            // string is passed through untouched as the "mStrJson" extra.
            intent.putExtra("desc", readableMap.getString("desc"));
            intent.putExtra("openEfficacyId", readableMap.getInt("open_efficacy_id"));
            intent.putExtra("mStrJson", strJson);
            mReactContext.startActivity(intent);
        }
    }

    @ReactMethod
    public void openApplePay(String json, Promise promise) {
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        if (userModule != null) {
            // The promise resolves with the int flag that the listener reports back.
            userModule.bindUserListener(json, (IntCallback) flag -> {
                if (promise != null) promise.resolve(flag);
            });
        }
    }

    @ReactMethod
    public void openFeedBackVCWithType(int feedbackType) {
        // feedbackType goes to setUserId unchanged.
        ModuleHolder.getInstance().getUserModule().setUserId(feedbackType);
    }

    @ReactMethod
    public void openImageGallery(ReadableArray images, int index, boolean isShowPage) {
        // The images array becomes a plain list shown in an ActionSheet on AppManager's current
        // activity, starting at index, with mode 1. isShowPage goes to setEnabled.
        ArrayList<Object> arrayList = images.toArrayList();
        ActionSheet actionSheet = ActionSheet.create(AppManager.getAppManager().currentActivity());
        actionSheet.setImages((List) arrayList, index);
        actionSheet.setMode(1);
        actionSheet.setEnabled(isShowPage);
        actionSheet.show();
    }

    @ReactMethod
    public void openLive(String style) {
        // Same flow as goLive: a synchronous parse, then the room opens with the room id, the
        // integer god id, 0 and the fixed label. A non-numeric god id throws
        // NumberFormatException.
        ToLiveBean toLiveBean = GSON.create().data(style).callbackInUI().getSync(ToLiveBean.class);
        if (toLiveBean != null) {
            ModuleHolder.getInstance().getGameModule().openMomentWithParams(getCurrentActivity(), toLiveBean.getRoomId(), Integer.parseInt(toLiveBean.getGod_Id()), 0, "我是达人");
        }
    }

    @ReactMethod
    public void openSchemeVCWithURLScheme(String schemeUrl) {
        // Posted through UIHandler so the scheme page opens on the UI thread. The current activity
        // is read when the runnable runs, not when JavaScript calls.
        UIHandler.create().post(() -> ModuleHolder.getInstance().getUserModule().openUserPage(getCurrentActivity(), schemeUrl));
    }

    @ReactMethod
    public void openVoiceChatWithParameter(String roomId) {
        // roomId goes to setUserRegion unchanged.
        ModuleHolder.getInstance().getUserModule().setUserRegion(roomId);
    }

    @ReactMethod
    public void popController() {
        // The "noResumeChatRoomInfo" flag is written before anything finishes, so a screen that
        // reads it when it resumes already sees true. Without a current activity,
        // ReactNativeActivityManager's own finishActivity is used instead.
        MmkvHelper.saveBoolean("noResumeChatRoomInfo", true);
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
        } else {
            ReactNativeActivityManager.getAppManager().finishActivity();
        }
    }

    @ReactMethod
    public void popupRedPacket() {
        // The current activity must be a FragmentActivity. A null or different activity makes this
        // cast or call throw before the dialog is shown.
        ModuleHolder.getInstance().getUserModule().showUserDialog(((FragmentActivity) (getCurrentActivity())).getSupportFragmentManager());
    }

    @ReactMethod
    public void pushReactNative(String tag, String url) {
        // Forwards the url and the tag, in that order, together with the React context as the
        // launch context.
        ModuleHolder.getInstance().getUserModule().openUserPageWithTag(mReactContext, url, tag);
    }

    /**
     * psr is a JSON object with "action" and "params". params is kept both as an object (json) and
     * as raw text (params), and each case reads its own keys. For example,
     * {"action":"kLYRNActionHomeChangeTop","params":{"status":1}} broadcasts homeBackToTop with
     * backStatus 1. Most cases return early, and only checkTaoLePaiUpdate and getLBS break out to
     * the shared resolve after the switch.
     */
    @ReactMethod
    public void react2native(String psr, Promise promise) {
        JSONObject json = null;
        String params = null;
        String action = null;
        try {
            JSONObject root = new JSONObject(psr);
            action = root.optString("action");
            json = root.optJSONObject("params");
            params = root.optString("params");
        } catch (Exception e) {
            promise.reject("-1", "JSON异常");
            params = "";
        }
        LogUtils.e("通用rn与原生交互方法==>\n" + psr + "\n\n");
        if (action == null || StringUtils.isEmpty(action)) return;
        // A missing or non-object "params" is replaced by an empty object, so the cases can call
        // getters on json without a null check.
        if (json == null) json = new JSONObject();
        switch (action) {
            case "goSystemNotificationSetting":
                // Opens the system notification settings for AppManager's current activity. This
                // case does not touch the promise.
                NotificationHelper.openNotificationSettings(AppManager.getAppManager().currentActivity());
                return;
            case "requestSystemNotificationStatus": {
                // Wraps the current notification permission as {"notificationStatus":true|false}.
                // sendJson hands that JSON text to the callback, which resolves the promise.
                RequestParams statusParams = RequestParams.create();
                statusParams.put("notificationStatus", NotificationHelper.isNotificationEnabled());
                statusParams.sendJson(statusJson -> {
                    if (promise != null) {
                        promise.resolve(statusJson);
                    }
                });
                return;
            }
            case "recentChatUsers"://最近聊天的用户列表
                // Runs only when a promise exists. The recent-chat read happens on the IO
                // scheduler, and the filtering happens in onNext.
                if (promise != null) {
                    try {
                        RxUtils.io(null, new RxUtils.RxSimpleTask<List<TagWithState>>() {
                            @NonNull
                            @Override
                            public List<TagWithState> doSth(Object... params) {
                                return DaoProvider.getChatDao().loadRecent();
                            }

                            @Override
                            public void onNext(List<TagWithState> tags) {
                                if (tags != null && tags.size() != 0) {
                                    List<String> userIds = new ArrayList<>();
                                    Tags tagUser;
                                    TagType type;
                                    for (TagWithState entity : tags) {
                                        tagUser = entity.getTaginfo();
                                        type = entity.getTagType();
                                        // Only FRIENDS and STRANGER entries with a non-empty id
                                        // are kept. The result has the shape
                                        // {"data":["id1","id2"]}.
                                        if (type == TagType.FRIENDS || type == TagType.STRANGER) {
                                            if (tagUser != null && !TextUtils.isEmpty(tagUser.getId())) {
                                                userIds.add(tagUser.getId());
                                            }
                                        }
                                    }
                                    try {
                                        Map<String, Object> param = new HashMap<>();
                                        param.put("data", userIds);
                                        JSONObject object = new JSONObject(param);
                                        promise.resolve(object.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A null or empty list resolves {"data":[]}, so JavaScript
                                    // sees the same shape as in the filled case.
                                    try {
                                        Map<String, Object> param = new HashMap<>();
                                        ArrayList<String> ids = new ArrayList<>();
                                        param.put("data", ids);
                                        JSONObject object = new JSONObject(param);
                                        promise.resolve(object.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            // Does no work. It breaks to the shared {"errorCode":1} resolve after the switch.
            case "checkTaoLePaiUpdate":
                break;
            case "getLBS":
                // Starts the location permission request. The promise then resolves through the
                // shared code after the switch without waiting for the user's answer.
                RNLocationPermissionUtil.request(getCurrentActivity());
                break;
            case "followOrUnfollowUserFailure"://关注或取关失败回调
                // The params object is serialized again and passed to setUserCity.
                ModuleHolder.getInstance().getUserModule().setUserCity(json.toString());
                return;
            case "getServiceMsgUnread"://获取全局客服未读数
                // Reads the unread count for the "lyg_customer" conversation on the IO scheduler
                // and wraps it as {"unreadCount":n}. The answer is sent as a
                // "kLYRNCommonNotification" event with action "updateServiceMsgUnread", not
                // through the promise.
                RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                    @NonNull
                    @Override
                    public String doSth(Object... params) {
                        int unreadCount = DaoProvider.getUserDao().getUnreadCount("lyg_customer");
                        Map<String, Integer> map = new HashMap<>(1);
                        map.put("unreadCount", unreadCount);
                        return GSON.create().json(map);
                    }

                    @Override
                    public void onNext(String s) {
                        RequestParams reqParams = RequestParams.create();
                        reqParams.put("action", "updateServiceMsgUnread");
                        reqParams.put("params", s);
                        NativeCallRn.event("kLYRNCommonNotification", reqParams.toJson());
                    }
                });
                return;
            case "getUserMsgUnread": {//获取用户未读数
                String hxid = json.getString("userId");
                // Unlike the service count above, this DAO read runs on the calling bridge thread.
                // The count is wrapped as {"unreadCount":n} and resolves the promise through
                // sendJson.
                int allUnreadCount = DaoProvider.getUserDao().getUnreadCount(hxid);
                RequestParams unreadParams = RequestParams.create();
                unreadParams.put("unreadCount", allUnreadCount);
                unreadParams.sendJson(new Callback<String>() {
                    @Override
                    public void call(String json) {
                        promise.resolve(json);
                    }
                });
                return;
            }
            case "ACTION_RN_DID_MOUNT"://RN框架加载完毕
                // Announces that the React Native view named by "key" has mounted, so native
                // listeners for ACTION_RN_DID_MOUNT can react.
                BroadcastCenter.getInstance().action("ACTION_RN_DID_MOUNT")
                        .intent(new Intent().putExtra("key", json.getString("key"))).broadcast();
                return;
            case "quickorder"://直接约
                try {
                    // The god id is read as a long and passed as its string form. The order window
                    // opens only when the loaded bean has a game. After it opens, an "orderWindow"
                    // tracking event with a source property is recorded. Any exception is printed.
                    ReplayModule replayModule = ModuleHolder.getInstance().getReplayModule();
                    if (replayModule != null) {
                        long godId = json.getLong("id");
                        replayModule.loadQuickGodOrder(null, ValueOf.toString(godId), bean -> {
                            if (bean != null && bean.getGame() != null) {
                                //直接下单
                                ModuleHolder.getInstance().getUserModule().updateUserDetail(godId,
                                        bean.getUsername(), bean.getAvatar(),
                                        bean.getSex(), bean.getAge(),
                                        1, bean.getUnit(), bean.getPrice(),
                                        bean.getGame().getId(), bean.getGame().getIcon(),
                                        bean.getGame().getName(), true);
                                SensorsTracker sensorsTracker = new SensorsTracker();
                                sensorsTracker.setEventName("orderWindow");
                                sensorsTracker.addProperty("source", "挑选达人页");
                                sensorsTracker.track();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "kLYRNActionHomeChangeTop": {//首页返回顶部
                // The four ...ChangeTop actions share one shape: the int "status" is broadcast as
                // the extra "backStatus" under an action chosen per tab.
                int status = json.getInt("status");
                BroadcastCenter.getInstance().action("homeBackToTop").intent(new Intent().putExtra("backStatus", status)).broadcast();
                return;
            }
            case "kLYRNActionCommunityChangeTop": {//圈子返回顶部
                int status = json.getInt("status");
                BroadcastCenter.getInstance().action("communityBackToTop").intent(new Intent().putExtra("backStatus", status)).broadcast();
                return;
            }
            case "kLYRNActionYuLeChangeTop": {//娱乐返回顶部
                int status = json.getInt("status");
                BroadcastCenter.getInstance().action("yuLeBackToTop").intent(new Intent().putExtra("backStatus", status)).broadcast();
                return;
            }
            case "kLYRNActionMyChangeTop": {//我的返回顶部
                int status = json.getInt("status");
                BroadcastCenter.getInstance().action("myBackToTop").intent(new Intent().putExtra("backStatus", status)).broadcast();
                return;
            }
            case "updateFeedUnreadCount": {//更新目前feed未读消息展示
                // The int unreadCount is broadcast as ACTION_FEED_UNREADCOUNT for the feed badge.
                int unreadCount = json.getInt("unreadCount");
                BroadcastCenter.getInstance().action("ACTION_FEED_UNREADCOUNT").intent(new Intent().putExtra("unreadCount", unreadCount)).broadcast();
                return;
            }
            case "kLYRNActionOpenUserCard"://RN跳转用户资料卡
                // Forwards roomId, userId and jsonString to setUserTriple. Any failure is printed
                // and the call ends.
                try {
                    String roomId = json.getString("roomId");
                    String aid = json.getString("userId");
                    String extra = json.getString("jsonString");
                    ModuleHolder.getInstance().getUserModule().setUserTriple(roomId, aid, extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "customerServiceDismiss"://退出RN聊天页面
                // A broadcast with no extras, telling listeners the customer service screen is
                // closing.
                BroadcastCenter.getInstance().action("ACTION_CUSTOMER_SERVICE_DISMISS").broadcast();
                return;
            case "customerServiceOrderID":
                try {
                    // The order id is broadcast as the extra "orderId". Failures are printed.
                    String orderId = json.getString("orderId");
                    BroadcastCenter.getInstance().action("action_online_customer_service_data")
                            .intent(new Intent().putExtra("orderId", orderId))
                            .broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "feedUpdateNotify"://rn回原生的feed变化
                // Uses the raw params string, not json, so the stored value and the broadcast
                // extra are exactly what JavaScript sent. The "SP_FEED_UPDATE" copy remains
                // readable from storage after the broadcast has been delivered.
                MmkvHelper.saveString("SP_FEED_UPDATE", params);
                BroadcastCenter.getInstance()
                        .action("ACTION_DYNAMIC_FEED_RN_CHANGE")
                        .put("key_rn_feed_change", params)
                        .broadcast();
                return;
            // This and the next few callbacks re-serialize the whole params object and pass it to
            // one user module setter each. None of them settles the promise.
            case "unblockUserSuccess"://取消屏蔽成功回调
                ModuleHolder.getInstance().getUserModule().setUserRemark(json.toString());
                return;
            case "blockUserSuccess"://屏蔽回调
                ModuleHolder.getInstance().getUserModule().setUserNick(json.toString());
                return;
            case "unfollowUserSuccess"://取消关注成功回调
                ModuleHolder.getInstance().getUserModule().setUserAlias(json.toString());
                return;
            case "saveGodInfoItems"://保存达人资料数据
                ModuleHolder.getInstance().getUserModule().setUserTheme(json.toString());
                return;
            case "followUserSuccess":
                ModuleHolder.getInstance().getUserModule().setUserGender(json.toString());
                return;
            case "feedVolumeClick"://点击rn房间音量按钮
                // Passes the raw params string as the speaker state extra, so its format is
                // whatever JavaScript chose.
                BroadcastCenter.getInstance()
                        .action("ACTION_DYNAMIC_SPEAKER_CHANGE")
                        .put("KEY_RN_DYNAMIC_SPEAKER_STATE", params)
                        .broadcast();
                return;
            case "teenagerPatternStateChanged":
                try {
                    // Both teenager-mode actions store the int status under "SP_TEENAGER_STATUS"
                    // before broadcasting, so receivers can read the new value from storage. The
                    // go-back variant also sets the launch check flag and uses a different action.
                    MmkvHelper.saveInt("SP_TEENAGER_STATUS", json.getInt("status"));
                    BroadcastCenter.getInstance().action("ACTION_TEENAGER_STATUS").broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "teenagerPatternRNGoBackNative":
                try {
                    MmkvHelper.saveInt("SP_TEENAGER_STATUS", json.getInt("status"));
                    MmkvHelper.saveBoolean("SP_IS_TEENAGER_LAUNCH_FINISH_CHECK_ON", true);
                    BroadcastCenter.getInstance().action("ACTION_TEENAGER_STATUS_CHANGE").broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "updateUserDetailInfo": {//更新用户资料
                // Only userId is forwarded, to setUserCountry.
                String userId = json.getString("userId");
                ModuleHolder.getInstance().getUserModule().setUserCountry(userId);
                return;
            }
            case "updateUserOrderCompletedStatus"://更新用户订单完成状态
                ModuleHolder.getInstance().getUserModule().setUserAvatar(json.toString());
                return;
            case "getMaterialPath": {//通过素材id获取素材地址
                // materialId and materialType are both read as strings. The promise resolves with
                // the string that the handler returns.
                String result = json.getString("materialId");
                String resultType = json.getString("materialType");
                ModuleHolder.getInstance().getUserModule().requestUserPair(result, resultType, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String result) {
                        promise.resolve(result);
                    }
                });
                return;
            }
            case "updateUserDetailInfoDB":
                ModuleHolder.getInstance().getUserModule().setUserCompany(json.toString());
                return;
            case "closeFloatRNView"://关闭rn
                try {
                    // vid is read as an int here, while closePersonalLiveRNView below reads its
                    // vid as a long.
                    int vid = json.getInt("vid");
                    BroadcastCenter.getInstance()
                            .action("CloseFloatView")
                            .intent(new Intent().putExtra("vid", vid))
                            .broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "closeAllFloatView"://关闭所有rn
                try {
                    BroadcastCenter.getInstance()
                            .action("CloseAllFloatView")
                            .broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case "updateUserInfoDB":
                ModuleHolder.getInstance().getUserModule().setUserHobby(json.toString());
                return;
            case "updateFirstRechargeStatus": {
                // optInt yields 0 when button_type is missing, and 0 is still broadcast.
                int button_type = json.optInt("button_type");
                try {
                    BroadcastCenter.getInstance()
                            .action("updateFirstRechargeStatus")
                            .intent(new Intent()
                                    .putExtra("button_type", button_type))
                            .broadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "quickorderStatus": {//进度
                // Status 1 announces that a quick order has started. Status 2 needs "data" to be a
                // JSON object, which is read back as text and parsed into CmdHasGodOrderBean for
                // the broadcast. Any other status, including a missing one read as 0, does
                // nothing.
                int status2 = json.optInt("status");
                if (status2 == 1) {
                    BroadcastCenter.getInstance()
                            .action("action_quick_order_start")
                            .broadcast();
                } else if (status2 == 2) {
                    // The object check comes first so that optString returns the object's JSON
                    // text, not some unrelated string value.
                    if (json.optJSONObject("data") != null) {
                        String data = json.optString("data");
                        if (!StringUtils.isEmptyOrNullStr(data)) {
                            CmdHasGodOrderBean quickGodOrderBean = GSON.create().data(data)
                                    .getSync(CmdHasGodOrderBean.class);
                            if (quickGodOrderBean != null) {
                                BroadcastCenter.getInstance()
                                        .action("action_quick_order_status")
                                        .intent(new Intent().putExtra("cmdHasGodOrderBeanKey", quickGodOrderBean))
                                        .broadcast();
                            }
                        }
                    }
                }
                return;
            }
            case "updateCacheOrderStatus"://更新订单状态
                ModuleHolder.getInstance().getUserModule().setUserWebsite(json.toString());
                return;
            case "plorderDetail":

                ModuleHolder.getInstance().getUserModule().setUserHometown(json.toString());
                return;
            case "addEsportGiftScene":
                // addEsportGiftScene and removeEsportGiftScene carry no parameters and only
                // trigger refreshUser and reloadUser respectively.
                ModuleHolder.getInstance().getUserModule().refreshUser();
                return;
            case "removeEsportGiftScene":
                ModuleHolder.getInstance().getUserModule().reloadUser();
                return;
            case "showEsportGiftScene"://显示
                ModuleHolder.getInstance().getUserModule().setUserIcon(json.toString());
                return;
            case "giftWallSend":
                ModuleHolder.getInstance().getUserModule().setUserBadge(json.toString());
                return;
            case "giftSendViewWillDismiss":
                ModuleHolder.getInstance().getUserModule().clearUser();
                return;
            case "kLYRNActionFanLookAndOpen":
                // The int "type" is broadcast as the extra "type" for the fans team screen.
                BroadcastCenter.getInstance().action("ACTION_FANS_TEAM")
                        .intent(new Intent().putExtra("type", json.getInt("type")))
                        .broadcast();
                return;
            case "headlineSceneVisible": {
                // tabName and visible go to the chat room manager when one exists. Otherwise the
                // case ends quietly.
                String tabName = json.getString("tabName");
                int visible = json.getInt("visible");
                ChatRoomManager chatRoomManager = ModuleHolder.getInstance().getChatRoomManager();
                if (chatRoomManager != null) {
                    chatRoomManager.updateRoomStatus(tabName, visible);
                }
                return;
            }
            case "receiptToRefuseOrderDB":
                ModuleHolder.getInstance().getUserModule().setUserPhone(json.toString());
                return;
            case "godAgreeToRefuseDB":
                ModuleHolder.getInstance().getUserModule().setUserQq(json.toString());
                return;
            case "userCancelOrderDB"://用户取消了订单
                ModuleHolder.getInstance().getUserModule().removeUserToken(json.toString());
                return;
            case "shareUserCenter":
                // Here params itself holds the user fields, while commonShareFromRN takes them
                // from the nested "userInfo" object.
                showShareUser(json);
                return;
            case "commonShareFromRN": {
                if (json == null) return;
                // Type 1 shares a user profile from "userInfo". Type 2 passes urlScheme and then
                // reportScheme from "otherInfo" to removeUserPair. Any other type, or a missing
                // nested object, does nothing.
                int type = json.getInt("type");
                if (type == 1) {
                    JSONObject userParams1 = json.optJSONObject("userInfo");
                    if (userParams1 != null) {
                        showShareUser(userParams1);
                    }
                } else if (type == 2) {
                    JSONObject otherParams1 = json.optJSONObject("otherInfo");
                    if (otherParams1 != null) {
                        String title = otherParams1.getString("reportScheme");
                        String content = otherParams1.getString("urlScheme");
                        ModuleHolder.getInstance().getUserModule().removeUserPair(content, title);
                    }
                }
                return;
            }
            case "openManagementPanel": {//打开管理面板
                String roomId2 = json.getString("roomId");
                String userId2 = json.getString("userId");
                String seatId = json.getString("seatId");
                // role is an int, and the mute and black flags are booleans. All of them go to
                // updateUserFlags together with the room, user and seat ids.
                int role = json.getInt("role");
                boolean isMuted = json.getBoolean("mute");
                boolean isBlackListed = json.getBoolean("black");
                ModuleHolder.getInstance().getUserModule().updateUserFlags(isMuted, isBlackListed, role, roomId2, userId2, seatId);
                return;
            }
            case "openReportPanel": {//打开举报面板
                String roomId1 = json.getString("roomId");
                String userId1 = json.getString("userId");
                ModuleHolder.getInstance().getUserModule().setUserAvatarPair(roomId1, userId1);
                return;
            }
            case "editChatroomTopic"://编辑房间topic
                ModuleHolder.getInstance().getUserModule().stopUser();
                return;
            case "setRoomHugMic": {//抱麦
                boolean hug = json.getBoolean("hug");
                String roomId = json.getString("roomId");
                String userId = json.getString("userId");
                String seatId = json.getString("seatId");
                // The role is 2 when the target is the logged-in user and 1 otherwise: with
                // current id "7" and userId "7" the role is 2, with userId "8" it is 1.
                int role1 = UserSession.getHxUserId().equals(userId) ? 2 : 1;
                ModuleHolder.getInstance().getUserModule().requestUserWithLevel(hug, role1, roomId, userId, seatId, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            }
            case "applyRoomHugMic": {//申请抱麦
                String roomId3 = json.getString("roomId");
                String userId3 = json.getString("userId");
                boolean hug1 = json.getBoolean("isApply");
                // isApply tells the user module whether this is an application, and the handler's
                // answer resolves the promise.
                ModuleHolder.getInstance().getUserModule().requestUserWithName(hug1, roomId3, userId3, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            }
            case "setRoomMuteAudio": {//是否禁言
                boolean mute = json.getBoolean("mute");
                String roomId4 = json.getString("roomId");
                String userId4 = json.getString("userId");
                ModuleHolder.getInstance().getUserModule().requestBlockUser(mute, roomId4, userId4, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            }
            case "selectSongListView":
                ModuleHolder.getInstance().getUserModule().lockUser();
                return;
            case "subscriptionRoom": {//订阅房间提醒
                String roomId5 = json.getString("roomId");
                boolean bl = json.getBoolean("isCancel");
                // isCancel decides between subscribing to and cancelling the room reminder. The
                // handler's reply resolves the promise.
                ModuleHolder.getInstance().getUserModule().requestUserFlag(roomId5, bl, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            }
            case "sendAtMsg": {
                String msgContent = json.getString("msgContent");
                // The message text is passed with a null callback, so this case never settles the
                // promise.
                ModuleHolder.getInstance().getUserModule().requestRemoveUser(msgContent, null);
                return;
            }
            case "revocationRoom":
                ModuleHolder.getInstance().getUserModule().clearUserSession();
                return;
            case "atSomeOne": {
                String userId5 = json.getString("userId");
                String userName = json.getString("userName");
                ModuleHolder.getInstance().getUserModule().setUserPair(userId5, userName);
                return;
            }
            case "shareRoom":
                ModuleHolder.getInstance().getUserModule().pauseUser();
                return;
            case "closeRoom":
                ModuleHolder.getInstance().getUserModule().resetUser();
                return;
            case "openRoomSeatListPanel":
                // roomId is read as an int here, while most room actions above read it as a
                // string.
                ModuleHolder.getInstance().getUserModule().setUserGrade(json.getInt("roomId"));
                return;
            case "kLYRNActionGetGameMusic":
                ModuleHolder.getInstance().getUserModule().requestCurrentUser(new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            case "kLYRNActionGetServerTime":
                ModuleHolder.getInstance().getUserModule().requestLogout(new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            case "kLYRNActionGetUsersMic": {
                String roomId = json.getString("roomId");
                // Ids arrive as numbers and become string keys, each mapped to false: [101, 202]
                // gives {"101":false,"202":false}. A missing or empty array sends an empty map.
                // Any exception while building the map is printed.
                JSONArray jsonArray = json.optJSONArray("userIds");
                try {
                    Map<String, Boolean> map = new HashMap<>();
                    if (jsonArray != null) {
                        if (jsonArray.length() > 0) {
                            int i = 0;
                            for (; i < jsonArray.length(); i++) {
                                long id = jsonArray.getLong(i);
                                map.put(id + "", false);
                            }
                        }
                    }
                    ModuleHolder.getInstance().getUserModule().requestUserMap(roomId, map, new HandleCallback() {
                        @Override
                        public void onHandleCallBack(String callback) {
                            promise.resolve(callback);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case "kLYRNActionGameSynchRoleTable":
                ModuleHolder.getInstance().getUserModule().setUserSchool(json.getString("roleTable"));
                return;
            case "kLYRNActionGameChangeType":
                BroadcastCenter.getInstance().action("kLYRNActionGameChangeType")
                        .intent(new Intent()
                                .putExtra("roomId", json.getString("roomId"))
                                .putExtra("routeName", json.getString("routeName"))
                                .putExtra("type", json.getInt("type"))
                        )
                        .broadcast();
                return;
            case "kLYRNActionRoomMin":
                BroadcastCenter.getInstance().action("floating_chatroom").broadcast();
                return;
            case "kLYRNActionGameClose":
                BroadcastCenter.getInstance().action("kLYRNActionGameClose")
                        .intent(new Intent()
                                .putExtra("roomId", json.getString("roomId"))
                                .putExtra("routeName", json.getString("routeName"))
                        )
                        .broadcast();
                return;
            case "kLYRNActionGamePlayOrStopMusic":
                // scriptId, url and loop are read and passed straight to setUserStatusField.
                ModuleHolder.getInstance().getUserModule().setUserStatusField(json.getInt("scriptId"), json.getString("url"), json.getInt("loop"));
                return;
            case "kLYRNActionGameCheckScriptResourceAlreay": {
                int scriptId = json.getInt("scriptId");
                json.getString("scriptText");
                String resource = json.getString("resource");
                // Only a positive script id with a non-empty resource reaches the user module.
                // Otherwise the promise resolves "1" at once.
                if (scriptId > 0 && !StringUtils.isEmptyOrNullStr(resource)) {
                    ModuleHolder.getInstance().getUserModule().requestUserField(scriptId, resource, new HandleCallback() {
                        @Override
                        public void onHandleCallBack(String result) {
                            promise.resolve(result);
                        }
                    });
                } else {
                    promise.resolve("1");
                }
                return;
            }
            case "kLYRNActionGameDownloadScriptResource": {
                int scriptId2 = json.getInt("scriptId");
                json.getString("scriptText");
                String resource2 = json.getString("resource");
                // Same gate as the check action: a non-positive id or an empty resource resolves
                // "1" without starting a download.
                if (scriptId2 > 0 && !StringUtils.isEmptyOrNullStr(resource2)) {
                    ModuleHolder.getInstance().getUserModule().requestRemoveUserField(scriptId2, resource2, new HandleCallback() {
                        @Override
                        public void onHandleCallBack(String result) {
                            promise.resolve(result);
                        }
                    });
                } else {
                    promise.resolve("1");
                }
                return;
            }
            case "kLYRNActionOpenGamePanel": {
                int roomId3 = json.getInt("roomId");
                String routeName = json.getString("routeName");
                // An empty routeName ends the call. Otherwise the room id, the route name and the
                // full original psr string are forwarded.
                if (StringUtils.isEmptyOrNullStr(routeName)) return;
                ModuleHolder.getInstance().getUserModule().setUserText(roomId3, routeName, psr);
                return;
            }
            case "openRoomMorePanel":
                ModuleHolder.getInstance().getUserModule().setUserScore(json.getInt("roomId"));
                return;
            case "openRoomLaunchGamePanel":
                ModuleHolder.getInstance().getUserModule().setUserLink(json.getInt("roomId"));
                return;
            case "openRoomChatPanel":
                ModuleHolder.getInstance().getUserModule().setUserDisplayName(json.getInt("roomId"));
                return;
            case "openRoomNoticePanel": {
                int roomId = json.getInt("roomId");
                String notice = json.getString("notice");
                // The isEdit boolean is passed on as 1 or 0.
                int isEdit = json.getBoolean("isEdit") ? 1 : 0;
                ModuleHolder.getInstance().getUserModule().removeUserField(roomId, notice, isEdit);
                return;
            }
            case "openRoomPasswordPanel":
                // roomId and lockStatus are read as ints and forwarded together.
                ModuleHolder.getInstance().getUserModule().setUserLevel(json.getInt("roomId"), json.getInt("lockStatus"));
                return;
            case "openRoomManagementPanel":
                ModuleHolder.getInstance().getUserModule().setUserField(json.getInt("roomId"), json.getString("topic"), json.getInt("lockStatus"));
                return;
            case "kLYRNActionLuckBagBalance": {//幸运福袋余额
                // gid and balance are read as longs and broadcast as long extras under
                // "LuckBagBalance".
                long gid = json.getLong("gid");
                long balance = json.getLong("balance");
                BroadcastCenter.getInstance().action("LuckBagBalance")
                        .intent(new Intent().putExtra("gid", gid).putExtra("balance", balance))
                        .broadcast();
                return;
            }
            case "kLYRNActionLuckySuccess"://幸运许愿池揭幕成功
                // Goes through ProcessBroadcastCenter rather than BroadcastCenter, with the React
                // context supplied for sending.
                ProcessBroadcastCenter.getInstance().action("ACTION_LUCKY_WISH_BALANCE").broadcast(mReactContext);
                return;
            case "closePersonalLiveRNView": {
                // vid is read as a long here, unlike the int vid of closeFloatRNView, so receivers
                // must read a long extra.
                long vid = json.getLong("vid");
                BroadcastCenter.getInstance().action("closePersonalLiveRNView")
                        .intent(new Intent().putExtra("vid", vid))
                        .broadcast();
                return;
            }
            case "getAudioInfo": {//获取音频信息
                // The audio actions share the keys id, url and usePlayEffect, which are copied
                // into a map that each action sends to a different user module method.
                // getAudioInfo is the only one of them that settles the promise, with the
                // callback's string.
                int getId = json.getInt("id");
                String getUrl = json.getString("url");
                boolean getUsePlayEffect = json.getBoolean("usePlayEffect");
                Map<String, Object> getParamsMap = new HashMap<>();
                getParamsMap.put("id", getId);
                getParamsMap.put("url", getUrl);
                getParamsMap.put("usePlayEffect", getUsePlayEffect);
                ModuleHolder.getInstance().getUserModule().requestUserWithMap(getParamsMap, new HandleCallback() {
                    @Override
                    public void onHandleCallBack(String callback) {
                        promise.resolve(callback);
                    }
                });
                return;
            }
            case "setAudioPosition": {//设置音频播放进度
                int setId = json.getInt("id");
                String setUrl = json.getString("url");
                boolean setUsePlayEffect = json.getBoolean("usePlayEffect");
                int setPositionTime = json.getInt("position");
                Map<String, Object> setParamsMap = new HashMap<>();
                setParamsMap.put("id", setId);
                setParamsMap.put("url", setUrl);
                setParamsMap.put("usePlayEffect", setUsePlayEffect);
                setParamsMap.put("position", setPositionTime);
                ModuleHolder.getInstance().getUserModule().setUserProfile(setParamsMap);
                return;
            }
            case "adjustAudioVolume": {//调节音量
                // id is read as a string here, while the other audio actions read it as an int, so
                // this map carries a String id.
                String adjustId = json.getString("id");
                String adjustUrl = json.getString("url");
                boolean adjustUsePlayEffect = json.getBoolean("usePlayEffect");
                int adjustVolume = json.getInt("volume");
                Map<String, Object> adjustParamsMap = new HashMap<>();
                adjustParamsMap.put("id", adjustId);
                adjustParamsMap.put("url", adjustUrl);
                adjustParamsMap.put("usePlayEffect", adjustUsePlayEffect);
                adjustParamsMap.put("volume", adjustVolume);
                ModuleHolder.getInstance().getUserModule().setUserMap(adjustParamsMap);
                return;
            }
            case "stopAudio": {//停止音频播放
                int stopId = json.getInt("id");
                String stopUrl = json.getString("url");
                boolean stopUsePlayEffect = json.getBoolean("usePlayEffect");
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("id", stopId);
                paramsMap.put("url", stopUrl);
                paramsMap.put("usePlayEffect", stopUsePlayEffect);
                ModuleHolder.getInstance().getUserModule().setUserTags(paramsMap);
                return;
            }
            case "resumeAudio": {//恢复音频播放
                int resumeId = json.getInt("id");
                String resumeUrl = json.getString("url");
                boolean resumeUsePlayEffect = json.getBoolean("usePlayEffect");
                Map<String, Object> resumeParamsMap = new HashMap<>();
                resumeParamsMap.put("id", resumeId);
                resumeParamsMap.put("url", resumeUrl);
                resumeParamsMap.put("usePlayEffect", resumeUsePlayEffect);
                ModuleHolder.getInstance().getUserModule().setUserSettings(resumeParamsMap);
                return;
            }
            case "pauseAudio": {//暂停音频播放
                int pauseId = json.getInt("id");
                String pauseUrl = json.getString("url");
                boolean pauseUsePlayEffect = json.getBoolean("usePlayEffect");
                Map<String, Object> pauseParamsMap = new HashMap<>();
                pauseParamsMap.put("id", pauseId);
                pauseParamsMap.put("url", pauseUrl);
                pauseParamsMap.put("usePlayEffect", pauseUsePlayEffect);
                ModuleHolder.getInstance().getUserModule().removeUserMap(pauseParamsMap);
                return;
            }
            case "playAudio": {//播放音频
                int playId = json.getInt("id");
                String playUrl = json.getString("url");
                boolean usePlayEffect = json.getBoolean("usePlayEffect");
                boolean loopback = json.getBoolean("loopback");
                boolean replace = json.getBoolean("replace");
                // startPos is read as a long and cycle as an int. Both join the map alongside
                // loopback and replace.
                long startPos = json.getLong("startPos");
                int cycle = json.getInt("cycle");

                Map<String, Object> playAudioParamsMap = new HashMap<>();
                playAudioParamsMap.put("id", playId);
                playAudioParamsMap.put("url", playUrl);
                playAudioParamsMap.put("usePlayEffect", usePlayEffect);
                playAudioParamsMap.put("loopback", loopback);
                playAudioParamsMap.put("replace", replace);
                playAudioParamsMap.put("startPos", startPos);
                playAudioParamsMap.put("cycle", cycle);
                ModuleHolder.getInstance().getUserModule().setUserExtra(playAudioParamsMap);
                return;
            }
            case "showUserCardRN":
                try {
                    String roomId6 = json.getString("roomId");
                    String aid3 = json.getString("userId");
                    String extra3 = json.getString("jsonString");
                    // roomId must be text that parses as a long. Parse failures and missing keys
                    // are printed and the call ends.
                    ModuleHolder.getInstance().getUserModule().updateUserName(Long.parseLong(roomId6), aid3, extra3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                // Any action not listed above is rejected with code "-1".
                promise.reject("-1", "不存在的action");
                return;
        }
        // Reached only through a break, which only checkTaoLePaiUpdate and getLBS use. It resolves
        // {"errorCode":1}.
        if (promise != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("errorCode", 1);
            promise.resolve(new JSONObject(map).toString());
        }

    }

    @ReactMethod
    public void roomSetUp(String eventJson) {
        // Unlike goLive, only the room id is passed to openMoment, so no god id needs to parse.
        ToLiveBean toLiveBean = GSON.create().data(eventJson).callbackInUI().getSync(ToLiveBean.class);
        if (toLiveBean != null) {
            ModuleHolder.getInstance().getGameModule().openMoment(getCurrentActivity(), toLiveBean.getRoomId());
        }
    }

    @ReactMethod
    public void sendGrabCenterMsg() {
        // Takes no arguments and only calls unlockUser on the user module.
        ModuleHolder.getInstance().getUserModule().unlockUser();
    }

    @ReactMethod
    public void sendOrderMessage(String message) {
        // The message goes unchanged to the user module's sendOrderMessage.
        ModuleHolder.getInstance().getUserModule().sendOrderMessage(message);
    }

    @ReactMethod
    public void setAndroidStatusBar(String data) {
        // Parsing and Intent building run on the IO scheduler, and onNext broadcasts the Intent
        // under ACTION_RN_STATUS_CONTROL. Invalid JSON still broadcasts an Intent, just one with
        // no extras.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            public void onNext(Object o) {
                if (o instanceof Intent) {
                    BroadcastCenter.getInstance().action("ACTION_RN_STATUS_CONTROL")
                            .intent((Intent) o).broadcast();
                }
            }

            @NonNull
            @Override
            public Intent doSth(Object... params) {
                JSONObject json;
                try {
                    json = new JSONObject(data);
                } catch (Exception e) {
                    json = null;
                }
                Intent intent = new Intent();
                if (json != null) {
                    // Only keys present in data become extras, so receivers can tell a missing
                    // setting from false. An empty statusBarColor is left out.
                    if (json.has("isFit"))
                        intent.putExtra("isFit", json.optBoolean("isFit"));
                    if (json.has("isDark"))
                        intent.putExtra("isDark", json.optBoolean("isDark"));
                    if (json.has("navigationShow"))
                        intent.putExtra("navigationShow", json.optBoolean("navigationShow"));
                    if (json.has("statusBarColor")) {
                        String statusBarColor = json.optString("statusBarColor");
                        if (!StringUtils.isEmptyOrNullStr(statusBarColor))
                            intent.putExtra("statusBarColor", statusBarColor);
                    }
                }
                return intent;
            }
        });
    }

    @ReactMethod
    public void uploadQiNiuVideo(String path, String token, final Promise promise) {

        // When SdkVersionUtils.isQ reports true, path is treated as a content URI and first copied
        // into the app's external Movies directory as "<millis>.mp4". Otherwise path is uploaded
        // directly.
        if (SdkVersionUtils.isQ()) {
            // copy the content uri into app storage before uploading
            RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                @NonNull
                @Override
                public String doSth(Object... params) {
                    try {
                        Context context = AppMaster.getInstance().getAppContext();
                        // getExternalFilesDir returns null when that storage is not available, and
                        // then no copy is attempted.
                        File file = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                        if (file != null) {
                            String outputPath = file.getAbsolutePath() + File.separator + DateUtil.getCurrentTimeMillis() + ".mp4";
                            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                            FileDescriptor fd = pfd.getFileDescriptor();
                            try (InputStream inputStream = new FileInputStream(fd)) {
                                if (FileUtils.copyFile(inputStream, outputPath)) {
                                    return outputPath;
                                }
                            } finally {
                                pfd.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A null directory, a failed copy or a caught exception all yield "", and
                    // onNext still passes that empty string to uploadFile.
                    return "";
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    Md5UploadHelper.getInstance().uploadFile(s, token, new PublishListener() {
                        @Override
                        public void onPublishProgress(String url, double percentage) {

                            try {
                                org.json.JSONObject jsonObject = new JSONObject();
                                // percentage is on a 0 to 100 scale and is sent as a fraction, so
                                // 45.0 becomes 0.45. The upload token is included in every
                                // "uploadVideoProgress" event.
                                jsonObject.put("percent", percentage * 1.0 / 100);
                                jsonObject.put("token", token);
                                nativeCallRn("uploadVideoProgress", jsonObject.toString());
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onPublishComplete(String url, String response) {
                            // Resolves with the uploaded URL. The response text is not returned,
                            // and errors reject with code "1" and the helper's message, leaving
                            // errorCode out.
                            promise.resolve(url);
                        }

                        @Override
                        public void onPublishError(int errorCode, String msg) {
                            promise.reject("1", msg);
                        }
                    });
                }
            });
        } else {
            // On other versions the given path goes to the uploader as it is. The listener sends
            // the same progress events and settles the promise the same way.
            Md5UploadHelper.getInstance().uploadFile(path, token, new PublishListener() {
                @Override
                public void onPublishProgress(String url, double percentage) {
                    try {
                        org.json.JSONObject jsonObject = new JSONObject();
                        jsonObject.put("percent", percentage * 1.0 / 100);
                        jsonObject.put("token", token);
                        nativeCallRn("uploadVideoProgress", jsonObject.toString());
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPublishComplete(String url, String response) {
                    promise.resolve(url);
                }

                @Override
                public void onPublishError(int errorCode, String msg) {
                    promise.reject("1", msg);
                }
            });
        }


    }

    @ReactMethod
    public void setStatusBar(String color, boolean isRestore) {
        // Always sends isFit true. isRestore is sent as isDark and color as statusBarColor,
        // without any check on the color text.
        BroadcastCenter.getInstance().action("ACTION_RN_STATUS_CONTROL")
                .intent(new Intent()
                        .putExtra("isFit", true)
                        .putExtra("isDark", isRestore)
                        .putExtra("statusBarColor", color)).broadcast();
    }

    @ReactMethod
    public void setDarkStatusBar(final boolean isDark) {
        // The current activity only gates the call. The change goes to the ChatEventListener on
        // the main looper, and only when one is registered.
        if (getCurrentActivity() != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ChatEventListener chatEventListener = ModuleHolder.getInstance().getChatEventListener();
                    if (chatEventListener != null) {
                        chatEventListener.onStateChanged(isDark);
                    }
                }
            });
        }
    }

    @ReactMethod
    public void switchVoiceCallSpeaker(boolean isSpeakerOpen) {
        LogUtils.i("VoiceChat", "isSpeakerOpen : " + isSpeakerOpen);
        // Logged under "VoiceChat", and the flag is passed to setUserBlocked.
        ModuleHolder.getInstance().getUserModule().setUserBlocked(isSpeakerOpen);
    }

    @ReactMethod
    public void testJavaCrash() {
        // Delegates to AppUtils.testJavaCrash with no arguments.
        AppUtils.testJavaCrash();
    }

    @ReactMethod
    public void updateBindGames() {
        ModuleHolder.getInstance().getUserModule().resumeUser();
    }

    @ReactMethod
    public void updateGodInfo() {
        ModuleHolder.getInstance().getUserModule().saveUser();
    }

    @ReactMethod
    public void voiceCall(String userId, String userName, int callType) {
        LogUtils.i("VoiceChat", "voiceCall");
        // Only the id and the name are set on the bean. callType goes to startVoiceCall unchanged.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserId(userId);
        userInfoBean.setUsername(userName);
        ModuleHolder.getInstance().getUserModule().startVoiceCall(userInfoBean, callType);
    }

    @ReactMethod
    public void zmCertification(String json, Promise promise) {
    }
}
