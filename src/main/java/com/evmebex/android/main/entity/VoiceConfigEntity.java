/*
 * Holds the voice-call settings that Gson fills from JSON under the keys back, share_back, text,
 * message_tab, radio_img and common. It also carries those settings between Android components as
 * a Parcelable. isMessageTabBeanNull tells callers whether the first two message tabs are usable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. The
 * nested MessageTabBean follows the same write/read pattern for its four strings.
 */
package com.evmebex.android.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.voice.entity.VoiceCallTipsBean;

import java.util.List;

public class VoiceConfigEntity implements Parcelable {

    @SerializedName("back")
    public String voiceCallBackground;
    @SerializedName("share_back")
    public String shareBack;
    @SerializedName("text")
    public List<String> matchTips;
    @SerializedName("message_tab")
    public List<MessageTabBean> messageTab;

    @SerializedName("radio_img")
    public String radioImg;

    @SerializedName("common")
    public VoiceCallTipsBean voiceCallTips;

    /**
     * This field has no SerializedName, so Gson matches it to the JSON key "activity" by its field
     * name.
     */
    public String activity;

    public VoiceConfigEntity() {
    }

    public String getActivity() {
        return activity;
    }

    public List<String> getMatchTips() {
        return matchTips;
    }

    public List<MessageTabBean> getMessageTab() {
        return messageTab;
    }

    public String getRadioImg() {
        return radioImg;
    }

    public String getShareBack() {
        return shareBack;
    }

    public String getVoiceCallBackground() {
        return voiceCallBackground;
    }

    public VoiceCallTipsBean getVoiceCallTips() {
        return voiceCallTips;
    }

    /**
     * Returns true unless there are at least two tabs, both non-null, each with a non-empty back;
     * tabs after index 1 are not checked. The short-circuiting || stops at the size test, so
     * get(1) is never reached on a one-element list. For example, [tabA] gives true, and [tabA,
     * tabB with back ""] gives true. The result is boxed but never null.
     */
    public Boolean isMessageTabBeanNull(){
        if (messageTab == null || messageTab.size()<2 || messageTab.get(0) == null || messageTab.get(1) == null || StringUtils.isEmpty(messageTab.get(0).getBack()) || StringUtils.isEmpty(messageTab.get(1).getBack())) {
            return true;
        }else{
            return false;
        }
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setMatchTips(List<String> matchTips) {
        this.matchTips = matchTips;
    }

    public void setMessageTab(List<MessageTabBean> messageTab) {
        this.messageTab = messageTab;
    }

    public void setRadioImg(String radioImg) {
        this.radioImg = radioImg;
    }

    public void setShareBack(String shareBack) {
        this.shareBack = shareBack;
    }

    public void setVoiceCallBackground(String voiceCallBackground) {
        this.voiceCallBackground = voiceCallBackground;
    }

    public void setVoiceCallTips(VoiceCallTipsBean voiceCallTips) {
        this.voiceCallTips = voiceCallTips;
    }

    /**
     * Describes one message tab; with no SerializedName annotations, Gson maps the keys icon,
     * back, title and desc by field name.
     */
    public static class MessageTabBean implements Parcelable {

        public String icon;
        public String back;
        public String title;
        public String desc;

        public MessageTabBean() {
        }

        public String getBack() {
            return back;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.back);
            dest.writeString(this.title);
            dest.writeString(this.desc);
        }

        public MessageTabBean(Parcel in) {
            this.icon = in.readString();
            this.back = in.readString();
            this.title = in.readString();
            this.desc = in.readString();
        }

        /**
         * Android uses this to rebuild tabs, including from createTypedArrayList in
         * VoiceConfigEntity(Parcel).
         */
        public static final Creator<MessageTabBean> CREATOR = new Creator<MessageTabBean>() {
            @Override
            public MessageTabBean createFromParcel(Parcel source) {
                return new MessageTabBean(source);
            }

            @Override
            public MessageTabBean[] newArray(int size) {
                return new MessageTabBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activity);
        dest.writeString(this.radioImg);
        // A null list is written as a null marker, and createTypedArrayList reads it back as null.
        // This is why isMessageTabBeanNull still needs its null test after a round trip.
        dest.writeTypedList(this.messageTab);
        dest.writeString(this.shareBack);
        dest.writeString(this.voiceCallBackground);
        dest.writeStringList(this.matchTips);
        dest.writeParcelable(this.voiceCallTips, flags);
    }

    public VoiceConfigEntity(Parcel in) {
        this.activity = in.readString();
        this.radioImg = in.readString();
        this.messageTab = in.createTypedArrayList(MessageTabBean.CREATOR);
        this.shareBack =  in.readString();
        this.voiceCallBackground = in.readString();
        this.matchTips = in.createStringArrayList();
        // The tips bean is read with its own class's loader so that the Parcelable can be found on
        // read.
        this.voiceCallTips = in.readParcelable(VoiceCallTipsBean.class.getClassLoader());
    }

    public static final Creator<VoiceConfigEntity> CREATOR = new Creator<VoiceConfigEntity>() {
        @Override
        public VoiceConfigEntity createFromParcel(Parcel source) {
            return new VoiceConfigEntity(source);
        }

        @Override
        public VoiceConfigEntity[] newArray(int size) {
            return new VoiceConfigEntity[size];
        }
    };
}
