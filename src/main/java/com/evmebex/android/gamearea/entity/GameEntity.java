/*
 * Describes a game as a kind of mixed flow item, with its store, rating, discount and comment
 * data, and passes it between components as a Parcel. The name and web address live in the
 * MixedFlowEntity superclass and are reached through overridden accessors. Parceling writes the
 * superclass state first and then this class's fields, and the Parcel constructor reads them back
 * through super(in) in the same order. Two games are equal when their game_id and inherited
 * game_name match, and hashing uses game_id alone.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameEntity extends MixedFlowEntity implements Parcelable {
    /**
     * Separate from game_id, and ignored by equals and hashCode.
     */
    public String id;
    public String game_id;                     // 游戏id
    public String title;                       // 游戏标题
    public String game_icon;                   // 游戏图标
    public String game_bg;                     // 游戏背景
    public String game_cover;                  // 游戏封面
    public String category_id;                 // 游戏类别
    /**
     * Prices, counts, scores and times in this class are all kept as strings, so callers must
     * parse them if they need numbers.
     */
    public String game_price;                  // 游戏价格
    public String score;                       // 游戏评分
    public String play_num;                    // 参与人数
    public String publish_time;                // 游戏发布时间
    public String score_num;                   // 游戏评分数量
    public String want_num;                    // 游戏想玩人数
    public String recent_play;                 // 游戏近期游服
    public String subscribe_num;               // 游戏预约人数
    public String original_price;              // 原价
    public String discount_rate;               // 折扣率
    public String discount_time;               // 折扣时间
    /**
     * May be null; the parcel methods write and read it as a string list, and a null list comes
     * back as null.
     */
    public List<String> category;              // 游戏分类
    public String sale_time;                   // 发售时间
    public String create_time;                 // 创建时间

    public String comment;                     // 游戏评论
    public String stars;                       // 游戏星级
    public String likes_num;                   // 点赞人数
    public String comment_id;                  // 评论id
    /**
     * Stored as a string rather than a boolean, and this class gives its values no meaning.
     */
    public String is_like;                     // 是否点赞

    /**
     * Sets only the id and the inherited name, so every other field stays null.
     */
    public GameEntity(String game_id, String game_name) {
        this.game_name = game_name;
        this.game_id = game_id;
    }

    /**
     * Like the two-argument constructor but also sets the icon; everything else stays null.
     */
    public GameEntity(String game_id,String game_name,String game_icon) {
        this.game_icon = game_icon;
        this.game_id = game_id;
        this.game_name = game_name;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * game_name is not declared in this class, so this reads and writes the field inherited from
     * MixedFlowEntity directly.
     */
    @Override
    public String getGame_name() {
        return this.game_name;
    }

    @Override
    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_icon() {
        return this.game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public String getGame_bg() {
        return this.game_bg;
    }

    public void setGame_bg(String game_bg) {
        this.game_bg = game_bg;
    }

    public String getGame_cover() {
        return this.game_cover;
    }

    public void setGame_cover(String game_cover) {
        this.game_cover = game_cover;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getGame_price() {
        return this.game_price;
    }

    public void setGame_price(String game_price) {
        this.game_price = game_price;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPlay_num() {
        return this.play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getPublish_time() {
        return this.publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getScore_num() {
        return this.score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getWant_num() {
        return this.want_num;
    }

    public void setWant_num(String want_num) {
        this.want_num = want_num;
    }

    public String getRecent_play() {
        return this.recent_play;
    }

    public void setRecent_play(String recent_play) {
        this.recent_play = recent_play;
    }

    public String getSubscribe_num() {
        return this.subscribe_num;
    }

    public void setSubscribe_num(String subscribe_num) {
        this.subscribe_num = subscribe_num;
    }

    public String getOriginal_price() {
        return this.original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getDiscount_rate() {
        return this.discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_time() {
        return this.discount_time;
    }

    public void setDiscount_time(String discount_time) {
        this.discount_time = discount_time;
    }

    public List<String> getCategory() {
        return this.category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public String getSale_time() {
        return this.sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStars() {
        return this.stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getLikes_num() {
        return this.likes_num;
    }

    public void setLikes_num(String likes_num) {
        this.likes_num = likes_num;
    }

    public String getComment_id() {
        return this.comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getIs_like() {
        return this.is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so an instance of a subclass never equals a plain GameEntity even
        // when its ids match.
        if (obj == null || GameEntity.class != obj.getClass()) {
            return false;
        }

        GameEntity entity = (GameEntity) obj;

        // game_id is compared first, then game_name, each with null equal only to null. For
        // example, two games with game_id "7" and null names are equal, while the same id with
        // names "A" and "B" is not.
        if (game_id != null ? !game_id.equals(entity.game_id) : entity.game_id != null)
            return false;

        return game_name != null ? game_name.equals(entity.game_name) : entity.game_name == null;

    }

    @Override
    public int hashCode() {
        // Uses only game_id, which is part of what equals compares, so equal games always hash
        // alike; games that share an id but differ in name collide but stay unequal.
        return this.getGame_id() != null ? this.getGame_id().hashCode() : 0;
    }

    @Override
    public String getWeb_url() {
        // web_url is also an inherited field, read and written here directly.
        return this.web_url;
    }

    @Override
    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    /**
     * Leaves every field, inherited ones included, at its default.
     */
    public GameEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go into the parcel first; the Parcel constructor calls super(in) first
        // to consume them before it reads this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.game_id);
        dest.writeString(this.title);
        dest.writeString(this.game_icon);
        dest.writeString(this.game_bg);
        dest.writeString(this.game_cover);
        dest.writeString(this.category_id);
        dest.writeString(this.game_price);
        dest.writeString(this.score);
        dest.writeString(this.play_num);
        dest.writeString(this.publish_time);
        dest.writeString(this.score_num);
        dest.writeString(this.want_num);
        dest.writeString(this.recent_play);
        dest.writeString(this.subscribe_num);
        dest.writeString(this.original_price);
        dest.writeString(this.discount_rate);
        dest.writeString(this.discount_time);
        // category is written as a string list between discount_time and sale_time, so the reader
        // must call createStringArrayList at that same position.
        dest.writeStringList(this.category);
        dest.writeString(this.sale_time);
        dest.writeString(this.create_time);
        dest.writeString(this.comment);
        dest.writeString(this.stars);
        dest.writeString(this.likes_num);
        dest.writeString(this.comment_id);
        dest.writeString(this.is_like);
    }

    /**
     * The field order here must mirror writeToParcel exactly; a new field has to be added at the
     * same position on both sides.
     */
    public GameEntity(Parcel in) {
        super(in);
        this.id = in.readString();
        this.game_id = in.readString();
        this.title = in.readString();
        this.game_icon = in.readString();
        this.game_bg = in.readString();
        this.game_cover = in.readString();
        this.category_id = in.readString();
        this.game_price = in.readString();
        this.score = in.readString();
        this.play_num = in.readString();
        this.publish_time = in.readString();
        this.score_num = in.readString();
        this.want_num = in.readString();
        this.recent_play = in.readString();
        this.subscribe_num = in.readString();
        this.original_price = in.readString();
        this.discount_rate = in.readString();
        this.discount_time = in.readString();
        // Returns a new ArrayList, or null when a null list was written.
        this.category = in.createStringArrayList();
        this.sale_time = in.readString();
        this.create_time = in.readString();
        this.comment = in.readString();
        this.stars = in.readString();
        this.likes_num = in.readString();
        this.comment_id = in.readString();
        this.is_like = in.readString();
    }

    /**
     * Framework entry point that rebuilds games through the Parcel constructor; newArray returns
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
        @Override
        public GameEntity createFromParcel(Parcel source) {
            return new GameEntity(source);
        }

        @Override
        public GameEntity[] newArray(int size) {
            return new GameEntity[size];
        }
    };
}
