// Stands in for LiteOrm's QueryBuilder (LiteOrm is not served by a registry): columns, WHERE, ORDER BY and LIMIT of a query.
package com.litesuits.orm.db.assit;

import java.util.Collection;

public class QueryBuilder<T> {
    public final Class<T> table;
    public String[] columns;
    public final WhereBuilder whereBuilder;
    public final StringBuilder orderBy = new StringBuilder();
    public String limit;

    public QueryBuilder(Class<T> table) {
        this.table = table;
        this.whereBuilder = new WhereBuilder(table);
    }

    public static <T> QueryBuilder<T> create(Class<T> table) {
        return new QueryBuilder<>(table);
    }

    public QueryBuilder<T> columns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder<T> where(String clause, Object... values) {
        whereBuilder.where.setLength(0);
        whereBuilder.args.clear();
        whereBuilder.append(clause, values);
        return this;
    }

    public QueryBuilder<T> whereAppend(String clause, Object... values) {
        whereBuilder.append(clause, values);
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        whereBuilder.append(" AND ");
        return this;
    }

    public QueryBuilder<T> whereAnd(String clause, Object... values) {
        whereBuilder.and().append(clause, values);
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        whereBuilder.equals(column, value);
        return this;
    }

    public QueryBuilder<T> whereNoEquals(String column, Object value) {
        whereBuilder.noEquals(column, value);
        return this;
    }

    public QueryBuilder<T> whereLessThan(String column, Object value) {
        whereBuilder.lessThan(column, value);
        return this;
    }

    public QueryBuilder<T> whereIn(String column, Object... values) {
        if (values.length == 1 && values[0] instanceof Collection) {
            values = ((Collection<?>) values[0]).toArray();
        }
        whereBuilder.in(column, values);
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy.append(orderBy.length() == 0 ? "" : ", ").append(column).append(" DESC");
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }
}
