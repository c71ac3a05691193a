/*
 * Tags a payload as Binary or JSON. fromValue returns Binary only for 1 and JSON for every other
 * value, so 2, 0 and 5 all read as JSON and it never returns null.
 */
package com.evmebex.im.sdk.constant;

public enum PayloadType {

    Binary(1),

    JSON(2);

    public int value;

    PayloadType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public static PayloadType fromValue(int value) {
        PayloadType payloadType = JSON;
        switch (value) {
            case 1:
                payloadType = Binary;
                break;
        }
        return payloadType;
    }
}
