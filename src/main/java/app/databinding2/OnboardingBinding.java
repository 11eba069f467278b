/*
 * Abstract base for the DaldaVan screen binding. It holds two included child bindings, a toolbar
 * and the view model, and leaves the setter that marks the model dirty to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import daldavan.DaldaVanViewModel;

public abstract class OnboardingBinding extends ViewDataBinding {

    /**
     * Assigned by DaldaVanBinding.setViewModel and read during each binding pass and retry.
     */
    public DaldaVanViewModel mViewModel;
    public final IdentityWaitBinding statusLayout;
    public final ReminderBaseBinding statusList;
    public final Toolbar toolbar;

    public OnboardingBinding(Object bindingComponent, View root, int localFieldCount, IdentityWaitBinding statusLayout, ReminderBaseBinding statusList, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.statusLayout = statusLayout;
        this.statusList = statusList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DaldaVanViewModel viewModel);

}
