/*
 * Binds a plan-selection list screen to a SelectCardPlanViewModel. Only one LiveData, the load
 * state, is observed; its changes and setViewModel set bits in dirtyFlags, and executeBindings
 * re-reads it and passes it to the content-state layout. A click on the title text posts to the
 * view model's pending event, and a retry from the content-state layout calls retry.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import app.cardplan2.SelectCardPlanViewModel;
import kotlin.Unit;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.callback.ClickListener;
import app.ui.callback.RetryListener;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PlansBinding extends ToolbarListBaseBinding implements RetryListener.RetryHandler, ClickListener.ClickHandler {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction contentStateBinding;
    public final View.OnClickListener navigateClickListener;
    /**
     * Bits: 1 means load state changed, 2 view model replaced, 4 full invalidation; the value is
     * -1 until invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;

    public PlansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ID_TO_INDEX));
    }

    // The mapped views have to exist before the superclass constructor runs.
    private PlansBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the single LiveData slot, the load state. Slots 2, 3 and 4 are the toolbar,
        // title label and list mapped by ID_TO_INDEX.
        super(bindingComponent, root, 1, (TextView)views[1], (RecyclerView)views[4], (TextView)views[3], (Toolbar)views[2]);
        this.titleText.setTag((Object)null);
        this.contentState = (ContentStateLayout)views[0];
        this.contentState.setTag((Object)null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.contentStateBinding = new RetryListener(this, 1);
        this.navigateClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Mask 7 covers this bit, so invalidation rebinds the load state as well as installing
            // the title listener.
            this.dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelLoadState((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadState(MutableLiveData viewModelLoadState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void setViewModel(SelectCardPlanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        ContentState viewModelLoadState_b = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelectCardPlanViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the load state. Example: a new view model gives 2 & 7 =
        // 2, so slot 0 is re-registered on its LiveData.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<ContentState> viewModelLoadState = viewModel != null ? viewModel.getLoadState() : null;
            this.updateLiveDataRegistration(0, viewModelLoadState);
            viewModelLoadState_b = viewModelLoadState != null ? (ContentState)viewModelLoadState.getValue() : null;
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Only full invalidation installs the listener.
            this.titleText.setOnClickListener(this.navigateClickListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            ContentBindings.bindContentState(this.contentState, this.contentStateBinding, viewModelLoadState_b);
        }
    }

    @Override
    public final void onActionClick(int optionId, View view) {
        // optionId is not read; every title click posts the same event.
        SelectCardPlanViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // LiveData.setValue must run on the main thread, which is where click callbacks
            // arrive.
            viewModel.getPendingEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRetryClick(int viewId) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    static {
        // Slots 2 to 4 match the constructor's casts to Toolbar, TextView and RecyclerView.
        ID_TO_INDEX.put(R.id.toolbar, 2);
        ID_TO_INDEX.put(tech.prirelix.global.R.id.titleLabel, 3);
        ID_TO_INDEX.put(tech.prirelix.global.R.id.plansRv, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this layout lacks the variable.
        if (19 == variableId) {
            setViewModel((SelectCardPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
