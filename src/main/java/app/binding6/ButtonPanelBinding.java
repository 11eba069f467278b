/*
 * Connects a scroll view holding two buttons to a BeneficiaryDeleteViewModel: clicks on the first
 * call onDeleteClicked and clicks on the second post Unit to the submit event. The constructor
 * maps the three views, wraps this class in ClickListener callbacks with source ids 1 and 2 that
 * lead back to onClick, and requests a full rebind so executeBindings attaches them. The view
 * model is read only inside onClick, at click time, so swapping it needs no view update.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import beneficiarydelete.BeneficiaryDeleteViewModel;
import callback.ClickListener;
import kotlin.Unit;
import tech.prirelix.global.R;

/**
 * Two buttons wired to BeneficiaryDeleteViewModel. Nothing is observed, since the local field count is 0.
 * Bit 1 (view model) and bit 2 (full rebind) are the only flags.
 */
public class ButtonPanelBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1 and is replaced by 2 in invalidateAll; every read and write of it happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final View.OnClickListener firstClickListener;
    @NonNull
    public final View.OnClickListener secondClickListener;

    public ButtonPanelBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View mRoot) {
        // Asks for three views: index 0 is the scroll root, 1 and 2 are the buttons.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 3, null, null));
    }

    private ButtonPanelBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        super(mBindingComponent, mRoot, 0);
        ((NestedScrollView) bindings[0]).setTag(null);
        firstButton = (Button) bindings[1];
        firstButton.setTag(null);
        secondButton = (Button) bindings[2];
        secondButton.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the sourceId values that onClick tells apart.
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BeneficiaryDeleteViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // executeBindings tests only bit 2, so the rebind requested here clears this flag
            // without touching a view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (19 != variableId) {
            return false;
        }
        setViewModel((BeneficiaryDeleteViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 and 2 are ignored, and a null view model makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BeneficiaryDeleteViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getSubmitEvent().setValue(Unit.INSTANCE);
                }
            }
        } else {
            BeneficiaryDeleteViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDeleteClicked();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a flag set after this point
            // is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }
}
