/*
 * Carries a user's VIP state together with the display resources tied to it: level and status, fan
 * levels and icons used in group chat, card and popup images, name colour, nested nobility and
 * decoration info, and a bubble id. Gson fills the fields from the snake_case keys in the
 * @SerializedName annotations, and the getters and setters only read and write those public
 * fields. For passing between components the bean is a Parcelable. writeToParcel flattens the
 * thirteen fields declared here and nests NobilityInfo and DecorateInfo as Parcelables; the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import g.q.c.j.a_2;

//带皮肤信息的vip状态
public class VipBean extends a_2 implements Parcelable {

    /**
     * vip等级
     */
    @SerializedName("vip_level")
    public int vipLevel;

    /**
     * vip 开通状态
     */
    @SerializedName("vip_status")
    public int vipStatus;

    /**
     * 在群聊中，来自电台模块的粉丝等级
     */
    @SerializedName("f_level")
    public int fansLevel4ChatRoomRadio;

    /**
     * 在群聊中，来自电台中粉丝模块的粉丝等级
     */
    @SerializedName("nf_level")
    public int fansLevel4ChatRoomFans;

    /**
     * 在群聊中，来自电台中粉丝模块的成员粉丝等级图标
     */
    @SerializedName("nf_icon")
    public String fansIcon4ChatRoomFans;

    /**
     * 在群聊中，来自电台中粉丝模块的超级签粉丝图标
     */
    @SerializedName("cbzs_icon")
    public String cbzsIcon4ChatRoomFans;

    /**
     * Written to the parcel as the third string, after the two chat-room fan icons.
     */
    @SerializedName("vipcard_icon")
    public String vipcardIcon;

    /**
     * vip 弹出框图片
     */
    @SerializedName("dm_icon")
    public String dmIcon;

    /**
     * vip 头像字体颜色
     */
    @SerializedName("name_color")
    public String nameColor;

    /**
     * 贵族信息
     */
    @SerializedName("nobility")
    public NobilityInfo nobilityInfo;

    /**
     * Nested object from the decorates key. It stays null when the key is absent, and
     * writeParcelable and readParcelable carry that null through.
     */
    @SerializedName("decorates")
    public DecorateInfo decorateInfo;

    /**
     * Mapped from p_nf_icon, which is a different key from the nf_icon behind
     * fansIcon4ChatRoomFans, so the two icons are set independently.
     */
    @SerializedName("p_nf_icon")
    public String pnfIcon;

    /**
     * Mapped from p_bubble_id; if the key is missing, the int stays at 0.
     */
    @SerializedName("p_bubble_id")
    public int pBubbleId;

    public String getCbzsIcon4ChatRoomFans() {
        return cbzsIcon4ChatRoomFans;
    }

    public DecorateInfo getDecorateInfo() {
        return decorateInfo;
    }

    public String getDmIcon() {
        return dmIcon;
    }

    public String getFansIcon4ChatRoomFans() {
        return fansIcon4ChatRoomFans;
    }

    public int getFansLevel4ChatRoomFans() {
        return fansLevel4ChatRoomFans;
    }

    public int getFansLevel4ChatRoomRadio() {
        return fansLevel4ChatRoomRadio;
    }

    public String getNameColor() {
        return nameColor;
    }


    public NobilityInfo getNobilityInfo() {
        return nobilityInfo;
    }

    public String getPnfIcon() {
        return pnfIcon;
    }


    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public String getVipcardIcon() {
        return vipcardIcon;
    }


    /**
     * Named getpBubbleId to match the field pBubbleId; setpBubbleId is its pair.
     */
    public int getpBubbleId() {
        return pBubbleId;
    }

    public void setCbzsIcon4ChatRoomFans(String cbzsIcon4ChatRoomFans) {
        this.cbzsIcon4ChatRoomFans = cbzsIcon4ChatRoomFans;
    }

    public void setDecorateInfo(DecorateInfo decorateInfo) {
        this.decorateInfo = decorateInfo;
    }

    public void setDmIcon(String dmIcon) {
        this.dmIcon = dmIcon;
    }

    public void setFansIcon4ChatRoomFans(String fansIcon4ChatRoomFans) {
        this.fansIcon4ChatRoomFans = fansIcon4ChatRoomFans;
    }

    public void setFansLevel4ChatRoomFans(int fansLevel4ChatRoomFans) {
        this.fansLevel4ChatRoomFans = fansLevel4ChatRoomFans;
    }

    public void setFansLevel4ChatRoomRadio(int fansLevel4ChatRoomRadio) {
        this.fansLevel4ChatRoomRadio = fansLevel4ChatRoomRadio;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }


    public void setNobilityInfo(NobilityInfo nobilityInfo) {
        this.nobilityInfo = nobilityInfo;
    }


    public void setPnfIcon(String pnfIcon) {
        this.pnfIcon = pnfIcon;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVipcardIcon(String vipcardIcon) {
        this.vipcardIcon = vipcardIcon;
    }

    public void setpBubbleId(int pBubbleId) {
        this.pBubbleId = pBubbleId;
    }

    /**
     * Lists only the fields declared in this class. The nested beans appear through their own
     * toString, and null strings print as null.
     */
    @Override
    public String toString() {
        return "VipBean{" +
                "vipLevel=" + vipLevel +
                ", vipStatus=" + vipStatus +
                ", fansLevel4ChatRoomRadio=" + fansLevel4ChatRoomRadio +
                ", fansLevel4ChatRoomFans=" + fansLevel4ChatRoomFans +
                ", fansIcon4ChatRoomFans='" + fansIcon4ChatRoomFans + '\'' +
                ", cbzsIcon4ChatRoomFans='" + cbzsIcon4ChatRoomFans + '\'' +
                ", vipcardIcon='" + vipcardIcon + '\'' +
                ", dmIcon='" + dmIcon + '\'' +
                ", nameColor='" + nameColor + '\'' +
                ", nobilityInfo=" + nobilityInfo +
                ", decorateInfo=" + decorateInfo +
                ", pnfIcon='" + pnfIcon + '\'' +
                ", pBubbleId=" + pBubbleId +
                '}';
    }

    /**
     * Gson uses this no-argument constructor when it parses; every field starts at 0 or null.
     */
    public VipBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: four ints, five strings, the two nested Parcelables, one string, then one int.
        // The Parcel constructor must mirror it exactly.
        dest.writeInt(this.vipLevel);
        dest.writeInt(this.vipStatus);
        dest.writeInt(this.fansLevel4ChatRoomRadio);
        dest.writeInt(this.fansLevel4ChatRoomFans);
        dest.writeString(this.fansIcon4ChatRoomFans);
        dest.writeString(this.cbzsIcon4ChatRoomFans);
        dest.writeString(this.vipcardIcon);
        dest.writeString(this.dmIcon);
        dest.writeString(this.nameColor);
        // writeParcelable stores the concrete class name before the data, so a null nobilityInfo
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.nobilityInfo, flags);
        dest.writeParcelable(this.decorateInfo, flags);
        dest.writeString(this.pnfIcon);
        dest.writeInt(this.pBubbleId);
    }

    /**
     * Reads every value in the writeToParcel order.
     */
    public VipBean(Parcel in) {
        this.vipLevel = in.readInt();
        this.vipStatus = in.readInt();
        this.fansLevel4ChatRoomRadio = in.readInt();
        this.fansLevel4ChatRoomFans = in.readInt();
        this.fansIcon4ChatRoomFans = in.readString();
        this.cbzsIcon4ChatRoomFans = in.readString();
        this.vipcardIcon = in.readString();
        this.dmIcon = in.readString();
        this.nameColor = in.readString();
        // Each nested read passes that type's class loader so that readParcelable can resolve the
        // class name stored in the parcel.
        this.nobilityInfo = in.readParcelable(NobilityInfo.class.getClassLoader());
        this.decorateInfo = in.readParcelable(DecorateInfo.class.getClassLoader());
        this.pnfIcon = in.readString();
        this.pBubbleId = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild VipBean instances and arrays of them from
     * a parcel.
     */
    public static final Creator<VipBean> CREATOR = new Creator<VipBean>() {
        @Override
        public VipBean createFromParcel(Parcel source) {
            return new VipBean(source);
        }

        @Override
        public VipBean[] newArray(int size) {
            return new VipBean[size];
        }
    };
}
