/*
 * An entity describing one dynamic proxy item: numeric type and subtype, type name, title, image,
 * subtitle, an extension object and a room id. It implements Parcelable, writing the primitives
 * and strings first, then the extension as a nested Parcelable, then the room id, and the Parcel
 * constructor reads them in the same order. component1 to component5 return type, subtype, image,
 * title and subtitle, so Kotlin destructuring can use them. The nested Builder starts from a type,
 * keeps subtype at 0, and copies its optional title, image, subtitle, extension and room id into a
 * new entity on build.
 */
package com.evmebex.share.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class DynamicProxyEntity implements Parcelable {

    public int type;
    public int subtype;
    public String typename;
    public String title;
    public String image;
    /**
     * The serialized name equals the field name, so the JSON key is "subtitle" either way.
     */
    @SerializedName("subtitle")
    public String subtitle;
    public DynamicProxyExt ext;

    public long roomId;

    /**
     * The component order is type, subtype, image, title, subtitle, with image before title unlike
     * the fields; typename, ext and roomId have no component method.
     */
    public int component1() {
        return type;
    }

    public int component2() {
        return subtype;
    }

    public String component3() {
        return image;
    }

    public String component4() {
        return title;
    }

    public String component5() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public DynamicProxyExt getExt() {
        return ext;
    }

    public void setExt(DynamicProxyExt ext) {
        this.ext = ext;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public static final Creator<DynamicProxyEntity> CREATOR = new Creator<DynamicProxyEntity>() {
        @Override
        public DynamicProxyEntity createFromParcel(Parcel in) {
            return new DynamicProxyEntity(in);
        }

        @Override
        public DynamicProxyEntity[] newArray(int size) {
            return new DynamicProxyEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.subtype);
        dest.writeString(this.typename);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.subtitle);
        // writeParcelable writes the extension's class name and then its data with flags fixed at
        // 0; a null ext is written so readParcelable returns null.
        dest.writeParcelable(this.ext, 0);

        dest.writeLong(this.roomId);
    }

    public DynamicProxyEntity() {
    }

    public DynamicProxyEntity(Parcel in) {
        this.type = in.readInt();
        this.subtype = in.readInt();
        this.typename = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.subtitle = in.readString();
        // The class loader of DynamicProxyExt is used to find the class named in the parcel when
        // rebuilding ext.
        this.ext = in.readParcelable(DynamicProxyExt.class.getClassLoader());

        // roomId is read after ext, matching its place at the end of writeToParcel.
        this.roomId = in.readLong();
    }

    /**
     * Sets only type and subtype; the strings and ext stay null and roomId stays 0.
     */
    public DynamicProxyEntity(int type, int subtype){
        this.type = type;
        this.subtype = subtype;
    }

    /**
     * No with method exists for subtype, subtitle or typename, so built entities have subtype 0,
     * and subtitle and typename null unless the public subtitle field is set directly.
     */
    public static class Builder {
        public int type;
        public int subtype;
        public String title;
        public String image;
        public String subtitle;
        public DynamicProxyExt ext;
        public long roomId;

        /**
         * Subtype is fixed at 0 here, and no with method changes it.
         */
        public Builder(int type) {
            this.type = type;
            this.subtype = 0;
        }

        public Builder withRoomId(long roomId){
            this.roomId = roomId;
            return this;
        }

        public Builder withTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        public Builder withImage(@NonNull String image) {
            this.image = image;
            return this;
        }

        public Builder withExt(@NonNull DynamicProxyExt ext) {
            this.ext = ext;
            return this;
        }

        /**
         * Example: new Builder(3).withTitle("A").build() gives type 3, subtype 0, title "A",
         * image, subtitle and ext null and roomId 0; typename is left null because the builder has
         * no such field, and ext is assigned by reference.
         */
        public DynamicProxyEntity build() {
            DynamicProxyEntity entity = new DynamicProxyEntity(type, subtype);
            entity.image = image;
            entity.title = title;
            entity.subtitle = subtitle;
            entity.ext = ext;
            entity.roomId = roomId;
            return entity;
        }
    }

}
