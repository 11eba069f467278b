/*
 * Runs one of several unrelated actions, chosen by an int code, on a target given at construction,
 * so a single Runnable type can be posted for each of them. Codes 0 to 5 cast the target to a
 * specific type, and any other code treats it as a ViewPager2. The target's type must match the
 * code, or the cast throws ClassCastException when run executes.
 */
package app.dispatch2;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.ixrerex.nv.R;
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;

import analytics.Analytics;

import capture.ui.CaptureActivity;

import java.util.Collections;
import java.util.Objects;

import source.DatabaseTransaction;
import source.ReviewAnswer;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                CardStyle.apply((CardStyle) target);
                return;
            case 1:
                ((Analytics) target).tracker.logEvent("TRANSACTION SUCCESSFUL", Collections.emptyList());
                return;
            case 2:
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) target;
                // The c flag makes this case run at most once per reference. A later run finds c
                // set and does nothing.
                if (!reference.c) {
                    final DrmSession b = reference.b;
                    if (b != null) {
                        b.c(reference.a);
                    }
                    reference.this$0.n.remove(reference);
                    reference.c = true;
                }
                return;
            case 3:
                ReviewAnswer transaction = (ReviewAnswer) target;
                // Skipped once the answer is submitted. Otherwise its listener must be non-null,
                // or requireNonNull throws NullPointerException.
                if (!transaction.submitted) {
                    DatabaseTransaction.Listener listener = transaction.listener;
                    Objects.requireNonNull(listener);
                    listener.onTransaction(transaction);
                }
                return;
            case 4:
                CaptureActivity activity = (CaptureActivity) target;
                Objects.requireNonNull(activity);
                // Loads the wiggle animation through the activity's context and plays it on the
                // prompt view.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.iproov__wiggle);
                activity.promptView.startAnimation(animation);
                return;
            case 5:
                SNSCybeLorActivity activity1 = (SNSCybeLorActivity) target;
                // Either the selector or its editor may be null, and in that case nothing is
                // dismissed.
                SNSCountrySelectorView countrySelector = activity1.x();
                if (countrySelector != null) {
                    AutoCompleteTextView editor = countrySelector.getEditor();
                    if (editor != null) {
                        editor.dismissDropDown();
                    }
                }
                return;
            default:
                // Default case: any other code moves the pager to item index 1.
                ViewPager2 pager = (ViewPager2) target;
                pager.setCurrentItem(1);
        }
    }
}
