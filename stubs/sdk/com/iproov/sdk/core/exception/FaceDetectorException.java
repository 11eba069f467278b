// Stand-in for FaceDetectorException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class FaceDetectorException extends IProovException {

    public FaceDetectorException(Context context, String message) {
        super(context, message);
    }

    public FaceDetectorException(Context context, Throwable cause) {
        super(context, cause);
    }
}
