package com.evmebex.im.sdk.util;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * One stored IM setting: its key (ConfigKey.getName()) and value as text.
 */
@Table("IMConfig")
public class IMConfig {
    @PrimaryKey(AssignType.BY_MYSELF)
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
