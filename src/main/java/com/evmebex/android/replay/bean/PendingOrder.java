/*
 * Models one order in a pending-order list: the game, pricing, the assigned player id, a status
 * and a list item type, read from JSON through Gson and passed between components as a Parcelable.
 * getItemType hands type to the multi-type adapter so each row picks its layout, while
 * getStatusString turns status into a label and restyles the TextView it is given. That label
 * depends on the logged-in user from UserSession, so the same order reads differently for the
 * assigned player than for everyone else. The Parcel write and read methods share one field order
 * that differs from declaration order.
 */
package com.evmebex.android.replay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.play.R;

import app.config.UserSession;
import app.widget.DrawableTextHelper;

public class PendingOrder implements Parcelable, MultiItemEntity {

    public String order_id;
    public String game;//游戏名称
    public int game_id;//游戏id
    public String region_level;//大区层级
    public int goods_unitprice;//商品单价
    public int goods_num;//数量
    public String price;
    public String price_str;//价格
    public long create_timestamp;//时间戳
    public int god_id;//大神id
    public int gender;//性别
    public int gouliang_goods_unitprice;//狗粮商品单价
    public int gouliang_price;//狗粮总计金额
    public String gouliang_price_str;//狗粮总计金额描述
    public String require_mark;//用户需求备注信息
    public long room_id;//房间ID
    /**
     * getStatusString labels 2 as pending, labels 3, 4, 5, 7 and 8 as mine or unavailable
     * depending on god_id, labels 6 as unavailable, and returns an empty string for 1 and any
     * other value.
     */
    public int status;//状态 1,2为待抢单
    public int last_event;
    /**
     * Gson reads this field from the JSON key "template".
     */
    @SerializedName("template")
    public int template;
    /**
     * Returned by getItemType, so the list adapter chooses the row layout from this value.
     */
    public int type;//列表item的类型
    public String type_name;

    public PendingOrder(){}

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getRegion_level() {
        return region_level;
    }

    public void setRegion_level(String region_level) {
        this.region_level = region_level;
    }

    public int getGoods_unitprice() {
        return goods_unitprice;
    }

    public void setGoods_unitprice(int goods_unitprice) {
        this.goods_unitprice = goods_unitprice;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_str() {
        return price_str;
    }

    public void setPrice_str(String price_str) {
        this.price_str = price_str;
    }

    public long getCreate_timestamp() {
        return create_timestamp;
    }

    public void setCreate_timestamp(long create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Resets the view to the grey colour and the "no" dot first, so a recycled row never keeps the
     * highlight of an earlier order; only the branch for the user's own order overrides that.
     * Example: status 4 with god_id 123 and a session user id of "123" gives the highlighted
     * colour, the "yes" dot and the mine label, while a session user id of "456" gives the
     * unavailable label in grey.
     */
    public String getStatusString(TextView tv) {
        tv.setTextColor(ResUtil.getColor(R.color.color_7f));
        DrawableTextHelper.setCompoundDrawable(tv.getContext(),tv,R.drawable.shape_dot_order_no,0);
        switch (status) {
            case 2:
                return ResUtil.getString(R.string.order_status_pending);
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                // The comparison is done as strings because the session id is a String;
                // String.valueOf(int) never returns null and equals gives false for a null
                // argument, so a missing session id falls to the unavailable branch.
                if (String.valueOf(god_id).equals(UserSession.getHxUserId())) {
                    tv.setTextColor(ResUtil.getColor(R.color.play_okami_btn));
                    DrawableTextHelper.setCompoundDrawable(tv.getContext(),tv,R.drawable.shape_dot_order_yes,0);
                    return ResUtil.getString(R.string.order_status_mine);
                } else {
                    return ResUtil.getString(R.string.order_status_unavailable);
                }
            case 6:
                return ResUtil.getString(R.string.order_status_unavailable);
        }

        // Reached for status 1, 0 and any code not listed above; the view keeps the default grey
        // styling set at the top of the method.
        return "";
    }

    public int getGod_id() {
        return god_id;
    }

    public void setGod_id(int god_id) {
        this.god_id = god_id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGouliang_goods_unitprice() {
        return gouliang_goods_unitprice;
    }

    public void setGouliang_goods_unitprice(int gouliang_goods_unitprice) {
        this.gouliang_goods_unitprice = gouliang_goods_unitprice;
    }

    public int getGouliang_price() {
        return gouliang_price;
    }

    public void setGouliang_price(int gouliang_price) {
        this.gouliang_price = gouliang_price;
    }

    public String getGouliang_price_str() {
        return gouliang_price_str;
    }

    public void setGouliang_price_str(String gouliang_price_str) {
        this.gouliang_price_str = gouliang_price_str;
    }

    public String getRequire_mark() {
        return require_mark;
    }

    public void setRequire_mark(String require_mark) {
        this.require_mark = require_mark;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public int getLast_event() {
        return last_event;
    }

    public void setLast_event(int last_event) {
        this.last_event = last_event;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Required by MultiItemEntity, and it returns the same value as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Reads the current status through getStatus; for example, 2 gives true and 3 gives false.
     */
    public boolean isGrabOrder() {
        return getStatus() == 1 || getStatus() == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is written right after create_timestamp rather than in declaration order. The
        // Parcel constructor follows this same sequence, and both must change together or every
        // later field is read from the wrong slot.
        dest.writeString(this.order_id);
        dest.writeString(this.game);
        dest.writeInt(this.game_id);
        dest.writeString(this.region_level);
        dest.writeInt(this.goods_unitprice);
        dest.writeInt(this.goods_num);
        dest.writeString(this.price);
        dest.writeString(this.price_str);
        dest.writeLong(this.create_timestamp);
        dest.writeInt(this.status);
        dest.writeInt(this.god_id);
        dest.writeInt(this.gender);
        dest.writeInt(this.gouliang_goods_unitprice);
        dest.writeInt(this.gouliang_price);
        dest.writeString(this.gouliang_price_str);
        dest.writeString(this.require_mark);
        dest.writeLong(this.room_id);
        dest.writeInt(this.template);
        dest.writeInt(this.last_event);
        dest.writeInt(this.type);
        dest.writeString(this.type_name);
    }

    public PendingOrder(Parcel in) {
        this.order_id = in.readString();
        this.game = in.readString();
        this.game_id = in.readInt();
        this.region_level = in.readString();
        this.goods_unitprice = in.readInt();
        this.goods_num = in.readInt();
        this.price = in.readString();
        this.price_str = in.readString();
        this.create_timestamp = in.readLong();
        this.status = in.readInt();
        this.god_id = in.readInt();
        this.gender = in.readInt();
        this.gouliang_goods_unitprice = in.readInt();
        this.gouliang_price = in.readInt();
        this.gouliang_price_str = in.readString();
        this.require_mark = in.readString();
        this.room_id = in.readLong();
        this.template = in.readInt();
        this.last_event = in.readInt();
        this.type = in.readInt();
        this.type_name = in.readString();
    }

    /**
     * PendingOrderBean uses this creator to rebuild its orders list with createTypedArrayList.
     */
    public static final Creator<PendingOrder> CREATOR = new Creator<PendingOrder>() {
        @Override
        public PendingOrder createFromParcel(Parcel source) {
            return new PendingOrder(source);
        }

        @Override
        public PendingOrder[] newArray(int size) {
            return new PendingOrder[size];
        }
    };
}
