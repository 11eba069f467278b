/*
 * Backs the affiliate intro screen with an AffiliateIntroViewModel: the toolbar, tab layout and
 * pager are handed to the base binding. The continue button posts Unit on the model's uiEvents.
 * The model arrives through setViewModel or setVariable, and the dirty flags are set and cleared
 * around requestRebind without any view being written from the model.
 */
package app.binding2;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import app.affiliate.intro.AffiliateIntroViewModel;
import com.google.android.material.tabs.TabLayout;
import databinding.AffiliateIntroBinding;
import tech.prirelix.global.R;

/**
 * The binding of affiliate_intro_fragment: the views are looked up by id.
 */
public class AffiliateIntroFragmentBinding extends AffiliateIntroBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public AffiliateIntroFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // 0 local fields: no LiveData of the model is observed.
    super(bindingComponent, root, 0
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TabLayout) root.findViewById(R.id.tabLayout)
        , (ViewPager2) root.findViewById(R.id.viewPager));
    root.setTag(R.id.dataBinding, this);
    // The continue button asks the view model for the country search (its uiEvents).
    root.findViewById(R.id.continueBtn).setOnClickListener(v -> {
      // The model is read at click time, so a model set later is used; with none, the click does
      // nothing.
      AffiliateIntroViewModel viewModel = mViewModel;
      // setValue runs on the click's main thread; each click posts Unit again.
      if (viewModel != null) viewModel.getUiEvents().setValue(kotlin.Unit.INSTANCE);
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both the model bit and the full-rebind bit.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variable == null || variable instanceof AffiliateIntroViewModel) {
      setViewModel((AffiliateIntroViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AffiliateIntroViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This condition holds for every id, so every change reports false without touching the flags.
    if (localFieldId < 0 || localFieldId >= 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // A pass only clears the pending flags; hasPendingBindings then reports false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AffiliateIntroViewModel viewModel = mViewModel;
  }
}
