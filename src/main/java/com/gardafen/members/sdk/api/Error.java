package com.gardafen.members.sdk.api;

/**
 * Utility class that ties the code and error description into one element
 */

public final class Error{
    public int code;
    public String errorString;

    /**
     * Code and message are stored as given, and neither is checked for null.
     */
    public Error(int code, String errorString) {
        this.code = code;
        this.errorString = errorString;
    }

    @Override
    public String toString(){
        return "Error: Code: " + code + " Message: " + errorString;

    }
}
