// Stand-in for LightingModelException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class LightingModelException extends IProovException {

    public LightingModelException(Context context, String message) {
        super(context, message);
    }

    public LightingModelException(Context context, Throwable cause) {
        super(context, cause);
    }
}
