package com.belnovel.mobile.auth;

/**
 * Raised when the app may not use one of the SDK's features (see {@link PackageAccess}).
 */
public class PackageAccessException extends RuntimeException {

    public PackageAccessException(String message) {
        super(message);
    }
}
