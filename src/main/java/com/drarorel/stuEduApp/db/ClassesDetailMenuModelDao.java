/*
 * greenDAO data access object that stores each ClassesDetailMenuModel as one row of
 * CLASSES_DETAIL_MENU_MODEL, keyed by the CatalogCode text column. bindValues writes the six
 * fields into statement slots 1 to 6 and readEntity takes them back from cursor positions offset
 * to offset + 5, in the order fixed by Properties and createTable. Because the key is a
 * caller-supplied string under a PRIMARY KEY constraint, two entities with the same CatalogCode
 * cannot be stored as separate rows.
 */
package com.drarorel.stuEduApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASSES_DETAIL_MENU_MODEL".
*/
public class ClassesDetailMenuModelDao extends AbstractDao<ClassesDetailMenuModel, String> {

    public static final String TABLENAME = "CLASSES_DETAIL_MENU_MODEL";

    /**
     * Properties of entity ClassesDetailMenuModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable and the cursor offsets; only
         * CatalogCode passes true as primary key. Property names keep the entity's capitalised
         * field names while columns use upper snake case, e.g. CatalogName maps to CATALOG_NAME.
         */
        public final static Property CatalogCode = new Property(0, String.class, "CatalogCode", true, "CATALOG_CODE");
        public final static Property CatalogName = new Property(1, String.class, "CatalogName", false, "CATALOG_NAME");
        public final static Property ParentCode = new Property(2, String.class, "ParentCode", false, "PARENT_CODE");
        /**
         * ShowNumber and ProgressStatus are Java ints, hence INTEGER NOT NULL columns that always
         * hold a value, 0 when the field was never set.
         */
        public final static Property ShowNumber = new Property(3, int.class, "ShowNumber", false, "SHOW_NUMBER");
        public final static Property ProgressStatus = new Property(4, int.class, "ProgressStatus", false, "PROGRESS_STATUS");
        public final static Property Content = new Property(5, String.class, "Content", false, "CONTENT");
    }


    public ClassesDetailMenuModelDao(DaoConfig config) {
        super(config);
    }
    
    public ClassesDetailMenuModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS and is a no-op on an existing
        // table; with false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSES_DETAIL_MENU_MODEL\" (" + //
                "\"CATALOG_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: CatalogCode
                "\"CATALOG_NAME\" TEXT," + // 1: CatalogName
                "\"PARENT_CODE\" TEXT," + // 2: ParentCode
                "\"SHOW_NUMBER\" INTEGER NOT NULL ," + // 3: ShowNumber
                "\"PROGRESS_STATUS\" INTEGER NOT NULL ," + // 4: ProgressStatus
                "\"CONTENT\" TEXT);"); // 5: Content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSES_DETAIL_MENU_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassesDetailMenuModel entity) {
        // clearBindings comes first so any null string field stays SQL NULL instead of keeping a
        // value bound for an earlier entity on this reused statement.
        stmt.clearBindings();
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(1, CatalogCode);
        }
 
        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(2, CatalogName);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        // The two int fields are bound unconditionally with bindLong; an int widens to long
        // without loss, so e.g. ShowNumber 3 is stored as 3.
        stmt.bindLong(4, entity.getShowNumber());
        stmt.bindLong(5, entity.getProgressStatus());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the platform SQLiteStatement; a column change
     * must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassesDetailMenuModel entity) {
        stmt.clearBindings();
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(1, CatalogCode);
        }
 
        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(2, CatalogName);
        }
 
        String ParentCode = entity.getParentCode();
        if (ParentCode != null) {
            stmt.bindString(3, ParentCode);
        }
        stmt.bindLong(4, entity.getShowNumber());
        stmt.bindLong(5, entity.getProgressStatus());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
    }

    /**
     * The key sits at cursor position offset; a NULL there yields null, not an empty string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a fresh entity through the six-argument constructor in column order; the int columns
     * use getInt directly since they are NOT NULL, while text columns map NULL to null. With a
     * cursor starting at offset 0, CatalogName is read from position 1 and Content from position
     * 5.
     */
    @Override
    public ClassesDetailMenuModel readEntity(Cursor cursor, int offset) {
        ClassesDetailMenuModel entity = new ClassesDetailMenuModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CatalogCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CatalogName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ParentCode
            cursor.getInt(offset + 3), // ShowNumber
            cursor.getInt(offset + 4), // ProgressStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Content
        );
        return entity;
    }
     
    /**
     * Refills an existing entity instead of creating one, one setter per column, from the same
     * positions as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, ClassesDetailMenuModel entity, int offset) {
        entity.setCatalogCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatalogName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowNumber(cursor.getInt(offset + 3));
        entity.setProgressStatus(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * CatalogCode is supplied by the caller, so the SQLite row id is not used as the key.
     */
    @Override
    protected final String updateKeyAfterInsert(ClassesDetailMenuModel entity, long rowId) {
        return entity.getCatalogCode();
    }
    
    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public String getKey(ClassesDetailMenuModel entity) {
        if(entity != null) {
            return entity.getCatalogCode();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity directly, so it expects non-null; an entity whose CatalogCode is
     * null counts as having no key.
     */
    @Override
    public boolean hasKey(ClassesDetailMenuModel entity) {
        return entity.getCatalogCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
