/*
 * Binds an ItemUiState to a picker row. The amount text goes to the title, which is shown or
 * hidden by hasAmount; the display name goes to the subtitle, the currency code to the date view
 * and the flag resource to the icon. A click on the root layout stores the row's AccountCurrency
 * in the view model's selectedAccount LiveData. In dirtyFlags, bit 0x1 marks a new item and bit
 * 0x2 marks the first pass, which attaches the click listener; executeBindings clears the flags
 * after reading them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import accountcurrency.picker.AccountCurrencyPickerViewModel;
import accountcurrency.picker.ItemUiState;
import app.ui.binding6.ViewBindings;
import fx.AccountCurrency;
import handler.ClickHandler;
import tech.prirelix.global.R;

public class ItemRowImplBinding extends ItemRowBinding implements ClickHandler.ClickCallback  {

  public final ConstraintLayout mboundView0;
  public final View.OnClickListener mcallback11;
  public long dirtyFlags = -1L;

  public ItemRowImplBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, null));
  }
  /**
   * The five mapped slots are 0 the root layout, 1 the icon, 2 the date view, 3 the subtitle and 4
   * the title.
   */
  private ItemRowImplBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.dateView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mcallback11 = new ClickHandler(this, 1);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setItem(ItemUiState item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    ItemUiState item = this.item;
    Boolean itemHasAmount = null;
    String itemDisplayName = null;
    String itemCurrencyCode = null;
    String itemAmountText = null;
    Integer itemFlagResource = null;
    int itemFlagResourceJavaLangIntegerUnbox = 0;
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.hasAmount
        itemHasAmount = item.getHasAmount();
        // read item.displayName
        itemDisplayName = item.getDisplayName();
        // read item.currencyCode
        itemCurrencyCode = item.getCurrencyCode();
        // read item.amountText
        itemAmountText = item.getAmountText();
        // read item.flagResource
        itemFlagResource = item.getFlagResource();
      }


      // read safeUnbox(item.flagResource)
      itemFlagResourceJavaLangIntegerUnbox = ViewDataBinding.safeUnbox(itemFlagResource);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mcallback11);
    }
    // Runs on either bit, so the first pass after construction writes every view even if setItem
    // was never called, leaving the texts null.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setVisibleOrGone(this.titleView, itemHasAmount);
      TextViewBindingAdapter.setText(this.titleView, itemAmountText);
      TextViewBindingAdapter.setText(this.subtitleView, itemDisplayName);
      this.iconView.setImageResource(itemFlagResourceJavaLangIntegerUnbox);
      TextViewBindingAdapter.setText(this.dateView, itemCurrencyCode);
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
      setItem((ItemUiState) variable);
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
   * The item is read when the click arrives, not when the listener was attached, so a recycled row
   * selects whatever it currently shows.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    ItemUiState item = this.item;
    if (item != null) {
      // item.viewModel
      AccountCurrencyPickerViewModel itemViewModel = item.getViewModel();
      // item.item
      AccountCurrency itemItem = item.getItem();

      // MutableLiveData.setValue must run on the main thread, and a click callback runs there.
      itemViewModel.selectedAccount.setValue(itemItem);
    }
  }
}
