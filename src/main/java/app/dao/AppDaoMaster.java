/*
 * Sets up the greenDAO schema for the app's local SQLite database. The static createAllTables runs
 * each entity DAO's table-creation statement on a given Database. The constructor binds a master
 * to an already opened Database and registers the same DAO classes, so the superclass builds one
 * DaoConfig per entity. Both newSession overloads pass that database and config map to an
 * AppDaoSession, the object callers use to reach individual DAOs. The constructor never creates
 * tables itself. The table list and the registration list name the same classes in the same order.
 */
package app.dao;

import com.green.dao.ApplyGameEntityDao;
import com.green.dao.BannerEntityDao;
import com.green.dao.BindRecordDao;
import com.green.dao.BlankEntityDao;
import com.green.dao.ChatDraftEntityDao;
import com.green.dao.CourseHeaderInfoDao;
import com.green.dao.CurrentVideoPositionBeanDao;
import com.green.dao.DBFeedBeanDao;
import com.green.dao.DBGameNameBeanDao;
import com.green.dao.DBGameNamesBeanDao;
import com.green.dao.DBGroupBeanDao;
import com.green.dao.DBGroupInfoBeanDao;
import com.green.dao.DBGroupMemberBeanDao;
import com.green.dao.DBGroupMembersRelBeanDao;
import com.green.dao.DBGroupNoticeBeanDao;
import com.green.dao.DBJoinBeanDao;
import com.green.dao.DBMsgBeanDao;
import com.green.dao.DBRecommendDao;
import com.green.dao.DbCollectBeanDao;
import com.green.dao.DbYearBeanDao;
import com.green.dao.EgretGameEntityDao;
import com.green.dao.FriendsEntityDao;
import com.green.dao.GamDateTypeDao;
import com.green.dao.GameAreaFlowReadDao;
import com.green.dao.GameChatroomEntityDao;
import com.green.dao.GameIconCheckUpdateEntityDao;
import com.green.dao.GameIconEntityDao;
import com.green.dao.GameIconFriendListEntityDao;
import com.green.dao.GameIconProfileBindListEntityDao;
import com.green.dao.GameIconProfileQueryEntityDao;
import com.green.dao.GameIconsStringDao;
import com.green.dao.GameYardEntityDao;
import com.green.dao.GamesInfoGodAcceptEntityDao;
import com.green.dao.GiftEntityDao;
import com.green.dao.GodAcceptEntityDao;
import com.green.dao.GodByIdAllEntityDao;
import com.green.dao.GroupNameEntityDao;
import com.green.dao.HistoryDao;
import com.green.dao.HttpDataCacheDao;
import com.green.dao.JsonStrDao;
import com.green.dao.LoginUserInfoModelDao;
import com.green.dao.MasterInfoEntityDao;
import com.green.dao.MasterStoryItemEntityDao;
import com.green.dao.MenuEntityDao;
import com.green.dao.MessageGagEntityDao;
import com.green.dao.MixedFlowEntityDao;
import com.green.dao.MusicEntityDao;
import com.green.dao.MyFocusonYardBeanDao;
import com.green.dao.NobilityPrivilegeBeanDao;
import com.green.dao.NobilityTitleBeanDao;
import com.green.dao.OkAmiInfoEntityDao;
import com.green.dao.OrderCenterEntityDao;
import com.green.dao.PhoneContactDao;
import com.green.dao.PlayBannerEntityDao;
import com.green.dao.PlayGodsEntityDao;
import com.green.dao.PlayImOrderInfoEntityDao;
import com.green.dao.PlayPriceEntityDao;
import com.green.dao.PublicMemberDao;
import com.green.dao.QuickMsgEntityDao;
import com.green.dao.RankGamesEntityDao;
import com.green.dao.ReBillingDetaiEntityDao;
import com.green.dao.RecUserEntityDao;
import com.green.dao.RoleDetailEntityDao;
import com.green.dao.RoleInfoModelDao;
import com.green.dao.StrangerEntityDao;
import com.green.dao.StringBlackUserGameIconDao;
import com.green.dao.StringStrangerGameIconDao;
import com.green.dao.SystemMessageDao;
import com.green.dao.TagWithStateDao;
import com.green.dao.TagsDao;
import com.green.dao.UnreadMessagerEntityDao;
import com.green.dao.UserInfoBeanDao;
import com.green.dao.UserInfoModelDao;
import com.green.dao.UserMarkInfoModelDao;
import com.green.dao.V2GameInfoEntityDao;
import com.green.dao.V2SplashConfigEntityDao;
import com.green.dao.VipResourceDao;
import com.green.dao.YardFeedRecBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 518): knows all DAOs.
*/
public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the superclass and stored with the master. greenDAO open helpers give this number
     * to SQLite, which compares it with the version recorded in the database file and runs the
     * upgrade path when it is higher. It must therefore rise whenever a table or column changes.
     * For example, if a column is added but the value stays 518, a device whose database is
     * already at 518 gets no upgrade and keeps the old layout.
     */
    public static final int SCHEMA_VERSION = 518;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each generated statement is CREATE TABLE IF NOT EXISTS, so on a
        // database that already holds some of these tables only the missing ones are added. With
        // false, an existing table makes its call throw. The calls are not wrapped in a
        // transaction here, so one failure stops the remaining calls and leaves every table
        // created before it in place.
        MusicEntityDao.createTable(db, ifNotExists);
        SystemMessageDao.createTable(db, ifNotExists);
        JsonStrDao.createTable(db, ifNotExists);
        FriendsEntityDao.createTable(db, ifNotExists);
        PhoneContactDao.createTable(db, ifNotExists);
        BindRecordDao.createTable(db, ifNotExists);
        TagWithStateDao.createTable(db, ifNotExists);
        TagsDao.createTable(db, ifNotExists);
        V2GameInfoEntityDao.createTable(db, ifNotExists);
        V2SplashConfigEntityDao.createTable(db, ifNotExists);
        EgretGameEntityDao.createTable(db, ifNotExists);
        BannerEntityDao.createTable(db, ifNotExists);
        CourseHeaderInfoDao.createTable(db, ifNotExists);
        GameAreaFlowReadDao.createTable(db, ifNotExists);
        GameChatroomEntityDao.createTable(db, ifNotExists);
        GroupNameEntityDao.createTable(db, ifNotExists);
        MenuEntityDao.createTable(db, ifNotExists);
        MixedFlowEntityDao.createTable(db, ifNotExists);
        RecUserEntityDao.createTable(db, ifNotExists);
        GiftEntityDao.createTable(db, ifNotExists);
        LoginUserInfoModelDao.createTable(db, ifNotExists);
        DBFeedBeanDao.createTable(db, ifNotExists);
        DBJoinBeanDao.createTable(db, ifNotExists);
        DBMsgBeanDao.createTable(db, ifNotExists);
        DBRecommendDao.createTable(db, ifNotExists);
        PublicMemberDao.createTable(db, ifNotExists);
        ReBillingDetaiEntityDao.createTable(db, ifNotExists);
        RoleDetailEntityDao.createTable(db, ifNotExists);
        DBGameNameBeanDao.createTable(db, ifNotExists);
        DBGameNamesBeanDao.createTable(db, ifNotExists);
        DBGroupBeanDao.createTable(db, ifNotExists);
        DBGroupInfoBeanDao.createTable(db, ifNotExists);
        DBGroupMemberBeanDao.createTable(db, ifNotExists);
        DBGroupMembersRelBeanDao.createTable(db, ifNotExists);
        DBGroupNoticeBeanDao.createTable(db, ifNotExists);
        ApplyGameEntityDao.createTable(db, ifNotExists);
        GamDateTypeDao.createTable(db, ifNotExists);
        GamesInfoGodAcceptEntityDao.createTable(db, ifNotExists);
        GodAcceptEntityDao.createTable(db, ifNotExists);
        GodByIdAllEntityDao.createTable(db, ifNotExists);
        HttpDataCacheDao.createTable(db, ifNotExists);
        MasterInfoEntityDao.createTable(db, ifNotExists);
        MasterStoryItemEntityDao.createTable(db, ifNotExists);
        OkAmiInfoEntityDao.createTable(db, ifNotExists);
        OrderCenterEntityDao.createTable(db, ifNotExists);
        PlayBannerEntityDao.createTable(db, ifNotExists);
        PlayGodsEntityDao.createTable(db, ifNotExists);
        PlayImOrderInfoEntityDao.createTable(db, ifNotExists);
        PlayPriceEntityDao.createTable(db, ifNotExists);
        QuickMsgEntityDao.createTable(db, ifNotExists);
        RankGamesEntityDao.createTable(db, ifNotExists);
        MyFocusonYardBeanDao.createTable(db, ifNotExists);
        YardFeedRecBeanDao.createTable(db, ifNotExists);
        CurrentVideoPositionBeanDao.createTable(db, ifNotExists);
        DbCollectBeanDao.createTable(db, ifNotExists);
        DbYearBeanDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        NobilityPrivilegeBeanDao.createTable(db, ifNotExists);
        NobilityTitleBeanDao.createTable(db, ifNotExists);
        VipResourceDao.createTable(db, ifNotExists);
        BlankEntityDao.createTable(db, ifNotExists);
        ChatDraftEntityDao.createTable(db, ifNotExists);
        GameIconCheckUpdateEntityDao.createTable(db, ifNotExists);
        GameIconEntityDao.createTable(db, ifNotExists);
        GameIconFriendListEntityDao.createTable(db, ifNotExists);
        GameIconProfileBindListEntityDao.createTable(db, ifNotExists);
        GameIconProfileQueryEntityDao.createTable(db, ifNotExists);
        GameIconsStringDao.createTable(db, ifNotExists);
        GameYardEntityDao.createTable(db, ifNotExists);
        MessageGagEntityDao.createTable(db, ifNotExists);
        RoleInfoModelDao.createTable(db, ifNotExists);
        StrangerEntityDao.createTable(db, ifNotExists);
        UnreadMessagerEntityDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        UserInfoModelDao.createTable(db, ifNotExists);
        UserMarkInfoModelDao.createTable(db, ifNotExists);
        StringBlackUserGameIconDao.createTable(db, ifNotExists);
        // A new entity needs its createTable call in this list and its registerDaoClass call in
        // the constructor. A DAO that is registered but whose table was never created fails with a
        // missing-table error on its first query. A DAO whose table exists but that was never
        // registered has no DaoConfig in the map handed to sessions.
        StringStrangerGameIconDao.createTable(db, ifNotExists);
    }

    public AppDaoMaster(Database db) {
        // The superclass keeps db and the schema version in fields before any registration runs,
        // because every DaoConfig built below is tied to this db.
        super(db, SCHEMA_VERSION);
        // Each registration builds a DaoConfig for the DAO class and puts it into daoConfigMap,
        // keyed by that class. Building the config reads the DAO's property metadata by reflection
        // and prepares its statement helpers against db. A second registration of the same class
        // would simply replace the entry. This work runs again for every master constructed, so
        // building many masters repeats it each time.
        registerDaoClass(MusicEntityDao.class);
        registerDaoClass(SystemMessageDao.class);
        registerDaoClass(JsonStrDao.class);
        registerDaoClass(FriendsEntityDao.class);
        registerDaoClass(PhoneContactDao.class);
        registerDaoClass(BindRecordDao.class);
        registerDaoClass(TagWithStateDao.class);
        registerDaoClass(TagsDao.class);
        registerDaoClass(V2GameInfoEntityDao.class);
        registerDaoClass(V2SplashConfigEntityDao.class);
        registerDaoClass(EgretGameEntityDao.class);
        registerDaoClass(BannerEntityDao.class);
        registerDaoClass(CourseHeaderInfoDao.class);
        registerDaoClass(GameAreaFlowReadDao.class);
        registerDaoClass(GameChatroomEntityDao.class);
        registerDaoClass(GroupNameEntityDao.class);
        registerDaoClass(MenuEntityDao.class);
        registerDaoClass(MixedFlowEntityDao.class);
        registerDaoClass(RecUserEntityDao.class);
        registerDaoClass(GiftEntityDao.class);
        registerDaoClass(LoginUserInfoModelDao.class);
        registerDaoClass(DBFeedBeanDao.class);
        registerDaoClass(DBJoinBeanDao.class);
        registerDaoClass(DBMsgBeanDao.class);
        registerDaoClass(DBRecommendDao.class);
        registerDaoClass(PublicMemberDao.class);
        registerDaoClass(ReBillingDetaiEntityDao.class);
        registerDaoClass(RoleDetailEntityDao.class);
        registerDaoClass(DBGameNameBeanDao.class);
        registerDaoClass(DBGameNamesBeanDao.class);
        registerDaoClass(DBGroupBeanDao.class);
        registerDaoClass(DBGroupInfoBeanDao.class);
        registerDaoClass(DBGroupMemberBeanDao.class);
        registerDaoClass(DBGroupMembersRelBeanDao.class);
        registerDaoClass(DBGroupNoticeBeanDao.class);
        registerDaoClass(ApplyGameEntityDao.class);
        registerDaoClass(GamDateTypeDao.class);
        registerDaoClass(GamesInfoGodAcceptEntityDao.class);
        registerDaoClass(GodAcceptEntityDao.class);
        registerDaoClass(GodByIdAllEntityDao.class);
        registerDaoClass(HttpDataCacheDao.class);
        registerDaoClass(MasterInfoEntityDao.class);
        registerDaoClass(MasterStoryItemEntityDao.class);
        registerDaoClass(OkAmiInfoEntityDao.class);
        registerDaoClass(OrderCenterEntityDao.class);
        registerDaoClass(PlayBannerEntityDao.class);
        registerDaoClass(PlayGodsEntityDao.class);
        registerDaoClass(PlayImOrderInfoEntityDao.class);
        registerDaoClass(PlayPriceEntityDao.class);
        registerDaoClass(QuickMsgEntityDao.class);
        registerDaoClass(RankGamesEntityDao.class);
        registerDaoClass(MyFocusonYardBeanDao.class);
        registerDaoClass(YardFeedRecBeanDao.class);
        registerDaoClass(CurrentVideoPositionBeanDao.class);
        registerDaoClass(DbCollectBeanDao.class);
        registerDaoClass(DbYearBeanDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(NobilityPrivilegeBeanDao.class);
        registerDaoClass(NobilityTitleBeanDao.class);
        registerDaoClass(VipResourceDao.class);
        registerDaoClass(BlankEntityDao.class);
        registerDaoClass(ChatDraftEntityDao.class);
        registerDaoClass(GameIconCheckUpdateEntityDao.class);
        registerDaoClass(GameIconEntityDao.class);
        registerDaoClass(GameIconFriendListEntityDao.class);
        registerDaoClass(GameIconProfileBindListEntityDao.class);
        registerDaoClass(GameIconProfileQueryEntityDao.class);
        registerDaoClass(GameIconsStringDao.class);
        registerDaoClass(GameYardEntityDao.class);
        registerDaoClass(MessageGagEntityDao.class);
        registerDaoClass(RoleInfoModelDao.class);
        registerDaoClass(StrangerEntityDao.class);
        registerDaoClass(UnreadMessagerEntityDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(UserInfoModelDao.class);
        registerDaoClass(UserMarkInfoModelDao.class);
        registerDaoClass(StringBlackUserGameIconDao.class);
        // The registration order mirrors createAllTables entry for entry, which makes it easy to
        // check both lists for a missing DAO when the schema grows.
        registerDaoClass(StringStrangerGameIconDao.class);
    }
    
    @Override
    public AppDaoSession newSession() {
        // Every session built by this master shares its db and the config map filled by the
        // constructor, so all of them read and write the same database file.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        // Same sharing as the default overload: only the identity scope type differs.
        return new AppDaoSession(db, type, daoConfigMap);
    }
    
}
