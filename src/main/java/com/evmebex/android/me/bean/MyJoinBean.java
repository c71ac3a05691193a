package com.evmebex.android.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evmebex.android.share.ShareInfoBean;

/**
 * Holds one message item as a Parcelable: its type, title, id, content, share data, picture, image
 * type, view time, comment id and yard_id. Plain getters and setters expose each field. The
 * show_time accessors are aliases that read and write view_time, so there is no separate show
 * time. writeToParcel and the Parcel constructor share one fixed order, with the share object
 * nested as a Parcelable.
 */
public class MyJoinBean implements Parcelable{

    public String message_type;
    public String message_item_title;
    public String message_item_id;
    public String message_item_content;
    public ShareInfoBean message_item_share;

    public String image_type;
    public String view_time;
    public String message_item_pic;
    public String comment_id;

    public String yard_id;//活动分享

    public String getComment_id() {
        return comment_id;
    }
    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
    public String getImage_type() {
        return image_type;
    }



    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public String getMessage_item_pic() {
        return message_item_pic;
    }



    public void setMessage_item_pic(String message_item_pic) {
        this.message_item_pic = message_item_pic;
    }

    public String getMessage_item_title() {
        return message_item_title;
    }

    public String getMessage_item_id() {
        return message_item_id;
    }

    /**
     * Reads view_time, so it returns the same value as getView_time.
     */
    public String getShow_time() {
        return view_time;
    }

    public String getMessage_item_content() {return message_item_content;}

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_item_title(String message_item_title) {
        this.message_item_title = message_item_title;
    }

    public void setMessage_item_id(String message_item_id) {
        this.message_item_id = message_item_id;
    }

    /**
     * Writes view_time, so this value and setView_time overwrite each other.
     */
    public void setShow_time(String show_time) {
        this.view_time = show_time;
    }
    public void setMessage_item_content(String message_item_content) {
        this.message_item_content = message_item_content;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public ShareInfoBean getMessage_item_share() {
        return message_item_share;
    }

    public void setMessage_item_share(ShareInfoBean message_item_share) {
        this.message_item_share = message_item_share;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }

    public String getYard_id() {
        return yard_id;
    }

    public void setYard_id(String yard_id) {
        this.yard_id = yard_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message_type);
        dest.writeString(this.message_item_title);
        dest.writeString(this.message_item_id);
        dest.writeString(this.message_item_content);
        // writeParcelable stores the ShareInfoBean class name with its data; a null share is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.message_item_share, flags);
        // The picture is written before image_type, which differs from the declaration order. The
        // Parcel constructor follows the written order.
        dest.writeString(this.message_item_pic);
        dest.writeString(this.image_type);
        dest.writeString(this.view_time);
        dest.writeString(this.comment_id);
        dest.writeString(this.yard_id);
    }

    public MyJoinBean() {
    }

    public MyJoinBean(Parcel in) {
        this.message_type = in.readString();
        this.message_item_title = in.readString();
        this.message_item_id = in.readString();
        this.message_item_content = in.readString();
        // Uses ShareInfoBean's class loader so the nested type can be resolved when reading.
        this.message_item_share = in.readParcelable(ShareInfoBean.class.getClassLoader());
        this.message_item_pic = in.readString();
        this.image_type = in.readString();
        this.view_time = in.readString();
        this.comment_id = in.readString();
        this.yard_id = in.readString();
    }

    public static final Creator<MyJoinBean> CREATOR = new Creator<MyJoinBean>() {
        @Override
        public MyJoinBean createFromParcel(Parcel source) {
            return new MyJoinBean(source);
        }

        @Override
        public MyJoinBean[] newArray(int size) {
            return new MyJoinBean[size];
        }
    };
}
