/*
 * Maps NobilityTitleBean objects to the NobilityTitleBean SQLite table through greenDAO, keyed by
 * a primitive long id in the _id column. createTable defines eight columns. The bindValues
 * overloads write the id, three optional strings and four required ints into parameters 1 to 8,
 * and readKey and readEntity read them back from cursor columns starting at offset. The id is
 * always bound, so each row is stored under the id the bean already carries. Property ordinals,
 * column order, bind indexes and cursor offsets must stay aligned.
 */
package com.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evmebex.android.vip.NobilityTitleBean;

import app.dao.AppDaoSession;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NobilityTitleBean".
*/
public class NobilityTitleBeanDao extends AbstractDao<NobilityTitleBean, Long> {

    public static final String TABLENAME = "NobilityTitleBean";

    /**
     * Properties of entity NobilityTitleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a primitive long primary key that maps to _id, so it always has a value.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * Desc comes before Icon here, at columns 2 and 3. The neighbouring privilege table uses
         * the opposite order, so indexes cannot be copied between the two classes.
         */
        public final static Property Desc = new Property(2, String.class, "desc", false, "desc");
        public final static Property Icon = new Property(3, String.class, "icon", false, "icon");
        /**
         * O_p, C_p, O_g and C_g are primitive ints in NOT NULL columns at ordinals 4 to 7, bound
         * at indexes 5 to 8.
         */
        public final static Property O_p = new Property(4, int.class, "o_p", false, "o_p");
        public final static Property C_p = new Property(5, int.class, "c_p", false, "c_p");
        public final static Property O_g = new Property(6, int.class, "o_g", false, "o_g");
        public final static Property C_g = new Property(7, int.class, "c_g", false, "c_g");
    }


    public NobilityTitleBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists prefixes IF NOT EXISTS, so rerunning creation on an existing table is
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is quoted, which lets desc, an SQL keyword, serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"NobilityTitleBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT ," + // 1: name
                "\"desc\" TEXT ," + // 2: desc
                "\"icon\" TEXT ," + // 3: icon
                "\"o_p\" INTEGER NOT NULL ," + // 4: o_p
                "\"c_p\" INTEGER NOT NULL ," + // 5: c_p
                "\"o_g\" INTEGER NOT NULL ," + // 6: o_g
                "\"c_g\" INTEGER NOT NULL);"); // 7: c_g
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NobilityTitleBean entity) {
        // The reset ensures that a null name, desc or icon reaches the table as NULL rather than
        // as a previous bean's value.
        stmt.clearBindings();
 
        // The primitive id is always bound, so the insert stores the bean's own id in _id.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        // The four ints are bound without null checks because their columns reject NULL.
        stmt.bindLong(5, entity.getO_p());
 
        stmt.bindLong(6, entity.getC_p());
 
        stmt.bindLong(7, entity.getO_g());
 
        stmt.bindLong(8, entity.getC_g());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, NobilityTitleBean entity) {
        // This SQLiteStatement variant mirrors the DatabaseStatement one index for index.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        stmt.bindLong(5, entity.getO_p());
 
        stmt.bindLong(6, entity.getC_p());
 
        stmt.bindLong(7, entity.getO_g());
 
        stmt.bindLong(8, entity.getC_g());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A plain getLong is enough because the _id column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public NobilityTitleBean readEntity(Cursor cursor, int offset) {
        // Reads relative to offset: with offset 0, the four ints come from columns 4 to 7; with
        // offset 5, from columns 9 to 12. Only the string columns map SQL NULL to null.
        NobilityTitleBean entity = new NobilityTitleBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.getInt(offset + 4), // o_p
            cursor.getInt(offset + 5), // c_p
            cursor.getInt(offset + 6), // o_g
            cursor.getInt(offset + 7) // c_g
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NobilityTitleBean entity, int offset) {
        // Overwrites an existing bean's fields in place, using the same offsets as the constructor
        // path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setO_p(cursor.getInt(offset + 4));
        entity.setC_p(cursor.getInt(offset + 5));
        entity.setO_g(cursor.getInt(offset + 6));
        entity.setC_g(cursor.getInt(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(NobilityTitleBean entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, the row id equals the id that was bound. Setting it
        // again keeps the bean and the row consistent.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NobilityTitleBean entity) {
        // A null bean yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NobilityTitleBean entity) {
        // Throws on every call, so checking whether a title bean has a key always fails with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
