/*
 * Describes one card (id, type, name, description and a click flag) and parcels it, so lists of
 * cards can travel inside CatGamer, CatCarExt and CatAction. The parcel layout is id, cType, name,
 * desc, then isClick as a byte, and the constructor reads the same sequence.
 */
package com.evmebex.android.game.cat;

import android.os.Parcel;
import android.os.Parcelable;

public class CatCard implements Parcelable {
    public int id;
    public int cType;
    public boolean isClick ;
    public String name;

    public CatCard(Parcel in) {
        id = in.readInt();
        cType = in.readInt();
        name = in.readString();
        // desc is declared further down the class, but only the read order matters: it sits
        // between name and isClick in the layout.
        desc = in.readString();
        // Parcel has no boolean slot used here, so the flag travels as a byte. writeToParcel
        // writes 1 or 0, and any nonzero byte reads back as true.
        isClick = in.readByte() != 0;
    }

    public static final Creator<CatCard> CREATOR = new Creator<CatCard>() {
        @Override
        public CatCard createFromParcel(Parcel in) {
            return new CatCard(in);
        }

        @Override
        public CatCard[] newArray(int size) {
            return new CatCard[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getcType() {
        return cType;
    }

    public void setcType(int cType) {
        this.cType = cType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String desc;



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CatCard{" +
                "id=" + id +
                ", cType=" + cType +
                ", isClick=" + isClick +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Must stay in step with the constructor. Adding a field means appending it after the isClick
     * byte in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cType);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeByte((byte) (isClick ? 1 : 0));
    }
}
