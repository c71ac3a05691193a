/*
 * Adds qid and rid strings to the highlight text entity, plus its own d field that hides the
 * parent's d. As a result, getD, setD and the three-argument constructor touch only this class's
 * copy of d. t is inherited and reached through the overridden getter and setter. The parcel holds
 * the parent's d, t and e first, then qid, rid and this class's d.
 */
package com.evmebex.android.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfieHighlightClickTextEntity extends HighlightClickTextEntity {

    public String qid;
    public String rid;
    public String d;

    @Override
    public String getD() {
        return d;
    }

    public String getQid() {
        return qid;
    }

    public String getRid() {
        return rid;
    }

    @Override
    public String getT() {
        return t;
    }

    @Override
    public void setD(String d) {
        this.d = d;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public void setT(String t) {
        this.t = t;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields must be written first because the Parcel constructor calls super(in)
        // before it reads qid, rid and d.
        super.writeToParcel(dest, flags);
        dest.writeString(this.qid);
        dest.writeString(this.rid);
        dest.writeString(this.d);
    }

    public SelfieHighlightClickTextEntity() {
    }

    /**
     * Sets only this class's d; the inherited d, t and e keep their empty-string defaults.
     */
    public SelfieHighlightClickTextEntity(String d, String qid, String rid) {
        this.d = d;
        this.qid = qid;
        this.rid = rid;
    }

    public SelfieHighlightClickTextEntity(Parcel in) {
        super(in);
        this.qid = in.readString();
        this.rid = in.readString();
        this.d = in.readString();
    }

    /**
     * This class needs its own CREATOR so that unparceling builds this subtype, including the
     * extra fields, rather than the parent.
     */
    public static final Parcelable.Creator<SelfieHighlightClickTextEntity> CREATOR = new Parcelable.Creator<SelfieHighlightClickTextEntity>() {
        @Override
        public SelfieHighlightClickTextEntity createFromParcel(Parcel source) {
            return new SelfieHighlightClickTextEntity(source);
        }

        @Override
        public SelfieHighlightClickTextEntity[] newArray(int size) {
            return new SelfieHighlightClickTextEntity[size];
        }
    };
}
