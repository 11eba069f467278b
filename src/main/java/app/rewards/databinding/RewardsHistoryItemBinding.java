/*
 * Abstract base of the history row binding: it exposes the row's three views and the bound
 * HistoryRowModel, and inflates rewards_history_item through DataBindingUtil, which returns the
 * binding class generated for that layout.
 */
package app.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import rewards.history.ui.HistoryRowModel;
import tech.prirelix.global.R;

/**
 * Base binding of rewards_history_item: the icon, title and amount of one history row.
 */
public abstract class RewardsHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final TextView amountTv;

  @Bindable
  protected HistoryRowModel mModel;

  protected RewardsHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconIv, TextView titleTv, TextView amountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.amountTv = amountTv;
  }

  public abstract void setModel(@Nullable HistoryRowModel model);

  @Nullable
  public HistoryRowModel getModel() {
    return mModel;
  }

  @NonNull
  public static RewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params and the row is left
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.rewards_history_item, root, attachToRoot);
  }

  @NonNull
  public static RewardsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent layout params and is not attached.
    return DataBindingUtil.inflate(inflater, R.layout.rewards_history_item, null, false);
  }
}
