/*
 * Abstract base for a layout with a checkbox label. It holds the ExpectedFundsViewModel field,
 * which subclasses assign through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.funds.expected.ExpectedFundsViewModel;

public abstract class StatusBinding extends ViewDataBinding {

  public final TextView checkboxLabel;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  public ExpectedFundsViewModel viewModel;

  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView layout_constraintBottom_toBottomOf, TextView checkboxLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLabel = checkboxLabel;
  }

  public abstract void setViewModel(ExpectedFundsViewModel viewModel);
}
