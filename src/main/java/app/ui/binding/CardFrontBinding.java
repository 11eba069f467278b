/*
 * Abstract binding that holds one CardFrontView and no bindable variable; a subclass supplies that
 * view from its mapped bindings and runs the rebind cycle.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class CardFrontBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  @NonNull public final CardFrontView cardView;

  public CardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardFrontView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
