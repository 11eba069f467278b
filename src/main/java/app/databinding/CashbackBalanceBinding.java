/*
 * Abstract data binding base for a row showing one DataItem. A generated subclass supplies three
 * text views and an image view, which stay in public final fields, and implements setViewModel.
 * getViewModel returns whatever that setter stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import listitem.DataItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;

/**
 * Base binding of item_data: the title, subtitle, value and image of a DataItem.
 */
public abstract class CashbackBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final TextView subtitleTv;
  @NonNull
  public final TextView valueTv;
  @NonNull
  public final ImageView imageView;

  /**
   * Protected so the subclass's setViewModel can store the item here; it is null until an item is
   * set.
   */
  @Nullable
  protected DataItem mViewModel;

  protected CashbackBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, TextView subtitleTv, TextView valueTv, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.valueTv = valueTv;
    this.imageView = imageView;
  }

  /**
   * Implemented by the generated subclass, which also keeps the item in mViewModel.
   */
  public abstract void setViewModel(@Nullable DataItem viewModel);

  @Nullable
  public DataItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CashbackBalanceBinding bind(@NonNull View view) {
    // Binds through the default component with the item_data layout id, and casts the result to
    // this type.
    return (CashbackBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_data);
  }
}
