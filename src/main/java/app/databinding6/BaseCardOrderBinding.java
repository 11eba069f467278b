/*
 * Abstract binding base for a card delivery order layout with a card front, texts, an icon, an
 * action button and a toolbar. The constructor receives the layout's views and forwards component,
 * root and observed-field count to ViewDataBinding. It keeps nine of those views as final fields.
 * The bindable OrderCardDeliveryViewModel sits in mViewModel, returned by getViewModel and
 * assigned by a subclass's setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.card.CardFrontView;

import app.address.OrderCardDeliveryViewModel;

public abstract class BaseCardOrderBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final CardFrontView cardFrontView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final TextView buttonHintTv;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public OrderCardDeliveryViewModel mViewModel;

  public BaseCardOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTitleTv, TextView addressTv, View buttonHintDivider, TextView buttonHintTv,
      CardFrontView cardFrontView, ImageView changeAddressIbtn, ConstraintLayout contentLayout,
      TextView contentStateTitle, TextView footerTv, TextView headerTv, View spacer,
      TextView subtitleTv, NestedScrollView nestedScrollView, Button actionButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled from parameters by position, not by name: titleTv gets addressTitleTv,
    // subtitleTv gets addressTv, descriptionTv gets buttonHintTv and iconIv gets
    // changeAddressIbtn.
    this.titleTv = addressTitleTv;
    this.subtitleTv = addressTv;
    this.descriptionTv = buttonHintTv;
    this.cardFrontView = cardFrontView;
    this.iconIv = changeAddressIbtn;
    this.footerTv = footerTv;
    // buttonHintTv is filled from the subtitleTv argument, while the buttonHintTv argument went to
    // descriptionTv above.
    this.buttonHintTv = subtitleTv;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  public OrderCardDeliveryViewModel getViewModel() {

      return mViewModel;

  }


  /**
   * Nullable argument; the concrete subclass decides which dirty bit to set and how the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable OrderCardDeliveryViewModel viewModel);
}
