/*
 * Gives one type for content committed by an input method across API levels. The impl interface
 * exposes the content URI, description and optional link URI, a permission request, and the
 * underlying framework object. InputContentInfoLegacy only stores the three values, while
 * InputContentInfoApi25 delegates to the framework InputContentInfo. The outer class simply holds
 * whichever impl it was given.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        /**
         * Only the API 25 implementation does anything here.
         */
        void requestPermission();

        /**
         * Returns the framework object to attach to extras, or null when there is none.
         */
        Object unwrap();
    }

    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri contentUri,
                                      ClipDescription description,
                                      Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public void requestPermission() {
            // No-op with IME calling APIs older than API level 25.
        }

        @Override
        public Object unwrap() {
            // No valid framework object for API level older than API level 25.
            return null;
        }
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        /**
         * Every getter and the permission request are forwarded to this framework object.
         */
        public final InputContentInfo info;
        public InputContentInfoApi25(Uri contentUri,
                                     ClipDescription description,
                                     Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        public InputContentInfoApi25(Object inputContentInfo) {
            // Fails with ClassCastException unless the argument is a framework InputContentInfo.
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Object unwrap() {
            return info;
        }
    }

    public final InputContentInfoImpl impl;

    public InputContentInfoCompat(InputContentInfoImpl impl) {
        this.impl = impl;
    }
}
