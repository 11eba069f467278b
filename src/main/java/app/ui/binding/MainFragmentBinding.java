package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.hero.menu.PriteFenViewModel;
import callback.ClickCallback;
import tech.prirelix.global.R;

/**
 * Binds a PriteFenViewModel to the hero menu: two icon resources and three click handlers.
 */
public class MainFragmentBinding extends AbstractCardBinding implements ClickCallback.Listener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These views have no binding expression and get slots 4 to 6 of the 7-entry array. The
    // constructor casts slots 4 and 6 to FrameLayout and slot 5 to CardView.
    sViewsWithIds.put(R.id.navigationContentVg, 4);
    sViewsWithIds.put(R.id.navigationMenuLL, 5);
    sViewsWithIds.put(R.id.valriRaVg, 6);
  }

  /**
   * Bit 0x1 marks a new item and bit 0x2 asks for a full rebind. Starting at -1 sets every bit
   * until invalidateAll() replaces the value.
   */
  public long mDirtyFlags = -1L;
  public final View.OnClickListener mCallback105;
  public final View.OnClickListener mCallback106;
  public final View.OnClickListener mCallback104;

  public MainFragmentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageButton) bindings[3],
        (ImageView) bindings[1], (FrameLayout) bindings[6], (FrameLayout) bindings[4],
        (CardView) bindings[5]);
    this.icon.setTag(null);
    this.closeButton.setTag(null);
    this.logo.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The second argument is the source id that handleClick switches on: 2 is icon, 3 is
    // closeButton, 1 is logo. The field numbers do not follow these ids.
    this.mCallback105 = new ClickCallback(this, 2);
    this.mCallback106 = new ClickCallback(this, 3);
    this.mCallback104 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the full-rebind bit is set. executeBindings() still reads the icons because 0x2 falls inside the
        // 0x3 mask.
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
  public void setItem(@Nullable PriteFenViewModel item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock. A change made during this pass marks them
    // again for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemDashboardIconRes = 0;
    int itemHomeIconRes = 0;
    PriteFenViewModel item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no item, both resources stay 0 and are still passed to setImageResource.
      if (item != null) {
        // read item.dashboardIcon
        itemDashboardIconRes = item.getDashboardIcon();
        // read item.homeIcon
        itemHomeIconRes = item.getHomeIcon();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.icon.setOnClickListener(mCallback105);
      this.closeButton.setOnClickListener(mCallback106);
      this.logo.setOnClickListener(mCallback104);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.icon.setImageResource(itemDashboardIconRes);
      this.logo.setImageResource(itemHomeIconRes);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    PriteFenViewModel item = this.item;

    // When item is null, a click does nothing.
    switch(sourceId) {
      case 2: {
        // if item != null
        if (item != null) {
          item.reloadData();
        }
        break;
      }
      case 3: {
        // if item != null
        if (item != null) {
          item.onHeroFabClick();
        }
        break;
      }
      case 1: {
        // if item != null
        if (item != null) {
          item.onBackPressed();
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PriteFenViewModel) {
            setItem((PriteFenViewModel) variable);
            return true;
        }
        return false;
    }
}
