/*
 * Abstract binding base for a card PIN success screen offering two constructor shapes for
 * different view sets; both only pass the binding component, root view and observed-field count on
 * to ViewDataBinding and keep no view references.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCardPinSuccessBinding extends ViewDataBinding {

  public BaseCardPinSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cardOrderDoneB, ImageView cardOrderSuccessIv, TextView cardPinDescriptionTv,
      TextView cardPinTv, ImageView pinDots) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Second shape, taking a progress indicator and secret info text in place of a done button and
   * PIN dots; CardPinSuccessBinding uses the first shape.
   */
  public BaseCardPinSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardOrderSuccessIv, TextView cardPinDescriptionTv,
      ProgressBar cardPinProgressIndicator, TextView cardPinTv, TextView cardSecretInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
