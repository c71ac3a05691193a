package com.evmebex.android.lib.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Carries a HashMap through an Intent extra
 */
public class SerializableHashMap implements Serializable {

    public HashMap map;

    public HashMap getMap() {
        return map;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }
}
