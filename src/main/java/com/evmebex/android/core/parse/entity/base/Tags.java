/*
 * Holds one tag: its id, a composite key of current user id and tag id, display text, picture and
 * avatar references, type, tip and a time value. Identity depends on the id alone, compared
 * ignoring case, and hashCode stays consistent with that for use in sets and maps. setId keeps the
 * composite key in step with the id. Parcelable support writes and reads the twelve fields in one
 * fixed order.
 */
package com.evmebex.android.core.parse.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.app.AppMaster;

public class Tags implements Parcelable {

    public String userId_Tagid;
    public String id;
    public String name;
    public String name_hl;
    public String pic;
    public String description;
    public String tag_type;
    public String tip;
    public String gouhao;
    public String avatar;
    public long time;
    /**
     * shareurl starts empty only with the no-argument constructor. The other constructors set it
     * from their input.
     */
    public String shareurl = "";

    public Tags() {
    }


    @Override
    public boolean equals(Object o) {
        // A null id on either side makes the result false, so a tag whose id is null is not equal
        // even to itself.
        if (o != null && o instanceof Tags && getId() != null) {
            Tags tags = (Tags) o;
            if (tags.getId() != null) {
                // Example: ids "AbC" and "abc" compare equal. All other fields, including
                // userId_Tagid and name, are ignored.
                return getId().equalsIgnoreCase(tags.getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: case-insensitive over id, and 0 for a null id.
        String tagId = getId();
        int h = 0;
        if (tagId != null) {
            for (int i = 0; i < tagId.length(); i++) {
                // Folding each char through upper case and then lower case matches how
                // equalsIgnoreCase compares characters, so equal tags hash alike. For "Ab", "aB"
                // or "AB" the steps are 97, then 31*97+98 = 3105.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(tagId.charAt(i)));
            }
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back, so both must
        // change together.
        dest.writeString(userId_Tagid);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(name_hl);
        dest.writeString(pic);
        dest.writeString(description);
        dest.writeString(tag_type);
        dest.writeString(tip);
        dest.writeString(gouhao);
        dest.writeString(avatar);
        dest.writeLong(time);
        dest.writeString(shareurl);
    }

    public Tags(Parcel in) {
        userId_Tagid = in.readString();
        id = in.readString();
        name = in.readString();
        name_hl = in.readString();
        pic = in.readString();
        description = in.readString();
        tag_type = in.readString();
        tip = in.readString();
        gouhao = in.readString();
        avatar = in.readString();
        time = in.readLong();
        shareurl = in.readString();
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {

        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };


    /**
     * Stores userId_Tagid as given, unlike setId, which rebuilds it from the current user id.
     */
    public Tags(String userId_Tagid, String id, String name, String name_hl, String pic, String description, String tag_type, String tip, String gouhao, String avatar, long time, String shareurl) {
        this.userId_Tagid = userId_Tagid;
        this.id = id;
        this.name = name;
        this.name_hl = name_hl;
        this.pic = pic;
        this.description = description;
        this.tag_type = tag_type;
        this.tip = tip;
        this.gouhao = gouhao;
        this.avatar = avatar;
        this.time = time;
        this.shareurl = shareurl;
    }

    public String getUserId_Tagid() {
        return userId_Tagid;
    }

    public void setUserId_Tagid(String userId_Tagid) {
        this.userId_Tagid = userId_Tagid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        // Recomputes the composite key from the signed-in user: user "100" and id "7" give
        // "100_7". String concatenation turns a null id into "100_null".
        this.userId_Tagid = AppMaster.getInstance().getUserId_2() + "_" + id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_hl() {
        return name_hl;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTag_type() {
        return tag_type;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getGouhao() {
        return gouhao;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }


}
