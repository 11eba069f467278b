/*
 * Binds a list screen's content-state container to a CardDeliveryAddressBottomSheetViewModel. The
 * constructor maps four views, placing the top corner view and the recycler by id through
 * idIndexMap, and builds a retry listener that calls back into onRetry. executeBindings observes
 * the view model's load-state LiveData as local field 0. When that source emits, onFieldChange
 * sets bit 0x1, and the next pass hands the latest ContentState and the retry listener to the
 * ContentStateLayout.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.listeners.RetryListener;
import state.ContentState;

public class RecyclerContentBinding extends RecyclerListBaseBinding implements RetryListener.RetryHandler {

    // Bits: 0x1 load state, 0x2 view model, 0x4 initial bind.
    public long dirtyFlags;

    public final ContentStateLayout contentStateLayout;

    public final ContentBindings.RetryAction stateListener;

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Neither view has a binding expression, so mapBindings places them by id into slots 2 and
        // 3 of the four-slot array.
        idIndexMap.put(R.id.topCornerView, 2);
        idIndexMap.put(R.id.recyclerView, 3);
    }

    public RecyclerContentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, idIndexMap));
    }

    private RecyclerContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 is the single LiveData field that executeBindings registers.
        super(component, root, 1, (RecyclerView) bindings[3], (View) bindings[2]);
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        this.contentStateLayout = (ContentStateLayout) bindings[1];
        this.contentStateLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.stateListener = new RetryListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setViewModel(CardDeliveryAddressBottomSheetViewModel arg) {
        // The view model goes into the viewModel field declared in RecyclerListBaseBinding, which
        // onRetry and executeBindings both read.
        this.viewModel = arg;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the load state, is observed; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoadState((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeLoadState(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 sets the load-state bit; returning true reports that the binding changed.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRetry(int failedItemPosition) {
        CardDeliveryAddressBottomSheetViewModel model = this.viewModel;
        boolean exists = model != null;
        if (exists) {
            model.retry();
        }
    }

    @Override
    public void executeBindings() {
        ContentState state = null;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            // Copying and clearing under the lock means a load-state change that arrives mid-bind
            // gets its own pass.
            this.dirtyFlags = 0x0L;
        }

        CardDeliveryAddressBottomSheetViewModel vm = this.viewModel;
        // 0x7 covers all three bits, so a load-state emission, a new view model or the initial
        // bind each re-read the state. With no view model, the registration is cleared and a null
        // state is bound.
        if ((dirty & 0x7L) != 0) {
            LiveData<ContentState> stateLiveData = vm != null ? vm.getLoadState() : null;
            updateLiveDataRegistration(0, stateLiveData);
            if (stateLiveData != null)
                state = stateLiveData.getValue();
        }

        if ((dirty & 0x7L) != 0) {
            ContentBindings.bindContentState(this.contentStateLayout, this.stateListener, state);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardDeliveryAddressBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
