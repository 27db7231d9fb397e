/*
 * Stores an object by writing it with Java serialization and saving the bytes as single-line
 * Base64 text under a key in a named private preferences file. Reading reverses those steps. Both
 * methods use the application context held in MyApplication, which has to be set before the first
 * call. Stored classes must be serializable and still compatible when they are read back.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.drarorel.stuEduApp.common.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化对象存进名为 cacheName 的 SharedPreferences（Base64 文本）
 */
public class CacheUtil {

    /**
     * object 为 null 时清除该项
     */
    public static void saveObject(String key, String cacheName, Object object) {
        SharedPreferences sp = MyApplication.mAppContext.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        if (object == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream, so bos holds the complete serialized bytes before
            // they are encoded.
            oos.close();
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // A serialization failure, such as a non-serializable object, is only logged, and any
            // earlier value under the key stays.
            e.printStackTrace();
        }
    }

    public static Object readObject(String key, String cacheName) {
        String str = MyApplication.mAppContext.getSharedPreferences(cacheName, Context.MODE_PRIVATE).getString(key, null);
        if (str == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            // Bad Base64, a changed class or any other read error is logged and treated the same
            // as a missing entry.
            e.printStackTrace();
            return null;
        }
    }
}
