/*
 * Holds settings for a masked overlay with a hole (its bounds, corner radius and shape type), mask
 * colour and alpha, title and content colours, an x offset, cancel and fullscreen flags, an
 * animation style and a tag. It travels through a Parcel, where writeToParcel and CREATOR must
 * keep the same fields in the same order and types, because values are read back by position.
 */
package com.evmebex.widgets.guideview;

import android.os.Parcel;
import android.os.Parcelable;

public class Configuration  implements Parcelable {

    public int holeLeft = 0;
    public int holeTop = 0;
    public int holeRight = 0;
    public int holeBottom = 0;
    public int holeRadius = 0;
    public int maskAlpha = 0xFF;
    public int titleColor = 0xFFFFFFFF;
    public int contentColor = 0xFFFFFFFF;
    public int offsetX = 0;
    public int shapeType = 0;
    //色值。背景蒙层的色值
    public int maskColor=android.R.color.black;
    public boolean cancelable=true;
    public boolean fullscreen=false;
    public String tag = "default";
    public int animationStyle = -1;

    public static final Parcelable.Creator<Configuration> CREATOR
            = new  Parcelable.Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            Configuration configuration = new Configuration();
            // Reads mirror writeToParcel one for one; a new field must go at the same position in
            // both.
            configuration.maskAlpha = in.readInt();
            configuration.titleColor = in.readInt();
            configuration.contentColor = in.readInt();
            configuration.maskColor = in.readInt();
            configuration.offsetX = in.readInt();

            configuration.holeLeft = in.readInt();
            configuration.holeTop = in.readInt();
            configuration.holeRight = in.readInt();
            configuration.holeBottom = in.readInt();

            configuration.holeRadius =  in.readInt();
            configuration.shapeType = in.readInt();

            // Booleans travel as single bytes: 1 reads as true, any other byte as false.
            configuration.cancelable = in.readByte() == 1;
            configuration.fullscreen = in.readByte() == 1;
            configuration.animationStyle =in.readInt();
            configuration.tag = in.readString();
            return configuration;
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(maskAlpha);
        parcel.writeInt(titleColor);
        parcel.writeInt(contentColor);
        parcel.writeInt(maskColor);
        parcel.writeInt(offsetX);

        parcel.writeInt(holeLeft);
        parcel.writeInt(holeTop);
        parcel.writeInt(holeRight);
        parcel.writeInt(holeBottom);

        parcel.writeInt(holeRadius);
        parcel.writeInt(shapeType);

        parcel.writeByte((byte) (cancelable ? 1 : 0));
        parcel.writeByte((byte) (fullscreen ? 1 : 0));
        parcel.writeInt(animationStyle);
        parcel.writeString(tag);
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written into the parcel.
        return 0;
    }
}
