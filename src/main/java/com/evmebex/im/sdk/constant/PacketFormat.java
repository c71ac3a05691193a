/*
 * Marks a packet body as plain (0) or GZip-compressed (1). fromValue returns null for any other
 * value, such as 2, instead of falling back to a default.
 */
package com.evmebex.im.sdk.constant;

public enum PacketFormat {

    Plain(0),

    GZip(1);

    public int value;

    PacketFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static PacketFormat fromValue(int value) {
        PacketFormat packetFormat = null;
        switch (value) {
            case 0:
                packetFormat = Plain;
                break;
            case 1:
                packetFormat = GZip;
                break;
        }
        return packetFormat;
    }
}
