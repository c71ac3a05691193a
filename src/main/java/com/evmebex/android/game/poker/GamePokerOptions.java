/*
 * Parcelable tree of pre-game options: a title holds a list of named groups, and each group holds
 * a list of int values. Each level writes its own field first, then its child list with
 * writeTypedList. It reads them back in that order, using the child type's CREATOR for each
 * element, so one Parcel unpacks all three levels. A title and one group with two values go out as
 * the title, then the group count, then the group's name, value count and the two values.
 */
package com.evmebex.android.game.poker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The settings a card game offers before it starts: a title and groups of choices (player count,
 * score, rounds, multiplier), each group named and holding its values, the first the default.
 */
public class GamePokerOptions implements Parcelable {

    public String title;
    /**
     * Holds groups. OptionsDTO.options has the same name but holds ValueDTO values instead.
     */
    public List<OptionsDTO> options;

    public String getTitle() {
        return title;
    }

    public List<OptionsDTO> getOptions() {
        return options;
    }

    public static class OptionsDTO implements Parcelable {
        public String name;
        public List<ValueDTO> options;

        public String getName() {
            return name;
        }

        public List<ValueDTO> getOptions() {
            return options;
        }

        public OptionsDTO(Parcel in) {
            name = in.readString();
            // Matches the writeTypedList call in writeToParcel. Each element is rebuilt through
            // ValueDTO.CREATOR, and a list written as null reads back as null.
            options = in.createTypedArrayList(ValueDTO.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeTypedList(options);
        }

        public static final Creator<OptionsDTO> CREATOR = new Creator<OptionsDTO>() {
            @Override
            public OptionsDTO createFromParcel(Parcel in) {
                return new OptionsDTO(in);
            }

            @Override
            public OptionsDTO[] newArray(int size) {
                return new OptionsDTO[size];
            }
        };
    }

    public static class ValueDTO implements Parcelable {
        public int value;

        public int getValue() {
            return value;
        }

        public ValueDTO(Parcel in) {
            // Read with readInt to match writeInt in writeToParcel. Changing either type alone
            // breaks every later read in the Parcel.
            value = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(value);
        }

        public static final Creator<ValueDTO> CREATOR = new Creator<ValueDTO>() {
            @Override
            public ValueDTO createFromParcel(Parcel in) {
                return new ValueDTO(in);
            }

            @Override
            public ValueDTO[] newArray(int size) {
                return new ValueDTO[size];
            }
        };
    }

    public GamePokerOptions(Parcel in) {
        title = in.readString();
        // The groups come after the title because writeToParcel writes them in that order.
        options = in.createTypedArrayList(OptionsDTO.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(options);
    }

    public static final Creator<GamePokerOptions> CREATOR = new Creator<GamePokerOptions>() {
        @Override
        public GamePokerOptions createFromParcel(Parcel in) {
            return new GamePokerOptions(in);
        }

        @Override
        public GamePokerOptions[] newArray(int size) {
            return new GamePokerOptions[size];
        }
    };
}
