/*
 * Binds a fee row: the model's label goes to the title view and its amount to the subtitle view,
 * both read from FeeDetailsModel when the binding runs. setViewModel and invalidateAll only set
 * dirty bits and request a rebind; executeBindings later takes and clears those bits under the
 * object lock and writes the text. No LiveData is observed, so changes inside the model show only
 * after another setViewModel or invalidateAll.
 */
package app.binding6;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.payment.fees.FeeDetailsModel;

import tech.prirelix.global.R;

public class TitleBinding extends TitleSubtitleBinding {

    public static final SparseIntArray idToIndex;

    static {
        // The line view has no binding expression and is mapped to slot 3 of the array built by
        // mapBindings.
        idToIndex = new SparseIntArray();
        idToIndex.put(tech.prirelix.global.R.id.line, 3);
    }

    // State
    public long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public TitleBinding(@Nullable DataBindingComponent component, View root) {
        // mapBindings fills a four-slot array: the root at 0, the two text views at 1 and 2, and
        // the line at 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, idToIndex));
    }

    private TitleBinding(DataBindingComponent component, View root, Object[] boundVar) {
        // Zero observed fields are passed, which is why onFieldChange always returns false.
        super(component, root, 0, (TextView) boundVar[1], (TextView) boundVar[2], (View) boundVar[3]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) boundVar[0]).setTag(null);
        // self component
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FeeDetailsModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new model; 0x2 is the full-invalidation bit.
            this.dirtyFlags = this.dirtyFlags | (0x1L);
        }
        this.notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAmount = null;
        FeeDetailsModel viewModel = this.viewModel;
        String viewModelLabel = null;

        // Mask 0x3 covers both bits, so a new model or a full invalidation rereads both strings.
        // With a null model both stay null and the views get null text.
        if ((dirtyFlags & (0x3L)) != 0) {
            if (viewModel != null) {
                // read viewModel.amount
                viewModelAmount = viewModel.getAmount();
                // read viewModel.label
                viewModelLabel = viewModel.getLabel();
            }
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelLabel);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((FeeDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
