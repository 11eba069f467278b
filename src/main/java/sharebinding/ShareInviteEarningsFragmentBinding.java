/*
 * Abstract binding for the invite earnings layout. ShareInvitesEarningsFragmentBinding in this
 * package extends it: it finds the toolbar, count text and list by id and passes them to this
 * constructor. That subclass also implements setViewModel and writes the model's people count text
 * into countTv whenever that LiveData changes.
 */
package sharebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.share.invite.InviteEarningsViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of share_invites_earnings_fragment: the count of invited people and their list.
 */
public abstract class ShareInviteEarningsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView countTv;
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected InviteEarningsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register. The subclass
   * above passes 1, for the people count LiveData.
   */
  protected ShareInviteEarningsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView countTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.countTv = countTv;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable InviteEarningsViewModel viewModel);

  @Nullable
  public InviteEarningsViewModel getViewModel() {
    // Returns null until the subclass's setViewModel stores a model, which it does before
    // requesting a rebind.
    return mViewModel;
  }

  @NonNull
  public static ShareInviteEarningsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.share_invites_earnings_fragment, root, attachToRoot);
  }

  @NonNull
  public static ShareInviteEarningsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.share_invites_earnings_fragment, null, false);
  }
}
