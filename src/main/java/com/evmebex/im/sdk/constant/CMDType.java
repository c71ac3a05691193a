/*
 * Maps system command codes to constants. fromValue treats every code except 2 and 3 as Other, so
 * 1, 0 and an unexpected 7 all yield Other, and it never returns null.
 */
package com.evmebex.im.sdk.constant;

public enum CMDType {

    Other(1),

    WebClientLogin(2),

    WebClientLogout(3);

    public int value;

    CMDType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static CMDType fromValue(int value) {
        CMDType packetType = Other;
        switch (value) {
            case 2:
                packetType = WebClientLogin;
                break;
            case 3:
                packetType = WebClientLogout;
                break;
        }
        return packetType;
    }
}
