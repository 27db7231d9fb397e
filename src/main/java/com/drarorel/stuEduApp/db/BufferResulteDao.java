/*
 * greenDAO data access object that maps each BufferResulte to one row of BUFFER_RESULTE, keyed by
 * the string key column. bindValues puts key, result and time into statement slots 1 to 3, and
 * readKey and readEntity take the same columns from cursor positions offset to offset + 2.
 * Properties, createTable, the bind indices and the cursor offsets must all use this one order, so
 * a new column needs the same slot in all four.
 */
package com.drarorel.stuEduApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BUFFER_RESULTE".
*/
public class BufferResulteDao extends AbstractDao<BufferResulte, String> {

    public static final String TABLENAME = "BUFFER_RESULTE";

    /**
     * Properties of entity BufferResulte.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, 0 to 2 here, matching createTable and
         * the cursor offsets; true as the fourth argument marks key as the primary key.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        public final static Property Result = new Property(1, String.class, "result", false, "RESULT");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }


    public BufferResulteDao(DaoConfig config) {
        super(config);
    }
    
    public BufferResulteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BUFFER_RESULTE\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"RESULT\" TEXT," + // 1: result
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUFFER_RESULTE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BufferResulte entity) {
        // Clearing first matters because the statement is reused: a null key or result is simply
        // left unbound, so it goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(2, result);
        }
        stmt.bindLong(3, entity.getTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; keep both
     * in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BufferResulte entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(2, result);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BufferResulte readEntity(Cursor cursor, int offset) {
        BufferResulte entity = new BufferResulte( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // result
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BufferResulte entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setResult(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
     }
    
    /**
     * The key is chosen by the caller, not by SQLite, so the row id is ignored and the entity's
     * own key is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(BufferResulte entity, long rowId) {
        return entity.getKey();
    }
    
    @Override
    public String getKey(BufferResulte entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from the entity without a null check, so it expects a non-null
     * entity; a null key field counts as no key.
     */
    @Override
    public boolean hasKey(BufferResulte entity) {
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
