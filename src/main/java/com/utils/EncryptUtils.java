/*
 * Hashes text into an MD5 hex string.
 */
package com.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    /** MD5 of the UTF-8 bytes, as 32 upper-case hex digits. */
    public static String encryptMD5ToString(String data) {
        try {
            // Every Java platform must support MD5, so the catch is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X keeps leading zeros, so each byte gives two digits: 0x0A gives "0A".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
