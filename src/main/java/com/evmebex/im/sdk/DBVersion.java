/*
 * Keeps one database version number in a row whose primary key defaults to ID, and can be sent
 * through a Parcel. getDBVersion builds such a row for a given version, and setId holds the key at
 * ID whatever is passed.
 */
package com.evmebex.im.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

public class DBVersion implements Parcelable {
    /**
     * BY_MYSELF means the key comes from this field rather than being generated, so instances
     * built by the constructors all carry key ID.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    public int id = ID;
    public int version;

    public static final int ID = 1;

    public DBVersion() {
    }
    
    /**
     * For example, getDBVersion(3) yields id 1 and version 3.
     */
    public static DBVersion getDBVersion(int version) {
    	DBVersion dbVersion = new DBVersion();
    	dbVersion.setVersion(version);
    	return dbVersion;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    // The row id is fixed; the argument is ignored.
    public void setId(int id) {
    	this.id = ID;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.version);
    }

    public DBVersion(Parcel in) {
        // Unlike setId, this keeps whatever id was written, so the key stays ID only if the
        // writing side had it.
        this.id = in.readInt();
        this.version = in.readInt();
    }

    public static final Creator<DBVersion> CREATOR = new Creator<DBVersion>() {
        @Override
        public DBVersion createFromParcel(Parcel source) {
            return new DBVersion(source);
        }

        @Override
        public DBVersion[] newArray(int size) {
            return new DBVersion[size];
        }
    };
}
