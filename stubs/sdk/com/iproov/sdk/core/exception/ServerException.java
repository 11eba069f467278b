// Stand-in for ServerException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class ServerException extends IProovException {

    public ServerException(Context context, String message) {
        super(context, message);
    }

    public ServerException(Context context, Throwable cause) {
        super(context, cause);
    }
}
