/*
 * Abstract data binding base for a row with one text view and one button. A generated subclass
 * passes both views to the constructor, which keeps them in public final fields so callers can
 * reach them without looking up views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;

/**
 * Base binding of listitem_text_with_action: a title and an action button; the item binder sets both texts.
 */
public abstract class ActionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final Button actionButton;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View view) {
    // Binds through the default component with the listitem_text_with_action layout id, and casts
    // the result to this type.
    return (ActionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.listitem_text_with_action);
  }
}
