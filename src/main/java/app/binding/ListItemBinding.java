/*
 * Binds the picker's list header to AccountCurrencyPickerViewModel: the header shows
 * viewModel.arrowIcon as a compound drawable, and a click on it flips viewModel.isExpanded. In
 * dirtyFlags, bit 0x1 marks an arrowIcon change, 0x2 a new view model and 0x4 the first pass,
 * which attaches the click listener. The arrowIcon LiveData is observed in local field slot 0, so
 * its updates arrive through onFieldChange and rebind the drawable alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import accountcurrency.picker.AccountCurrencyPickerViewModel;
import app.ui.binding6.TextViewBindings;
import handler.ClickHandler;
import tech.prirelix.global.R;

public class ListItemBinding extends ListBinding implements ClickHandler.ClickCallback  {

  /**
   * Maps the RecyclerView's id to slot 2 of the array that mapBindings fills, which is how
   * listView is found.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.popularCurrenciesRv, 2);
  }

  public final View.OnClickListener mcallback10;
  public long dirtyFlags = -1L;

  public ListItemBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, viewIds));
  }
  private ListItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot used for the arrowIcon LiveData.
    super(_bindingComponent, _root, 1
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.headerView.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    mcallback10 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(AccountCurrencyPickerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    AccountCurrencyPickerViewModel viewModel = this.viewModel;
    Integer integerLiveDataArrowIcon = null;
    // 0x7 covers all three bits, so a new view model, an icon change or the first pass each cause
    // the icon to be re-read.
    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.arrowIcon
      LiveData<Integer> viewModelArrowIcon = null;
      if (viewModel != null) {
        viewModelArrowIcon = viewModel.arrowIcon;
      }
      // Re-points the slot 0 observer at the current view model's LiveData, or drops it when there
      // is none. LiveData updates reach the binding only while a lifecycle owner is set on it.
      updateLiveDataRegistration(0, viewModelArrowIcon);
      if (viewModelArrowIcon != null) {
        integerLiveDataArrowIcon = viewModelArrowIcon.getValue();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.headerView.setOnClickListener(mcallback10);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With no view model or no value set, null is passed as the drawable argument.
      TextViewBindings.setCompoundDrawables(this.headerView, null, null, integerLiveDataArrowIcon, null);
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
      dirtyFlags = 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setViewModel((AccountCurrencyPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelArrowIcon((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the LiveData value changed. Setting 0x1 and returning true makes the binding
   * schedule a rebind; for example, an icon change leaves the flags at 0x1, so only the drawable
   * is reapplied.
   */
  private boolean onChangeViewModelArrowIcon(MutableLiveData<Integer> ViewModelArrowIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    AccountCurrencyPickerViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // toggle viewModel.isExpanded, leaving an unset value unset
      MutableLiveData<Boolean> viewModelIsExpanded = viewModel.isExpanded;
      Boolean viewModelIsExpandedGetValue = viewModelIsExpanded.getValue();
      viewModelIsExpanded.setValue(((viewModelIsExpandedGetValue == null) ? (null) : (!viewModelIsExpandedGetValue)));
    }
  }
}
