package tasks;

import androidx.fragment.app.FragmentActivity;

import host.ActivityCallback;
import sns.mrtd.read.MrtdReadFragment;

/**
 * Delayed work of the identity-check screens. Kind 3: the document chip has been read and its
 * success screen has shown; the host activity ends the step as succeeded.
 */
public final class DispatchRunnable implements Runnable {

    public final Object target;

    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            FragmentActivity activity = ((MrtdReadFragment) target).getActivity();
            // Without an ActivityCallback host (or once detached) nothing happens.
            if (activity instanceof ActivityCallback) {
                ((ActivityCallback) activity).finish(true);
            }
        }
    }
}
