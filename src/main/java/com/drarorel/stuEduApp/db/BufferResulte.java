package com.drarorel.stuEduApp.db;

/**
 * Entity for one cached server reply: the JSON text of the reply stored under its cache key, with
 * the time (ms) it was saved.
 */
public class BufferResulte {

    private String key;
    private String result;
    private long time;

    public BufferResulte() {
    }

    public BufferResulte(String key, String result, long time) {
        this.key = key;
        this.result = result;
        this.time = time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
