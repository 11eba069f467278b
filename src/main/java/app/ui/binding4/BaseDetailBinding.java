/*
 * Abstract data-binding base for a detail screen with a collapsing toolbar: it keeps the title
 * view, list and toolbar as public final fields and a mutable BeneficiaryDetailsViewModel slot,
 * and leaves setViewModel for a subclass to implement.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.topup.beneficiary.BeneficiaryDetailsViewModel;

public abstract class BaseDetailBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel assigns it; ErrorDetailBinding checks it for null
     * before each use.
     */
    public BeneficiaryDetailsViewModel viewModel;

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public BaseDetailBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        , final ImageView appbarIconView
        , final TextView titleView
        , final CollapsingToolbarLayout collapsingToolbar
        , final RecyclerView recyclerView
        , final Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BeneficiaryDetailsViewModel ViewModel);
}
