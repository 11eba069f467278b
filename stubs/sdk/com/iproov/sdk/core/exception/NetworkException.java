// Stand-in for NetworkException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class NetworkException extends IProovException {

    public NetworkException(Context context, String message) {
        super(context, message);
    }

    public NetworkException(Context context, Throwable cause) {
        super(context, cause);
    }
}
