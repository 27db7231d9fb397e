/*
 * Decrypts a Base64 string into UTF-8 text using AES, with a key derived from a password string.
 * Base64 decoding errors and cipher errors both surface as GeneralSecurityException, so callers
 * need only one catch.
 */
package com.drarorel.stuEduApp.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 课程章节 html 中 data-meta 属性的解密
 */
public class AESCrypt {
    // AES-256/CBC/PKCS5Padding, key = SHA-256(UTF-8 password), IV = 16 zero bytes, ciphertext Base64 (standard alphabet).
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, so the key is always AES-256 whatever the password's length.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        byte[] cipherText;
        try {
            cipherText = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Wrapping the Base64 error lets callers handle malformed input and bad padding with
            // the same catch.
            throw new GeneralSecurityException(e);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
    }
}
