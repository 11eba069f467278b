/*
 * Base binding that exposes one image view and a slot for an AccountApproveCreationViewModel, and
 * leaves it to a subclass to define how setting that view model updates the views.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import accountadd.AccountApproveCreationViewModel;

public abstract class AbstractCloseAccountBinding extends ViewDataBinding {

    public final ImageView symbolView;

    public AccountApproveCreationViewModel viewModel;

    public static final int NO_VARIABLE_ID = 0;

    /**
     * The int is passed to ViewDataBinding as the number of fields the subclass observes.
     */
    public AbstractCloseAccountBinding(Object component, View root, int id, View minimizeView, LinearLayout closeAccountLayout, final ImageView symbolView) {

        super(component, root, id);
        this.symbolView = symbolView;
    }

    public abstract void setViewModel(AccountApproveCreationViewModel object);

}
