/*
 * Builds account requests (bind, code validation, device login, password login, token login,
 * profile update, account info, password reset and forgotten-code validation) against the LoginApi
 * service returned by getService. Every request sends the Ali device token from AppMaster and maps
 * the response through HttpResultFunc; all except the upload branch of uploadAvatarAndSave hand
 * the Observable to BaseModel.makeSubscribe with the caller's observer. Some methods DES-encode
 * passwords, codes or device fields before sending. uploadAvatarAndSave builds its own Rx chain
 * that uploads a local picture through OssAsyncService and then feeds the returned address into
 * updateUserInfo.
 */
package app.login.model;

import android.os.Build;

import com.evmebex.android.common.MyApplication;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.BaseHttpResult;
import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.lib.utils.DESUtils;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.relogins.entity.ValidatePasswordResultEntity;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;

import app.account.api.LoginApi;
import app.config.UserSession;
import app.device.id.PhoneInfo;
import app.link.OssUrlHelper;
import app.mvp.observer.QuietObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AccountModel extends BaseModel {

    /**
     * Sends the current user id from UserSession ahead of the given fields to sendUserBindCode;
     * bindAccount makes the same kind of request without that id.
     */
    public void bindAccountForUser(String mobile, int areaId, String nickname, String gender, String code, Observer<Object> observer) {
        makeSubscribe(getService().sendUserBindCode(UserSession.getHxUserId(), mobile, areaId, AppMaster.getInstance().aliDeviceToken(), nickname, gender, code)
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Passes areaId and phone unchanged to validateCode along with the device token.
     */
    public void fetchUserInfo(String areaId, String phone, Observer<Object> observer) {
        makeSubscribe(getService().validateCode(areaId, phone, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Synchronized, so calls on one model instance run one at a time; nothing is cached here, and
     * each call goes back to ServiceHolder for the LoginApi.
     */
    public final synchronized LoginApi getService() {
        return ServiceHolder.getInstance().createService(LoginApi.class);
    }

    /**
     * Same shape as bindAccountForUser but without the UserSession user id; gender travels as a
     * string in the grender parameter.
     */
    public void bindAccount(String mobile, int areaId, String nickname, String grender, String code, Observer<Object> observer) {
        makeSubscribe(getService().sendBindCode(mobile, areaId, AppMaster.getInstance().aliDeviceToken(), nickname, grender, code)
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Collects device identifiers and screen size, encodes each non-empty one, and sends them with
     * mobile and auth to newLogin. newLogin takes mac, androidId, imei, ether, model, size,
     * apiLevel, an order that differs from the one they are gathered in, so keep the call aligned
     * with LoginApi when editing.
     */
    public void registerWithDevice(String mobile, String auth, Observer<ValidatePasswordResultEntity> observer) {

        String imei = PhoneInfo.getImeiOrDefault(MyApplication.getInstance().getAppContext());
        String androidId = PhoneInfo.getDeviceIdFromContext(MyApplication.getInstance().getAppContext());
        String mac = PhoneInfo.getWifiMac();
        String ether = PhoneInfo.getEmptyString();
        String model = Build.MODEL;
        // Build.VERSION.SDK is the platform API level as a string, e.g. "29".
        String apiLevel =Build.VERSION.SDK;
        // Width and height are joined by an underscore, e.g. 1080 and 2340 give "1080_2340";
        // because it is built from ints plus "_", it is never empty and is always encoded below.
        String size = DeviceUtils.getScreenWidth(MyApplication.getInstance().getAppContext()) + "_" + DeviceUtils.getScreenHeight(MyApplication.getInstance().getAppContext());

        // empty values are sent as "", the rest DES-encoded
        imei = !StringUtils.isEmpty(imei) ? DESUtils.encode("YOUR_DES_KEY", imei) : "";
        androidId = !StringUtils.isEmpty(androidId) ? DESUtils.encode("YOUR_DES_KEY", androidId) : "";
        mac = !StringUtils.isEmpty(mac) ? DESUtils.encode("YOUR_DES_KEY", mac) : "";
        ether = !StringUtils.isEmpty(ether) ? DESUtils.encode("YOUR_DES_KEY", ether) : "";
        model = !StringUtils.isEmpty(model) ? DESUtils.encode("YOUR_DES_KEY", model) : "";
        apiLevel = !StringUtils.isEmpty(apiLevel) ? DESUtils.encode("YOUR_DES_KEY", apiLevel) : "";
        size = !StringUtils.isEmpty(size) ? DESUtils.encode("YOUR_DES_KEY", size) : "";
        makeSubscribe(getService().newLogin(mobile, auth, mac, androidId, imei, ether, model, size, apiLevel, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }

    public void loginWithPassword(String mobile, String password, Observer<ValidatePasswordResultEntity> observer) {

        // Unlike the device fields in registerWithDevice, the password is encoded with no empty
        // check, so DESUtils.encode receives whatever string is passed.
        password = DESUtils.encode("YOUR_DES_KEY", password);

        makeSubscribe(getService().loginByPassword(mobile, password, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Passes the token to oneClickLogin as is, with no local encoding.
     */
    public void loginWithToken(String token, Observer<ValidatePasswordResultEntity> observer) {
        makeSubscribe(getService().oneClickLogin(token, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }


    /**
     * A null picture or one starting with "http" skips the upload and is sent as given; s,
     * mobilePhone, hasBirth and token pass through unchanged on both paths.
     */
    public void uploadAvatarAndSave(String s, String mobilePhone, String hasBirth, String picture,String token, Observer<UserInfoBean> mObserver) {
        // a local picture is uploaded first, then the uploaded address is saved
        if (picture != null && !picture.startsWith("http")) {
            // Wraps the callback-based OSS upload in an Observable that emits one address and
            // completes, or errors. The whole chain subscribes and delivers on Schedulers.io()
            // without makeSubscribe, so mObserver's callbacks run on an IO thread.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    final OssAsyncService ossAsyncService = new OssAsyncService(AppMaster.getInstance().getAppContext());
                    ossAsyncService.setCompletedCallback(new IOSSCompletedCallback() {
                        // The list form of onSuccess emits nothing; only the single-endpoint
                        // callback below continues the chain.
                        @Override
                        public void onSuccess(ArrayList<String> uploadImgUrls) {
                        }

                        @Override
                        public void onSuccess(String endpoint) {
                            LogUtils.d("uploadAvatarService: " + endpoint + "/0");
                            // "/0" is appended to the returned endpoint before it is emitted, so
                            // an endpoint E reaches updateUserInfo as E/0.
                            e.onNext(endpoint + "/0");
                            e.onComplete();
                        }

                        @Override
                        public void onFailure(String path, String errorMessage, String serviceSign) {
                            // A failure errors the stream, so updateUserInfo is never called and
                            // mObserver's onError gets an Exception whose message is serviceSign.
                            e.onError(new Exception(serviceSign));
                        }
                    });
                    // The upload manager and head params are set before newStart, which begins the
                    // upload; the name is built by md5Of from "u_" and the current user id, with
                    // picture as the local file.
                    ossAsyncService.setUploadManger(OssUploadManager.getOssUploadManager());
                    ossAsyncService.setHeadParams("u_head", OssUrlHelper.md5Of("u_", UserSession.getHxUserId()), picture);
                    ossAsyncService.newStart();
                }
            }).flatMap(new Function<String, ObservableSource<BaseHttpResult<UserInfoBean>>>() {
                @Override
                public ObservableSource<BaseHttpResult<UserInfoBean>> apply(String endPoint) throws Exception {
                    // Reaches this model's LoginApi through the static serviceOf helper from
                    // inside the anonymous Function, and sends the uploaded address in place of
                    // picture.
                    return serviceOf(AccountModel.this).updateUserInfo(s, mobilePhone, hasBirth, endPoint,token, AppMaster.getInstance().aliDeviceToken());
                }
            }).map(new HttpResultFunc<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(mObserver);
        } else {
            // Non-upload branch: the same updateUserInfo call with picture passed straight
            // through, routed via makeSubscribe like the other requests.
            makeSubscribe(getService().updateUserInfo(s, mobilePhone, hasBirth, picture,token, AppMaster.getInstance().aliDeviceToken())
                    .map(new HttpResultFunc<>()), mObserver);
        }
    }

    /**
     * Static route to getService, used by the upload chain in uploadAvatarAndSave.
     */
    public static LoginApi serviceOf(AccountModel accountModel) {
        return accountModel.getService();
    }

    /**
     * The only method here taking a QuietObserver; sends userId, id and areaId to getAccountInfo
     * unchanged.
     */
    public void loadWithCallback(String userId, String id, String  areaId, QuietObserver<ValidatePasswordResultEntity> observer) {
        makeSubscribe(getService().getAccountInfo(userId,id,areaId, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Both password strings are DES-encoded one by one and sent to resetPassword with the phone
     * and an int areaId.
     */
    public void registerWithEncrypted(String phone, int areaId, String newPwd, String confirmPwd, Observer<ValidatePasswordResultEntity> observer) {
        newPwd = DESUtils.encode("YOUR_DES_KEY", newPwd);
        confirmPwd = DESUtils.encode("YOUR_DES_KEY", confirmPwd);
        makeSubscribe(getService().resetPassword(phone, areaId, newPwd, confirmPwd, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }

    /**
     * Only the code is encoded; the phone and the string areaId go as given, preceded by the
     * current user id from UserSession.
     */
    public void verifyWithEncrypted(String phone, String areaId, String code, Observer<ValidatePasswordResultEntity> observer) {
        code = DESUtils.encode("YOUR_DES_KEY", code);
        makeSubscribe(getService().validateForgetCode(UserSession.getHxUserId(), phone, areaId, code, AppMaster.getInstance().aliDeviceToken())
                .map(new HttpResultFunc<>()), observer);
    }
}
