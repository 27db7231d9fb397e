/*
 * Builds and holds one DAO per stored entity type for a single database connection. The
 * constructor copies each DAO's shared configuration from the supplied map, gives every copy its
 * own identity scope of the requested type, creates the DAO over that copy and this session, and
 * registers it against its entity class. Callers then reach the DAOs through the getters, and
 * clear() empties the per-DAO entity caches without touching the rows in the database.
 */
package com.drarorel.stuEduApp.db;

import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the DAO configurations; each carries the identity scope that clear()
     * empties.
     */
    private final DaoConfig bufferResulteDaoConfig;
    private final DaoConfig downCourseEntityDaoConfig;
    private final DaoConfig htmlEntityDaoConfig;
    private final DaoConfig resourceEntityDaoConfig;
    private final DaoConfig classesDetailMenuModelDaoConfig;
    private final DaoConfig mineWorkFatherModelDaoConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so all callers of one
     * session share these instances.
     */
    private final BufferResulteDao bufferResulteDao;
    private final DownCourseEntityDao downCourseEntityDao;
    private final HtmlEntityDao htmlEntityDao;
    private final ResourceEntityDao resourceEntityDao;
    private final ClassesDetailMenuModelDao classesDetailMenuModelDao;
    private final MineWorkFatherModelDao mineWorkFatherModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up on the next line private to this session instead
        // of shared through the map's config object; a DAO class absent from the map makes get
        // return null and this line throw.
        bufferResulteDaoConfig = daoConfigMap.get(BufferResulteDao.class).clone();
        bufferResulteDaoConfig.initIdentityScope(type);

        downCourseEntityDaoConfig = daoConfigMap.get(DownCourseEntityDao.class).clone();
        downCourseEntityDaoConfig.initIdentityScope(type);

        htmlEntityDaoConfig = daoConfigMap.get(HtmlEntityDao.class).clone();
        htmlEntityDaoConfig.initIdentityScope(type);

        resourceEntityDaoConfig = daoConfigMap.get(ResourceEntityDao.class).clone();
        resourceEntityDaoConfig.initIdentityScope(type);

        classesDetailMenuModelDaoConfig = daoConfigMap.get(ClassesDetailMenuModelDao.class).clone();
        classesDetailMenuModelDaoConfig.initIdentityScope(type);

        mineWorkFatherModelDaoConfig = daoConfigMap.get(MineWorkFatherModelDao.class).clone();
        mineWorkFatherModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO takes its
        // config at construction.
        bufferResulteDao = new BufferResulteDao(bufferResulteDaoConfig, this);
        downCourseEntityDao = new DownCourseEntityDao(downCourseEntityDaoConfig, this);
        htmlEntityDao = new HtmlEntityDao(htmlEntityDaoConfig, this);
        resourceEntityDao = new ResourceEntityDao(resourceEntityDaoConfig, this);
        classesDetailMenuModelDao = new ClassesDetailMenuModelDao(classesDetailMenuModelDaoConfig, this);
        mineWorkFatherModelDao = new MineWorkFatherModelDao(mineWorkFatherModelDaoConfig, this);

        // Registration lets the base session route calls keyed by entity class, such as insert or
        // load, to the matching DAO.
        registerDao(BufferResulte.class, bufferResulteDao);
        registerDao(DownCourseEntity.class, downCourseEntityDao);
        registerDao(HtmlEntity.class, htmlEntityDao);
        registerDao(ResourceEntity.class, resourceEntityDao);
        registerDao(ClassesDetailMenuModel.class, classesDetailMenuModelDao);
        registerDao(MineWorkFatherModel.class, mineWorkFatherModelDao);
    }
    
    /**
     * Drops the cached entity instances in all six identity scopes, so later loads build fresh
     * objects from the database while the stored rows stay unchanged.
     */
    public void clear() {
        bufferResulteDaoConfig.clearIdentityScope();
        downCourseEntityDaoConfig.clearIdentityScope();
        htmlEntityDaoConfig.clearIdentityScope();
        resourceEntityDaoConfig.clearIdentityScope();
        classesDetailMenuModelDaoConfig.clearIdentityScope();
        mineWorkFatherModelDaoConfig.clearIdentityScope();
    }

    public BufferResulteDao getBufferResulteDao() {
        return bufferResulteDao;
    }

    public DownCourseEntityDao getDownCourseEntityDao() {
        return downCourseEntityDao;
    }

    public HtmlEntityDao getHtmlEntityDao() {
        return htmlEntityDao;
    }

    public ResourceEntityDao getResourceEntityDao() {
        return resourceEntityDao;
    }

    public ClassesDetailMenuModelDao getClassesDetailMenuModelDao() {
        return classesDetailMenuModelDao;
    }

    public MineWorkFatherModelDao getMineWorkFatherModelDao() {
        return mineWorkFatherModelDao;
    }

}
