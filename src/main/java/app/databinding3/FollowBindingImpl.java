/*
 * Binds a colour-mode settings screen to a ColorModeViewModel. Eleven LiveData registrations feed
 * two checkboxes, two icons, two text colours, a switch and a content-state layout; systemSelected
 * is registered twice. Taps on those views write new ColorModeState values back into colorMode.
 * Changes arrive through onFieldChange or setViewModel, which only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * just the views whose masks match. Each callback object carries a numeric id that routes to
 * handleClick, handleRetry or onCheckedChanged, which read mViewModel when the event fires and do
 * nothing while it is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.TextViewBindings;

import callback.CheckedChangeListener;
import callback.ContentClickListener;
import callback.ContentRetryListener;

import app.theme.ColorModeState;

import settings.colorMode.ColorModeViewModel;

import state.ContentState;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class FollowBindingImpl extends CheckBoxItemBinding implements CheckedChangeListener.CheckedChangeHandler, ContentRetryListener.RetryHandler, ContentClickListener.ItemClickHandler {

  /**
   * Views found by id rather than by tag: toolbar lands at slot 9 and followDescriptionTv at slot
   * 10, after the tagged views at slots 0 to 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
    sViewsWithIds.put(tech.prirelix.global.R.id.followDescriptionTv, 10);
  }
  // views
  public final ContentStateLayout mboundView1;
  // variables
  public final ContentBindings.OnRetryListener mCallback5;
  /**
   * The id each listener gets in the constructor decides which branch runs, not the field:
   * mCallback10 is id 5, mCallback6 id 2, mCallback8 id 4, mCallback7 id 3 and mCallback3 id 6.
   */
  public final View.OnClickListener mCallback10;
  public final View.OnClickListener mCallback6;
  public final View.OnClickListener mCallback8;
  public final CompoundButton.OnCheckedChangeListener mCallback3;
  public final View.OnClickListener mCallback7;
  // listeners
  public InverseBindingListener switchViewandroidCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the switch's checked state changes and copies isChecked() into
    // viewModel.systemSelected, so the LiveData follows the user's toggle. If the view model or
    // that LiveData is null, the change is not stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.systemSelected.getValue()
      //         is viewModel.systemSelected.setValue((boolean) ({callback}))
      boolean systemSelectedGet = switchView.isChecked();
      // viewModel
      ColorModeViewModel viewModel = mViewModel;
      // viewModel.systemSelected
      MutableLiveData<Boolean> viewModelSystemSelected = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.systemSelected != null
      boolean viewModelSystemSelectedJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelSystemSelected = viewModel.systemSelected;

        viewModelSystemSelectedJavaLangObjectNull = (viewModelSystemSelected) != (null);
        if (viewModelSystemSelectedJavaLangObjectNull) {

          // When observed, this write notifies slots 8 and 10 and schedules a rebind, which sets
          // the switch to the value it already shows.
          viewModelSystemSelected.setValue(((boolean) (systemSelectedGet)));
        }
      }
    }
  };
  /**
   * Bits 0x1 to 0x400 mark LiveData slots 0 to 10 as changed, 0x800 marks a new view model and
   * 0x1000 asks for a full rebind. Starting at -1 keeps hasPendingBindings true until the
   * constructor's invalidateAll replaces it with 0x1000.
   */
  public long mDirtyFlags = -1L;

  public FollowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 11-slot array, indices 0 to 10, from the root's tagged views plus the
    // two ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private FollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This 11 is the number of observed LiveData slots, matching ids 0 to 10 in onFieldChange. The
    // array entries are cast to the view types in the order the base constructor takes them.
    super(bindingComponent, root, 11
      , (CheckBox) bindings[7]
      , (ImageView) bindings[6]
      , (TextView) bindings[5]
      , (TextView) bindings[10]
      , (SwitchCompat) bindings[8]
      , (CheckBox) bindings[4]
      , (ImageView) bindings[3]
      , (TextView) bindings[2]
      , (Toolbar) bindings[9]
      );
    // Clears the tags that mapBindings read to locate these views.
    this.checkBox.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.switchView.setTag(null);
    this.secondaryCheckBox.setTag(null);
    this.secondaryIcon.setTag(null);
    this.subtitleView.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ContentStateLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root under the dataBinding id so it can be looked up from the
    // view.
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // listeners
    mCallback3 = new CheckedChangeListener(this, 6);
    // Id 1 goes to handleRetry, ids 2 to 5 to handleClick, and id 6 (mCallback3 above) to
    // onCheckedChanged.
    mCallback5 = new ContentRetryListener(this, 1);
    mCallback8 = new ContentClickListener(this, 4);
    mCallback7 = new ContentClickListener(this, 3);
    mCallback10 = new ContentClickListener(this, 5);
    mCallback6 = new ContentClickListener(this, 2);
    // The first executeBindings therefore sees 0x1000 and runs every section.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed: 0x1000 is part of every mask in executeBindings, so it alone refreshes
      // all views and also reattaches the switch listeners.
      mDirtyFlags = 0x1000L;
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
  public void setViewModel(ColorModeViewModel ViewModel) {
    // 0x800 is in every data mask, so the next pass re-reads all eleven slots and moves their
    // observers to the new view model. 19 is the same variable id that setVariable accepts.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot sets bit 1 << localFieldId, so slot 3 sets 0x8. Only fieldId 0 is acted on.
    // Returning true reports that a rebind is needed, and false leaves the flags untouched.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      case 7 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x80L;
          }
          return true;
        }
        return false;
      case 8 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x100L;
          }
          return true;
        }
        return false;
      case 9 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x200L;
          }
          return true;
        }
        return false;
      case 10 :
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x400L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared inside the lock. A change that arrives while views are being
      // updated then sets fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field businessmodel
    ColorModeViewModel businessmodel = mViewModel;
    // field businessmodel.darkCheckVisible
    LiveData<Boolean> businessmodelDarkCheckVisible = null;
    // field businessmodel.lightTextColor
    LiveData<Integer> businessmodelLightTextColor = null;
    // field businessmodel.lightIcon
    LiveData<Integer> businessmodelLightIcon = null;
    // field businessmodel.darkSelected
    LiveData<Boolean> businessmodelDarkSelected = null;
    // field businessmodel.lightCheckVisible
    LiveData<Boolean> businessmodelLightCheckVisible = null;
    // field businessmodel.lightSelected
    LiveData<Boolean> businessmodelLightSelected = null;
    // field businessmodel.darkTextColor
    LiveData<Integer> businessmodelDarkTextColor = null;
    // field businessmodel.loadState
    LiveData<ContentState> businessmodelLoadState = null;
    // field businessmodel.systemSelected
    MutableLiveData<Boolean> businessmodelSystemSelected = null;
    // field businessmodel.darkIcon
    LiveData<Integer> businessmodelDarkIcon = null;
    // field businessmodel.systemSelected
    MutableLiveData<Boolean> businessmodelSystemSelected1 = null;

    boolean businessmodelDarkCheckVisibleGet = false;
    Integer businessmodelLightTextColorGet = null;
    Integer businessmodelLightIconGet = null;
    boolean businessmodelDarkSelectedGet = false;
    boolean businessmodelLightCheckVisibleGet = false;
    boolean businessmodelLightSelectedGet = false;
    Integer businessmodelDarkTextColorGet = null;
    ContentState businessmodelLoadStateGet = null;
    boolean businessmodelSystemSelectedInverse = false;
    Integer businessmodelDarkIconGet = null;
    boolean businessmodelSystemSelectedGet = false;

    // Each mask below is one slot's bit plus 0x800 and 0x1000. For example, if only darkSelected
    // (slot 3) changed, dirtyFlags is 0x8: only the 0x1808 section reads it, and only
    // secondaryCheckBox's clickable state is updated.
    if ((dirtyFlags & 0x1fffL) != 0) {

      if ((dirtyFlags & 0x1801L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.darkCheckVisible
          businessmodelDarkCheckVisible = businessmodel.darkCheckVisible;
        }
        // Re-registering on every pass makes the observer follow the current view model's
        // LiveData; a null LiveData leaves slot 0 unobserved.
        updateLiveDataRegistration(0, businessmodelDarkCheckVisible);

        // safeUnbox turns a missing LiveData or a null value into false.
        businessmodelDarkCheckVisibleGet = ViewDataBinding.safeUnbox(businessmodelDarkCheckVisible != null ? businessmodelDarkCheckVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x1802L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.lightTextColor
          businessmodelLightTextColor = businessmodel.lightTextColor;
        }
        updateLiveDataRegistration(1, businessmodelLightTextColor);

        if (businessmodelLightTextColor != null) {
          businessmodelLightTextColorGet = businessmodelLightTextColor.getValue();
        }
      }
      if ((dirtyFlags & 0x1804L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.lightIcon
          businessmodelLightIcon = businessmodel.lightIcon;
        }
        updateLiveDataRegistration(2, businessmodelLightIcon);

        if (businessmodelLightIcon != null) {
          businessmodelLightIconGet = businessmodelLightIcon.getValue();
        }
      }
      if ((dirtyFlags & 0x1808L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.darkSelected
          businessmodelDarkSelected = businessmodel.darkSelected;
        }
        updateLiveDataRegistration(3, businessmodelDarkSelected);

        businessmodelDarkSelectedGet = ViewDataBinding.safeUnbox(businessmodelDarkSelected != null ? businessmodelDarkSelected.getValue() : null);
      }
      if ((dirtyFlags & 0x1810L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.lightCheckVisible
          businessmodelLightCheckVisible = businessmodel.lightCheckVisible;
        }
        updateLiveDataRegistration(4, businessmodelLightCheckVisible);

        businessmodelLightCheckVisibleGet = ViewDataBinding.safeUnbox(businessmodelLightCheckVisible != null ? businessmodelLightCheckVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x1820L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.lightSelected
          businessmodelLightSelected = businessmodel.lightSelected;
        }
        updateLiveDataRegistration(5, businessmodelLightSelected);

        businessmodelLightSelectedGet = ViewDataBinding.safeUnbox(businessmodelLightSelected != null ? businessmodelLightSelected.getValue() : null);
      }
      if ((dirtyFlags & 0x1840L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.darkTextColor
          businessmodelDarkTextColor = businessmodel.darkTextColor;
        }
        updateLiveDataRegistration(6, businessmodelDarkTextColor);

        if (businessmodelDarkTextColor != null) {
          businessmodelDarkTextColorGet = businessmodelDarkTextColor.getValue();
        }
      }
      if ((dirtyFlags & 0x1880L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.loadState
          businessmodelLoadState = businessmodel.loadState;
        }
        updateLiveDataRegistration(7, businessmodelLoadState);

        if (businessmodelLoadState != null) {
          businessmodelLoadStateGet = businessmodelLoadState.getValue();
        }
      }
      if ((dirtyFlags & 0x1900L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.systemSelected
          businessmodelSystemSelected = businessmodel.systemSelected;
        }
        // systemSelected is observed here as slot 8 and again below as slot 10. One change
        // therefore sets both 0x100 and 0x400 and refreshes both the icons' clickability and the
        // switch.
        updateLiveDataRegistration(8, businessmodelSystemSelected);

        // read !(businessmodel.systemSelected.getValue())
        businessmodelSystemSelectedInverse = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(businessmodelSystemSelected != null ? businessmodelSystemSelected.getValue() : null));
      }
      if ((dirtyFlags & 0x1a00L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.darkIcon
          businessmodelDarkIcon = businessmodel.darkIcon;
        }
        updateLiveDataRegistration(9, businessmodelDarkIcon);

        if (businessmodelDarkIcon != null) {
          businessmodelDarkIconGet = businessmodelDarkIcon.getValue();
        }
      }
      if ((dirtyFlags & 0x1c00L) != 0) {

        if (businessmodel != null) {
          // read businessmodel.systemSelected
          businessmodelSystemSelected1 = businessmodel.systemSelected;
        }
        updateLiveDataRegistration(10, businessmodelSystemSelected1);

        businessmodelSystemSelectedGet = ViewDataBinding.safeUnbox(businessmodelSystemSelected1 != null ? businessmodelSystemSelected1.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1801L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, businessmodelDarkCheckVisibleGet);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
        // setOnClickListener makes a view clickable itself, so setClickable has to follow it for
        // the bound value to stick.
        this.checkBox.setOnClickListener(mCallback10);
        this.checkBox.setClickable(businessmodelLightCheckVisibleGet);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
        this.iconView.setOnClickListener(mCallback8);
        this.iconView.setClickable(businessmodelSystemSelectedInverse);
        this.secondaryIcon.setOnClickListener(mCallback6);
        this.secondaryIcon.setClickable(businessmodelSystemSelectedInverse);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
        // Only the resource id from darkIcon is passed; every other loadImage argument is null.
        ImageBindings.loadImage(this.iconView, null, businessmodelDarkIconGet, null, null, null, null, null, null);
    }
    // A null colour is skipped and the title keeps its current colour.
    if ((dirtyFlags & 0x1840L) != 0) {
        // The view model gives theme colour attributes (R.attr), resolved against the view's theme.
        if (businessmodelDarkTextColorGet != null) views.ViewExtensionsKt.setTextColorRes(this.titleView, businessmodelDarkTextColorGet);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
        // The library adapter skips the call when the switch already shows this value, so a rebind
        // caused by the inverse listener does not toggle it again.
        CompoundButtonBindingAdapter.setChecked(this.switchView, businessmodelSystemSelectedGet);
    }
    if ((dirtyFlags & 0x1000L) != 0) {
        // Attached only on a full rebind, because the listeners read mViewModel when they fire.
        // setListeners runs mCallback3 before the inverse listener, so colorMode is written before
        // systemSelected.
        CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback3, switchViewandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.secondaryCheckBox, businessmodelLightSelectedGet);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
        this.secondaryCheckBox.setOnClickListener(mCallback7);
        this.secondaryCheckBox.setClickable(businessmodelDarkSelectedGet);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
        ImageBindings.loadImage(this.secondaryIcon, null, businessmodelLightIconGet, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
        // A null colour leaves subtitleView unchanged.
        if (businessmodelLightTextColorGet != null) views.ViewExtensionsKt.setTextColorRes(this.subtitleView, businessmodelLightTextColorGet);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
        // mCallback5 is passed so the layout's retry action ends in handleRetry.
        ContentBindings.bindContentState(this.mboundView1, mCallback5, businessmodelLoadStateGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int callbackId, View callbackArg_0) {
    // localize variables for thread safety
    // businessmodel != null
    boolean businessmodelJavaLangObjectNull = false;
    // businessmodel
    ColorModeViewModel businessmodel = mViewModel;

    // Ids 2 and 3 (secondaryIcon, secondaryCheckBox) set mode 1, and ids 4 and 5 (iconView,
    // checkBox) set mode 2. Each turns following the system off.
    switch(callbackId) {
      case 2: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.colorMode.setValue(new ColorModeState(1, false));
        }
        break;
      }
      case 4: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.colorMode.setValue(new ColorModeState(2, false));
        }
        break;
      }
      case 3: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.colorMode.setValue(new ColorModeState(1, false));
        }
        break;
      }
      case 5: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.colorMode.setValue(new ColorModeState(2, false));
        }
        break;
      }
    }
  }
  /**
   * Id 6, the switch: following the system is turned on or off, keeping the chosen mode. Does
   * nothing without a view model.
   */
  @Override
  public final void onCheckedChanged(int callbackId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // businessmodel
    ColorModeViewModel businessmodel = mViewModel;

    // businessmodel != null
    if ((businessmodel) != (null)) {
      ColorModeState current = businessmodel.colorMode.getValue();
      // callbackArg_1 is the switch's new checked state. When colorMode has no value yet, mode 1
      // is used in its place.
      businessmodel.colorMode.setValue(new ColorModeState(current != null ? current.getMode() : 1, callbackArg_1));
    }
  }
  @Override
  public final void handleRetry(int callbackId) {
    // localize variables for thread safety
    // businessmodel
    BaseViewModel businessmodel = mViewModel;

    // businessmodel != null
    if ((businessmodel) != (null)) {
      // Reached through mCallback5 (id 1) from the content-state layout; the ColorModeViewModel is
      // used through its BaseViewModel type.
      businessmodel.retry();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id changes nothing and returns false.
        if (19 == variableId) {
            setViewModel((ColorModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
