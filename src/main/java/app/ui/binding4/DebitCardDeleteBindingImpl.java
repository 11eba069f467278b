/*
 * Binds the delete dialog's two buttons to a TalteLioViewModel without observing any LiveData.
 * executeBindings only installs the two click listeners on a full rebind, and onClick dispatches
 * by listener id. Id 1 starts the card deletion through the view model's executeIn, and id 2 posts
 * Unit to getDeleteDone.
 */
package app.ui.binding4;

import java.util.Objects;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;
import kotlin.Unit;
import app.taltelio.TalteLioViewModel;
import callbacks.ClickHandler;

public class DebitCardDeleteBindingImpl extends DebitCardDeleteBinding implements ClickHandler.ClickCallback {

    /**
     * Slots 3 to 5 of the bindings array are the icon and the two text views, found by id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Listener with id 2; executeBindings sets it on the cancel button.
     */
    public final View.OnClickListener deleteClickListener;
    /**
     * Listener with id 1; executeBindings sets it on the delete button.
     */
    public final View.OnClickListener cancelClickListener;
    /**
     * Bit 1 marks a new view model, and bit 2 a full rebind.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.deleteDebitCardIv, 3);
        viewIdMap.put(R.id.deleteTv, 4);
        viewIdMap.put(R.id.infoTv, 5);
    }

    public DebitCardDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private DebitCardDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots, matching onFieldChange, which returns false for every field.
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (Button) bindings[2]);
        this.dirtyFlags = -1L;
        this.deleteButton.setTag(null);
        this.cancelButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.deleteClickListener = new ClickHandler(this, 2);
        this.cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(TalteLioViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only after invalidateAll: the delete button gets id 1 and the cancel button gets id
        // 2.
        if ((2 & dirtyFlags) != 0) {
            this.deleteButton.setOnClickListener(this.cancelClickListener);
            this.cancelButton.setOnClickListener(this.deleteClickListener);
        }
    }

    /**
     * Id 1 (delete button) runs deleteCard through executeIn, on the view model's viewModelScope
     * and its dispatcher. Id 2 (cancel button) sets getDeleteDone to Unit. Any other id, or a null
     * view model, does nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        if (i != 1) {
            if (i == 2) {
                TalteLioViewModel viewModel = this.viewModel;
                boolean notNull = viewModel != null;
                if (notNull) {
                    viewModel.getDeleteDone().setValue(Unit.INSTANCE);
                }
            }
        }
        else {
            TalteLioViewModel viewModel2 = this.viewModel;
            boolean notNull2 = viewModel2 != null;
            if (notNull2) {
                Objects.requireNonNull(viewModel2);
                viewModel2.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), viewModel2.getDispatcher(), false, null, null, null, continuation -> viewModel2.deleteCard(continuation));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 2, the only bit executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No LiveData is registered, so no field change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int index, Object object, int dirtyValue) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TalteLioViewModel) {
            setViewModel((TalteLioViewModel) variable);
            return true;
        }
        return false;
    }
}
