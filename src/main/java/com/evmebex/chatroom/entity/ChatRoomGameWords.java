/*
 * Holds a list of word and description pairs so the list can be passed between Android components
 * as a Parcel. The outer object writes its list as a typed list. Each WordBean writes and reads
 * its own two strings, so the outer Parcel constructor relies on WordBean.CREATOR to rebuild every
 * element in turn.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChatRoomGameWords implements Parcelable{

    public List<WordBean> getWords() {
        return words;
    }

    public void setWords(List<WordBean> words) {
        this.words = words;
    }

    public List<WordBean> words;

    public ChatRoomGameWords() {
    }

    public ChatRoomGameWords(Parcel in) {
        // A list written as null comes back as null here, and an empty list comes back as a new
        // empty list, because createTypedArrayList reads the element count that writeTypedList
        // stored first.
        words = in.createTypedArrayList(WordBean.CREATOR);
    }

    public static final Creator<ChatRoomGameWords> CREATOR = new Creator<ChatRoomGameWords>() {
        @Override
        public ChatRoomGameWords createFromParcel(Parcel in) {
            return new ChatRoomGameWords(in);
        }

        @Override
        public ChatRoomGameWords[] newArray(int size) {
            return new ChatRoomGameWords[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element goes through WordBean.writeToParcel, so the per-element layout is defined
        // in the nested class, not here.
        dest.writeTypedList(words);
    }

    public static class WordBean implements Parcelable {
        /**
         * desc : My Valentine
         * word : 情人节
         */

        public String desc;
        public String word;

        public WordBean() {
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public WordBean(Parcel in) {
            // Reads word before desc, the reverse of the field declaration order; this must stay
            // in step with writeToParcel below, or the two strings swap on the way back.
            word = in.readString();
            desc = in.readString();
        }

        public static final Creator<WordBean> CREATOR = new Creator<WordBean>() {
            @Override
            public WordBean createFromParcel(Parcel in) {
                return new WordBean(in);
            }

            @Override
            public WordBean[] newArray(int size) {
                return new WordBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(word);
            dest.writeString(desc);
        }
    }
}
