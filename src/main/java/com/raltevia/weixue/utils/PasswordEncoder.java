/*
 * Turns a password into its MD5 digest as a lowercase hex string, reading the text as UTF-8.
 */
package com.raltevia.weixue.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录密码的摘要（MD5，小写十六进制），服务端只收摘要
 */
public class PasswordEncoder {

    public static String encode(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(StringUtils.nullToEmpty(password)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A 16-byte digest gives 32 hex characters. %02x renders a negative byte such as
                // -1 as "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 support is required on Java platforms, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
