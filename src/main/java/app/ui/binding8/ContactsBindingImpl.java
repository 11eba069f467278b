/*
 * Binds the contact list screen to a ContactListViewModel. The model's load state, search query
 * and refreshing flag are observed as LiveData, and each change sets a bit in mDirtyFlags that
 * executeBindings consumes on the next rebind. Actions flow the other way through callbacks:
 * typing writes the query into the model, the avatar click clears it, pull-to-refresh launches a
 * contact refresh through executeIn, and the content layout's retry calls vm.retry. Dirty bits are
 * set and read under the instance lock, so a change that arrives during a rebind is kept for the
 * next pass.
 */
package app.ui.binding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.RefreshListener;
import callback.ViewClickListener;
import callback.ViewMinimiseListener;
import app.selravel.list.ContactListViewModel;
import app.selravel.list.HideProgressAction;
import app.selravel.list.RefreshContactsCoroutineKt;
import app.selravel.list.ShowProgressAction;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ContactsBindingImpl extends ContactsBinding implements RefreshListener.RefreshHandler, ViewClickListener.ClickHandler, ViewMinimiseListener.MinimiseHandler {
  /**
   * Maps ids of views that have no binding expression to their slots in the bindings array. Slots
   * 0 to 5 hold the bound views, whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 7);
    sViewsWithIds.put(tech.prirelix.global.R.id.contactsRv, 8);
    sViewsWithIds.put(tech.prirelix.global.R.id.emptyState, 9);
    sViewsWithIds.put(tech.prirelix.global.R.id.noResultsIv, 10);
  }

  /**
   * Source ids route the callbacks: 2 (refresh) and 3 (retry) both reach onRetry, which tells them
   * apart, and 1 reaches onClick.
   */
  public final SwipeRefreshLayout.OnRefreshListener mCallback2;

  public final View.OnClickListener mCallback1;

  public final ContentBindings.RetryAction mCallback3;

  /**
   * Inverse half of the two-way search binding. On each text change it copies the field's text
   * into vm.getSearchQuery(), and it does nothing if the model or its LiveData is null. The
   * setValue then sets bit 0x2 through onChangeVmSearchQuery, and the next rebind writes the text
   * back to searchInput.
   */
  public InverseBindingListener mboundView1androidTextAttrChanged = (InverseBindingListener)new InverseBindingListener() {
      @Override
      public void onChange() {
        String callbackArg0 = TextViewBindingAdapter.getTextString(ContactsBindingImpl.this.searchInput);
        ContactListViewModel vm = ContactsBindingImpl.this.vm;
        if (vm != null) {
          MutableLiveData<String> searchQuery = vm.getSearchQuery();
          if (searchQuery != null) {
            searchQuery.setValue(callbackArg0);
          }
        } 
      }
    };

  /**
   * Bits: 0x1 load state, 0x2 search query, 0x4 refreshing, 0x8 vm replaced, 0x10 full
   * invalidation. The constructor's invalidateAll replaces the -1 start value.
   */
  public long mDirtyFlags = -1;

  public ContactsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order comes from the layout: 0 motionLayout, 1 searchInput, 2 avatarImage, 3
    // refreshLayout, 4 contentLayout, 5 emptyText, and 6 to 10 as mapped in sViewsWithIds.
    super(bindingComponent, root, 3, (ImageView) bindings[2], (RecyclerView) bindings[8],
        (MotionLayout) bindings[0], (ContentStateLayout) bindings[4], (SwipeRefreshLayout) bindings[3],
        (ConstraintLayout) bindings[9], (ImageView) bindings[10], (TextView) bindings[5],
        (EditText) bindings[1], (TextView) bindings[7], (Toolbar) bindings[6]);
    this.avatarImage.setTag(null);
    this.motionLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    this.searchInput.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    this.mCallback2 = (SwipeRefreshLayout.OnRefreshListener)new RefreshListener(this, 2);
    this.mCallback1 = (View.OnClickListener)new ViewClickListener(this, 1);
    this.mCallback3 = (ContentBindings.RetryAction)new ViewMinimiseListener(this, 3);
    // Sets bit 0x10, so the first executeBindings attaches the listeners and reads all three
    // LiveData values.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of or-ing is enough, because 0x10 falls inside every mask that
      // executeBindings tests.
      this.mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 load
    // state, 1 search query, 2 refreshing. Other slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeVmLoadState((MutableLiveData<ContentState>)object, fieldId);
      case 1:
        return onChangeVmSearchQuery((MutableLiveData<String>)object, fieldId);
      case 2:
        return onChangeVmIsRefreshing((MutableLiveData<Boolean>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangeVmLoadState(MutableLiveData<ContentState> vmLoadState, int fieldId) {
    // Only a fieldId of 0 marks the value dirty; any other id is reported as not handled.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeVmSearchQuery(MutableLiveData<String> vmSearchQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeVmIsRefreshing(MutableLiveData<Boolean> vmIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setVm(@Nullable ContactListViewModel vm) {
    this.vm = vm;
    synchronized (this) {
      // Bit 0x8 is in every LiveData mask, so a new model makes the next pass re-register and
      // reread all three values. It does not reattach the listeners.
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg1) {
    // Sets the query to the empty string; as traced in executeBindings, that hides avatarImage on
    // the next rebind.
    ContactListViewModel vm = this.vm;
    boolean vmNotNull = (vm != null);
    if (vmNotNull) {
      vm.getSearchQuery().setValue("");
    } 
  }

  @Override
  public final void onRetry(int sourceId) {
    ContactListViewModel vm = this.vm;
    boolean vmNotNull = (vm != null);
    if (vmNotNull) {
      // The pull (2) syncs the contacts with the spinner shown around it; the retry (3) retries.
      if (sourceId == 2) {
        vm.executeIn(ViewModelKt.getViewModelScope(vm), vm.getDispatchers(), false, null, new ShowProgressAction(vm),
            new HideProgressAction(vm), continuation -> RefreshContactsCoroutineKt.refreshContactsCoroutine(vm, continuation));
      } else {
        vm.retry();
      }
    } 
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a change arriving while the views
      // update sets a fresh bit and is handled on another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ContactListViewModel vm = this.vm;
    boolean stringEmpty = false;
    boolean flag3 = false;
    ContentState currentPropVmLoadStateGetValue = null;
    String currentPropVmSearchQueryGetValue = null;
    String emptyDescription = null;
    if ((dirtyFlags & 0x1fL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        LiveData<ContentState> vmLoadState = null;
        if (vm != null)
          vmLoadState = vm.getLoadState(); 
        // Moves the slot-0 observer onto the current model's load state, so replacing vm redirects
        // the updates.
        updateLiveDataRegistration(0, vmLoadState);
        if (vmLoadState != null)
          currentPropVmLoadStateGetValue = (ContentState)vmLoadState.getValue(); 
      } 
      if ((dirtyFlags & 0x1aL) != 0L) {
        LiveData<String> vmSearchQuery = null;
        if (vm != null)
          vmSearchQuery = vm.getSearchQuery(); 
        updateLiveDataRegistration(1, vmSearchQuery);
        if (vmSearchQuery != null)
          currentPropVmSearchQueryGetValue = (String)vmSearchQuery.getValue(); 
        emptyDescription = this.emptyText.getResources().getString(tech.prirelix.global.R.string.payment_label_contactSearchEmptyDescription, currentPropVmSearchQueryGetValue);
        // stringEmpty ends up true for a null or non-empty query. Null gives false, then true
        // after the flip; "" gives true, then false; "ab" gives false, then true. avatarImage is
        // therefore hidden only when the query is exactly empty.
        stringEmpty = (currentPropVmSearchQueryGetValue == null) ? false : currentPropVmSearchQueryGetValue.isEmpty();
        stringEmpty ^= true;
      } 
      if ((dirtyFlags & 0x1cL) != 0L) {
        LiveData<Boolean> vmIsRefreshing = null;
        if (vm != null)
          vmIsRefreshing = vm.isRefreshing(); 
        updateLiveDataRegistration(2, vmIsRefreshing);
        // safeUnbox turns a missing value into false, so the spinner stops when the model or its
        // value is null.
        flag3 = ViewDataBinding.safeUnbox(vmIsRefreshing != null ? (Boolean)vmIsRefreshing.getValue() : null);
      } 
    } 
    if ((dirtyFlags & 0x1aL) != 0) {
      ViewBindings.setVisibleOrGone(this.avatarImage, stringEmpty);
      TextViewBindingAdapter.setText(this.emptyText, emptyDescription);
      TextViewBindingAdapter.setText(this.searchInput, currentPropVmSearchQueryGetValue);
    } 
    // The callback objects never change, so listeners and the text watcher are attached only on
    // full invalidation.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.avatarImage.setOnClickListener(this.mCallback1);
      this.refreshLayout.setOnRefreshListener(this.mCallback2);
      // Only the inverse listener is supplied; the three null slots are the before, on and after
      // text callbacks.
      TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.mboundView1androidTextAttrChanged);
    } 
    if ((dirtyFlags & 0x19L) != 0)
      ContentBindings.setContentState(this.contentLayout, this.mCallback3, currentPropVmLoadStateGetValue); 
    if ((dirtyFlags & 0x1cL) != 0)
      this.refreshLayout.setRefreshing(flag3); 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ContactListViewModel) {
            setVm((ContactListViewModel) variable);
            return true;
        }
        // Any other type, including null, returns false and leaves vm unchanged.
        return false;
    }
}
