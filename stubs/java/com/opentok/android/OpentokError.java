// Stands in for the OpenTok video SDK's OpentokError (com.opentok.android; the SDK's core is not
// served by any registry): an error with a domain, a code and a message.
package com.opentok.android;

public class OpentokError {

    public enum Domain {
        SessionErrorDomain,
        PublisherErrorDomain,
        SubscriberErrorDomain
    }

    public enum ErrorCode {
        ConnectionFailed,
        PublisherUnableToPublish,
        SubscriberSessionDisconnected
    }

    private final Domain errorDomain;
    private final ErrorCode errorCode;
    private final String errorMessage;

    public OpentokError(Domain errorDomain, ErrorCode errorCode, String errorMessage) {
        this.errorDomain = errorDomain;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public Domain getErrorDomain() {
        return errorDomain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }
}
