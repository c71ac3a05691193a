/*
 * Stores and looks up the current user's friend rows through greenDAO, keying each row by a
 * composite of the friend's id and the current user's id, and scoping every query by ParentId
 * equal to that current user. The bulk save queues a transaction on an asynchronous session; for
 * each friend it clears the old row, refreshes the matching chat tag with the friend's avatar and
 * name, and inserts the new row. Lookup, existence check, removal and listing all build the same
 * composite key from UserSession at call time. A change of user therefore changes which rows every
 * call sees.
 */
package app.cache2;

import com.green.dao.FriendsEntityDao;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;

import app.db.BaseDao;
import app.db.DaoManager;
import app.db.DaoProvider;
import app.image.loader.AvatarManager;
import app.config.UserSession;
import app.user.callback2.ActionCallback;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class FriendsDao extends BaseDao<FriendsEntity> {


    /**
     * Writes through the session's insertOrReplace, so an existing row with the same key is
     * overwritten rather than rejected. Any exception is swallowed and reported as false.
     */
    @Override
    public boolean insert(FriendsEntity fe) {
        boolean isFriendInsertSuccess = false;
        try {
            long result = DaoManager.getInstance().getSession().insertOrReplace(fe);
            isFriendInsertSuccess = (result != -1);
        } catch (Exception e) {
            e.toString();
        }
        return isFriendInsertSuccess;
    }

    /**
     * The transaction runs on greenDAO's async session, so true means the work was queued, not
     * that it finished. Callers that need the rows written must wait for callback, which runs
     * after the last item inside the same transaction. A null or empty list returns false and
     * never invokes callback.
     */
    public boolean saveFriends(final List<FriendsEntity> list, final ActionCallback callback) {
        boolean isSuccess = false;
        if (list == null || list.isEmpty()) {
            return isSuccess;
        }
        try {
            DaoManager.getInstance().getSession().startAsyncSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (FriendsEntity item : list) {
                        // Clears any row keyed by this friend's user id before the insert below,
                        // so a friend saved twice leaves one row.
                        DaoProvider.getOrderDao().deleteByKey(item.getUser_id());
                        // 更新约玩标签:
                        updateTagFromFriend(item);

                        DaoProvider.getSessionDao().insert(item);
                    }

                    // Runs only once the whole loop has completed.
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            });
            // Reached as soon as runInTx has accepted the task, before the background work runs.
            isSuccess = true;
        } catch (Exception e) {
            e.toString();
        }
        return isSuccess;
    }


    /**
     * Does nothing when no tag has an id equal to the friend's user id. Otherwise it rewrites that
     * tag's picture and name from the friend and saves both the tag and its wrapper.
     */
    public static void updateTagFromFriend(FriendsEntity item) {

        TagWithState tagWithState = DaoProvider.getChatDao().findByTagId(item.getUser_id());
        if (tagWithState != null) {
            Tags tag = tagWithState.getTaginfo();
            // The avatar path depends on the friend id, the current user id and the friend's
            // update_time, so a newer update_time yields a fresh path.
            tag.setPic(AvatarManager.getInstance().getUserPathForSelfAlt(item.getUser_id(), UserSession.getHxUserId(), item.getUpdate_time()));
            tag.setName(item.getUsername());
            tagWithState.setTaginfo(tag);
            DaoProvider.getCallDao().insert(tag);

            DaoProvider.getChatDao().insert(tagWithState);

        }
    }


    /**
     * Composite key example: friend "42" seen by current user "7" gives "42_7". Only the first
     * matching row is deleted, and failures are printed and ignored.
     */
    public void removeFriend(String userId) {
        try {
            QueryBuilder<FriendsEntity> queryBuilder = DaoManager.getInstance().getSession().getFriendsEntityDao().queryBuilder();
            queryBuilder.where(queryBuilder.and(FriendsEntityDao.Properties.CompositeKeys.eq(userId + "_" + UserSession.getHxUserId()),
                    FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())));
            List<FriendsEntity> list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                delete2(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceFriends(List<FriendsEntity> list, ActionCallback callback) {
        // 更新通讯录列表
        saveFriends(list, callback);
    }

    /**
     * Deletes every friend row of the current user except the self entry, whose composite key
     * repeats the current user's id on both sides, e.g. "7_7".
     */
    public void deleteOtherFriends() {
        QueryBuilder<FriendsEntity> queryBuilder = DaoProvider.getSessionDao().queryBuilder2(FriendsEntity.class);
        // keeps the current user's own entry
        queryBuilder.where(queryBuilder.and(FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId()),
                FriendsEntityDao.Properties.CompositeKeys.notEq(UserSession.getHxUserId() + "_" + UserSession.getHxUserId())));
        deleteInList(queryBuilder.list(), FriendsEntity.class);
    }


    /**
     * Uses the same composite key and ParentId filter as removeFriend. A query failure is printed
     * and reported as false.
     */
    public boolean hasFriend(String userId) {
        boolean has = false;

        try {
            QueryBuilder<FriendsEntity> queryBuilder = DaoManager.getInstance().getSession().getFriendsEntityDao().queryBuilder();
            queryBuilder.where(queryBuilder.and(FriendsEntityDao.Properties.CompositeKeys.eq(userId + "_" + UserSession.getHxUserId()),
                    FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())));
            List<FriendsEntity> list = queryBuilder.list();
            has = (list != null && !list.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Unlike hasFriend, this has no try block, so a query exception reaches the caller. When
     * several rows match, the first is returned.
     */
    public FriendsEntity findFriend(String userId) {
        QueryBuilder<FriendsEntity> queryBuilder = DaoManager.getInstance().getSession().getFriendsEntityDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(FriendsEntityDao.Properties.CompositeKeys.eq(userId + "_" + UserSession.getHxUserId()),
                FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId()))
        );

        Query<FriendsEntity> query = queryBuilder.build();
        List<FriendsEntity> list = query.list();
        FriendsEntity friendInf = null;
        if (list != null && !list.isEmpty()) {
            friendInf = list.get(0);
        }
        return friendInf;
    }

    /**
     * Same ParentId filter as listAllFriends, but sorted by User_id ascending and built through
     * the DAO that DaoProvider.getSessionDao returns.
     */
    public List<FriendsEntity> listFriends() {
        return DaoProvider.getSessionDao().queryBuilder2(FriendsEntity.class).where(FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId()))
                .orderAsc(FriendsEntityDao.Properties.User_id)
                .list();
    }


    /**
     * Returns rows in the order the database gives them, with no sort applied.
     */
    public List<FriendsEntity> listAllFriends() {
        QueryBuilder<FriendsEntity> queryBuilder = DaoManager.getInstance().getSession().getFriendsEntityDao().queryBuilder();
        return queryBuilder.where(FriendsEntityDao.Properties.ParentId.eq(UserSession.getHxUserId())).list();
    }

    public void refreshTagInfo(FriendsEntity friend) {
        updateTagFromFriend(friend);
    }

    public void saveFriend(FriendsEntity friend) {
        insert(friend);
    }

    // The names that callers give the lookups above.






}
