// Stand-in for EncoderException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class EncoderException extends IProovException {

    public EncoderException(Context context, String message) {
        super(context, message);
    }

    public EncoderException(Context context, Throwable cause) {
        super(context, cause);
    }
}
