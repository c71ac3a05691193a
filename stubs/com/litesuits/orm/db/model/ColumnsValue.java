// Stands in for LiteOrm's ColumnsValue (LiteOrm is not served by a registry): the columns an update sets, with their values.
package com.litesuits.orm.db.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ColumnsValue {
    public final Map<String, Object> map;

    public ColumnsValue(Map<String, Object> map) {
        this.map = new LinkedHashMap<>(map);
    }
}
