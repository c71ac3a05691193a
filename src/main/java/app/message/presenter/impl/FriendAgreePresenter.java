/*
 * Accepts friend requests and loads secretary messages for the system-message screen. attachView
 * must run first, since it builds the single LoadingObserver that every agreeFriend call reuses.
 * agreeFriend records the target id, cancels any earlier request on that observer and sends a new
 * one through FriendAgreeModel. On success, a background task turns the result into a
 * FriendsEntity and updates the local friend-request and friend tables. Then it notifies the view,
 * posts a friend-list refresh event and sends a text message to the friend. loadSecretaryMessages
 * reads a page of stored messages and attaches a parsed PublicMsgEntity to those sent by the
 * secretary account.
 */
package app.message.presenter.impl;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.PublicMsgEntity;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.constant.PublicType;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.MvpBasePresenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.message.R;

import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.db.DaoProvider;
import app.message.model.FriendAgreeModel;
import app.message.presenter.SysMsgPresenter;
import app.message.presenter.SysMsgView;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendAgreePresenter extends MvpBasePresenter<SysMsgView> implements SysMsgPresenter {

    public FriendAgreeModel model = new FriendAgreeModel();
    public LoadingObserver request;
    public String userId;

    /**
     * Reads the field at call time, so it returns the id of the most recent agreeFriend call, not
     * necessarily the one whose result is being handled.
     */
    public static String getUserId(FriendAgreePresenter presenter) {
        return presenter.userId;
    }

    @Override
    public void attachView(SysMsgView sysMsgView) {
        super.attachView(sysMsgView);
        request = new LoadingObserver<Object>(getMvpView(), new PresenterCallbacks.ResultListener<Object>() {
            @Override
            public void onResult(final Object result) {
                // If the view has detached before the response arrives, the result is dropped: no
                // local tables are updated and no message is sent.
                if (!isViewAttached()) {
                    return;
                }
                RxUtils.io(null, new RxUtils.RxSimpleTask() {
                    @Override
                    @NonNull
                    public Object doSth(Object... params) {

                        // The untyped result is serialized with fastjson and parsed back with the
                        // Gson wrapper to get a typed FriendsEntity.
                        FriendsEntity entity = GSON.create().data(JSON.toJSONString(result)).getSync(FriendsEntity.class);
                        // A result without a user id skips all local writes, but onNext still
                        // runs, so the view callback, the event and the chat message still happen.
                        if(!StringUtils.isEmpty(entity.getUser_id())){
                            //同意好友后修改好友申请列表信息
                            DaoProvider.getOrderDao().deleteByKey(entity.getUser_id());
                            DaoProvider.getPlayerDao().markAgreed(entity.getUser_id());
                            //同意好友后加入好友列表
                            DaoProvider.getSessionDao().insert(entity);
                            FriendsManager manager = ModuleHolder.getInstance().getFriendsManager();
                            // The friends manager may be absent from ModuleHolder; the entity is
                            // then stored only through the DAOs above.
                            if(manager!=null){
                                manager.saveFriend(entity);
                            }
                        }
                        return "";
                    }

                    @Override
                    public void onNext(Object t) {
                        if (isViewAttached()) {
                            getMvpView().onFriendAgreed();
                        }
                        // The refresh event is posted even when the view is no longer attached.
                        EventBus.getDefault().post(new EventRefreshFriendList());
                        //插入提示用户消息
                        MessageSender sender = new MessageSender(AppMaster.getInstance().getAppContext(), ChatConsts.ChatType.Friend, getUserId(FriendAgreePresenter.this),null);
                        sender.setExternalSend(true);
                        sender.sendText(ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.friend_agreed_message));
                    }

                });

            }
        }, new PresenterCallbacks.ErrorListener() {

            @Override
            public void onApiError(ApiException e) {
                // Only API errors are handled here, shown as a toast with the server's error
                // message.
                ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg());
            }

        });
    }

    @Override
    public void cancelRequestOnDestroy() {

    }

    @Override
    public void agreeFriend(String hxid) {
        this.userId = hxid;
        // Cancels whatever request the shared observer is still tracking before reusing it for the
        // new id.
        if(null !=request) {
            request.cancel();
        }
        model.agreeFriend(hxid, request);
    }

    @Override
    public List<SystemMessage> loadSecretaryMessages(int timestamp) {
        //查询秘书消息
        List<SystemMessage> systemMessages=DaoProvider.getPlayerDao().loadPage(timestamp);
        // A null or empty page is returned unchanged.
        if(systemMessages!=null&&!systemMessages.isEmpty()){
            for(SystemMessage systemMessage:systemMessages){
                // Only messages whose sender id equals the Secretary public type's value, compared
                // as a string, get a PublicMsgEntity.
                if(ValueOf.toString(PublicType.Secretary.getValue()).equals(systemMessage.getSenderId())){
                    PublicMsgEntity publicMsgEntity=new PublicMsgEntity();
                    int ctt=systemMessage.getType();
                    publicMsgEntity.setCTT(ctt);
                    publicMsgEntity.setTime(ValueOf.toString(systemMessage.getReceiveTime()));
                    publicMsgEntity.setUuid(systemMessage.getKey());
                    List<PublicMsgEntity.Ext> exts=new ArrayList<>();
                    String extStr=systemMessage.getExtStr();
                    // For type 8 the ext string holds one JSON object, wrapped into a one-element
                    // list; for type 9 it holds a JSON array. Any other type gets an entity with
                    // no ext list set.
                    if(ctt==8){
                        exts.add(JSON.parseObject(extStr,PublicMsgEntity.Ext.class));
                        publicMsgEntity.setExtList(exts);
                    }else if(ctt==9){
                        exts=JSON.parseArray(extStr,PublicMsgEntity.Ext.class);
                        publicMsgEntity.setExtList(exts);
                    }
                    systemMessage.setPublicMsgEntity(publicMsgEntity);
                }
            }
        }
        // Returns the same list, with its secretary entries changed in place.
        return systemMessages;
    }
}
