/*
 * Binds the settings screen to a SettingsViewModel. biometricEnabled drives the switch in both
 * directions, and colorModeLabel supplies the subtitle's string resource. Three click targets each
 * post Unit to a different event LiveData of the view model. onFieldChange and setViewModel only
 * set bits in mDirtyFlags, and executeBindings consumes them under the lock, touching just the
 * views whose masks match.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import callback.ContentClickListener;

import feature.settings.SettingsViewModel;

import kotlin.Unit;

import app.livedata.StateLiveData;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding implements ContentClickListener.ItemClickHandler {

  /**
   * These ten views are found by id at slots 6 to 15; slots 0 to 5 come from tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 6);
    sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 7);
    sViewsWithIds.put(tech.prirelix.global.R.id.settingsSv, 8);
    sViewsWithIds.put(tech.prirelix.global.R.id.colorModeIv, 9);
    sViewsWithIds.put(tech.prirelix.global.R.id.colorModeTitleTv, 10);
    sViewsWithIds.put(tech.prirelix.global.R.id.colorModeArrow, 11);
    sViewsWithIds.put(tech.prirelix.global.R.id.imageView, 12);
    sViewsWithIds.put(tech.prirelix.global.R.id.supportTitleTv, 13);
    sViewsWithIds.put(tech.prirelix.global.R.id.supportLanguageTv, 14);
    sViewsWithIds.put(tech.prirelix.global.R.id.icArrow, 15);
  }
  // views
  public final ConstraintLayout colorModeLayout;
  public final ConstraintLayout supportLayout;
  // variables
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;
  public final View.OnClickListener mCallback3;
  // listeners
  public InverseBindingListener switchViewandroidCheckedAttrChanged = new InverseBindingListener() {
    // Copies the switch's checked state into biometricEnabled when it changes; without a view
    // model or that LiveData the new state is not stored.
    @Override
    public void onChange() {
      // Inverse of viewModel.biometricEnabled.getValue()
      //         is viewModel.biometricEnabled.setValue((boolean) ({callback}))
      boolean biometricEnabledGet = switchView.isChecked();
      // viewModel
      SettingsViewModel viewModel = mViewModel;
      // viewModel.biometricEnabled
      StateLiveData<Boolean> viewModelBiometricEnabled = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.biometricEnabled != null
      boolean viewModelBiometricEnabledJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelBiometricEnabled = viewModel.biometricEnabled;

        viewModelBiometricEnabledJavaLangObjectNull = (viewModelBiometricEnabled) != (null);
        if (viewModelBiometricEnabledJavaLangObjectNull) {

          viewModelBiometricEnabled.setValue(((boolean) (biometricEnabledGet)));
        }
      }
    }
  };
  /**
   * Bits: 0x1 biometricEnabled, 0x2 colorModeLabel, 0x4 new view model, 0x8 full rebind. Starting
   * at -1 keeps hasPendingBindings true until invalidateAll sets 0x8.
   */
  public long mDirtyFlags = -1L;

  public SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 slots, indices 0 to 15, the last ten filled from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed LiveData slots, the two that onFieldChange handles.
    super(bindingComponent, root, 2
      , (TextView) bindings[2]
      , (ImageView) bindings[11]
      , (ImageView) bindings[9]
      , (TextView) bindings[10]
      , (MotionLayout) bindings[0]
      , (SwitchCompat) bindings[1]
      , (ImageView) bindings[15]
      , (ImageView) bindings[12]
      , (TextView) bindings[4]
      , (NestedScrollView) bindings[8]
      , (TextView) bindings[14]
      , (TextView) bindings[13]
      , (TextView) bindings[7]
      , (Toolbar) bindings[6]
      );
    this.titleTv.setTag(null);
    this.rootMotionLayout.setTag(null);
    this.switchView.setTag(null);
    this.colorModeLayout = (ConstraintLayout) bindings[3];
    this.colorModeLayout.setTag(null);
    this.supportLayout = (ConstraintLayout) bindings[5];
    this.supportLayout.setTag(null);
    this.subtitleTv.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // listeners
    mCallback1 = new ContentClickListener(this, 2);
    mCallback2 = new ContentClickListener(this, 3);
    mCallback3 = new ContentClickListener(this, 1);
    // Requests the first full pass, which also wires the click and switch listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
  public void setViewModel(SettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 sets 0x1 and slot 1 sets 0x2; any other slot or field id returns false and requests
    // nothing.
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
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and cleared under the lock, so bits set during this pass are kept for the next one.
      mDirtyFlags = 0;
    }
    // field businessmodelBiometricEnabled
    StateLiveData<Boolean> businessmodelBiometricEnabled = null;
    // field businessmodel
    SettingsViewModel businessmodel = mViewModel;
    // field businessmodel.biometricEnabled.getValue()
    boolean businessmodelBiometricEnabledGet = false;
    // field businessmodel.colorModeLabel
    LiveData<Integer> businessmodelColorModeLabel = null;
    // field businessmodel.colorModeLabel.getValue()
    int businessmodelColorModeLabelGet = 0;

    // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. For example, a new colorModeLabel value leaves
    // only 0x2: the switch is left alone and only subtitleTv is reset.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {

        if (businessmodel != null) {
          // read businessmodel.biometricEnabled
          businessmodelBiometricEnabled = businessmodel.biometricEnabled;
        }
        updateLiveDataRegistration(0, businessmodelBiometricEnabled);

        // read businessmodel.biometricEnabled.getValue()
        businessmodelBiometricEnabledGet = ViewDataBinding.safeUnbox(businessmodelBiometricEnabled != null ? (java.lang.Boolean) businessmodelBiometricEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (businessmodel != null) {
          // read businessmodel.colorModeLabel
          businessmodelColorModeLabel = businessmodel.colorModeLabel;
        }
        updateLiveDataRegistration(1, businessmodelColorModeLabel);

        // read businessmodel.colorModeLabel.getValue()
        businessmodelColorModeLabelGet = ViewDataBinding.safeUnbox(businessmodelColorModeLabel != null ? (java.lang.Integer) businessmodelColorModeLabel.getValue() : null);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
        // Set only on a full rebind, because the handlers read mViewModel when fired. The switch
        // gets no checked-change callback of its own, only the inverse listener.
        this.titleTv.setOnClickListener(mCallback3);
        CompoundButtonBindingAdapter.setListeners(this.switchView, null, switchViewandroidCheckedAttrChanged);
        this.colorModeLayout.setOnClickListener(mCallback1);
        this.supportLayout.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.switchView, businessmodelBiometricEnabledGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // The Integer goes through setText(int), so it is used as a string resource id.
        this.subtitleTv.setText(businessmodelColorModeLabelGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int callbackId, View callbackArg_0) {
    // localize variables for thread safety
    // businessmodel
    SettingsViewModel businessmodel = mViewModel;
    // businessmodel != null
    boolean businessmodelJavaLangObjectNull = false;

    // Id 1 (titleTv) posts to passcodeRequests, id 2 (colorModeLayout) to navigationEvents and id
    // 3 (supportLayout) to toastEvents. With no view model a tap does nothing.
    switch(callbackId) {
      case 2: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.navigationEvents.setValue(Unit.INSTANCE);
        }
        break;
      }
      case 3: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.toastEvents.setValue(Unit.INSTANCE);
        }
        break;
      }
      case 1: {
        // businessmodel != null
        businessmodelJavaLangObjectNull = (businessmodel) != (null);
        if (businessmodelJavaLangObjectNull) {
          businessmodel.passcodeRequests.setValue(Unit.INSTANCE);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
