/*
 * Maps HtmlEntity objects to rows of the HTML_ENTITY table for greenDAO. It creates and drops the
 * table, binds an entity's eleven fields into insert and update statements, and rebuilds entities
 * from cursor rows. Column positions are fixed by the Properties ordinals, and createTable, both
 * bindValues methods and both readEntity methods must keep that same order. Entities passing
 * through attachEntity get the session so their resource list can be resolved. A cached,
 * parameterized query returns the pages of one classId.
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
 * DAO for table "HTML_ENTITY".
*/
public class HtmlEntityDao extends AbstractDao<HtmlEntity, Long> {

    public static final String TABLENAME = "HTML_ENTITY";

    /**
     * Properties of entity HtmlEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (flag true), mapped to _id. Each ordinal equals the cursor
         * column used in readEntity and is one less than the binding index used in bindValues.
         */
        public final static Property Htmlid = new Property(0, long.class, "htmlid", true, "_id");
        public final static Property AllFileSize = new Property(1, int.class, "allFileSize", false, "ALL_FILE_SIZE");
        public final static Property DownloadFileSize = new Property(2, int.class, "downloadFileSize", false, "DOWNLOAD_FILE_SIZE");
        public final static Property HtmlName = new Property(3, String.class, "htmlName", false, "HTML_NAME");
        public final static Property IsDownload = new Property(4, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property ClassId = new Property(5, long.class, "classId", false, "CLASS_ID");
        public final static Property CatalogCode = new Property(6, String.class, "catalogCode", false, "CATALOG_CODE");
        public final static Property ParentCode = new Property(7, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property ShowNumber = new Property(9, int.class, "showNumber", false, "SHOW_NUMBER");
        public final static Property ProgressStatus = new Property(10, int.class, "progressStatus", false, "PROGRESS_STATUS");
    }

    /**
     * Null when the DAO was built with the one-argument constructor, in which case attachEntity
     * hands entities a null session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused; creation is guarded by synchronizing on this DAO.
     */
    private Query<HtmlEntity> downCourseEntity_HtmlEntitiesQuery;

    public HtmlEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HtmlEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so repeated
        // calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL columns, String fields may hold NULL, and the boolean
        // is stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"HTML_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: htmlid
                "\"ALL_FILE_SIZE\" INTEGER NOT NULL ," + // 1: allFileSize
                "\"DOWNLOAD_FILE_SIZE\" INTEGER NOT NULL ," + // 2: downloadFileSize
                "\"HTML_NAME\" TEXT," + // 3: htmlName
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 4: isDownload
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 5: classId
                "\"CATALOG_CODE\" TEXT," + // 6: catalogCode
                "\"PARENT_CODE\" TEXT," + // 7: parentCode
                "\"CONTENT\" TEXT," + // 8: content
                "\"SHOW_NUMBER\" INTEGER NOT NULL ," + // 9: showNumber
                "\"PROGRESS_STATUS\" INTEGER NOT NULL );"); // 10: progressStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTML_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HtmlEntity entity) {
        // The statement is reused between entities, and a null String is simply not bound below.
        // Clearing first makes such a slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Binding indexes are 1-based, so each is its property ordinal plus one: htmlid at 1
        // through progressStatus at 11.
        stmt.bindLong(1, entity.getHtmlid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String htmlName = entity.getHtmlName();
        if (htmlName != null) {
            stmt.bindString(4, htmlName);
        }
        // Written as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getClassId());
 
        String catalogCode = entity.getCatalogCode();
        if (catalogCode != null) {
            stmt.bindString(7, catalogCode);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(8, parentCode);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getShowNumber());
        stmt.bindLong(11, entity.getProgressStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HtmlEntity entity) {
        // Same bindings as the DatabaseStatement overload but for the plain Android statement, so
        // a change to one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getHtmlid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String htmlName = entity.getHtmlName();
        if (htmlName != null) {
            stmt.bindString(4, htmlName);
        }
        stmt.bindLong(5, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(6, entity.getClassId());
 
        String catalogCode = entity.getCatalogCode();
        if (catalogCode != null) {
            stmt.bindString(7, catalogCode);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(8, parentCode);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }
        stmt.bindLong(10, entity.getShowNumber());
        stmt.bindLong(11, entity.getProgressStatus());
    }

    @Override
    protected final void attachEntity(HtmlEntity entity) {
        // Base handling runs first, then the session is set, which HtmlEntity.getResourceEntity
        // needs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HtmlEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+10 in Properties order. Text columns are checked with
        // isNull so a NULL comes back as null. The boolean column is true for any nonzero value.
        HtmlEntity entity = new HtmlEntity( //
            cursor.getLong(offset + 0), // htmlid
            cursor.getInt(offset + 1), // allFileSize
            cursor.getInt(offset + 2), // downloadFileSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // htmlName
            cursor.getShort(offset + 4) != 0, // isDownload
            cursor.getLong(offset + 5), // classId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // catalogCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.getInt(offset + 9), // showNumber
            cursor.getInt(offset + 10) // progressStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HtmlEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // form above.
        entity.setHtmlid(cursor.getLong(offset + 0));
        entity.setAllFileSize(cursor.getInt(offset + 1));
        entity.setDownloadFileSize(cursor.getInt(offset + 2));
        entity.setHtmlName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDownload(cursor.getShort(offset + 4) != 0);
        entity.setClassId(cursor.getLong(offset + 5));
        entity.setCatalogCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShowNumber(cursor.getInt(offset + 9));
        entity.setProgressStatus(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HtmlEntity entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite's row id is the key. Writing it back keeps the
        // object in step with the inserted row.
        entity.setHtmlid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HtmlEntity entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getHtmlid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HtmlEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of DownCourseEntity. */
    public List<HtmlEntity> _queryDownCourseEntity_HtmlEntities(long classId) {
        // The shared Query is created at most once under the DAO's lock. The eq(null) only
        // reserves parameter 0, which is filled on each call.
        synchronized (this) {
            if (downCourseEntity_HtmlEntitiesQuery == null) {
                QueryBuilder<HtmlEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ClassId.eq(null));
                downCourseEntity_HtmlEntitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not disturb a call on another thread. For example, classId 42 selects every row
        // whose CLASS_ID is 42.
        Query<HtmlEntity> query = downCourseEntity_HtmlEntitiesQuery.forCurrentThread();
        query.setParameter(0, classId);
        return query.list();
    }

}
