/*
 * Turns content committed by an input method into a ContentInfo and offers it to the view. On API
 * 25 and later, when flag bit 1 is set, it first requests URI permission and adds the framework
 * info to a copy of the options. It reports success only when performReceiveContent returns null.
 */
package inputmethod;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import content.ContentInfo;
import content.ViewContent;

public class ViewCommitListener implements CommitContentListener {
    public final View view;

    public ViewCommitListener(View view) {
        this.view = view;
    }

    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int f, Bundle opts) {
        final boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
        if (supported && (f & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                // A failed permission request rejects the commit, so the view never receives
                // content it cannot read.
                return false;
            }

            InputContentInfo inputContentInfoFwk =
                    (InputContentInfo) inputContentInfo.impl.unwrap();
            // Copying keeps the caller's bundle unchanged.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoFwk);
        }
        ClipData clip = new ClipData(
                inputContentInfo.impl.getDescription(),
                new ClipData.Item(inputContentInfo.impl.getContentUri()));
        final ContentInfo.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Source code 2 is passed to both builder variants; the API 31 variant is chosen by
            // SDK level.
            builder = new ContentInfo.BuilderApi31(clip, 2);
        } else {
            builder = new ContentInfo.BuilderCompat(clip, 2);
        }
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(opts);
        return ViewContent.performReceiveContent(view, builder.build()) == null;
    }
}
