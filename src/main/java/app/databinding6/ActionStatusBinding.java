/*
 * Binds a view model's enoughBalance flag and description text to three buttons and a message
 * view. Setting the model, or a change in either of its two LiveData values, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings() then takes and clears the flags under the
 * object lock and reapplies only the views whose mask overlaps them. Button clicks come back
 * through onClick with the id the callback was built with, and that id picks the view model
 * action. Listeners are attached in executeBindings(), not in the constructor, so clicks reach
 * onClick only after the first binding pass has run.
 */
package app.databinding6;

import android.view.View;

public class ActionStatusBinding extends ActionButtonsBaseBinding  implements callback.ClickListener.ClickHandler {

    /**
     * Maps view ids that have no binding tag in the layout to their slot in the mapBindings array:
     * statusSuccessImg lands in slot 5 and statusTv in slot 6, and the base constructor receives
     * both from those slots.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(tech.prirelix.global.R.id.statusSuccessImg, 5);
        VIEW_IDS.put(tech.prirelix.global.R.id.statusTv, 6);
    }
    // bit 0: enoughBalance, bit 1: description, bit 2: view model, bit 3: listeners
    public long mDirtyFlags = -1L;
    /**
     * Each callback's id picks its branch in onClick. 1 is on secondaryButton and confirms, 2
     * is on retryButton and goes back, 3 is on primaryButton and closes.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback2;

    public ActionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 7-slot array. Slots 0 to 4 come from the layout's
        // binding tags and slots 5 and 6 come from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private ActionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two LiveData values registered under ids 0 and 1
        // in executeBindings(). Any id given to updateLiveDataRegistration must be below this
        // count.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            );
        // Clears the binding tags once mapBindings has read them.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.messageView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.retryButton.setTag(null);
        // Stores this binding on the root under the dataBinding id, where the library looks to
        // find the existing binding for a view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
        // Replaces the initial -1 with only the listener bit 0x8. Every mask in executeBindings() includes bit
        // 3, so the first pass still reads all data.
        invalidateAll();
    }

    @Override
    public void setViewModel(app.service2.TopupSuccessViewModel ViewModel) {
        // The model is stored before bit 2 (0x4) is raised, so executeBindings() reads the new model once it
        // takes the flags.
        this.viewModel = ViewModel;
        // The lock keeps this update from racing with executeBindings(), which takes and clears
        // the same flags.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under id 19, the same id setVariable() accepts for this model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Reached through onFieldChange() for local field 0. Only field id 0 raises bit 0 and returns
     * true, which makes the library schedule a rebind. Any other id returns false and requests
     * nothing.
     */
    private boolean onChangeViewModelEnoughBalance(androidx.lifecycle.MutableLiveData ViewModelEnoughBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for local field 1, except that it raises bit 1, which only the description
     * mask 0xe tests.
     */
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset in one locked step. A change that lands during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelEnoughBalance = null;
        androidx.lifecycle.LiveData viewModelDescription = null;
        java.lang.String viewModelDescriptionGetValue = null;
        app.service2.TopupSuccessViewModel viewModel = this.viewModel;
        boolean viewModelEnoughBalanceGetValueNot = false;
        java.lang.Boolean viewModelEnoughBalanceGetValue_ = null;

        // 0xf covers all four bits. Neither LiveData is read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 0, 2 and 3, so a new enoughBalance value, a new model or the listener
            // pass all reload the flag. A change to description alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelEnoughBalance = viewModel.getEnoughBalance();
                }
                // Moves the observer for local field 0 to the current LiveData. With no model it
                // receives null, which drops the old registration, so the old model's changes stop
                // arriving.
                updateLiveDataRegistration(0, viewModelEnoughBalance);
                if (viewModelEnoughBalance != null) {
                    viewModelEnoughBalanceGetValue_ = (java.lang.Boolean) viewModelEnoughBalance.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no value the negation is
                // true.
                viewModelEnoughBalanceGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnoughBalanceGetValue_);
            }
            // 0xe is bits 1, 2 and 3, the description counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(1, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = (java.lang.String) viewModelDescription.getValue();
                }
            }
        }
        // primaryButton and retryButton get the negated value and secondaryButton gets the raw
        // Boolean. With enoughBalance true they receive false, false and true; with no value they
        // receive true, true and null.
        if ((dirtyFlags & 0xdL) != 0) {
            app.ui.binding6.ViewBindings.setVisibleOrGone(this.primaryButton, viewModelEnoughBalanceGetValueNot);
            app.ui.binding6.ViewBindings.setVisibleOrGone(this.secondaryButton, viewModelEnoughBalanceGetValue_);
            app.ui.binding6.ViewBindings.setVisibleOrGone(this.retryButton, viewModelEnoughBalanceGetValueNot);
        }
        // Listeners are set only when bit 3 is set, and invalidateAll() sets that bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mCallback3);
            this.secondaryButton.setOnClickListener(mCallback1);
            this.retryButton.setOnClickListener(mCallback2);
        }
        // Uses the same 0xe mask that read the value, so the text is set only in passes that read
        // it. It can still be null when the LiveData holds none.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelDescriptionGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to a ClickListener in the constructor. An id outside 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The model is read at click time, so a click while no model is set does nothing.
                app.service2.TopupSuccessViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Runs onConfirmClicked through the model's execute(), in its viewModelScope
                    // and with its own error handler. The lambda passes on the continuation it
                    // receives.
                    viewModel.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorHandler(), true, null, null, null, continuation -> viewModel.onConfirmClicked(continuation));
                }
                break;
            }
            case 2: {
                app.service2.TopupSuccessViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Sets Unit on the back event. Only the firing matters, since the value
                    // carries nothing.
                    viewModel.getBackEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                app.service2.TopupSuccessViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Same pattern as case 2, but it fires the close event.
                    viewModel.getCloseEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the lone listener bit left by invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits rather than adding to them. 0x8 alone still reaches every
            // block in executeBindings().
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration(): 0 is enoughBalance and 1
        // is description. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnoughBalance((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable this binding takes. Any other id returns false so the caller
        // knows nothing was set.
        if (19 == variableId) {
            setViewModel((app.service2.TopupSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
