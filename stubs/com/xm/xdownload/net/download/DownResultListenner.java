/*
 * Stand-in for the XDownload library (com.xm.xdownload), written for this project from the calls
 * the app makes.
 */
package com.xm.xdownload.net.download;

import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;

/**
 * Callbacks of a download, on the main thread.
 */
public interface DownResultListenner {
    /** @param progress percent received, 0 to 100 */
    void updateProgress(DownInfo downInfo, int progress);

    void updateState(DownInfo downInfo, DownState state);
}
