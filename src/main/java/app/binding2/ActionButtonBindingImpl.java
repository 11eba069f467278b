/*
 * Keeps a ContentStateLayout in step with the view model's load state and wires two clicks and a
 * retry to the view model. Field changes and setViewModel OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes the flags under the lock and applies only the marked work.
 * Bit 0x1 means the observed load-state LiveData changed, 0x2 means the view model was replaced,
 * and 0x4 means a full rebind that also attaches the click listeners. The listener objects call
 * back into onClick or onRetry with their source id.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import app.binding2.listeners.ActionClickListener;
import app.binding2.listeners.RetryClickListener;
import app.ui.binding6.ContentBindings;
import app.cashback.redeem.ConfirmRedeemViewModel;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ActionButtonBindingImpl extends ActionButtonBinding implements RetryClickListener.RetryClickHandler, ActionClickListener.ActionClickHandler {

  public final ContentStateLayout mboundView0;
  public final TextView mboundView2;
  public final ContentBindings.RetryAction mRetryCallback;
  public final android.view.View.OnClickListener retryClickListener;
  public final android.view.View.OnClickListener actionClickListener;

  /**
   * Starts with every bit set; the constructor's invalidateAll immediately narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // mapBindings gathers the 3 views into an array: index 0 the ContentStateLayout, 1 the Button,
    // 2 the TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, slot 0, is reserved for observing the load-state LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
    );
    this.button.setTag(null);
    this.mboundView0 = (ContentStateLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);



    // Source ids route back here: id 1 to onRetry, id 2 to onClick's redeem branch, and id 3 to
    // onClick's complete-event branch.
    this.mRetryCallback =
        new RetryClickListener(this, 1);
        this.retryClickListener =
        new ActionClickListener(this, 2);
        this.actionClickListener =
        new ActionClickListener(this, 3);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (mDirtyFlags) != (0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit is set, but the 0x7 checks in executeBindings still match it, so
      // the load state is re-read as well.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItemLoadState((MutableLiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItemLoadState(MutableLiveData object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          // A change in the observed load state marks bit 0x1, so the next executeBindings
          // re-reads its value.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(ConfirmRedeemViewModel item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentState itemLoadStateGetValue = null;
    ConfirmRedeemViewModel item = this.item;
    LiveData<ContentState> itemLoadState = null;


    if ((dirtyFlags & 0x7L) != 0) {




                if (item != null) {

                    itemLoadState = item.getLoadState();
                }
                // Re-points slot 0 at the current LiveData so the observer follows a replaced view
                // model.
                updateLiveDataRegistration(0, itemLoadState);




                if (itemLoadState != null) {

                    itemLoadStateGetValue = itemLoadState.getValue();
                }
    }
        if ((dirtyFlags & 0x4L) != 0) {




                // Listeners are set only on a full rebind because the listener objects never
                // change.
                this.button.setOnClickListener(this.retryClickListener);
                this.mboundView2.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {




                // Runs for any dirty bit; with no view model bound, the state passed is null.
                ContentBindings.bindContentState(this.mboundView0, mRetryCallback, itemLoadStateGetValue);
        }
  }



  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    switch(sourceId) {
      case 2: {
        ConfirmRedeemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // Starts the redeem in the view model's scope
            item.redeem();
        }
        break;
      }
      case 3: {
        ConfirmRedeemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // Posts Unit on the view model's complete event; setValue must run on the main thread,
            // which a view click does.
            item.getCompleteEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
    }
  }


  @Override
  public final void onRetry(int sourceId) {

      ConfirmRedeemViewModel item = this.item;
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.retry();
            }

  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setViewModel((ConfirmRedeemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
