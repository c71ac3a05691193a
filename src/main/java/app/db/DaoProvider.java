/*
 * A central registry of DAO and cache singletons: each static getter builds its object on first
 * call, stores it in a public static field, and returns that same object afterwards. Several field
 * names differ from the getter or type they go with, so the getter, not the field name, shows
 * which object comes back. A DaoProvider instance adds gift, system-message and stranger methods
 * that only forward to three of those singletons.
 */
package app.db;

import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.greendao.model.StrangerEntity;

import app.cache2.BannerDao;
import app.cache2.BlankCache;
import app.cache2.ChatDraftDao;
import app.cache2.CourseHeaderDao;
import app.cache2.CurrentVideoPositionDao;
import app.cache2.FriendsDao;
import app.cache2.GameAreaFlowReadCache;
import app.cache2.GameChatroomDao;
import app.cache2.GameIconCache;
import app.cache2.GameIconCheckUpdateEntityCache;
import app.cache2.GameIconFriendListCache;
import app.cache2.GameIconProfileBindListCache;
import app.cache2.GameIconProfileQueryCache;
import app.cache2.GameNameDao;
import app.cache2.GiftDao;
import app.cache2.GroupDao;
import app.cache2.JsonStrCache;
import app.cache2.LoginUserDao;
import app.cache2.MasterStoryDao;
import app.cache2.MenuEntityCache;
import app.cache2.MessageGagDao;
import app.cache2.MixedFlowDao;
import app.cache2.MsgDao;
import app.cache2.PlayPriceDao;
import app.cache2.PublicMemberDao2;
import app.cache2.RecUserEntityCache;
import app.cache2.SplashConfigDao;
import app.cache2.StrangerEntityCache;
import app.cache2.SystemMessageCache;
import app.cache2.TagWithStateCache;
import app.cache2.TagsCache;
import app.cache2.UnreadMessageCache;
import app.cache2.UserInfoCache;
import app.cache2.UserInfoModelCache;
import app.cache2.UserMarkDao;

import java.util.List;


public class DaoProvider {


    /**
     * Every field here stays null until its getter runs; assigning one directly replaces what that
     * getter returns from then on.
     */
    public static UnreadMessageCache friendDao;

    public static BlankCache tagDao;

    public static  UserInfoModelCache imMsgDao;

    public static FriendsDao sessionDao;

    public static UserMarkDao blackDao;

    public static PublicMemberDao2 publicMemberDao;

    public static UserInfoCache emojiDao;


    public static MsgDao msgDao;

    public static ChatDraftDao chatDraftDao;


    /**
     * 禁言表
     */
    public static MessageGagDao messageGagDao;

    public static CurrentVideoPositionDao currentVideoPositionDao;
    public static MasterStoryDao masterStoryDao;
    public static PlayPriceDao playPriceDao;

    public static BannerDao bannerDao;
    public static GameChatroomDao gameChatroomDao;
    public static CourseHeaderDao courseHeaderDao;
    public static MixedFlowDao mixedFlowDao;

    public static MenuEntityCache menuDao;

    public static GameAreaFlowReadCache gameAreaFlowReadDao;

    public static RecUserEntityCache recUserDao;


    /**
     * Backed by friendDao, not userDao; getUserDaoPrimary is the getter for the userDao field.
     */
    public static UnreadMessageCache getUserDao() {
        if (friendDao == null) {
            friendDao = new UnreadMessageCache();
        }
        return friendDao;
    }

    /**
     * Builds the BlankCache held in tagDao on the first call and returns it after that.
     */
    public static BlankCache getTagDao() {
        if (tagDao == null) {
            tagDao = new BlankCache();
        }
        return tagDao;
    }


    /**
     * Returns the UserInfoModelCache held in imMsgDao, creating it on the first call.
     */
    public static UserInfoModelCache getImMsgDao() {
        if (imMsgDao == null) {
            imMsgDao = new UserInfoModelCache();
        }
        return imMsgDao;
    }

    /**
     * Returns the FriendsDao stored in sessionDao, creating it on the first call.
     */
    public static FriendsDao getSessionDao() {
        if (sessionDao == null) {
            sessionDao = new FriendsDao();
        }
        return sessionDao;
    }

    /**
     * Builds the UserMarkDao held in blackDao on the first call.
     */
    public static UserMarkDao getBlackDao() {
        if (blackDao == null) {
            blackDao = new UserMarkDao();
        }
        return blackDao;
    }

    /**
     * Holds the SplashConfigDao that getTextDao creates lazily.
     */
    public static SplashConfigDao textDao;

    public static SplashConfigDao getTextDao() {
        if (textDao == null) {
            textDao = new SplashConfigDao();
        }
        return textDao;
    }

    /**
     * Returns the UserInfoCache held in emojiDao, creating it on the first call.
     */
    public static UserInfoCache getEmojiDao() {
        if (emojiDao == null) {
            emojiDao = new UserInfoCache();
        }
        return emojiDao;
    }

    /**
     * MessageGagDao.findGag builds its query through this getter, so the shared instance is
     * created the first time a gag is looked up.
     */
    public static MessageGagDao getMessageGagDao() {
        if (messageGagDao == null) {
            messageGagDao = new MessageGagDao();
        }
        return messageGagDao;
    }

    /**
     * Returns the MsgDao in msgDao, creating it on the first call.
     */
    public static MsgDao getMsgDao() {
        if (msgDao == null) {
            msgDao = new MsgDao();
        }
        return msgDao;
    }

    /**
     * ChatDraftDao.findDraft reaches its query builder through this getter, whichever ChatDraftDao
     * object runs it.
     */
    public static ChatDraftDao getChatDraftDao() {
        if (chatDraftDao == null) {
            chatDraftDao = new ChatDraftDao();
        }
        return chatDraftDao;
    }

    /**
     * CurrentVideoPositionDao.findPosition gets its query builder from this shared instance.
     */
    public static CurrentVideoPositionDao getCurrentVideoPositionDao() {
        if (currentVideoPositionDao == null) {
            currentVideoPositionDao = new CurrentVideoPositionDao();
        }
        return currentVideoPositionDao;
    }

    /**
     * The banner, chatroom, course header and mixed flow DAOs below are all cleared together by
     * GameAreaDbHelper.registerEntities.
     */
    public static BannerDao getBannerDao() {
        if (bannerDao == null) {
            bannerDao = new BannerDao();
        }
        return bannerDao;
    }

    public static GameChatroomDao getGameChatroomDao() {
        if (gameChatroomDao == null) {
            gameChatroomDao = new GameChatroomDao();
        }
        return gameChatroomDao;
    }

    public static CourseHeaderDao getCourseHeaderDao() {
        if (courseHeaderDao == null) {
            courseHeaderDao = new CourseHeaderDao();
        }
        return courseHeaderDao;
    }


    public static MixedFlowDao getMixedFlowDao() {
        if (mixedFlowDao == null) {
            mixedFlowDao = new MixedFlowDao();
        }
        return mixedFlowDao;
    }

    /**
     * The MenuEntityCache here is also among the tables that registerEntities clears.
     */
    public static MenuEntityCache getMenuDao() {
        if (menuDao == null) {
            menuDao = new MenuEntityCache();
        }
        return menuDao;
    }

    /**
     * GameAreaDbHelper.recordRead saves through this getter, and registerEntities clears the same
     * table.
     */
    public static GameAreaFlowReadCache getGameAreaFlowReadDao() {
        if (gameAreaFlowReadDao == null) {
            gameAreaFlowReadDao = new GameAreaFlowReadCache();
        }
        return gameAreaFlowReadDao;
    }

    /**
     * The RecUserEntityCache returned here is cleared by registerEntities along with the game-area
     * tables.
     */
    public static RecUserEntityCache getRecUserDao() {
        if (recUserDao == null) {
            recUserDao = new RecUserEntityCache();
        }
        return recUserDao;
    }

    /**
     * Holds the GameIconCheckUpdateEntityCache that getHotDao creates lazily.
     */
    public static GameIconCheckUpdateEntityCache hotDao;

    public static GameIconCheckUpdateEntityCache getHotDao() {
        if (hotDao == null) {
            hotDao = new GameIconCheckUpdateEntityCache();
        }
        return hotDao;
    }

    public static GameIconCache userDao;

    /**
     * The getter for the userDao field; getUserDao reads friendDao instead.
     */
    public static GameIconCache getUserDaoPrimary() {
        if (userDao == null) {
            userDao = new GameIconCache();
        }
        return userDao;
    }

    /**
     * Holds the GameIconFriendListCache that getFeedDao returns.
     */
    public static GameIconFriendListCache feedDao;

    public static GameIconFriendListCache getFeedDao() {
        if (feedDao == null) {
            feedDao = new GameIconFriendListCache();
        }
        return feedDao;
    }

    /**
     * Holds the GameIconProfileBindListCache that getLikeDao returns.
     */
    public static GameIconProfileBindListCache likeDao;

    public static GameIconProfileBindListCache getLikeDao() {
        if (likeDao == null) {
            likeDao = new GameIconProfileBindListCache();
        }
        return likeDao;
    }

    /**
     * Holds the GameIconProfileQueryCache that getGroupDao returns.
     */
    public static GameIconProfileQueryCache groupDao;

    public static GameIconProfileQueryCache getGroupDao() {
        if (groupDao == null) {
            groupDao = new GameIconProfileQueryCache();
        }
        return groupDao;
    }

    /**
     * Holds the GameNameDao that getRankDao returns.
     */
    public static GameNameDao rankDao;

    public static GameNameDao getRankDao() {
        if (rankDao == null) {
            rankDao = new GameNameDao();
        }
        return rankDao;
    }

    /**
     * Holds the GiftDao that every gift method on a DaoProvider instance goes through.
     */
    public static GiftDao commentDao;

    public static GiftDao getCommentDao() {
        if (commentDao == null) {
            commentDao = new GiftDao();
        }
        return commentDao;
    }

    /**
     * Holds the GroupDao that getRecommendDao returns.
     */
    public static GroupDao recommendDao;

    public static GroupDao getRecommendDao() {
        if (recommendDao == null) {
            recommendDao = new GroupDao();
        }
        return recommendDao;
    }

    /**
     * Holds the JsonStrCache that getTopicDao returns.
     */
    public static JsonStrCache topicDao;

    public static JsonStrCache getTopicDao() {
        if (topicDao == null) {
            topicDao = new JsonStrCache();
        }
        return topicDao;
    }

    /**
     * Holds the LoginUserDao that getGameAreaDao returns.
     */
    public static LoginUserDao gameAreaDao;

    public static LoginUserDao getGameAreaDao() {
        if (gameAreaDao == null) {
            gameAreaDao = new LoginUserDao();
        }
        return gameAreaDao;
    }


    /**
     * MasterStoryDao.saveAll calls this from the async worker thread to write each item.
     */
    public static MasterStoryDao getMasterStoryDao() {
        if (masterStoryDao == null) {
            masterStoryDao = new MasterStoryDao();
        }
        return masterStoryDao;
    }

    public static PlayPriceDao getPlayPriceDao() {
        if (playPriceDao == null) {
            playPriceDao = new PlayPriceDao();
        }
        return playPriceDao;
    }

    /**
     * The first call constructs PublicMemberDao2, whose constructor queries for the secretary row
     * and may insert it, so that call needs a working DaoManager session.
     */
    public static PublicMemberDao2 getPublicMemberDao() {
        if (publicMemberDao == null) {
            publicMemberDao = new PublicMemberDao2();
        }
        return publicMemberDao;
    }

    /**
     * playerDao, declared just below, holds the SystemMessageCache that saveSystemMessage writes
     * through.
     */
    public static SystemMessageCache getPlayerDao() {
        if (playerDao == null) {
            playerDao = new SystemMessageCache();
        }
        return playerDao;
    }

    public static SystemMessageCache playerDao;

    public static StrangerEntityCache orderDao;


    /**
     * orderDao holds the StrangerEntityCache that saveStranger writes through.
     */
    public static StrangerEntityCache getOrderDao() {
        if (orderDao == null) {
            orderDao = new StrangerEntityCache();
        }
        return orderDao;
    }

    /**
     * Holds the TagWithStateCache that getChatDao returns.
     */
    public static TagWithStateCache chatDao;

    public static TagWithStateCache getChatDao() {
        if (chatDao == null) {
            chatDao = new TagWithStateCache();
        }
        return chatDao;
    }

    /**
     * Holds the TagsCache that getCallDao returns.
     */
    public static TagsCache callDao;

    public static TagsCache getCallDao() {
        if (callDao == null) {
            callDao = new TagsCache();
        }
        return callDao;
    }




    /**
     * The instance holds no state of its own, and all its methods call the static getters, so any
     * DaoProvider object behaves the same.
     */
    public static DaoProvider instance;

    /**
     * The instance form used by the gift, push and stranger callers; each call goes to the cache
     * DAO that holds those rows.
     */
    public static DaoProvider getInstance() {
        if (instance == null) {
            instance = new DaoProvider();
        }
        return instance;
    }

    /**
     * Returns whatever GiftDao.updateGift reports.
     */
    public boolean updateGift(GiftEntity gift) {
        return getCommentDao().updateGift(gift);
    }

    /**
     * Returns whatever GiftDao.insertGift reports for this gift.
     */
    public boolean insertGift(GiftEntity gift) {
        return getCommentDao().insertGift(gift);
    }

    /**
     * Hands the whole list to GiftDao.insertGifts in one call.
     */
    public void insertGifts(List<GiftEntity> gifts) {
        getCommentDao().insertGifts(gifts);
    }

    /**
     * Both this and getGiftByGid call findGift with the same gid, so they return the same result.
     */
    public GiftEntity findGiftByGid(long gid) {
        return getCommentDao().findGift(gid);
    }

    public GiftEntity getGiftByGid(long gid) {
        return getCommentDao().findGift(gid);
    }

    /**
     * Passes all four arguments to findGifts unchanged and in the same order.
     */
    public List<GiftEntity> queryGifts(long gid, long mid, String key, boolean byHash) {
        return getCommentDao().findGifts(gid, mid, key, byHash);
    }

    /**
     * Delegates to findGiftsByMid with the given mid.
     */
    public List<GiftEntity> queryGiftsByMid(long mid) {
        return getCommentDao().findGiftsByMid(mid);
    }

    /** The gifts to show: those whose scope list holds no 99. */
    public List<GiftEntity> getAllGifts() {
        return getCommentDao().listGiftsExcludingScope99();
    }

    /** Every stored gift. */
    public List<GiftEntity> getStoredGifts() {
        return getCommentDao().listGifts();
    }

    /**
     * True whenever listGifts returns a list, including an empty one; only a null result gives
     * false.
     */
    public boolean hasGifts() {
        return getCommentDao().listGifts() != null;
    }

    /**
     * Forwards gid to GiftDao.deleteGift.
     */
    public void deleteGift(long gid) {
        getCommentDao().deleteGift(gid);
    }

    /**
     * Passes key through to insertMessage along with the message and returns its result.
     */
    public boolean saveSystemMessage(SystemMessage message, int key) {
        return getPlayerDao().insertMessage(message, key);
    }

    /**
     * Forwards to save on the StrangerEntityCache from getOrderDao.
     */
    public void saveStranger(StrangerEntity stranger) {
        getOrderDao().save(stranger);
    }

}
