// Stands in for LiteOrm's WhereBuilder (LiteOrm is not served by a registry): builds a WHERE clause with bound arguments.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    public final Class<?> table;
    final StringBuilder where = new StringBuilder();
    final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> table) {
        this.table = table;
    }

    public static WhereBuilder create(Class<?> table) {
        return new WhereBuilder(table);
    }

    public WhereBuilder append(String clause, Object... values) {
        where.append(clause);
        if (values != null) {
            for (Object value : values) {
                args.add(value);
            }
        }
        return this;
    }

    public WhereBuilder and() {
        return where.length() > 0 ? append(" AND ") : this;
    }

    public WhereBuilder equals(String column, Object value) {
        return append(column + "=?", value);
    }

    public WhereBuilder andEquals(String column, Object value) {
        return and().equals(column, value);
    }

    public WhereBuilder noEquals(String column, Object value) {
        return append(column + "!=?", value);
    }

    public WhereBuilder lessThan(String column, Object value) {
        return append(column + "<?", value);
    }

    public WhereBuilder in(String column, Object... values) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        return append(column + " IN (" + marks + ")", values);
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        String[] result = new String[args.size()];
        for (int i = 0; i < result.length; i++) {
            Object value = args.get(i);
            result[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return result;
    }
}
