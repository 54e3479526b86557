/*
 * Declares static native methods backed by the ccm-c-lib library: seven return strings, three of
 * them taking a key, and one returns a CertPinningInfo array.
 */
package com.velvevia.ccm.utils;

import com.velvevia.ccm.security.model.CertPinningInfo;

public class CBridging {
    static {
        // Loaded during class initialization, before any native call here can run.
        System.loadLibrary("ccm-c-lib");
    }

    public static native String cLibGetAPIKey();
    public static native String cLibGetEncryptionKey();
    public static native String cLibGetPrevEncryptionKey();
    public static native String cLibGetClientSecret();
    public static native CertPinningInfo[] cLibGetCertPinning();
    public static native String cLibGetVitalSnapOrgId(String key);
    public static native String cLibGetTdocSDKAPIKey(String key);
    public static native String cLibGetOneAppLogLevel(String key);
}
