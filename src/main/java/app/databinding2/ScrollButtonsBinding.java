/*
 * Binds a scrollable text screen with an action button to a UsPersonViewModel. Three click
 * listeners, on the subtitle, the description and the action button, are attached once during the
 * full-invalidation pass. Each click reads the current model in handleClick and either runs the
 * "no" flow, fires the yes event or fires the navigate event. Replacing the model only sets bit 1,
 * which no pass acts on, because the listeners look the model up at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import handlers.ClickHandler;
import tech.prirelix.global.R;
import cydatia.NoClickedContinuation;
import cydatia.UsPersonViewModel;

public class ScrollButtonsBinding extends ScrollTextBinding implements ClickHandler.Listener {

    /**
     * subtitleTv is found by id into slot 4; the other views are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitleTv, 4);
    }

    public final Button btnAction;
    public final View.OnClickListener mClickListener2;
    public final View.OnClickListener mClickListener3;
    /**
     * Bits: 1 model replaced, 2 full invalidation. The field starts at -1 until invalidateAll sets
     * it to 2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mClickListener1;

    public ScrollButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the NestedScrollView root, 1 tvSubtitle, 2 tvDescription, 3 btnAction, 4
        // subtitleTv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ScrollButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never schedules a
        // pass.
        super(bindingComponent, root, 0, (NestedScrollView) bindings[0], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        btnAction = (Button) bindings[3];
        btnAction.setTag(null);
        scrollContainer.setTag(null);
        tvSubtitle.setTag(null);
        tvDescription.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings maps these ids to views: 1 tvSubtitle, 2 tvDescription, 3 btnAction.
        // Each id matches a case in handleClick.
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener3 = new ClickHandler(this, 3);
        mClickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(UsPersonViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation attaches the listeners; bit 1 from setViewModel is cleared
        // without effect.
        if ((dirtyFlags & 0x2L) != 0) {
            btnAction.setOnClickListener(mClickListener3);
            tvSubtitle.setOnClickListener(mClickListener1);
            tvDescription.setOnClickListener(mClickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                final UsPersonViewModel vm = mViewModel;
                final boolean vmNotNull = vm != null ? true : false;
                // viewModelScope is tied to the model's lifetime, so the launched work is
                // cancelled when the model is cleared.
                if (vmNotNull) {
                    // Runs the "no" action in the view model's scope
                    vm.executeIn(ViewModelKt.getViewModelScope(vm), vm.getPrefs(), false, null, null, null, new NoClickedContinuation(vm));
                }
                break;
            }
            case 2: {
                final UsPersonViewModel vm = mViewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    // setValue delivers the event synchronously and must run on the main thread,
                    // where click callbacks run.
                    vm.getYesClickedEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                final UsPersonViewModel vm = mViewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.getNavigateEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((UsPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
