/*
 * Keeps locally stored friends and strangers, and the chat tag rows that show them, in step with
 * message data and the server. Static helpers convert between FriendsEntity and StrangerEntity,
 * save one of them, rewrite the avatar and name on the matching TagWithState/Tags pair, and post
 * EventRefreshTagList so tag lists reload. The singleton instance holds the syncing flag and
 * lastSyncTime that throttle syncContacts. syncAllContacts feeds syncContacts an MD5 digest of the
 * stored friend ids. loadDisplayName resolves a user's alias from the local database first and
 * from the server otherwise, and answers through a callback.
 */
package app.chat.support;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.friends.bean.AliasPair;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;

import lifecycle.LifecycleProvider;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.friends.focuson.model.FocusonExtraModel;
import user.model.AliasModel;
import app.db.DaoProvider;
import app.image.loader.ImageDisplayHelper;
import app.velnedor.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步所有的Contacts中的朋友信息，包括陌生人(Stranger)和朋友(Friend)
 */
public class ContactManager {

    /**
     * Set just before the server request is built and cleared in the finally block once
     * saveSettings returns, so a call that re-enters syncContacts in between is dropped.
     */
    public boolean syncing = false;
    /**
     * Wall-clock millis of the last accepted syncContacts call; the starting value 0 lets the
     * first call pass the 2-second check.
     */
    public long lastSyncTime = 0L;

    /**
     * Under JVM class-initialisation rules the holder class, and so INSTANCE, is built on first
     * use of get(), which gives lazy creation without explicit locking.
     */
    public static class SingletonHolder {
        public static final ContactManager INSTANCE = new ContactManager();

        public static ContactManager get() {
            return INSTANCE;
        }
    }

    /**
     * The constructor is public, so other instances can exist beside the singleton, and each has
     * its own syncing flag and lastSyncTime.
     */
    public ContactManager() {
    }

    /**
     * 单例
     */
    public static final ContactManager getInstance() {
        return SingletonHolder.get();
    }


    /**
     * 更新好友对应的标签
     */
    public static void updateTagForFriend(FriendsEntity friend) {
        // Looks up the chat tag row whose tag id is the friend's user id; a friend without such a
        // row is left untouched.
        TagWithState messageBean = DaoProvider.getChatDao().findByTagId(friend.getUser_id());
        if (messageBean != null) {
            Tags tag = messageBean.getTaginfo();
            // The avatar path is rebuilt from the friend's id, the logged-in user's id and the
            // friend's update time.
            String avatar = ImageDisplayHelper.getInstance().getUserPathForSelf(
                    friend.getUser_id(), UserSession.getHxUserId(),
                    friend.getUpdate_time());
            tag.setPic(avatar);
            tag.setName(friend.getUsername());
            messageBean.setTaginfo(tag);
            // The Tags row is saved through the call DAO before the TagWithState wrapper is saved
            // through the chat DAO, and every tag update in this class uses the same order.
            DaoProvider.getCallDao().saveOrReplaceSuccess(tag);
            DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
        }
    }

    /**
     * Copies the id, update time, name and gouhao; a null input gives null.
     */
    public static StrangerEntity toStranger(FriendsEntity friend) {
        if (friend == null) return null;
        StrangerEntity stranger = new StrangerEntity();
        stranger.setUserId(friend.getUser_id());
        stranger.setUpdate_time(friend.getUpdate_time());
        stranger.setNickName(friend.getUsername());
        stranger.setGouhao(friend.getGouhao());

        stranger.setTag("");
        // ----
        stranger.setLastUpdateTime(-1L);    // -1来强迫初始化更新
        return stranger;
    }

    /**
     * 保存陌生人数据并刷新对应标签
     *
     * @param stranger
     */
    public static void deleteStranger(StrangerEntity stranger) {
        // Despite the name, this saves or replaces the stranger rather than removing it, then
        // refreshes its tag row and tells the lists to reload.
        DaoProvider.getOrderDao().saveOrReplace(stranger);
        updateTagForStranger(stranger);
        // 通知调用者
        EventBus.getDefault().post(new EventRefreshTagList());
    }

    /**
     * Saves the friend through the session DAO, refreshes its tag row and posts a list refresh;
     * nothing is deleted here.
     */
    public static void deleteFriend(FriendsEntity entity) {
        DaoProvider.getSessionDao().saveFriend(entity);
        updateTagForFriend(entity);
        // 通知调用者
        EventBus.getDefault().post(new EventRefreshTagList());
    }

    /**
     * Same steps as updateTagForFriend, keyed by the stranger's user id and showing its nickname.
     */
    public static void updateTagForStranger(StrangerEntity stranger) {
        TagWithState messageBean = DaoProvider.getChatDao().findByTagId(stranger.getUserId());
        if (messageBean != null) {
            Tags tag = messageBean.getTaginfo();
            String avatar = ImageDisplayHelper.getInstance().getUserPathForSelf(
                    stranger.getUserId(), UserSession.getHxUserId(),
                    stranger.getUpdate_time());
            tag.setPic(avatar);
            tag.setName(stranger.getNickName());
            messageBean.setTaginfo(tag);
            DaoProvider.getCallDao().saveOrReplaceSuccess(tag);
            DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
        }
    }

    /**
     * Reverse of toStranger: only the id, name, gouhao and update time carry over, while the tag,
     * avatar and lastUpdateTime are not set.
     */
    public static FriendsEntity toFriend(StrangerEntity stranger) {
        if (stranger == null) return null;
        FriendsEntity entity = new FriendsEntity();
        entity.setUser_id(stranger.getUserId());
        entity.setUsername(stranger.getNickName());
        entity.setGouhao(stranger.getGouhao());
        entity.setUpdate_time(stranger.getUpdate_time());
        return entity;
    }

    /**
     * 同步所有的Contacts中的朋友信息，包括陌生人(Stranger)和朋友(Friend)
     */
    public void syncAllContacts() {
        // The digest is computed on an io thread and handed to onNext, which starts the sync with
        // it.
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... params) {
                List<FriendsEntity> friends = DaoProvider.getSessionDao().listAllFriends();
                if (!friends.isEmpty()) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0, len = friends.size(); i < len; i++) {
                        // The logged-in user's own id is left out of the digest. Example: stored
                        // ids a, me, b, where me is the current user, give the string "a,b", and
                        // its hex MD5 is returned.
                        if (!friends.get(i).getUser_id().equals(UserSession.getHxUserId())) {
                            if (buffer.length() > 0) buffer.append(",");
                            buffer.append(friends.get(i).getUser_id());
                        }
                    }
                    // 好友id列表的摘要
                    return SystemUtils.md5Hex(buffer.toString());
                }
                // With no stored friends, syncContacts("") runs here and then again from onNext
                // with the returned ""; the second call is dropped when it falls within the
                // 2-second window.
                syncContacts("");
                return "";
            }

            @Override
            public void onNext(String md5Value) {
                syncContacts(md5Value);
            }
        });
    }

    // 同步联系人Contacts
    public final void syncContacts(String md5Value) {
        // A request is dropped while another is being set up, or within 2000 ms of the last
        // accepted one. Example: after a call accepted at t=0, a call at t=1500 is ignored and one
        // at t=2100 runs.
        if (syncing) {
            LogUtils.i("正在同步Contact,忽略此次请求");
            return;
        }
        if (System.currentTimeMillis() - lastSyncTime < 2000) {
            LogUtils.i("正在同步Contact,请求间隔<2s,忽略");
            return;
        }
        syncing = true;
        lastSyncTime = System.currentTimeMillis();

        try {
            // On success the result is passed to FriendsSyncTask on an io thread; on error the
            // error message is shown as a toast.
            QuietObserver rxobserver = new QuietObserver<Object>(
                    null,
                    s -> RxUtils.io(null, new FriendsSyncTask(this, s)),
                    e -> ToastUtil.showToast(AppMaster.getInstance().getAppContext(), e.getErrorMsg())
            );
            // Sends the user id, the token and the friend-id digest; the reply arrives through
            // rxobserver.
            FocusonExtraModel.getInstance().saveSettings(UserSession.getHxUserId(), UserSession.getHxUserToken(), md5Value, rxobserver);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        } finally {
            syncing = false;
        }
    }


    /**
     * 根据消息同步朋友(Friend)信息
     *
     * @param session
     * @param message
     */
    public static void updateFriendFromMessage(FriendsEntity session, ContentMessage message) {
        // A null friend means there is nothing to update.
        if (session == null) return;
        try {
            // A missing username or ut in the message's ext data becomes "", so the comparisons
            // below never get null from the message side.
            String alias = StringUtils.isEmpty(message.getExtBean().getUsername()) ?
                    "" : message.getExtBean().getUsername();
            String updateTime = StringUtils.isEmpty(message.getExtBean().getUt()) ?
                    "" : message.getExtBean().getUt();

            String currentTime = session.getUpdate_time();
            String currentAlias = session.getUsername();

            boolean needUpdate = false;
            // An update is needed when the stored time is empty and the message has one, when the
            // stored time differs ignoring case, or otherwise when the stored name differs.
            // Example: stored time "100" and message ut "" set needUpdate true; neither field is
            // overwritten below because both new values are empty, yet the friend is still saved
            // and the refresh is still posted.
            if (StringUtils.isEmpty(currentTime) &&
                    !StringUtils.isEmpty(updateTime)) {
                needUpdate = true;
            } else if (currentTime != null &&
                    !currentTime.equalsIgnoreCase(updateTime)) {
                needUpdate = true;
            } else if (currentAlias != null &&
                    !currentAlias.equalsIgnoreCase(alias)) {
                needUpdate = true;
            }
            // ----
            if (needUpdate) {
                // Empty values never overwrite stored ones.
                if (!TextUtils.isEmpty(alias)) {
                    session.setUsername(alias);
                }
                if (!TextUtils.isEmpty(updateTime)) {
                    session.setUpdate_time(updateTime);
                }
                DaoProvider.getSessionDao().saveFriend(session);
                // Same steps as updateTagForFriend, run on the values just saved.
                TagWithState messageBean = DaoProvider.getChatDao().findByTagId(session.getUser_id());
                if (messageBean != null) {
                    Tags tag = messageBean.getTaginfo();
                    //-----
                    String avatar = ImageDisplayHelper.getInstance().getUserPathForSelf(
                            session.getUser_id(), UserSession.getHxUserId(),
                            session.getUpdate_time());
                    tag.setPic(avatar);
                    tag.setName(session.getUsername());
                    messageBean.setTaginfo(tag);

                    DaoProvider.getCallDao().saveOrReplaceSuccess(tag);
                    DaoProvider.getChatDao().saveOrReplaceSuccess(messageBean);
                }
                // =======
                EventBus.getDefault().post(new EventRefreshTagList());
            }
        } catch (Exception e) {
            // Any failure, for example a message whose ext data is null, is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 根据消息同步陌生人(Stranger)信息
     *
     * @param session
     * @param message
     */
    public static void updateStrangerFromMessage(StrangerEntity session, ContentMessage
            message) {
        try {
            // Unlike the friend path, this also reads the avatar from the message, and when an
            // update is needed it is written to the stranger even if it is empty.
            String avatar = StringUtils.isEmpty(message.getExtBean().getAvatar()) ?
                    "" : message.getExtBean().getAvatar();
            String alias = StringUtils.isEmpty(message.getExtBean().getUsername()) ?
                    "" : message.getExtBean().getUsername();
            String updateTime = StringUtils.isEmpty(message.getExtBean().getUt()) ?
                    "" : message.getExtBean().getUt();
            if (session != null) {
                String currentTime = session.getUpdate_time();
                String currentAlias = session.getNickName();
                boolean needUpdate = false;
                // Same three-way test as updateFriendFromMessage, with the nickname in place of
                // the username.
                if (StringUtils.isEmpty(currentTime) && !StringUtils.isEmpty(updateTime)) {
                    needUpdate = true;
                } else if (currentTime != null && !currentTime.equalsIgnoreCase(updateTime)) {
                    needUpdate = true;
                } else if (currentAlias != null && !currentAlias.equalsIgnoreCase(alias)) {
                    needUpdate = true;
                }
                if (needUpdate) {
                    session.setAvatar(avatar);
                    if (!TextUtils.isEmpty(alias)) {
                        session.setNickName(alias);
                    }
                    if (!TextUtils.isEmpty(updateTime)) {
                        session.setUpdate_time(updateTime);
                    }
                    // Saves through the order DAO, then reuses updateTagForStranger for the tag
                    // pair.
                    DaoProvider.getOrderDao().saveOrReplace(session);
                    updateTagForStranger(session);
                    // =======
                    EventBus.getDefault().post(new EventRefreshTagList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户的显示名称，优先使用本地数据库中的别名，否则向服务端查询
     */
    @SuppressLint("CheckResult")
    public static void loadDisplayName(final LifecycleProvider lifecycleHost,
        final String userId, final String defaultName, final Callback<String> resultCallback) {      // 回调返回别名
        // The lookup runs on an io thread tied to lifecycleHost, and its result is handled in
        // onNext.
        RxUtils.io(lifecycleHost, new RxUtils.RxSimpleTask<V2UserInfoAndGameInfoListModle>() {
            @NonNull
            @Override
            public V2UserInfoAndGameInfoListModle doSth(Object... params) {      // 后台线程
                V2UserInfoAndGameInfoListModle userInfo = DaoProvider.getImMsgDao().queryById(userId);
                if (userInfo == null) {
                    // A missing record is replaced by an empty model so that onNext gets a value;
                    // if that model has no user info, onNext takes the server path.
                    userInfo = new V2UserInfoAndGameInfoListModle();
                }
                return userInfo;
            }

            @Override
            public void onNext(V2UserInfoAndGameInfoListModle userInfo) {     // 主线程
                // The answer is chosen in this order: a non-empty local alias; otherwise
                // defaultName, or "" when it is null; and when there is no local user info, the
                // server's alias for this one id.
                if (null != userInfo && userInfo.getUserinfo() != null) {
                    String alias = userInfo.getUserinfo().getAlias();
                    if (alias != null && !alias.isEmpty()) {
                        resultCallback.call(alias);
                    } else {
                        String finalDefName = "";
                        if (defaultName != null) {
                            finalDefName = defaultName;
                        }
                        if (resultCallback != null) {
                            resultCallback.call(finalDefName);
                        }
                    }
                } else {
                    // ValueOf.toString turns userId into the single id sent in the request.
                    String[] ids = new String[]{ValueOf.toString(userId)};
                    AliasModel.getInstance().loadAliases(
                            lifecycleHost,
                            ids,
                            new QuietObserver<List<AliasPair>>(
                                    null,
                                    aliasPairs -> {
                                        String finalDefName2 = "";
                                        if (defaultName != null) {
                                            finalDefName2 = defaultName;
                                        }
                                        //  Aliases
                                        if (aliasPairs == null || aliasPairs.isEmpty()) {
                                            // A null or empty server answer falls back to
                                            // defaultName, or "" when it is null.
                                            if (resultCallback != null) {
                                                resultCallback.call(finalDefName2);
                                            }
                                            return;
                                        }
                                        //-------------------
                                        AliasPair aliasPair = aliasPairs.get(0);
                                        //-------------------
                                        if (resultCallback != null) {
                                            // Only the first pair is used, and a null alias gives
                                            // "", not defaultName.
                                            resultCallback.call(aliasPair.getAlias() != null ? aliasPair.getAlias() : "");
                                        }
                                    },
                                    e -> {
                                        // A failed request answers with defaultName, or "" when it
                                        // is null.
                                        String finalDefName2 = "";
                                        if (defaultName != null) {
                                            finalDefName2 = defaultName;
                                        }
                                        if (resultCallback != null) {
                                            resultCallback.call(finalDefName2);
                                        }
                                    }
                            )
                    );
                }
            }
        });
    }
}
