/*
 * Static helper that stores and looks up downloaded courses, their html pages and the resources
 * each page needs, plus saved work records, through greenDAO. Rows link downward: an html row's
 * classId holds its course's courseid, and a resource row's htmlid holds its page's htmlid, so
 * inserts stamp that link before saving and lookups walk it back up. Every method is synchronized
 * on the class, so all calls share one lock and run one at a time, and the list overloads can call
 * the single-row ones on the same thread. Most single-row lookups return the first match or null,
 * and several list queries return null rather than an empty list.
 */
package com.drarorel.stuEduApp.db;

import android.util.Log;

import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DataBaseTool {

    //数据库访问类
    public static ResourceEntityDao mDownloadResourceDao =
            MyApplication.getInstance().getDaoSession().getResourceEntityDao();
    /**
     * These fields are filled when the class is first loaded, so MyApplication's instance and its
     * DaoSession must already be available by then; all four DAOs come from that one session.
     */
    public static HtmlEntityDao mHtmlEntityDao =
            MyApplication.getInstance().getDaoSession().getHtmlEntityDao();
    public static DownCourseEntityDao mDownCourseEntityDao =
            MyApplication.getInstance().getDaoSession().getDownCourseEntityDao();
    public static MineWorkFatherModelDao mineWorkFatherModelDao =
            MyApplication.getInstance().getDaoSession().getMineWorkFatherModelDao();

    /**
     * 插入一条数据到下载表中
     *
     * @param resourceEntity
     * @return
     */
    public synchronized static long insertDownloadHtml(DownCourseEntity courseentity, HtmlEntity resourceEntity) {
        // Overwrites the html's classId with the course's courseid so queryHtml(DownCourseEntity)
        // and getHtmlEntities can find it; insertOrReplace then replaces any row with the same key
        // and returns the row id.
        resourceEntity.setClassId(courseentity.getCourseid());
        return mHtmlEntityDao.insertOrReplace(resourceEntity);
    }

    /**
     * 插入多条数据到下载表中
     *
     * @param courseentity
     * @param htmlentities
     */
    public synchronized static void insertDownloadHtml(DownCourseEntity courseentity, List<HtmlEntity> htmlentities) {
        // Each element is saved on its own; an empty list writes nothing and a null list throws.
        for (int i = 0; i < htmlentities.size(); i++) {
            insertDownloadHtml(courseentity, htmlentities.get(i));
        }
    }

    public synchronized static long insertDownloadResource(HtmlEntity htmlEntity, ResourceEntity resourceEntity) {
        // Links the resource to its page by copying the html's htmlid before saving, which
        // SearchDownloadResource and queryHtml(ResourceEntity) rely on.
        resourceEntity.setHtmlid(htmlEntity.getHtmlid());
        return mDownloadResourceDao.insertOrReplace(resourceEntity);
    }

    public synchronized static void insertDownloadResource(HtmlEntity htmlEntity, List<ResourceEntity> resourceEntities) {
        for (int i = 0; i < resourceEntities.size(); i++) {
            insertDownloadResource(htmlEntity, resourceEntities.get(i));
            // Logs each resource's name and URL at error level after it is saved.
            Log.e("downhtml", "插入数据库res：" + resourceEntities.get(i).getResName()
                    + "下载地址" + resourceEntities.get(i).getResUrl());
        }
    }

    /**
     * Saves the html as given, without changing its classId.
     */
    public synchronized static long insertHtmlEntity(HtmlEntity htmlEntity) {
        return mHtmlEntityDao.insertOrReplace(htmlEntity);
    }

    /**
     * 插入一条数据到课程表中
     *
     * @param courseEntity
     * @return
     */
    public synchronized static long insertCourse(DownCourseEntity courseEntity) {
        return mDownCourseEntityDao.insertOrReplace(courseEntity);
    }

    /**
     * 携带下载中的文件的所有资源文件
     *
     * @param htmlEntity
     * @return
     */
    public synchronized static List<ResourceEntity> SearchDownloadResource(HtmlEntity htmlEntity) {
        // Returns every resource whose htmlid equals the page's, possibly an empty list.
        return mDownloadResourceDao.queryBuilder()
                .where(ResourceEntityDao.Properties.Htmlid.
                        eq(htmlEntity.getHtmlid())).list();
    }

    /**
     * 搜索已下载或者正在下载的课程
     *
     * @param isDownload true为已下载  false为正在下载
     * @return 没有结果时返回null
     */
    public synchronized static List<DownCourseEntity> searchCourseEntity(boolean isDownload) {
        QueryBuilder<DownCourseEntity> downCourseEntityQueryBuilder = mDownCourseEntityDao.queryBuilder();
        downCourseEntityQueryBuilder.where(DownCourseEntityDao.Properties.IsDownload.eq(isDownload));
        List<DownCourseEntity> downCourseEntities = downCourseEntityQueryBuilder.list();
        // An empty result becomes null, so callers must check for null before iterating; for
        // example, with no finished courses, searchCourseEntity(true) returns null.
        return downCourseEntities.isEmpty() ? null : downCourseEntities;
    }

    /**
     * 搜索所有Html
     *
     * @return
     */
    public synchronized static List<HtmlEntity> searchHtmlEntity() {
        // The lazy list loads each html row only when it is accessed rather than all at once.
        return mHtmlEntityDao.queryBuilder().listLazy();
    }

    /**
     * 按HtmlName匹配查询htmlentity
     *
     * @param Htmlid
     * @return
     */
    public synchronized static HtmlEntity queryHtml(long Htmlid) {
        QueryBuilder<HtmlEntity> htmlEntityQueryBuilder = mHtmlEntityDao.queryBuilder();
        htmlEntityQueryBuilder.where(HtmlEntityDao.Properties.HtmlName.eq(Htmlid));
        List<HtmlEntity> htmlEntities = htmlEntityQueryBuilder.list();
        // Only the first matching row is returned; further matches are ignored.
        return htmlEntities.isEmpty() ? null : htmlEntities.get(0);
    }

    /**
     * 根据courseCode查询DownCourseEntity
     *
     * @param courseCode
     * @return
     */
    public synchronized static DownCourseEntity queryCourse(String courseCode) {
        QueryBuilder<DownCourseEntity> downcourseentityQueryBuilder = mDownCourseEntityDao.queryBuilder();
        downcourseentityQueryBuilder.where(DownCourseEntityDao.Properties.CourseCode.eq(courseCode));
        List<DownCourseEntity> downcourseentities = downcourseentityQueryBuilder.list();
        // If several courses share a code, only the first one found is returned.
        return downcourseentities.isEmpty() ? null : downcourseentities.get(0);
    }

    /**
     * 根据课程查询该课程下的所有资源文件 先搜索下面所有的html 再搜索所有文件
     *
     * @param downCourseEntity 课程
     * @return
     */
    public synchronized static List<ResourceEntity> searchResEntity(DownCourseEntity downCourseEntity) {
        List<ResourceEntity> resourceEntities = new ArrayList<>();
        // Walks from the course to its pages first and then gathers each page's resources; a
        // course with no pages gives an empty list, not null.
        List<HtmlEntity> htmlEntities = queryHtml(downCourseEntity);
        for (int i = 0; i < htmlEntities.size(); i++) {
            // Whatever getResourceEntity returns for each page is appended in page order.
            resourceEntities.addAll(htmlEntities.get(i).getResourceEntity());
        }
        return resourceEntities;
    }

    /**
     * 搜索课程下的所有HTML
     *
     * @param courseEntity
     */
    public synchronized static List<HtmlEntity> queryHtml(DownCourseEntity courseEntity) {
        // Matches pages by classId against the course's courseid, the same link that
        // insertDownloadHtml sets.
        return mHtmlEntityDao.queryBuilder()
                .where(HtmlEntityDao.Properties.ClassId.eq(courseEntity.getCourseid())).list();
    }

    /**
     * 根据htmlid查询HtmlEntity
     *
     * @param resourceEntity
     */
    public synchronized static HtmlEntity queryHtml(ResourceEntity resourceEntity) {
        // Like the other lookups, this returns null when no html has that id.
        List<HtmlEntity> list = mHtmlEntityDao.queryBuilder().
                where(HtmlEntityDao.Properties.Htmlid.eq(resourceEntity.getHtmlid())).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 根据名称和课程id查询某个html
     */
    public synchronized static HtmlEntity queryHtml(String name, long classid) {
        // The two where calls are combined with AND, so a page must match both the catalog code
        // and the course id.
        List<HtmlEntity> list = mHtmlEntityDao.queryBuilder().
                where(HtmlEntityDao.Properties.CatalogCode.eq(name))
                .where(HtmlEntityDao.Properties.ClassId.eq(classid)).list();
        // Returns null when nothing matches, like the other single-row lookups.
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }

    /**
     * 根据courseid查询某个课件
     */
    public synchronized static DownCourseEntity queryCourse(long courseid) {
        QueryBuilder<DownCourseEntity> downcourseentityQueryBuilder = mDownCourseEntityDao.queryBuilder();
        downcourseentityQueryBuilder.where(DownCourseEntityDao.Properties.Courseid.eq(courseid));
        List<DownCourseEntity> downcourseentities = downcourseentityQueryBuilder.list();
        return downcourseentities.isEmpty() ? null : downcourseentities.get(0);
    }

    public static synchronized DownCourseEntity queryCourseByResource(ResourceEntity entity) {
        if (entity == null)
            return null;
        // A null entity, or a resource whose html row is gone, gives null.
        HtmlEntity html = queryHtml(entity);
        if (html == null)
            return null;
        // Follows the html's classId back to its course; gives null if that course row is missing.
        return queryCourse(html.getClassId());
    }

    /**
     * 根据主键删除某个文件
     */
    public synchronized static void deleteResEntity(long resid) {
        // Deleting a key that has no row does nothing.
        mDownloadResourceDao.deleteByKey(resid);
    }

    /**
     * 根据主键删除某个课件
     */
    public synchronized static void deleteCourseEntity(long courseid) {
        mDownCourseEntityDao.deleteByKey(courseid);
    }

    /**
     * 根据主键删除某个html
     */
    public synchronized static void deleteHtmlEntity(long htmlid) {
        mHtmlEntityDao.deleteByKey(htmlid);
    }

    /**
     * 矫正Table
     */
    public synchronized static void correctDownloadCourse(DownCourseEntity downCourseEntity) {
        // update writes all columns of the row with the entity's key and does not insert a missing
        // row.
        mDownCourseEntityDao.update(downCourseEntity);
    }

    /**
     * 矫正Table
     */
    public synchronized static void correctDownloadResource(ResourceEntity downloadResourece) {
        mDownloadResourceDao.update(downloadResourece);
    }

    /**
     * 矫正Table
     */
    public synchronized static void correctHtmlEntity(HtmlEntity html) {
        mHtmlEntityDao.update(html);
    }

    public synchronized static long insertWorkEntity(MineWorkFatherModel mineRb) {
        // insertOrReplace replaces an existing work with the same key and returns the row id.
        return mineWorkFatherModelDao.insertOrReplace(mineRb);
    }

    public synchronized static void deleteWorkEntity(MineWorkFatherModel mineRb) {
        if (mineRb == null)
            return;
        // Looks the work up by createTime and deletes with that value as the key only if a row was
        // found, so a work that is not stored leaves the table unchanged.
        MineWorkFatherModel model = queryMineWorksById(mineRb.getCreateTime());
        if (model != null)
            mineWorkFatherModelDao.deleteByKey(model.getCreateTime());
    }

    public synchronized static void updateWorkEntity(MineWorkFatherModel modelinfo) {
        if (modelinfo == null)
            return;
        // update rewrites the stored row with the same key and does not insert a missing one.
        mineWorkFatherModelDao.update(modelinfo);
    }

    public synchronized static MineWorkFatherModel queryMineWorksById(String CreateTime) {
        QueryBuilder<MineWorkFatherModel> mineWorkFatherModelBuilder = mineWorkFatherModelDao.queryBuilder();
        mineWorkFatherModelBuilder.where(MineWorkFatherModelDao.Properties.CreateTime.eq(CreateTime));
        List<MineWorkFatherModel> mmfms = mineWorkFatherModelBuilder.list();
        return mmfms.isEmpty() ? null : mmfms.get(0);
    }

    public synchronized static MineWorkFatherModel queryMineWorksByMissionId(String id) {
        QueryBuilder<MineWorkFatherModel> mineWorkFatherModelBuilder = mineWorkFatherModelDao.queryBuilder();
        mineWorkFatherModelBuilder.where(MineWorkFatherModelDao.Properties.MissionCode.eq(id));
        List<MineWorkFatherModel> mmfms = mineWorkFatherModelBuilder.list();
        // Returns only the first work with this mission code; queryMineWorkListByMissionId returns
        // all of them.
        return mmfms.isEmpty() ? null : mmfms.get(0);
    }

    public synchronized static List<MineWorkFatherModel> queryMineWorkListByMissionId(String id) {
        QueryBuilder<MineWorkFatherModel> mineWorkFatherModelBuilder = mineWorkFatherModelDao.queryBuilder();
        mineWorkFatherModelBuilder.where(MineWorkFatherModelDao.Properties.MissionCode.eq(id));
        List<MineWorkFatherModel> mmfms = mineWorkFatherModelBuilder.list();
        // Returns every work with the mission code, or null when there are none.
        return mmfms.isEmpty() ? null : mmfms;
    }

    /**
     * 查询所有我的作品
     *
     * @return
     */
    public synchronized static List<MineWorkFatherModel> queryMineWorks() {
        // Sorted by createTime in descending order and loaded lazily; an empty table gives null.
        List<MineWorkFatherModel> mmfms = mineWorkFatherModelDao.queryBuilder()
                .orderDesc(MineWorkFatherModelDao.Properties.CreateTime).listLazy();
        return mmfms.isEmpty() ? null : mmfms;
    }
}
