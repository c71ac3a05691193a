/*
 * Holds one menu entry together with the user, game and tag context it belongs to, and passes it
 * between Android components as a Parcelable. Its fields are public and are also exposed through
 * plain getters and setters. Equality and hashing use only the four menu fields, so entries with
 * different user, game or tag ids but the same menu id, name, picture and URL compare equal.
 * writeToParcel and the Parcel constructor handle the eleven fields in one fixed order, and that
 * order must stay the same in both.
 */
package com.evmebex.android.gamearea.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单数据实体类
 */
public class MenuEntity implements Parcelable {

    /**
     * 记录id
     */
    public Long _id;

    /**
     * 当前用户id
     */
    public String cur_user_id;
    /**
     * 当前游戏id
     */
    public String cur_game_id;
    /**
     * 当前顶级分类id
     */
    public String cur_tag_id;
    /**
     * 当前子分类id
     */
    public String child_tag_id;
    /**
     * 条目类型
     */
    public int mixed_item_type;
    /**
     * Boxed, so it can be null; it is written with writeValue so that a null survives the parcel
     * round trip.
     */
    public Long mixed_id;
    /**
     * 菜单id
     */
    public String menu_id;
    /**
     * 菜单名称
     */
    public String menu_name;
    /**
     * 菜单图标
     */
    public String menu_pic;
    /**
     * 菜单对应的web跳转地址
     */
    public String web_url;

    /**
     * Takes every field in the same order the parcel uses; the id argument is stored in _id.
     */
    public MenuEntity(Long id, String cur_user_id, String cur_game_id, String cur_tag_id,
                      String child_tag_id, int mixed_item_type, Long mixed_id,
                      String menu_id, String menu_name, String menu_pic,
                      String web_url) {
        this._id = id;
        this.cur_user_id = cur_user_id;
        this.cur_game_id = cur_game_id;
        this.cur_tag_id = cur_tag_id;
        this.child_tag_id = child_tag_id;
        this.mixed_item_type = mixed_item_type;
        this.mixed_id = mixed_id;
        this.menu_id = menu_id;
        this.menu_name = menu_name;
        this.menu_pic = menu_pic;
        this.web_url = web_url;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a MenuEntity.
        if (obj != null && MenuEntity.class == obj.getClass()) {
            MenuEntity other = (MenuEntity) obj;
            // Each check treats two nulls as equal and returns false as soon as one of the four
            // menu fields differs.
            if (!(menu_id == null ? other.menu_id == null : menu_id.equals(other.menu_id)))
                return false;
            if (!(menu_name == null ? other.menu_name == null : menu_name.equals(other.menu_name)))
                return false;
            if (!(menu_pic == null ? other.menu_pic == null : menu_pic.equals(other.menu_pic)))
                return false;
            // Double negation: true when both web_url values are null or when they are equal
            // strings.
            return !(web_url == null ? other.web_url != null : !web_url.equals(other.web_url));
        }
        return false;
    }

    public String getChild_tag_id() {
        return child_tag_id;
    }

    public String getCur_game_id() {
        return cur_game_id;
    }

    public String getCur_tag_id() {
        return cur_tag_id;
    }

    public String getCur_user_id() {
        return cur_user_id;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getMenu_pic() {
        return menu_pic;
    }

    public Long getMixed_id() {
        return mixed_id;
    }

    public int getMixed_item_type() {
        return mixed_item_type;
    }

    public String getWeb_url() {
        return web_url;
    }

    public Long get_id() {
        return _id;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, counting null as 0, so equal entries
        // get equal hashes; with all four null the result is 0.
        int result = menu_id != null ? menu_id.hashCode() : 0;
        result = 31 * result + (menu_name != null ? menu_name.hashCode() : 0);
        result = 31 * result + (menu_pic != null ? menu_pic.hashCode() : 0);
        result = 31 * result + (web_url != null ? web_url.hashCode() : 0);
        return result;
    }

    public void setChild_tag_id(String child_tag_id) {
        this.child_tag_id = child_tag_id;
    }

    public void setCur_game_id(String cur_game_id) {
        this.cur_game_id = cur_game_id;
    }

    public void setCur_tag_id(String cur_tag_id) {
        this.cur_tag_id = cur_tag_id;
    }

    public void setCur_user_id(String cur_user_id) {
        this.cur_user_id = cur_user_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_pic(String menu_pic) {
        this.menu_pic = menu_pic;
    }

    public void setMixed_id(Long mixed_id) {
        this.mixed_id = mixed_id;
    }

    public void setMixed_item_type(int mixed_item_type) {
        this.mixed_item_type = mixed_item_type;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable Long values go through writeValue, which records a type marker, while the
        // primitive int uses writeInt; the Parcel constructor must read back in exactly this
        // sequence.
        dest.writeValue(this._id);
        dest.writeString(this.cur_user_id);
        dest.writeString(this.cur_game_id);
        dest.writeString(this.cur_tag_id);
        dest.writeString(this.child_tag_id);
        dest.writeInt(this.mixed_item_type);
        dest.writeValue(this.mixed_id);
        dest.writeString(this.menu_id);
        dest.writeString(this.menu_name);
        dest.writeString(this.menu_pic);
        dest.writeString(this.web_url);
    }

    /**
     * Leaves every reference field null and mixed_item_type at 0, for callers that fill the entry
     * through setters.
     */
    public MenuEntity() {
    }

    public MenuEntity(Parcel in) {
        // Reads fields in the order writeToParcel wrote them; readValue needs a class loader and
        // returns Object, hence the cast back to Long.
        this._id = (Long) in.readValue(Long.class.getClassLoader());
        this.cur_user_id = in.readString();
        this.cur_game_id = in.readString();
        this.cur_tag_id = in.readString();
        this.child_tag_id = in.readString();
        this.mixed_item_type = in.readInt();
        this.mixed_id = (Long) in.readValue(Long.class.getClassLoader());
        this.menu_id = in.readString();
        this.menu_name = in.readString();
        this.menu_pic = in.readString();
        this.web_url = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild entries, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<MenuEntity> CREATOR = new Parcelable.Creator<MenuEntity>() {
        @Override
        public MenuEntity createFromParcel(Parcel source) {
            return new MenuEntity(source);
        }

        @Override
        public MenuEntity[] newArray(int size) {
            return new MenuEntity[size];
        }
    };
}
