/*
 * Receives per-resource download events: a state flag, such as DownResRetrofit's THREAD_ values,
 * or progress.
 */
package com.drarorel.stuEduApp.down.util;

import com.drarorel.stuEduApp.db.DownCourseEntity;

public interface DownItemListenner {


    void startDownload(int flag, DownCourseEntity downCourseEntity);

    void onProgress(DownCourseEntity downCourseEntity, int progress);

}
