/*
 * Wraps an InputConnection and intercepts the private command through which an input method
 * commits rich content, accepting both the androidx and the older support-library action names.
 * The bundle fields are read under the same prefix as the action, wrapped in an
 * InputContentInfoCompat suited to the API level, and passed to the listener. The listener's
 * answer goes back through the sender's ResultReceiver, and any command that is not handled goes
 * to the wrapped connection.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class CommitContentInputConnection extends InputConnectionWrapper {
    /**
     * Must be a ViewCommitListener, because performPrivateCommand casts it to that type.
     */
    public final CommitContentListener listener;

    public CommitContentInputConnection(InputConnection delegate, boolean mutable, CommitContentListener listener) {
        super(delegate, mutable);
        this.listener = listener;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        boolean result = false;
        // A null bundle is never handled here and goes straight to the wrapped connection.
        if (data != null) {
            // Keeps track of which naming scheme matched, so every key below is read with the
            // matching prefix.
            boolean hasInputContentSupport = TextUtils.equals("androidx.core.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", action);
            if (hasInputContentSupport ||
                    TextUtils.equals("android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT", action)) {
                ResultReceiver resultReceiver = null;
                try {
                    resultReceiver = data.getParcelable(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_RESULT_RECEIVER");
                    Uri contentUri = data.getParcelable(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_URI"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI");

                    ClipDescription description = data.getParcelable(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION");
                    Uri linkUri = data.getParcelable(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI");
                    // The flags default to 0 when the key is absent.
                    int flags = data.getInt(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS");
                    Bundle opts = data.getParcelable(hasInputContentSupport
                            ? "androidx.core.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"
                            : "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS");

                    // Without a content URI or a description, nothing is committed. The receiver
                    // is still sent 0, and the command falls through to the wrapped connection.
                    if (contentUri != null && description != null) {
                        InputContentInfoCompat.InputContentInfoImpl impl;
                        // From API 25 the framework InputContentInfo is used, which can grant URI
                        // permission; older levels use the plain holder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            impl = new InputContentInfoCompat.InputContentInfoApi25(contentUri, description, linkUri);
                        } else {
                            impl = new InputContentInfoCompat.InputContentInfoLegacy(contentUri, description, linkUri);
                        }
                        InputContentInfoCompat inputContentInfo = new InputContentInfoCompat(impl);
                        // A true answer is reported as 1 to the sender and ends handling here.
                        if (((ViewCommitListener) listener).onCommitContent(inputContentInfo, flags, opts)) {
                            result = true;
                        }
                    }
                } finally {
                    // The sender is answered also when an exception escapes, then with 0.
                    if (resultReceiver != null) {
                        resultReceiver.send(result ? 1 : 0, null);
                    }
                }
            }
        }
        if (result) {
            return true;
        }
        // Reached when the command is not commit-content or the listener declined it.
        return super.performPrivateCommand(action, data);
    }
}
