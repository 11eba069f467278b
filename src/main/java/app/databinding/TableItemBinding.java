/*
 * Abstract binding of the item_table row: it keeps the title and value TextViews, the nullable
 * TableItem view model that getViewModel returns, and a static bind that wraps an already inflated
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import listitem.TableItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;

/**
 * Base binding of item_table: the title and the value of a TableItem.
 */
public abstract class TableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final TextView valueTv;

  @Nullable
  protected TableItem mViewModel;

  protected TableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.valueTv = valueTv;
  }

  public abstract void setViewModel(@Nullable TableItem viewModel);

  @Nullable
  public TableItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View view) {
    // Uses the default binding component and the item_table layout id; the cast assumes the view
    // was inflated from that layout.
    return (TableItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_table);
  }
}
