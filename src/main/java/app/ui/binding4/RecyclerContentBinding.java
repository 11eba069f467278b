/*
 * Binds a list screen's ContentStateLayout to a PaymentMethodViewModel. The only observed value is
 * the view model's state LiveData, which executeBindings passes to bindContentState together with
 * a retry listener that calls retry on the view model. dirtyFlags uses bit 1 for a state change,
 * bit 2 for a new view model and bit 4 for a full invalidation. The constructor maps four views,
 * registers this binding on the root, and invalidates so the first pass binds the state.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import callback.ListenerHandler;
import state.ContentState;
import paymentmethod.PaymentMethodViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Implements ListenerCallback so that retryListener, built with id 1, routes retry taps to
 * onRetryClick.
 */
public class RecyclerContentBinding extends ListToolbarBinding implements ListenerHandler.ListenerCallback {
    public final ContentBindings.RetryAction retryListener;
    public final ContentStateLayout contentState;
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Holds bits 1, 2 and 4 as described above; every access holds the lock on this.
     */
    public long dirtyFlags;

    static {
        // The toolbar and the RecyclerView are found by id into slots 2 and 3, while slots 0 and 1
        // hold the root LinearLayout and the ContentStateLayout.
        viewIdIndices.put(R.id.toolbar, 2);
        viewIdIndices.put(tech.prirelix.global.R.id.recyclerView, 3);
    }

    public RecyclerContentBinding(
            DataBindingComponent dataBindingComponent,
            View root
    ) {
        this(dataBindingComponent, root, views(dataBindingComponent, root));
    }

    private RecyclerContentBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] views
    ) {
        // One local field is used: the state LiveData, registered in slot 0.
        super(dataBindingComponent, root, 1, (RecyclerView) views[3], (Toolbar) views[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.contentState = (ContentStateLayout) views[1];
        this.contentState.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.retryListener = new ListenerHandler(this, 1);
        // Sets bit 4, so the first executeBindings reads the state and binds the layout.
        invalidateAll();
    }

    /**
     * Flags bit 2 after storing the model, so the next pass re-registers slot 0 on the new model's
     * state. A null model binds a null state.
     */
    @Override
    public void setViewModel(
            PaymentMethodViewModel aViewModel
    ) {
        this.viewModel = aViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Does nothing while no view model is set.
     */
    @Override
    public final void onRetryClick(int i) {
        boolean b = viewModel != null;
        if (b) {
            viewModel.retry();
        }
    }

    /**
     * Mask 7 matches any of the three bits, and the read and the write share it, so every pass
     * with pending bits re-reads the state and rebinds contentState.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData paymentMethodViewModelStateLiveData1 = null;
        ContentState paymentMethodViewModelState = null;
        if ((dirtyFlags & 7L) != 0L) {
            paymentMethodViewModelStateLiveData1 = viewModel != null ? viewModel.getState() : null;
            // Registering slot 0 replaces the previously observed state LiveData, so changes from
            // the new one reach onFieldChange case 0.
            updateLiveDataRegistration(0, paymentMethodViewModelStateLiveData1);
            paymentMethodViewModelState = paymentMethodViewModelStateLiveData1 != null ? (ContentState) paymentMethodViewModelStateLiveData1.getValue() : null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            ContentBindings.bindContentState(contentState, retryListener, paymentMethodViewModelState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // Slot 0 is the only registered slot; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the state value, sets bit 1 and returns true to request a
     * rebind.
     */
    private boolean onChangeViewModelState(
            androidx.lifecycle.MutableLiveData androidLiveDataMutableLiveData1, int fieldId
    ) {
        boolean progress = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            progress = true;
        }
        return progress;
    }

    // Maps the layout's views by their binding index
    private static Object[] views(
            DataBindingComponent bindingComponent, View root
    ) {
        // Four slots: the root, the ContentStateLayout, and the two id-mapped views.
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices);
    }

    /**
     * variableId is ignored. A null or other-typed value returns false and leaves the current view
     * model in place.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PaymentMethodViewModel) {
            setViewModel((PaymentMethodViewModel) variable);
            return true;
        }
        return false;
    }
}
