/*
 * Holds the views of the customize limit screen and the current CustomizeLimitViewModel.
 * setViewModel is left abstract, so a concrete binding decides which views a new model marks for
 * rebinding, while getViewModel only returns the stored field.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import membership.limits.CustomizeLimitViewModel;

/**
 * Base binding of the customize limit screen: title, subtitle, action button, the list of sub
 * configurations and the toolbar.
 */
public abstract class ListBinding extends ViewDataBinding {

  public final TextView titleText;

  public final Button actionButton;

  public final TextView subtitleText;

  public final RecyclerView itemList;

  public final Toolbar toolbar;

  /**
   * Protected so that the concrete setViewModel can store the model; it stays null until that
   * setter runs.
   */
  protected CustomizeLimitViewModel viewModel;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, TextView subtitleText, RecyclerView itemList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CustomizeLimitViewModel viewModel);

  public CustomizeLimitViewModel getViewModel() {
    return viewModel;
  }
}
