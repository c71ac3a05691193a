/*
 * Describes one country code entry with a code, a Chinese name, a pinyin field and a one-character
 * index key kept in name. Setting name_cn also derives name from the pinyin of that text, so
 * calling setName before setName_cn loses the value given to setName. The Parcelable write and
 * read both use the order code, name_cn, name, name_py.
 */
package com.evmebex.android.relogins.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.pinyin.PinyinConverter;

public class CountryCode implements Parcelable {
    public String code;
    public String name_cn;
    public String name;
    public String name_py;

    public CountryCode() {
    }

    public String getCode() {
        return code;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getName_py() {
        return name_py;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Examples: pinyin "zhongguo" gives "Z"; an empty or null pinyin leaves s empty, which fails
     * the pattern and gives "#".
     */
    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;

        // name becomes the upper-case first letter of the pinyin, or "#" if there is none
        String pinyin = PinyinConverter.toPinyin(name_cn);
        String s = "";
        if (pinyin != null && pinyin.length() > 0) {
            s = pinyin.substring(0, 1).toUpperCase();
        }

        try {
            // The pattern needs exactly one ASCII capital, so a first character such as a digit,
            // or a letter outside A to Z even after upper-casing, falls to "#".
            if (s.matches("[A-Z]")) {
                name = s.toUpperCase();
            } else {
                name = "#";
            }
        } catch (Exception e) {
            name = "#";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_py(String name_py) {
        this.name_py = name_py;
    }

    /**
     * Leaves out name, the derived index key.
     */
    @Override
    public String toString() {
        return "CountryCode{" +
                "code='" + code + '\'' +
                ", name_cn='" + name_cn + '\'' +
                ", name_py='" + name_py + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes name as stored rather than deriving it again, so a parceled copy keeps whatever
        // name held.
        dest.writeString(this.code);
        dest.writeString(this.name_cn);
        dest.writeString(this.name);
        dest.writeString(this.name_py);
    }

    public CountryCode(Parcel in) {
        this.code = in.readString();
        this.name_cn = in.readString();
        this.name = in.readString();
        this.name_py = in.readString();
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel source) {
            return new CountryCode(source);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };
}
