/*
 * Holds account values in which several amounts appear twice, once as an int field and once as a
 * separate string: total, balance and freeze. Alongside these it keeps withdrawal limits and
 * timestamps as strings, plus a list of description lines. The class only stores and parcels these
 * values and computes nothing. Parcelling writes and then reads twenty-two fields in one fixed
 * order that differs from the declaration order.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletInfoEntity implements Parcelable {

    /**
     * Each *_str amount is a separate value from its int counterpart. No setter keeps the pair in
     * step, so a caller that changes one must change the other itself.
     */
    public String total_amount_str;
    public int account_type;
    public int freeze_amount;
    public String favor_str;
    public String freeze_amount_str;
    public String create_time;
    public String id_card;
    public String balance_amount_str;
    public int account_status;
    public int gou_hao;
    /**
     * The withdrawal limits are strings, not numbers, so comparing them with balance_amount
     * requires the caller to parse them first.
     */
    public String min_withdraw;
    public String withdraw_account;
    public String update_time;
    public String favor_desc;
    public int total_amount;
    /**
     * favor is the only floating-point field and is parcelled with writeDouble and readDouble.
     * favor_str and favor_desc are independent strings stored beside it.
     */
    public double favor;
    public String accoount_desc;
    public String account_name;
    public int balance_amount;
    public String max_withdraw;
    public String desc;
    /**
     * descs is declared last but is parcelled fourteenth, between update_time and favor_desc. Its
     * position must stay the same in both parcel methods.
     */
    public List<String> descs;

    /**
     * Reads in exactly the order writeToParcel writes: a string, two ints, five strings, two ints,
     * three strings, the string list, a string, an int, a double, two strings, an int, then two
     * strings. Reordering only one side would feed, for example, an int's bytes into readString
     * and corrupt every field after it.
     */
    public WalletInfoEntity(Parcel in) {
        total_amount_str = in.readString();
        account_type = in.readInt();
        freeze_amount = in.readInt();
        favor_str = in.readString();
        freeze_amount_str = in.readString();
        create_time = in.readString();
        id_card = in.readString();
        balance_amount_str = in.readString();
        account_status = in.readInt();
        gou_hao = in.readInt();
        min_withdraw = in.readString();
        withdraw_account = in.readString();
        update_time = in.readString();
        // createStringArrayList returns null when a null list was written, so descs can be null
        // after unparcelling.
        descs = in.createStringArrayList();
        favor_desc = in.readString();
        total_amount = in.readInt();
        favor = in.readDouble();
        accoount_desc = in.readString();
        account_name = in.readString();
        balance_amount = in.readInt();
        max_withdraw = in.readString();
        desc = in.readString();
    }

    /**
     * Lets Parcel readers, including Bundle and Intent extras, rebuild the object through the
     * Parcel constructor.
     */
    public static final Creator<WalletInfoEntity> CREATOR = new Creator<WalletInfoEntity>() {
        @Override
        public WalletInfoEntity createFromParcel(Parcel in) {
            return new WalletInfoEntity(in);
        }

        @Override
        public WalletInfoEntity[] newArray(int size) {
            return new WalletInfoEntity[size];
        }
    };

    public String getAccoount_desc() {
        return accoount_desc;
    }

    public String getAccount_name() {
        return account_name;
    }

    public int getAccount_status() {
        return account_status;
    }

    public int getAccount_type() {
        return account_type;
    }

    public int getBalance_amount() {
        return balance_amount;
    }

    public String getBalance_amount_str() {
        return balance_amount_str;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's descs.
     */
    public List<String> getDescs() {
        return descs;
    }

    public double getFavor() {
        return favor;
    }

    public String getFavor_desc() {
        return favor_desc;
    }

    public String getFavor_str() {
        return favor_str;
    }

    public int getFreeze_amount() {
        return freeze_amount;
    }

    public String getFreeze_amount_str() {
        return freeze_amount_str;
    }

    public int getGou_hao() {
        return gou_hao;
    }

    public String getId_card() {
        return id_card;
    }

    public String getMax_withdraw() {
        return max_withdraw;
    }

    public String getMin_withdraw() {
        return min_withdraw;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public String getTotal_amount_str() {
        return total_amount_str;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWithdraw_account() {
        return withdraw_account;
    }

    public void setAccoount_desc(String accoount_desc) {
        this.accoount_desc = accoount_desc;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_status(int account_status) {
        this.account_status = account_status;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setBalance_amount(int balance_amount) {
        this.balance_amount = balance_amount;
    }

    public void setBalance_amount_str(String balance_amount_str) {
        this.balance_amount_str = balance_amount_str;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescs(List<String> descs) {
        this.descs = descs;
    }

    public void setFavor(double favor) {
        this.favor = favor;
    }

    public void setFavor_desc(String favor_desc) {
        this.favor_desc = favor_desc;
    }

    public void setFavor_str(String favor_str) {
        this.favor_str = favor_str;
    }

    public void setFreeze_amount(int freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public void setFreeze_amount_str(String freeze_amount_str) {
        this.freeze_amount_str = freeze_amount_str;
    }

    public void setGou_hao(int gou_hao) {
        this.gou_hao = gou_hao;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setMax_withdraw(String max_withdraw) {
        this.max_withdraw = max_withdraw;
    }

    public void setMin_withdraw(String min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_amount_str(String total_amount_str) {
        this.total_amount_str = total_amount_str;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWithdraw_account(String withdraw_account) {
        this.withdraw_account = withdraw_account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Numeric amounts go out as ints and their formatted twins as strings. Null strings and a null
     * descs are written as null markers and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_amount_str);
        dest.writeInt(account_type);
        dest.writeInt(freeze_amount);
        dest.writeString(favor_str);
        dest.writeString(freeze_amount_str);
        dest.writeString(create_time);
        dest.writeString(id_card);
        dest.writeString(balance_amount_str);
        dest.writeInt(account_status);
        dest.writeInt(gou_hao);
        dest.writeString(min_withdraw);
        dest.writeString(withdraw_account);
        dest.writeString(update_time);
        // Pairs with createStringArrayList at the same fourteenth position in the constructor.
        dest.writeStringList(descs);
        dest.writeString(favor_desc);
        dest.writeInt(total_amount);
        dest.writeDouble(favor);
        dest.writeString(accoount_desc);
        dest.writeString(account_name);
        dest.writeInt(balance_amount);
        dest.writeString(max_withdraw);
        dest.writeString(desc);
    }
}
