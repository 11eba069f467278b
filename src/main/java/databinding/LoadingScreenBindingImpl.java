/*
 * Binds a QrScannerViewModel to a loading screen: the model's loadingState drives the content
 * state container together with a retry listener, and its buttonEnabled value sets the visibility
 * of both the error text and the progress bar. Model replacement and LiveData changes set bits in
 * dirtyFlags and request a rebind; executeBindings consumes the bits and updates only the affected
 * views. A retry tap comes back through onRetryClick, which calls retry on the model. Bits: 0x1
 * buttonEnabled, 0x2 loadingState, 0x4 model, 0x8 full invalidate.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.RetryClickHandler;
import tormero.qr.scanner.QrScannerViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class LoadingScreenBindingImpl extends LoadingScreenBinding implements RetryClickHandler.ActionHandler {

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  public final TextView errorTv;

  public final ContentBindings.RetryAction retryClickListener;

  static {
    viewIdMap = new SparseIntArray();
    // Only the toolbar is found by id, as slot 4; slots 0 to 3 are bound views found through their
    // binding tags.
    viewIdMap.put(R.id.toolbar, 4);
  }

  public LoadingScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private LoadingScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields give LiveData registration slots 0 for buttonEnabled and 1 for
    // loadingState.
    super(bindingComponent, root, 2, (ContentStateLayout) bindings[1],
        (LottieProgressBar) bindings[2], (Toolbar) bindings[4]);
    this.contentState.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.errorTv = (TextView) bindings[3];
    this.errorTv.setTag(null);
    this.progressBar.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // The id 1 comes back as the viewId argument of onRetryClick.
    retryClickListener = new RetryClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is bit 0x8, part of both masks, so the first pass reads both LiveData values and
        // updates every view.
        dirtyFlags = 8;
    }
    requestRebind();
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
  public void setViewModel(QrScannerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks, so a new model re-reads buttonEnabled and loadingState.
      dirtyFlags |= 0x4L;
    }
    // 19 is the viewModel variable id, the value setVariable checks.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the registration slots used in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeButtonEnabled(((MutableLiveData) object), fieldId);
      case 1 :
        return onChangeLoadingState(((MutableLiveData) object), fieldId);
    }
    return false;
  }

  private boolean onChangeButtonEnabled(MutableLiveData ButtonEnabled, int fieldId) {
    // A value change of buttonEnabled sets 0x1; returning true makes the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadingState(MutableLiveData LoadingState, int fieldId) {
    // A loadingState change sets 0x2, which only the 0xe mask picks up.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock so a change during binding marks a new pass instead of
    // being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    QrScannerViewModel viewModel = this.viewModel;

    Boolean viewModelButtonEnabledGetValue = null;
    ContentState viewModelLoadingStateGetValue = null;
    LiveData<Boolean> viewModelButtonEnabled = null;
    LiveData<ContentState> viewModelLoadingState = null;
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x8, 0x4 and 0x1 together: invalidate, new model or buttonEnabled change.
        // Example: a loadingState change alone sets 0x2, so this block is skipped and only the
        // content state is rebound.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.buttonEnabled;
                }
                // Observes the current buttonEnabled LiveData in slot 0, or removes the observer
                // when the model or LiveData is null.
                updateLiveDataRegistration(0, viewModelButtonEnabled);


                if (viewModelButtonEnabled != null) {
                    // read viewModel.buttonEnabled.getValue()
                    viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(1, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The retry listener is passed along with the state so the container can call back into
        // onRetryClick; a null state from a missing model is passed as is.
        ContentBindings.bindContentState(this.contentState, this.retryClickListener, viewModelLoadingStateGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Both views are driven by the same buttonEnabled value in the same pass.
        ViewBindings.setVisibleOrGone(this.errorTv, viewModelButtonEnabledGetValue);
        ViewBindings.setVisibleOrGone(this.progressBar, viewModelButtonEnabledGetValue);
    }
  }

  @Override
  public final void onRetryClick(int viewId) {
    // The model is read through its BaseViewModel type, where retry is declared; with no model
    // attached a retry does nothing.
    BaseViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        viewModel.retry();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id leaves the model unchanged and returns false.
    if (19 == variableId) {
      setViewModel((QrScannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
