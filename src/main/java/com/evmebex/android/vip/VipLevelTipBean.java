/*
 * Holds one level tip for the VIP page: a background image, an avatar path, the text and a list of
 * highlighted segments. writeToParcel and the Parcel constructor used by CREATOR handle the four
 * fields in the same order. The highlight list is carried as typed HighLight parcelables.
 */
package com.evmebex.android.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.common.entity.HighLight;

import java.util.List;

/**
 * vip 页面等级tips
 */
public class VipLevelTipBean implements Parcelable {

    /**
     * 背景icon
     */
    public String img;

    /**
     * User结构里头像路径
     */
    public String avatar;


    /**
     * 文字内容
     */
    public String text;

    /**
     * 添加高亮文本列表
     */
    public List<HighLight> highlight;

    /**
     * Reads img, avatar and text, then rebuilds the list with HighLight.CREATOR; a null list
     * written with writeTypedList comes back as null.
     */
    public VipLevelTipBean(Parcel in) {
        this.img = in.readString();
        this.avatar = in.readString();
        this.text = in.readString();
        this.highlight = in.createTypedArrayList(HighLight.CREATOR);
    }

    public String getAvatar() {
        return avatar;
    }

    public List<HighLight> getHighlight() {
        return highlight;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHighlight(List<HighLight> highlight) {
        this.highlight = highlight;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Creator<VipLevelTipBean> CREATOR = new Creator<VipLevelTipBean>() {
        @Override
        public VipLevelTipBean createFromParcel(Parcel in) {
            return new VipLevelTipBean(in);
        }

        @Override
        public VipLevelTipBean[] newArray(int size) {
            return new VipLevelTipBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(avatar);
        dest.writeString(text);
        // writeTypedList writes the list size and then each element, or a -1 marker for null;
        // createTypedArrayList matches this on the read side.
        dest.writeTypedList(highlight);
    }

}
