/*
 * Abstract base for a layout with three LabeledCheckBox views, an info text and a next button. It
 * holds the PublicFunctionPersonViewModel field, and subclasses implement setViewModel to bind
 * that view model to these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import feature.tax.PublicFunctionPersonViewModel;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public abstract class OnbTaxPublicFunctionPersonFragmentBinding extends ViewDataBinding {

  public final LabeledCheckBox firstCheckBox;

  public final TextView infoText;

  public final LabeledCheckBox secondCheckBox;

  public final LabeledCheckBox thirdCheckBox;

  public final Button nextButton;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  public PublicFunctionPersonViewModel viewModel;

  public OnbTaxPublicFunctionPersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, LabeledCheckBox firstCheckBox, TextView descriptionTv, TextView infoText,
      LabeledCheckBox secondCheckBox, LabeledCheckBox thirdCheckBox, Button nextButton) {
    // The local field count tells the base class how many observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.infoText = infoText;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(PublicFunctionPersonViewModel viewModel);
}
