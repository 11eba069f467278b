// Stand-in for IProovException, the base error of the iProov face-capture SDK (com.iproov.sdk),
// which the // registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public abstract class IProovException extends Exception {

    private final String reason;

    protected IProovException(Context context, String message) {
        super(message);
        this.reason = message;
    }

    protected IProovException(Context context, Throwable cause) {
        super(cause == null ? null : cause.getLocalizedMessage(), cause);
        this.reason = cause == null ? null : cause.getLocalizedMessage();
    }

    /** Why the capture failed, as reported to the server. */
    public String getReason() {
        return reason;
    }
}
