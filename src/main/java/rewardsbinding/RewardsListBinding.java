/*
 * Keeps the four views that a concrete subclass finds and passes in, plus the current model. The
 * subclass implements setViewModel and does the binding, and getViewModel only reads the stored
 * field.
 */
package rewardsbinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import feature.rewards.ui.RewardsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base binding of the rewards list screen (rewards_list_fragment): content state, pull to
 * refresh, the list and the toolbar.
 */
public abstract class RewardsListBinding extends ViewDataBinding {

  public final ContentStateLayout contentLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  /**
   * getViewModel reads this field, and it stays null until a subclass stores a model in it.
   */
  protected RewardsViewModel viewModel;

  /**
   * The views must come from the root given as _root. _localFieldCount is the number of observable
   * fields the subclass will register.
   */
  public RewardsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateLayout contentLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(RewardsViewModel viewModel);

  public RewardsViewModel getViewModel() {
    return viewModel;
  }
}
