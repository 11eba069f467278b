/*
 * Abstract binding base for a cashback details screen; it holds references to the layout's views
 * and the bound CashbackDetailsViewModel, and leaves setViewModel to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cashback.details.CashbackDetailsViewModel;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ScreenContentBinding extends ViewDataBinding {

  public ScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ContentStateLayout contentState,
      TextView subtitle, LinearLayout linearLayout3, ImageView icon, ImageView imageView,
      CardView card, TextView footerText, TextView statusText, ImageView imageView3,
      ConstraintLayout footer, ImageView shareButton, TextView textView10, TextView textView11,
      ImageView imageView6, ImageView shareReferralButton, TextView textView14,
      TextView checkStatusButton, ConstraintLayout constraintLayout2, Toolbar toolbar) {
    // _localFieldCount sets how many observable slots the subclass may register for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);

    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.contentState = contentState;
    this.subtitle = subtitle;
    this.icon = icon;
    this.imageView = imageView;
    this.card = card;
    this.footerText = footerText;
    this.statusText = statusText;
    this.footer = footer;
    this.toolbar = toolbar;
  }






  /**
   * All view fields are final and are set once in the constructor.
   */
  public final TextView titleText;
  public final ConstraintLayout rootLayout;
  public final ContentStateLayout contentState;
  public final TextView subtitle;
  public final ImageView icon;
  public final ImageView imageView;
  public final CardView card;
  public final TextView footerText;
  public final TextView statusText;
  public final ConstraintLayout footer;
  public final Toolbar toolbar;




  /**
   * Declared abstract, so a subclass decides how a new view model marks dirty state and triggers a
   * rebind.
   */
  public abstract void setViewModel(CashbackDetailsViewModel viewModel);



  /**
   * This field is public and mutable, so code outside the subclass can read or replace it without
   * triggering a rebind.
   */
  public CashbackDetailsViewModel mViewModel;
}
