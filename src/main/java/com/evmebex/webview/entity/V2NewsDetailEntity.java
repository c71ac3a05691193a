/*
 * Carries one news item's detail between Android components: six string fields, a list of image
 * strings and a list of V2NewsCommentMarqueeEntity comments, with plain getters and setters. For
 * Parcelable support, writeToParcel flattens the fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so both sides must always change together.
 */
package com.evmebex.webview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class V2NewsDetailEntity implements Parcelable {

    public String id;
    public String pv;
    public String comments_total;
    public String body;
    public String shareurl;
    public String comments_total_count;//评论数
    public ArrayList<String> images;

    /**
     * Each element is parceled through V2NewsCommentMarqueeEntity's own CREATOR, so that class has
     * to stay Parcelable as well.
     */
    public ArrayList<V2NewsCommentMarqueeEntity> comment_list;

    public String getBody() {
        return body;
    }

    public ArrayList<V2NewsCommentMarqueeEntity> getComment_list() {
        return comment_list;
    }

    public String getComments_total() {
        return comments_total;
    }

    public String getComments_total_count() {
        return comments_total_count;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getPv() {
        return pv;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setComment_list(ArrayList<V2NewsCommentMarqueeEntity> comment_list) {
        this.comment_list = comment_list;
    }

    public void setComments_total(String comments_total) {
        this.comments_total = comments_total;
    }

    public void setComments_total_count(String comments_total_count) {
        this.comments_total_count = comments_total_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    /**
     * Left empty so callers or a deserializer can fill the public fields afterwards; every field
     * starts as null.
     */
    public V2NewsDetailEntity(){}




    /**
     * Reads in exactly the order writeToParcel writes: six strings, then the image list, then the
     * comment list. Moving one line shifts every later value into the wrong field. A list that was
     * null when written comes back as null, not as an empty list.
     */
    public V2NewsDetailEntity(Parcel in) {
        id = in.readString();
        pv = in.readString();
        comments_total = in.readString();
        body = in.readString();
        shareurl = in.readString();
        comments_total_count = in.readString();
        images = in.createStringArrayList();
        comment_list = in.createTypedArrayList(V2NewsCommentMarqueeEntity.CREATOR);
    }

    public static final Creator<V2NewsDetailEntity> CREATOR = new Creator<V2NewsDetailEntity>() {
        @Override
        public V2NewsDetailEntity createFromParcel(Parcel in) {
            return new V2NewsDetailEntity(in);
        }

        @Override
        public V2NewsDetailEntity[] newArray(int size) {
            return new V2NewsDetailEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pv);
        dest.writeString(comments_total);
        dest.writeString(body);
        dest.writeString(shareurl);
        dest.writeString(comments_total_count);
        dest.writeStringList(images);
        dest.writeTypedList(comment_list);
    }
}
