/*
 * Binds a coming-soon screen whose only dynamic behaviour is the dirty-flag cycle. The constructor
 * gets the root content-state layout, an image, a text and a close button from mapBindings, passes
 * them to the base binding, and then schedules one rebind. There are no variables or observed
 * fields, so setVariable refuses every id and executeBindings only clears the flags.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ComingSoonBinding extends EmptyStateBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots in the array that mapBindings fills. Slot 0 holds the tagged root, so
   * the ids start at 1 and four slots are requested.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.comingSoonIv, 1);
    VIEW_IDS.put(R.id.comingSoonTv, 2);
    VIEW_IDS.put(R.id.closeBtn, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public ComingSoonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, VIEW_IDS));
  }

  private ComingSoonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ContentStateLayout) bindings[0], (Button) bindings[3]
        , (ImageView) bindings[1], (TextView) bindings[2] );
    this.contentState.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 is the only flag used here, and executeBindings clears it without touching any
        // view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
