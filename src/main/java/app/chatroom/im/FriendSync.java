/*
 * Applies friend-relationship changes received as JSON to the local stores reached through
 * DaoProvider and to the tag list kept by TagHelper. The JSON-driven methods do their store work
 * inside an RxUtils.io task's doSth, and the value doSth returns is passed to onNext, which posts
 * EventBus refresh events so the lists reload. Several methods move one user between stores: the
 * friend store (getSessionDao), the stranger store (getOrderDao, which holds StrangerEntity), and
 * the block store (getTagDao, which holds BlankEntity). Where a friend becomes a stranger, the
 * friend row must be read and converted before it is removed.
 */
package app.chatroom.im;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.constant.PublicType;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagType;
import com.evmebex.android.events.EventSyncBlackList;
import com.evmebex.android.events.friends.EventInvitePassed;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshRecommendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.main.systemmsg.InviteMsg;
import com.evmebex.android.news.bean.DBRecommend;
import com.evmebex.android.news.entity.PublicMember;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.oss.R;

import app.chat.support.ContactManager;
import app.chat.support.TagHelper;
import app.db.DaoProvider;
import app.json.adapter.FriendsEntityAdapter;
import app.json.adapter.PublicMemberAdapter;
import app.message.db.RecommendDbHelper;
import app.user.callback2.ActionCallback;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天系统内的朋友关系同步与生命周期管理。
 *
 * <p>处理朋友删除、拉黑解除、公众号数据同步、好友列表同步、
 * 好友关系变更确认、好友转陌生人等多种事件，
 * 统一操作本地好友缓存、EventBus 广播及黑名单处理。
 */
public class FriendSync {

    // ---- Friend lifecycle ----

    /**
     * 删除好友本地记录：移除标签、删除缓存、删除数据库记录。
     *
     * @param userId 好友用户 ID
     */
    public static void removeFriend(String userId) {
        // Runs synchronously on the caller's thread, unlike the JSON variants, which schedule a
        // task.
        removeFriendLocal(userId);
    }

    /**
     * 删除好友（来自 JSON）：从本地库删除并发送刷新事件。
     *
     * @param body 包含 user_id 的 JSON
     */
    public static void removeFriendFromJson(final JSONObject body) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... params) {
                // A null body or a missing user_id gives an empty id, so nothing is deleted and
                // onNext posts no events.
                String userId = body != null ? body.getString("user_id") : "";
                if (!StringUtils.isEmpty(userId)) {
                    // Removes the user from the stranger store and then from the friend store,
                    // without touching tags or saving a stranger copy, unlike removeFriend.
                    DaoProvider.getOrderDao().deleteByKey(userId);
                    DaoProvider.getSessionDao().removeFriend(userId);
                }
                return userId;
            }

            @Override
            public void onNext(String userId) {
                if (StringUtils.isEmpty(userId)) return;
                EventBus.getDefault().post(new EventRefreshFriendList());
                EventBus.getDefault().post(new EventRefreshTagList());
            }
        });
    }

    /**
     * 删除好友记录（来自 JSON）：完整删除包括用户数据缓存。
     *
     * @param body 包含 user_id 的 JSON
     */
    public static void removeFriendRecord(final JSONObject body) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... params) {
                String userId = body != null ? body.getString("user_id") : "";
                if (!StringUtils.isEmpty(userId)) {
                    // removeFriend first saves the friend as a stranger, and only then is the user
                    // record deleted, so the stranger entry survives the full removal.
                    removeFriend(userId);
                    DaoProvider.getUserDao().deleteById(userId);
                }
                return userId;
            }

            @Override
            public void onNext(String userId) {
                if (StringUtils.isEmpty(userId)) return;
                EventBus.getDefault().post(new EventRefreshFriendList());
                EventBus.getDefault().post(new EventRefreshTagList());
            }
        });
    }

    // ---- Public member sync ----

    /**
     * 同步公众号数据：解析 body 中的公众号列表，写入数据库。
     *
     * @param body 包含公共成员列表的 JSON
     */
    public static void syncPublicMembers(final JSONObject body) {
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... objects) {
                // The member list arrives as a JSON string nested under the "body" key, not as a
                // JSON array, so it is parsed separately with Gson. There is no null check on body
                // here.
                String responseStr = body.getString("body");
                GsonBuilder gsonBuilder = new GsonBuilder();
                // PublicMemberAdapter controls how each element is mapped, and a new Gson instance
                // is built on every call.
                gsonBuilder.registerTypeAdapter(PublicMember.class, new PublicMemberAdapter());
                Gson gson = gsonBuilder.create();
                Type typeOfT = new TypeToken<List<PublicMember>>() {
                }.getType();
                List<PublicMember> list = gson.fromJson(responseStr.toString(), typeOfT);
                // A null or empty list writes nothing, yet onNext still posts both refresh events.
                if (list != null && !list.isEmpty()) {
                    DaoProvider.getPublicMemberDao().saveAllPublic(list);
                    for (PublicMember member : list) {
                        // 处理小秘书联系人
                        if (member.getPubid().equals(String.valueOf(PublicType.Secretary.getValue()))) {
                            DaoProvider.getCallDao().renameTag("lyg_xiaomishu", member.getUsername());
                        }
                    }
                }
                return "";
            }

            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new EventRefreshTagList());
                EventBus.getDefault().post(new EventRefreshFriendList());
            }
        });
    }

    // ---- Block list ----

    /**
     * 解除黑名单：从 blank 表删除，转为陌生人重新添加到列表。
     *
     * @param body 包含 user_id 的 JSON
     */
    public static void unblockUser(final JSONObject body) {
        // A null body returns before any task is scheduled, so no events are posted either.
        if (body == null) return;
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... objects) {
                String userId = body.getString("user_id");
                // The user's name is taken from the block-store entry, so it must be read before
                // that entry is deleted further down.
                BlankEntity entity = DaoProvider.getTagDao().queryByUserId(userId);
                // A user who is not in the block store changes nothing, but onNext still posts all
                // three refresh events.
                if (entity != null) {
                    String nickName = entity.getUsername();
                    StrangerEntity stranger = new StrangerEntity();
                    stranger.setUserId(userId);
                    stranger.setTag("");
                    stranger.setNickName(nickName);
                    // update_time uses the server clock as a string, while lastUpdateTime uses the
                    // device clock in milliseconds.
                    stranger.setUpdate_time(TimeManager.getInstance().getServiceTime() + "");
                    stranger.setLastUpdateTime(System.currentTimeMillis());
                    DaoProvider.getOrderDao().save(stranger);
                    TagHelper.addStrangerTag(stranger);
                    // The block row is deleted last, after the stranger has been saved and tagged
                    // from its data.
                    DaoProvider.getTagDao().deleteByUserId(userId);
                }
                return "";
            }

            @Override
            public void onNext(String o) {
                EventBus.getDefault().post(new EventSyncBlackList());
                EventBus.getDefault().post(new EventRefreshFriendList());
                EventBus.getDefault().post(new EventRefreshTagList());
            }
        });
    }

    // ---- Friend list sync ----

    /**
     * 同步好友列表：解析 body 中的好友列表并写入会话库。
     *
     * @param body 包含好友列表的 JSON
     */
    public static void syncFriendList(final JSONObject body) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<List<FriendsEntity>>() {
            @NonNull
            @Override
            public List<FriendsEntity> doSth(Object... params) {
                String responseStr = body.getString("body");
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(FriendsEntity.class, new FriendsEntityAdapter());
                Gson gson = gsonBuilder.create();
                Type typeOfT = new TypeToken<List<FriendsEntity>>() {
                }.getType();
                List<FriendsEntity> list = gson.fromJson(responseStr.toString(), typeOfT);
                // A null parse result becomes an empty list so that onNext can call isEmpty
                // without a null check.
                if (list == null) {
                    list = new ArrayList<>();
                }
                return list;
            }

            @Override
            public void onNext(List<FriendsEntity> list) {
                // An empty list saves nothing and posts no events, unlike syncPublicMembers, which
                // always refreshes.
                if (list.isEmpty()) return;
                // The save runs in onNext rather than in doSth, and the refresh events wait for
                // saveFriends to invoke its callback, so the lists reload only after the write.
                DaoProvider.getSessionDao().saveFriends(list, new ActionCallback() {
                    @Override
                    public void invoke() {
                        EventBus.getDefault().post(new EventRefreshTagList());
                        EventBus.getDefault().post(new EventRefreshFriendList());
                    }
                });
            }
        });
    }

    // ---- Friend relation confirm ----

    /**
     * 好友关系确认：更新邀请消息状态、添加好友记录并广播刷新。
     *
     * @param friendStr    好友信息 JSON 字符串
     * @param body         关系变更 JSON
     * @param context      Context
     */
    public static void onFriendAccepted(final String friendStr, final JSONObject body, final Context context) {
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... objects) {
                // Scans every stored system message for type 2000 entries whose InviteMsg user_id
                // matches the body's user_id, ignoring case.
                List<SystemMessage> list = DaoProvider.getPlayerDao().loadAll();
                if (list != null) {
                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        SystemMessage message = list.get(i);
                        if (message.getType() == 2000) {
                            InviteMsg bean = JSON.parseObject(message.getExtStr(), InviteMsg.class);
                            // This is read again on every iteration. A null body gives an empty
                            // id, which matches only an invite whose user_id is itself empty.
                            String userId = body != null ? body.getString("user_id") : "";
                            // 对应用户的邀请消息改为类型 2001 并标记已读
                            if (bean.getUser_id().equalsIgnoreCase(userId)) {
                                message.setType(2001);
                                message.setIsReaded(true);

                                // For each matching invite, a SECRETARY system tag with time 0 is
                                // added, built from the nickname plus the a_0935 string. An
                                // EventInvitePassed is posted, and the changed message is written
                                // back. Several matching invites cause several posts.
                                String text = bean.getNickname() + context.getString(R.string.a_0935);
                                TagHelper.addSystemTag(TagType.SECRETARY, text, 0L, context);
                                EventBus.getDefault().post(new EventInvitePassed(userId));
                                DaoProvider.getPlayerDao().insertMessage(message, 1);
                            }
                        }
                    }
                }
                // The accepted friend is saved to the friend store and then removed from the
                // stranger and block stores, so the user ends up in exactly the friend store
                // before the friend tag is added.
                if (!StringUtils.isEmpty(friendStr)) {
                    FriendsEntity friend = GSON.create().data(friendStr).getSync(FriendsEntity.class);
                    DaoProvider.getSessionDao().saveFriend(friend);
                    DaoProvider.getOrderDao().deleteByKey(friend.getUser_id());
                    DaoProvider.getTagDao().deleteByUserId(friend.getUser_id());
                    TagHelper.addFriendTag(friend);
                }
                if (body != null) {
                    String userId = body.getString("user_id");
                    if (!StringUtils.isEmpty(userId)) {
                        // Only a recommendation found with status argument 1 is updated to status
                        // 1, but EventRefreshRecommendList is posted for the user even when none
                        // is found.
                        DBRecommend dbRecommend = RecommendDbHelper.queryRecommend(userId, 1);
                        if (dbRecommend != null) {
                            dbRecommend.setStatus(1);
                            RecommendDbHelper.updateRecommend(dbRecommend);
                        }
                        EventBus.getDefault().post(new EventRefreshRecommendList(userId, null, 1));
                    }
                }
                return "";
            }

            @Override
            public void onNext(String o) {
                // Posted regardless of whether any invite, friend string or body was processed.
                EventBus.getDefault().post(new EventRefreshTagList());
                EventBus.getDefault().post(new EventRefreshFriendList());
            }
        });
    }

    // ---- Remove helpers ----

    /**
     * 本地删除好友：移除标签、删除缓存、删除数据库记录。
     *
     * @param userId 好友用户 ID
     */
    public static void removeFriendLocal(String userId) {
        // The order matters: the friend row is read and converted before any removal, because once
        // the session store drops it, findFriend has nothing left to convert.
        TagHelper.removeTag(userId);
        StrangerEntity mStrangerEntity = toStrangerEntity(DaoProvider.getSessionDao().findFriend(userId));

        clearFriendCache(userId);

        // A user with no friend record gets no stranger entry, but is still removed.
        if (mStrangerEntity != null) {
            DaoProvider.getOrderDao().save(mStrangerEntity);
        }
        DaoProvider.getSessionDao().removeFriend(userId);
    }

    /**
     * 清除好友会话缓存。
     *
     * @param userId 好友用户 ID
     */
    public static void clearFriendCache(String userId) {
        // Performs the same session-store removal that removeFriendLocal also ends with.
        DaoProvider.getSessionDao().removeFriend(userId);
    }

    // ---- Friend to stranger conversion ----

    /**
     * 将好友转为陌生人：从好友库删除、添加到陌生人库、移除好友标签。
     *
     * @param friendBody 包含 user_id 的 JSON
     */
    public static void convertFriendToStranger(final JSONObject friendBody) {
        if (friendBody == null) return;
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @NonNull
            @Override
            public String doSth(Object... objects) {
                // Unlike removeFriendLocal, conversion goes through ContactManager.toStranger, and
                // the result is saved as returned.
                String userId = friendBody.getString("user_id");
                TagHelper.removeTag(userId);
                StrangerEntity mStrangerEntity = ContactManager.toStranger(DaoProvider.getSessionDao().findFriend(userId));
                DaoProvider.getOrderDao().save(mStrangerEntity);
                DaoProvider.getSessionDao().removeFriend(userId);
                return "";
            }

            @Override
            public void onNext(String o) {
                EventBus.getDefault().post(new EventRefreshFriendList());
                EventBus.getDefault().post(new EventRefreshTagList());
            }
        });
    }

    // ---- Entity conversion ----

    /**
     * 将 FriendsEntity 转为 StrangerEntity。
     *
     * @param f 好友实体（可为 null）
     * @return StrangerEntity，若 f 为 null 则返回 null
     */
    public static StrangerEntity toStrangerEntity(FriendsEntity f) {
        // Copies id, update time, username as nickName, and gouhao. lastUpdateTime is set to -1
        // rather than the current time that unblockUser stamps.
        if (f == null) return null;
        StrangerEntity stranger = new StrangerEntity();
        stranger.setUserId(f.getUser_id());
        stranger.setUpdate_time(f.getUpdate_time());
        stranger.setNickName(f.getUsername());
        stranger.setGouhao(f.getGouhao());
        stranger.setTag("");
        stranger.setLastUpdateTime(-1L);
        return stranger;
    }
}
