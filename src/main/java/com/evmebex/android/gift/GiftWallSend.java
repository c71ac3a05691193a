/*
 * Carries the reply to a gift-wall send: a status code, a toast string, two long amounts named
 * balance and lack, and a nested GiftWallSendResult. Both the outer and the nested class are
 * Parcelable. The outer writeToParcel embeds the nested object with writeParcelable, so reading it
 * back needs the nested class's loader. Each class's Parcel constructor mirrors its own
 * writeToParcel, and CREATOR objects route unparcelling through those constructors.
 */
package com.evmebex.android.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

public class GiftWallSend extends RichHttpResult implements Parcelable {


    public int code;
    public String toast;
    public GiftWallSendResult result;
    public long balance;
    public long lack;

    /**
     * Reads code, toast, balance, lack and result in the order writeToParcel writes them. Ints and
     * longs take different widths in a Parcel, so swapping code and balance would misread every
     * value after them.
     */
    public GiftWallSend(Parcel in) {
        code = in.readInt();
        toast = in.readString();
        balance = in.readLong();
        lack = in.readLong();
        // readParcelable first reads the class name that writeParcelable stored, then resolves it
        // with this loader. A result that was null when written comes back as null.
        result = in.readParcelable(GiftWallSendResult.class.getClassLoader());
    }


    public long getBalance() {
        return balance;
    }

    public int getCode() {
        return code;
    }

    public long getLack() {
        return lack;
    }

    public GiftWallSendResult getResult() {
        return result;
    }

    public String getToast() {
        return toast;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLack(long lack) {
        this.lack = lack;
    }

    public void setResult(GiftWallSendResult result) {
        this.result = result;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    /**
     * Framework entry point for unparcelling; it delegates straight to the Parcel constructor, so
     * that constructor is the single place that defines the read order.
     */
    public static final Creator<GiftWallSend> CREATOR = new Creator<GiftWallSend>() {
        @Override
        public GiftWallSend createFromParcel(Parcel in) {
            return new GiftWallSend(in);
        }

        @Override
        public GiftWallSend[] newArray(int size) {
            return new GiftWallSend[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(toast);
        dest.writeLong(balance);
        dest.writeLong(lack);
        // Written last to match the constructor. The flags are passed through so the nested object
        // writes under the same context as its parent.
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested record of one send, with every value kept as a string. The r_ and s_ prefixed fields
     * form two parallel groups: update time, user id and user name.
     */
    public static class GiftWallSendResult implements Parcelable {

        public String combo;
        public String g_type;
        public String pg_id;
        public String mid;
        public String r_update_time;
        public String r_user_id;
        public String r_user_name;
        public String s_update_time;
        public String s_user_id;
        public String s_user_name;

        /**
         * Reads ten strings in declaration order. Any of them may come back null, because
         * writeString accepts null and preserves it.
         */
        public GiftWallSendResult(Parcel in) {
            combo = in.readString();
            g_type = in.readString();
            pg_id = in.readString();
            mid = in.readString();
            r_update_time = in.readString();
            r_user_id = in.readString();
            r_user_name = in.readString();
            s_update_time = in.readString();
            s_user_id = in.readString();
            s_user_name = in.readString();
        }

        public String getCombo() {
            return combo;
        }

        public String getG_type() {
            return g_type;
        }

        public String getMid() {
            return mid;
        }

        public String getPg_id() {
            return pg_id;
        }

        public String getR_update_time() {
            return r_update_time;
        }

        public String getR_user_id() {
            return r_user_id;
        }

        public String getR_user_name() {
            return r_user_name;
        }

        public String getS_update_time() {
            return s_update_time;
        }

        public String getS_user_id() {
            return s_user_id;
        }

        public String getS_user_name() {
            return s_user_name;
        }

        public void setCombo(String combo) {
            this.combo = combo;
        }

        public void setG_type(String g_type) {
            this.g_type = g_type;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPg_id(String pg_id) {
            this.pg_id = pg_id;
        }

        public void setR_update_time(String r_update_time) {
            this.r_update_time = r_update_time;
        }

        public void setR_user_id(String r_user_id) {
            this.r_user_id = r_user_id;
        }

        public void setR_user_name(String r_user_name) {
            this.r_user_name = r_user_name;
        }

        public void setS_update_time(String s_update_time) {
            this.s_update_time = s_update_time;
        }

        public void setS_user_id(String s_user_id) {
            this.s_user_id = s_user_id;
        }

        public void setS_user_name(String s_user_name) {
            this.s_user_name = s_user_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same ten strings in the order the constructor reads them. A new field must be
         * added at the same position in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(combo);
            dest.writeString(g_type);
            dest.writeString(pg_id);
            dest.writeString(mid);
            dest.writeString(r_update_time);
            dest.writeString(r_user_id);
            dest.writeString(r_user_name);
            dest.writeString(s_update_time);
            dest.writeString(s_user_id);
            dest.writeString(s_user_name);
        }



        /**
         * Rebuilds a nested result through its Parcel constructor. The outer class reaches it
         * indirectly, through readParcelable and this class's loader.
         */
        public static final Creator<GiftWallSendResult> CREATOR = new Creator<GiftWallSendResult>() {
            @Override
            public GiftWallSendResult createFromParcel(Parcel in) {
                return new GiftWallSendResult(in);
            }

            @Override
            public GiftWallSendResult[] newArray(int size) {
                return new GiftWallSendResult[size];
            }
        };
    }
}
