/*
 * Abstract binding for a list row that keeps the bound SubjectViewModel and ArticleItemState
 * alongside an icon and two text views. Subclasses store each variable through setItem and
 * setViewModel and rebuild the row from them.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import education.subject.ui.ArticleItemState;
import education.subject.ui.SubjectViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public SubjectViewModel viewModel;

  public ArticleItemState item;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, ImageView quizIcon, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Implementations store the item and schedule a rebind of the row views.
   */
  public abstract void setItem(ArticleItemState item);

  public abstract void setViewModel(SubjectViewModel viewModel);
}
