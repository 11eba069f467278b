/*
 * Concrete card binding whose layout maps only a root ConstraintLayout and a CardFrontView. It
 * keeps the same locked dirty-flag cycle as the other bindings. hasPendingBindings reports true
 * from construction until the first pass clears the flag, and setVariable turns away every
 * variable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

/**
 * Binding with no variables. executeBindings() only clears the flags, so the card view is never filled from
 * here.
 */
public class HomeCardItemBinding extends CardFrontBinding {

  /**
   * mapBindings places the view with id cardLayout at slot 1 of a two-slot array; the constructor
   * casts that slot to the CardFrontView and slot 0 to the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardLayout, 1);
  }

  public long mDirtyFlags = -1L;

  public HomeCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private HomeCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardFrontView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This replaces the initial -1 with 0x2 and schedules the single pass that clears it.
    invalidateAll();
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
