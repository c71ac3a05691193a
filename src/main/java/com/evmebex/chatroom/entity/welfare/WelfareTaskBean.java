/*
 * Describes one task record: id, display text, a nested scene, button text and target, status,
 * timing and a list of gift beans. Each getter and setter only reads or replaces a field.
 * writeToParcel and the Parcel constructor walk the twelve fields in the same order. They hand the
 * scene to WelfareTaskScene's own Parcelable code and the gift list to WelfareGiftBean.CREATOR.
 */
package com.evmebex.chatroom.entity.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WelfareTaskBean implements Parcelable {

    /**
     * t_id : 任务ID
     * title : 七夕那点事
     * amount	string	活动金额
     * scene	object	活动场景信息
     * task_type	int	任务类型 1 页面跳转 2 操作类型
     * button_name	string	按钮文案
     * button_target	string	按钮跳转地址
     * button_toast	string	按钮点击提示文案
     * status	int	状态 0未开始 1进行中 2已结束
     * end_time	int	活动结束时间戳
     * count_down	int	活动倒计时
     * gifts	array<object>	该活动绑定礼包
     */
    public long t_id;
    public String title;
    /**
     * Kept as a String, so no numeric parsing or rounding happens here. It is parceled with
     * writeString like the other text fields.
     */
    public String amount;
    /**
     * A nested object that parcels itself. It may be null, in which case it reads back as null.
     */
    public WelfareTaskScene scene;
    public int task_type;
    public String button_name;
    public String button_target;
    public String button_toast;
    public int status;
    /**
     * Both end_time and count_down are parceled as longs, and the constructor reads them in that
     * order right after status.
     */
    public long end_time;
    public long count_down;
    /**
     * Parceled as a typed list, so each element is written without a class name and rebuilt
     * through WelfareGiftBean.CREATOR.
     */
    public List<WelfareGiftBean> gifts;

    public long getT_id() {
        return t_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public WelfareTaskScene getScene() {
        return scene;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getButton_name() {
        return button_name;
    }

    public String getButton_target() {
        return button_target;
    }

    public String getButton_toast() {
        return button_toast;
    }

    public int getStatus() {
        return status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getCount_down() {
        return count_down;
    }

    public List<WelfareGiftBean> getGifts() {
        return gifts;
    }

    public void setT_id(long t_id) {
        this.t_id = t_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setScene(WelfareTaskScene scene) {
        this.scene = scene;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public void setButton_target(String button_target) {
        this.button_target = button_target;
    }

    public void setButton_toast(String button_toast) {
        this.button_toast = button_toast;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setCount_down(long count_down) {
        this.count_down = count_down;
    }

    public void setGifts(List<WelfareGiftBean> gifts) {
        this.gifts = gifts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.t_id);
        dest.writeString(this.title);
        dest.writeString(this.amount);
        // writeParcelable records the scene's class name and then its fields. The matching
        // readParcelable uses WelfareTaskScene's class loader to find that class.
        dest.writeParcelable(this.scene, flags);
        dest.writeInt(this.task_type);
        dest.writeString(this.button_name);
        dest.writeString(this.button_target);
        dest.writeString(this.button_toast);
        dest.writeInt(this.status);
        dest.writeLong(this.end_time);
        dest.writeLong(this.count_down);
        // writeTypedList writes the element count followed by each element's fields, or a null
        // marker when gifts is null.
        dest.writeTypedList(this.gifts);
    }

    public WelfareTaskBean() {
    }

    public WelfareTaskBean(Parcel in) {
        this.t_id = in.readLong();
        this.title = in.readString();
        this.amount = in.readString();
        // The scene is read at the fourth position, between amount and task_type, which is where
        // writeToParcel placed it.
        this.scene = in.readParcelable(WelfareTaskScene.class.getClassLoader());
        this.task_type = in.readInt();
        this.button_name = in.readString();
        this.button_target = in.readString();
        this.button_toast = in.readString();
        this.status = in.readInt();
        this.end_time = in.readLong();
        this.count_down = in.readLong();
        // createTypedArrayList builds a new ArrayList from the count written by writeTypedList. A
        // null list written there comes back as null, not as an empty list.
        this.gifts = in.createTypedArrayList(WelfareGiftBean.CREATOR);
    }

    public static final Creator<WelfareTaskBean> CREATOR = new Creator<WelfareTaskBean>() {
        @Override
        public WelfareTaskBean createFromParcel(Parcel source) {
            return new WelfareTaskBean(source);
        }

        @Override
        public WelfareTaskBean[] newArray(int size) {
            return new WelfareTaskBean[size];
        }
    };
}
