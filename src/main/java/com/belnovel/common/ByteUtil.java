package com.belnovel.common;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for the values peripherals send and receive.
 */
public final class ByteUtil {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteUtil() {
    }

    /**
     * The unsigned value of a byte, 0 to 255.
     */
    public static int byteToInt(byte b) {
        return b & 0xff;
    }

    /**
     * Lower-case hex, two characters a byte; null gives an empty string.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Reads a characteristic's UTF-8 text (Device Information strings); trailing NUL padding is
     * dropped. Null gives an empty string.
     */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int end = bytes.length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    /**
     * Parses hex text (either case, surrounding blanks ignored) into bytes. Null or empty text
     * gives an empty array; an odd length or a non-hex character throws IllegalArgumentException.
     */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.trim();
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex string has an odd length");
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(i * 2), 16);
            int lo = Character.digit(s.charAt(i * 2 + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * Copies source into the start of target, as far as the shorter of the two reaches.
     */
    public static void setByteArray(byte[] target, byte[] source) {
        System.arraycopy(source, 0, target, 0, Math.min(target.length, source.length));
    }
}
