/*
 * Drives a profile-editing view. It uploads a new avatar and album photos, sends the edited
 * profile to the repository, and writes the returned user into the session, the login-user store
 * and the friends table. Photo edits go through updateTags, which keeps remote URLs, uploads local
 * files and rebuilds photoArray; the next updateProfile sends that array as a JSON string. An
 * avatar save runs saveUserInfo, whose upload callback replaces currentUserId and then calls
 * refreshUserInfo. attachView must run first, since it sets the repository and the starting
 * currentUserId; the two request observers are created lazily and reused across calls.
 */
package app.userinfo.presenter;

import androidx.annotation.NonNull;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.FileUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.oss.R;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.chat.support.ContactManager;
import app.chat.support.UserRelationHelper;
import app.config.AppConfig;
import app.config.UserSession;
import app.velnedor.NobilityUtils;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.link.OssUrlHelper;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.profile.model.UserEditResult;
import app.profile.repo.ProfileModel;
import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UserInfoPresenter extends MvpBasePresenter<ProfileEditView> implements ProfileEditPresenter {

    /**
     * 用户更新信息的请求
     */
    private LoadingObserver updateRequest;
    /**
     * 刷新用户信息的请求
     */
    private LoadingObserver refreshRequest;
    /**
     * 相册上传对象
     */
    private OssAsyncService albumUploadService;

    /**
     * Set in attachView and nulled in cancelRequestOnDestroy; both the update and the refresh
     * requests go through it.
     */
    private ProfileModel userRepository;
    /**
     * Only one avatar upload runs at a time: saveUserInfo cancels any earlier one, and the avatar
     * callback cancels and clears this field when it finishes, on success or failure.
     */
    private OssAsyncService avatarUploadService;
    /**
     * Second argument to modifyProfile in refreshUserInfo; it starts as
     * UserSession.getUserAvatar() and becomes the uploaded URL plus "/0" after an avatar upload
     * succeeds.
     */
    private String currentUserId;
    /**
     * Built from photoUrls by buildPhotoArray and sent as a string by updateProfile; reset to null
     * after a successful update, so a later update without a new selection sends an empty array
     * "[]".
     */
    private JSONArray photoArray;
    /**
     * Ordered photo list for the view; remote entries are added directly and uploaded results are
     * inserted back at their original positions.
     */
    private List<String> photoUrls;
    /**
     * Status code of the latest updateProfile call, read by the shared update observer's listeners
     * when they report a status to the view.
     */
    private int updateStatusCode;

    /**
     * Update and save calls are refused with a toast whenever the app config's name equals "1".
     */
    private boolean isRestricted() {
        return "1".equals(AppConfig.getInstance().getName());
    }

    /**
     * Caches the session value and the repository singleton that the request methods read, so it
     * must run before any of them.
     */
    @Override
    public void attachView(ProfileEditView view) {
        super.attachView(view);
        currentUserId = UserSession.getUserAvatar();
        userRepository = ProfileModel.getInstance();
    }

    /**
     * Cancels both observers and drops the repository, so updateProfile and refreshUserInfo need a
     * new attachView before they can be used again.
     */
    @Override
    public void cancelRequestOnDestroy() {
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        if (updateRequest != null) {
            updateRequest.cancel();
        }
        userRepository = null;
    }

    /**
     * Rebuilds photoArray from scratch on each call, so entries from an earlier selection don't
     * linger.
     */
    private void buildPhotoArray() {
        int count = photoUrls.size();
        photoArray = new JSONArray();
        if (count > 0) {
            // Only the first 8 URLs go into the JSON array. When photoUrls is empty, photoArray is
            // left empty.
            if (count > 8) {
                count = 8;
            }
            for (int i = 0; i < count; i++) {
                photoArray.put(photoUrls.get(i));
            }
        }
    }

    /**
     * Splits the chosen photos into entries that are already remote and local files that still
     * need upload, then reports the merged list through onTagsLoaded. For example, [A local, B
     * remote, C local] leaves photoUrls as [B] with indexes [0, 2]; the upload callback then
     * restores the order as [a, B, c].
     */
    @Override
    public void updateTags(List<String> photos) {
        if (photos != null) {
            // A newer selection replaces any album upload still in progress, so a late result from
            // the old one can't merge into this list.
            if (albumUploadService != null) {
                albumUploadService.cancle();
                albumUploadService = null;
            }
            if(photoUrls == null){
                photoUrls = new ArrayList<>();
            }
            photoUrls.clear();
            List<String> filesNeedUpload = new ArrayList<>();
            List<Integer> indexes = new ArrayList<>();
            int index = 0;
            if (photos != null) {
                for (String file: photos) {
                    // local files (in the app's own storage, whose path holds its id) still have to be uploaded;
                    // their positions are remembered
                    if (file.contains(AppMaster.getInstance().getApplicationId())) {
                        indexes.add(index);
                        filesNeedUpload.add(file);
                    } else {
                        photoUrls.add(file);
                    }
                    index++;
                }
            }
            // With nothing to upload, the view is answered at once and the upload service is never
            // started.
            if (filesNeedUpload.size() == 0) {
                buildPhotoArray();
                getMvpView().onTagsLoaded(photoUrls);
                return;
            }
            albumUploadService = new OssAsyncService(AppMaster.getInstance().getAppContext());
            albumUploadService.setCompletedCallback(new PhotoUploadCallback(this, indexes));
            albumUploadService.setUploadManger(OssUploadManager.getOssUploadManager());
            // All local files go in one batch; PhotoUploadCallback receives their URLs in a single
            // list, in the same order as filesNeedUpload.
            albumUploadService.setParams("evmebex-img", "app_avatar", filesNeedUpload);
            albumUploadService.start();
        } else {
            // A null list is treated as an error: the loading state ends and the view gets
            // onProfileError.
            if (isViewAttached()) {
                getMvpView().dismissLoading();
                getMvpView().onProfileError();
            }
        }
    }

    /**
     * Acts only for edit type "1"; every non-empty entry of photoUrls is passed to
     * FileUtils.deleteFile and the list is emptied.
     */
    private void deleteLocalPhotos(String editType) {
        if ("1".equals(editType)) {
            if (photoUrls != null && photoUrls.size() > 0) {
                int count = photoUrls.size();
                for (int i = 0; i < count; i++) {
                    if (!StringUtils.isEmpty(photoUrls.get(i))) {
                        FileUtils.deleteFile(photoUrls.get(i));
                    }
                }
                photoUrls.clear();
            }
        }
    }

    /**
     * Uploads the avatar file and, once the upload succeeds, continues with refreshUserInfo
     * through AvatarUploadCallback. A null user or avatar just ends the loading state; when
     * restricted, only the toast is shown.
     */
    @Override
    public void saveUserInfo(final UserInfoBean userInfo, String avatar) {
        if (isRestricted()) {
            ToastUtil.s(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2380));
            return;
        }
        if (userInfo != null && avatar != null) {
            if (avatarUploadService != null) {
                avatarUploadService.cancle();
                avatarUploadService = null;
            }
            avatarUploadService = new OssAsyncService(AppMaster.getInstance().getAppContext());
            avatarUploadService.setCompletedCallback(new AvatarUploadCallback(this, userInfo));
            avatarUploadService.setUploadManger(OssUploadManager.getOssUploadManager());
            // The object key comes from OssUrlHelper.md5Of with the "u_" prefix and the session's
            // chat user id.
            avatarUploadService.setHeadParams("u_head", OssUrlHelper.md5Of("u_", UserSession.getHxUserId()), avatar);
            avatarUploadService.newStart();
        } else {
            getMvpView().dismissLoading();
        }
    }

    /**
     * Sends the edited fields together with photoArray; the three privacy flags are sent as 1 when
     * set and 2 when not. The status code only decides what the view is told when the response
     * carries no user or the call fails.
     */
    @Override
    public void updateProfile(final int statusCode, String avatar, UserInfoBean userInfo) {
        if (isRestricted()) {
            ToastUtil.s(AppMaster.getInstance().getAppContext(),ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2380));
            return;
        }
        // The observer is built once and then reused. Its listeners read the status code of the
        // latest call.
        updateStatusCode = statusCode;
        if (updateRequest == null) {
            updateRequest = new LoadingObserver<UserEditResult>(null,
                    new PresenterCallbacks.ResultListener<UserEditResult>() {
                        @Override
                        public void onResult(UserEditResult result) {
                            // Once the view is attached, NativeCallRn's update event is sent for
                            // every result, including those without a user.
                            if (!isViewAttached()) return;
                            NativeCallRn.event("EventUserInfoUpdate", "");
                            // A missing result or user is treated as a status-only answer: the
                            // view gets the status code and no session data changes.
                            if (result == null) {
                                getMvpView().onStatusCode(updateStatusCode);
                                return;
                            }
                            UserInfoBean userInfo = result.userInfo;
                            if (userInfo == null) {
                                getMvpView().onStatusCode(updateStatusCode);
                                return;
                            }
                            if (userInfo != null) {
                                // The session avatar path is rebuilt from the user id, the chat
                                // user id and the new update time.
                                UserSession.setUserAvatar(ImageDisplayHelper.getInstance().getUserPathForSelfAlt(userInfo.getUserId(), UserSession.getHxUserId(), userInfo.getUpdate_time()));
                                UserSession.setUpdateTime(userInfo.getUpdate_time());
                                UserRelationHelper.saveLoginUser(userInfo);
                                // Only a friend record that already exists for this user id is
                                // updated; none is created.
                                FriendsEntity friendsEntity = DaoProvider.getSessionDao().findFriend(userInfo.getUserId());
                                if (friendsEntity != null) {
                                    friendsEntity.setUsername(userInfo.getUsername());
                                    friendsEntity.setUpdate_time(userInfo.getUpdate_time());
                                    friendsEntity.setGender(userInfo.getGender());
                                    friendsEntity.setAge(userInfo.getAge());
                                    DaoProvider.getSessionDao().update2(friendsEntity);
                                }

                                // Runs before photoArray is cleared, on the same photoUrls that
                                // the update used.
                                deleteLocalPhotos(result.editType);
                            }
                            // Cleared so the next update starts from an empty array unless
                            // updateTags runs again first.
                            photoArray = null;
                            getMvpView().onUserSaved(userInfo, result.editType);
                        }
                    }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException e) {
                    if (isViewAttached()) {
                        getMvpView().onStatusCode(updateStatusCode);
                        getMvpView().showError(e.getErrorMsg());
                    }
                }
            });
        }
        // A null user sends nothing and leaves the view's loading state as it is.
        if (userInfo != null) {
            // Without a prior photo selection, the request still carries a valid JSON array
            // string, "[]".
            if(photoArray == null){
                photoArray = new JSONArray();
            }
            userRepository.updateDetails(
                    avatar, userInfo.getUsername(), photoArray.toString(),
                    userInfo.getBirthday2(), (userInfo.isBirthSec() ? 1 : 2),
                    (userInfo.isGenderSec() ? 1 : 2), userInfo.getGender(),
                    userInfo.getSignature(),
                    (userInfo.isPosSec() ? 1 : 2), userInfo.getPosition(), updateRequest);
        }
    }

    /**
     * Sends the username and currentUserId to modifyProfile, with the remaining six fields passed
     * as null. On success, the returned user is written to the session, the login-user store and
     * the VIP info, and the friends table is updated on an IO thread.
     */
    public void refreshUserInfo(UserInfoBean userInfo) {
        if (refreshRequest == null) {
            refreshRequest = new LoadingObserver<UserEditResult>(null,
                    new PresenterCallbacks.ResultListener<UserEditResult>() {
                        @Override
                        public void onResult(UserEditResult result) {
                            final UserInfoBean user = result.userInfo;
                            if (!isViewAttached()) return;
                            if (user == null) {
                                getMvpView().onProfileSaved();
                                return;
                            }
                            if (user != null) {
                                UserRelationHelper.saveLoginUser(user);
                                UserSession.setUpdateTime(user.getUpdate_time());
                                UserSession.setUserAvatar(ImageDisplayHelper.getInstance().getUserPathForSelfAlt(user.getUserId(), UserSession.getHxUserId(), user.getUpdate_time()));
                                UserSession.setUserGouhao(user.getGouhao());
                                NobilityUtils.saveVipInfo(user.getNobilityInfo(), user.getDecorateInfo());
                                final String userId = user.getUserId();
                                // The friend-table update and the tag refresh run off the main
                                // thread; on completion, EventRefreshTagList and
                                // EventRefreshFriendList are posted so the lists reload.
                                RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
                                    @Override
                                    @NonNull
                                    public String doSth(Object... objects) {
                                        if (DaoProvider.getSessionDao().hasFriend(userId)) {
                                            FriendsEntity dbFriend = DaoProvider.getSessionDao().findFriend(userId);
                                            if (dbFriend != null) {
                                                dbFriend.setUsername(user.getUsername());
                                                dbFriend.setUpdate_time(user.getUpdate_time());
                                                dbFriend.setAge(user.getAge());
                                                DaoProvider.getSessionDao().saveFriend(dbFriend);
                                            }
                                            ContactManager.updateTagForFriend(dbFriend);
                                        }
                                        return "";
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        EventBus.getDefault().post(new EventRefreshTagList());
                                        EventBus.getDefault().post(new EventRefreshFriendList());
                                    }
                                });
                            }
                            // The view is told right away, without waiting for the background
                            // friend update.
                            getMvpView().onProfileSaved();
                        }
                    }, new PresenterCallbacks.ErrorListener() {
                @Override
                public void onApiError(ApiException e) {
                    // Unlike the update observer, the refresh error path ends the loading state
                    // before showing the message.
                    if (isViewAttached()) {
                        getMvpView().dismissLoading();
                        getMvpView().showError(e.getErrorMsg());
                    }
                }
            });
        }
        // Both the user and currentUserId must be present; otherwise the loading state just ends.
        if (userInfo != null && currentUserId != null) {
            userRepository.modifyProfile(userInfo.getUsername(), currentUserId, null, null, null, null, null, null, refreshRequest);
        } else {
            getMvpView().dismissLoading();
        }
    }


    /**
     * The edit type string is used twice: ValueOf.toInt turns it into the status code, and it is
     * also passed as the avatar argument.
     */
    @Override
    public void updateUserInfo(String editType, UserInfoBean userInfo) {
        updateProfile(ValueOf.toInt(editType), editType, userInfo);
    }

    /**
     * Uses status code 1 and passes the mobile number in the avatar position of updateProfile.
     */
    @Override
    public void updateUniquePhone(String mobile, UserInfoBean userInfo) {
        updateProfile(1, mobile, userInfo);
    }

    /**
     * Carries the user being saved from saveUserInfo to refreshUserInfo once the avatar upload
     * ends.
     */
    private class AvatarUploadCallback extends OssUploadCallback {
        private final UserInfoBean bean;
        private final UserInfoPresenter presenter;

        public AvatarUploadCallback(UserInfoPresenter presenter, UserInfoBean bean) {
            this.presenter = presenter;
            this.bean = bean;
        }

        @Override
        public void onSuccess(String url) {
            if (presenter.isViewAttached()) {
                // The uploaded URL with "/0" appended replaces currentUserId before
                // refreshUserInfo reads it.
                currentUserId = (url + "/0");
                presenter.refreshUserInfo(bean);
                if (avatarUploadService != null) {
                    avatarUploadService.cancle();
                    avatarUploadService = null;
                }
            }
        }

        /**
         * Overrides the shared failure handling: it always shows the fixed upload-failed string
         * and calls onProfileError instead of dismissLoading.
         */
        @Override
        public void onFailure(String error, String response, String result) {
            if (presenter.isViewAttached()) {
                presenter.getMvpView().showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0066));
                presenter.getMvpView().onProfileError();
                if (avatarUploadService != null) {
                    avatarUploadService.cancle();
                    avatarUploadService = null;
                }
            }
        }
    }

    /**
     * Holds the original positions of the uploaded files so their URLs can be put back in place.
     */
    private class PhotoUploadCallback extends OssUploadCallback {
        private final List indexes;
        private final UserInfoPresenter presenter;

        public PhotoUploadCallback(UserInfoPresenter presenter, List indexes) {
            this.presenter = presenter;
            this.indexes = indexes;
        }

        @Override
        public void onSuccess(ArrayList<String> list) {
            if (!presenter.isViewAttached()) return;
            // The indexes are ascending, so inserting each URL at its remembered index in turn
            // rebuilds the original sequence; indexes without a matching returned URL are skipped.
            for (int i = 0; i < indexes.size(); i++) {
                if (i < list.size()) {
                    photoUrls.add((Integer) indexes.get(i), list.get(i));
                }
            }
            // photoArray is rebuilt only here or in the no-upload branch of updateTags, so
            // updateProfile sends whatever the last finished selection produced.
            buildPhotoArray();
            presenter.getMvpView().onTagsLoaded(photoUrls);
        }
    }

    /**
     * Base callback with empty success handlers; as an inner class it calls the enclosing
     * presenter's view methods directly, and PhotoUploadCallback inherits its failure handling.
     */
    private class OssUploadCallback implements IOSSCompletedCallback {
        @Override
        public void onSuccess(ArrayList<String> list) {

        }

        @Override
        public void onSuccess(String url) {

        }

        @Override
        public void onFailure(String error, String callval, String requestId) {
            if (isViewAttached()) {
                String uploadFailedTips = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_0066);
                // An empty error text falls back to the generic upload-failed string.
                if (StringUtils.isEmpty(error)) {
                    error = uploadFailedTips;
                }
                getMvpView().showError(error);
                getMvpView().dismissLoading();
            }
        }
    }
}
