package observer;

import androidx.lifecycle.Observer;

import app.analytics.EmailRebindViewModel;

/**
 * Shared observer; kind selects which view model target is and how a change is handled.
 */
public final class ViewModelObserver implements Observer {
    public final Object target;
    public final int kind;

    public ViewModelObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 6: {
                // A new email clears the retry-limit message shown for the previous one; submit
                // (bound to loading) is enabled once something is typed.
                ((EmailRebindViewModel) this.target).getRetryCount().setValue(null);
                ((EmailRebindViewModel) this.target).loading.setValue(value != null && !((String) value).trim().isEmpty());
                return;
            }
        }
    }
}
