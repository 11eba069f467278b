/*
 * Base for a list-screen binding. It exposes the app bar, recycler view, title text and toolbar as
 * final fields and keeps the current PayBeneficiaryCountryViewModel in viewModel, which subclasses
 * such as CountriesBinding set through setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import countrylist.PayBeneficiaryCountryViewModel;

public abstract class BaseListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public PayBeneficiaryCountryViewModel viewModel;

    public abstract void setViewModel(PayBeneficiaryCountryViewModel listViewModel);

    public BaseListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, TextView titleView, Toolbar toolbar) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve;
        // CountriesBinding passes 1, for its viewState LiveData.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
