// Stand-in for OpentokError of the OpenTok Android SDK (com.opentok.android), which the registry
// serves only in a version that needs an artifact it does not serve.
package com.opentok.android;

public class OpentokError {

    public enum Domain {
        SessionErrorDomain,
        PublisherErrorDomain,
        SubscriberErrorDomain
    }

    public enum ErrorCode {
        UnknownError(-99999),
        AuthorizationFailure(1004),
        InvalidSessionId(1005),
        ConnectionFailed(1006),
        SessionStateFailed(1020),
        SessionDisconnectFailed(1010),
        SessionPublishFailed(1021),
        SessionSubscribeFailed(1022),
        SessionUnpublishFailed(1023);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getErrorCode() {
            return code;
        }
    }

    private final Domain domain;
    private final ErrorCode errorCode;
    private final String message;

    public OpentokError(Domain domain, ErrorCode errorCode, String message) {
        this.domain = domain;
        this.errorCode = errorCode;
        this.message = message;
    }

    public Domain getErrorDomain() {
        return domain;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
