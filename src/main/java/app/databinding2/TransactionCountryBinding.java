/*
 * Binding for an overseas-transaction country screen that only wires one action button to
 * OverseasTransactionViewModel. Construction maps the views and requests a full rebind, and
 * executeBindings then attaches the ClickHandler. A click reads whatever view model is set at that
 * moment, logs a submit event through its country catalog and launches OnSubmitCoroutine on the
 * view model scope.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.analytics.screen.ScreenAction;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import tech.prirelix.global.R;
import transaction.OnSubmitCoroutine;
import gb0.OverseasTransactionViewModel;

public class TransactionCountryBinding extends ButtonLayoutBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the LinearLayout is found by id, at slot 2; slot 0 is the root NestedScrollView and
        // slot 1 the button passed on as btnAction.
        viewIdMap.put(R.id.transactionCountryVg, 2);
    }
    public final android.view.View.OnClickListener mCallback11;

    public long mDirtyFlags = -1L;

    public TransactionCountryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root, the button and the mapped layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TransactionCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[2]);
        this.btnAction.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback11 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; it is the only bit executeBindings checks.
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    public void setViewModel(@Nullable OverseasTransactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records a new view model, but executeBindings does not test it, because the
            // click listener reads mViewModel only when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 19 is the same variable id that setVariable matches for the view model.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener is attached once per full rebind, so later view-model changes need no
        // rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAction.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        OverseasTransactionViewModel viewModel = mViewModel;
        // With no view model set, a click does nothing; sourceId is not checked because
        // mCallback11 is the only callback.
        if (viewModel != null) {
            viewModel.getCountryCatalog().trackEvent(ScreenAction.Submit.INSTANCE);
            // The submit event is tracked before the coroutine starts, so it is logged even if the
            // coroutine fails.
            viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(), false, null, null, null,
                    new OnSubmitCoroutine(viewModel));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((OverseasTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
