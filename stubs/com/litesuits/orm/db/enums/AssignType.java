// Stands in for LiteOrm's AssignType (LiteOrm is not served by a registry).
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the object carries its own key */
    BY_MYSELF,
    /** SQLite assigns the next row id when the key is 0 */
    AUTO_INCREMENT
}
