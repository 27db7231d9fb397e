/*
 * Maps ResourceEntity objects to rows of the RESOURCE_ENTITY SQLite table for greenDAO, and maps
 * rows back to objects. The column order set in createTable is shared by several places:
 * Properties, the 1-based bind indices in both bindValues overloads, and the 0-based cursor
 * offsets in readEntity and readKey. A column that is added or moved must therefore change all of
 * them together. The resid field is stored in the _id column as the key, and updateKeyAfterInsert
 * copies the row id back into the entity after an insert. A query built once and copied per thread
 * lists the resources whose htmlid matches a given value.
 */
package com.drarorel.stuEduApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "RESOURCE_ENTITY".
*/
public class ResourceEntityDao extends AbstractDao<ResourceEntity, Long> {

    public static final String TABLENAME = "RESOURCE_ENTITY";

    /**
     * Properties of entity ResourceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column's 0-based position, the same number the
         * readers add to the cursor offset. Only Resid is flagged as the primary key, and it uses
         * the column name _id.
         */
        public final static Property Resid = new Property(0, long.class, "resid", true, "_id");
        public final static Property ResUrl = new Property(1, String.class, "resUrl", false, "RES_URL");
        public final static Property ResName = new Property(2, String.class, "resName", false, "RES_NAME");
        public final static Property ResPath = new Property(3, String.class, "resPath", false, "RES_PATH");
        public final static Property DownState = new Property(4, int.class, "downState", false, "DOWN_STATE");
        public final static Property Htmlid = new Property(5, long.class, "htmlid", false, "HTMLID");
        public final static Property Classid = new Property(6, long.class, "classid", false, "CLASSID");
    }

    /**
     * Built on the first call to _queryHtmlEntity_ResourceEntity and reused afterwards; its
     * creation is guarded by this object's monitor.
     */
    private Query<ResourceEntity> htmlEntity_ResourceEntityQuery;

    public ResourceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ResourceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: resid
                "\"RES_URL\" TEXT," + // 1: resUrl
                "\"RES_NAME\" TEXT," + // 2: resName
                "\"RES_PATH\" TEXT," + // 3: resPath
                "\"DOWN_STATE\" INTEGER NOT NULL ," + // 4: downState
                "\"HTMLID\" INTEGER NOT NULL ," + // 5: htmlid
                "\"CLASSID\" INTEGER NOT NULL );"); // 6: classid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESOURCE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResourceEntity entity) {
        // A null string below is simply left unbound. Clearing first makes that slot NULL rather
        // than a value left over from an earlier entity bound to the same reused statement.
        stmt.clearBindings();
 
        // Statement indices are 1-based, so each one is the column's Property index plus one:
        // resid goes to 1, and classid (index 6) goes to 7.
        stmt.bindLong(1, entity.getResid());
 
        String resUrl = entity.getResUrl();
        if (resUrl != null) {
            stmt.bindString(2, resUrl);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(4, resPath);
        }
        // The three numeric fields are primitives and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(5, entity.getDownState());
        stmt.bindLong(6, entity.getHtmlid());
        stmt.bindLong(7, entity.getClassid());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResourceEntity entity) {
        stmt.clearBindings();
 
        // Uses the same bindings as the DatabaseStatement overload above; the two must stay
        // identical.
        stmt.bindLong(1, entity.getResid());
 
        String resUrl = entity.getResUrl();
        if (resUrl != null) {
            stmt.bindString(2, resUrl);
        }
 
        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(3, resName);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(4, resPath);
        }
        stmt.bindLong(5, entity.getDownState());
        stmt.bindLong(6, entity.getHtmlid());
        stmt.bindLong(7, entity.getClassid());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset + 0; with an offset of 3
        // it reads cursor column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ResourceEntity readEntity(Cursor cursor, int offset) {
        // Text columns become null when the cell is NULL, while numeric columns are read directly
        // because the table forbids NULL in them.
        ResourceEntity entity = new ResourceEntity( //
            cursor.getLong(offset + 0), // resid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resPath
            cursor.getInt(offset + 4), // downState
            cursor.getLong(offset + 5), // htmlid
            cursor.getLong(offset + 6) // classid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResourceEntity entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the constructing
        // overload above.
        entity.setResid(cursor.getLong(offset + 0));
        entity.setResUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownState(cursor.getInt(offset + 4));
        entity.setHtmlid(cursor.getLong(offset + 5));
        entity.setClassid(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ResourceEntity entity, long rowId) {
        // Stores the SQLite row id as resid so the object carries its key once inserted.
        entity.setResid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ResourceEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getResid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ResourceEntity entity) {
        // Every call throws UnsupportedOperationException, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows stored entities to be updated through this DAO.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of HtmlEntity. */
    public List<ResourceEntity> _queryHtmlEntity_ResourceEntity(long htmlid) {
        // The lock covers only the one-time build, so two threads cannot both create the shared
        // query.
        synchronized (this) {
            if (htmlEntity_ResourceEntityQuery == null) {
                QueryBuilder<ResourceEntity> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder as parameter 0, which each call fills in below.
                queryBuilder.where(Properties.Htmlid.eq(null));
                htmlEntity_ResourceEntityQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting the parameter
        // cannot change a query another thread is running. For example, htmlid 42 lists every row
        // whose HTMLID is 42, or an empty list if there are none.
        Query<ResourceEntity> query = htmlEntity_ResourceEntityQuery.forCurrentThread();
        query.setParameter(0, htmlid);
        return query.list();
    }

}
