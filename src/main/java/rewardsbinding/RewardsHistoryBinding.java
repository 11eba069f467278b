/*
 * Holds the toolbar and list views that a concrete subclass finds in rewards_history_fragment and
 * passes to the constructor, plus the bound model. The subclass implements setViewModel and runs
 * the bindings. The static inflate methods go through DataBindingUtil, which builds the binding
 * registered for that layout id.
 */
package rewardsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import rewards.history.ui.RewardsHistoryViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of rewards_history_fragment: the toolbar and the list of collected rewards.
 */
public abstract class RewardsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RewardsHistoryViewModel mViewModel;

  protected RewardsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RewardsHistoryViewModel viewModel);

  @Nullable
  public RewardsHistoryViewModel getViewModel() {
    // Returns null until a subclass stores a model in mViewModel.
    return mViewModel;
  }

  @NonNull
  public static RewardsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.rewards_history_fragment, root, attachToRoot);
  }

  @NonNull
  public static RewardsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container, so the
    // caller must add it to a parent itself.
    return DataBindingUtil.inflate(inflater, R.layout.rewards_history_fragment, null, false);
  }
}
