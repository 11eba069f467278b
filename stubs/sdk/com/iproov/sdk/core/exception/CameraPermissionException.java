// Stand-in for CameraPermissionException of the iProov face-capture SDK (com.iproov.sdk), which
// the // registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class CameraPermissionException extends IProovException {

    public CameraPermissionException(Context context) {
        super(context, "Camera permission was not granted");
    }
}
