/*
 * Abstract binding base for a single-TextView layout bound to a CategoryTab item, which is stored
 * in mItem and read through getItem.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cashback.CategoryTab;

public abstract class TextOnlyBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);

    this.title = title;
  }






  public final TextView title;

  /**
   * Protected so the subclass's setItem can assign it.
   */
  protected CategoryTab mItem;

  public abstract void setItem(CategoryTab item);

  public CategoryTab getItem() {
    return mItem;
  }
}
