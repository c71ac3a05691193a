/*
 * Carries a snapshot of a wallet account: total, frozen and balance amounts, each as a raw string
 * and a display string, plus account identity and status, withdrawal limits, the last payment
 * choice and a list of balance descriptions. Every value is kept as a string, so no arithmetic or
 * parsing happens here. Only balanceDescs has a SerializedName key; with Gson's default naming,
 * the other fields match JSON keys spelled exactly like the field names, including accoount_desc.
 * The writer and the Parcel constructor handle the nineteen fields in one fixed order.
 */
package com.evmebex.android.replay.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayWalletEntity implements Parcelable {

    /**
     * Amounts arrive as unparsed strings, and the _str fields hold separately supplied text.
     * Nothing in this class derives one from the other.
     */
    public String total_amount;
    public String total_amount_str;
    public String account_name;
    public String accoount_desc;
    public String withdraw_account;
    public String account_type;
    public String freeze_amount;//冻结金额
    public String freeze_amount_str;
    public String balance_amount;//账户余额
    public String balance_amount_str;//字符串
    public String account_status;
    public String create_time;
    public String update_time;
    /**
     * The withdrawal limits are strings too, so the caller must parse them before comparing them
     * with an amount. Like every field here, they stay null when Gson finds no matching key.
     */
    public String min_withdraw;//最小提现金额
    public String max_withdraw;//最大提现金额
    public String desc;

    public String last_payment_type; //上次支付方式
    public String last_third_account_id;//上次使用的第三方账户

    /**
     * Mapped from the balance_descs key, a JSON array of strings. The getter and setter hand out
     * and take the array itself, without copying it.
     */
    @SerializedName("balance_descs")
    public String[] balanceDescs;


    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount_str() {
        return total_amount_str;
    }

    public void setTotal_amount_str(String total_amount_str) {
        this.total_amount_str = total_amount_str;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getAccoount_desc() {
        return accoount_desc;
    }

    public void setAccoount_desc(String accoount_desc) {
        this.accoount_desc = accoount_desc;
    }

    public String getWithdraw_account() {
        return withdraw_account;
    }

    public void setWithdraw_account(String withdraw_account) {
        this.withdraw_account = withdraw_account;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getFreeze_amount() {
        return freeze_amount;
    }

    public void setFreeze_amount(String freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public String getFreeze_amount_str() {
        return freeze_amount_str;
    }

    public void setFreeze_amount_str(String freeze_amount_str) {
        this.freeze_amount_str = freeze_amount_str;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getBalance_amount_str() {
        return balance_amount_str;
    }

    public void setBalance_amount_str(String balance_amount_str) {
        this.balance_amount_str = balance_amount_str;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getMin_withdraw() {
        return min_withdraw;
    }

    public void setMin_withdraw(String min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public String getMax_withdraw() {
        return max_withdraw;
    }

    public void setMax_withdraw(String max_withdraw) {
        this.max_withdraw = max_withdraw;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLast_payment_type() {
        return last_payment_type;
    }

    public void setLast_payment_type(String last_payment_type) {
        this.last_payment_type = last_payment_type;
    }

    public String getLast_third_account_id() {
        return last_third_account_id;
    }

    public void setLast_third_account_id(String last_third_account_id) {
        this.last_third_account_id = last_third_account_id;
    }

    public String[] getBalanceDescs() {
        return balanceDescs;
    }

    public void setBalanceDescs(String[] balanceDescs) {
        this.balanceDescs = balanceDescs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eighteen string fields first and the array last, and PayWalletEntity(Parcel)
     * reads them in the same order. Adding, removing or reordering a field means changing both
     * methods together, or each later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.total_amount);
        dest.writeString(this.total_amount_str);
        dest.writeString(this.account_name);
        dest.writeString(this.accoount_desc);
        dest.writeString(this.withdraw_account);
        dest.writeString(this.account_type);
        dest.writeString(this.freeze_amount);
        dest.writeString(this.freeze_amount_str);
        dest.writeString(this.balance_amount);
        dest.writeString(this.balance_amount_str);
        dest.writeString(this.account_status);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.min_withdraw);
        dest.writeString(this.max_withdraw);
        dest.writeString(this.desc);
        dest.writeString(this.last_payment_type);
        dest.writeString(this.last_third_account_id);
        // writeStringArray records a null array as length -1, which createStringArray turns back
        // into null. An absent balanceDescs therefore comes back as null, not as an empty array.
        dest.writeStringArray(this.balanceDescs);
    }

    public PayWalletEntity() {
    }

    /**
     * Rebuilds an entity from a Parcel written by writeToParcel. For example, the third string
     * read becomes account_name because account_name was the third string written.
     */
    public PayWalletEntity(Parcel in) {
        this.total_amount = in.readString();
        this.total_amount_str = in.readString();
        this.account_name = in.readString();
        this.accoount_desc = in.readString();
        this.withdraw_account = in.readString();
        this.account_type = in.readString();
        this.freeze_amount = in.readString();
        this.freeze_amount_str = in.readString();
        this.balance_amount = in.readString();
        this.balance_amount_str = in.readString();
        this.account_status = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.min_withdraw = in.readString();
        this.max_withdraw = in.readString();
        this.desc = in.readString();
        this.last_payment_type = in.readString();
        this.last_third_account_id = in.readString();
        this.balanceDescs = in.createStringArray();
    }

    /**
     * CREATOR is the static field Android looks up by name to unparcel this type, and newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PayWalletEntity> CREATOR = new Parcelable.Creator<PayWalletEntity>() {
        @Override
        public PayWalletEntity createFromParcel(Parcel source) {
            return new PayWalletEntity(source);
        }

        @Override
        public PayWalletEntity[] newArray(int size) {
            return new PayWalletEntity[size];
        }
    };
}
