/*
 * Stand-in for the XDownload library (com.xm.xdownload), written for this project from the calls
 * the app makes.
 */
package com.xm.xdownload.net.buffer;

/**
 * State of a download: NORMAL (not started or stopped), START, DOWN (receiving), ERROR, FINISH
 * (the file is complete at its save path).
 */
public enum DownState {
    NORMAL, START, DOWN, ERROR, FINISH
}
