/*
 * A Gson-mapped configuration bean holding a banner list, images, link, title and text, which can
 * also be written to and read from a Parcel. JSON keys match the field names, except where
 * SerializedName gives snake_case keys. BannerBean holds one banner entry and is parcelled as a
 * typed list inside the outer object. getBanner2000 expands the banner list into a long repeated
 * sequence.
 */
package com.evmebex.cp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CPConfig implements Parcelable {

    @SerializedName("use_type")
    public String useType;
    @SerializedName("use_banner")
    public String useBanner;
    public String dir;
    public String version;
    public String text;
    @SerializedName("back_img")
    public String backImg;

    public List<BannerBean> banner;
    public String link;
    public String title;
    @SerializedName("btn_img")
    public String btnImg;

    public String getBackImg() {
        return backImg;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Appends the whole banner list repeatedly until at least MAX_SIZE items exist, so the result
     * may overshoot: 3 banners give 667 passes and 2001 items. A null or empty list returns an
     * empty list, which also keeps the loop from running forever. The same BannerBean objects are
     * shared by every copy.
     */
    public List<BannerBean> getBanner2000() {
        final ArrayList<BannerBean> result = new ArrayList<>();
        if (banner != null && !banner.isEmpty()) {
            while (result.size() < MAX_SIZE) {
                result.addAll(banner);
            }
        }
        return result;
    }

    public String getBtnImg() {
        return btnImg;
    }

    public String getDir() {
        return dir;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUseBanner() {
        return useBanner;
    }

    public String getUseType() {
        return useType;
    }

    public String getVersion() {
        return version;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setBtnImg(String btnImg) {
        this.btnImg = btnImg;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseBanner(String useBanner) {
        this.useBanner = useBanner;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order exactly. It differs from the
        // declaration order, with banner before btnImg and backImg before title.
        dest.writeString(this.useType);
        dest.writeString(this.useBanner);
        dest.writeString(this.dir);
        dest.writeString(this.version);
        dest.writeString(this.text);
        // writeTypedList records the list length, or a null marker, before the entries;
        // createTypedArrayList reads that back using BannerBean.CREATOR.
        dest.writeTypedList(this.banner);
        dest.writeString(this.btnImg);
        dest.writeString(this.backImg);
        dest.writeString(this.title);
        dest.writeString(this.link);
    }

    /**
     * The no-arg constructor leaves every field null until Gson or the setters fill it.
     */
    public CPConfig() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; changing one side without the other
     * shifts every later field.
     */
    public CPConfig(Parcel in) {
        this.useType = in.readString();
        this.useBanner = in.readString();
        this.dir = in.readString();
        this.version = in.readString();
        this.text = in.readString();
        this.banner = in.createTypedArrayList(BannerBean.CREATOR);
        this.btnImg = in.readString();
        this.backImg = in.readString();
        this.title = in.readString();
        this.link = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor and sizes arrays for newArray.
     */
    public static final Parcelable.Creator<CPConfig> CREATOR = new Parcelable.Creator<CPConfig>() {
        @Override
        public CPConfig createFromParcel(Parcel source) {
            return new CPConfig(source);
        }

        @Override
        public CPConfig[] newArray(int size) {
            return new CPConfig[size];
        }
    };

    /**
     * One banner entry with type, source and cover strings, parcelled as three strings.
     */
    public static class BannerBean implements Parcelable {
        public String type;
        public String src;
        public String cover;

        public String getCover() {
            return cover;
        }

        public String getSrc() {
            return src;
        }

        public String getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order type, src, cover must match the BannerBean Parcel constructor.
            dest.writeString(this.type);
            dest.writeString(this.src);
            dest.writeString(this.cover);
        }

        public BannerBean() {
        }

        public BannerBean(Parcel in) {
            this.type = in.readString();
            this.src = in.readString();
            this.cover = in.readString();
        }

        public static final Parcelable.Creator<BannerBean> CREATOR = new Parcelable.Creator<BannerBean>() {
            @Override
            public BannerBean createFromParcel(Parcel source) {
                return new BannerBean(source);
            }

            @Override
            public BannerBean[] newArray(int size) {
                return new BannerBean[size];
            }
        };
    }

    /**
     * Minimum item count that getBanner2000 expands the banner list to.
     */
    public static final int MAX_SIZE = 2000;
}
