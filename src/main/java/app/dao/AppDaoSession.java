/*
 * Builds one greenDAO session over a single database and gives the rest of the program typed
 * access to every table DAO through it. The constructor receives a shared map of template
 * configurations keyed by DAO class. For each DAO it clones the template, sets up an identity
 * scope of the requested type on the copy, builds the DAO on that copy with a back reference to
 * this session, and registers the DAO under its entity class. These three phases must run in that
 * order, because a DAO reads its config when it is built and each registration needs a built DAO.
 * After construction nothing changes: all configs and DAOs sit in public final fields, and the
 * getters hand out those same instances.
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
import com.evmebex.android.chatroom.MusicEntity;
import com.evmebex.android.common.entity.SystemMessage;
import com.evmebex.android.commondb.JsonStr;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.core.entitys.PhoneContact;
import com.evmebex.android.core.parse.entity.base.BindRecord;
import com.evmebex.android.core.parse.entity.base.TagWithState;
import com.evmebex.android.core.parse.entity.base.Tags;
import com.evmebex.android.core.parse.entity.base.V2GameInfoEntity;
import com.evmebex.android.core.parse.entity.base.V2SplashConfigEntity;
import com.evmebex.android.game.entity.EgretGameEntity;
import com.evmebex.android.gamearea.entity.BannerEntity;
import com.evmebex.android.gamearea.entity.CourseHeaderInfo;
import com.evmebex.android.gamearea.entity.GameAreaFlowRead;
import com.evmebex.android.gamearea.entity.GameChatroomEntity;
import com.evmebex.android.gamearea.entity.GroupNameEntity;
import com.evmebex.android.gamearea.entity.MenuEntity;
import com.evmebex.android.gamearea.entity.MixedFlowEntity;
import com.evmebex.android.gamearea.entity.RecUserEntity;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.me.bean.LoginUserInfoModel;
import com.evmebex.android.me.bean.databean.DBFeedBean;
import com.evmebex.android.me.bean.databean.DBJoinBean;
import com.evmebex.android.me.bean.databean.DBMsgBean;
import com.evmebex.android.news.bean.DBRecommend;
import com.evmebex.android.news.entity.PublicMember;
import com.evmebex.android.pay.bean.ReBillingDetaiEntity;
import com.evmebex.android.rebindgames.entity.RoleDetailEntity;
import com.evmebex.android.regroup.bean.dbbean.DBGameNameBean;
import com.evmebex.android.regroup.bean.dbbean.DBGameNamesBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupInfoBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupMemberBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupMembersRelBean;
import com.evmebex.android.regroup.bean.dbbean.DBGroupNoticeBean;
import com.evmebex.android.replay.entity.ApplyGameEntity;
import com.evmebex.android.replay.entity.GamDateType;
import com.evmebex.android.replay.entity.GamesInfoGodAcceptEntity;
import com.evmebex.android.replay.entity.GodAcceptEntity;
import com.evmebex.android.replay.entity.GodByIdAllEntity;
import com.evmebex.android.replay.entity.HttpDataCache;
import com.evmebex.android.replay.entity.MasterInfoEntity;
import com.evmebex.android.replay.entity.MasterStoryItemEntity;
import com.evmebex.android.replay.entity.OkAmiInfoEntity;
import com.evmebex.android.replay.entity.OrderCenterEntity;
import com.evmebex.android.replay.entity.PlayBannerEntity;
import com.evmebex.android.replay.entity.PlayGodsEntity;
import com.evmebex.android.replay.entity.PlayImOrderInfoEntity;
import com.evmebex.android.replay.entity.PlayPriceEntity;
import com.evmebex.android.replay.entity.QuickMsgEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.reyard.bean.MyFocusonYardBean;
import com.evmebex.android.reyard.bean.YardFeedRecBean;
import com.evmebex.android.reyard.bean.dbbean.CurrentVideoPositionBean;
import com.evmebex.android.reyard.bean.dbbean.DbCollectBean;
import com.evmebex.android.reyard.bean.dbbean.DbYearBean;
import com.evmebex.android.search.entity.History;
import com.evmebex.android.vip.NobilityPrivilegeBean;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.android.vip.VipResource;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.greendao.model.ChatDraftEntity;
import com.evmebex.greendao.model.GameIconCheckUpdateEntity;
import com.evmebex.greendao.model.GameIconEntity;
import com.evmebex.greendao.model.GameIconFriendListEntity;
import com.evmebex.greendao.model.GameIconProfileBindListEntity;
import com.evmebex.greendao.model.GameIconProfileQueryEntity;
import com.evmebex.greendao.model.GameIconsString;
import com.evmebex.greendao.model.GameYardEntity;
import com.evmebex.greendao.model.MessageGagEntity;
import com.evmebex.greendao.model.RoleInfoModel;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.greendao.model.UnreadMessagerEntity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserInfoModel;
import com.evmebex.greendao.model.UserMarkInfoModel;
import com.evmebex.greendao.model.val.StringBlackUserGameIcon;
import com.evmebex.greendao.model.val.StringStrangerGameIcon;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the database passed to super(db) and a table
 * from entity class to DAO that registerDao fills. Inherited calls such as insert(entity),
 * load(Class, key) and runInTx depend on both. Each config is cloned per instance, so two sessions
 * opened on the same database keep separate identity scopes, and loading one row through each
 * yields two distinct objects.
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * Per-session copy of the template config for MusicEntityDao. Like every config field down to
     * stringStrangerGameIconConfig, it is cloned in the constructor and describes the table and
     * identity scope of exactly one DAO. Initializing its scope therefore leaves the shared
     * template in daoConfigMap untouched.
     */
    public final DaoConfig musicEntityConfig;
    public final DaoConfig systemMessageConfig;
    public final DaoConfig jsonStrConfig;
    public final DaoConfig friendsEntityConfig;
    public final DaoConfig phoneContactConfig;
    public final DaoConfig bindRecordConfig;
    public final DaoConfig tagWithStateConfig;
    public final DaoConfig tagsConfig;
    public final DaoConfig v2GameInfoEntityConfig;
    public final DaoConfig v2SplashConfigEntityConfig;
    public final DaoConfig egretGameEntityConfig;
    public final DaoConfig bannerEntityConfig;
    public final DaoConfig courseHeaderInfoConfig;
    public final DaoConfig gameAreaFlowReadConfig;
    public final DaoConfig gameChatroomEntityConfig;
    public final DaoConfig groupNameEntityConfig;
    public final DaoConfig menuEntityConfig;
    public final DaoConfig mixedFlowEntityConfig;
    public final DaoConfig recUserEntityConfig;
    public final DaoConfig giftEntityConfig;
    public final DaoConfig loginUserInfoModelConfig;
    public final DaoConfig dbFeedBeanConfig;
    public final DaoConfig dbJoinBeanConfig;
    public final DaoConfig dbMsgBeanConfig;
    public final DaoConfig dbRecommendConfig;
    public final DaoConfig publicMemberConfig;
    public final DaoConfig reBillingDetaiEntityConfig;
    public final DaoConfig roleDetailEntityConfig;
    public final DaoConfig dbGameNameBeanConfig;
    public final DaoConfig dbGameNamesBeanConfig;
    public final DaoConfig dbGroupBeanConfig;
    public final DaoConfig dbGroupInfoBeanConfig;
    public final DaoConfig dbGroupMemberBeanConfig;
    public final DaoConfig dbGroupMembersRelBeanConfig;
    public final DaoConfig dbGroupNoticeBeanConfig;
    public final DaoConfig applyGameEntityConfig;
    public final DaoConfig gamDateTypeConfig;
    public final DaoConfig gamesInfoGodAcceptEntityConfig;
    public final DaoConfig godAcceptEntityConfig;
    public final DaoConfig godByIdAllEntityConfig;
    /**
     * Being public, this config lets a caller drop every cached HttpDataCache object at once
     * through DaoConfig.clearIdentityScope, for example after the table was changed by raw SQL.
     * Under IdentityScopeType.None the config holds no scope and that call does nothing.
     */
    public final DaoConfig httpDataCacheConfig;
    public final DaoConfig masterInfoEntityConfig;
    public final DaoConfig masterStoryItemEntityConfig;
    public final DaoConfig okAmiInfoEntityConfig;
    public final DaoConfig orderCenterEntityConfig;
    public final DaoConfig playBannerEntityConfig;
    public final DaoConfig playGodsEntityConfig;
    public final DaoConfig playImOrderInfoEntityConfig;
    public final DaoConfig playPriceEntityConfig;
    public final DaoConfig quickMsgEntityConfig;
    public final DaoConfig rankGamesEntityConfig;
    public final DaoConfig myFocusonYardBeanConfig;
    public final DaoConfig yardFeedRecBeanConfig;
    public final DaoConfig currentVideoPositionBeanConfig;
    public final DaoConfig dbCollectBeanConfig;
    public final DaoConfig dbYearBeanConfig;
    public final DaoConfig historyConfig;
    public final DaoConfig nobilityPrivilegeBeanConfig;
    public final DaoConfig nobilityTitleBeanConfig;
    public final DaoConfig vipResourceConfig;
    public final DaoConfig blankEntityConfig;
    public final DaoConfig chatDraftEntityConfig;
    public final DaoConfig gameIconCheckUpdateEntityConfig;
    public final DaoConfig gameIconEntityConfig;
    public final DaoConfig gameIconFriendListEntityConfig;
    public final DaoConfig gameIconProfileBindListEntityConfig;
    public final DaoConfig gameIconProfileQueryEntityConfig;
    public final DaoConfig gameIconsStringConfig;
    public final DaoConfig gameYardEntityConfig;
    public final DaoConfig messageGagEntityConfig;
    public final DaoConfig roleInfoModelConfig;
    public final DaoConfig strangerEntityConfig;
    public final DaoConfig unreadMessagerEntityConfig;
    public final DaoConfig userInfoBeanConfig;
    public final DaoConfig userInfoModelConfig;
    public final DaoConfig userMarkInfoModelConfig;
    public final DaoConfig stringBlackUserGameIconConfig;
    /**
     * Last of the 78 config fields. Each one is final, so Java requires the constructor to assign
     * every one exactly once. Adding an entity means adding a field here, a clone-and-init pair, a
     * DAO field and construction, and a registerDao call; a final field left unassigned fails
     * compilation.
     */
    public final DaoConfig stringStrangerGameIconConfig;

    /**
     * DAO over MusicEntity rows, built on musicEntityConfig. Each of the 78 DAO fields is public
     * and final, so the reference never changes for the life of the session. Callers may keep it,
     * or read the field directly whether or not a getter exists below.
     */
    public final MusicEntityDao musicEntityDao;
    public final SystemMessageDao systemMessageDao;
    public final JsonStrDao jsonStrDao;
    public final FriendsEntityDao friendsEntityDao;
    public final PhoneContactDao phoneContactDao;
    public final BindRecordDao bindRecordDao;
    public final TagWithStateDao tagWithStateDao;
    public final TagsDao tagsDao;
    public final V2GameInfoEntityDao v2GameInfoEntityDao;
    public final V2SplashConfigEntityDao v2SplashConfigEntityDao;
    public final EgretGameEntityDao egretGameEntityDao;
    public final BannerEntityDao bannerEntityDao;
    public final CourseHeaderInfoDao courseHeaderInfoDao;
    public final GameAreaFlowReadDao gameAreaFlowReadDao;
    public final GameChatroomEntityDao gameChatroomEntityDao;
    public final GroupNameEntityDao groupNameEntityDao;
    public final MenuEntityDao menuEntityDao;
    public final MixedFlowEntityDao mixedFlowEntityDao;
    public final RecUserEntityDao recUserEntityDao;
    public final GiftEntityDao giftEntityDao;
    public final LoginUserInfoModelDao loginUserInfoModelDao;
    public final DBFeedBeanDao dbFeedBeanDao;
    public final DBJoinBeanDao dbJoinBeanDao;
    public final DBMsgBeanDao dbMsgBeanDao;
    public final DBRecommendDao dbRecommendDao;
    public final PublicMemberDao publicMemberDao;
    public final ReBillingDetaiEntityDao reBillingDetaiEntityDao;
    public final RoleDetailEntityDao roleDetailEntityDao;
    public final DBGameNameBeanDao dbGameNameBeanDao;
    public final DBGameNamesBeanDao dbGameNamesBeanDao;
    public final DBGroupBeanDao dbGroupBeanDao;
    public final DBGroupInfoBeanDao dbGroupInfoBeanDao;
    public final DBGroupMemberBeanDao dbGroupMemberBeanDao;
    public final DBGroupMembersRelBeanDao dbGroupMembersRelBeanDao;
    public final DBGroupNoticeBeanDao dbGroupNoticeBeanDao;
    public final ApplyGameEntityDao applyGameEntityDao;
    public final GamDateTypeDao gamDateTypeDao;
    public final GamesInfoGodAcceptEntityDao gamesInfoGodAcceptEntityDao;
    public final GodAcceptEntityDao godAcceptEntityDao;
    public final GodByIdAllEntityDao godByIdAllEntityDao;
    /**
     * This DAO shares its identity scope with no other DAO, because the scope lives in
     * httpDataCacheConfig and only this DAO is built with that config.
     */
    public final HttpDataCacheDao httpDataCacheDao;
    public final MasterInfoEntityDao masterInfoEntityDao;
    public final MasterStoryItemEntityDao masterStoryItemEntityDao;
    public final OkAmiInfoEntityDao okAmiInfoEntityDao;
    public final OrderCenterEntityDao orderCenterEntityDao;
    public final PlayBannerEntityDao playBannerEntityDao;
    public final PlayGodsEntityDao playGodsEntityDao;
    public final PlayImOrderInfoEntityDao playImOrderInfoEntityDao;
    public final PlayPriceEntityDao playPriceEntityDao;
    public final QuickMsgEntityDao quickMsgEntityDao;
    public final RankGamesEntityDao rankGamesEntityDao;
    public final MyFocusonYardBeanDao myFocusonYardBeanDao;
    public final YardFeedRecBeanDao yardFeedRecBeanDao;
    public final CurrentVideoPositionBeanDao currentVideoPositionBeanDao;
    public final DbCollectBeanDao dbCollectBeanDao;
    public final DbYearBeanDao dbYearBeanDao;
    public final HistoryDao historyDao;
    public final NobilityPrivilegeBeanDao nobilityPrivilegeBeanDao;
    public final NobilityTitleBeanDao nobilityTitleBeanDao;
    public final VipResourceDao vipResourceDao;
    public final BlankEntityDao blankEntityDao;
    public final ChatDraftEntityDao chatDraftEntityDao;
    public final GameIconCheckUpdateEntityDao gameIconCheckUpdateEntityDao;
    public final GameIconEntityDao gameIconEntityDao;
    public final GameIconFriendListEntityDao gameIconFriendListEntityDao;
    public final GameIconProfileBindListEntityDao gameIconProfileBindListEntityDao;
    public final GameIconProfileQueryEntityDao gameIconProfileQueryEntityDao;
    public final GameIconsStringDao gameIconsStringDao;
    public final GameYardEntityDao gameYardEntityDao;
    public final MessageGagEntityDao messageGagEntityDao;
    public final RoleInfoModelDao roleInfoModelDao;
    public final StrangerEntityDao strangerEntityDao;
    public final UnreadMessagerEntityDao unreadMessagerEntityDao;
    public final UserInfoBeanDao userInfoBeanDao;
    public final UserInfoModelDao userInfoModelDao;
    public final UserMarkInfoModelDao userMarkInfoModelDao;
    public final StringBlackUserGameIconDao stringBlackUserGameIconDao;
    public final StringStrangerGameIconDao stringStrangerGameIconDao;

    /**
     * Takes the open database, the identity scope type and a map from DAO class to template
     * DaoConfig. Every one of the 78 DAO classes used below must be a key in the map. For an
     * absent key, get returns null, the following clone call throws NullPointerException, and the
     * session is never finished. The map entries are only read and cloned, never modified, so the
     * same map can seed several sessions.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession before anything else, as Java requires the
        // super call first. The base class keeps the database for transactions and for work that
        // spans DAOs.
        super(db);

        // Clones before initializing because initIdentityScope changes the instance it is called
        // on. Calling it on the map's entry directly would alter a template that other sessions
        // built from the same map also read.
        musicEntityConfig = daoConfigMap.get(MusicEntityDao.class).clone();
        // With IdentityScopeType.Session this creates an in-memory cache keyed by primary key, so
        // two loads of the same MusicEntity key return the same object. With
        // IdentityScopeType.None no scope is made and each load builds a fresh object. For a
        // scope, greenDAO uses a long-keyed implementation when the key is numeric and an
        // object-keyed one otherwise.
        musicEntityConfig.initIdentityScope(type);

        // Each lookup names the DAO class, not the entity class, because that is how daoConfigMap
        // is keyed. Keys are compared as Class objects, so passing SystemMessage.class here
        // instead of SystemMessageDao.class would find nothing and then throw on clone.
        systemMessageConfig = daoConfigMap.get(SystemMessageDao.class).clone();
        systemMessageConfig.initIdentityScope(type);

        // Every entity goes through these same two steps. The pairs are independent of one
        // another, so their order among themselves has no effect; what matters is that each pair
        // runs before the DAO built on its config.
        jsonStrConfig = daoConfigMap.get(JsonStrDao.class).clone();
        jsonStrConfig.initIdentityScope(type);

        // Example: in a session built with IdentityScopeType.Session, loading FriendsEntity key 5
        // twice through friendsEntityDao returns one object. A second session built from the same
        // map loads its own separate object, because this config, and with it the scope, belongs
        // to this session alone.
        friendsEntityConfig = daoConfigMap.get(FriendsEntityDao.class).clone();
        friendsEntityConfig.initIdentityScope(type);

        phoneContactConfig = daoConfigMap.get(PhoneContactDao.class).clone();
        phoneContactConfig.initIdentityScope(type);

        bindRecordConfig = daoConfigMap.get(BindRecordDao.class).clone();
        bindRecordConfig.initIdentityScope(type);

        tagWithStateConfig = daoConfigMap.get(TagWithStateDao.class).clone();
        tagWithStateConfig.initIdentityScope(type);

        tagsConfig = daoConfigMap.get(TagsDao.class).clone();
        tagsConfig.initIdentityScope(type);

        v2GameInfoEntityConfig = daoConfigMap.get(V2GameInfoEntityDao.class).clone();
        v2GameInfoEntityConfig.initIdentityScope(type);

        v2SplashConfigEntityConfig = daoConfigMap.get(V2SplashConfigEntityDao.class).clone();
        v2SplashConfigEntityConfig.initIdentityScope(type);

        egretGameEntityConfig = daoConfigMap.get(EgretGameEntityDao.class).clone();
        egretGameEntityConfig.initIdentityScope(type);

        bannerEntityConfig = daoConfigMap.get(BannerEntityDao.class).clone();
        bannerEntityConfig.initIdentityScope(type);

        courseHeaderInfoConfig = daoConfigMap.get(CourseHeaderInfoDao.class).clone();
        courseHeaderInfoConfig.initIdentityScope(type);

        gameAreaFlowReadConfig = daoConfigMap.get(GameAreaFlowReadDao.class).clone();
        gameAreaFlowReadConfig.initIdentityScope(type);

        gameChatroomEntityConfig = daoConfigMap.get(GameChatroomEntityDao.class).clone();
        gameChatroomEntityConfig.initIdentityScope(type);

        groupNameEntityConfig = daoConfigMap.get(GroupNameEntityDao.class).clone();
        groupNameEntityConfig.initIdentityScope(type);

        menuEntityConfig = daoConfigMap.get(MenuEntityDao.class).clone();
        menuEntityConfig.initIdentityScope(type);

        mixedFlowEntityConfig = daoConfigMap.get(MixedFlowEntityDao.class).clone();
        mixedFlowEntityConfig.initIdentityScope(type);

        recUserEntityConfig = daoConfigMap.get(RecUserEntityDao.class).clone();
        recUserEntityConfig.initIdentityScope(type);

        giftEntityConfig = daoConfigMap.get(GiftEntityDao.class).clone();
        giftEntityConfig.initIdentityScope(type);

        loginUserInfoModelConfig = daoConfigMap.get(LoginUserInfoModelDao.class).clone();
        loginUserInfoModelConfig.initIdentityScope(type);

        // A failing lookup here, such as a missing DBFeedBeanDao key, aborts the constructor. At
        // that point the earlier configs are already cloned, but no DAO exists yet, because DAO
        // construction starts only after the last pair.
        dbFeedBeanConfig = daoConfigMap.get(DBFeedBeanDao.class).clone();
        dbFeedBeanConfig.initIdentityScope(type);

        dbJoinBeanConfig = daoConfigMap.get(DBJoinBeanDao.class).clone();
        dbJoinBeanConfig.initIdentityScope(type);

        dbMsgBeanConfig = daoConfigMap.get(DBMsgBeanDao.class).clone();
        dbMsgBeanConfig.initIdentityScope(type);

        dbRecommendConfig = daoConfigMap.get(DBRecommendDao.class).clone();
        dbRecommendConfig.initIdentityScope(type);

        publicMemberConfig = daoConfigMap.get(PublicMemberDao.class).clone();
        publicMemberConfig.initIdentityScope(type);

        reBillingDetaiEntityConfig = daoConfigMap.get(ReBillingDetaiEntityDao.class).clone();
        reBillingDetaiEntityConfig.initIdentityScope(type);

        roleDetailEntityConfig = daoConfigMap.get(RoleDetailEntityDao.class).clone();
        roleDetailEntityConfig.initIdentityScope(type);

        dbGameNameBeanConfig = daoConfigMap.get(DBGameNameBeanDao.class).clone();
        dbGameNameBeanConfig.initIdentityScope(type);

        dbGameNamesBeanConfig = daoConfigMap.get(DBGameNamesBeanDao.class).clone();
        dbGameNamesBeanConfig.initIdentityScope(type);

        dbGroupBeanConfig = daoConfigMap.get(DBGroupBeanDao.class).clone();
        dbGroupBeanConfig.initIdentityScope(type);

        dbGroupInfoBeanConfig = daoConfigMap.get(DBGroupInfoBeanDao.class).clone();
        dbGroupInfoBeanConfig.initIdentityScope(type);

        dbGroupMemberBeanConfig = daoConfigMap.get(DBGroupMemberBeanDao.class).clone();
        dbGroupMemberBeanConfig.initIdentityScope(type);

        dbGroupMembersRelBeanConfig = daoConfigMap.get(DBGroupMembersRelBeanDao.class).clone();
        dbGroupMembersRelBeanConfig.initIdentityScope(type);

        dbGroupNoticeBeanConfig = daoConfigMap.get(DBGroupNoticeBeanDao.class).clone();
        dbGroupNoticeBeanConfig.initIdentityScope(type);

        applyGameEntityConfig = daoConfigMap.get(ApplyGameEntityDao.class).clone();
        applyGameEntityConfig.initIdentityScope(type);

        gamDateTypeConfig = daoConfigMap.get(GamDateTypeDao.class).clone();
        gamDateTypeConfig.initIdentityScope(type);

        gamesInfoGodAcceptEntityConfig = daoConfigMap.get(GamesInfoGodAcceptEntityDao.class).clone();
        gamesInfoGodAcceptEntityConfig.initIdentityScope(type);

        godAcceptEntityConfig = daoConfigMap.get(GodAcceptEntityDao.class).clone();
        godAcceptEntityConfig.initIdentityScope(type);

        godByIdAllEntityConfig = daoConfigMap.get(GodByIdAllEntityDao.class).clone();
        godByIdAllEntityConfig.initIdentityScope(type);

        httpDataCacheConfig = daoConfigMap.get(HttpDataCacheDao.class).clone();
        httpDataCacheConfig.initIdentityScope(type);

        masterInfoEntityConfig = daoConfigMap.get(MasterInfoEntityDao.class).clone();
        masterInfoEntityConfig.initIdentityScope(type);

        masterStoryItemEntityConfig = daoConfigMap.get(MasterStoryItemEntityDao.class).clone();
        masterStoryItemEntityConfig.initIdentityScope(type);

        okAmiInfoEntityConfig = daoConfigMap.get(OkAmiInfoEntityDao.class).clone();
        okAmiInfoEntityConfig.initIdentityScope(type);

        orderCenterEntityConfig = daoConfigMap.get(OrderCenterEntityDao.class).clone();
        orderCenterEntityConfig.initIdentityScope(type);

        playBannerEntityConfig = daoConfigMap.get(PlayBannerEntityDao.class).clone();
        playBannerEntityConfig.initIdentityScope(type);

        playGodsEntityConfig = daoConfigMap.get(PlayGodsEntityDao.class).clone();
        playGodsEntityConfig.initIdentityScope(type);

        playImOrderInfoEntityConfig = daoConfigMap.get(PlayImOrderInfoEntityDao.class).clone();
        playImOrderInfoEntityConfig.initIdentityScope(type);

        playPriceEntityConfig = daoConfigMap.get(PlayPriceEntityDao.class).clone();
        playPriceEntityConfig.initIdentityScope(type);

        quickMsgEntityConfig = daoConfigMap.get(QuickMsgEntityDao.class).clone();
        quickMsgEntityConfig.initIdentityScope(type);

        rankGamesEntityConfig = daoConfigMap.get(RankGamesEntityDao.class).clone();
        rankGamesEntityConfig.initIdentityScope(type);

        myFocusonYardBeanConfig = daoConfigMap.get(MyFocusonYardBeanDao.class).clone();
        myFocusonYardBeanConfig.initIdentityScope(type);

        yardFeedRecBeanConfig = daoConfigMap.get(YardFeedRecBeanDao.class).clone();
        yardFeedRecBeanConfig.initIdentityScope(type);

        currentVideoPositionBeanConfig = daoConfigMap.get(CurrentVideoPositionBeanDao.class).clone();
        currentVideoPositionBeanConfig.initIdentityScope(type);

        dbCollectBeanConfig = daoConfigMap.get(DbCollectBeanDao.class).clone();
        dbCollectBeanConfig.initIdentityScope(type);

        dbYearBeanConfig = daoConfigMap.get(DbYearBeanDao.class).clone();
        dbYearBeanConfig.initIdentityScope(type);

        historyConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyConfig.initIdentityScope(type);

        // One type argument feeds every initIdentityScope call, so all 78 configs get the same
        // kind of scope. A single session cannot keep, for example, NobilityPrivilegeBean cached
        // while leaving another table uncached.
        nobilityPrivilegeBeanConfig = daoConfigMap.get(NobilityPrivilegeBeanDao.class).clone();
        nobilityPrivilegeBeanConfig.initIdentityScope(type);

        nobilityTitleBeanConfig = daoConfigMap.get(NobilityTitleBeanDao.class).clone();
        nobilityTitleBeanConfig.initIdentityScope(type);

        vipResourceConfig = daoConfigMap.get(VipResourceDao.class).clone();
        vipResourceConfig.initIdentityScope(type);

        blankEntityConfig = daoConfigMap.get(BlankEntityDao.class).clone();
        blankEntityConfig.initIdentityScope(type);

        chatDraftEntityConfig = daoConfigMap.get(ChatDraftEntityDao.class).clone();
        chatDraftEntityConfig.initIdentityScope(type);

        gameIconCheckUpdateEntityConfig = daoConfigMap.get(GameIconCheckUpdateEntityDao.class).clone();
        gameIconCheckUpdateEntityConfig.initIdentityScope(type);

        gameIconEntityConfig = daoConfigMap.get(GameIconEntityDao.class).clone();
        gameIconEntityConfig.initIdentityScope(type);

        gameIconFriendListEntityConfig = daoConfigMap.get(GameIconFriendListEntityDao.class).clone();
        gameIconFriendListEntityConfig.initIdentityScope(type);

        gameIconProfileBindListEntityConfig = daoConfigMap.get(GameIconProfileBindListEntityDao.class).clone();
        gameIconProfileBindListEntityConfig.initIdentityScope(type);

        gameIconProfileQueryEntityConfig = daoConfigMap.get(GameIconProfileQueryEntityDao.class).clone();
        gameIconProfileQueryEntityConfig.initIdentityScope(type);

        gameIconsStringConfig = daoConfigMap.get(GameIconsStringDao.class).clone();
        gameIconsStringConfig.initIdentityScope(type);

        gameYardEntityConfig = daoConfigMap.get(GameYardEntityDao.class).clone();
        gameYardEntityConfig.initIdentityScope(type);

        messageGagEntityConfig = daoConfigMap.get(MessageGagEntityDao.class).clone();
        messageGagEntityConfig.initIdentityScope(type);

        roleInfoModelConfig = daoConfigMap.get(RoleInfoModelDao.class).clone();
        roleInfoModelConfig.initIdentityScope(type);

        strangerEntityConfig = daoConfigMap.get(StrangerEntityDao.class).clone();
        strangerEntityConfig.initIdentityScope(type);

        unreadMessagerEntityConfig = daoConfigMap.get(UnreadMessagerEntityDao.class).clone();
        unreadMessagerEntityConfig.initIdentityScope(type);

        userInfoBeanConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanConfig.initIdentityScope(type);

        userInfoModelConfig = daoConfigMap.get(UserInfoModelDao.class).clone();
        userInfoModelConfig.initIdentityScope(type);

        userMarkInfoModelConfig = daoConfigMap.get(UserMarkInfoModelDao.class).clone();
        userMarkInfoModelConfig.initIdentityScope(type);

        stringBlackUserGameIconConfig = daoConfigMap.get(StringBlackUserGameIconDao.class).clone();
        stringBlackUserGameIconConfig.initIdentityScope(type);

        // Final pair. Once it returns, every config field is assigned and carries its scope, which
        // is the state the DAO constructors below rely on.
        stringStrangerGameIconConfig = daoConfigMap.get(StringStrangerGameIconDao.class).clone();
        stringStrangerGameIconConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, because a greenDAO DAO takes its
        // identity scope from its config when it is constructed; a scope initialized later would
        // not reach it. Passing this gives each DAO a link back to the session, through which it
        // can reach the session and its other DAOs.
        musicEntityDao = new MusicEntityDao(musicEntityConfig, this);
        systemMessageDao = new SystemMessageDao(systemMessageConfig, this);
        jsonStrDao = new JsonStrDao(jsonStrConfig, this);
        friendsEntityDao = new FriendsEntityDao(friendsEntityConfig, this);
        phoneContactDao = new PhoneContactDao(phoneContactConfig, this);
        // Each DAO must be paired with the config cloned for its own class. The config carries the
        // table name and column properties, so giving BindRecordDao another entity's config would
        // point it at the wrong table and columns.
        bindRecordDao = new BindRecordDao(bindRecordConfig, this);
        tagWithStateDao = new TagWithStateDao(tagWithStateConfig, this);
        tagsDao = new TagsDao(tagsConfig, this);
        v2GameInfoEntityDao = new V2GameInfoEntityDao(v2GameInfoEntityConfig, this);
        v2SplashConfigEntityDao = new V2SplashConfigEntityDao(v2SplashConfigEntityConfig, this);
        egretGameEntityDao = new EgretGameEntityDao(egretGameEntityConfig, this);
        bannerEntityDao = new BannerEntityDao(bannerEntityConfig, this);
        courseHeaderInfoDao = new CourseHeaderInfoDao(courseHeaderInfoConfig, this);
        gameAreaFlowReadDao = new GameAreaFlowReadDao(gameAreaFlowReadConfig, this);
        gameChatroomEntityDao = new GameChatroomEntityDao(gameChatroomEntityConfig, this);
        groupNameEntityDao = new GroupNameEntityDao(groupNameEntityConfig, this);
        menuEntityDao = new MenuEntityDao(menuEntityConfig, this);
        mixedFlowEntityDao = new MixedFlowEntityDao(mixedFlowEntityConfig, this);
        recUserEntityDao = new RecUserEntityDao(recUserEntityConfig, this);
        giftEntityDao = new GiftEntityDao(giftEntityConfig, this);
        loginUserInfoModelDao = new LoginUserInfoModelDao(loginUserInfoModelConfig, this);
        dbFeedBeanDao = new DBFeedBeanDao(dbFeedBeanConfig, this);
        dbJoinBeanDao = new DBJoinBeanDao(dbJoinBeanConfig, this);
        dbMsgBeanDao = new DBMsgBeanDao(dbMsgBeanConfig, this);
        dbRecommendDao = new DBRecommendDao(dbRecommendConfig, this);
        publicMemberDao = new PublicMemberDao(publicMemberConfig, this);
        reBillingDetaiEntityDao = new ReBillingDetaiEntityDao(reBillingDetaiEntityConfig, this);
        roleDetailEntityDao = new RoleDetailEntityDao(roleDetailEntityConfig, this);
        dbGameNameBeanDao = new DBGameNameBeanDao(dbGameNameBeanConfig, this);
        dbGameNamesBeanDao = new DBGameNamesBeanDao(dbGameNamesBeanConfig, this);
        dbGroupBeanDao = new DBGroupBeanDao(dbGroupBeanConfig, this);
        dbGroupInfoBeanDao = new DBGroupInfoBeanDao(dbGroupInfoBeanConfig, this);
        dbGroupMemberBeanDao = new DBGroupMemberBeanDao(dbGroupMemberBeanConfig, this);
        dbGroupMembersRelBeanDao = new DBGroupMembersRelBeanDao(dbGroupMembersRelBeanConfig, this);
        dbGroupNoticeBeanDao = new DBGroupNoticeBeanDao(dbGroupNoticeBeanConfig, this);
        applyGameEntityDao = new ApplyGameEntityDao(applyGameEntityConfig, this);
        gamDateTypeDao = new GamDateTypeDao(gamDateTypeConfig, this);
        gamesInfoGodAcceptEntityDao = new GamesInfoGodAcceptEntityDao(gamesInfoGodAcceptEntityConfig, this);
        godAcceptEntityDao = new GodAcceptEntityDao(godAcceptEntityConfig, this);
        godByIdAllEntityDao = new GodByIdAllEntityDao(godByIdAllEntityConfig, this);
        httpDataCacheDao = new HttpDataCacheDao(httpDataCacheConfig, this);
        masterInfoEntityDao = new MasterInfoEntityDao(masterInfoEntityConfig, this);
        masterStoryItemEntityDao = new MasterStoryItemEntityDao(masterStoryItemEntityConfig, this);
        okAmiInfoEntityDao = new OkAmiInfoEntityDao(okAmiInfoEntityConfig, this);
        orderCenterEntityDao = new OrderCenterEntityDao(orderCenterEntityConfig, this);
        playBannerEntityDao = new PlayBannerEntityDao(playBannerEntityConfig, this);
        playGodsEntityDao = new PlayGodsEntityDao(playGodsEntityConfig, this);
        playImOrderInfoEntityDao = new PlayImOrderInfoEntityDao(playImOrderInfoEntityConfig, this);
        playPriceEntityDao = new PlayPriceEntityDao(playPriceEntityConfig, this);
        quickMsgEntityDao = new QuickMsgEntityDao(quickMsgEntityConfig, this);
        rankGamesEntityDao = new RankGamesEntityDao(rankGamesEntityConfig, this);
        myFocusonYardBeanDao = new MyFocusonYardBeanDao(myFocusonYardBeanConfig, this);
        yardFeedRecBeanDao = new YardFeedRecBeanDao(yardFeedRecBeanConfig, this);
        currentVideoPositionBeanDao = new CurrentVideoPositionBeanDao(currentVideoPositionBeanConfig, this);
        dbCollectBeanDao = new DbCollectBeanDao(dbCollectBeanConfig, this);
        dbYearBeanDao = new DbYearBeanDao(dbYearBeanConfig, this);
        historyDao = new HistoryDao(historyConfig, this);
        nobilityPrivilegeBeanDao = new NobilityPrivilegeBeanDao(nobilityPrivilegeBeanConfig, this);
        nobilityTitleBeanDao = new NobilityTitleBeanDao(nobilityTitleBeanConfig, this);
        vipResourceDao = new VipResourceDao(vipResourceConfig, this);
        blankEntityDao = new BlankEntityDao(blankEntityConfig, this);
        chatDraftEntityDao = new ChatDraftEntityDao(chatDraftEntityConfig, this);
        gameIconCheckUpdateEntityDao = new GameIconCheckUpdateEntityDao(gameIconCheckUpdateEntityConfig, this);
        gameIconEntityDao = new GameIconEntityDao(gameIconEntityConfig, this);
        gameIconFriendListEntityDao = new GameIconFriendListEntityDao(gameIconFriendListEntityConfig, this);
        gameIconProfileBindListEntityDao = new GameIconProfileBindListEntityDao(gameIconProfileBindListEntityConfig, this);
        gameIconProfileQueryEntityDao = new GameIconProfileQueryEntityDao(gameIconProfileQueryEntityConfig, this);
        gameIconsStringDao = new GameIconsStringDao(gameIconsStringConfig, this);
        gameYardEntityDao = new GameYardEntityDao(gameYardEntityConfig, this);
        messageGagEntityDao = new MessageGagEntityDao(messageGagEntityConfig, this);
        roleInfoModelDao = new RoleInfoModelDao(roleInfoModelConfig, this);
        strangerEntityDao = new StrangerEntityDao(strangerEntityConfig, this);
        unreadMessagerEntityDao = new UnreadMessagerEntityDao(unreadMessagerEntityConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanConfig, this);
        userInfoModelDao = new UserInfoModelDao(userInfoModelConfig, this);
        userMarkInfoModelDao = new UserMarkInfoModelDao(userMarkInfoModelConfig, this);
        stringBlackUserGameIconDao = new StringBlackUserGameIconDao(stringBlackUserGameIconConfig, this);
        // After this line every DAO field is non-null. The registrations below read those fields,
        // which Java's definite-assignment rule allows only once each final field has been
        // assigned.
        stringStrangerGameIconDao = new StringStrangerGameIconDao(stringStrangerGameIconConfig, this);

        // AbstractDaoSession keeps these registrations in a map from entity class to DAO. Its
        // generic insert, update, delete and load use that map to route an object to its DAO. For
        // example, session.insert(music) with a MusicEntity finds musicEntityDao under
        // MusicEntity.class. Passing an object whose class was never registered makes the lookup
        // throw a DaoException.
        registerDao(MusicEntity.class, musicEntityDao);
        registerDao(SystemMessage.class, systemMessageDao);
        registerDao(JsonStr.class, jsonStrDao);
        registerDao(FriendsEntity.class, friendsEntityDao);
        registerDao(PhoneContact.class, phoneContactDao);
        // Registration keys are entity classes, while the lookups earlier in the constructor use
        // DAO classes. Using BindRecordDao.class here instead of BindRecord.class would leave
        // generic session calls on a BindRecord unable to find their DAO.
        registerDao(BindRecord.class, bindRecordDao);
        registerDao(TagWithState.class, tagWithStateDao);
        registerDao(Tags.class, tagsDao);
        registerDao(V2GameInfoEntity.class, v2GameInfoEntityDao);
        registerDao(V2SplashConfigEntity.class, v2SplashConfigEntityDao);
        registerDao(EgretGameEntity.class, egretGameEntityDao);
        registerDao(BannerEntity.class, bannerEntityDao);
        registerDao(CourseHeaderInfo.class, courseHeaderInfoDao);
        registerDao(GameAreaFlowRead.class, gameAreaFlowReadDao);
        registerDao(GameChatroomEntity.class, gameChatroomEntityDao);
        registerDao(GroupNameEntity.class, groupNameEntityDao);
        registerDao(MenuEntity.class, menuEntityDao);
        registerDao(MixedFlowEntity.class, mixedFlowEntityDao);
        registerDao(RecUserEntity.class, recUserEntityDao);
        registerDao(GiftEntity.class, giftEntityDao);
        registerDao(LoginUserInfoModel.class, loginUserInfoModelDao);
        registerDao(DBFeedBean.class, dbFeedBeanDao);
        registerDao(DBJoinBean.class, dbJoinBeanDao);
        registerDao(DBMsgBean.class, dbMsgBeanDao);
        registerDao(DBRecommend.class, dbRecommendDao);
        registerDao(PublicMember.class, publicMemberDao);
        registerDao(ReBillingDetaiEntity.class, reBillingDetaiEntityDao);
        registerDao(RoleDetailEntity.class, roleDetailEntityDao);
        registerDao(DBGameNameBean.class, dbGameNameBeanDao);
        registerDao(DBGameNamesBean.class, dbGameNamesBeanDao);
        registerDao(DBGroupBean.class, dbGroupBeanDao);
        registerDao(DBGroupInfoBean.class, dbGroupInfoBeanDao);
        registerDao(DBGroupMemberBean.class, dbGroupMemberBeanDao);
        registerDao(DBGroupMembersRelBean.class, dbGroupMembersRelBeanDao);
        registerDao(DBGroupNoticeBean.class, dbGroupNoticeBeanDao);
        registerDao(ApplyGameEntity.class, applyGameEntityDao);
        registerDao(GamDateType.class, gamDateTypeDao);
        registerDao(GamesInfoGodAcceptEntity.class, gamesInfoGodAcceptEntityDao);
        registerDao(GodAcceptEntity.class, godAcceptEntityDao);
        registerDao(GodByIdAllEntity.class, godByIdAllEntityDao);
        registerDao(HttpDataCache.class, httpDataCacheDao);
        registerDao(MasterInfoEntity.class, masterInfoEntityDao);
        registerDao(MasterStoryItemEntity.class, masterStoryItemEntityDao);
        registerDao(OkAmiInfoEntity.class, okAmiInfoEntityDao);
        registerDao(OrderCenterEntity.class, orderCenterEntityDao);
        registerDao(PlayBannerEntity.class, playBannerEntityDao);
        registerDao(PlayGodsEntity.class, playGodsEntityDao);
        registerDao(PlayImOrderInfoEntity.class, playImOrderInfoEntityDao);
        registerDao(PlayPriceEntity.class, playPriceEntityDao);
        registerDao(QuickMsgEntity.class, quickMsgEntityDao);
        registerDao(RankGamesEntity.class, rankGamesEntityDao);
        registerDao(MyFocusonYardBean.class, myFocusonYardBeanDao);
        registerDao(YardFeedRecBean.class, yardFeedRecBeanDao);
        registerDao(CurrentVideoPositionBean.class, currentVideoPositionBeanDao);
        registerDao(DbCollectBean.class, dbCollectBeanDao);
        registerDao(DbYearBean.class, dbYearBeanDao);
        registerDao(History.class, historyDao);
        registerDao(NobilityPrivilegeBean.class, nobilityPrivilegeBeanDao);
        registerDao(NobilityTitleBean.class, nobilityTitleBeanDao);
        registerDao(VipResource.class, vipResourceDao);
        registerDao(BlankEntity.class, blankEntityDao);
        registerDao(ChatDraftEntity.class, chatDraftEntityDao);
        registerDao(GameIconCheckUpdateEntity.class, gameIconCheckUpdateEntityDao);
        registerDao(GameIconEntity.class, gameIconEntityDao);
        registerDao(GameIconFriendListEntity.class, gameIconFriendListEntityDao);
        registerDao(GameIconProfileBindListEntity.class, gameIconProfileBindListEntityDao);
        registerDao(GameIconProfileQueryEntity.class, gameIconProfileQueryEntityDao);
        registerDao(GameIconsString.class, gameIconsStringDao);
        registerDao(GameYardEntity.class, gameYardEntityDao);
        registerDao(MessageGagEntity.class, messageGagEntityDao);
        registerDao(RoleInfoModel.class, roleInfoModelDao);
        registerDao(StrangerEntity.class, strangerEntityDao);
        registerDao(UnreadMessagerEntity.class, unreadMessagerEntityDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(UserInfoModel.class, userInfoModelDao);
        registerDao(UserMarkInfoModel.class, userMarkInfoModelDao);
        // The base class stores one DAO per entity class. Registering a second DAO for
        // StringBlackUserGameIcon.class would silently replace this one in that map, while the
        // field would still point to the first.
        registerDao(StringBlackUserGameIcon.class, stringBlackUserGameIconDao);
        // After this last registration the session is ready. Generic lookups match an object's
        // exact class, so a subclass of a registered entity is not found through its parent's
        // registration.
        registerDao(StringStrangerGameIcon.class, stringStrangerGameIconDao);
    }

    /**
     * Returns the same final instance on every call and adds no logic over the public field, so
     * reading nobilityTitleBeanDao directly is equivalent.
     */
    public NobilityTitleBeanDao getNobilityTitleBeanDao() {
        return nobilityTitleBeanDao;
    }

    /**
     * Under IdentityScopeType.Session, objects loaded through the returned DAO stay in this
     * session's scope. An edit to a loaded OrderCenterEntity is therefore visible to any other
     * code holding the same object, even before it is saved back.
     */
    public OrderCenterEntityDao getOrderCenterEntityDao() {
        return orderCenterEntityDao;
    }

    public PlayImOrderInfoEntityDao getPlayImOrderInfoEntityDao() {
        return playImOrderInfoEntityDao;
    }

    /**
     * The returned DAO is tied to the database given to this session's constructor, so its queries
     * and writes run on that connection and no other.
     */
    public PlayPriceEntityDao getPlayPriceEntityDao() {
        return playPriceEntityDao;
    }

    /**
     * Never returns null once construction has finished, because the constructor either assigns
     * every DAO field or throws before any getter can be reached on a finished session.
     */
    public PublicMemberDao getPublicMemberDao() {
        return publicMemberDao;
    }

    public QuickMsgEntityDao getQuickMsgEntityDao() {
        return quickMsgEntityDao;
    }

    public RankGamesEntityDao getRankGamesEntityDao() {
        return rankGamesEntityDao;
    }

    public RecUserEntityDao getRecUserEntityDao() {
        return recUserEntityDao;
    }

    public StrangerEntityDao getStrangerEntityDao() {
        return strangerEntityDao;
    }

    public StringBlackUserGameIconDao getStringBlackUserGameIconDao() {
        return stringBlackUserGameIconDao;
    }

    public StringStrangerGameIconDao getStringStrangerGameIconDao() {
        return stringStrangerGameIconDao;
    }

    /**
     * Each call returns a DAO, not a query result. Queries are built on the DAO, for example
     * through queryBuilder(), and run against this session's database.
     */
    public TagWithStateDao getTagWithStateDao() {
        return tagWithStateDao;
    }

    public TagsDao getTagsDao() {
        return tagsDao;
    }

    public UnreadMessagerEntityDao getUnreadMessagerEntityDao() {
        return unreadMessagerEntityDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    /**
     * The returned DAO and the one from getUserInfoBeanDao are separate objects with separate
     * configs. Entities loaded through one are never placed in the other's identity scope.
     */
    public UserInfoModelDao getUserInfoModelDao() {
        return userInfoModelDao;
    }

    public V2GameInfoEntityDao getV2GameInfoEntityDao() {
        return v2GameInfoEntityDao;
    }

    public VipResourceDao getVipResourceDao() {
        return vipResourceDao;
    }

    public BannerEntityDao getBannerEntityDao() {
        return bannerEntityDao;
    }

    public BindRecordDao getBindRecordDao() {
        return bindRecordDao;
    }

    public BlankEntityDao getBlankEntityDao() {
        return blankEntityDao;
    }

    public CourseHeaderInfoDao getCourseHeaderInfoDao() {
        return courseHeaderInfoDao;
    }

    /**
     * The getter name keeps the DAO class's upper-case DB prefix, while the field uses a
     * lower-case db. Callers must use getDBGameNameBeanDao as spelled, or read dbGameNameBeanDao
     * directly.
     */
    public DBGameNameBeanDao getDBGameNameBeanDao() {
        return dbGameNameBeanDao;
    }

    public DBGameNamesBeanDao getDBGameNamesBeanDao() {
        return dbGameNamesBeanDao;
    }

    public DBRecommendDao getDBRecommendDao() {
        return dbRecommendDao;
    }

    public FriendsEntityDao getFriendsEntityDao() {
        return friendsEntityDao;
    }

    /**
     * Writes through the returned DAO also maintain its identity scope when one exists: insert
     * attaches the object and delete evicts it. Loads through the same DAO therefore agree with
     * its own writes.
     */
    public GamDateTypeDao getGamDateTypeDao() {
        return gamDateTypeDao;
    }

    public GameChatroomEntityDao getGameChatroomEntityDao() {
        return gameChatroomEntityDao;
    }

    public GameIconCheckUpdateEntityDao getGameIconCheckUpdateEntityDao() {
        return gameIconCheckUpdateEntityDao;
    }

    public GameIconEntityDao getGameIconEntityDao() {
        return gameIconEntityDao;
    }

    public GameIconFriendListEntityDao getGameIconFriendListEntityDao() {
        return gameIconFriendListEntityDao;
    }

    public GameIconProfileBindListEntityDao getGameIconProfileBindListEntityDao() {
        return gameIconProfileBindListEntityDao;
    }

    public GameIconProfileQueryEntityDao getGameIconProfileQueryEntityDao() {
        return gameIconProfileQueryEntityDao;
    }

    public GameIconsStringDao getGameIconsStringDao() {
        return gameIconsStringDao;
    }

    public GameYardEntityDao getGameYardEntityDao() {
        return gameYardEntityDao;
    }

    public GamesInfoGodAcceptEntityDao getGamesInfoGodAcceptEntityDao() {
        return gamesInfoGodAcceptEntityDao;
    }

    public GiftEntityDao getGiftEntityDao() {
        return giftEntityDao;
    }

    public GroupNameEntityDao getGroupNameEntityDao() {
        return groupNameEntityDao;
    }

    /**
     * Several calls on this and other DAOs can be grouped with the inherited runInTx and then run
     * in one database transaction, since every DAO here uses the database given to the
     * constructor.
     */
    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    /**
     * A load by key on the returned DAO checks its identity scope before the database. Under
     * IdentityScopeType.Session, a cached HttpDataCache object comes back without a query even if
     * its row has since changed outside this DAO, until that object is detached or the scope is
     * cleared.
     */
    public HttpDataCacheDao getHttpDataCacheDao() {
        return httpDataCacheDao;
    }

    public JsonStrDao getJsonStrDao() {
        return jsonStrDao;
    }

    public MenuEntityDao getMenuEntityDao() {
        return menuEntityDao;
    }

    public MixedFlowEntityDao getMixedFlowEntityDao() {
        return mixedFlowEntityDao;
    }

    /**
     * Last getter. Like the others it returns a field fixed at construction, so it yields the same
     * DAO before or after any database work. None of the getters opens, reads or writes the
     * database itself.
     */
    public NobilityPrivilegeBeanDao getNobilityPrivilegeBeanDao() {
        return nobilityPrivilegeBeanDao;
    }
}
