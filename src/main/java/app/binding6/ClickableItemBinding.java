/*
 * Binds one ActionItem to an icon and a label inside a ConstraintLayout row, and turns a tap on
 * the row into a call of the item's action with its payload. setViewModel and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and pushes the item's icon and title into the views. It attaches the click listener
 * only on a full rebind.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.ActionItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListener;
import tech.prirelix.global.R;

public class ClickableItemBinding extends ImageTextBinding implements ClickListener.ClickHandler {
  // bit 0x1: view model, 0x2: full rebind
  public long dirtyFlags = -1L;

  // views
  public final ConstraintLayout root;

  // listeners
  public final View.OnClickListener clickListener;

  public ClickableItemBinding(DataBindingComponent bindings, View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
  }

  /**
   * mapBindings fills three slots: the root layout at 0, the icon at 1 and the label at 2. No
   * LiveData is observed, so the local field count passed up is 0.
   */
  private ClickableItemBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, 0, (ImageView) views[1], (TextView) views[2]);
    this.icon.setTag(null);
    this.label.setTag(null);
    this.root = (ConstraintLayout) views[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Handler id 1 comes back as sourceId in onClick, which does not read it.
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ActionItem viewModel = this.viewModel;
    int iconIcon = 0;
    Integer viewModelIconRes = null;
    String viewModelTitle = null;
    // Mask 0x3 covers both the view-model bit and the full-rebind bit, so either a new item or a
    // full rebind refreshes the icon and text. Example: setViewModel right after construction
    // leaves 0x2 | 0x1 = 0x3.
    long viewModelFlags = 3L & dirtyFlags;

    if (viewModelFlags != 0L) {
      if (viewModel != null) {
        viewModelIconRes = viewModel.iconRes;
        viewModelTitle = viewModel.title;
      } else {
        viewModelTitle = null;
      }
      // A null item or a null iconRes unboxes to 0, so setImageResource receives resource 0.
      iconIcon = ViewDataBinding.safeUnbox(viewModelIconRes);
    }
    if (viewModelFlags != 0L) {
      this.icon.setImageResource(iconIcon);
      TextViewBindingAdapter.setText(this.label, viewModelTitle);
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      this.root.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setViewModel(ActionItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    ActionItem viewModel = this.viewModel;
    if (viewModel != null) {
      // Does nothing while no item is bound; otherwise the item's action receives that same item's
      // payload.
      viewModel.action.invoke(viewModel.payload);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the same variable id that setViewModel passes to notifyPropertyChanged; any other id
    // returns false and leaves the binding unchanged.
    if (9 == variableId) {
      setViewModel((ActionItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
