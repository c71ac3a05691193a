/*
 * Describes a card by id, point and pattern, and may carry a nested RealPoker that holds the same
 * three ints. Both classes are Parcelable. The outer writeToParcel writes its ints and then the
 * nested object through writeParcelable, which calls RealPoker.writeToParcel, and both Parcel
 * constructors read back in the same order. StarePokerDeck builds its list through this class's
 * CREATOR.
 */
package com.evmebex.android.game.stare;

import android.os.Parcel;
import android.os.Parcelable;

public class StarePokers implements Parcelable {

    public int id;

    public int point;

    public int pattern;

    public RealPoker realPoker;

    public int getId() {
        return id;
    }

    public int getPattern() {
        return pattern;
    }

    public int getPoint() {
        return point;
    }

    public RealPoker getRealPoker() {
        return realPoker;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRealPoker(RealPoker realPoker) {
        this.realPoker = realPoker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.point);
        dest.writeInt(this.pattern);
        // writeParcelable records the class name before the fields, so a null realPoker is allowed
        // and reads back as null.
        dest.writeParcelable(this.realPoker, flags);
    }

    public StarePokers() {
    }

    public StarePokers(Parcel in) {
        this.id = in.readInt();
        this.point = in.readInt();
        this.pattern = in.readInt();
        // RealPoker's class loader is passed so the stored class name can be resolved when the
        // nested object is rebuilt.
        this.realPoker = in.readParcelable(RealPoker.class.getClassLoader());
    }

    /**
     * Passed directly to createTypedArrayList in StarePokerDeck to rebuild each list element.
     */
    public static final Creator<StarePokers> CREATOR = new Creator<StarePokers>() {
        @Override
        public StarePokers createFromParcel(Parcel source) {
            return new StarePokers(source);
        }

        @Override
        public StarePokers[] newArray(int size) {
            return new StarePokers[size];
        }
    };

    /**
     * Its only constructor takes a Parcel, so instances come from CREATOR. Its write and read
     * order is id, point, pattern.
     */
    public static class RealPoker implements Parcelable {
        public int id;

        public int point;

        public int pattern;

        public int getId() {
            return id;
        }

        public int getPattern() {
            return pattern;
        }

        public int getPoint() {
            return point;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPattern(int pattern) {
            this.pattern = pattern;
        }

        public void setPoint(int point) {
            this.point = point;
        }


        public static final Creator<RealPoker> CREATOR = new Creator<RealPoker>() {

            @Override
            public RealPoker createFromParcel(Parcel source) {
                return new RealPoker(source);
            }

            @Override
            public RealPoker[] newArray(int size) {
                return new RealPoker[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.point);
            dest.writeInt(this.pattern);
        }

        public RealPoker(Parcel in) {
            this.id = in.readInt();
            this.point = in.readInt();
            this.pattern = in.readInt();
        }
    }

}
