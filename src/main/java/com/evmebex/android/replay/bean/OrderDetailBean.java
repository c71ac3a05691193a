/*
 * Holds the details of a single order and parcels them so an order can be passed between Android
 * components. The details cover ids, type, amounts and counts, status and reason texts, two nested
 * info objects (OrderUserInfo and OrderMasterInfo), two string lists and URLs. The fields are
 * public with matching getters and setters, and nothing is validated. writeToParcel writes every
 * field in one fixed sequence, and the Parcel constructor reads that sequence back. The nested
 * objects go through writeParcelable and readParcelable, and the lists go through writeStringList
 * and createStringArrayList, so each kind of value must be written and read with its paired call.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.replay.entity.OrderMasterInfo;
import com.evmebex.android.replay.entity.OrderUserInfo;

import java.util.List;

/**
 * 订单详情实体类
 */
public class OrderDetailBean implements Parcelable {

    public String order_id;
    public int order_type;
    /**
     * Kept as a 32-bit signed int and parceled with writeInt like the other int fields, so any
     * wider value must be narrowed before it is stored here.
     */
    public int create_timestamp;
    public int goods_unitprice;
    public int orgin_price;
    public String order_name;
    public int goods_num;
    /**
     * price, supplement, discount and the two totals are plain ints, and this class never derives
     * one from another. Any relation between them is kept by whoever fills the bean.
     */
    public int price;
    public int supplement;
    public int discount;
    public String discount_activity_desc;
    /**
     * Parceled with writeParcelable, which stores the class name before the content. The field may
     * be null, and readParcelable then returns null.
     */
    public OrderUserInfo user_info;
    public OrderMasterInfo god_info;
    public String game;
    public String game_id;
    public String region_level;
    /**
     * Most flag-like values here are ints, but is_can_comment and is_can_delete are Strings. Each
     * one must keep its own type in both writeToParcel and the Parcel constructor, or the stream
     * falls out of step.
     */
    public int is_god_proprietary;
    public int status;
    /**
     * status_desc travels beside the numeric status, and nothing here checks that the two agree.
     */
    public String status_desc;
    public int last_event;
    public String cancel_reason;
    public String god_refuse_reason;
    public String complain_reason;
    public int is_refund;
    public int is_god_receive_money;
    public int is_comment;
    public int is_cancel_before;
    public String is_can_comment;
    public int user_total_price;
    public int god_total_price;
    /**
     * Both string lists are parceled with writeStringList and rebuilt as ArrayLists by
     * createStringArrayList, and a null list stays null.
     */
    public List<String> order_exts;
    public List<String> price_exts;
    public int source;
    public String screen_list_url;

    public String level_msg_url;

    public String is_can_delete;

    /**
     * Leaves every int at 0 and every reference null.
     */
    public OrderDetailBean() {
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getCreate_timestamp() {
        return create_timestamp;
    }

    public int getGoods_unitprice() {
        return goods_unitprice;
    }

    public int getOrgin_price() {
        return orgin_price;
    }

    public String getOrder_name() {
        return order_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public int getPrice() {
        return price;
    }

    public int getSupplement() {
        return supplement;
    }

    public int getDiscount() {
        return discount;
    }

    public String getDiscount_activity_desc() {
        return discount_activity_desc;
    }

    public OrderUserInfo getUser_info() {
        return user_info;
    }

    public OrderMasterInfo getGod_info() {
        return god_info;
    }

    public String getGame() {
        return game;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getRegion_level() {
        return region_level;
    }

    public int getIs_god_proprietary() {
        return is_god_proprietary;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public int getLast_event() {
        return last_event;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public String getGod_refuse_reason() {
        return god_refuse_reason;
    }

    public String getComplain_reason() {
        return complain_reason;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public int getIs_god_receive_money() {
        return is_god_receive_money;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public int getIs_cancel_before() {
        return is_cancel_before;
    }

    public String getIs_can_comment() {
        return is_can_comment;
    }

    public int getUser_total_price() {
        return user_total_price;
    }

    public int getGod_total_price() {
        return god_total_price;
    }

    public List<String> getOrder_exts() {
        return order_exts;
    }

    public List<String> getPrice_exts() {
        return price_exts;
    }

    public int getSource() {
        return source;
    }

    public String getScreen_list_url() {
        return screen_list_url;
    }

    public String getLevel_msg_url() {
        return level_msg_url;
    }

    public String getIs_can_delete() {
        return is_can_delete;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setCreate_timestamp(int create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public void setGoods_unitprice(int goods_unitprice) {
        this.goods_unitprice = goods_unitprice;
    }

    public void setOrgin_price(int orgin_price) {
        this.orgin_price = orgin_price;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSupplement(int supplement) {
        this.supplement = supplement;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDiscount_activity_desc(String discount_activity_desc) {
        this.discount_activity_desc = discount_activity_desc;
    }

    public void setUser_info(OrderUserInfo user_info) {
        this.user_info = user_info;
    }

    public void setGod_info(OrderMasterInfo god_info) {
        this.god_info = god_info;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setRegion_level(String region_level) {
        this.region_level = region_level;
    }

    public void setIs_god_proprietary(int is_god_proprietary) {
        this.is_god_proprietary = is_god_proprietary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setLast_event(int last_event) {
        this.last_event = last_event;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setGod_refuse_reason(String god_refuse_reason) {
        this.god_refuse_reason = god_refuse_reason;
    }

    public void setComplain_reason(String complain_reason) {
        this.complain_reason = complain_reason;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public void setIs_god_receive_money(int is_god_receive_money) {
        this.is_god_receive_money = is_god_receive_money;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setIs_cancel_before(int is_cancel_before) {
        this.is_cancel_before = is_cancel_before;
    }

    public void setIs_can_comment(String is_can_comment) {
        this.is_can_comment = is_can_comment;
    }

    public void setUser_total_price(int user_total_price) {
        this.user_total_price = user_total_price;
    }

    public void setGod_total_price(int god_total_price) {
        this.god_total_price = god_total_price;
    }

    public void setOrder_exts(List<String> order_exts) {
        this.order_exts = order_exts;
    }

    public void setPrice_exts(List<String> price_exts) {
        this.price_exts = price_exts;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setScreen_list_url(String screen_list_url) {
        this.screen_list_url = screen_list_url;
    }

    public void setLevel_msg_url(String level_msg_url) {
        this.level_msg_url = level_msg_url;
    }

    public void setIs_can_delete(String is_can_delete) {
        this.is_can_delete = is_can_delete;
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 36 fields in a fixed order, starting with order_id. flags is passed on to the two
     * nested writeParcelable calls so they see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeInt(this.order_type);
        dest.writeInt(this.create_timestamp);
        dest.writeInt(this.goods_unitprice);
        dest.writeInt(this.orgin_price);
        dest.writeString(this.order_name);
        dest.writeInt(this.goods_num);
        dest.writeInt(this.price);
        dest.writeInt(this.supplement);
        dest.writeInt(this.discount);
        dest.writeString(this.discount_activity_desc);
        // writeParcelable puts the object's class name in front of its content, which is why the
        // constructor reads it back with a class loader instead of a CREATOR.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.god_info, flags);
        dest.writeString(this.game);
        dest.writeString(this.game_id);
        dest.writeString(this.region_level);
        dest.writeInt(this.is_god_proprietary);
        dest.writeInt(this.status);
        dest.writeString(this.status_desc);
        dest.writeInt(this.last_event);
        dest.writeString(this.cancel_reason);
        dest.writeString(this.god_refuse_reason);
        dest.writeString(this.complain_reason);
        dest.writeInt(this.is_refund);
        dest.writeInt(this.is_god_receive_money);
        dest.writeInt(this.is_comment);
        dest.writeInt(this.is_cancel_before);
        dest.writeString(this.is_can_comment);
        dest.writeInt(this.user_total_price);
        dest.writeInt(this.god_total_price);
        // order_exts is written before price_exts, so swapping the order on only one side would
        // put each list into the other's field.
        dest.writeStringList(this.order_exts);
        dest.writeStringList(this.price_exts);
        dest.writeInt(this.source);
        dest.writeString(this.screen_list_url);
        dest.writeString(this.level_msg_url);
        // This is the last value in the stream, so new fields added after it must also be read
        // after is_can_delete in the constructor.
        dest.writeString(this.is_can_delete);
    }

    /**
     * Reads the 36 values back in the order writeToParcel used. For example, the first six writes
     * go String, int, int, int, int, String, and the reads here go readString, four readInt calls,
     * then readString. Moving any single read shifts every later field.
     */
    public OrderDetailBean(Parcel in) {
        this.order_id = in.readString();
        this.order_type = in.readInt();
        this.create_timestamp = in.readInt();
        this.goods_unitprice = in.readInt();
        this.orgin_price = in.readInt();
        this.order_name = in.readString();
        this.goods_num = in.readInt();
        this.price = in.readInt();
        this.supplement = in.readInt();
        this.discount = in.readInt();
        this.discount_activity_desc = in.readString();
        // The class loader lets Parcel find the class named in the stream, so it must be able to
        // load OrderUserInfo here, and OrderMasterInfo on the next line.
        this.user_info = in.readParcelable(OrderUserInfo.class.getClassLoader());
        this.god_info = in.readParcelable(OrderMasterInfo.class.getClassLoader());
        this.game = in.readString();
        this.game_id = in.readString();
        this.region_level = in.readString();
        this.is_god_proprietary = in.readInt();
        this.status = in.readInt();
        this.status_desc = in.readString();
        this.last_event = in.readInt();
        this.cancel_reason = in.readString();
        this.god_refuse_reason = in.readString();
        this.complain_reason = in.readString();
        this.is_refund = in.readInt();
        this.is_god_receive_money = in.readInt();
        this.is_comment = in.readInt();
        this.is_cancel_before = in.readInt();
        this.is_can_comment = in.readString();
        this.user_total_price = in.readInt();
        this.god_total_price = in.readInt();
        // Returns an ArrayList, or null if a null list was written.
        this.order_exts = in.createStringArrayList();
        this.price_exts = in.createStringArrayList();
        this.source = in.readInt();
        this.screen_list_url = in.readString();
        this.level_msg_url = in.readString();
        this.is_can_delete = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild OrderDetailBean objects, including
     * when a wrapper such as OrderOprationResultBean reads one through readParcelable.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
