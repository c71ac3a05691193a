/*
 * Holds a set of account balance and profile fields and moves them between Android components as a
 * Parcel. Five values exist twice, once as a String and once as a long with a _num suffix.
 * writeToParcel and the Parcel constructor, reached through CREATOR, use one fixed sequence that
 * differs from the field declaration order, so a new field must be added at the same position in
 * both. The no-argument constructor leaves every field unset for callers that fill it through the
 * setters.
 */
package com.evmebex.android.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * description :用户余额信息Entity
 */
public class BalanceEntity implements Parcelable {
    /**
     * 余额
     */
    public String  balance;
    /**
     * gou_liang, nobility_gl, piece and xz each have a long twin ending in _num, as balance does;
     * the two forms are set independently and nothing in this class keeps them in step.
     */
    public String  gou_liang;
    public String  favor;
    public String  name;

    public String  account;
    /**
     * 身份证
     */
    public String  idcard;
    public String  nobility_gl;
    public int     state;
    public int     payment_channel;
    public String  bubble_text;
    public String  piece;
    public long nobility_gl_num;
    public long balance_num;
    public long gou_liang_num;
    public long    piece_num;
    public long xz_num;
    public String  xz;
    public String mp_header;

    /**
     * Leaves every String null and every number 0 until the setters or direct field writes fill
     * them.
     */
    public BalanceEntity() {

    }

    public String getAccount() {
        return account;
    }

    public String getBalance() {
        return balance;
    }


    public long getBalance_num() {
        return balance_num;
    }

    public String getBubble_text() {
        return bubble_text;
    }

    public String getFavor() {
        return favor;
    }

    public String getGou_liang() {
        return gou_liang;
    }

    public long getGou_liang_num() {
        return gou_liang_num;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMp_header() {
        return mp_header;
    }

    public String getName() {
        return name;
    }

    public String getNobility_gl() {
        return nobility_gl;
    }

    public long getNobility_gl_num() {
        return nobility_gl_num;
    }

    public int getPayment_channel() {
        return payment_channel;
    }

    public String getPiece() {
        return piece;
    }

    public long getPiece_num() {
        return piece_num;
    }

    public int getState() {
        return state;
    }

    public String getXz() {
        return xz;
    }

    public long getXz_num() {
        return xz_num;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalance_num(long balance_num) {
        this.balance_num = balance_num;
    }

    public void setBubble_text(String bubble_text) {
        this.bubble_text = bubble_text;
    }

    public void setFavor(String favor) {
        this.favor = favor;
    }

    public void setGou_liang(String gou_liang) {
        this.gou_liang = gou_liang;
    }

    public void setGou_liang_num(long gou_liang_num) {
        this.gou_liang_num = gou_liang_num;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMp_header(String mp_header) {
        this.mp_header = mp_header;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNobility_gl(String nobility_gl) {
        this.nobility_gl = nobility_gl;
    }

    public void setNobility_gl_num(long nobility_gl_num) {
        this.nobility_gl_num = nobility_gl_num;
    }

    public void setPayment_channel(int payment_channel) {
        this.payment_channel = payment_channel;
    }

    public void setPiece(String piece) {
        this.piece = piece;
    }

    public void setPiece_num(long piece_num) {
        this.piece_num = piece_num;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public void setXz_num(long xz_num) {
        this.xz_num = xz_num;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the parcel layout: after the six leading strings it goes
        // nobility_gl_num, state, nobility_gl, which is not the declaration order. The Parcel
        // constructor must read the same types in the same order.
        parcel.writeString(balance);
        parcel.writeString(gou_liang);
        parcel.writeString(favor);
        parcel.writeString(name);
        parcel.writeString(account);
        parcel.writeString(idcard);
        parcel.writeLong(nobility_gl_num);
        parcel.writeInt(state);
        parcel.writeString(nobility_gl);
        parcel.writeLong(balance_num);
        parcel.writeLong(gou_liang_num);
        parcel.writeString(piece);
        parcel.writeLong(piece_num);
        parcel.writeInt(payment_channel);
        parcel.writeString(bubble_text);
        parcel.writeString(xz);
        parcel.writeLong(xz_num);
        parcel.writeString(mp_header);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which holds because only strings, ints
        // and longs are written.
        return 0;
    }

    /**
     * Mirrors writeToParcel field by field; reading nobility_gl before nobility_gl_num, as
     * declaration order would suggest, would read a string where a long sits and corrupt every
     * field after it.
     */
    public BalanceEntity(Parcel in) {
        balance = in.readString();
        gou_liang = in.readString();
        favor = in.readString();
        name = in.readString();
        account = in.readString();
        idcard = in.readString();
        // Seventh value: a long, matching the writeLong of nobility_gl_num that directly follows
        // idcard.
        nobility_gl_num = in.readLong();
        state = in.readInt();
        nobility_gl = in.readString();
        balance_num = in.readLong();
        gou_liang_num = in.readLong();
        piece = in.readString();
        piece_num = in.readLong();
        payment_channel = in.readInt();
        bubble_text = in.readString();
        xz = in.readString();
        xz_num = in.readLong();
        mp_header = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance from parcel data and newArray to
     * allocate arrays of them; both only delegate.
     */
    public static final Creator<BalanceEntity> CREATOR = new Creator<BalanceEntity>() {
        @Override
        public BalanceEntity createFromParcel(Parcel in) {
            return new BalanceEntity(in);
        }

        @Override
        public BalanceEntity[] newArray(int size) {
            return new BalanceEntity[size];
        }
    };
}
