/*
 * Describes one relation type with two icon strings and a display text. Gson maps it from JSON by
 * the names given, and Parcel carries it between Android components. The static helpers rebuild
 * the whole list from the string stored under "ROOM_AUCTION_INFO_KEYS" on every call, so each
 * lookup reflects the stored value at that moment and nothing is cached here.
 */
package com.evmebex.chatroom.factory.data.bean.chatroom.auction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.utils.GSON;

import app.cache.MmkvHelper;

import java.util.List;

public class AuctionRelationBean implements Parcelable {

    @SerializedName("icon1")
    public String icon1;
    @SerializedName("icon2")
    public String icon2;
    @SerializedName("rel_type")
    public int relType;
    @SerializedName("rel_type_text")
    public String relTypeText;

    public AuctionRelationBean() {
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public int getRelType() {
        return relType;
    }

    public String getRelTypeText() {
        return relTypeText;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }

    public void setRelTypeText(String relTypeText) {
        this.relTypeText = relTypeText;
    }

    /**
     * Parses the stored JSON array into a new list on each call. When the key is absent the parser
     * gets an empty string. Whatever GSON returns for that, including null, is handed back
     * unchanged.
     */
    public static List<AuctionRelationBean> loadRelations() {
        String keyJson = MmkvHelper.getStringOrDefault("ROOM_AUCTION_INFO_KEYS", "");
        TypeToken<List<AuctionRelationBean>> typeToken = new TypeToken<List<AuctionRelationBean>>() {
        };
        return GSON.create().data(keyJson).getSync(typeToken.getType());
    }

    /**
     * Scans the stored list and returns the first entry whose relType matches. It returns null
     * when the list is null, empty or has no match. For example, stored types [1, 3] with relType
     * 3 return the second entry, and relType 2 returns null.
     */
    public static AuctionRelationBean getRelationByRelType(int relType) {
        List<AuctionRelationBean> relations = loadRelations();
        if (relations != null && relations.size() > 0) {
            for (AuctionRelationBean valueItem : relations) {
                if (valueItem.relType == relType) {
                    return valueItem;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.relType);
        dest.writeString(this.relTypeText);
        dest.writeString(this.icon1);
        dest.writeString(this.icon2);
    }

    public AuctionRelationBean(Parcel in) {
        this.relType = in.readInt();
        this.relTypeText = in.readString();
        this.icon1 = in.readString();
        this.icon2 = in.readString();
    }

    public static final Parcelable.Creator<AuctionRelationBean> CREATOR = new Parcelable.Creator<AuctionRelationBean>() {
        @Override
        public AuctionRelationBean createFromParcel(Parcel source) {
            return new AuctionRelationBean(source);
        }

        @Override
        public AuctionRelationBean[] newArray(int size) {
            return new AuctionRelationBean[size];
        }
    };
}
