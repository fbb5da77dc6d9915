/*
 * Turns a text into the lower-case hex of its SHA-256 digest, hashing its UTF-8 bytes.
 */
package com.lannozo.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text as lower-case hex, e.g. for the PIN before it is stored.
 */
public final class SHA256MessageHasher {

    private SHA256MessageHasher() {
    }

    public static String hash(String message) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x prints a byte unsigned and zero-padded, so -1 gives "ff" and 10 gives "0a";
                // the 32 digest bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this unchecked rethrow is not expected
            // to run.
            throw new IllegalStateException(e);
        }
    }
}
