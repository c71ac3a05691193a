/*
 * Holds a tag's eleven text fields with plain getters and setters and lets the tag travel through
 * Android parcels. writeToParcel and the Parcel constructor handle the strings in the same fixed
 * order, from id to shareurl, and CREATOR rebuilds an instance from that stream. Every field is a
 * String, so the parcel form is simply eleven string entries in sequence.
 */
package com.evmebex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class V2TagsModel implements Parcelable {
    /**
     * Each field is null until it is set, and a null written to the parcel reads back as null.
     */
    public String id;
    public String name;
    public String name_hl;
    public String pic;
    public String description;
    public String tag_type;
    public String tip;
    public String gouhao;
    public String gouhao_hl;
    public String come_from;
    public String shareurl;

    public String getCome_from() {
        return come_from;
    }

    public String getDescription() {
        return description;
    }

    public String getGouhao() {
        return gouhao;
    }

    public String getGouhao_hl() {
        return gouhao_hl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_hl() {
        return name_hl;
    }

    public String getPic() {
        return pic;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getTip() {
        return tip;
    }

    public void setCome_from(String come_from) {
        this.come_from = come_from;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGouhao(String gouhao) {
        this.gouhao = gouhao;
    }

    public void setGouhao_hl(String gouhao_hl) {
        this.gouhao_hl = gouhao_hl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_hl(String name_hl) {
        this.name_hl = name_hl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public V2TagsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.name_hl);
        dest.writeString(this.pic);
        dest.writeString(this.description);
        dest.writeString(this.tag_type);
        dest.writeString(this.tip);
        dest.writeString(this.gouhao);
        dest.writeString(this.gouhao_hl);
        dest.writeString(this.come_from);
        dest.writeString(this.shareurl);
    }

    public V2TagsModel(Parcel in) {
        // Reads are positional; swapping, say, name and name_hl in only one of the two methods
        // would silently exchange their values instead of failing, because both are strings.
        this.id = in.readString();
        this.name = in.readString();
        this.name_hl = in.readString();
        this.pic = in.readString();
        this.description = in.readString();
        this.tag_type = in.readString();
        this.tip = in.readString();
        this.gouhao = in.readString();
        this.gouhao_hl = in.readString();
        this.come_from = in.readString();
        this.shareurl = in.readString();
    }

    /**
     * Used by parcel readers such as createTypedArrayList in V2UserInfoAndGameInfoListModle to
     * rebuild each taglist entry.
     */
    public static final Creator<V2TagsModel> CREATOR = new Creator<V2TagsModel>() {
        @Override
        public V2TagsModel createFromParcel(Parcel source) {
            return new V2TagsModel(source);
        }

        @Override
        public V2TagsModel[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new V2TagsModel[size];
        }
    };
}
