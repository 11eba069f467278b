/*
 * Builds the refund row from a view tree. mapBindings collects the root and two id-tagged views
 * into an array, the constructor keeps the two views, and executeBindings writes the amount text
 * of the RefundViewState. setViewModel and setVariable set one dirty bit and request a rebind. The
 * next executeBindings reads and clears the flags under the object's lock before it touches any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cashback.transactions.RefundViewState;
import tech.prirelix.global.R;

/**
 * Binding of item_cashback_refund_info: the clickable rootLayout and the refunded amount. The one variable, viewModel,
 * is a plain holder state, so the row is rebound each time it is set.
 */
public class ItemCashbackRefundInfoBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns, with rootLayout at 1
     * and amountTv at 2. Slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.amountTv, 2);
    }

    public final View rootLayout;
    public final TextView amountTv;

    public RefundViewState viewModel;

    public long dirtyFlags = -1L;

    public ItemCashbackRefundInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0 and the bound views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCashbackRefundInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.rootLayout = (View) bindings[1];
        this.amountTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCashbackRefundInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cashback_refund_info, root, attachToRoot);
    }

    public RefundViewState getViewModel() {
        return viewModel;
    }

    /**
     * The state reference is stored outside the lock, and only the flag update is synchronized.
     * requestRebind leaves the view update to executeBindings.
     */
    public void setViewModel(RefundViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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
        // Any RefundViewState is accepted, whatever variableId holds. Null and every other type
        // return false and leave the current state in place.
        if (variable instanceof RefundViewState) {
            setViewModel((RefundViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RefundViewState state = this.viewModel;
        // Bit 1 marks a pending rebind. When the state is null the text is left as it was, so
        // clearing the view model does not blank amountTv.
        if ((flags & 0x1L) != 0 && state != null) {
            amountTv.setText(state.getAmountText());
        }
    }
}
