/*
 * Binds a PasscodeViewModel's LiveData (header, label, hint content state, input, error and
 * loading flags, avatar URI) and a theme flag to the PIN screen views. Changes arrive through
 * onFieldChange or setViewModel, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads and re-registers only the
 * LiveData whose own bit, the view-model bit or the full-rebind bit is set, and pushes the values
 * to the views. Text typed into pinView flows back into viewModel.header through pinTextWatcher.
 * The submit button and the content-state retry call into the view model through onClick and
 * onRetry.
 */
package app.databinding5;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;

import callback.KeyboardClickListener;
import callback.PinClickListener;

import com.chaos.view.PinView;
import com.ixrerex.nfc.R;

import passcode2.PasscodeViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import state.ContentState;

import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can route
 * clicks back to onClick and onRetry here.
 */
public class PinScreenBindingImpl extends PinScreenBinding implements PinClickListener.PinInputCallback, KeyboardClickListener.KeyboardInputCallback {

  /**
   * Maps views that have an id but no binding expression to their slots in the 12-entry bindings
   * array, so mapBindings can place the toolbar, forgotPassFl and guideline at 9, 10 and 11.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(tech.prirelix.global.R.id.forgotPassFl, 10);
    sViewsWithIds.put(tech.prirelix.global.R.id.guideline, 11);
  }
  // Inverse Binding Event Handlers
  public InverseBindingListener pinTextWatcher = new InverseBindingListener() {
    // Runs after each pinView text change and copies the current text into viewModel.header; with
    // no view model bound, or a null header, the typed text is not stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.header.value
      java.lang.String viewModelHeaderValue = TextViewBindingAdapter.getTextString(pinView);
      // viewModel.header
      MutableLiveData<java.lang.String> viewModelHeader = null;
      // viewModel
      PasscodeViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelHeader = viewModel.header;
        // viewModel.header != null
        boolean viewModelHeaderJavaLangObjectNull = false;

        viewModelHeaderJavaLangObjectNull = (viewModelHeader) != (null);
        if (viewModelHeaderJavaLangObjectNull) {

          viewModelHeader.setValue(viewModelHeaderValue);
        }
      }
    }
  };
  // dirty flags: one bit per observed LiveData, 0x80 for the view model, 0x100 for a full rebind
  public long mDirtyFlags = -1L;
  // views
  public final ImageView mboundView2;
  /**
   * The views in slots 2 and 5 have no field in PinScreenBinding, so they are kept here;
   * mboundView5 is shown while loading is true.
   */
  public final LottieProgressBar mboundView5;
  // listeners
  public final View.OnClickListener mCallback4;
  /**
   * Created once and handed to bindContentState on every hint update, so the same retry target is
   * reused across rebinds.
   */
  public final ContentBindings.RetryAction mCallback5;

  /**
   * mapBindings walks root and fills a 12-slot array, slots 0 to 11, which the private constructor
   * casts to the view fields.
   */
  public PinScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  /**
   * The 7 passed to super is the number of observed LiveData fields and matches local field ids 0
   * to 6 in onFieldChange and updateLiveDataRegistration.
   */
  private PinScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7
         , (ContentStateLayout) bindings[0]
         , (TextView) bindings[6]
         , (Button) bindings[7]
         , (FrameLayout) bindings[10]
         , (Guideline) bindings[11]
         , (NumericKeyboardView) bindings[8]
         , (PinView) bindings[4]
         , (TextView) bindings[3]
         , (Toolbar) bindings[9]
         , (ImageView) bindings[1]
         );
    // Clearing each tag removes the binding marker that mapBindings read to locate the view.
    this.contentState.setTag(null);
    this.titleView.setTag(null);
    this.submitButton.setTag(null);
    this.keyboard.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (LottieProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.pinView.setTag(null);
    this.subtitleView.setTag(null);
    this.avatarImage.setTag(null);
    // Stores this binding as a tag on the root view under R.id.dataBinding, so it can be looked up
    // from the root.
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // listeners
    mCallback4 = new PinClickListener(this, 2);
    mCallback5 = new KeyboardClickListener(this, 1);
    // Replaces the initial all-ones flags with the full-rebind bit, so the first executeBindings
    // sets every view and installs the listeners.
    invalidateAll();
  }

  @Override
  public void setViewModel(PasscodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only the view-model bit is set, and every read mask below includes 0x80, so all values are
      // re-read and observers move to the new model's LiveData; the listeners, guarded by 0x100
      // alone, are not reinstalled.
      mDirtyFlags |= 0x80L;
    }
    // 19 is the same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the -1 the field starts with before the
      // constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x100 alone satisfies every mask in executeBindings,
      // which makes any other pending bits redundant.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 means that the whole observed object changed
    switch (localFieldId) {
      // Local field ids follow the registration order in executeBindings (0 avatarUri, 1 label, 2
      // hint, 3 inputEnabled, 4 header, 5 errorVisible, 6 loading), and each case sets bit 1 <<
      // id; for example, a loading change (id 6) sets 0x40.
      case 0 : {
        MutableLiveData viewModelAvatarUri = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          // Returning true tells ViewDataBinding to schedule a rebind; any other fieldId returns
          // false and leaves the flags untouched.
          return true;
        }
        return false;
      }
      case 1 : {
        MutableLiveData viewModelLabel = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 : {
        MutableLiveData viewModelOtpData = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3 : {
        MutableLiveData viewModelInputEnabled = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
      case 4 : {
        MutableLiveData viewModelHeader = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      }
      case 5 : {
        MutableLiveData viewModelErrorVisible = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      }
      case 6 : {
        MutableLiveData viewModelLoading = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      }
    }
    // An unknown local field id is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a change arriving during this bind sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    PasscodeViewModel viewModel = mViewModel;
    // viewModel.avatarUri.getValue()
    Uri viewModelAvatarUriValue = null;
    // viewModel.isXmasTheme
    boolean viewModelIsXmasTheme = false;
    // viewModel.label.getValue()
    java.lang.String viewModelLabelValue = null;
    // viewModel.hint.getValue()
    ContentState viewModelOtpDataValue = null;
    // viewModel.inputEnabled.getValue()
    java.lang.Boolean viewModelInputEnabledValue = null;
    // viewModel.header.getValue()
    java.lang.String viewModelHeaderValue = null;
    // viewModel.errorVisible.getValue()
    java.lang.Boolean viewModelErrorVisibleValue = null;
    // !viewModel.errorVisible.getValue()
    boolean viewModelErrorVisibleNot = false;
    // viewModel.loading.getValue()
    java.lang.Boolean viewModelLoadingValue = null;
    // !viewModel.loading.getValue()
    boolean viewModelLoadingNot = false;

    // 0x1ff covers all nine bits; when none is set nothing is read, and every view block below is
    // skipped because each of their masks lies within 0x1ff.
    if ((dirtyFlags & 0x1ffL) != 0) {

      // Each read mask is the field's own bit plus 0x80 and 0x100; for example, 0x181 = 0x1 | 0x80
      // | 0x100. updateLiveDataRegistration moves the id-0 observer to the current LiveData, or
      // drops it when the model or field is null, and then the value stays null.
      if ((dirtyFlags & 0x181L) != 0) {
        // read viewModel.avatarUri
        LiveData viewModelAvatarUri = null;
        if (viewModel != null) {
          viewModelAvatarUri = viewModel.avatarUri;
        }
        updateLiveDataRegistration(0, viewModelAvatarUri);
        if (viewModelAvatarUri != null) {
          viewModelAvatarUriValue = (Uri) viewModelAvatarUri.getValue();
        }
      }
      // isXmasTheme is a plain field rather than LiveData, so it is re-read only when a view model
      // is set or on a full rebind; changing it later does not reach the view.
      if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
        // read viewModel.isXmasTheme
        viewModelIsXmasTheme = viewModel.isXmasTheme;
      }
      if ((dirtyFlags & 0x182L) != 0) {
        // read viewModel.label
        LiveData viewModelLabel = null;
        if (viewModel != null) {
          viewModelLabel = viewModel.label;
        }
        updateLiveDataRegistration(1, viewModelLabel);
        if (viewModelLabel != null) {
          viewModelLabelValue = (java.lang.String) viewModelLabel.getValue();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        // read viewModel.hint (the content state; otpData is the forgot-passcode event)
        LiveData viewModelOtpData = null;
        if (viewModel != null) {
          viewModelOtpData = viewModel.getHint();
        }
        updateLiveDataRegistration(2, viewModelOtpData);
        if (viewModelOtpData != null) {
          viewModelOtpDataValue = (ContentState) viewModelOtpData.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        // read viewModel.inputEnabled
        LiveData viewModelInputEnabled = null;
        if (viewModel != null) {
          viewModelInputEnabled = viewModel.inputEnabled;
        }
        updateLiveDataRegistration(3, viewModelInputEnabled);
        if (viewModelInputEnabled != null) {
          viewModelInputEnabledValue = (java.lang.Boolean) viewModelInputEnabled.getValue();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        // read viewModel.header
        LiveData viewModelHeader = null;
        if (viewModel != null) {
          viewModelHeader = viewModel.header;
        }
        updateLiveDataRegistration(4, viewModelHeader);
        if (viewModelHeader != null) {
          viewModelHeaderValue = (java.lang.String) viewModelHeader.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        // read viewModel.errorVisible
        LiveData viewModelErrorVisible = null;
        if (viewModel != null) {
          viewModelErrorVisible = viewModel.errorVisible;
        }
        updateLiveDataRegistration(5, viewModelErrorVisible);
        if (viewModelErrorVisible != null) {
          viewModelErrorVisibleValue = (java.lang.Boolean) viewModelErrorVisible.getValue();
        }
        // safeUnbox turns null into false, so an unset errorVisible yields true here and the
        // submit button is shown.
        viewModelErrorVisibleNot = !ViewDataBinding.safeUnbox(viewModelErrorVisibleValue);
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        // read viewModel.loading
        LiveData viewModelLoading = null;
        if (viewModel != null) {
          viewModelLoading = viewModel.loading;
        }
        updateLiveDataRegistration(6, viewModelLoading);
        if (viewModelLoading != null) {
          viewModelLoadingValue = (java.lang.Boolean) viewModelLoading.getValue();
        }
        // As with errorVisible, a null loading value unboxes to false, which makes this true and
        // keeps pinView visible.
        viewModelLoadingNot = !ViewDataBinding.safeUnbox(viewModelLoadingValue);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x184L) != 0) {
        // Each view block repeats its read block's mask, so a value is pushed only when it was
        // just re-read; otherwise the local still holds its default and must not be applied.
        ContentBindings.bindContentState(this.contentState, mCallback5, viewModelOtpDataValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        // The title and the submit button take opposite states of errorVisible: the title while it
        // is true, the button while it is false.
        ViewBindings.setVisibleOrInvisible(this.titleView, viewModelErrorVisibleValue);
        ViewBindings.setVisible(this.submitButton, viewModelErrorVisibleNot);
    }
    // Listeners and the text watcher depend on no data, so they are installed only on a full
    // rebind and not when the view model changes.
    if ((dirtyFlags & 0x100L) != 0) {
        this.submitButton.setOnClickListener(mCallback4);
        // The three nulls leave the before, on and after text-change callbacks unset, so only
        // pinTextWatcher is notified, and it writes typed text back into header.
        TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinTextWatcher);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        // The keyboard's visibility follows inputEnabled, applied through the same helper as the
        // title and the progress view.
        ViewBindings.setVisibleOrInvisible(this.keyboard, viewModelInputEnabledValue);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        ViewBindings.setVisibleOrGone(this.mboundView2, viewModelIsXmasTheme);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        ViewBindings.setVisibleOrInvisible(this.mboundView5, viewModelLoadingValue);
        // The progress view and pinView get opposite loading states, so the PIN field is hidden
        // while loading is true.
        ViewBindings.setVisible(this.pinView, viewModelLoadingNot);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        // header feeds pinView's text, and pinTextWatcher writes that text back into header, so
        // both directions share the same LiveData.
        TextViewBindingAdapter.setText(this.pinView, viewModelHeaderValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, viewModelLabelValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        ImageView avatar = this.avatarImage;
        // The placeholder drawable is resolved from the avatar's context on each update and passed
        // together with the URI, which is still passed when null.
        ImageBindings.loadImage(avatar, viewModelAvatarUriValue, null, null,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), tech.prirelix.global.R.drawable.placeholder_user_on_sm), null, Boolean.TRUE,
                null, null);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only id handled; any other id returns false so the caller knows the variable
        // was not set.
        if (19 == variableId) {
            setViewModel((PasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  // 2: the button under the pin, which asks for the stored biometric credential again
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A local copy keeps the null check and the call on the same view model; with none bound, the
    // click does nothing.
    PasscodeViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.showBiometricsDialog();
    }
  }

  // 1: retry from the content state
  @Override
  public final void onRetry(int sourceId) {
    // The retry happens only while a view model is bound; sourceId is not read.
    PasscodeViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.retry();
    }
  }
}
