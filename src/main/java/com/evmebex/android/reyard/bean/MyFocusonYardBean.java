/*
 * Carries one yard's descriptive strings, int flags, a nested list of yards of the same type and a
 * list of TopTopicBean, and moves all of it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in one shared fixed sequence, which is
 * not the declaration order. Nested lists are rebuilt through the CREATOR of each element type, so
 * game_yards can recurse to any depth that was written. equals and hashCode look only at yard_id
 * and yard_name, so lists and sets treat beans that share both as the same yard.
 */
package com.evmebex.android.reyard.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 情况描述:我的圈子
 */
public class MyFocusonYardBean implements Parcelable {

    /**
     * Boxed Long, so unlike the int fields it can be null; writeToParcel stores it with writeValue
     * so that a null id survives a round trip.
     */
    public Long id;
    public String yard_ptype;
    public String yard_associated;
    public String userid;
    public String yard_id;
    public String yard_icon;
    public String yard_name;

    public String yard_pic;
    public String yard_description;
    public String yard_msg;
    public String p_game_id;
    public String yard_num;
    public int yard_mark;
    public int link_yard_type;
    /**
     * Same-type children are parceled recursively through this class's CREATOR. A null list stays
     * null after parceling, because writeTypedList writes a -1 length for it and
     * createTypedArrayList turns that back into null.
     */
    public ArrayList<MyFocusonYardBean> game_yards;
    public String yard_game;
    /**
     * Parceled and rebuilt with TopTopicBean.CREATOR; the field-wise constructor never sets it.
     */
    public List<TopTopicBean> top_three;

    public int yard_right;

    public int getYard_right() {
        return yard_right;
    }

    public void setYard_right(int yard_right) {
        this.yard_right = yard_right;
    }

    public String getP_game_id() {
        return p_game_id;
    }

    public void setP_game_id(String p_game_id) {
        this.p_game_id = p_game_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getYard_ptype() {
        return yard_ptype;
    }

    public void setYard_ptype(String yard_ptype) {
        this.yard_ptype = yard_ptype;
    }

    public String getYard_associated() {
        return yard_associated;
    }

    public void setYard_associated(String yard_associated) {
        this.yard_associated = yard_associated;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getYard_id() {
        return yard_id;
    }

    public void setYard_id(String yard_id) {
        this.yard_id = yard_id;
    }

    public String getYard_icon() {
        return yard_icon;
    }

    public void setYard_icon(String yard_icon) {
        this.yard_icon = yard_icon;
    }

    public String getYard_name() {
        return yard_name;
    }

    public void setYard_name(String yard_name) {
        this.yard_name = yard_name;
    }

    public String getYard_pic() {
        return yard_pic;
    }

    public void setYard_pic(String yard_pic) {
        this.yard_pic = yard_pic;
    }

    public String getYard_description() {
        return yard_description;
    }

    public void setYard_description(String yard_description) {
        this.yard_description = yard_description;
    }

    public String getYard_msg() {
        return yard_msg;
    }

    public void setYard_msg(String yard_msg) {
        this.yard_msg = yard_msg;
    }

    public String getYard_num() {
        return yard_num;
    }

    public void setYard_num(String yard_num) {
        this.yard_num = yard_num;
    }

    public int getYard_mark() {
        return yard_mark;
    }

    public void setYard_mark(int yard_mark) {
        this.yard_mark = yard_mark;
    }

    public int getLink_yard_type() {
        return link_yard_type;
    }

    public void setLink_yard_type(int link_yard_type) {
        this.link_yard_type = link_yard_type;
    }

    public ArrayList<MyFocusonYardBean> getGame_yards() {
        return game_yards;
    }

    public void setGame_yards(ArrayList<MyFocusonYardBean> game_yards) {
        this.game_yards = game_yards;
    }

    public String getYard_game() {
        return yard_game;
    }

    public void setYard_game(String yard_game) {
        this.yard_game = yard_game;
    }

    public List<TopTopicBean> getTop_three() {
        return top_three;
    }

    public void setTop_three(List<TopTopicBean> top_three) {
        this.top_three = top_three;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.yard_ptype);
        dest.writeString(this.yard_associated);
        dest.writeString(this.userid);
        dest.writeString(this.yard_id);
        dest.writeString(this.yard_icon);
        dest.writeString(this.yard_name);
        dest.writeString(this.yard_pic);
        dest.writeString(this.yard_description);
        dest.writeString(this.yard_msg);
        dest.writeString(this.yard_num);
        dest.writeInt(this.yard_mark);
        dest.writeInt(this.link_yard_type);
        dest.writeTypedList(this.game_yards);
        dest.writeString(this.yard_game);
        dest.writeTypedList(this.top_three);
        dest.writeInt(this.yard_right);
        dest.writeValue(this.id);
        dest.writeString(this.p_game_id);
    }

    public MyFocusonYardBean() {
    }

    /**
     * Sets every scalar field and id but leaves game_yards and top_three null, so a caller that
     * needs those lists must assign them afterwards.
     */
    public MyFocusonYardBean(Long id, String yard_ptype, String yard_associated, String userid, String yard_id, String yard_icon,
                             String yard_name, String yard_pic, String yard_description, String yard_msg, String yard_num, int yard_mark
            , int link_yard_type, String p_game_id, String yard_game, int yard_right) {
        this.id = id;
        this.yard_ptype = yard_ptype;
        this.yard_associated = yard_associated;
        this.userid = userid;
        this.yard_id = yard_id;
        this.yard_icon = yard_icon;
        this.yard_name = yard_name;
        this.yard_pic = yard_pic;
        this.yard_description = yard_description;
        this.yard_msg = yard_msg;
        this.yard_num = yard_num;
        this.yard_mark = yard_mark;
        this.link_yard_type = link_yard_type;
        this.p_game_id = p_game_id;
        this.yard_game = yard_game;
        this.yard_right = yard_right;
    }

    /**
     * Mirrors writeToParcel step for step. game_yards and top_three come back as fresh ArrayLists,
     * or as null if null was written.
     */
    public MyFocusonYardBean(Parcel in) {
        this.yard_ptype = in.readString();
        this.yard_associated = in.readString();
        this.userid = in.readString();
        this.yard_id = in.readString();
        this.yard_icon = in.readString();
        this.yard_name = in.readString();
        this.yard_pic = in.readString();
        this.yard_description = in.readString();
        this.yard_msg = in.readString();
        this.yard_num = in.readString();
        this.yard_mark = in.readInt();
        this.link_yard_type = in.readInt();
        this.game_yards = in.createTypedArrayList(MyFocusonYardBean.CREATOR);
        this.yard_game = in.readString();
        this.top_three = in.createTypedArrayList(TopTopicBean.CREATOR);
        this.yard_right = in.readInt();
        // readValue gives back the boxed Long or null, matching writeValue in writeToParcel; the
        // cast fails if any other type ends up at this position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.p_game_id = in.readString();
    }

    /**
     * Parcel uses this factory to rebuild beans, and the Parcel constructor also uses it for the
     * nested game_yards list.
     */
    public static final Creator<MyFocusonYardBean> CREATOR = new Creator<MyFocusonYardBean>() {
        @Override
        public MyFocusonYardBean createFromParcel(Parcel source) {
            return new MyFocusonYardBean(source);
        }

        @Override
        public MyFocusonYardBean[] newArray(int size) {
            return new MyFocusonYardBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (this == obj)
            return true;
        if (!(obj instanceof MyFocusonYardBean)) {
            return false;
        } else {
            MyFocusonYardBean user = (MyFocusonYardBean) obj;
            return (getYard_id() == null ? user.getYard_id() == null : getYard_id().equals(user.getYard_id()))
                    && (getYard_name() == null ? user.getYard_name() == null : getYard_name().equals(user.getYard_name()));
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, counting null as 0, which keeps the two methods
        // consistent; for example, null yard_id and null yard_name give 31 * 0 + 0 = 0.
        int result = getYard_id() == null ? 0 : getYard_id().hashCode();
        return 31 * result + (getYard_name() == null ? 0 : getYard_name().hashCode());
    }
}
