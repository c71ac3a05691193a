/*
 * Lists the authentication modes with their integer codes. fromValue maps 1, 2 and 3 back to Hash,
 * Cookie and Device and returns null for any other code, such as 0 or 4, so callers must check the
 * result for null.
 */
package com.evmebex.im.sdk.constant;

public enum AuthType {

    Hash(1),

    Cookie(2),

    Device(3);

    public int value;

    AuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static AuthType fromValue(int value) {
        AuthType packetType = null;
        switch (value) {
            case 1:
                packetType = Hash;
                break;
            case 2:
                packetType = Cookie;
                break;
            case 3:
                packetType = Device;
                break;
        }
        return packetType;
    }
}
