/*
 * Binds one CurrencyItemModel to a card: the display name goes to the title, the currency code to
 * the subtitle, and popularFlag becomes the icon's image resource. A click on the root layout
 * passes the item's currency to its onSelected callback. In dirtyFlags, bit 0x1 means the item
 * changed and bit 0x2 means the one-time listener setup is still due. For example, construction
 * leaves the flags at 0x2, setItem makes them 0x3, and the first pass then attaches the listener
 * and fills all three views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import currencyPicker.CurrencyItemModel;
import handler.ClickHandler;
import tech.prirelix.global.R;

public class ItemCardImplBinding extends ItemCardBinding implements ClickHandler.ClickCallback  {

  public final ConstraintLayout mboundView0;
  public final View.OnClickListener mcallback9;
  public long dirtyFlags = -1L;

  public ItemCardImplBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, null));
  }
  /**
   * mapBindings filled four slots: 0 is the root ConstraintLayout, 1 the icon, 2 the title and 3
   * the subtitle.
   */
  private ItemCardImplBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mcallback9 = new ClickHandler(this, 1);
    // Tagging the root with this binding under R.id.dataBinding lets DataBindingUtil.getBinding
    // find the binding from the view later.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setItem(CurrencyItemModel item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 9 that setVariable routes to setItem.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the flags under the lock. A setter racing with this pass therefore sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    CurrencyItemModel item = this.item;
    String itemDisplayName = null;
    String itemCurrencyCode = null;
    int itemPopularFlag = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.displayName
        itemDisplayName = item.getDisplayName();
        // read item.currencyCode
        itemCurrencyCode = item.getCurrencyCode();
        // read item.popularFlag
        itemPopularFlag = item.getPopularFlag();
      }
    }
    // Only the initial bit attaches the listener, so a later setItem, which sets just 0x1, skips
    // this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mcallback9);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemDisplayName);
      TextViewBindingAdapter.setText(this.subtitleView, itemCurrencyCode);
      this.iconView.setImageResource(itemPopularFlag);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setItem((CurrencyItemModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reads the item when the click arrives, so a rebound card reports its current item. With no
   * item set, the click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    CurrencyItemModel item = this.item;
    if (item != null) {
      item.getOnSelected().invoke(item.getCurrency());
    }
  }
}
