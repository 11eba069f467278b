/*
 * Retry action for a toolbar list screen: it takes the view model bound to the host binding and
 * calls its retry, doing nothing when none is bound.
 */
package app.ui.click;

import app.ui.base.BaseViewModel;

public final class RetryClickListener implements app.ui.binding6.ContentBindings.RetryAction {

    public interface RetryHost {

    }

    public final RetryHost host;





    public RetryClickListener(RetryHost host, int index) {

        this.host = host;
    }

    @Override
    public void onRetry() {
        // The host must be the generated ToolbarRecyclerBindingImpl, otherwise this cast throws
        // ClassCastException.
        BaseViewModel hold = ((bindings.ToolbarRecyclerBindingImpl) host).model;
        boolean hasViewModel = hold != null;
        if (hasViewModel) {
            BaseViewModel viewModel = hold;
            viewModel.retry();
        }
    }
}
