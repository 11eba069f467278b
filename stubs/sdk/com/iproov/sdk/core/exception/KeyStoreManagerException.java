// Stand-in for KeyStoreManagerException of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve.
package com.iproov.sdk.core.exception;

import android.content.Context;

public class KeyStoreManagerException extends IProovException {

    public KeyStoreManagerException(Context context, String message) {
        super(context, message);
    }

    public KeyStoreManagerException(Context context, Throwable cause) {
        super(context, cause);
    }
}
