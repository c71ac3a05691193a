/*
 * Persists system messages per signed-in user and keeps unread counts and listeners in step.
 * insertMessage is the central write path: it checks the stored copy by key, may bump an unread
 * counter, writes with insertOrReplace and then sends local broadcasts. markAgreed rewrites friend
 * invitations and saves them through that same path. Reads filter on the current user id and are
 * ordered by receive time, and key lookups use a composite id of user id, underscore and key.
 */
package app.cache2;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.main.systemmsg.InviteMsg;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.green.dao.SystemMessageDao;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;

import java.util.Collections;
import java.util.List;

/**
 * Description: 系统消息实体类缓存GreenDAO实现
 */
public class SystemMessageCache extends BaseDao<SystemMessage> {

    public static void updateMessage(SystemMessage message) {
        try {
            DaoManager.getInstance().getSession().update(message);
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
    }

    /**
     * The key argument selects behaviour. With 1, the unread counter is incremented when no copy
     * with this key is stored yet or the stored copy was already read, so re-receiving a
     * still-unread message is not counted twice. With 2, the new-message broadcast is suppressed;
     * every other value sends it after the refresh broadcast.
     */
    public boolean insertMessage(SystemMessage message, int key) {
        if (message == null) return false;
        boolean result = false;
        LogUtils.d(() ->"insertObject: " + message.getExtStr());
        SystemMessage findByKey = findByKey(message.getKey());
        if (key == 1 && (findByKey) == null) {
            DaoProvider.getUserDao().increaseUnread("lyg_xiaomishu");
        } else if (key == 1 && findByKey.isReaded()) {
            DaoProvider.getUserDao().increaseUnread("lyg_xiaomishu");
        }
        try {
            long s = DaoManager.getInstance().getSession().insertOrReplace(message);
            result = s == -1 ? false : true;
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        // The refresh broadcast goes out whether or not the write succeeded.
        LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext()).sendBroadcast(new Intent("ACTION_EVENT_REFRESH_UNREADCOUNT"));
        if (key != 2)
            LocalBroadcastManager.getInstance(AppMaster.getInstance().getAppContext()).sendBroadcast(new Intent("ACTION_EVENT_NEW_CMDSYSMESSAGE"));
        return result;
    }

    /**
     * The user's friend invitations (type 2000) become agreed (2001) and read, as when the server
     * reports the friendship.
     */
    public void markAgreed(String userId) {
        for (SystemMessage message : loadAll()) {
            if (message.getType() == 2000) {
                InviteMsg invite = JSON.parseObject(message.getExtStr(), InviteMsg.class);
                if (invite != null && userId.equalsIgnoreCase(invite.getUser_id())) {
                    message.setType(2001);
                    message.setIsReaded(true);
                    // Saving with key 2 skips the unread increment and the new-message broadcast,
                    // while the refresh broadcast still fires.
                    insertMessage(message, 2);
                }
            }
        }
    }

    public List<SystemMessage> loadAll() {
        return DaoProvider.getPlayerDao().queryBuilder2(SystemMessage.class)
                .where(SystemMessageDao.Properties.User_id.eq(UserSession.getHxUserId()))
                .orderAsc(SystemMessageDao.Properties.ReceiveTime).list();
    }

    public static SystemMessage getLatest() {
        List<SystemMessage> list = DaoProvider.getPlayerDao().
                queryBuilder2(SystemMessage.class).where(SystemMessageDao.Properties.User_id.eq(UserSession.getHxUserId())).
                orderAsc(SystemMessageDao.Properties.ReceiveTime).list();
        if (list.isEmpty()) {
            return null;
        }
        // Because the list is ordered by ascending receive time, the last element is the newest
        // message.
        return list.get(list.size() - 1);
    }

    public static void deleteMessage(SystemMessage message) {
        if (message == null) return;
        DaoManager.getInstance().getSession().delete(message);
    }

    public void deleteAll3() {
        List<SystemMessage> list = loadAll();
        for (SystemMessage msg : list) {
            deleteMessage(msg);
        }
    }

    public static SystemMessage findByKey(String key) {
        if (StringUtils.isEmpty(key)) return null;
        List<SystemMessage> list = DaoProvider.getPlayerDao().queryBuilder2(SystemMessage.class).
                where(SystemMessageDao.Properties.CompositeId.
                        eq(UserSession.getHxUserId() + "_" + key)).list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);

    }

    public List<SystemMessage> loadPage(int page) {
        List<SystemMessage> list = DaoProvider.getPlayerDao().
                queryBuilder2(SystemMessage.class).where(SystemMessageDao.Properties.User_id.
                eq(UserSession.getHxUserId())).orderDesc(SystemMessageDao.Properties.ReceiveTime).
                offset(page * 20).
                limit(20).list();
        // The page is selected newest first, then re-sorted by SystemMessage's own natural order
        // before it is returned.
        Collections.sort(list);
        return list;
    }

}
