/*
 * Fills an account row from an AccountItem and forwards row clicks to the item's onClick function.
 * setItem stores the item, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2,
 * which forces a full pass that also attaches the click listener. executeBindings swaps the flags
 * out under the lock and then copies balance, currency name and symbol into the views. onClick
 * looks up the current item when the tap happens, so the listener never needs re-attaching when
 * the item changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import home.account2.AccountListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tech.prirelix.global.R;

public class HomeAccountItemBinding extends CardActionBinding implements ClickCallback.Listener {

  public long mDirtyFlags = -1L;
  @NonNull public final ConstraintLayout root;
  public final View.OnClickListener mCallback7;

  public HomeAccountItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private HomeAccountItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four mapped slots go as follows: 0 is the root layout, 1 the icon, 2 the title and 3 the
    // subtitle. The base constructor receives them in title, icon, subtitle order, so indexes and
    // parameters must stay aligned.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
        (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3]);
    this.title.setTag(null);
    this.icon.setTag(null);
    this.subtitle.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback7 = new ClickCallback(this, 1);
    // The field starts at -1 until this call replaces it with 0x2. That makes the first pass read
    // the item through the 0x3 mask and attach the click listener.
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
  public void setItem(@Nullable AccountListItem.AccountItem item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags in one locked step means a setItem that arrives mid-pass sets
    // a bit for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemCurrencyName = null;
    String itemBalance = null;
    int itemCurrencySymbolResId = 0;
    AccountListItem.AccountItem item = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves the texts null and the resource id 0, and those defaults are still
      // written to the views below.
      if (item != null) {
        // read item.currencyName
        itemCurrencyName = item.getCurrencyName();
        // read item.balance
        itemBalance = item.getBalance();
        // read item.currencySymbolResId
        itemCurrencySymbolResId = item.getCurrencySymbolResId();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, itemBalance);
      this.icon.setImageResource(itemCurrencySymbolResId);
      TextViewBindingAdapter.setText(this.subtitle, itemCurrencyName);
    }
    // The listener is attached only on a full rebind, because onClick fetches mItem itself and
    // does not depend on which item was bound.
    if ((dirtyFlags & 0x2L) != 0) {
      this.root.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // The item is read when the tap happens. With no item, or no onClick on it, the tap does
    // nothing; sourceId is not checked, since only one listener exists.
    AccountListItem.AccountItem item = this.mItem;

    // if item != null
    if (item != null) {
      Function0<Unit> itemOnClick = item.getOnClick();
      // if item.onClick != null
      if (itemOnClick != null) {
        itemOnClick.invoke();
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable == null || variable instanceof AccountListItem.AccountItem) {
            setItem((AccountListItem.AccountItem) variable);
            return true;
        }
        return false;
    }
}
