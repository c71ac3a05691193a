/*
 * Maps NobilityPrivilegeBean objects to the NobilityPrivilegeBean SQLite table through greenDAO,
 * keyed by a primitive long id in the _id column. createTable defines four columns. The bindValues
 * overloads write the id and three optional strings into parameters 1 to 4, and readKey and
 * readEntity read them back from cursor columns starting at offset. Because the id is primitive
 * and its column is NOT NULL, it is always bound, so SQLite never picks the id itself.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.vip.NobilityPrivilegeBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NobilityPrivilegeBean".
*/
public class NobilityPrivilegeBeanDao extends AbstractDao<NobilityPrivilegeBean, Long> {

    public static final String TABLENAME = "NobilityPrivilegeBean";

    /**
     * Properties of entity NobilityPrivilegeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id uses the primitive long.class, so a bean can never lack an id value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Icon = new Property(2, String.class, "icon", false, "icon");
        /**
         * Desc maps to a column named desc. Because the CREATE TABLE text quotes every identifier,
         * this SQL keyword works as a column name.
         */
        public final static Property Desc = new Property(3, String.class, "desc", false, "desc");
    }


    public NobilityPrivilegeBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE statement skips an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NobilityPrivilegeBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT ," + // 1: name
                "\"icon\" TEXT ," + // 2: icon
                "\"desc\" TEXT);"); // 3: desc
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NobilityPrivilegeBean entity) {
        // Clearing keeps a reused statement from carrying a previous bean's strings into slots
        // that a null value leaves unbound.
        stmt.clearBindings();
 
        // Always bound, because a primitive long cannot be null; the insert stores this value as
        // _id.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NobilityPrivilegeBean entity) {
        stmt.clearBindings();
 
        // Performs the same id binding as the DatabaseStatement overload, for SQLiteStatement;
        // both overloads must stay identical.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because the NOT NULL primary key column always holds a value.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public NobilityPrivilegeBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and desc from column 3. Only the three string
        // columns map SQL NULL to null.
        NobilityPrivilegeBean entity = new NobilityPrivilegeBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // desc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NobilityPrivilegeBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Because _id is INTEGER PRIMARY KEY, the returned row id equals the id that was bound, so
     * this write leaves the bean's value unchanged.
     */
    @Override
    public final Long updateKeyAfterInsert(NobilityPrivilegeBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NobilityPrivilegeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NobilityPrivilegeBean entity) {
        // Throws on every call, so any path that asks whether this bean has a key fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
