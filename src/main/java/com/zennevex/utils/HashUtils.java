package com.zennevex.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes a picture's path into the id its progress is stored under.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Lower-case 32-digit hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            // The same text always gives the same id, so a picture's progress is found again under
            // its path.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // For a negative byte %02x prints the unsigned value, e.g. 0xAB gives "ab" and not
                // "ffffffab".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to supply MD5, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }
}
