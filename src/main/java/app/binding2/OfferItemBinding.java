/*
 * Declares the image and the two text views of an offer list item and the OfferUiModel shown
 * there, with setViewModel left to the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import welriren.OfferUiModel;

public abstract class OfferItemBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Stays null until setViewModel runs; the subclass reads the icon, texts and callback from it.
   */
  public OfferUiModel viewModel;

  static {
    ZERO = 0;
  }

  public OfferItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
      TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(OfferUiModel viewModel);
}
