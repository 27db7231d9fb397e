/*
 * Runs course downloads as a per-course queue of resource downloaders: starting a course first
 * parses each stored HTML chapter into resource rows, then loads every resource not yet in state 6
 * into a list in downMap and starts its head entry. Each downloader reports back through
 * startDownload or onProgress. downloadNext removes finished entries, steps past failed ones using
 * the per-course error count and starts the next, until the queue runs out and finishDownCourse
 * marks the course done or reports errors. Course status is saved at each step (2 downloading, -1
 * paused, 1 finished) and results reach the UI through the DownResultListener.
 */
package com.drarorel.stuEduApp.down.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.down.ui.DownManageActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 *      下载管理
 */
public class DownloadManagerImpl implements IDownManager, DownItemListenner {

    /**
     * Pending downloaders per course. Entries in state 6 are never loaded and each completed entry
     * is removed, so a list holds only work still to do plus entries that failed. Lookups use
     * DownCourseEntity as a HashMap key and so depend on its equals and hashCode.
     */
    private HashMap<DownCourseEntity, List<DownResRetrofit>> downMap;
    /**
     * Set when starDownCourse first loads a course and zeroed by cancelDownCourse; it is one field
     * shared by all courses and is passed as the total in progress callbacks.
     */
    private int downCount = 0;
    /**
     * The error count of the course being handled, loaded from errorCounts. It is reset in
     * finishDownCourse and is also the index of the item currently downloading.
     */
    private int errorCount = 0;
    /**
     * Failed-item count per course, written by downloadNext and removed in finishDownCourse; a
     * course with no entry counts as having 0 errors.
     */
    private HashMap<DownCourseEntity, Integer> errorCounts = new HashMap<>();
    private static DownloadManagerImpl instance;
    private static final int PUSH_NOTIFICATION_ID = 1;
    /**
     * Channel id and name are used only on Android O and later, where notifications need a
     * channel.
     */
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    /**
     * May be null; each callback checks it before use.
     */
    private DownResultListener mDownResultListener;
    private Observable observable;

    public Observable getObservable() {
        return observable;
    }

    public void clearObservable() {
        this.observable=null;
    }

    public int getDownCount() {
        return downCount;
    }

    /**
     * Lazily creates one shared instance, but the constructor is public, so other instances with
     * their own maps can still be created.
     */
    public static synchronized DownloadManagerImpl getInstance() {
        if (instance == null) {
            instance = new DownloadManagerImpl();
        }
        return instance;
    }
    public DownloadManagerImpl() {
        downMap = new HashMap<>();
    }

    public DownResultListener getmDownResultListener() {
        return mDownResultListener;
    }

    public void setmDownResultListener(DownResultListener mDownResultListener) {
        this.mDownResultListener = mDownResultListener;
    }

    /**
     * 开始下载课程   队列处理
     */
    @Override
    public void starDownCourse(DownCourseEntity course) {
        // Every chapter's HTML is parsed and its resources inserted before the queue is built, so
        // putDownRes2Map sees the new rows.
        List<HtmlEntity> mList = DataBaseTool.queryHtml(course);
        Log.e("downtag", "下载html总个数" + mList.size());
        for (int i = 0; i < mList.size(); i++) {
            HtmlEntity mHtml = mList.get(i);
            String result = mHtml.getContent();
            if (mHtml != null) {
                updateResDbData(mHtml, result);
                Log.e("downtag", "下载html" + mHtml.getHtmlName());
            }
        }
        // A course already queued keeps its existing list and downCount; only an unknown course is
        // loaded from the database.
        if (!downMap.containsKey(course)) {             // 不存在当前课程实体
            /**加载处理数据库数据*/
             putDownRes2Map(course);
            // downCount counts only pending resources, and the total adds the ones already
            // downloaded. For example, 10 resources with 3 already in state 6 give 7 and 10.
            downCount = downMap.get(course).size();
            course.setAllFileSize(downCount + course.getDownloadFileSize());         // 总数量
        }
        // Status 2 is saved before the first download starts.
        course.setDownStatus(2);
        DataBaseTool.correctDownloadCourse(course);    // 下载中
        /**开始下载*/
        startDown(course);
    }

    /**
    * 重新开始下载
    * */
    @Override
    public void continueDown(DownCourseEntity downCourseEntity) {
        // Unlike starDownCourse, this skips HTML parsing, always rebuilds the list and so replaces
        // any queue held for the course, and leaves downCount and allFileSize unchanged.
        putDownRes2Map(downCourseEntity);
        downCourseEntity.setDownStatus(2);
        DataBaseTool.correctDownloadCourse(downCourseEntity);  // 下载中状态
        startDown(downCourseEntity);
    }
    private void startDown(DownCourseEntity downCourseEntity) {

        // Only the head entry is started, and only if not yet started, so a repeat call while it
        // runs starts nothing; an empty or missing list is treated as a finished course.
        if (downMap!=null&&downMap.get(downCourseEntity)!=null&&downMap.get(downCourseEntity).size() > 0) {
            if (!downMap.get(downCourseEntity).get(0).isStarted())
                downMap.get(downCourseEntity).get(0).startDown();
        } else {    // 下载完成了
            finishDownCourse(downCourseEntity);
        }
    }

    /**
     * 加载数据库中没下载完成的资源到map中
     */
    private void putDownRes2Map(DownCourseEntity courseEntity) {
        // downloadNext removes entries from this list by index.
        LinkedList<DownResRetrofit> list = new LinkedList<>();
        List<ResourceEntity> resources = DataBaseTool.searchResEntity(courseEntity);
        for (int i = 0; i < resources.size(); i++) {
            // 已经下载完成6，不重新加载
            if (resources.get(i).getDownState() == 6)
                continue;
            downMap.get(new DownResRetrofit(resources.get(i), this));
            list.add(new DownResRetrofit(resources.get(i), this));//避免 alist中的对象 都是同一个对象
        }
        // put replaces any list already stored for the course.
        downMap.put(courseEntity, list);
    }

    /**
     * 停止下载课程
     */
    @Override
    public void stopDownCourse(DownCourseEntity mDownCourse) {
        // Status -1 is saved even when the course has no queue.
        mDownCourse.setDownStatus(-1);        // 下载暂停中
        DataBaseTool.correctDownloadCourse(mDownCourse);
        // The head is stopped and the queue dropped only when a non-null head exists; otherwise
        // downMap is left unchanged.
        if(downMap!=null&&downMap.get(mDownCourse)!=null&&!downMap.get(mDownCourse).isEmpty()&&downMap.get(mDownCourse).get(0)!=null){
            downMap.get(mDownCourse).get(0).stopDown();
            downMap.remove(mDownCourse);
        }
    }

    @Override
    public void downloadNext(DownCourseEntity course,boolean isError) {
        // A missing or empty queue returns here without finishing the course.
        if (downMap == null || downMap.get(course) == null || downMap.get(course).size() <= 0) {
            Log.e("downtag", "下载出错了");
            return;
        }
        // Reloaded per course because the field is shared. Failed entries stay at the front of the
        // list, so the reported item sits just after them.
        errorCount = errorCounts.containsKey(course) ? errorCounts.get(course) : 0;
        if (!isError) {
            // If the list does not reach past the failed entries, nothing is removed or counted
            // and no next item starts.
            if(downMap.get(course) == null || downMap.get(course).size() <= errorCount){
                return;
            }
            downMap.get(course).remove(errorCount);
            course.setDownloadFileSize(course.getDownloadFileSize() + 1);   // 修改下载完成个数
            DataBaseTool.correctDownloadCourse(course);
        }
        else {
            // A failed entry stays in the list, so raising the index moves past it.
            errorCount++;
            errorCounts.put(course, errorCount);
        }
        Log.e("downtag", "下载错误数：" + errorCount);
        // Example: queue A, B, C with no errors. A fails, errorCount becomes 1 and B at index 1
        // starts. B succeeds, index 1 is removed leaving A, C, and C now at index 1 starts. C
        // succeeds, only A remains, size 1 is not greater than 1, so the course finishes with one
        // error.
        if (downMap.get(course).size() > errorCount) {                // 继续下载
            downMap.get(course).get(errorCount).startDown();
            // Progress counts done as allFileSize minus the list size, so failed entries still
            // listed count as not done; e.g. allFileSize 10 with 4 left reports 6, with downCount
            // as the total.
            DownCourseEntity itemCourse = updateDataBase(false, course);
            if (mDownResultListener != null)
                mDownResultListener.downProgress(itemCourse, itemCourse.getAllFileSize() - downMap.get(course).size(),
                    downCount);
        } else {
            finishDownCourse(course);
        }
    }

    /**
     * 更新数据库课程下载状态
     */
    private DownCourseEntity updateDataBase(boolean isfinish, DownCourseEntity course) {

        // Status 1 with isDownload true marks a finished course; status 2 with false marks one
        // still downloading.
        if (isfinish) {
            course.setDownStatus(1);
        } else {
            course.setDownStatus(2);
        }
        course.setIsDownload(isfinish);
        DataBaseTool.correctDownloadCourse(course);
        return course;
    }

    /**
     * 通知完成下载，包括正常和异常
     */
    @Override
    public void finishDownCourse(DownCourseEntity course) {
        // Only a course with no recorded errors is marked done. With errors the last saved status
        // stays, the failed entries remain in downMap and only a toast is shown.
        errorCount = errorCounts.containsKey(course) ? errorCounts.get(course) : 0;
        if (errorCount <= 0) {
            DownCourseEntity downCourse = updateDataBase(true,course);
            Log.e("downtag", "下载结束了");
            sendMsgToUi(downCourse, 6);
            // Removes the course's queue, stopping its head if one remains, and zeroes downCount.
            this.cancelDownCourse(downCourse);
            sentNotification(downCourse);        //发送下载完成通知
        } else {
            Log.e("downtag", "下载结束了，但存在错误");
            Toast.makeText(MyApplication.mAppContext,course.getCourseName()+"下载结束了，但存在错误",Toast.LENGTH_SHORT).show();
        }
        // Both the shared field and the course entry are cleared on either path, so a later run
        // starts counting errors from 0.
        errorCount = 0;
        errorCounts.remove(course);
    }

    /**
     * 课程下载完毕后发送状态栏消息提示
     */
    private void sentNotification(DownCourseEntity downCourse) {
        // 发送通知
        NotificationManager manager = (NotificationManager) MyApplication.getInstance().getSystemService
                (Context.NOTIFICATION_SERVICE);
        // Creating a channel with an id that already exists does not add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel nc = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager
                    .IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(nc);
            }
        }

        // The notification opens DownManageActivity with openPosition 1; FLAG_UPDATE_CURRENT
        // updates the extras of an existing pending intent with request code 0 instead of creating
        // another.
        Intent notificationIntent = new Intent(MyApplication.getInstance(), DownManageActivity.class);    // 即将要启动的Activity
        notificationIntent.putExtra("openPosition", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 3 makes each course's completion notification replace the previous one
        // while it is still shown.
        manager.notify(3,new NotificationCompat.Builder(MyApplication.getInstance(),PUSH_CHANNEL_ID)
                .setSmallIcon(R.mipmap.student_logo)
                .setAutoCancel(true)
                .setContentTitle("下载通知")
                .setContentText(downCourse.getCourseName() + "已经下载完毕")
                .setContentIntent(pendingIntent)
                .build());
    }

    /**
     * 通过监听器把消息发送给ui 显示状态
     */
    private void sendMsgToUi(DownCourseEntity course, int state) {
        if (mDownResultListener != null)
            mDownResultListener.downloadFinish(course, state);
    }

    @Override
    public void cancelDownCourse(DownCourseEntity course) {
        // Only the head entry is stopped; the queue is removed even when empty or missing.
        if(downMap.get(course)!=null&&downMap.get(course).size()>0){
            downMap.get(course).get(0).stopDown();
        }
        downMap.remove(course);
        downCount = 0;
        Log.e("tag", "下载取消");
    }

    // 解析html中的资源信息，并写入数据库
    private void updateResDbData(HtmlEntity files, String result) {
        // Each resource returned by the parser is passed to insertDownloadResource together with
        // its chapter.
        List<ResourceEntity> resList = HtmlDownUtil.getInstance(MyApplication.getInstance()).handleHtmlDownRes
                (result, files);
        for (int i = 0; i < resList.size(); i++) {
            DataBaseTool.insertDownloadResource(files, resList.get(i));
        }
    }
    /**
     * 根据状态开始下载
     */
    @Override
    public void startDownload(int position, DownCourseEntity courseEntity) {
        // Code 1 restarts the queue head, 2 treats the current item as done and 3 as failed; any
        // other value is ignored.
        if (position == 1) {            //开始下载
            startDown(courseEntity);
        } else if (position == 2) {   // 一个资源下载完毕
            downloadNext(courseEntity, false);
        } else if (position == 3) {   // 一个资源下载失败
            downloadNext(courseEntity, true);
        }
    }

    /**
     * 资源下载进度
     */
    @Override
    public void onProgress(DownCourseEntity entity, int progress) {
        Log.e("downtag","下载单个进度"+progress);
        // Progress is stored on the course and written with insertCourse on every update.
        entity.setItemProgress(progress);
        DataBaseTool.insertCourse(entity);
    }
}
