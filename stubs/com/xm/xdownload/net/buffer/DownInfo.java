/*
 * Stand-in for the XDownload library (com.xm.xdownload), written for this project from the calls
 * the app makes.
 */
package com.xm.xdownload.net.buffer;

/**
 * One download: its URL, the file it is saved to, its state and its progress in percent.
 */
public class DownInfo {
    private final String url;
    private final String savePath;
    private DownState state = DownState.NORMAL;
    private int progress;

    public DownInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    /** Progress in percent, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
