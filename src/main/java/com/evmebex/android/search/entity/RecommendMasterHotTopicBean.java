/*
 * Bundles two recommendation lists, hot topics and recommended entries, whose element types are
 * nested Parcelable classes defined here. Parcelling is layered: the outer writeToParcel hands
 * each list to writeTypedList, which calls every element's own writeToParcel. The outer Parcel
 * constructor then rebuilds the lists through each nested CREATOR. Both the outer list order and
 * each nested class's field order are part of the parcel layout, so a change to either must be
 * mirrored on the read side.
 */
package com.evmebex.android.search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendMasterHotTopicBean implements Parcelable {
    public List<HotTopicBean> hot_topic;
    public List<RecommendGodBean> recommend_god;

    public List<HotTopicBean> getHot_topic() {
        return hot_topic;
    }

    public void setHot_topic(List<HotTopicBean> hot_topic) {
        this.hot_topic = hot_topic;
    }

    public List<RecommendGodBean> getRecommend_god() {
        return recommend_god;
    }

    public void setRecommend_god(List<RecommendGodBean> recommend_god) {
        this.recommend_god = recommend_god;
    }

    public RecommendMasterHotTopicBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element without a class name, so the reader
        // must already know the element type. hot_topic goes first, so it must also be read first.
        dest.writeTypedList(this.hot_topic);
        dest.writeTypedList(this.recommend_god);
    }

    public RecommendMasterHotTopicBean(Parcel in) {
        // The elements are built through the nested CREATORs. A list written as null comes back
        // null, and an empty list comes back as an empty ArrayList.
        this.hot_topic = in.createTypedArrayList(HotTopicBean.CREATOR);
        this.recommend_god = in.createTypedArrayList(RecommendGodBean.CREATOR);
    }

    /**
     * Used by the framework to rebuild this outer object, which in turn rebuilds both nested
     * lists.
     */
    public static final Creator<RecommendMasterHotTopicBean> CREATOR = new Creator<RecommendMasterHotTopicBean>() {
        @Override
        public RecommendMasterHotTopicBean createFromParcel(Parcel source) {
            return new RecommendMasterHotTopicBean(source);
        }

        @Override
        public RecommendMasterHotTopicBean[] newArray(int size) {
            return new RecommendMasterHotTopicBean[size];
        }
    };

    /**
     * One hot topic entry. Its id is a long, so it travels through writeLong/readLong as eight
     * bytes rather than the four an int would take.
     */
    public static class HotTopicBean implements Parcelable {
        public long id;
        public String name;
        public String img;
        public String discuss;
        public String target;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDiscuss() {
            return discuss;
        }

        public void setDiscuss(String discuss) {
            this.discuss = discuss;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public HotTopicBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This field order is the layout of one element inside the outer parcel.
            // HotTopicBean(Parcel) must read the same five values in the same order.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.img);
            dest.writeString(this.discuss);
            dest.writeString(this.target);
        }

        /**
         * Reads exactly five values. Reading more or fewer would leave the parcel position wrong
         * for the next element and for the recommend_god list that follows.
         */
        public HotTopicBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.img = in.readString();
            this.discuss = in.readString();
            this.target = in.readString();
        }

        /**
         * The outer constructor reaches this through createTypedArrayList, so it must stay public
         * and static.
         */
        public static final Creator<HotTopicBean> CREATOR = new Creator<HotTopicBean>() {
            @Override
            public HotTopicBean createFromParcel(Parcel source) {
                return new HotTopicBean(source);
            }

            @Override
            public HotTopicBean[] newArray(int size) {
                return new HotTopicBean[size];
            }
        };
    }

    /**
     * One recommended entry. price is kept as a String, so no numeric parsing or rounding happens
     * during parcelling.
     */
    public static class RecommendGodBean implements Parcelable {
        public long id;
        public String name;
        public String avatar;
        public String label;
        public String text;
        public String price;
        public String game;
        public String target;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public RecommendGodBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes eight values in fixed order, id first as a long and then seven strings.
            // RecommendGodBean(Parcel) depends on exactly this sequence.
            dest.writeLong(this.id);
            dest.writeString(this.name);
            dest.writeString(this.avatar);
            dest.writeString(this.label);
            dest.writeString(this.text);
            dest.writeString(this.price);
            dest.writeString(this.game);
            dest.writeString(this.target);
        }

        /**
         * Mirrors writeToParcel value for value. Any field added there must be read here at the
         * same position, or every later element in the outer list is misread.
         */
        public RecommendGodBean(Parcel in) {
            this.id = in.readLong();
            this.name = in.readString();
            this.avatar = in.readString();
            this.label = in.readString();
            this.text = in.readString();
            this.price = in.readString();
            this.game = in.readString();
            this.target = in.readString();
        }

        /**
         * The outer constructor passes this to createTypedArrayList to rebuild the recommend_god
         * elements.
         */
        public static final Creator<RecommendGodBean> CREATOR = new Creator<RecommendGodBean>() {
            @Override
            public RecommendGodBean createFromParcel(Parcel source) {
                return new RecommendGodBean(source);
            }

            @Override
            public RecommendGodBean[] newArray(int size) {
                return new RecommendGodBean[size];
            }
        };
    }
}
