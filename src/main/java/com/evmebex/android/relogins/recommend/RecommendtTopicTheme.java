/*
 * Carries a list of topic themes, each an id, name and url, across components by Parcel. The outer
 * result writes its list with writeTypedList and rebuilds it with createTypedArrayList using the
 * nested TopicTheme.CREATOR. Each element therefore goes through TopicTheme's own write and read
 * methods, and both sides must keep the same element order and field order.
 */
package com.evmebex.android.relogins.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.List;

public class RecommendtTopicTheme extends RichHttpResult implements Parcelable {

    /**
     * Public and also reachable through the getter and setter. It is null after unparceling if a
     * null list was written.
     */
    public List<TopicTheme> theme;

    public RecommendtTopicTheme(Parcel in) {
        // Must mirror writeToParcel: a single typed list, written as an element count followed by
        // each element read back via TopicTheme.CREATOR.
        theme = in.createTypedArrayList(TopicTheme.CREATOR);
    }

    public static final Creator<RecommendtTopicTheme> CREATOR = new Creator<RecommendtTopicTheme>() {
        @Override
        public RecommendtTopicTheme createFromParcel(Parcel in) {
            return new RecommendtTopicTheme(in);
        }

        @Override
        public RecommendtTopicTheme[] newArray(int size) {
            return new RecommendtTopicTheme[size];
        }
    };

    public List<TopicTheme> getTheme() {
        return theme;
    }

    public void setTheme(List<TopicTheme> theme) {
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(theme);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }


    public static class TopicTheme implements Parcelable{

        public int tid;
        public String name;
        public String url;

        public TopicTheme(Parcel in) {
            // The read order tid, name, url must match writeToParcel below. Swapping two reads
            // would misassign or misparse the values without any error.
            tid = in.readInt();
            name = in.readString();
            url = in.readString();
        }

        public final static Creator<TopicTheme> CREATOR = new Creator<TopicTheme>() {
            @Override
            public TopicTheme createFromParcel(Parcel source) {
                return new TopicTheme(source);
            }

            @Override
            public TopicTheme[] newArray(int size) {
                return new TopicTheme[size];
            }
        };

        public String getName() {
            return name;
        }

        public int getTid() {
            return tid;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tid);
            dest.writeString(name);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


}
