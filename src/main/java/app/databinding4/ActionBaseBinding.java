/*
 * Abstract data binding base holding the layout's action button and a reactivate-plan view model;
 * a subclass such as RetryActionBinding implements setViewModel to store the model and schedule a
 * rebind.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.membership.applylimit.ReactivatePlanDialogViewModel;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public final Button actionBtn;

    public ReactivatePlanDialogViewModel viewModel;

    public ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button actionBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
    }

    public abstract void setViewModel(ReactivatePlanDialogViewModel viewModel);
}
