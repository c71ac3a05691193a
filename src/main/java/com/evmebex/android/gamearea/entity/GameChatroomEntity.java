/*
 * Holds a chatroom entry for a user and a game under a parent and child tag, together with display
 * data for a team-finding group, and passes it between components as a Parcel. Equality and
 * hashing use only the group's tag, name, icon and id. Two entries with different _id, user, game,
 * tags or update time therefore still count as equal when those four match. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameChatroomEntity implements Parcelable {
    public Long _id;                               // id
    public String cur_user_id;                     // 当前登录的用户id
    public String cur_game_id;                     // 当前游戏的id
    public String cur_tag_id;                      // 父tag
    public String child_tag_id;                    // 子tag
    public int mixed_item_type;                    // 流类型
    /**
     * Boxed and written with writeValue, so a null survives a parcel round trip.
     */
    public Long mixed_id;                          // id

    public String lts_tag;                         // 找队组队tag
    public String lts_name;                        // 找队组队名称
    public String lts_icon;                        // 找队组队群头像
    public int template;                           // 模板类型
    /**
     * Primitive, so an entity built with the no-argument constructor has 0 here rather than null.
     */
    public long lts_id;                            // 找队组队id
    /**
     * Kept as a string, and nothing in this class parses or checks its format.
     */
    public String update_time;                    //更新时间

    /**
     * Copies every argument as given with no checks; null strings and ids are stored as they are.
     */
    public GameChatroomEntity(Long _id, String cur_user_id, String cur_game_id, String cur_tag_id, String child_tag_id, int mixed_item_type, Long mixed_id, String lts_tag, String lts_name, String lts_icon, int template, long lts_id,String update_time) {
        this._id = _id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.mixed_item_type = mixed_item_type;
        this.mixed_id = mixed_id;
        this.lts_tag = lts_tag;
        this.lts_name = lts_name;
        this.lts_icon = lts_icon;
        this.template = template;
        this.lts_id = lts_id;
        this.update_time = update_time;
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

    public int getMixed_item_type() {
        return this.mixed_item_type;
    }

    public void setMixed_item_type(int mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public Long getMixed_id() {
        return this.mixed_id;
    }

    public void setMixed_id(Long mixed_id) {
        this.mixed_id = mixed_id;
    }

    public String getLts_tag() {
        return this.lts_tag;
    }

    public void setLts_tag(String lts_tag) {
        this.lts_tag = lts_tag;
    }

    public String getLts_name() {
        return this.lts_name;
    }

    public void setLts_name(String lts_name) {
        this.lts_name = lts_name;
    }

    public String getLts_icon() {
        return this.lts_icon;
    }

    public void setLts_icon(String lts_icon) {
        this.lts_icon = lts_icon;
    }

    public int getTemplate() {
        return this.template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public long getLts_id() {
        return this.lts_id;
    }

    public void setLts_id(long lts_id) {
        this.lts_id = lts_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means an instance of a subclass is
        // never equal to a plain GameChatroomEntity.
        if (obj == null || GameChatroomEntity.class != obj.getClass()) {
            return false;
        }

        GameChatroomEntity entity = (GameChatroomEntity) obj;
        // The primitive lts_id is compared first as the cheapest check; the three strings are then
        // compared, with null counting as equal only to null.
        if (this.lts_id != entity.lts_id) {
            return false;
        }
        if (lts_tag != null ? !lts_tag.equals(entity.lts_tag) : entity.lts_tag != null) {
            return false;
        }
        if (lts_name != null ? !lts_name.equals(entity.lts_name) : entity.lts_name != null) {
            return false;
        }
        return lts_icon != null ? lts_icon.equals(entity.lts_icon) : entity.lts_icon == null;

    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal entities get equal hashes.
        // For example, with all three strings null and lts_id 5, result stays 0 through the string
        // steps and the id step gives 31 * 0 + 5 = 5.
        int result = lts_tag != null ? lts_tag.hashCode() : 0;
        result = 31 * result + (lts_name != null ? lts_name.hashCode() : 0);
        result = 31 * result + (lts_icon != null ? lts_icon.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (lts_id ^ (lts_id >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nullable Long fields use writeValue, while the primitives use writeInt and
        // writeLong, which cannot carry null.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.cur_tag_id);
        dest.writeString(this.child_tag_id);
        dest.writeInt(this.mixed_item_type);
        dest.writeValue(this.mixed_id);
        dest.writeString(this.lts_tag);
        dest.writeString(this.lts_name);
        dest.writeString(this.lts_icon);
        dest.writeInt(this.template);
        dest.writeLong(this.lts_id);
        dest.writeString(this.update_time);
    }

    /**
     * Leaves every field at its default, so the strings and boxed ids are null and the primitives
     * are 0.
     */
    public GameChatroomEntity() {
    }

    /**
     * Must read in exactly the order of writeToParcel; mixed_id is read as a boxed value between
     * mixed_item_type and lts_tag, matching the writer.
     */
    public GameChatroomEntity(Parcel in) {
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.cur_tag_id = in.readString();
        this.child_tag_id = in.readString();
        this.mixed_item_type = in.readInt();
        this.mixed_id = (Long) in.readValue(Long.class.getClassLoader());
        this.lts_tag = in.readString();
        this.lts_name = in.readString();
        this.lts_icon = in.readString();
        this.template = in.readInt();
        this.lts_id = in.readLong();
        this.update_time = in.readString();
    }

    /**
     * Framework entry point that rebuilds instances through the Parcel constructor and creates
     * typed arrays of nulls.
     */
    public static final Parcelable.Creator<GameChatroomEntity> CREATOR = new Parcelable.Creator<GameChatroomEntity>() {
        @Override
        public GameChatroomEntity createFromParcel(Parcel source) {
            return new GameChatroomEntity(source);
        }

        @Override
        public GameChatroomEntity[] newArray(int size) {
            return new GameChatroomEntity[size];
        }
    };
}
