package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ContactsAdapterListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface ContactsHandler {
        void _internalCallbackOnRetryClick(int sourceId);
    }

    final ContactsHandler listener;
    final int sourceId;

    public ContactsAdapterListener(ContactsHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener._internalCallbackOnRetryClick(sourceId);
    }
}
