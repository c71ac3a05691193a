// Stands in for LiteOrm's DataBase interface (LiteOrm is not served by a registry); LiteOrm implements it over SQLite.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

public interface DataBase {
    long save(Object entity);

    long insert(Object entity);

    int update(Object entity);

    int update(WhereBuilder where, ColumnsValue values, ConflictAlgorithm algorithm);

    int delete(Class<?> table);

    int delete(WhereBuilder where);

    <T> ArrayList<T> query(QueryBuilder<T> query);

    <T> T queryById(Object id, Class<T> table);

    long queryCount(QueryBuilder<?> query);

    void close();
}
