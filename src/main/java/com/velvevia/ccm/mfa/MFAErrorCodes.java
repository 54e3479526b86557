/*
 * Maps each MFA error case to the string that identifies it, either short text or an error-type
 * URI, read through getErrorName; MFAErrorActivity compares intent extras against these strings.
 */
package com.velvevia.ccm.mfa;

public class MFAErrorCodes {


    public enum MFAErrors{
        errorNoContactPoints("no contacts available"),
        rateLimitError("https://ref.api.velvevia.com/errors/oauth/rate_limit_exceeded"),
        tokenExpired("https://ref.api.velvevia.com/errors/oauth/expired_mfa_token"),
        invalidRequest("invalid_request");

        private String errorName;

        MFAErrors(String errorName){
            this.errorName = errorName;
        }

        public String getErrorName(){
            return errorName;
        }
    }
}
