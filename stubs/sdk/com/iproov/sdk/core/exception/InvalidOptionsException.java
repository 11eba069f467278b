// Stand-in for InvalidOptionsException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class InvalidOptionsException extends IProovException {

    public InvalidOptionsException(Context context, String message) {
        super(context, message);
    }

    public InvalidOptionsException(Context context, Throwable cause) {
        super(context, cause);
    }
}
