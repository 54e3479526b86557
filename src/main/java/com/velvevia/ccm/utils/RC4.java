package com.velvevia.ccm.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The RC4 stream cipher, kept only to read user data written by old app versions. Ciphertext is
 * Base64; keys and plain text are UTF-8.
 */
public class RC4 {
    private final byte[] key;

    public RC4(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("RC4 key must be non empty");
        }
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    public String decrypt(String encrypted) {
        byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
        return new String(apply(data), StandardCharsets.UTF_8);
    }

    /** Key scheduling, then XOR with the key stream; the same operation encrypts and decrypts. */
    private byte[] apply(byte[] input) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] output = new byte[input.length];
        for (int n = 0, i = 0, j = 0; n < input.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            output[n] = (byte) (input[n] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return output;
    }
}
