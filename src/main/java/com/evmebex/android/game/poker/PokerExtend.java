/*
 * Holds six plain values for one poker table state (an int code, an extending flag, a deadline,
 * two user ids, and a count) and passes them between Android components as a Parcelable. The only
 * constructor fills every field from a Parcel in the same order that writeToParcel writes them.
 * CREATOR hands incoming Parcels to that constructor, so the read and the write must always change
 * together.
 */
package com.evmebex.android.game.poker;

import android.os.Parcel;
import android.os.Parcelable;

public class PokerExtend implements Parcelable{
    public int code;
    public boolean extending;
    public long deadline;
    public long proposer;//提议者id
    public long terminator;//终止者id
    public int count;

    /**
     * Reads the fields in the order writeToParcel wrote them: int, byte, three longs, int. If one
     * read were moved, every later field would pick up the wrong bytes.
     */
    public PokerExtend(Parcel in) {
        code = in.readInt();
        // The boolean travels as a single byte, and any nonzero byte reads back as true, so the 1
        // written for true returns true.
        extending = in.readByte() != 0;
        deadline = in.readLong();
        proposer = in.readLong();
        terminator = in.readLong();
        count = in.readInt();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isExtending() {
        return extending;
    }

    public void setExtending(boolean extending) {
        this.extending = extending;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getProposer() {
        return proposer;
    }

    public void setProposer(long proposer) {
        this.proposer = proposer;
    }

    public long getTerminator() {
        return terminator;
    }

    public void setTerminator(long terminator) {
        this.terminator = terminator;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "PokerExtend{" +
                "code=" + code +
                ", extending=" + extending +
                ", deadline=" + deadline +
                ", proposer=" + proposer +
                ", terminator=" + terminator +
                ", count=" + count +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // Writes 1 or 0 because the flag is stored as one byte here, and the constructor mirrors
        // this with its != 0 test.
        dest.writeByte((byte) (extending ? 1 : 0));
        dest.writeLong(deadline);
        dest.writeLong(proposer);
        dest.writeLong(terminator);
        dest.writeInt(count);
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel. newArray only allocates
     * an array of the given size with every slot null.
     */
    public static final Creator<PokerExtend> CREATOR = new Creator<PokerExtend>() {
        @Override
        public PokerExtend createFromParcel(Parcel in) {
            return new PokerExtend(in);
        }

        @Override
        public PokerExtend[] newArray(int size) {
            return new PokerExtend[size];
        }
    };
}
