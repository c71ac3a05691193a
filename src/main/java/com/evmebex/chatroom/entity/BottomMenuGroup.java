/*
 * Groups bottom-menu entries under a status code that selects when they are shown (the three
 * constants below) and exposes the group to the list diff through SeatDiffCallback.DiffItem.
 * Identity is the status alone in equals, hashCode and isSame, while the content checks compare
 * the menus by their toString text. clone copies each entry with BottomMenuEntity.clone.
 * Parcelable writes status, groupName and the typed menu list in one fixed order.
 */
package com.evmebex.chatroom.entity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.widget.list.diff.SeatDiffCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomMenuGroup implements SeatDiffCallback.DiffItem<BottomMenuGroup>, Parcelable, Cloneable {

    public static final long MENU_STATUS_1 = 1L;// 麦上
    public static final long MENU_STATUS_2 = 2L;// 麦下
    public static final long MENU_STATUS_3 = 3L;//全部

    public String groupName;
    //状态1为麦上，状态2为麦下，状态3为默认（不按状态区分，一直展示）
    public long status;
    public List<BottomMenuEntity> menus;

    public BottomMenuGroup() {
    }

    public BottomMenuGroup(long status, List<BottomMenuEntity> menus) {
        this.status = status;
        this.menus = menus;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public List<BottomMenuEntity> getMenus() {
        return menus;
    }

    public void setMenus(List<BottomMenuEntity> menus) {
        this.menus = menus;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BottomMenuGroup.class != o.getClass()) return false;
        return this.status == ((BottomMenuGroup) o).status;
    }

    @Override
    public int hashCode() {
        // This is the same mixing as Long.hashCode. Status 3 gives 3 ^ 0 = 3, so groups with equal
        // status hash alike, which matches equals.
        return (int) (status ^ (status >>> 32));
    }

    @Override
    public boolean isUiContentSame(BottomMenuGroup newItem) {
        // The menu lists are compared as text built by BottomMenuEntity.toString, so only the
        // fields it prints count. Both menus lists must be non-null.
        return Objects.equals(status, newItem.status)
                && Objects.equals(menus.toString(), newItem.menus.toString());
    }

    // 返回true意味着比较的是同一个item对象，只是内容有所改变。
    @Override
    public boolean isSame(BottomMenuGroup newItem) {
        return status == newItem.status;
    }

    // 返回null意味着Item的内容未改变，不为null意味着要进行局部Item刷新
    @Override
    public Object getChangePayload(BottomMenuGroup newItem) {
        Bundle bundle = new Bundle();
        if (!menus.toString().equals(newItem.menus.toString())) {
            // The cast requires menus to be an ArrayList. The Bundle carries the whole list under
            // "menus" when the text differs; otherwise null is returned.
            bundle.putParcelableArrayList("menus", (ArrayList<? extends Parcelable>) menus);
        }
        return bundle.size() == 0 ? null : bundle;
    }

    @NonNull
    @Override
    public BottomMenuGroup clone() {
        BottomMenuGroup group = new BottomMenuGroup();
        group.setStatus(this.status);
        // A null or empty menus still yields an empty list, so the copy always gets a non-null
        // menus list.
        List<BottomMenuEntity> menuEntityList = new ArrayList<>();
        if (menus != null && menus.size() > 0) {
            for (BottomMenuEntity menuEntity : menus) {
                menuEntityList.add(menuEntity.clone());
            }
        }
        group.setMenus(menuEntityList);
        return group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in this order: status, groupName, menus.
        dest.writeLong(this.status);
        dest.writeString(this.groupName);
        dest.writeTypedList(this.menus);
    }

    public BottomMenuGroup(Parcel in) {
        this.status = in.readLong();
        this.groupName = in.readString();
        this.menus = in.createTypedArrayList(BottomMenuEntity.CREATOR);
    }

    public static final Parcelable.Creator<BottomMenuGroup> CREATOR = new Parcelable.Creator<BottomMenuGroup>() {
        @Override
        public BottomMenuGroup createFromParcel(Parcel source) {
            return new BottomMenuGroup(source);
        }

        @Override
        public BottomMenuGroup[] newArray(int size) {
            return new BottomMenuGroup[size];
        }
    };
}
