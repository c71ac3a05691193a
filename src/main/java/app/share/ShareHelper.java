/*
 * Builds share requests for WeChat, QQ, Qzone and Weibo through their SDKs and sends them, opens
 * the share and friend-selection screens, and reports each share as an analytics event. WeChat
 * sends go through the static wxApi, which registerWxApi must set before any send. The send
 * methods then call the ShareCallback with the chosen jsParam right after the request is handed
 * over. Click types accepted by isPicShareType share a local image file instead of a link. Remote
 * images are first downloaded through ImageDisplayHelper, and WeChat image downloads are retried
 * through RetryShareCallback. Per-platform ShareEntity fields fall back to the generic ones when
 * empty.
 */
package app.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.share.ShareActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.share.R;
import com.evmebex.share.entity.ShareEntity;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import analytics.SensorsTracker;
import app.config.UserSession;
import app.net.model2.RemoteModel;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageLoader2;
import app.image2.ImageCacheInitializer;
import app.image2.ImageUtils;
import app.base.content.parser.ShareUrlParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShareHelper {

    /**
     * Shared by all WeChat sends: set by registerWxApi, cleared by unregisterWxApi, and null until
     * registered. sendWebpageMessage, sendImageMessage and sendTextToWx call sendReq on it
     * directly, so callers must register first.
     */
    public static IWXAPI wxApi;

    /**
     * May return null before any registration or after unregisterWxApi; callers such as
     * RetryShareCallback test this and register again.
     */
    public static IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 分享微信(朋友,朋友圈共用)--网页链接
     */

    public static void shareLinkToWx(final Context context, final ShareEntity shareEntity, final int shareGame, final ShareCallback callback) {
        // Picks the per-target WeChat fields, each falling back to its generic counterpart when
        // empty, then shares a webpage. Only targets 2 (chat session) and 1 (timeline) are
        // handled; any other value shows a toast and closes ShareActivity. Example: target 1 with
        // an empty share_url_moments uses share_url.
        String shareurl = "";
        String shareTitle = "";
        String description = "";
        String imageurl = "";
        String contentparam = "";
        if (shareGame == 2) { // 微信
            shareurl = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_wechat()) ? shareEntity.getShare_url() : shareEntity.getShare_url_wechat();
            shareTitle = (StringUtils.isEmptyOrNullStr(shareEntity.getTitle_wechat()) ? shareEntity.getTitle() : shareEntity.getTitle_wechat());
            description = (StringUtils.isEmptyOrNullStr(shareEntity.getShare_content_wechat()) ? shareEntity.getShare_content() : shareEntity.getShare_content_wechat());
            imageurl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_wechat()) ? shareEntity.getImageurl() : shareEntity.getImageurl_wechat();
            contentparam = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_wechat()) ? shareEntity.getJsParam() : shareEntity.getJsParam_wechat();
        } else if (shareGame == 1) { // 朋友圈
            shareurl = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_moments()) ? shareEntity.getShare_url() : shareEntity.getShare_url_moments();
            shareTitle = (StringUtils.isEmptyOrNullStr(shareEntity.getTitle_moments()) ? shareEntity.getTitle() : shareEntity.getTitle_moments());
            description = (StringUtils.isEmptyOrNullStr(shareEntity.getShare_content_moments()) ? shareEntity.getShare_content() : shareEntity.getShare_content_moments());
            imageurl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_moments()) ? shareEntity.getImageurl() : shareEntity.getImageurl_moments();
            contentparam = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_moments()) ? shareEntity.getJsParam() : shareEntity.getJsParam_moments();
        } else {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResourceA1075);
            if (context instanceof ShareActivity) {
                ((ShareActivity) context).finish();
            }
            return;
        }
        // The chosen values go into the generic fields of a fresh entity, so later generic
        // getters, including getJsParam for the callback text, see the per-target choice.
        final ShareEntity urlShare = new ShareEntity();
        urlShare.setShare_url(shareurl);
        urlShare.setTitle(shareTitle);
        urlShare.setShare_content(description);
        urlShare.setImageurl(imageurl);
        urlShare.setJsParam(contentparam);
        // Without an image URL, the webpage is sent with no thumbnail and without registering
        // here, so wxApi must already be set.
        if (StringUtils.isEmptyOrNullStr(imageurl)) {
            sendWebpageMessage(urlShare, null, shareGame, callback);
        } else {
            // Both outcomes still share: success attaches a compressed JPEG thumbnail, and failure
            // sends without one.
            ImageLoader2.DownloadCallback downloadCallback = new ImageLoader2.DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    Bitmap bitmap = ImageUtils.loadBitmap(file);
                    byte[] result = ImageUtils.compressToJpegBytes(bitmap, 150, 150, 32);
                    if (getWxApi() == null) {
                        registerWxApi(context);
                    }
                    sendWebpageToWx(urlShare, result, shareGame, callback);
                }

                @Override
                public void onFailure() {
                    if (getWxApi() == null) {
                        registerWxApi(context);
                    }
                    sendWebpageToWx(urlShare, null, shareGame, callback);
                }
            };
            // The send happens inside the download callback, not in this method's own flow.
            ImageDisplayHelper.getInstance().loadBitmap(context, imageurl, downloadCallback);
        }
    }

    /**
     * Replaces any existing wxApi with a new instance for the configured WeChat app id, with the
     * SDK's signature check flag set to false. A null context leaves the current value untouched.
     */
    public static void registerWxApi(Context context) {
        if (context == null)
            return;
        wxApi = WXAPIFactory.createWXAPI(context, AppMaster.getInstance().getWeChatAppID(), false);
    }

    /**
     * 注销微信Api
     */
    public static void unregisterWxApi() {
        // Does nothing when no instance is registered. Otherwise it detaches the app and nulls
        // wxApi, so the next send path must register again.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
    }

    /**
     * Pass-through to sendWebpageMessage; null or empty bytes mean no thumbnail.
     */
    public static  void sendWebpageToWx(ShareEntity shareEntity, byte[] bytes, final int shareGame, final ShareCallback shareCallback) {
        sendWebpageMessage(shareEntity, bytes, shareGame, shareCallback);
    }

    /**
     * wx是否安装
     */
    public  static boolean isWxInstalled() {
        // Returns false while wxApi is null, so registerWxApi must run first for a real answer, as
        // shareToWechat does.
        if (wxApi != null)
            return wxApi.isWXAppInstalled();
        else {
            return false;
        }
    }

    /**
     * 分享远程图片
     * @param handler
     * @param shareEntity
     * @param imageurl
     * @param shareUrl
     * @param isLargeSharePic
     * @param retryCount
     * @param shareGame
     * @param shareCallback
     */
    public static void shareRemotePic(final Context context, final Handler handler, final ShareEntity shareEntity, final String imageurl, final String shareUrl, final boolean isLargeSharePic, final int retryCount, int shareGame, final ShareCallback shareCallback) {
        // Entry point used by RetryRunnable and RetryShareCallback; shareUrl is passed on as the
        // local path later sent as the image, and it is empty on the first large-image download.
        downloadSharePic(context, handler, shareEntity, imageurl, shareUrl, isLargeSharePic, retryCount, shareGame, shareCallback);
    }

    /**
     * Pass-through to sendImageMessage: finalpath names the image to send, and file supplies the
     * thumbnail; they can be different files.
     */
    public static void sendImageToWx(final Context context, final ShareEntity shareEntity, String finalpath, File file, final int shareGame, final ShareCallback shareCallback) {
        sendImageMessage(context, shareEntity, finalpath, file, shareGame, shareCallback);
    }

    /**
     * 保存本地分享图片
     * @param context
     * @param shareEntity
     */
    public static void saveSharePic(Context context, ShareEntity shareEntity) {
        // Only checks that the entity names a local path before handing it to
        // ImageCacheInitializer.initCache and showing a confirmation toast; an empty path shows a
        // different toast instead.
        String localFilePath = shareEntity.getLocalPicPath();//保存到本地路径
        if (!StringUtils.isEmptyOrNullStr(localFilePath)) {
            ImageCacheInitializer.initCache(localFilePath, context);
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.resString_0065);
        } else {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.resString_0068);
        }
    }

    /**
     * 微博网页分享
     * @param context
     * @param shareTitle
     * @param shareContent
     * @param shareUrl
     * @param file
     * @param api
     */
    public static void shareWeiboWebpage(final Context context, final String shareTitle, final String shareContent, final String shareUrl, File file, IWBAPI api){
            // Delegates unchanged to sendWeiboWebpage; a null file makes the thumbnail fall back
            // to the launcher icon.
            sendWeiboWebpage(context, shareTitle, shareContent, shareUrl, file, api);
    }

    /**
     * h5跳转分享
     *
     * @param activity
     * @param value
     */

    public  static void shareFromH5Url(Activity activity, String value) {
        // Empty values and entities the parser cannot produce are ignored. ext is serialized after
        // click type 3 is set but before shareType becomes H5, so the JSON holds click type 3 and
        // the earlier shareType. The screen is opened with request code 0.
        if (!StringUtils.isEmpty(value)) {
            ShareEntity shareEntity = ShareUrlParser.parse(value);
            if (shareEntity != null) {
                shareEntity.setClick_type(3);
                shareEntity.setExt(JSON.toJSONString(shareEntity));
                shareEntity.setShareType("H5");
                startShareForResult(activity, shareEntity, 0);
            }
        }

    }

    /**
     * 判断本地文件是否存在
     */
    public static boolean isLocalFileExists(String path) {
        // Null or empty paths count as missing; otherwise the result is File.exists for that path.
        if (StringUtils.isEmptyOrNullStr(path))
            return false;

        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 跳转角色详情页分享（有图）
     */
    public static void shareRoleDetail(Context context, String localFilePath, String title, String description, String url, String extParm, int clickType) {
        // Builds a new entity from the arguments. url serves as both the image URL and the QQ
        // share URL, and a null ShareCallback is handed to ShareActivity.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setClick_type(clickType);
        shareEntity.setLocalPicPath(localFilePath);
        shareEntity.setTitle(title);
        shareEntity.setShare_content(description);
        shareEntity.setImageurl(url);
        shareEntity.setShare_url_qq(url);//把url封装给QQ
        shareEntity.setExt(extParm);
        shareEntity.setShareType("角色详情页");
        startShareActivity(context, shareEntity, null);
    }

    /**
     * 跳转1v1分享（有图）
     */
    public static void shareOneOnOne(Context context, String localFilePath, String title, String description, String url, String extParm, int clickType, ShareCallback shareCallback) {
        //将用户信息封装到实例ShareEntity中，并将该实例封装到Intent中传给分享页面ShareActivity
        ShareEntity shareEntity = new ShareEntity();
        // Builds the same entity fields as shareRoleDetail with a different shareType, and
        // forwards the given ShareCallback.
        shareEntity.setClick_type(clickType);
        shareEntity.setLocalPicPath(localFilePath);
        shareEntity.setTitle(title);
        shareEntity.setShare_content(description);
        shareEntity.setImageurl(url);
        shareEntity.setShare_url_qq(url);//把url封装给QQ
        shareEntity.setExt(extParm);
        shareEntity.setShareType("1v1分享");
        startShareActivity(context, shareEntity, shareCallback);
    }

    /**
     * 直接分享
     *
     * @param context
     * @param shareEntity
     * @param target
     */
    public static void sharePerson(final Context context, ShareEntity shareEntity, int target, ShareCallback shareCallback) {
        // Mutates the caller's entity: platform and shareType are overwritten before the share
        // screen opens, so the caller sees these values afterwards.
        if (shareEntity == null)
            return;
        shareEntity.setPlatform(target);
        shareEntity.setShareType("人");
        startShareActivity(context, shareEntity, shareCallback);
    }

    /**
     * 跳转到分享页面
     *
     * @param context
     * @param shareEntity
     * @param shareCallback
     */
    public static void startShareActivity(Context context, ShareEntity shareEntity, ShareCallback shareCallback) {
        // A null context or entity opens nothing. Android requires FLAG_ACTIVITY_NEW_TASK to start
        // an activity from a non-Activity context. The callback is stored statically on
        // ShareActivity after the launch is issued, and the activity name is recorded with
        // AppManager.
        if (context == null || shareEntity == null)
            return;
        Intent intent = new Intent();
        intent.putExtra("share_lyg_entity", shareEntity);
        intent.setClass(context, ShareActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        ShareActivity.setShareCallback(shareCallback);
        AppManager.getAppManager().addActivityStr(ShareActivity.class.getCanonicalName());
    }


    /**
     * Precondition: wxApi is registered, because sendReq is called on it directly. An empty
     * share_url turns the share into a plain-text message through sendTextToWx. The thumbnail is
     * set only for non-empty bytes.
     */
    public static void sendWebpageMessage(final ShareEntity shareEntity, final byte[] bytes, final int shareGame, final ShareCallback shareCallback) {
        if (shareEntity == null)
            return;
        String url = shareEntity.getShare_url();
        if (StringUtils.isEmptyOrNullStr(url)) {
            sendTextToWx(shareEntity, shareGame, shareCallback);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareEntity.getTitle();
            msg.description = shareEntity.getShare_content();
            if (bytes != null && bytes.length > 0) {
                msg.thumbData = bytes;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Transaction ids take the form webpage followed by the current millis; see
            // makeUniqueId.
            req.transaction = makeUniqueId("webpage");
            req.message = msg;
            req.scene = toWxScene(shareGame);
            // The callback below fires right after sendReq returns, without waiting for any WeChat
            // response.
            wxApi.sendReq(req);
            // Callback text uses the wechat jsParam for target 2 and the moments jsParam for
            // target 1, each falling back to the generic one; any other target uses the generic
            // jsParam. Empty text or a null callback skips the call.
            String callbackDesc = shareEntity.getJsParam();
            if (shareGame == 2) {
                callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_wechat()) ? shareEntity.getJsParam() : shareEntity.getJsParam_wechat();
            } else if (shareGame == 1) {
                callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_moments()) ? shareEntity.getJsParam() : shareEntity.getJsParam_moments();
            }
            if (!StringUtils.isEmpty(callbackDesc) && shareCallback != null) {
                shareCallback.onShareCallback(callbackDesc, shareEntity);
            }
        }
    }

    /**
     * 跳转到分享页面并等待结果
     *
     * @param activity
     * @param shareEntity
     * @param requestCode
     */
    public static void startShareForResult(Activity activity, ShareEntity shareEntity, int requestCode) {
        // Launches ShareActivity with the entity under the same extra key as startShareActivity
        // but without setting a ShareCallback; the result returns to the activity under
        // requestCode.
        if (activity == null || shareEntity == null)
            return;
        Intent intent = new Intent();
        intent.putExtra("share_lyg_entity", shareEntity);
        intent.setClass(activity, ShareActivity.class);
        activity.startActivityForResult(intent, requestCode);
        AppManager.getAppManager().addActivityStr(ShareActivity.class.getCanonicalName());
    }

    /**
     * 携带用户信息跳转到分享页面并等待结果
     *
     * @param activity
     * @param shareEntity
     * @param requestCode
     */
    public static void startShareForResultWithUser(Activity activity, ShareEntity shareEntity, int requestCode, UserInfoBean userInfoBean) {
        // Like startShareForResult, but it also passes the user bean under the mV2UserInfoModel
        // key, the same key shareToFriend uses for the member picker.
        if (activity == null || shareEntity == null)
            return;
        Intent intent = new Intent();
        intent.putExtra("share_lyg_entity", shareEntity);
        intent.putExtra("mV2UserInfoModel", userInfoBean);
        intent.setClass(activity, ShareActivity.class);
        activity.startActivityForResult(intent, requestCode);
        AppManager.getAppManager().addActivityStr(ShareActivity.class.getCanonicalName());
    }

    /**
     * 分享给好友
     */
    public static void shareToFriend(Context context, ShareEntity shareEntity, ShareCallback shareCallback, UserInfoBean userInfoBean) {
        // For click type 3, ext is overwritten with the chat share URL before the member picker
        // opens. When that URL is empty, the generic share URL is used instead.
        if (shareEntity == null)
            return;
        if (shareEntity.getClick_type() == 3) {
            if (!StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_chat())) {
                shareEntity.setExt(shareEntity.getShare_url_chat());
            } else {
                shareEntity.setExt(shareEntity.getShare_url());
            }
        }
        // From an Activity, the picker returns its result under request code 2; from any other
        // context, it starts in a new task with no result.
        if (context instanceof Activity) {
            IntentManager.get().target(context, "TARGET_SHARE_SELECT_MEMBER")
                    .put("share_info_key", shareEntity)
                    .put("mV2UserInfoModel", userInfoBean)
                    .startActivityForResult((Activity) context, 2);
        } else {
            IntentManager.get().target(context, "TARGET_SHARE_SELECT_MEMBER")
                    .put("share_info_key", shareEntity)
                    .put("mV2UserInfoModel", userInfoBean)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .startActivity(context);
        }
        // Reported right after the picker is launched, before any friend is chosen; the title is
        // the chat content or, when that is empty, the entity title.
        reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_chat()) ? shareEntity.getTitle() : shareEntity.getShare_content_chat(), shareEntity.getShareType(), "好友", shareEntity);
    }

    /**
     * 分享给好友（带回调）
     *
     * @param activity
     * @param shareEntity
     * @param shareCallback
     */
    public static void shareToFriendFromActivity(Activity activity, ShareEntity shareEntity, ShareCallback shareCallback) {
        // Performs the same ext rewrite as shareToFriend, but stores the callback on ShareActivity
        // before the picker opens and passes no user bean.
        if (shareEntity == null)
            return;
        if (shareEntity.getClick_type() == 3) {
            if (!StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_chat())) {
                shareEntity.setExt(shareEntity.getShare_url_chat());
            } else {
                shareEntity.setExt(shareEntity.getShare_url());
            }
        }
        ShareActivity.setShareCallback(shareCallback);
        if (activity instanceof Activity) {
            IntentManager.get().target(activity, "TARGET_SHARE_SELECT_MEMBER")
                    .put("share_info_key", shareEntity)
                    .startActivityForResult(activity, 2);
        } else {
            IntentManager.get().target(activity, "TARGET_SHARE_SELECT_MEMBER")
                    .put("share_info_key", shareEntity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .startActivity(activity);
        }
        // Reported with the same title choice and share way as shareToFriend.
        reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_chat()) ? shareEntity.getTitle() : shareEntity.getShare_content_chat(), shareEntity.getShareType(), "好友", shareEntity);
    }

    /**
     * 图片下载
     *
     * @param handler
     * @param shareEntity
     * @param url
     * @param finalpath
     * @param isLarge
     * @param retryCount
     * @param shareGame
     * @param shareCallback
     */
    public static void downloadSharePic(final Context context, final Handler handler, final ShareEntity shareEntity, final String url, final String finalpath, final boolean isLarge, final int retryCount, final int shareGame, final ShareCallback shareCallback) {
        // Each download gets its own RetryShareCallback holding every argument, so retries and the
        // follow-up small-image download can rebuild the call. The log records whether this is the
        // large image and the current retry count.
        LogUtils.i("sharePicDownload", "sharePicDownload==isBigPic==" + isLarge + "==count==" + retryCount);
        final ImageLoader2.DownloadCallback downloadCallback = new RetryShareCallback(isLarge, shareEntity, context, handler, shareGame, shareCallback, finalpath, retryCount, url);
        ImageDisplayHelper.getInstance().loadBitmap(context, url, downloadCallback);
    }


    /**
     * True from Android 7.0 (API 24) on; sendImageMessage uses this to decide whether to switch to
     * a FileProvider content URI.
     */
    public static boolean supportsFileUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * When WeChat passes isWxFileApiSupported and the device runs Android 7.0 or later, the path
     * is replaced with a content URI. If that file is missing, getFileUri returns null and no
     * image path is set. The thumbnail always comes from file, decoded and compressed to JPEG
     * bytes. That file may differ from finalpath, as in the large plus small flow.
     */
    public static void sendImageMessage(final Context context, final ShareEntity shareEntity, String finalpath, File file, final int shareGame, final ShareCallback shareCallback) {
        WXImageObject imageObj = new WXImageObject();
        if (isWxFileApiSupported(context) && supportsFileUri()) {
            finalpath = getFileUri(context, new File(finalpath));
        }
        if (finalpath != null && !StringUtils.isEmptyOrNullStr(finalpath)) {
            imageObj.setImagePath(finalpath);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        byte[] bytes = null;
        Bitmap bitmap = ImageUtils.loadBitmap(file);
        bytes = ImageUtils.compressToJpegBytes(bitmap, 150, 150, 32);
        if (bytes != null && bytes.length > 0) {
            msg.thumbData = bytes;
        }

        // As in the other sends, sendReq needs wxApi registered, and the callback text is chosen
        // and delivered right after the request is handed over.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeUniqueId("img");
        req.message = msg;
        req.scene = toWxScene(shareGame);
        wxApi.sendReq(req);
        // Uses the same per-target fallback as sendWebpageMessage: 2 uses the wechat jsParam, 1
        // the moments jsParam, and the generic jsParam covers everything else.
        String callbackDesc = shareEntity.getJsParam();
        if (shareGame == 2) {
            callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_wechat()) ? shareEntity.getJsParam() : shareEntity.getJsParam_wechat();
        } else if (shareGame == 1) {
            callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_moments()) ? shareEntity.getJsParam() : shareEntity.getJsParam_moments();
        }
        if (!StringUtils.isEmpty(callbackDesc) && shareCallback != null) {
            shareCallback.onShareCallback(callbackDesc, shareEntity);
        }
        // Logs the chosen callback text even when it is empty or no callback was given.
        LogUtils.e("share_log", "回调信息 = " + callbackDesc);
    }

    /**
     * 分享微信
     */
    public static void shareToWechat(final Activity activity, final Handler handler, final ShareEntity shareEntity, final int target, final ShareCallback shareCallback) {
        // Registers a fresh wxApi on every call. If WeChat is not installed, it shows a toast,
        // unregisters and closes ShareActivity. Picture click types need an existing local file,
        // which is sent as both the image and the thumbnail source. Other types download the large
        // image when the entity has one and otherwise share a link.
        if (shareEntity == null)
            return;
        registerWxApi(activity);
        if (!isWxInstalled()) {
            ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResource1569);
            unregisterWxApi();
            if (activity instanceof ShareActivity) {
                activity.finish();
            }
            return;
        }
        int shareType = shareEntity.getClick_type();
        if (isPicShareType(shareType)) {
            String path = shareEntity.getLocalPicPath();
            boolean exists = isLocalFileExists(path);
            if (!exists) {
                ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResourceA1075);
                if (activity instanceof ShareActivity) {
                    activity.finish();
                }
                return;
            }

            File file = new File(path);
            sendImageMessage(activity, shareEntity, path, file, target, shareCallback);
        } else {
            String url = shareEntity.getLarge();//大图url
            if (StringUtils.isEmptyOrNullStr(url)) {
                shareLinkToWx(activity, shareEntity, target, shareCallback);
            } else {
                // Starts the retry chain at count 0 with an empty path; RetryShareCallback takes
                // the real path from the downloaded file.
                downloadSharePic(activity, handler, shareEntity, url, "", true, 0, target, shareCallback);
            }
        }

        // The event is reported as soon as the send or download starts, and only for targets 2 and
        // 1.
        if (target == 2) {
            reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_wechat()) ? shareEntity.getTitle() : shareEntity.getShare_content_wechat(), shareEntity.getShareType(), "微信好友", shareEntity);
        } else if (target == 1) {
            reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_moments()) ? shareEntity.getTitle() : shareEntity.getShare_content_moments(), shareEntity.getShareType(), "微信朋友圈", shareEntity);
        }
    }

    /**
     * Context must be an Activity, since it is cast for shareMessage. Text carries the title, the
     * content (falling back to the title) and the URL; the webpage object adds a thumbnail.
     */
    public static void sendWeiboWebpage(Context context, String shareTitle, String shareContent, String shareUrl, File file, IWBAPI mWBAPI) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		if (buildWeiboText(shareTitle,shareContent,shareUrl) != null) {
			weiboMessage.textObject = buildWeiboText(shareTitle,shareContent,shareUrl);
		}
        // 网页链接
		WebpageObject webpageObject = buildWeiboWebpage(context, shareTitle, shareContent, shareUrl, file);
		if (webpageObject != null) {
			weiboMessage.mediaObject = webpageObject;
		}
        // Nothing is sent when the API is null or the Weibo app is not installed, and no error is
        // reported.
        if (mWBAPI != null && mWBAPI.isWBAppInstalled())
            mWBAPI.shareMessage((Activity) context, weiboMessage, false);
    }


    /**
     * Loads the whole file into an in-memory bitmap; used when the Weibo app cannot take a
     * multi-image object.
     */
    public static ImageObject buildWeiboImage(String path) {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = ImageUtils.loadBitmap(path);
        imageObject.setImageData(bitmap);
        return imageObject;
    }



    /**
     * Precondition: wxApi is registered. This is also the fallback for webpage shares that have no
     * share_url.
     */
    public static void sendTextToWx(ShareEntity shareEntity, final int shareGame, final ShareCallback shareCallback) {
        if (shareEntity == null)
            return;
        // The text is the title, or share_content when the title is empty; the same string fills
        // both the text object and the description.
        String textContent = shareEntity.getTitle();
        if (StringUtils.isEmptyOrNullStr(textContent)) {
            textContent = shareEntity.getShare_content();
        }
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = textContent;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = textContent;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeUniqueId("text");
        req.message = msg;
        req.scene = toWxScene(shareGame);
        // 调用api接口，发送数据到微信
        wxApi.sendReq(req);
        // Uses the same per-target callback text rule as the webpage and image sends.
        String callbackDesc = shareEntity.getJsParam();
        if (shareGame == 2) {
            callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_wechat()) ? shareEntity.getJsParam() : shareEntity.getJsParam_wechat();
        } else if (shareGame == 1) {
            callbackDesc = StringUtils.isEmptyOrNullStr(shareEntity.getJsParam_moments()) ? shareEntity.getJsParam() : shareEntity.getJsParam_moments();
        }
        if (!StringUtils.isEmpty(callbackDesc) && shareCallback != null) {
            shareCallback.onShareCallback(callbackDesc, shareEntity);
        }
    }

    /**
     * 创建Tencent实例
     */
    public static Tencent createTencent(Context context) {
        // An Activity is replaced by its Application context before the SDK instance is created.
        // Permission consent is set with the device model before createInstance runs.
        if (context instanceof Activity) {
            context = ((Activity) context).getApplication();
        }
        Tencent.setIsPermissionGranted(true, Build.MODEL);
        Tencent mTencent = Tencent.createInstance(AppMaster.getInstance().getTencentAppID(), context);
        return mTencent;
    }

    /**
     * When QQ is missing, the listener gets UiError -6 and nothing else happens. Picture click
     * types need an existing local file, or they show a toast and close ShareActivity; the file is
     * published with req_type 3 through publishToQzone. Other types send req_type 1 with title,
     * summary and an optional target URL and image list through shareToQzone, each field falling
     * back to its generic one.
     */
    public static void shareToQzone(final Activity activity, final Handler handler, final ShareEntity shareEntity, final IUiListener myIUiListener) {
        if (shareEntity == null)
            return;
        final Tencent mTencent = createTencent(activity);
        boolean qqInstalled = mTencent.isQQInstalled(activity);
        if (!qqInstalled) {
            myIUiListener.onError(new UiError(-6, "", ""));
            return;
        }
        final Bundle params = new Bundle();
        // appName is a string resource followed directly by the Tencent app id.
        params.putString("appName", ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.resString_0156) + AppMaster.getInstance().getTencentAppID());
        int shareType = shareEntity.getClick_type();
        if (isPicShareType(shareType)) {
            String localFilePath = shareEntity.getLocalPicPath();
            boolean isLocalFile = isLocalFileExists(localFilePath);
            if (!isLocalFile) {
                ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResourceA1075);
                if (activity instanceof ShareActivity) {
                    activity.finish();
                }
                return;
            }
            params.putInt("req_type", 3);
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(localFilePath);
            // Qzone takes images as a string list, even for a single local file.
            params.putStringArrayList("imageUrl", imageUrls);
            // The SDK call is posted to handler, so it runs on that handler's thread after this
            // method returns; the analytics event below is reported first.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Activity hostActivity = activity;
                    if (!(hostActivity instanceof Activity)) {
                        hostActivity = null;
                    }
                    mTencent.publishToQzone(hostActivity, params, myIUiListener);
                }
            });
        } else {
            params.putInt("req_type", 1);

            String shareUrl = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_qzone()) ? shareEntity.getShare_url() : shareEntity.getShare_url_qzone();
            String shareTitle = (StringUtils.isEmptyOrNullStr(shareEntity.getTitle_qzone()) ? shareEntity.getTitle() : shareEntity.getTitle_qzone());
            String description = (StringUtils.isEmptyOrNullStr(shareEntity.getShare_content_qzone()) ? shareEntity.getShare_content() : shareEntity.getShare_content_qzone());
            String picurl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_qzone()) ? shareEntity.getImageurl() : shareEntity.getImageurl_qzone();

            params.putString("title", shareTitle);
            params.putString("summary", description);
            if (!StringUtils.isEmptyOrNullStr(shareUrl))
                params.putString("targetUrl", shareUrl);
            // The image list is added only for a non-empty picture URL; an empty URL leaves the
            // key unset.
            if (!TextUtils.isEmpty(picurl)) {
                ArrayList<String> imageUrls = new ArrayList<String>();
                imageUrls.add(picurl);
                params.putStringArrayList("imageUrl", imageUrls);
            }

            handler.post(new Runnable() {

                @Override
                public void run() {
                    Activity hostActivity = activity;
                    if (!(hostActivity instanceof Activity)) {
                        hostActivity = null;
                    }
                    mTencent.shareToQzone(hostActivity, params, myIUiListener);
                }
            });
        }
        // Reported whether or not the posted SDK call later succeeds.
        reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_qzone()) ? shareEntity.getTitle() : shareEntity.getShare_content_qzone(), shareEntity.getShareType(), "qq空间", shareEntity);
    }

    /**
     * Returns false when wxApi is null; otherwise it compares WeChat's supported API level with
     * the fixed threshold.
     */
    public static boolean isWxFileApiSupported(Context context) {
        return wxApi != null && wxApi.getWXAppSupportAPI() >= 0x27000D00;
    }

    /**
     * Returns null for a null or missing file. The FileProvider authority is the application id
     * plus .file, which must match a declared provider. Read access is granted to the
     * com.tencent.mm package so it can open the URI.
     */
    public static String getFileUri(Context context, File file) {
        if (file == null || !file.exists()) return null;
        Uri uri = FileProvider.getUriForFile(context, AppMaster.getInstance().getApplicationId() + ".file", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri != null ? uri.toString() : null;
    }

    /**
     * Example: type img gives img followed by the current millis, such as img123456789, and a null
     * type yields only the millis. Two calls with the same type in the same millisecond get equal
     * ids.
     */
    public static String makeUniqueId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Per-field Weibo values fall back to generic ones. Picture click types check that the local
     * file exists, showing a toast otherwise, then send it through shareWeiboMulti with the title
     * as both title and text and no URL. Other types use the title as text, or the description
     * when the title is empty. An image is downloaded first when one is set; both outcomes share,
     * and failure falls back to the launcher icon thumbnail.
     */
    public static void shareToWeibo(Context context, ShareEntity shareEntity, IWBAPI mWBAPI) {
        if (shareEntity == null)
            return;
        String shareUrl = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_sina()) ? shareEntity.getShare_url() : shareEntity.getShare_url_sina();
        String shareTitle = (StringUtils.isEmptyOrNullStr(shareEntity.getTitle_sina()) ? shareEntity.getTitle() : shareEntity.getTitle_sina());
        String description = (StringUtils.isEmptyOrNullStr(shareEntity.getShare_content_sina()) ? shareEntity.getShare_content() : shareEntity.getShare_content_sina());
        int shareType = shareEntity.getClick_type();
        if (isPicShareType(shareType)) {
            String path = shareEntity.getLocalPicPath();
            boolean exists = isLocalFileExists(path);
            if (!exists) {
                ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResource1970);
                if (context instanceof ShareActivity) {
                    ((ShareActivity) context).finish();
                }
                return;
            }
            shareWeiboMulti(context, shareTitle, shareTitle, "", path, mWBAPI);
        } else {
            String picurl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_sina()) ? shareEntity.getImageurl() : shareEntity.getImageurl_sina();
            final String title = shareTitle;
            final String content = StringUtils.isEmptyOrNullStr(title) ? description : title;
            final String targetUrl = shareUrl;
            if (!StringUtils.isEmptyOrNullStr(picurl)) {//有配图，下载
                ImageLoader2.DownloadCallback downloadCallback = new ImageLoader2.DownloadCallback() {
                    @Override
                    public void onSuccess(File file) {
                        shareWeiboWebpage(context, title, content, targetUrl, file, mWBAPI);
                    }

                    @Override
                    public void onFailure() {
                        shareWeiboWebpage(context, title, content, targetUrl, null, mWBAPI);
                    }
                };
                ImageDisplayHelper.getInstance().loadBitmap(context, picurl, downloadCallback);
            } else {//无配图
                // shareTitle and shareUrl here equal the title and targetUrl used on the download
                // path.
                sendWeiboWebpage(context, shareTitle, content, shareUrl, null, mWBAPI);
            }
        }
        // Reported before any download completes, and regardless of whether Weibo is installed.
        reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_sina()) ? shareEntity.getTitle() : shareEntity.getShare_content_sina(), shareEntity.getShareType(), "微博", shareEntity);
    }

    /**
     * Copies the generic share_url to the clipboard as plain text labelled text, then confirms
     * with a toast.
     */
    public static void copyShareUrl(Context context, ShareEntity shareEntity) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", shareEntity.getShare_url());
        cmb.setPrimaryClip(mClipData);
        ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringId0925);
    }

    /**
     * Never returns null. Empty content falls back to the title as the text, and actionUrl stays
     * unset for an empty URL.
     */
    public static TextObject buildWeiboText(String title, String content, String url) {
        TextObject textObject = new TextObject();
        textObject.title = title;
        if (!StringUtils.isEmptyOrNullStr(content)) {
            textObject.text = content;
        } else {
            textObject.text = title;
        }
        if (!TextUtils.isEmpty(url)) {
            textObject.actionUrl = url;
        }
        return textObject;
    }

    /**
     * The thumbnail is a compressed bitmap of an existing file, or else the launcher icon, written
     * as JPEG quality 85 into thumbData. If the bitmap is null, no thumbData is set. Each call
     * gets a new random UUID as identify.
     */
    public static WebpageObject buildWeiboWebpage(Context context, String titile, String contents, String urls, File file) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = titile;
        mediaObject.description = contents;
        Bitmap bitmap = null;
        if (file != null && file.exists()) {
            Bitmap thbitmap = ImageUtils.loadBitmap(file);
            bitmap = ImageUtils.compressBitmap(thbitmap, 150, 150, 32);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
        if (bitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                mediaObject.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = urls;
        mediaObject.defaultText = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.resString_0156);
        return mediaObject;
    }

    /**
     * Context must be an Activity for shareMessage. When the Weibo app supports multiple images,
     * it sends a multi-image object holding the single path; otherwise it sends an in-memory
     * bitmap image. Nothing is shared when mWBAPI is null or Weibo is not installed.
     */
    public static void shareWeiboMulti(Context context, String title, String content, String url, String loadlocalFilePath, IWBAPI mWBAPI) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        weiboMultiMessage.textObject = buildWeiboText(title, content, url);

        if (mWBAPI != null && mWBAPI.isWBAppSupportMultipleImage()) {
            List<String> imagepaths = new ArrayList<String>();
            imagepaths.add(loadlocalFilePath);
            weiboMultiMessage.multiImageObject = buildMultiImage(imagepaths);
        } else {
            weiboMultiMessage.imageObject = buildWeiboImage(loadlocalFilePath);
        }
        if (mWBAPI != null && mWBAPI.isWBAppInstalled())
            mWBAPI.shareMessage((Activity) context, weiboMultiMessage, false);
    }

    /**
     * A null or empty list gives an empty object; otherwise each path becomes a file URI, kept in
     * list order.
     */
    public static MultiImageObject buildMultiImage(List<String> imagepath) {
        if (imagepath == null || imagepath.isEmpty()) {
            return new MultiImageObject();
        }

        MultiImageObject multiImage = new MultiImageObject();
        ArrayList<Uri> imageUri = new ArrayList<Uri>();
        for (String path : imagepath) {
            imageUri.add(Uri.fromFile(new File(path)));
        }
        multiImage.imageList = imageUri;
        return multiImage;
    }

    /**
     * Mirrors shareToQzone with QQ fields. Local pictures use req_type 5 with imageLocalUrl, while
     * links use req_type 1 with a single imageUrl string rather than a list. appName is added
     * after the branch for both kinds, and the SDK call is posted to handler.
     */
    public static void shareToQq(final Activity activity, final Handler handler, final ShareEntity shareEntity, final IUiListener myIUiListener) {
        if (shareEntity == null)
            return;
        final Tencent mTencent = createTencent(activity);
        boolean qqInstalled = mTencent.isQQInstalled(activity);
        if (!qqInstalled) {
            // The listener gets error code -6 when QQ is not installed, and no event is reported.
            myIUiListener.onError(new UiError(-6, "没有安装QQ", ""));
            return;
        }
        final Bundle params = new Bundle();
        int shareType = shareEntity.getClick_type();
        if (isPicShareType(shareType)) {
            String localFilePath = shareEntity.getLocalPicPath();
            boolean isLocalFile = isLocalFileExists(localFilePath);
            if (!isLocalFile) {
                ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.stringResourceA1075);
                if (activity instanceof ShareActivity) {
                    activity.finish();
                }
                return;
            }
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", localFilePath);//本地
        } else {
            String shareUrl = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_qq()) ? shareEntity.getShare_url() : shareEntity.getShare_url_qq();
            String shareTitle = (StringUtils.isEmptyOrNullStr(shareEntity.getTitle_qq()) ? shareEntity.getTitle() : shareEntity.getTitle_qq());
            String description = (StringUtils.isEmptyOrNullStr(shareEntity.getShare_content_qq()) ? shareEntity.getShare_content() : shareEntity.getShare_content_qq());
            String picurl = StringUtils.isEmptyOrNullStr(shareEntity.getImageurl_qq()) ? shareEntity.getImageurl() : shareEntity.getImageurl_qq();
            params.putInt("req_type", 1);
            params.putString("title", shareTitle);
            params.putString("summary", description);
            if (!StringUtils.isEmptyOrNullStr(shareUrl))
                params.putString("targetUrl", shareUrl);
            if (!StringUtils.isEmptyOrNullStr(picurl))
                params.putString("imageUrl", picurl);
        }
        params.putString("appName", ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.resString_0156) + AppMaster.getInstance().getTencentAppID());
        handler.post(new Runnable() {

            @Override
            public void run() {
                Activity hostActivity = activity;
                if (!(hostActivity instanceof Activity)) {
                    hostActivity = null;
                }
                mTencent.shareToQQ(hostActivity, params, myIUiListener);
            }
        });
        reportShareEvent(StringUtils.isEmpty(shareEntity.getShare_content_qq()) ? shareEntity.getTitle() : shareEntity.getShare_content_qq(), shareEntity.getShareType(), "QQ", shareEntity);
    }

    /**
     * Sends the session user id, token, custom URL and share URL through RemoteModel. Both success
     * and an API error show a toast, and they close ShareActivity when it is the context.
     */
    public static void reportShare(final Context context, final ShareEntity shareEntity) {
        LoadingObserver<Map> callback = new LoadingObserver<Map>(null,
                new PresenterCallbacks.ResultListener<Map>() {
                    @Override
                    public void onResult(Map t) {
                        ToastUtil.show(AppMaster.getInstance().getAppContext(), R.string.resString_0382);
                        if (context instanceof ShareActivity) {
                            ((ShareActivity) context).finish();
                        }
                    }
                },
                new PresenterCallbacks.ErrorListener() {
                    @Override
                    public void onApiError(ApiException ex) {
                        ToastUtil.showToast(AppMaster.getInstance().getAppContext(), ex.getErrorMsg());
                        if (context instanceof ShareActivity) {
                            ((ShareActivity) context).finish();
                        }
                    }
                }
        );
        RemoteModel.getInstance().fetchData(UserSession.getHxUserId(), UserSession.getHxUserToken(), shareEntity.getCustomUrl(), shareEntity.getShare_url(), callback);
    }


    /**
     * @param shareTitle
     * @param shareType  分享类型（如 1v1分享、人、H5）
     * @param shareWay   分享途径（如 好友、微信好友、QQ）
     */
    public static void reportShareEvent(String shareTitle, String shareType, String shareWay, ShareEntity shareEntity) {
        // A null entity reports nothing. Click type 19 adds a shareID taken from ext; every other
        // type sends the same share event without it.
        if (null == shareEntity) return;
        if (shareEntity.getClick_type() == 19) {
            SensorsTracker senSorsBuilder = new SensorsTracker();
            senSorsBuilder.setEventName("share");
            senSorsBuilder.addProperty("shareID", shareEntity.getExt());
            senSorsBuilder.addProperty("shareTitle", shareTitle);
            senSorsBuilder.addProperty("sharetype", shareType);
            senSorsBuilder.addProperty("shareway", shareWay);
            senSorsBuilder.track();
        } else {
            SensorsTracker senSorsBuilder = new SensorsTracker();
            senSorsBuilder.setEventName("share");
            senSorsBuilder.addProperty("shareTitle", shareTitle);
            senSorsBuilder.addProperty("sharetype", shareType);
            senSorsBuilder.addProperty("shareway", shareWay);
            senSorsBuilder.track();
        }

    }

    // 平台 2 为微信好友，其余为朋友圈
    public static int toWxScene(int platform) {
        // Callers pass 1 for the timeline, and any unexpected value also lands there instead of
        // failing.
        if (platform == 2)
            return SendMessageToWX.Req.WXSceneSession;
        return SendMessageToWX.Req.WXSceneTimeline;
    }

    /**
     * Click types 7, 9 to 14 and 17 to 19 are shared as a local image file, not a link, by the
     * WeChat, QQ, Qzone and Weibo paths.
     */
    public static boolean isPicShareType(int sharType) {
        return sharType == 7 || sharType == 9 ||
                sharType == 10 ||
                sharType == 11 ||
                sharType == 12 ||
                sharType == 13 ||
                sharType == 14 ||
                sharType == 17 ||
                sharType == 18 ||
                sharType == 19;

    }

    /**
     * True only for 17, 18 and 19, which are all also accepted by isPicShareType.
     */
    public static boolean isFileShareType(int shareType) {
        if (shareType == 18)
            return true;
        if (shareType == 19)
            return true;
        return shareType == 17;
    }

}
