// Stands in for LiteOrm (an Android SQLite ORM that no registry serves): a small working replacement over
// android.database.sqlite. A class maps to the table its @Table names (else its simple name); each instance field
// that is not static, transient or @Ignore and holds a number, boolean, String or byte[] is a column, named by
// @Column or the field; @PrimaryKey marks the key. Tables are created on first use.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LiteOrm implements DataBase {

    static final class TableInfo {
        String name;
        Field key;
        String keyColumn;
        boolean autoIncrement;
        final Map<String, Field> columns = new LinkedHashMap<>();
    }

    private static final Map<Class<?>, TableInfo> INFOS = new java.util.concurrent.ConcurrentHashMap<>();

    private final SQLiteDatabase db;
    private final Set<String> created = new HashSet<>();

    protected LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    static boolean mapped(Class<?> type) {
        return type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type == String.class || type == byte[].class;
    }

    static TableInfo info(Class<?> type) {
        TableInfo info = INFOS.get(type);
        if (info != null) return info;
        info = new TableInfo();
        Table table = type.getAnnotation(Table.class);
        info.name = table != null ? table.value() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class) || !mapped(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                Column column = field.getAnnotation(Column.class);
                String name = column != null ? column.value() : field.getName();
                if (info.columns.containsKey(name)) continue;
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null) {
                    info.key = field;
                    info.keyColumn = name;
                    info.autoIncrement = key.value() == AssignType.AUTO_INCREMENT;
                }
                info.columns.put(name, field);
            }
        }
        INFOS.put(type, info);
        return info;
    }

    static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == byte[].class) return "BLOB";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        return "INTEGER";
    }

    private synchronized TableInfo table(Class<?> type) {
        TableInfo info = info(type);
        if (created.add(info.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.name).append(" (");
            boolean first = true;
            for (Map.Entry<String, Field> e : info.columns.entrySet()) {
                sql.append(first ? "" : ", ").append(e.getKey()).append(' ').append(sqlType(e.getValue().getType()));
                if (e.getValue() == info.key) {
                    sql.append(" PRIMARY KEY").append(info.autoIncrement ? " AUTOINCREMENT" : "");
                }
                first = false;
            }
            db.execSQL(sql.append(')').toString());
        }
        return info;
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) values.putNull(column);
        else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
        else if (value instanceof byte[]) values.put(column, (byte[]) value);
        else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
        else if (value instanceof Number) values.put(column, ((Number) value).longValue());
        else values.put(column, value.toString());
    }

    private ContentValues values(TableInfo info, Object entity, boolean withKey) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : info.columns.entrySet()) {
                Object value = e.getValue().get(entity);
                if (e.getValue() == info.key && (!withKey || (info.autoIncrement && ((Number) value).longValue() <= 0))) {
                    continue;
                }
                put(values, e.getKey(), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private void setKey(TableInfo info, Object entity, long rowId) {
        if (info.autoIncrement && rowId > 0) {
            try {
                Field key = info.key;
                if (key.getType() == int.class || key.getType() == Integer.class) key.set(entity, (int) rowId);
                else key.set(entity, rowId);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private long write(Object entity, int conflict) {
        TableInfo info = table(entity.getClass());
        long rowId = db.insertWithOnConflict(info.name, null, values(info, entity, true), conflict);
        setKey(info, entity, rowId);
        return rowId;
    }

    @Override
    public long save(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public long insert(Object entity) {
        return write(entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    @Override
    public int update(Object entity) {
        TableInfo info = table(entity.getClass());
        try {
            return db.update(info.name, values(info, entity, false), info.keyColumn + "=?",
                    new String[]{String.valueOf(info.key.get(entity))});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(WhereBuilder where, ColumnsValue columns, ConflictAlgorithm algorithm) {
        TableInfo info = table(where.table);
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> e : columns.map.entrySet()) {
            put(values, e.getKey(), e.getValue());
        }
        return db.updateWithOnConflict(info.name, values, where.getWhere(), where.getArgs(), algorithm.sqlite);
    }

    @Override
    public int delete(Class<?> type) {
        return db.delete(table(type).name, "1", null);
    }

    @Override
    public int delete(WhereBuilder where) {
        return db.delete(table(where.table).name, where.getWhere(), where.getArgs());
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> query) {
        TableInfo info = table(query.table);
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(info.name, query.columns, query.whereBuilder.getWhere(), query.whereBuilder.getArgs(),
                null, null, query.orderBy.length() == 0 ? null : query.orderBy.toString(), query.limit)) {
            while (cursor.moveToNext()) {
                list.add(read(info, query.table, cursor));
            }
        }
        return list;
    }

    private static <T> T read(TableInfo info, Class<T> type, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = info.columns.get(cursor.getColumnName(i));
                if (field == null || cursor.isNull(i)) continue;
                Class<?> t = field.getType();
                if (t == String.class) field.set(entity, cursor.getString(i));
                else if (t == byte[].class) field.set(entity, cursor.getBlob(i));
                else if (t == int.class || t == Integer.class) field.set(entity, cursor.getInt(i));
                else if (t == long.class || t == Long.class) field.set(entity, cursor.getLong(i));
                else if (t == short.class || t == Short.class) field.set(entity, cursor.getShort(i));
                else if (t == byte.class || t == Byte.class) field.set(entity, (byte) cursor.getInt(i));
                else if (t == boolean.class || t == Boolean.class) field.set(entity, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) field.set(entity, cursor.getFloat(i));
                else if (t == double.class || t == Double.class) field.set(entity, cursor.getDouble(i));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T> T queryById(Object id, Class<T> type) {
        TableInfo info = table(type);
        QueryBuilder<T> query = QueryBuilder.create(type).whereEquals(info.keyColumn, id);
        ArrayList<T> list = query(query);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public long queryCount(QueryBuilder<?> query) {
        TableInfo info = table(query.table);
        String where = query.whereBuilder.getWhere();
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + info.name + (where == null ? "" : " WHERE " + where),
                query.whereBuilder.getArgs())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    @Override
    public void close() {
        db.close();
    }
}
