/*
 * Runs the block and unblock flow for one target user at a time. showBlacklistDialog stores the
 * target in shared fields and picks a confirmation dialog: the remove dialog if the tag DAO
 * already lists the user as blocked, and otherwise a block dialog, built separately for friends
 * and for strangers. Confirming sends the block or unblock request through FriendModel. On success
 * the local DAOs are updated and refresh events are posted on EventBus, and each success or API
 * error is reported through reportBlockStatus. All of this state lives in one shared instance, so
 * the fields describe the most recent target.
 */
package app.share;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.EventSyncBlackList;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshRecommendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.dialog.CommonDarkListDialog;
import com.evmebex.dialog.CommonDialog;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.share.R;

import app.velnedor.ProfileNavigator;
import app.db.DaoProvider;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.config.UserSession;
import app.upload.RequestParams;

import analytics.SensorsTracker;

import org.greenrobot.eventbus.EventBus;

public class BlacklistManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile BlacklistManager instance;

    /**
     * The most recently built confirmation dialog; confirm handlers dismiss it and set it back to
     * null.
     */
    public CommonDarkListDialog darkListDialog;
    public CommonDialog confirmDialog;
    /**
     * Observer for the latest unblock call, which requestUnblock cancels before starting another.
     */
    public LoadingObserver blockRequest;
    /**
     * Observer for the latest block call, which requestBlock cancels before starting another.
     */
    public LoadingObserver unblockRequest;
    /**
     * Set by showBlacklistDialog; the success listeners read both target fields when results
     * arrive, so they must be set before any request is sent.
     */
    public UserInfoBean targetUser;
    public String targetUserId;

    /**
     * 0：默认
     * 1：添加
     * 2：移除
     */
    public int operationType;

    public static BlacklistManager getInstance() {
        if (instance == null) {
            synchronized (BlacklistManager.class) {
                if (instance == null) {
                    instance = new BlacklistManager();
                }
            }
        }
        return instance;
    }

    /**
     * Logs the button click, then builds a two-row dialog: a prompt row with no click handler and
     * a confirm row that starts the unblock request and dismisses the dialog.
     */
    public final void showRemoveBlacklistDialog(Context context) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("HomeButtonClick");
        // PersonalStatus1 picks one of two labels from ProfileNavigator's whitelist check on the
        // target.
        tracker.addProperty("PersonalStatus1", ProfileNavigator.getInstance().isWhitelisted(targetUserId)?"职业选手":"普通用户");
        // PageStatus1 tells whether the target is the signed-in user by comparing it with
        // UserSession's user id; targetUserId must be non-null here.
        tracker.addProperty("PageStatus1",targetUserId.equals(UserSession.getHxUserId())?"主态":"客态");
        tracker.addProperty("ButtonName1", "解除黑名单");
        tracker.track();
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        builder.addItem(new CommonDarkListDialog.DarkListItem("是否确定移出黑名单？",
                null,
                ResUtil.getColor(R.color.dark_main_text),
                14));
        builder.addItem(new CommonDarkListDialog.DarkListItem("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started first; dismissing then clears darkListDialog, so the next
                // flow builds a new dialog.
                requestUnblock();
                if (darkListDialog != null && darkListDialog.isShowing()) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
            }
        }, Color.parseColor("#F77171"), 16));
        darkListDialog = builder.create();
    }

    /**
     * Entry point: userInfo must be non-null because its id is read at once. The blocked check
     * takes priority over friendship, so a blocked friend gets the remove dialog.
     */
    public void showBlacklistDialog(Context context, UserInfoBean userInfo) {
        targetUser = userInfo;
        targetUserId = targetUser.getUserId();
        boolean isInSessionDao = DaoProvider.getSessionDao().hasFriend(targetUserId);
        boolean isInTagDao = DaoProvider.getTagDao().isBlocked(targetUserId);
        // Closes a confirmDialog that is still showing before another dialog is built.
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (isInTagDao) {
            showRemoveBlacklistDialog(context);
            return;
        }

        if (isInSessionDao) {
            //显示拉黑好友的对话框
            showBlockFriendDialog(context);
        } else {
            showBlockStrangerDialog(context);
        }
    }

    /**
     * Logs the same click event as the friend dialog, then builds a dialog with a two-line warning
     * row and a confirm row that starts the block request.
     */
    public final void showBlockStrangerDialog(Context context) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("HomeButtonClick");
        tracker.addProperty("PersonalStatus1", ProfileNavigator.getInstance().isWhitelisted(targetUserId)?"职业选手":"普通用户");
        tracker.addProperty("PageStatus1",targetUserId.equals(UserSession.getHxUserId())?"主态":"客态");
        tracker.addProperty("ButtonName1", "加入黑名单");
        tracker.track();
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        builder.addItem(new CommonDarkListDialog.DarkListItem("拉黑后，你将不再收到对方的消息",
                ResUtil.getColor(R.color.dark_main_text),
                16,
                "可在\"关注-好友-黑名单\"中移除",
                ResUtil.getColor(R.color.dark_text),
                12));
        builder.addItem(new CommonDarkListDialog.DarkListItem("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBlock();
                if (darkListDialog != null && darkListDialog.isShowing()) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
            }
        }, Color.parseColor("#F77171"), 16));
        darkListDialog = builder.create();
    }

    /**
     * Sends the result to the common notification channel as RequestParams JSON with action
     * blockUser; operation uses operationType's codes, and status is 1 on success and 2 on an API
     * error, e.g. a failed block sends type 1 and status 2.
     */
    public final void reportBlockStatus(int operation, int status) {
        JSONObject parmam = new JSONObject();
        parmam.put("userId", targetUserId);
        parmam.put("type", operation);
        parmam.put("status", status);
        UserModule userModule = ModuleHolder.getInstance().getUserModule();
        RequestParams requestParams = RequestParams.create();
        requestParams.put("action", "blockUser");
        requestParams.put("params", parmam);
        userModule.setUserNickPair("kLYRNCommonNotification", requestParams.toJson());
    }

    /**
     * Cancels the previous block observer held in unblockRequest, marks the operation as add (1),
     * and sends the block call with the signed-in user's id and token.
     */
    public void requestBlock() {
        if (unblockRequest != null) {
            unblockRequest.cancel();
        }
        operationType = 1;
        unblockRequest = new LoadingObserver<>(null, new BlockSuccessListener(), new RequestErrorListener());
        FriendModel.getInstance().requestBlock(UserSession.getHxUserId(), UserSession.getHxUserToken(), targetUserId, unblockRequest);
    }


    /**
     * Mirror of requestBlock: cancels the previous observer in blockRequest, marks the operation
     * as remove (2) and sends the unblock call.
     */
    public final void requestUnblock() {
        if (blockRequest != null) {
            blockRequest.cancel();
        }
        operationType = 2;
        blockRequest = new LoadingObserver<>(null, new UnblockSuccessListener(), new RequestErrorListener());
        FriendModel.getInstance().requestUnblock(UserSession.getHxUserId(), UserSession.getHxUserToken(), targetUserId, blockRequest);
    }

    /**
     * Shared by both requests: shows the server's message and reports status 2 with whichever
     * operationType was set last.
     */
    public class RequestErrorListener implements PresenterCallbacks.ErrorListener {
        @Override
        public void onApiError(ApiException e1) {
            ToastUtil.s(e1.getErrorMsg());
            reportBlockStatus(operationType, 2);
        }
    }

    /**
     * On success, moves the target out of the local DAOs and into the blacklist on a background
     * task, then notifies listeners; an empty targetUserId skips all of it, including the report.
     */
    public class BlockSuccessListener implements PresenterCallbacks.ResultListener<Object> {
        @Override
        public void onResult(Object result) {
            if (!StringUtils.isEmpty(targetUserId)) {
                RxUtils.io(null, new RxUtils.RxSimpleTask() {
                    @Override
                    @NonNull
                    public Object doSth(Object... params) {
                        // Removes the target's order-DAO record, then builds the BlankEntity from
                        // the local friend record when one exists and from targetUser otherwise;
                        // both branches insert it into the tag DAO and remove the friend.
                        DaoProvider.getOrderDao().deleteByKey(targetUserId);
                        // 删除好友，添加到黑名单
                        FriendsEntity entity = DaoProvider.getSessionDao().findFriend(targetUserId);
                        if (entity != null) {
                            BlankEntity blankEntity = new BlankEntity();
                            blankEntity.setGender(entity.getGender());
                            blankEntity.setUser_id(entity.getUser_id());
                            blankEntity.setGouhao(entity.getGouhao());
                            blankEntity.setUpdate_time(entity.getUpdate_time());
                            blankEntity.setUsername(entity.getUsername());
                            DaoProvider.getTagDao().insert(blankEntity);
                            DaoProvider.getSessionDao().removeFriend(targetUserId);
                        } else {
                            BlankEntity blankEntity = new BlankEntity();
                            blankEntity.setGender(targetUser.getGender());
                            blankEntity.setUser_id(targetUser.getUserId());
                            blankEntity.setGouhao(targetUser.getGouhao());
                            blankEntity.setUpdate_time(targetUser.getUpdate_time());
                            blankEntity.setUsername(targetUser.getUsername());
                            DaoProvider.getTagDao().insert(blankEntity);
                            DaoProvider.getSessionDao().removeFriend(targetUserId);
                        }
                        return "";
                    }

                    // Runs after doSth returns: refresh events go out for the friend, tag and
                    // recommend lists, and then success for add is reported.
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post(new EventRefreshFriendList());
                        EventBus.getDefault().post(new EventRefreshTagList());
                        EventBus.getDefault().post(new EventRefreshRecommendList(targetUserId, 1));
                        reportBlockStatus(1, 1);
                    }
                });
            }
        }
    }

    /**
     * Reports success and shows a toast, then saves the target as a StrangerEntity in the order
     * DAO, with server time as update_time and device time as lastUpdateTime. It then deletes the
     * tag-DAO row and posts a blacklist sync event; unlike the block path, these writes run
     * directly in the callback.
     */
    public class UnblockSuccessListener implements PresenterCallbacks.ResultListener<Object> {
        @Override
        public void onResult(Object result) {
            reportBlockStatus(2, 1);
            ToastUtil.s("操作成功");
            StrangerEntity entity = new StrangerEntity();
            entity.setUserId(targetUserId);
            entity.setTag("");
            entity.setNickName(targetUser.getUsername());
            entity.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");
            entity.setLastUpdateTime(System.currentTimeMillis());
            DaoProvider.getOrderDao().save(entity);
            DaoProvider.getTagDao().deleteByUserId(targetUserId);
            EventBus.getDefault().post(new EventSyncBlackList());
        }
    }

    /**
     * Friend variant; its tracking and rows match showBlockStrangerDialog, and its confirm button
     * also calls requestBlock.
     */
    public final void showBlockFriendDialog(Context context) {
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("HomeButtonClick");
        tracker.addProperty("PersonalStatus1", ProfileNavigator.getInstance().isWhitelisted(targetUserId)?"职业选手":"普通用户");
        tracker.addProperty("PageStatus1",targetUserId.equals(UserSession.getHxUserId())?"主态":"客态");
        tracker.addProperty("ButtonName1", "加入黑名单");
        tracker.track();
        CommonDarkListDialog.Builder builder = new CommonDarkListDialog.Builder(context);
        builder.addItem(new CommonDarkListDialog.DarkListItem("拉黑后，你将不再收到对方的消息",
                ResUtil.getColor(R.color.dark_main_text),
                16,
                "可在\"关注-好友-黑名单\"中移除",
                ResUtil.getColor(R.color.dark_text),
                12));
        builder.addItem(new CommonDarkListDialog.DarkListItem("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBlock();
                if (darkListDialog != null && darkListDialog.isShowing()) {
                    darkListDialog.dismiss();
                    darkListDialog = null;
                }
            }
        }, Color.parseColor("#F77171"), 16));
        darkListDialog = builder.create();
    }
}
