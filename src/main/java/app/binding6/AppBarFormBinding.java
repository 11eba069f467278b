/*
 * Abstract binding for a form screen with an app bar, toolbar, scroll view and a LinearLayout
 * container. It keeps final references to those four views and the current PayBeneficiaryViewModel
 * in mViewModel. The subclass maps the views, implements setViewModel and runs the bindings.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pay.beneficiary.PayBeneficiaryViewModel;

public abstract class AppBarFormBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final NestedScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * PaymentPayBeneficiaryFragmentBindingImpl assigns this in setViewModel, and it may be null;
   * each read there checks for null first.
   */
  public PayBeneficiaryViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes; PaymentPayBeneficiaryFragmentBindingImpl passes
   * 8.
   */
  public AppBarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout container, NestedScrollView scrollView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PayBeneficiaryViewModel viewModel);
}
