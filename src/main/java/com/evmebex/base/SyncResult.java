/*
 * Holds the result of a sync call: Gson fills it from JSON, and Android can pass it between
 * components as a Parcelable. Keys named in @SerializedName map to differently named fields, and
 * the unannotated fields use their own names as JSON keys. The nested ToastGift, Valentine and
 * ValentineUser objects are parcelled recursively through writeParcelable and readParcelable. In
 * each class, the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and the static CREATOR rebuilds instances from a Parcel.
 */
package com.evmebex.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SyncResult implements Parcelable {
    @SerializedName("title_seat_num")
    public int titleSeatNum;
    @SerializedName("title_seat_display_num")
    public String titleSeatDisplayNum;
    @SerializedName("horn_num")
    public long hornNum;
    /**
     * The JSON key lowest_use_horn_title_id lands in useHornTitleNum, so searching the JSON for
     * the field name will not find it.
     */
    @SerializedName("lowest_use_horn_title_id")
    public long useHornTitleNum;
    @SerializedName("weekly_star_switch")
    public int weeklyStarSwitch = 1;
    public Valentine valentine;
    public String pendantUrl;
    @SerializedName("toast_gift")
    public ToastGift toastGift;

    /**
     * Used by Gson so field initializers such as the weekly star default run before parsing.
     */
    private SyncResult() {
    }

    /**
     * Reads fields in the same order as writeToParcel: int, String, long, long, int, Parcelable,
     * String, Parcelable. hornNum and useHornTitleNum are both longs, so swapping their order on
     * one side would silently exchange their values rather than fail. Nested objects that were
     * written as null come back as null.
     */
    public SyncResult(Parcel in) {
        titleSeatNum = in.readInt();
        titleSeatDisplayNum = in.readString();
        hornNum = in.readLong();
        useHornTitleNum = in.readLong();
        weeklyStarSwitch = in.readInt();
        valentine = in.readParcelable(Valentine.class.getClassLoader());
        pendantUrl = in.readString();
        toastGift = in.readParcelable(ToastGift.class.getClassLoader());
    }

    public long getHornNum() {
        return hornNum;
    }

    public int getTitleSeatNum() {
        return titleSeatNum;
    }

    public String getTitleSeatDisplayNum() {
        return titleSeatDisplayNum;
    }

    public long getUseHornTitleNum() {
        return useHornTitleNum;
    }

    public Valentine getValentine() {
        return valentine;
    }

    public String getPendantUrl() {
        return pendantUrl;
    }

    public int getWeeklyStarSwitch() {
        return weeklyStarSwitch;
    }

    /**
     * Only the exact value 1 counts as shown; 0, 2 or -1 all return false.
     */
    public boolean isShowWeeklyStar() {
        return weeklyStarSwitch == 1 ? true : false;
    }

    public void setHornNum(long hornNum) {
        this.hornNum = hornNum;
    }

    public void setTitleSeatNum(int titleSeatNum) {
        this.titleSeatNum = titleSeatNum;
    }

    public void setTitleSeatDisplayNum(String titleSeatDisplayNum) {
        this.titleSeatDisplayNum = titleSeatDisplayNum;
    }

    public void setUseHornTitleNum(long useHornTitleNum) {
        this.useHornTitleNum = useHornTitleNum;
    }

    public void setValentine(Valentine valentine) {
        this.valentine = valentine;
    }

    public void setPendantUrl(String pendantUrl) {
        this.pendantUrl = pendantUrl;
    }

    public void setWeeklyStarSwitch(int weeklyStarSwitch) {
        this.weeklyStarSwitch = weeklyStarSwitch;
    }

    public ToastGift getToastGift() {
        return toastGift;
    }

    public void setToastGift(ToastGift toastGift) {
        this.toastGift = toastGift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.titleSeatNum);
        dest.writeString(this.titleSeatDisplayNum);
        dest.writeLong(this.hornNum);
        dest.writeLong(this.useHornTitleNum);
        dest.writeInt(this.weeklyStarSwitch);
        dest.writeParcelable(this.valentine, flags);
        dest.writeString(this.pendantUrl);
        dest.writeParcelable(this.toastGift, flags);
    }

    /**
     * Android looks up this static field by name to unparcel SyncResult; newArray lets it build
     * typed arrays of the given size.
     */
    public static final Creator<SyncResult> CREATOR = new Creator<SyncResult>() {
        @Override
        public SyncResult createFromParcel(Parcel source) {
            return new SyncResult(source);
        }

        @Override
        public SyncResult[] newArray(int size) {
            return new SyncResult[size];
        }
    };

    public static class ToastGift implements Parcelable {

        public long gid;
        public String name;
        public String sl_https;
        public long gou_liang;
        public String hostName;

        /**
         * The read order is gid, hostName, name, sl_https, gou_liang, which differs from the
         * declaration order but matches writeToParcel below; keep both in step, since the three
         * Strings would otherwise be shuffled without error.
         */
        public ToastGift(Parcel in) {
            gid = in.readLong();
            hostName = in.readString();
            name = in.readString();
            sl_https = in.readString();
            gou_liang = in.readLong();
        }

        public long getGid() {
            return gid;
        }

        public void setGid(long gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSl_https() {
            return sl_https;
        }

        public void setSl_https(String sl_https) {
            this.sl_https = sl_https;
        }

        public long getGou_liang() {
            return gou_liang;
        }

        public void setGou_liang(long gou_liang) {
            this.gou_liang = gou_liang;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes hostName second to match the constructor's read order, not the field
            // declaration order.
            dest.writeLong(this.gid);
            dest.writeString(this.hostName);
            dest.writeString(this.name);
            dest.writeString(this.sl_https);
            dest.writeLong(this.gou_liang);
        }

        /**
         * Used by the enclosing SyncResult's readParcelable, with ToastGift's class loader, to
         * rebuild this object.
         */
        public static final Creator<ToastGift> CREATOR = new Creator<ToastGift>() {
            @Override
            public ToastGift createFromParcel(Parcel source) {
                return new ToastGift(source);
            }

            @Override
            public ToastGift[] newArray(int size) {
                return new ToastGift[size];
            }
        };
    }

    /**
     * Pairs two users, left and right, each parcelled as a nested ValentineUser; either may be
     * null and is then restored as null.
     */
    public static class Valentine implements Parcelable {

        public ValentineUser left;
        public ValentineUser right;

        /**
         * Reads left before right, mirroring writeToParcel; swapping one side would swap the two
         * users.
         */
        public Valentine(Parcel in) {
            left = in.readParcelable(ValentineUser.class.getClassLoader());
            right = in.readParcelable(ValentineUser.class.getClassLoader());
        }

        public ValentineUser getLeft() {
            return left;
        }

        public void setLeft(ValentineUser left) {
            this.left = left;
        }

        public ValentineUser getRight() {
            return right;
        }

        public void setRight(ValentineUser right) {
            this.right = right;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.left, flags);
            dest.writeParcelable(this.right, flags);
        }

        /**
         * Called through SyncResult's readParcelable to restore the valentine field.
         */
        public static final Creator<Valentine> CREATOR = new Creator<Valentine>() {
            @Override
            public Valentine createFromParcel(Parcel source) {
                return new Valentine(source);
            }

            @Override
            public Valentine[] newArray(int size) {
                return new Valentine[size];
            }
        };

        /**
         * One participant of a Valentine pair; user_id is the JSON key as well as the field name.
         */
        public static class ValentineUser implements Parcelable {

            public long user_id;
            public String username;
            public String avatar;

            /**
             * Reads user_id, username and avatar in the order writeToParcel writes them. username
             * and avatar are both Strings, so a reordering would exchange them silently.
             */
            public ValentineUser(Parcel in) {
                user_id = in.readLong();
                username = in.readString();
                avatar = in.readString();
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(this.user_id);
                dest.writeString(this.username);
                dest.writeString(this.avatar);
            }

            /**
             * Valentine's constructor reaches this through readParcelable with ValentineUser's
             * class loader, once for left and once for right.
             */
            public static final Creator<ValentineUser> CREATOR = new Creator<ValentineUser>() {
                @Override
                public ValentineUser createFromParcel(Parcel source) {
                    return new ValentineUser(source);
                }

                @Override
                public ValentineUser[] newArray(int size) {
                    return new ValentineUser[size];
                }
            };
        }
    }

}
