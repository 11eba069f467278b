/*
 * Abstract binding base for a header layout that shows card order top-up details. The constructor
 * receives the root view and many of the layout's views. It forwards the binding component, root
 * and observed-field count to ViewDataBinding and keeps seven of the views as final fields. The
 * bindable CardOrderTopupViewModel sits in mViewModel, which getViewModel returns and which stays
 * null until something assigns it.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cardorder.topup.CardOrderTopupViewModel;

public abstract class BaseCardDetailsHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ConstraintLayout chargesLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  public CardOrderTopupViewModel mViewModel;

  public BaseCardDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chargePaymentIv, ImageView chargePaymentIv2,
      ImageView chargePaymentIv3, ImageView chargePaymentIv4, ConstraintLayout topLayout,
      TextView titleTv, ConstraintLayout bottomLayout, ImageView chargeIconIv,
      ImageView chargeIconIv2, ImageView chargeIconIv3, ImageView chargeIconIv4, ImageView iconIv,
      TextView paymentDescriptionTv, TextView planExpiresTv, TextView planHasEndedTv,
      TextView renewalDateTv, TextView renewalDateValueTv, TextView renewalHintTv,
      TextView secondary, TextView subtitleTv, ConstraintLayout chargesLayout,
      TextView chooseDifferentTv, Toolbar toolbar, ConstraintLayout contentLayout) {
    // The local field count tells ViewDataBinding how many observer slots to reserve for
    // observable data this layout watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.titleTv = titleTv;
    this.bottomLayout = bottomLayout;
    this.subtitleTv = subtitleTv;
    this.chargesLayout = chargesLayout;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  public CardOrderTopupViewModel getViewModel() {

      return mViewModel;

  }


  /**
   * Abstract so each concrete layout binding chooses its own dirty bit and rebind steps; the
   * argument may be null.
   */
  public abstract void setViewModel(@Nullable CardOrderTopupViewModel viewModel);
}
