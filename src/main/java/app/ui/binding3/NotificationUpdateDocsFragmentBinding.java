/*
 * Binds the update-documents notice screen to its view model. setViewModel and LiveData changes
 * mark bits in dirtyFlags and request a rebind. executeBindings then reads the loading state,
 * title and body and pushes them to the content-state layout and the text views. Click and retry
 * callbacks are built once with source ids 2, 3 and 1 and lead back into onClick and onRetryClick,
 * which act on the current view model. The loading-state LiveData is observed in local field slot
 * 0.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.binding6.ContentBindings;
import listener.ContentStateListener;
import listener.ViewClickListener;
import notification.docs.DocsEvent;
import notification.docs.NotificationUpdateDocsViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binding of notification_update_docs_fragment: the loading state of the notice, its title and
 * body (read when the state changes, as InfoCollector sets them before the state), and the two
 * buttons that dismiss the notice and continue to the documents or close the screen.
 */
public class NotificationUpdateDocsFragmentBinding extends ViewDataBinding
        implements ViewClickListener.ClickCallback, ContentStateListener.RetryCallback {

    public final ContentStateLayout contentState;
    public final TextView titleTv;
    public final TextView messageTv;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Built once in the constructor and attached to the buttons only on a full rebind; their
     * source ids pick the branch in onClick.
     */
    public final View.OnClickListener continueListener;
    public final View.OnClickListener closeListener;
    /**
     * Handed to the content-state layout on every pass; onRetryClick ignores its source id 1.
     */
    public final ContentBindings.RetryAction retryListener;

    /** 1: loadingState changed, 2: a new view model, 4: full rebind. */
    public long dirtyFlags = -1L;

    /**
     * May be null; executeBindings then pushes a null state and null texts, and the callbacks
     * return without acting.
     */
    public NotificationUpdateDocsViewModel viewModel;

    public NotificationUpdateDocsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root, the content-state layout, two text views and two buttons; no id
        // table is passed, so views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private NotificationUpdateDocsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the loading-state LiveData.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.messageTv = (TextView) bindings[3];
        this.messageTv.setTag(null);
        this.primaryButton = (Button) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[5];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so they exist when the first pass attaches them.
        this.continueListener = new ViewClickListener(this, 2);
        this.closeListener = new ViewClickListener(this, 3);
        this.retryListener = new ContentStateListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(NotificationUpdateDocsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed in, so a pending full rebind or state change is kept.
            this.dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask, because bit 4 alone passes both checks in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matched by type rather than by variableId, so any id that carries this view model is
        // accepted.
        if (variable instanceof NotificationUpdateDocsViewModel) {
            setViewModel((NotificationUpdateDocsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change in slot 0 with field id 0 marks bit 1; returning true lets the base class
        // schedule the rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes that arrive mid-pass set new bits and
            // are bound on a later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationUpdateDocsViewModel viewModel = this.viewModel;
        ContentState state = null;
        String title = null;
        String body = null;
        // Mask 7 covers all three bits, so any change rereads all three values. For example, flags
        // 1 (state only) still passes and reloads the title and body.
        if ((flags & 7L) != 0) {
            LiveData<ContentState> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
            // Moves the observer to the current LiveData, or removes it when there is no view
            // model, so a replaced view model's state no longer marks this binding.
            updateLiveDataRegistration(0, loadingState);
            if (loadingState != null) {
                state = loadingState.getValue();
            }
            if (viewModel != null) {
                title = viewModel.getNotificationTitle();
                body = viewModel.getNotificationBody();
            }
        }
        // Runs only on a full rebind (bit 4); the listeners are final fields, so attaching them
        // once is enough.
        if ((flags & 4L) != 0) {
            this.primaryButton.setOnClickListener(this.continueListener);
            this.secondaryButton.setOnClickListener(this.closeListener);
        }
        if ((flags & 7L) != 0) {
            // A null state is passed when there is no view model or the LiveData holds no value
            // yet.
            ContentBindings.bindContentState(this.contentState, this.retryListener, state);
            TextViewBindingAdapter.setText(this.titleTv, title);
            TextViewBindingAdapter.setText(this.messageTv, body);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        NotificationUpdateDocsViewModel viewModel = this.viewModel;
        // Clicks that arrive before a view model is set are dropped.
        if (viewModel == null) {
            return;
        }
        // Source ids match those given in the constructor: 2 continues and 3 closes; any other id
        // does nothing.
        switch (sourceId) {
            case 2:
                viewModel.deleteNotification(DocsEvent.Continue.INSTANCE);
                break;
            case 3:
                viewModel.deleteNotification(DocsEvent.Close.INSTANCE);
                break;
        }
    }

    @Override
    public final void onRetryClick(int sourceId) {
        NotificationUpdateDocsViewModel viewModel = this.viewModel;
        // The source id is not checked, since only one retry callback exists.
        if (viewModel != null) {
            viewModel.retry();
        }
    }
}
