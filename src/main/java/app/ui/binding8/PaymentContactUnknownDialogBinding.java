/*
 * Binds the unknown-contact dialog, whose only bound action is the button click that starts the
 * invite flow on the current UnknownContactViewModel. invalidateAll sets bit 0x2, which attaches
 * mCallback4 to the button. setVm sets bit 0x1, which executeBindings does not act on, so a new
 * model changes only what the attached click reaches. The click reads vm when it fires, so with no
 * model set a tap does nothing.
 */
package app.ui.binding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import app.ui.base.BaseViewModel;
import callback.ViewClickListener;
import tech.prirelix.global.R;
import contact2.InviteContactCoroutine;
import contact2.UnknownContactViewModel;

public class PaymentContactUnknownDialogBinding extends ButtonBinding implements ViewClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final View.OnClickListener mCallback4;

  public final Button mboundView1;

  public long mDirtyFlags = -1;

  static {
    // topCornerView has no expression, so it is found by id into slot 2. Slot 0 is the root
    // LinearLayout and slot 1 the button.
    sViewsWithIds.put(R.id.topCornerView, 2);
  }

  public PaymentContactUnknownDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PaymentContactUnknownDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 1 is the only one, so onClick does not check sourceId.
    this.mCallback4 = (View.OnClickListener)new ViewClickListener(this, 1);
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
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    } 
  }

  @Override
  public void setVm(@Nullable UnknownContactViewModel vm) {
    this.vm = vm;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg1) {
    UnknownContactViewModel currentComponenthandlerUnknownContact = this.vm;
    boolean currentComponenthandlerUnknownContactNotNull = (currentComponenthandlerUnknownContact != null);
    if (currentComponenthandlerUnknownContactNotNull) {
      Objects.requireNonNull(currentComponenthandlerUnknownContact);
      // Runs InviteContactCoroutine for this model through executeIn in the model's
      // viewModelScope, also passing the model's event tracker.
      currentComponenthandlerUnknownContact.executeIn(
          ViewModelKt.getViewModelScope(currentComponenthandlerUnknownContact),
          currentComponenthandlerUnknownContact.getEventTracker(), false, null, null, null,
          new InviteContactCoroutine(currentComponenthandlerUnknownContact));
    } 
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Only full invalidation attaches the listener; bit 0x1 from setVm passes through with no view
    // change.
    if ((dirtyFlags & 0x2L) != 0L)
      this.mboundView1.setOnClickListener(this.mCallback4); 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof UnknownContactViewModel) {
            setVm((UnknownContactViewModel) variable);
            return true;
        }
        return false;
    }
}
