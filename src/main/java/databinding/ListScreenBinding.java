/*
 * Abstract binding for a list screen with a toolbar, RecyclerView, content state container, action
 * button and labeled check box, plus a TncViewModel that subclasses receive through setViewModel.
 * The constructor stores the list, container, button, check box and toolbar as final fields for
 * direct access by callers.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;
import tnc.TncViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final ContentStateLayout contentState;

  public final Button actionBtn;

  public final LabeledCheckBox labeledCheckBox;

  public final Toolbar toolbar;

  public TncViewModel viewModel;

  /**
   * Views are passed in layout order; the constructor only assigns fields and leaves any view
   * setup to subclasses.
   */
  public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instructionTextTv, RecyclerView recyclerView, ContentStateLayout contentState,
      Button actionBtn, LabeledCheckBox labeledCheckBox, LinearLayout layout,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentState = contentState;
    this.actionBtn = actionBtn;
    this.labeledCheckBox = labeledCheckBox;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(TncViewModel viewModel);
}
