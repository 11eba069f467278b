// Stand-in for CameraException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class CameraException extends IProovException {

    public CameraException(Context context, String message) {
        super(context, message);
    }

    public CameraException(Context context, Throwable cause) {
        super(context, cause);
    }
}
