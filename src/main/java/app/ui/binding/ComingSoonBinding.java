/*
 * Binds a content-state screen with an icon, a message and a close button, and has no bound
 * expressions. The constructor maps four slots, gives them to ContentStateBinding and tags the
 * root; executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ComingSoonBinding extends ContentStateBinding {
  public static final SparseIntArray idMap;

  static {
    idMap = new SparseIntArray();
    // These fill slots 1 to 3; slot 0 is the root ContentStateLayout, found through its tag.
    idMap.put(R.id.comingSoonIv, 1);
    idMap.put(R.id.comingSoonTv, 2);
    idMap.put(R.id.closeBtn, 3);
  }

  public long mDirtyFlags = -1L;

  public ComingSoonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idMap));
  }

  private ComingSoonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3's Button becomes the superclass's retryBtn, slot 1 its iconIv and slot 2 its
    // messageTv.
    super(bindingComponent, root, 0, (ContentStateLayout) bindings[0], (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    this.contentState.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Because executeBindings never reads the flags, the value 0x2 matters only as a nonzero
      // marker for hasPendingBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
