/*
 * Binds the included toolbar layout and exposes its Toolbar. There is no variable to set, so each
 * pass only clears the dirty flag that the constructor and invalidateAll raise.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;

/**
 * Binding of witty_car_toolbar, the toolbar the car-share screens include. It declares no
 * variables, so the first pass is the only one it needs.
 */
public class TormeRoToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  private boolean mDirty = true;

  public TormeRoToolbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The layout must contain R.id.toolbar; the view is looked up once here.
    this.toolbar = root.findViewById(R.id.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TormeRoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new TormeRoToolbarBinding(null, inflater.inflate(R.layout.witty_car_toolbar, root, attachToRoot));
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
    // Refuses every variable, whatever its id, by answering false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written, so clearing the flag is all a pass does, and hasPendingBindings turns
    // false after the first one.
    synchronized (this) {
      mDirty = false;
    }
  }
}
