/*
 * Provides three stateless static helpers for request code. The first is a lowercase hex SHA-1
 * digest of a string's UTF-8 bytes. The second XORs each UTF-8 byte with a key and wraps the
 * result as single-line Base64. The third is the colon-separated hardware address of the interface
 * named wlan0. None of them share state, so they can be called in any order.
 */
package com.drarorel.stuEduApp.utils;

import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

/**
 * 网络请求用的工具：签名（SHA1）、密码编码、本机 MAC 地址
 */
public class AppUtil {

    /**
     * 字符串的 SHA1 摘要，小写十六进制
     */
    public static String SHA1(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each of the 20 digest bytes is masked to 0..255 and printed as two digits, so
                // the result is always 40 characters; a byte of -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is an algorithm every Java platform must provide, so this is not expected; it
            // is rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 密码的简单可逆编码（服务端按相同规则还原）：
     * UTF-8 字节逐个与 (key & 0xFF) 异或后做 Base64（NO_WRAP），key 为 0 时即 UTF-8 的 Base64
     */
    public static String SimpleEncrypt(String str, int key) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            // Only the low 8 bits of key take part, since the result is cast back to byte, so key
            // 0x101 acts like 1. Example: "abc" with key 1 gives the bytes 60 63 62 (hex), which
            // encode as "YGNi".
            bytes[i] = (byte) (bytes[i] ^ key);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * wlan0 网卡的 MAC 地址，取不到时返回系统的默认值 02:00:00:00:00:00
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Interfaces other than wlan0, and any without a readable hardware address, are
                // skipped; the first match returns at once.
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no wlan0 address was found or when listing the interfaces threw.
        return "02:00:00:00:00:00";
    }
}
