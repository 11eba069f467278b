/*
 * Declares the abstract data-binding holder for a layout with one action button. It keeps the
 * button view and a plan-events view model, and leaves setting that model to a concrete subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.plan.customize.PlanEventsViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button actionButton;
    public PlanEventsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView continueBtn, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }


    /**
     * Concrete bindings store the model here and schedule a rebind of the views.
     */
    public abstract void setViewModel(PlanEventsViewModel viewModel);
}
