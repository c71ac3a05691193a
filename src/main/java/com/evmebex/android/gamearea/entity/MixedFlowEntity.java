/*
 * A feed item for a mixed content list that can be handed between Android components as a Parcel
 * and persisted through a greenDAO session. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any added or moved field must change in both places at once.
 * Five list relations and the ad_items banner load lazily through the attached AppDaoSession: the
 * lists are queried by cur_game_id, cur_tag_id, child_tag_id and mixed_item_type, and the banner
 * by advert_id. A session is attached with __setDaoSession; without one, the loading getters and
 * delete, refresh and update throw DaoException, while the getters whose names end in an extra "s"
 * return the raw field with no query.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.green.dao.MixedFlowEntityDao;

import app.dao.AppDaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MixedFlowEntity implements Parcelable {
    /**
     * Boxed primary key, so it may be null before the entity is stored; it is parcelled with
     * writeValue/readValue so a null survives the round trip.
     */
    public Long _id;
    public String cur_user_id;
    public String cur_game_id;
    public String cur_tag_id;
    public String child_tag_id;
    public String user_id;//用户id
    public String user_pic;//头像
    public String nick_name;//昵称
    public String content_text;//内容
    public String content_pic;//图片
    public String like_view;//点赞数量
    public String comment_view;//评论数量
    public String recommend_text;//推荐详情
    public String user_sex;//用户性别
    public String feed_id;//帖子id
    /**
     * Primitive int, so it defaults to 0 rather than null; it is the fourth key passed to every
     * list relation query, so changing it changes which child rows a later lazy load finds.
     */
    public int mixed_item_type;
    public String content_title;//帖子标题
    public String read_view;  //阅读数量
    public String tag_name;   //标签
    public String game_name;  //游戏名称
    public String mark_text;
    public String mark_color;//类型底色
    public String view_count;  //观看|阅读 数
    public String content_video;//视频
    public String image_type;  //图片类型
    public String agree_type;

    public String child_content_type;//推荐类型

    public String child_content_sub_title;
    public String child_content_sub_title_more;

    /**
     * A null value here means "not loaded yet": getChild_content queries the session only while
     * this is null, so an empty list set by the caller stops further queries.
     */
    public List<CourseHeaderInfo> child_content;//推荐列表

    public List<BannerEntity> carousel;

    public List<MenuEntity> menu;//推荐列表

    public List<RecUserEntity> rec_user;//推荐列表

    public List<GameChatroomEntity> rec_lts;
    public Long area_id;
    /**
     * Foreign key for ad_items; setAd_items writes it from the banner's _id, and getAd_items
     * reloads whenever it differs from ad_items__resolvedKey.
     */
    public Long advert_id;

    /**
     * Cached to-one target; read it through getAd_items to get it resolved against advert_id, or
     * through getAd_itemss to take it as it stands.
     */
    public BannerEntity ad_items;//广告内容

    public String content_bg;
    public String content_title_sub;
    public String content_finish_type;
    public String content_follow_type;
    public String content_zl_id;
    public String content_update_title;
    public String content_update_title_sub;

    public String web_url;
    public String share_url;
    public String user_v_icon;
    public String user_update_time;
    public String cate_desc;

    /**
     * Fills every scalar column but none of the five lists nor ad_items; those stay null, so the
     * first call to their loading getters queries the session, which must be attached first.
     */
    public MixedFlowEntity(Long _id, String cur_user_id, String cur_game_id,
            String cur_tag_id, String child_tag_id, String user_id,
            String user_pic, String nick_name, String content_text,
            String content_pic, String like_view, String comment_view,
            String recommend_text, String user_sex, String feed_id,
            int mixed_item_type, String content_title, String read_view,
            String tag_name, String game_name, String mark_text,
            String mark_color, String view_count, String content_video,
            String image_type, String agree_type, String child_content_type,
            String child_content_sub_title, String child_content_sub_title_more,
            Long area_id, Long advert_id, String content_bg,
            String content_title_sub, String content_finish_type,
            String content_follow_type, String content_zl_id,
            String content_update_title, String content_update_title_sub,
            String web_url, String share_url, String user_v_icon,
            String user_update_time, String cate_desc) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.user_id = user_id;
        this.user_pic = user_pic;
        this.nick_name = nick_name;
        this.content_text = content_text;
        this.content_pic = content_pic;
        this.like_view = like_view;
        this.comment_view = comment_view;
        this.recommend_text = recommend_text;
        this.user_sex = user_sex;
        this.feed_id = feed_id;
        this.mixed_item_type = mixed_item_type;
        this.content_title = content_title;
        this.read_view = read_view;
        this.tag_name = tag_name;
        this.game_name = game_name;
        this.mark_text = mark_text;
        this.mark_color = mark_color;
        this.view_count = view_count;
        this.content_video = content_video;
        this.image_type = image_type;
        this.agree_type = agree_type;
        this.child_content_type = child_content_type;
        this.child_content_sub_title = child_content_sub_title;
        this.child_content_sub_title_more = child_content_sub_title_more;
        this.area_id = area_id;
        this.advert_id = advert_id;
        this.content_bg = content_bg;
        this.content_title_sub = content_title_sub;
        this.content_finish_type = content_finish_type;
        this.content_follow_type = content_follow_type;
        this.content_zl_id = content_zl_id;
        this.content_update_title = content_update_title;
        this.content_update_title_sub = content_update_title_sub;
        this.web_url = web_url;
        this.share_url = share_url;
        this.user_v_icon = user_v_icon;
        this.user_update_time = user_update_time;
        this.cate_desc = cate_desc;
    }

    /**
     * Leaves every reference field null and mixed_item_type at 0, with no session attached.
     */
    public MixedFlowEntity() {
    }


    /**
     * Rebuilds an item from a Parcel; each read must match the type and position of the matching
     * write in writeToParcel, because one step out of order shifts every later field. daoSession,
     * myDao and ad_items__resolvedKey are not in the Parcel, so the copy starts detached.
     */
    public MixedFlowEntity(Parcel in) {
        // readValue returns null when writeValue stored a null Long, keeping an unsaved item's
        // missing key.
        _id = (Long) in.readValue(Long.class.getClassLoader());
        cur_user_id = in.readString();
        cur_game_id = in.readString();
        cur_tag_id = in.readString();
        child_tag_id = in.readString();
        user_id = in.readString();
        user_pic = in.readString();
        nick_name = in.readString();
        content_text = in.readString();
        content_pic = in.readString();
        like_view = in.readString();
        comment_view = in.readString();
        recommend_text = in.readString();
        user_sex = in.readString();
        feed_id = in.readString();
        // Read as a bare int to mirror writeInt; unlike the boxed ids it can never come back null.
        mixed_item_type = in.readInt();
        content_title = in.readString();
        read_view = in.readString();
        tag_name = in.readString();
        game_name = in.readString();
        mark_text = in.readString();
        mark_color = in.readString();
        view_count = in.readString();
        content_video = in.readString();
        image_type = in.readString();
        agree_type = in.readString();
        child_content_type = in.readString();
        child_content_sub_title = in.readString();
        child_content_sub_title_more = in.readString();
        // createTypedArrayList returns null when the written list was null, so a relation that was
        // never loaded stays unloaded on the copy instead of becoming empty.
        child_content = in.createTypedArrayList(CourseHeaderInfo.CREATOR);
        carousel = in.createTypedArrayList(BannerEntity.CREATOR);
        menu = in.createTypedArrayList(MenuEntity.CREATOR);
        rec_user = in.createTypedArrayList(RecUserEntity.CREATOR);
        rec_lts = in.createTypedArrayList(GameChatroomEntity.CREATOR);
        // area_id and advert_id use readValue for the same null-preserving reason as _id.
        area_id = (Long) in.readValue(Long.class.getClassLoader());
        advert_id = (Long) in.readValue(Long.class.getClassLoader());
        // The banner is read with its own class loader; since ad_items__resolvedKey is not
        // restored, calling getAd_items on the copy goes back to the session and throws while the
        // copy is detached, so use getAd_itemss there.
        ad_items = (BannerEntity) in.readParcelable(BannerEntity.class.getClassLoader());
        content_bg = in.readString();
        content_title_sub = in.readString();
        content_finish_type = in.readString();
        content_follow_type = in.readString();
        content_zl_id = in.readString();
        content_update_title = in.readString();
        content_update_title_sub = in.readString();
        web_url=in.readString();
        share_url=in.readString();
        user_v_icon=in.readString();
        user_update_time=in.readString();
        cate_desc=in.readString();
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for Long fields so null can be written, which writeLong could not do.
        dest.writeValue(_id);
        dest.writeString(cur_user_id);
        dest.writeString(cur_game_id);
        dest.writeString(cur_tag_id);
        dest.writeString(child_tag_id);
        dest.writeString(user_id);
        dest.writeString(user_pic);
        dest.writeString(nick_name);
        dest.writeString(content_text);
        dest.writeString(content_pic);
        dest.writeString(like_view);
        dest.writeString(comment_view);
        dest.writeString(recommend_text);
        dest.writeString(user_sex);
        dest.writeString(feed_id);
        dest.writeInt(mixed_item_type);
        dest.writeString(content_title);
        dest.writeString(read_view);
        dest.writeString(tag_name);
        dest.writeString(game_name);
        dest.writeString(mark_text);
        dest.writeString(mark_color);
        dest.writeString(view_count);
        dest.writeString(content_video);
        dest.writeString(image_type);
        dest.writeString(agree_type);
        dest.writeString(child_content_type);
        dest.writeString(child_content_sub_title);
        dest.writeString(child_content_sub_title_more);
        // These write the fields directly rather than calling the loading getters, so no query
        // happens here and an unloaded relation is written as a null list.
        dest.writeTypedList(child_content);
        dest.writeTypedList(carousel);
        dest.writeTypedList(menu);
        dest.writeTypedList(rec_user);
        dest.writeTypedList(rec_lts);
        dest.writeValue(area_id);
        dest.writeValue(advert_id);
        // The nested banner is written as a Parcelable, so BannerEntity must keep its own write
        // and read order consistent too.
        dest.writeParcelable(ad_items, flags);
        dest.writeString(content_bg);
        dest.writeString(content_title_sub);
        dest.writeString(content_finish_type);
        dest.writeString(content_follow_type);
        dest.writeString(content_zl_id);
        dest.writeString(content_update_title);
        dest.writeString(content_update_title_sub);
        dest.writeString(web_url);
        dest.writeString(share_url);
        dest.writeString(user_v_icon);
        dest.writeString(user_update_time);
        dest.writeString(cate_desc);
    }


    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getCur_user_id() {
        return this.cur_user_id;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public String getCur_game_id() {
        return this.cur_game_id;
    }

    public void setCur_game_id(String cur_game_id) {
        this.cur_game_id = cur_game_id;
    }

    public String getCur_tag_id() {
        return this.cur_tag_id;
    }

    public void setCur_tag_id(String cur_tag_id) {
        this.cur_tag_id = cur_tag_id;
    }

    public String getChild_tag_id() {
        return this.child_tag_id;
    }

    public void setChild_tag_id(String child_tag_id) {
        this.child_tag_id = child_tag_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_pic() {
        return this.user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getContent_text() {
        return this.content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public String getContent_pic() {
        return this.content_pic;
    }

    public void setContent_pic(String content_pic) {
        this.content_pic = content_pic;
    }

    public String getLike_view() {
        return this.like_view;
    }

    public void setLike_view(String like_view) {
        this.like_view = like_view;
    }

    public String getComment_view() {
        return this.comment_view;
    }

    public void setComment_view(String comment_view) {
        this.comment_view = comment_view;
    }

    public String getRecommend_text() {
        return this.recommend_text;
    }

    public void setRecommend_text(String recommend_text) {
        this.recommend_text = recommend_text;
    }

    public String getUser_sex() {
        return this.user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getFeed_id() {
        return this.feed_id;
    }

    public void setFeed_id(String feed_id) {
        this.feed_id = feed_id;
    }

    public int getMixed_item_type() {
        return this.mixed_item_type;
    }

    public void setMixed_item_type(int mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public String getContent_title() {
        return this.content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getRead_view() {
        return this.read_view;
    }

    public void setRead_view(String read_view) {
        this.read_view = read_view;
    }

    public String getTag_name() {
        return this.tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getGame_name() {
        return this.game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getMark_text() {
        return this.mark_text;
    }

    public void setMark_text(String mark_text) {
        this.mark_text = mark_text;
    }

    public String getMark_color() {
        return this.mark_color;
    }

    public void setMark_color(String mark_color) {
        this.mark_color = mark_color;
    }

    public String getView_count() {
        return this.view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getContent_video() {
        return this.content_video;
    }

    public void setContent_video(String content_video) {
        this.content_video = content_video;
    }

    public String getImage_type() {
        return this.image_type;
    }

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getAgree_type() {
        return this.agree_type;
    }

    public void setAgree_type(String agree_type) {
        this.agree_type = agree_type;
    }

    public String getChild_content_type() {
        return this.child_content_type;
    }

    public void setChild_content_type(String child_content_type) {
        this.child_content_type = child_content_type;
    }

    public String getChild_content_sub_title() {
        return this.child_content_sub_title;
    }

    public void setChild_content_sub_title(String child_content_sub_title) {
        this.child_content_sub_title = child_content_sub_title;
    }

    public String getChild_content_sub_title_more() {
        return this.child_content_sub_title_more;
    }

    public void setChild_content_sub_title_more(String child_content_sub_title_more) {
        this.child_content_sub_title_more = child_content_sub_title_more;
    }

    /**
     * To-many relationship, loaded from the database on first access.
     */
    public List<CourseHeaderInfo> getChild_content() {
        // A null field triggers the query; a non-null list, even an empty one, is returned without
        // touching the database.
        if (child_content == null) {
            // Reads the session once into a local so the null check and the query use the same
            // reference.
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Runs the query outside the lock, matching rows on the four key values this item
            // holds now.
            List<CourseHeaderInfo> childContentNew = daoSession.getCourseHeaderInfoDao()
                    ._queryMixedFlowEntity_Child_content(cur_game_id, cur_tag_id, child_tag_id, mixed_item_type);
            // Checks null again under the lock: if another thread stored a list while this query
            // ran, that list is kept and this result is dropped, so all callers see one list.
            synchronized (this) {
                if (child_content == null) {
                    child_content = childContentNew;
                }
            }
        }
        return child_content;
    }

    /**
     * Returns the field without loading, so it may be null and works on a detached item.
     */
    public List<CourseHeaderInfo> getChild_contents() {
        return this.child_content;
    }


    public void setChild_content(List<CourseHeaderInfo> child_content) {
        this.child_content = child_content;
    }

    /**
     * To-many relationship, loaded from the database on first access.
     */
    public List<GameChatroomEntity> getRec_lts() {
        // Same lazy pattern as getChild_content: query only while rec_lts is null, then keep the
        // first result stored.
        if (rec_lts == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Chatroom rows are selected by the same four values as the other list relations.
            List<GameChatroomEntity> recLtsNew = daoSession.getGameChatroomEntityDao()
                    ._queryMixedFlowEntity_Rec_lts(cur_game_id, cur_tag_id, child_tag_id, mixed_item_type);
            synchronized (this) {
                if (rec_lts == null) {
                    rec_lts = recLtsNew;
                }
            }
        }
        return rec_lts;
    }

    /**
     * Raw access, no query and no DaoException; returns null until loaded or set.
     */
    public List<GameChatroomEntity> getRec_ltss() {
        return this.rec_lts;
    }

    public void setRec_lts(List<GameChatroomEntity> rec_lts) {
        this.rec_lts = rec_lts;
    }

    public Long getArea_id() {
        return this.area_id;
    }

    public void setArea_id(Long area_id) {
        this.area_id = area_id;
    }

    public Long getAdvert_id() {
        return this.advert_id;
    }

    public void setAdvert_id(Long advert_id) {
        this.advert_id = advert_id;
    }


    /**
     * To-many relationship, loaded from the database on first access.
     */
    public List<MenuEntity> getMenu() {
        // Menus are loaded once per reset; an attached session is required only on the first call.
        if (menu == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs unlocked, and the synchronized block below decides which result is
            // kept.
            List<MenuEntity> menuNew = daoSession.getMenuEntityDao()
                    ._queryMixedFlowEntity_Menu(cur_game_id, cur_tag_id, child_tag_id, mixed_item_type);
            synchronized (this) {
                if (menu == null) {
                    menu = menuNew;
                }
            }
        }
        return menu;
    }

    /**
     * Returns the menu field as is, possibly null.
     */
    public List<MenuEntity> getMenus() {
        return this.menu;
    }

    public void setMenu(List<MenuEntity> menu) {
        this.menu = menu;
    }


    /**
     * To-many relationship, loaded from the database on first access.
     */
    public List<RecUserEntity> getRec_user() {
        // Recommended users follow the same load-once rule, keyed by cur_game_id, cur_tag_id,
        // child_tag_id and mixed_item_type.
        if (rec_user == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<RecUserEntity> recUserNew = daoSession.getRecUserEntityDao()
                    ._queryMixedFlowEntity_Rec_user(cur_game_id, cur_tag_id, child_tag_id, mixed_item_type);
            synchronized (this) {
                if (rec_user == null) {
                    rec_user = recUserNew;
                }
            }
        }
        return rec_user;
    }

    /**
     * Returns rec_user without loading it.
     */
    public List<RecUserEntity> getRec_users() {
        return this.rec_user;
    }

    public void setRec_user(List<RecUserEntity> rec_user) {
        this.rec_user = rec_user;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public BannerEntity getAd_items() {
        // The key is copied once so the comparison and the load use the same value even if
        // advert_id is changed concurrently.
        Long __key = this.advert_id;
        // Reloads when nothing was resolved yet or advert_id changed since: for example, after
        // resolving 5, assigning advert_id = 7 makes the next call load banner 7. While advert_id
        // is null the resolved key also stays null, so every call goes back to the session.
        if (ad_items__resolvedKey == null || !ad_items__resolvedKey.equals(__key)) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Looks the banner up by primary key with the greenDAO load method of the banner DAO.
            BannerEntity adItemsNew = daoSession.getBannerEntityDao().load(__key);
            // Stores the banner and the key it came from together, so a reader holding the lock
            // never sees one without the other.
            synchronized (this) {
                ad_items = adItemsNew;
                ad_items__resolvedKey = __key;
            }
        }
        return ad_items;
    }

    /**
     * Returns the current ad_items value without resolving it from the database.
     */
    public BannerEntity getAd_itemss() {
        return ad_items;
    }

    /**
     * Sets a to-one relationship and updates advert_id accordingly.
     */
    public void setAd_items(BannerEntity ad_items) {
        // Sets banner, foreign key and resolved key in one locked step, so getAd_items then
        // returns this banner without a query.
        synchronized (this) {
            this.ad_items = ad_items;
            // The foreign key comes from the banner's own _id: a banner with _id 12 sets advert_id
            // and the resolved key to 12; a null banner clears both, and the next getAd_items then
            // goes to the session.
            advert_id = ad_items == null ? null : ad_items.get_id();
            ad_items__resolvedKey = advert_id;
        }
    }

    public String getContent_bg() {
        return this.content_bg;
    }

    public void setContent_bg(String content_bg) {
        this.content_bg = content_bg;
    }

    public String getContent_title_sub() {
        return this.content_title_sub;
    }

    public void setContent_title_sub(String content_title_sub) {
        this.content_title_sub = content_title_sub;
    }

    public String getContent_finish_type() {
        return this.content_finish_type;
    }

    public void setContent_finish_type(String content_finish_type) {
        this.content_finish_type = content_finish_type;
    }

    public String getContent_follow_type() {
        return this.content_follow_type;
    }

    public void setContent_follow_type(String content_follow_type) {
        this.content_follow_type = content_follow_type;
    }

    /**
     * To-many relationship, loaded from the database on first access.
     */
    public List<BannerEntity> getCarousel() {
        if (carousel == null) {
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<BannerEntity> carouselNew = daoSession.getBannerEntityDao()
                    ._queryMixedFlowEntity_Carousel(cur_game_id, cur_tag_id, child_tag_id, mixed_item_type);
            synchronized (this) {
                if (carousel == null) {
                    carousel = carouselNew;
                }
            }
        }
        return carousel;
    }

    public List<BannerEntity> getCarousels() {
        return this.carousel;
    }

    public void setCarousel(List<BannerEntity> carousel) {
        this.carousel = carousel;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCarousel() {
        // Setting the field to null marks the relation unloaded; the lock keeps this from
        // interleaving with the getter's synchronized store.
        carousel = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetChild_content() {
        // After this, getChild_content queries again using the current key values.
        child_content = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMenu() {
        // Forces the next getMenu call to reload, and that call needs an attached session.
        menu = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRec_lts() {
        // Clears the cached chatroom list so it is queried again on next access.
        rec_lts = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRec_user() {
        // Clears the cached user list so it is queried again on next access.
        rec_user = null;
    }

    public String getContent_zl_id() {
        return this.content_zl_id;
    }

    public void setContent_zl_id(String content_zl_id) {
        this.content_zl_id = content_zl_id;
    }

    public String getContent_update_title() {
        return this.content_update_title;
    }

    public void setContent_update_title(String content_update_title) {
        this.content_update_title = content_update_title;
    }

    public String getContent_update_title_sub() {
        return this.content_update_title_sub;
    }

    public void setContent_update_title_sub(String content_update_title_sub) {
        this.content_update_title_sub = content_update_title_sub;
    }

    /**
     * Attaches this entity to a DAO session.
     */
    public void __setDaoSession(AppDaoSession daoSession) {
        // A null session detaches the item: myDao also becomes null, so delete, refresh, update
        // and every lazy load after this throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMixedFlowEntityDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Fails fast with DaoException when no session has been attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads this item's columns in place from the database through its DAO.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current column values back through the DAO; list fields changed in memory are
        // not stored by this call.
        myDao.update(this);
    }

    /**
     * Android uses this to rebuild items from a Parcel; createFromParcel delegates to the Parcel
     * constructor, so it inherits its strict read order.
     */
    public static final Parcelable.Creator<MixedFlowEntity> CREATOR = new Creator<MixedFlowEntity>() {
        @Override
        public MixedFlowEntity createFromParcel(Parcel in) {
            return new MixedFlowEntity(in);
        }

        @Override
        public MixedFlowEntity[] newArray(int size) {
            // Creates an array whose slots are all null; the framework fills them.
            return new MixedFlowEntity[size];
        }
    };

    public String getWeb_url() {
        return this.web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getShare_url() {
        return this.share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getUser_v_icon() {
        return this.user_v_icon;
    }

    public void setUser_v_icon(String user_v_icon) {
        this.user_v_icon = user_v_icon;
    }

    public String getUser_update_time() {
        return this.user_update_time;
    }

    public void setUser_update_time(String user_update_time) {
        this.user_update_time = user_update_time;
    }

    public String getCate_desc() {
        return this.cate_desc;
    }

    public void setCate_desc(String cate_desc) {
        this.cate_desc = cate_desc;
    }

    /**
     * Used to resolve relations
     */
    public transient AppDaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient MixedFlowEntityDao myDao;

    /**
     * Key for which ad_items was last resolved.
     */
    public transient Long ad_items__resolvedKey;
}
