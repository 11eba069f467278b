/*
 * Abstract middle layer that stores the same views a second time under SourceCheckBox names and
 * passes them, reordered, to OnbFinanceSourceFundsFragmentBinding. It also holds its own viewModel
 * field, which getViewModel here returns in place of the parent's mViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;
import app.nordero.NordeRoViewModel;

/**
 * Base binding of the source-of-funds screen: nine labelled check boxes, the submit button and
 * the source label. The argument order matches the slots cast in OnbFinanceSourceFundsFragmentBindingImpl. It is the
 * OnbFinanceSourceFundsFragmentBinding that NordeRoFragment binds, so the same views are handed to that base.
 */
public abstract class OnbFinanceSourceFundsFragmentBindingBase extends OnbFinanceSourceFundsFragmentBinding {

  public final LabeledCheckBox ninthSourceCheckBox;

  public final LabeledCheckBox fourthSourceCheckBox;

  public final LabeledCheckBox sixthSourceCheckBox;

  public final LabeledCheckBox fifthSourceCheckBox;

  public final LabeledCheckBox eighthSourceCheckBox;

  /**
   * Hides the inherited submitButton; both hold the same Button, but which field is read depends
   * on the static type of the reference.
   */
  public final Button submitButton;

  public final LabeledCheckBox thirdSourceCheckBox;

  public final LabeledCheckBox firstSourceCheckBox;

  public final LabeledCheckBox seventhSourceCheckBox;

  public final LabeledCheckBox secondSourceCheckBox;

  public final TextView sourceTv;

  /**
   * Separate from the inherited mViewModel; OnbFinanceSourceFundsFragmentBindingImpl's
   * setViewModel writes this field, and code that reads mViewModel directly does not see it.
   */
  protected NordeRoViewModel viewModel;

  public OnbFinanceSourceFundsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LabeledCheckBox ninthSourceCheckBox, LabeledCheckBox fourthSourceCheckBox,
      LabeledCheckBox sixthSourceCheckBox, LabeledCheckBox fifthSourceCheckBox,
      LabeledCheckBox eighthSourceCheckBox, Button submitButton,
      LabeledCheckBox thirdSourceCheckBox, LabeledCheckBox firstSourceCheckBox,
      LabeledCheckBox seventhSourceCheckBox, LabeledCheckBox secondSourceCheckBox,
      TextView sourceTv) {
    // Reorders by name: for example ninthSourceCheckBox, the first view parameter here, becomes
    // the tenth view argument there, ninthCheckBox, while sourceTv becomes the parent's textView,
    // which is not stored.
    super(_bindingComponent, _root, _localFieldCount, firstSourceCheckBox, secondSourceCheckBox,
        thirdSourceCheckBox, fourthSourceCheckBox, fifthSourceCheckBox, submitButton, sixthSourceCheckBox,
        seventhSourceCheckBox, eighthSourceCheckBox, ninthSourceCheckBox, sourceTv);
    this.ninthSourceCheckBox = ninthSourceCheckBox;
    this.fourthSourceCheckBox = fourthSourceCheckBox;
    this.sixthSourceCheckBox = sixthSourceCheckBox;
    this.fifthSourceCheckBox = fifthSourceCheckBox;
    this.eighthSourceCheckBox = eighthSourceCheckBox;
    this.submitButton = submitButton;
    this.thirdSourceCheckBox = thirdSourceCheckBox;
    this.firstSourceCheckBox = firstSourceCheckBox;
    this.seventhSourceCheckBox = seventhSourceCheckBox;
    this.secondSourceCheckBox = secondSourceCheckBox;
    this.sourceTv = sourceTv;
  }

  public abstract void setViewModel(NordeRoViewModel viewModel);

  /**
   * Overrides the parent's getter, so callers through either type get this class's viewModel.
   */
  public NordeRoViewModel getViewModel() {
    return viewModel;
  }
}
