/*
 * Abstract base for a layout with a root ConstraintLayout, a button and a toolbar. Of the views
 * its constructor receives, it keeps those three as fields, and subclasses implement setViewModel
 * for an ApprovedViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import approved.ApprovedViewModel;

public abstract class ToolbarActivityBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final Button button;

  public final Toolbar toolbar;

  public ToolbarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView layout_constraintBottom_toBottomOf,
      Guideline layout_constraintStart_toEndOf, TextView description, TextView title, Button button,
      Toolbar toolbar) {
    // The count tells the base class how many observed fields a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.button = button;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ApprovedViewModel viewModel);
}
