/*
 * Binding for a completed-task row. One dirty flag stands for all pending work: setItem and
 * invalidateAll raise it and request a rebind, and executeBindings lowers it and writes the task
 * name.
 */
package app.rewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import model.RewardTask;
import tech.prirelix.global.R;

/**
 * Binding of rewards_completed_tasks_item: the task icon, the task name of the bound RewardTask and
 * the collect button. The adapter sets the icon and the button's label and click itself.
 */
public class SoltaTixTasksItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final Button button;
  @Nullable
  private RewardTask mItem;
  /**
   * Starts true, so a binding made before any item is set still has a pending pass.
   */
  private boolean mDirty = true;

  public SoltaTixTasksItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.imageView = root.findViewById(R.id.imageView);
    this.titleTv = root.findViewById(R.id.titleTv);
    this.button = root.findViewById(R.id.button);
    // Tags the root with this binding so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static SoltaTixTasksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Constructs the binding directly with no binding component, rather than through
    // DataBindingUtil.
    return new SoltaTixTasksItemBinding(null, inflater.inflate(R.layout.rewards_completed_tasks_item, root, attachToRoot));
  }

  @Nullable
  public RewardTask getItem() {
    return mItem;
  }

  public void setItem(@Nullable RewardTask item) {
    this.mItem = item;
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unlike setItem, a null variable is refused here: instanceof fails, false is returned and the
    // current item stays.
    if (variable instanceof RewardTask) {
      setItem((RewardTask) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    RewardTask item = mItem;
    // The title is written on every pass without checking the flag; a null item clears it.
    titleTv.setText(item != null ? item.getTaskName() : null);
  }
}
