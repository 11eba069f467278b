/*
 * Holds the CallErrorViewModel for a binding: a subclass's setModel writes mModel and getModel
 * reads it back. No LiveData is observed, hence zero local fields.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import call.error.CallErrorViewModel;

public abstract class ErrorSheetBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public CallErrorViewModel mModel;

    public ErrorSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(CallErrorViewModel model);

    public CallErrorViewModel getModel() {
        return mModel;
    }
}
