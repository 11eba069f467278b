/*
 * Binds the language menu screen to a LanguageMenuViewModel. state drives a content-state layout
 * with a retry hook, and primaryLanguageLabel fills titleTv. A tap on appLanguageLayout dispatches
 * navigation to the to_appLanguage destination through the view model's events. onFieldChange and
 * setViewModel set bits in mDirtyFlags (0x1 state, 0x2 label, 0x4 new view model, 0x8 full
 * rebind), and executeBindings consumes them once.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.security.provider.ProviderHelpers;
import app.settings.language.LanguageMenuViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;

import callback.ContentClickListener;
import callback.ContentRetryListener;

import state.ContentState;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SettingsLanguageMenuFragmentBindingImpl extends SettingsLanguageMenuFragmentBinding implements ContentRetryListener.RetryHandler, ContentClickListener.ItemClickHandler {

  /**
   * toolbar and the three appLanguage views are found by id at slots 4 to 7; slots 0 to 3 come
   * from tagged views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 4);
    sViewsWithIds.put(tech.prirelix.global.R.id.appLanguageIv, 5);
    sViewsWithIds.put(tech.prirelix.global.R.id.appLanguageTitleTv, 6);
    sViewsWithIds.put(tech.prirelix.global.R.id.appLanguageArrow, 7);
  }
  /**
   * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 0x8.
   */
  public long mDirtyFlags = -1L;
  // views
  public final ContentStateLayout mboundView1;
  public final ConstraintLayout appLanguageLayout;
  // variables
  public final ContentBindings.OnRetryListener mCallback3;
  public final View.OnClickListener mCallback4;

  public SettingsLanguageMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private SettingsLanguageMenuFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed LiveData slots: state in slot 0 and primaryLanguageLabel in slot 1.
    super(bindingComponent, root, 2
      , (ImageView) bindings[7]
      , (ImageView) bindings[5]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (Toolbar) bindings[4]
      );
    this.titleTv.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ContentStateLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.appLanguageLayout = (ConstraintLayout) bindings[2];
    this.appLanguageLayout.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // listeners
    mCallback3 = new ContentRetryListener(this, 1);
    // Retry uses id 1 and the click uses id 2. handleClick does not look at the id, since
    // appLanguageLayout is its only click target.
    mCallback4 = new ContentClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed: 0x8 is in every mask, so the next pass refreshes everything.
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
  public void setViewModel(LanguageMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // 0x4 is in both data masks, so both LiveData slots are re-read and their observers moved to
    // the new model.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 sets 0x1 and slot 1 sets 0x2; only field id 0 counts, and anything else returns
    // false.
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
      // Read and cleared under the lock so changes during the pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field businessmodelState
    LiveData<ContentState> businessmodelState = null;
    // field businessmodel
    LanguageMenuViewModel businessmodel = mViewModel;
    // field businessmodelPrimaryLanguageLabel
    LiveData<String> businessmodelPrimaryLanguageLabel = null;
    // field businessmodel.state.getValue()
    ContentState businessmodelStateGet = null;
    // field businessmodel.primaryLanguageLabel.getValue()
    String businessmodelPrimaryLanguageLabelGet = null;

    // Example: a new state value leaves only 0x1, which matches 0xd but not 0xe, so only the
    // content-state layout is rebound.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {

        if (businessmodel != null) {
          // read businessmodel.state
          businessmodelState = businessmodel.state;
        }
        // A null LiveData here leaves slot 0 unobserved.
        updateLiveDataRegistration(0, businessmodelState);

        if (businessmodelState != null) {
          // read businessmodel.state.getValue()
          businessmodelStateGet = businessmodelState.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (businessmodel != null) {
          // read businessmodel.primaryLanguageLabel
          businessmodelPrimaryLanguageLabel = businessmodel.primaryLanguageLabel;
        }
        updateLiveDataRegistration(1, businessmodelPrimaryLanguageLabel);

        if (businessmodelPrimaryLanguageLabel != null) {
          // read businessmodel.primaryLanguageLabel.getValue()
          businessmodelPrimaryLanguageLabelGet = businessmodelPrimaryLanguageLabel.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
        // A null label is passed on as is.
        TextViewBindingAdapter.setText(this.titleTv, businessmodelPrimaryLanguageLabelGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        ContentBindings.bindContentState(this.mboundView1, mCallback3, businessmodelStateGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Set only on a full rebind, since the handler reads mViewModel at tap time.
        this.appLanguageLayout.setOnClickListener(mCallback4);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int callbackId, View callbackArg_0) {
    // localize variables for thread safety
    // businessmodel
    LanguageMenuViewModel businessmodel = mViewModel;

    // businessmodel != null
    if ((businessmodel) != (null)) {
      // With no view model the tap does nothing.
      ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.to_appLanguage, businessmodel.events);
    }
  }
  @Override
  public final void handleRetry(int callbackId) {
    // localize variables for thread safety
    // businessmodel
    BaseViewModel businessmodel = mViewModel;

    // businessmodel != null
    if ((businessmodel) != (null)) {
      // Reached from the content-state layout's retry through mCallback3 (id 1).
      businessmodel.retry();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted; any other id returns false.
    if (19 == variableId) {
      setViewModel((LanguageMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
