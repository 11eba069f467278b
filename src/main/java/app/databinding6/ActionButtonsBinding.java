/*
 * Binds a two-control layout to a CardOrderInterruptViewModel. The constructor takes the button
 * and message text from the mapped view array, builds two click listeners and marks the binding
 * dirty. executeBindings attaches those listeners only on the initial bind. Taps come back to
 * onClick, which reads the current view model at click time and fires either its top-up event or
 * its choose-card event. dirtyFlags is the state shared between the setters, which set bits, and
 * executeBindings, which takes and clears them, always under a lock on this.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import app.cardorder.topup.CardOrderInterruptViewModel;
import app.ui.listeners.ClickListener;

public class ActionButtonsBinding extends SimpleViewBinding implements ClickListener.ClickHandler {

    // Bits: 0x1 view model, 0x2 initial bind.
    public long dirtyFlags;

    public final Button button;

    public final TextView messageText;

    public final View.OnClickListener buttonClickListener;

    public final View.OnClickListener messageClickListener;

    public ActionButtonsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Starting at -1 sets every bit. invalidateAll at the end of the constructor then narrows
        // it to the initial-bind bit 0x2.
        this.dirtyFlags = -1L;

        // mapBindings fills a three-slot array from the root's tagged views: 0 is the root
        // LinearLayout, 1 the button and 2 the message text.
        Object[] bindings = ViewDataBinding.mapBindings(component, root, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.button = (Button) bindings[1];
        this.button.setTag(null);

        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids 2 and 1 given here are the values onClick branches on: 1 for the button, 2 for
        // the message text.
        this.messageClickListener = new ClickListener(this, 2);
        this.buttonClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setViewModel(CardOrderInterruptViewModel arg) {
        this.mViewModel = arg;
        synchronized(this) {
            // Only the view-model bit is set, and executeBindings never tests 0x1, so a new view
            // model does not reattach listeners. onClick simply reads the new model on the next
            // tap.
            this.dirtyFlags |= 0x1L;
        }

        // 19 is the same variable id that setVariable accepts.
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
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    public final void onClick(int viewId, View view) {
        int key = viewId;
        if (key != 1) {
            if (key == 2) {
                CardOrderInterruptViewModel model = this.mViewModel;
                boolean exists = model != null;
                // With no view model bound, a tap does nothing.
                if (exists) {
                    model.getToChooseCardEvent().setValue(kotlin.Unit.INSTANCE);
                }
            }
        } else {
            CardOrderInterruptViewModel model = this.mViewModel;
            boolean exists = model != null;
            if (exists) {
                model.getToTopUpEvent().setValue(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            // Copying and clearing under the lock means a change that arrives mid-bind sets a
            // fresh bit and gets its own pass, rather than being wiped.
            this.dirtyFlags = 0x0L;
        }

        // Listeners are attached only on the initial bind and stay for the binding's lifetime.
        if ((flags & 0x2L) != 0) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.messageText.setOnClickListener(this.messageClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardOrderInterruptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
