/*
 * Reads a whole file into a byte array through a stream, returning null instead of throwing.
 */
package com.drarorel.stuEduApp.editnote.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写工具
 */
public class FileIOUtil {

    private FileIOUtil() {
    }

    /**
     * 以流的方式读取整个文件
     *
     * @param filePath 文件路径
     * @return 文件内容，路径为空或读取失败时返回 null
     */
    public static byte[] readFile2BytesByStream(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return null;
        }
        try (InputStream in = new FileInputStream(filePath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Reads in 8192-byte chunks; an empty file yields an empty array, not null.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
