/*
 * greenDAO data access object that stores each DownCourseEntity as one row of DOWN_COURSE_ENTITY,
 * sixteen columns keyed by the long courseid held in the _id column. Writes run through
 * bindValues, which fills statement slots 1 to 16, and reads through readKey and readEntity, which
 * take cursor positions offset to offset + 15; Properties and createTable fix that same order.
 * Entities loaded or refreshed get the DaoSession from the two-argument constructor through
 * attachEntity, and after an insert the SQLite row id is written back into courseid.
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
 * DAO for table "DOWN_COURSE_ENTITY".
*/
public class DownCourseEntityDao extends AbstractDao<DownCourseEntity, Long> {

    public static final String TABLENAME = "DOWN_COURSE_ENTITY";

    /**
     * Properties of entity DownCourseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The courseid property maps to the column _id rather than COURSEID, while every other
         * property maps to an upper snake case column; the first argument is the column ordinal
         * from 0 to 15.
         */
        public final static Property Courseid = new Property(0, long.class, "courseid", true, "_id");
        public final static Property AllFileSize = new Property(1, int.class, "allFileSize", false, "ALL_FILE_SIZE");
        public final static Property DownloadFileSize = new Property(2, int.class, "downloadFileSize", false, "DOWNLOAD_FILE_SIZE");
        public final static Property CourseName = new Property(3, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseCode = new Property(4, String.class, "courseCode", false, "COURSE_CODE");
        /**
         * isDownload is a Java boolean, so its column is an INTEGER holding 1 for true and 0 for
         * false.
         */
        public final static Property IsDownload = new Property(5, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property DownStatus = new Property(6, int.class, "downStatus", false, "DOWN_STATUS");
        public final static Property CourseGrade = new Property(7, String.class, "courseGrade", false, "COURSE_GRADE");
        public final static Property CourseType = new Property(8, int.class, "courseType", false, "COURSE_TYPE");
        public final static Property ImgUrl = new Property(9, String.class, "imgUrl", false, "IMG_URL");
        public final static Property CourseSchool = new Property(10, String.class, "courseSchool", false, "COURSE_SCHOOL");
        public final static Property CourseTeacher = new Property(11, String.class, "courseTeacher", false, "COURSE_TEACHER");
        public final static Property ItemProgress = new Property(12, int.class, "itemProgress", false, "ITEM_PROGRESS");
        public final static Property ClassDetailStr = new Property(13, String.class, "ClassDetailStr", false, "CLASS_DETAIL_STR");
        public final static Property DetailMenuDataStr = new Property(14, String.class, "DetailMenuDataStr", false, "DETAIL_MENU_DATA_STR");
        public final static Property DetailStuListStr = new Property(15, String.class, "DetailStuListStr", false, "DETAIL_STU_LIST_STR");
    }

    /**
     * Session set only by the two-argument constructor; with the one-argument constructor it stays
     * null and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;


    public DownCourseEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DownCourseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement gains IF NOT EXISTS and does nothing on an existing
        // table; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it an alias of the row id, so the
        // value bound there is the one the insert reports back.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_COURSE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: courseid
                "\"ALL_FILE_SIZE\" INTEGER NOT NULL ," + // 1: allFileSize
                "\"DOWNLOAD_FILE_SIZE\" INTEGER NOT NULL ," + // 2: downloadFileSize
                "\"COURSE_NAME\" TEXT," + // 3: courseName
                "\"COURSE_CODE\" TEXT," + // 4: courseCode
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 5: isDownload
                "\"DOWN_STATUS\" INTEGER NOT NULL ," + // 6: downStatus
                "\"COURSE_GRADE\" TEXT," + // 7: courseGrade
                "\"COURSE_TYPE\" INTEGER NOT NULL ," + // 8: courseType
                "\"IMG_URL\" TEXT," + // 9: imgUrl
                "\"COURSE_SCHOOL\" TEXT," + // 10: courseSchool
                "\"COURSE_TEACHER\" TEXT," + // 11: courseTeacher
                "\"ITEM_PROGRESS\" INTEGER NOT NULL ," + // 12: itemProgress
                "\"CLASS_DETAIL_STR\" TEXT," + // 13: ClassDetailStr
                "\"DETAIL_MENU_DATA_STR\" TEXT," + // 14: DetailMenuDataStr
                "\"DETAIL_STU_LIST_STR\" TEXT);"); // 15: DetailStuListStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_COURSE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownCourseEntity entity) {
        // Clearing first keeps a null string field as SQL NULL instead of a value left from the
        // previous entity on this reused statement.
        stmt.clearBindings();
        // courseid is a primitive long, so it is always bound; an entity whose courseid is 0 is
        // stored under key 0, not a generated one.
        stmt.bindLong(1, entity.getCourseid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }
 
        String courseCode = entity.getCourseCode();
        if (courseCode != null) {
            stmt.bindString(5, courseCode);
        }
        // The boolean becomes 1L or 0L; readEntity reverses this with getShort != 0, so any
        // nonzero stored value reads back as true.
        stmt.bindLong(6, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(7, entity.getDownStatus());
 
        String courseGrade = entity.getCourseGrade();
        if (courseGrade != null) {
            stmt.bindString(8, courseGrade);
        }
        stmt.bindLong(9, entity.getCourseType());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(10, imgUrl);
        }
 
        String courseSchool = entity.getCourseSchool();
        if (courseSchool != null) {
            stmt.bindString(11, courseSchool);
        }
 
        String courseTeacher = entity.getCourseTeacher();
        if (courseTeacher != null) {
            stmt.bindString(12, courseTeacher);
        }
        // itemProgress, like the other int fields, is bound unconditionally and widened to long,
        // so a NOT NULL column never receives NULL.
        stmt.bindLong(13, entity.getItemProgress());
 
        String ClassDetailStr = entity.getClassDetailStr();
        if (ClassDetailStr != null) {
            stmt.bindString(14, ClassDetailStr);
        }
 
        String DetailMenuDataStr = entity.getDetailMenuDataStr();
        if (DetailMenuDataStr != null) {
            stmt.bindString(15, DetailMenuDataStr);
        }
 
        String DetailStuListStr = entity.getDetailStuListStr();
        if (DetailStuListStr != null) {
            stmt.bindString(16, DetailStuListStr);
        }
    }

    /**
     * Same sixteen bindings for the platform SQLiteStatement; any column change must be made in
     * both overloads and kept in step with Properties.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownCourseEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCourseid());
        stmt.bindLong(2, entity.getAllFileSize());
        stmt.bindLong(3, entity.getDownloadFileSize());
 
        String courseName = entity.getCourseName();
        if (courseName != null) {
            stmt.bindString(4, courseName);
        }
 
        String courseCode = entity.getCourseCode();
        if (courseCode != null) {
            stmt.bindString(5, courseCode);
        }
        stmt.bindLong(6, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(7, entity.getDownStatus());
 
        String courseGrade = entity.getCourseGrade();
        if (courseGrade != null) {
            stmt.bindString(8, courseGrade);
        }
        stmt.bindLong(9, entity.getCourseType());
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(10, imgUrl);
        }
 
        String courseSchool = entity.getCourseSchool();
        if (courseSchool != null) {
            stmt.bindString(11, courseSchool);
        }
 
        String courseTeacher = entity.getCourseTeacher();
        if (courseTeacher != null) {
            stmt.bindString(12, courseTeacher);
        }
        stmt.bindLong(13, entity.getItemProgress());
 
        String ClassDetailStr = entity.getClassDetailStr();
        if (ClassDetailStr != null) {
            stmt.bindString(14, ClassDetailStr);
        }
 
        String DetailMenuDataStr = entity.getDetailMenuDataStr();
        if (DetailMenuDataStr != null) {
            stmt.bindString(15, DetailMenuDataStr);
        }
 
        String DetailStuListStr = entity.getDetailStuListStr();
        if (DetailStuListStr != null) {
            stmt.bindString(16, DetailStuListStr);
        }
    }

    /**
     * Runs the base attach first, then hands the entity this DAO's session through
     * __setDaoSession.
     */
    @Override
    protected final void attachEntity(DownCourseEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * No null check, since _id is NOT NULL; the value comes back boxed as a Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity with the sixteen-argument constructor in column order; NOT NULL integer
     * columns use getInt or getLong directly and text columns map NULL to null. With offset 0,
     * courseid comes from position 0, isDownload from 5 and DetailStuListStr from 15.
     */
    @Override
    public DownCourseEntity readEntity(Cursor cursor, int offset) {
        DownCourseEntity entity = new DownCourseEntity( //
            cursor.getLong(offset + 0), // courseid
            cursor.getInt(offset + 1), // allFileSize
            cursor.getInt(offset + 2), // downloadFileSize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // courseName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // courseCode
            cursor.getShort(offset + 5) != 0, // isDownload
            cursor.getInt(offset + 6), // downStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // courseGrade
            cursor.getInt(offset + 8), // courseType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // imgUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // courseSchool
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // courseTeacher
            cursor.getInt(offset + 12), // itemProgress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ClassDetailStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DetailMenuDataStr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // DetailStuListStr
        );
        return entity;
    }
     
    /**
     * Refills an existing entity from the same positions, one setter per column, without creating
     * a new object.
     */
    @Override
    public void readEntity(Cursor cursor, DownCourseEntity entity, int offset) {
        entity.setCourseid(cursor.getLong(offset + 0));
        entity.setAllFileSize(cursor.getInt(offset + 1));
        entity.setDownloadFileSize(cursor.getInt(offset + 2));
        entity.setCourseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsDownload(cursor.getShort(offset + 5) != 0);
        entity.setDownStatus(cursor.getInt(offset + 6));
        entity.setCourseGrade(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCourseType(cursor.getInt(offset + 8));
        entity.setImgUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCourseSchool(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCourseTeacher(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setItemProgress(cursor.getInt(offset + 12));
        entity.setClassDetailStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDetailMenuDataStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDetailStuListStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * The row id from SQLite is written into courseid and also returned as the key; since _id
     * aliases the row id, inserting an entity with courseid 42 gives rowId 42 and leaves courseid
     * at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownCourseEntity entity, long rowId) {
        entity.setCourseid(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity; otherwise the primitive courseid boxed, which is never null.
     */
    @Override
    public Long getKey(DownCourseEntity entity) {
        if(entity != null) {
            return entity.getCourseid();
        } else {
            return null;
        }
    }

    /**
     * Always throws, since every entity carries a primitive long key with no unset state; this DAO
     * gives no answer through hasKey.
     */
    @Override
    public boolean hasKey(DownCourseEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
