/*
 * Binds a ReactivatePlanDialogViewModel to a dialog layout holding a content-state container, an
 * action button and a message text. No value from the model is shown. executeBindings only
 * attaches two click listeners on a full invalidation, and onClick reads the current model at
 * click time. setViewModel therefore just stores the model and requests a rebind; the button
 * continues reactivation and the message text raises the close event.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import app.callback.ViewClickListener;
import app.membership.applylimit.ReactivatePlanDialogViewModel;
import app.ui.base.BaseViewModel;
import kotlin.Unit;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class RetryActionBinding extends ActionBaseBinding implements ViewClickListener.Listener {
    public final TextView messageTv;

    public final View.OnClickListener retryClickListener;
    public final View.OnClickListener secondaryClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; only 0x2 changes any view.
     */
    public long dirtyFlags = -1L;

    public RetryActionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: 0 is the root content-state layout, 1 the action button, 2 the message
        // text.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private RetryActionBinding(DataBindingComponent component, View root, Object[] objs) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(component, root, 0, (Button) objs[1]);
        this.actionBtn.setTag(null);
        ((ContentStateLayout) objs[0]).setTag(null);
        this.messageTv = (TextView) objs[2];
        this.messageTv.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 select the matching cases in onClick.
        this.retryClickListener = new ViewClickListener(this, 1);
        this.secondaryClickListener = new ViewClickListener(this, 2);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A new view model alone (0x1) skips this block, which works because the listeners look up
        // viewModel only when clicked.
        if ((dirty & 2L) != 0) {
            this.actionBtn.setOnClickListener(this.retryClickListener);
            this.messageTv.setOnClickListener(this.secondaryClickListener);
        }
    }


    @Override
    public void setViewModel(ReactivatePlanDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean booleanValue;
        // Case 1 calls onContinueClicked and case 2 sets Unit on the close event; both do nothing
        // while no model is set.
        switch (id) {
            case 1:
                ReactivatePlanDialogViewModel reactivatePlanDialogViewModel = this.viewModel;
                booleanValue = reactivatePlanDialogViewModel != null;
                if (booleanValue) {
                    reactivatePlanDialogViewModel.onContinueClicked();
                    break;
                }
                break;
            case 2:
                booleanValue = this.viewModel != null;
                if (booleanValue) {
                    this.viewModel.getCloseEvent().setValue(Unit.INSTANCE);
                    break;
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ReactivatePlanDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
