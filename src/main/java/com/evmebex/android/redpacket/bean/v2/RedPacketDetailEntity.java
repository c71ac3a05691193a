/*
 * Holds a red packet's detail response: the packet id, type, sender info, description and the list
 * of receivers, on top of the common RichHttpResult fields. Writing starts with the superclass
 * part, then three ints, three strings and the typed list. The Parcel constructor calls super(in)
 * first and then reads the same sequence, so the two methods must always change together.
 */
package com.evmebex.android.redpacket.bean.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.util.ArrayList;

/** 领取红包详情人数列表实体类 */
public class RedPacketDetailEntity extends RichHttpResult implements Parcelable {

  public int id;
  public int sender_id;
  public int type;
  public String sender_name;
  public String sender_avatar;
  public String desc;
  /**
   * Each element is a RedPacketDetailBean parceled through its own writeToParcel; a null list is
   * written as length -1 and read back as null.
   */
  public ArrayList<RedPacketDetailBean> list;

  public String getDesc() {
    return desc;
  }

  public int getId() {
    return id;
  }

  public ArrayList<RedPacketDetailBean> getList() {
    return list;
  }

  public String getSender_avatar() {
    return sender_avatar;
  }

  public int getSender_id() {
    return sender_id;
  }

  public String getSender_name() {
    return sender_name;
  }

  public int getType() {
    return type;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setList(ArrayList<RedPacketDetailBean> list) {
    this.list = list;
  }

  public void setSender_avatar(String sender_avatar) {
    this.sender_avatar = sender_avatar;
  }

  public void setSender_id(int sender_id) {
    this.sender_id = sender_id;
  }

  public void setSender_name(String sender_name) {
    this.sender_name = sender_name;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // This call must come first, because the Parcel constructor passes the Parcel to super(in)
    // before reading any field of this class.
    super.writeToParcel(dest, flags);
    dest.writeInt(this.id);
    dest.writeInt(this.sender_id);
    dest.writeInt(this.type);
    dest.writeString(this.sender_name);
    dest.writeString(this.sender_avatar);
    dest.writeString(this.desc);
    // The list goes last. Its entry count is written first, followed by one record per entry, each
    // laid out by RedPacketDetailBean.
    dest.writeTypedList(this.list);
  }

  public RedPacketDetailEntity() {
  }

  public RedPacketDetailEntity(Parcel in) {
    super(in);
    this.id = in.readInt();
    this.sender_id = in.readInt();
    this.type = in.readInt();
    this.sender_name = in.readString();
    this.sender_avatar = in.readString();
    this.desc = in.readString();
    // createTypedArrayList reads the count that writeTypedList wrote, then builds each element
    // with the given CREATOR.
    this.list = in.createTypedArrayList(RedPacketDetailBean.CREATOR);
  }

  public static final Parcelable.Creator<RedPacketDetailEntity> CREATOR =
      new Parcelable.Creator<RedPacketDetailEntity>() {
        @Override public RedPacketDetailEntity createFromParcel(Parcel source) {
          return new RedPacketDetailEntity(source);
        }

        @Override public RedPacketDetailEntity[] newArray(int size) {
          return new RedPacketDetailEntity[size];
        }
      };
}
