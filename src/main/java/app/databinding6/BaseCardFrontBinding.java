/*
 * Abstract binding base for a card confirmation layout: it keeps the card front view and the
 * confirm and cancel buttons from the views its constructor receives, and holds a
 * CardAskTopupViewModel that getViewModel returns and subclasses such as CardOrderBinding assign
 * in setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.service2.CardAskTopupViewModel;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class BaseCardFrontBinding extends ViewDataBinding {

  @NonNull
  public final CardFrontView cardFrontView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @Bindable
  public CardAskTopupViewModel mViewModel;

  public BaseCardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView almostDoneTv, CardFrontView cardFrontView, TextView descriptionTv,
      Button confirmButton, Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrontView = cardFrontView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public CardAskTopupViewModel getViewModel() {

      return mViewModel;

  }


  /**
   * CardOrderBinding implements this by storing the model, marking bit 0x2 dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CardAskTopupViewModel viewModel);
}
