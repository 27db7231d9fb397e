/*
 * Maps MineWorkFatherModel objects to rows of one SQLite table through greenDAO's AbstractDao,
 * with the string CreateTime as the primary key. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in both bindValues overloads and the cursor offsets in
 * both readEntity methods all follow one column order, 0 to 29. Writing goes entity to getters to
 * bound statement parameters, and reading goes cursor columns to constructor or setters. Text
 * columns may hold NULL and come back as Java null, while the double and boolean columns are NOT
 * NULL and are always written. Any column added, removed or moved must change in all of these
 * places together.
 */
package com.drarorel.stuEduApp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINE_WORK_FATHER_MODEL".
*/
public class MineWorkFatherModelDao extends AbstractDao<MineWorkFatherModel, String> {

    /**
     * Table name without quotes; createTable and dropTable use the same name in double quotes, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "MINE_WORK_FATHER_MODEL";

    /**
     * Properties of entity MineWorkFatherModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, used as the cursor offset when
         * reading; the bind index is ordinal plus one. The fourth argument marks the primary key,
         * and only CreateTime sets it to true.
         */
        public final static Property CreateTime = new Property(0, String.class, "CreateTime", true, "CREATE_TIME");
        public final static Property StudentWorkCode = new Property(1, String.class, "StudentWorkCode", false, "STUDENT_WORK_CODE");
        public final static Property StudentWorkName = new Property(2, String.class, "StudentWorkName", false, "STUDENT_WORK_NAME");
        public final static Property CourseCode = new Property(3, String.class, "CourseCode", false, "COURSE_CODE");
        public final static Property CourseName = new Property(4, String.class, "CourseName", false, "COURSE_NAME");
        public final static Property CatalogCode = new Property(5, String.class, "CatalogCode", false, "CATALOG_CODE");
        public final static Property CatalogName = new Property(6, String.class, "CatalogName", false, "CATALOG_NAME");
        public final static Property ChaptorCode = new Property(7, String.class, "ChaptorCode", false, "CHAPTOR_CODE");
        public final static Property Content = new Property(8, String.class, "Content", false, "CONTENT");
        /**
         * Double-typed properties map to primitive getters and to REAL NOT NULL columns, so they
         * cannot hold NULL and are read without an isNull check.
         */
        public final static Property Template = new Property(9, double.class, "Template", false, "TEMPLATE");
        public final static Property ReviewFlag = new Property(10, double.class, "ReviewFlag", false, "REVIEW_FLAG");
        public final static Property ReviewMark = new Property(11, String.class, "ReviewMark", false, "REVIEW_MARK");
        public final static Property StudentWorkType = new Property(12, double.class, "StudentWorkType", false, "STUDENT_WORK_TYPE");
        public final static Property StudentWorkMemberFuZeRen = new Property(13, String.class, "StudentWorkMemberFuZeRen", false, "STUDENT_WORK_MEMBER_FU_ZE_REN");
        public final static Property StudentWorkMemberChengYuan = new Property(14, String.class, "StudentWorkMemberChengYuan", false, "STUDENT_WORK_MEMBER_CHENG_YUAN");
        public final static Property MyIsleader = new Property(15, double.class, "MyIsleader", false, "MY_ISLEADER");
        public final static Property Score = new Property(16, String.class, "Score", false, "SCORE");
        public final static Property Reviews = new Property(17, String.class, "Reviews", false, "REVIEWS");
        public final static Property ReviewsWord = new Property(18, String.class, "ReviewsWord", false, "REVIEWS_WORD");
        public final static Property Recommend = new Property(19, double.class, "Recommend", false, "RECOMMEND");
        public final static Property Cover = new Property(20, String.class, "Cover", false, "COVER");
        public final static Property KeyWords = new Property(21, String.class, "KeyWords", false, "KEY_WORDS");
        public final static Property ReviewsTeacherName = new Property(22, String.class, "ReviewsTeacherName", false, "REVIEWS_TEACHER_NAME");
        public final static Property ReviewsTeacherUserId = new Property(23, String.class, "ReviewsTeacherUserId", false, "REVIEWS_TEACHER_USER_ID");
        public final static Property UserId = new Property(24, String.class, "UserId", false, "USER_ID");
        /**
         * The only boolean property; it is stored as an INTEGER holding 1 or 0, not as REAL like
         * the other non-text values.
         */
        public final static Property IsMine = new Property(25, boolean.class, "IsMine", false, "IS_MINE");
        public final static Property PraiseCount = new Property(26, double.class, "PraiseCount", false, "PRAISE_COUNT");
        public final static Property CollectCount = new Property(27, double.class, "CollectCount", false, "COLLECT_COUNT");
        public final static Property ScanCount = new Property(28, double.class, "ScanCount", false, "SCAN_COUNT");
        /**
         * The property name starts with a lowercase letter, unlike the others, so code that looks
         * a property up by its name string must use "missionCode".
         */
        public final static Property MissionCode = new Property(29, String.class, "missionCode", false, "MISSION_CODE");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the superclass.
     */
    public MineWorkFatherModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public MineWorkFatherModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in ordinal order, because the read methods find each value by position
        // (offset + ordinal) and not by name. The TEXT primary key means rows are told apart by
        // the CreateTime string, not by SQLite's integer rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_WORK_FATHER_MODEL\" (" + //
                "\"CREATE_TIME\" TEXT PRIMARY KEY NOT NULL ," + // 0: CreateTime
                "\"STUDENT_WORK_CODE\" TEXT," + // 1: StudentWorkCode
                "\"STUDENT_WORK_NAME\" TEXT," + // 2: StudentWorkName
                "\"COURSE_CODE\" TEXT," + // 3: CourseCode
                "\"COURSE_NAME\" TEXT," + // 4: CourseName
                "\"CATALOG_CODE\" TEXT," + // 5: CatalogCode
                "\"CATALOG_NAME\" TEXT," + // 6: CatalogName
                "\"CHAPTOR_CODE\" TEXT," + // 7: ChaptorCode
                "\"CONTENT\" TEXT," + // 8: Content
                "\"TEMPLATE\" REAL NOT NULL ," + // 9: Template
                "\"REVIEW_FLAG\" REAL NOT NULL ," + // 10: ReviewFlag
                "\"REVIEW_MARK\" TEXT," + // 11: ReviewMark
                "\"STUDENT_WORK_TYPE\" REAL NOT NULL ," + // 12: StudentWorkType
                "\"STUDENT_WORK_MEMBER_FU_ZE_REN\" TEXT," + // 13: StudentWorkMemberFuZeRen
                "\"STUDENT_WORK_MEMBER_CHENG_YUAN\" TEXT," + // 14: StudentWorkMemberChengYuan
                "\"MY_ISLEADER\" REAL NOT NULL ," + // 15: MyIsleader
                "\"SCORE\" TEXT," + // 16: Score
                "\"REVIEWS\" TEXT," + // 17: Reviews
                "\"REVIEWS_WORD\" TEXT," + // 18: ReviewsWord
                "\"RECOMMEND\" REAL NOT NULL ," + // 19: Recommend
                "\"COVER\" TEXT," + // 20: Cover
                "\"KEY_WORDS\" TEXT," + // 21: KeyWords
                "\"REVIEWS_TEACHER_NAME\" TEXT," + // 22: ReviewsTeacherName
                "\"REVIEWS_TEACHER_USER_ID\" TEXT," + // 23: ReviewsTeacherUserId
                "\"USER_ID\" TEXT," + // 24: UserId
                "\"IS_MINE\" INTEGER NOT NULL ," + // 25: IsMine
                "\"PRAISE_COUNT\" REAL NOT NULL ," + // 26: PraiseCount
                "\"COLLECT_COUNT\" REAL NOT NULL ," + // 27: CollectCount
                "\"SCAN_COUNT\" REAL NOT NULL ," + // 28: ScanCount
                "\"MISSION_CODE\" TEXT);"); // 29: missionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an SQL error; every
        // stored row is lost when the table is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_WORK_FATHER_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity's values into a greenDAO DatabaseStatement prepared for the full column
     * list, where parameter n matches ordinal n - 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MineWorkFatherModel entity) {
        // Null text fields are skipped, not bound, so their parameter must start out NULL.
        // Bindings on a reused statement stay in place until cleared, so without this line a null
        // field would store the previous entity's value.
        stmt.clearBindings();
 
        // If CreateTime is null, parameter 1 stays NULL, and an insert then breaks the PRIMARY KEY
        // NOT NULL constraint on CREATE_TIME.
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(1, CreateTime);
        }
 
        String StudentWorkCode = entity.getStudentWorkCode();
        if (StudentWorkCode != null) {
            stmt.bindString(2, StudentWorkCode);
        }
 
        String StudentWorkName = entity.getStudentWorkName();
        if (StudentWorkName != null) {
            stmt.bindString(3, StudentWorkName);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(4, CourseCode);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(5, CourseName);
        }
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(6, CatalogCode);
        }
 
        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(7, CatalogName);
        }
 
        String ChaptorCode = entity.getChaptorCode();
        if (ChaptorCode != null) {
            stmt.bindString(8, ChaptorCode);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(9, Content);
        }
        // Primitive doubles cannot be null, so parameters 10 and 11 are bound every time, with no
        // check.
        stmt.bindDouble(10, entity.getTemplate());
        stmt.bindDouble(11, entity.getReviewFlag());
 
        String ReviewMark = entity.getReviewMark();
        if (ReviewMark != null) {
            stmt.bindString(12, ReviewMark);
        }
        // Parameter 13 sits between two text fields; bind indexes are not grouped by type, so they
        // must follow the column order exactly.
        stmt.bindDouble(13, entity.getStudentWorkType());
 
        String StudentWorkMemberFuZeRen = entity.getStudentWorkMemberFuZeRen();
        if (StudentWorkMemberFuZeRen != null) {
            stmt.bindString(14, StudentWorkMemberFuZeRen);
        }
 
        String StudentWorkMemberChengYuan = entity.getStudentWorkMemberChengYuan();
        if (StudentWorkMemberChengYuan != null) {
            stmt.bindString(15, StudentWorkMemberChengYuan);
        }
        // MyIsleader is a double and is bound as REAL at index 16, even though its name sounds
        // like a flag.
        stmt.bindDouble(16, entity.getMyIsleader());
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(17, Score);
        }
 
        String Reviews = entity.getReviews();
        if (Reviews != null) {
            stmt.bindString(18, Reviews);
        }
 
        String ReviewsWord = entity.getReviewsWord();
        if (ReviewsWord != null) {
            stmt.bindString(19, ReviewsWord);
        }
        // Recommend, index 20, is likewise bound unconditionally because its column is REAL NOT
        // NULL.
        stmt.bindDouble(20, entity.getRecommend());
 
        String Cover = entity.getCover();
        if (Cover != null) {
            stmt.bindString(21, Cover);
        }
 
        String KeyWords = entity.getKeyWords();
        if (KeyWords != null) {
            stmt.bindString(22, KeyWords);
        }
 
        String ReviewsTeacherName = entity.getReviewsTeacherName();
        if (ReviewsTeacherName != null) {
            stmt.bindString(23, ReviewsTeacherName);
        }
 
        String ReviewsTeacherUserId = entity.getReviewsTeacherUserId();
        if (ReviewsTeacherUserId != null) {
            stmt.bindString(24, ReviewsTeacherUserId);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(25, UserId);
        }
        // Booleans are stored as integers: true binds 1L and false binds 0L, which readEntity
        // turns back with getShort != 0.
        stmt.bindLong(26, entity.getIsMine() ? 1L: 0L);
        // The three counters, at indexes 27 to 29, are bound as doubles, so any whole-number count
        // is stored as a REAL such as 3.0.
        stmt.bindDouble(27, entity.getPraiseCount());
        stmt.bindDouble(28, entity.getCollectCount());
        stmt.bindDouble(29, entity.getScanCount());
 
        // missionCode is the last column; its index 30 must equal the total column count of 30 in
        // createTable.
        String missionCode = entity.getMissionCode();
        if (missionCode != null) {
            stmt.bindString(30, missionCode);
        }
    }

    /**
     * Android SQLiteStatement version of the method above. Both overloads bind the same values to
     * the same indexes, so any change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineWorkFatherModel entity) {
        // Cleared for the same reason as the DatabaseStatement version: skipped null fields must
        // not keep an earlier entity's bindings.
        stmt.clearBindings();
 
        // A null CreateTime here also leaves parameter 1 NULL, which the primary-key column
        // rejects on insert.
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(1, CreateTime);
        }
 
        String StudentWorkCode = entity.getStudentWorkCode();
        if (StudentWorkCode != null) {
            stmt.bindString(2, StudentWorkCode);
        }
 
        String StudentWorkName = entity.getStudentWorkName();
        if (StudentWorkName != null) {
            stmt.bindString(3, StudentWorkName);
        }
 
        String CourseCode = entity.getCourseCode();
        if (CourseCode != null) {
            stmt.bindString(4, CourseCode);
        }
 
        String CourseName = entity.getCourseName();
        if (CourseName != null) {
            stmt.bindString(5, CourseName);
        }
 
        String CatalogCode = entity.getCatalogCode();
        if (CatalogCode != null) {
            stmt.bindString(6, CatalogCode);
        }
 
        String CatalogName = entity.getCatalogName();
        if (CatalogName != null) {
            stmt.bindString(7, CatalogName);
        }
 
        String ChaptorCode = entity.getChaptorCode();
        if (ChaptorCode != null) {
            stmt.bindString(8, ChaptorCode);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(9, Content);
        }
        stmt.bindDouble(10, entity.getTemplate());
        stmt.bindDouble(11, entity.getReviewFlag());
 
        String ReviewMark = entity.getReviewMark();
        if (ReviewMark != null) {
            stmt.bindString(12, ReviewMark);
        }
        stmt.bindDouble(13, entity.getStudentWorkType());
 
        String StudentWorkMemberFuZeRen = entity.getStudentWorkMemberFuZeRen();
        if (StudentWorkMemberFuZeRen != null) {
            stmt.bindString(14, StudentWorkMemberFuZeRen);
        }
 
        String StudentWorkMemberChengYuan = entity.getStudentWorkMemberChengYuan();
        if (StudentWorkMemberChengYuan != null) {
            stmt.bindString(15, StudentWorkMemberChengYuan);
        }
        stmt.bindDouble(16, entity.getMyIsleader());
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(17, Score);
        }
 
        String Reviews = entity.getReviews();
        if (Reviews != null) {
            stmt.bindString(18, Reviews);
        }
 
        String ReviewsWord = entity.getReviewsWord();
        if (ReviewsWord != null) {
            stmt.bindString(19, ReviewsWord);
        }
        stmt.bindDouble(20, entity.getRecommend());
 
        String Cover = entity.getCover();
        if (Cover != null) {
            stmt.bindString(21, Cover);
        }
 
        String KeyWords = entity.getKeyWords();
        if (KeyWords != null) {
            stmt.bindString(22, KeyWords);
        }
 
        String ReviewsTeacherName = entity.getReviewsTeacherName();
        if (ReviewsTeacherName != null) {
            stmt.bindString(23, ReviewsTeacherName);
        }
 
        String ReviewsTeacherUserId = entity.getReviewsTeacherUserId();
        if (ReviewsTeacherUserId != null) {
            stmt.bindString(24, ReviewsTeacherUserId);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(25, UserId);
        }
        // Same 1L/0L encoding as the other overload, so a row reads the same way whichever
        // statement type wrote it.
        stmt.bindLong(26, entity.getIsMine() ? 1L: 0L);
        stmt.bindDouble(27, entity.getPraiseCount());
        stmt.bindDouble(28, entity.getCollectCount());
        stmt.bindDouble(29, entity.getScanCount());
 
        String missionCode = entity.getMissionCode();
        if (missionCode != null) {
            stmt.bindString(30, missionCode);
        }
    }

    /**
     * Reads only the primary key from the column at the given offset. A NULL there is returned as
     * null instead of going through getString.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Because CreateTime is ordinal 0, the key sits at offset + 0. For example, with offset 5
        // the key is read from cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MineWorkFatherModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 30 columns to the constructor, so the argument order
        // must match the constructor's parameter order. The offset lets the entity's columns start
        // anywhere in a wider row: with offset 10, Content is read from column 18 and missionCode
        // from column 39. Text columns become null when NULL. Double columns go straight through
        // getDouble, which the NOT NULL schema makes safe for rows this DAO wrote.
        MineWorkFatherModel entity = new MineWorkFatherModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // StudentWorkCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StudentWorkName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CourseCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CourseName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CatalogCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CatalogName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ChaptorCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Content
            cursor.getDouble(offset + 9), // Template
            cursor.getDouble(offset + 10), // ReviewFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ReviewMark
            cursor.getDouble(offset + 12), // StudentWorkType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // StudentWorkMemberFuZeRen
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // StudentWorkMemberChengYuan
            cursor.getDouble(offset + 15), // MyIsleader
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Score
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Reviews
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ReviewsWord
            cursor.getDouble(offset + 19), // Recommend
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Cover
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // KeyWords
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ReviewsTeacherName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ReviewsTeacherUserId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // UserId
            cursor.getShort(offset + 25) != 0, // IsMine
            cursor.getDouble(offset + 26), // PraiseCount
            cursor.getDouble(offset + 27), // CollectCount
            cursor.getDouble(offset + 28), // ScanCount
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // missionCode
        );
        // The returned object is always newly built; filling an existing instance is done by the
        // three-argument overload below.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MineWorkFatherModel entity, int offset) {
        // Reading the key column again keeps the entity's CreateTime in line with the row it was
        // loaded from.
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStudentWorkCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentWorkName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalogCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCatalogName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChaptorCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTemplate(cursor.getDouble(offset + 9));
        entity.setReviewFlag(cursor.getDouble(offset + 10));
        entity.setReviewMark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStudentWorkType(cursor.getDouble(offset + 12));
        entity.setStudentWorkMemberFuZeRen(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStudentWorkMemberChengYuan(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMyIsleader(cursor.getDouble(offset + 15));
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReviews(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReviewsWord(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRecommend(cursor.getDouble(offset + 19));
        entity.setCover(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setKeyWords(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setReviewsTeacherName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReviewsTeacherUserId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUserId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // A stored 1 reads back as true and 0 as false; any other non-zero integer also reads as
        // true.
        entity.setIsMine(cursor.getShort(offset + 25) != 0);
        entity.setPraiseCount(cursor.getDouble(offset + 26));
        entity.setCollectCount(cursor.getDouble(offset + 27));
        entity.setScanCount(cursor.getDouble(offset + 28));
        // The last setter reads column offset + 29, so the cursor must hold at least offset + 30
        // columns.
        entity.setMissionCode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MineWorkFatherModel entity, long rowId) {
        return entity.getCreateTime();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MineWorkFatherModel entity) {
        // A null entity gives a null key instead of an exception; otherwise the result is
        // CreateTime, which may itself be null.
        if(entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MineWorkFatherModel entity) {
        // Calls getCreateTime directly, so the entity must be non-null here, unlike in getKey. It
        // returns false when CreateTime is null, for example on an entity that was never given a
        // key.
        return entity.getCreateTime() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on entities of this type.
        return true;
    }
    
}
