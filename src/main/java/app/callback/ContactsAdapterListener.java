package app.callback;

import app.ui.binding6.ContentBindings;

/**
 * Data binding callback: forwards a retry of the content-state layout to the binding with the
 * source id it was created for.
 */
public final class ContactsAdapterListener implements ContentBindings.RetryListener {
    public interface ContactsHandler {
        void onRetry(int sourceId);
    }

    final ContactsHandler listener;
    final int sourceId;

    public ContactsAdapterListener(ContactsHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
