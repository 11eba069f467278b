/*
 * Fills titleTv and subtitleTv from a Dashboard view model. Bit 0x1 is set by setViewModel and 0x2
 * by invalidateAll. Both fall in the 0x3 mask, so either one makes executeBindings reread the
 * model's title and body and write them out.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dashboard.Dashboard;
import tech.prirelix.global.R;

public class IconItemBinding extends ContentItemBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only iconIv is found by id, in slot 3; subtitleTv in slot 1 and titleTv in slot 2 come from
    // layout tags.
    sViewsWithIds.put(R.id.iconIv, 3);
  }

  public long mDirtyFlags = -1L;

  public IconItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
    this.titleTv.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleTv.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSubtitle = null;
    java.lang.String viewModelTitle = null;
    Dashboard viewModel = this.viewModel;
    // A null view model leaves both strings null, and those nulls are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // The subtitle view shows the model's body, not a separate subtitle value.
        viewModelSubtitle = viewModel.getBody();
        viewModelTitle = viewModel.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleTv, viewModelTitle);
      TextViewBindingAdapter.setText(this.subtitleTv, viewModelSubtitle);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
  public void setViewModel(Dashboard viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property id 13 to property-change listeners before the rebind is requested.
    notifyPropertyChanged(13);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable == null || variable instanceof Dashboard) {
            setViewModel((Dashboard) variable);
            return true;
        }
        return false;
    }
}
