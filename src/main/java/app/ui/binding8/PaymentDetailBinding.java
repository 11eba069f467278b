/*
 * Binds one payment contact row to a PaymentContactViewState with three click targets. The row
 * calls getOnSelectClick, continueButton calls getOnDeleteClick, and firstImage calls
 * getOnEditClick. Each click reads choiceViewState when it fires and invokes the function only if
 * both the state and the function are non-null. isPrimary decides which control shows: a primary
 * contact shows firstImage and hides continueButton, and any other contact does the reverse.
 * setChoiceViewState sets bit 0x1 and invalidateAll sets 0x2; both refresh the content, but
 * listeners are attached only on 0x2.
 */
package app.ui.binding8;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import callback.ViewClickListener;
import payment.contacts.ui.PaymentContactViewState;
import tech.prirelix.global.R;

public class PaymentDetailBinding extends ChoiceBinding implements ViewClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The barrier has no expression, so it is found by id into slot 6.
    sViewsWithIds.put(R.id.barrier, 6);
  }

  public final ConstraintLayout mboundView0;

  public final TextView mboundView3;

  public final View.OnClickListener mCallback14;

  public final View.OnClickListener mCallback16;

  public final View.OnClickListener mCallback15;

  public long mDirtyFlags = -1;

  public PaymentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 the root FrameLayout, 1 the row ConstraintLayout, 3 the name TextView and 6
    // the barrier. Slots 2, 4 and 5 are passed to ChoiceBinding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PaymentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Barrier) bindings[6], (Button) bindings[4], (ImageView) bindings[5], (ImageView) bindings[2]);
    this.continueButton.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source ids: 3 is edit on firstImage, 1 is select on the row, and 2 is delete on
    // continueButton.
    this.mCallback14 = (View.OnClickListener)new ViewClickListener(this, 3);
    this.mCallback16 = (View.OnClickListener)new ViewClickListener(this, 1);
    this.mCallback15 = (View.OnClickListener)new ViewClickListener(this, 2);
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
  public void setChoiceViewState(@Nullable PaymentContactViewState choiceViewState) {
    this.choiceViewState = choiceViewState;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg1) {
    // Unknown source ids fall through the switch and do nothing.
    switch (sourceId) {
      case 1: {
        PaymentContactViewState currentVm = this.choiceViewState;
        if (currentVm != null) {
          var itemClick = currentVm.getOnSelectClick();
          if (itemClick != null) {
            itemClick.invoke();
          }
        } 
        break;
      }
      case 2: {
        PaymentContactViewState currentVm = this.choiceViewState;
        if (currentVm != null) {
          var continueClick = currentVm.getOnDeleteClick();
          if (continueClick != null) {
            continueClick.invoke();
          }
        } 
        break;
      }
      case 3: {
        PaymentContactViewState currentVm = this.choiceViewState;
        if (currentVm != null) {
          var profileClick = currentVm.getOnEditClick();
          if (profileClick != null) {
            profileClick.invoke();
          }
        } 
        break;
      }
    }

  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PaymentContactViewState currentPropVm = this.choiceViewState;
    Uri currentVmPhotoUri = null;
    Drawable currentVmAvatar = null;
    String currentVmName = null;
    boolean currentVmIsPrimary = false;
    boolean currentVmIsPrimaryNot = false;
    // Either bit refreshes the content. With a null state, isPrimary stays false, so
    // continueButton shows, firstImage hides, and the name and image get nulls.
    long currentDirtyFlags = dirtyFlags & 0x3L;
    if (currentDirtyFlags != 0L) {
      if (currentPropVm != null) {
        currentVmPhotoUri = currentPropVm.getPhotoUri();
        currentVmAvatar = currentPropVm.getAvatar();
        currentVmName = currentPropVm.getName();
        currentVmIsPrimary = currentPropVm.isPrimary();
      } 
      // Example: isPrimary true gives currentVmIsPrimaryNot false, which hides continueButton and
      // shows firstImage.
      currentVmIsPrimaryNot = currentVmIsPrimary ^ true;
    }
    if (currentDirtyFlags != 0) {
      ViewBindings.setVisibleOrGone(this.continueButton, currentVmIsPrimaryNot);
      TextViewBindingAdapter.setText(this.mboundView3, currentVmName);
      ViewBindings.setVisibleOrGone(this.firstImage, currentVmIsPrimary);
      // secondImage receives the photo URI, the avatar drawable and the default rounded-corner
      // radius in pixels.
      ImageBindings.loadImage(this.secondImage, currentVmPhotoUri, null, null, currentVmAvatar, null, Boolean.valueOf(true), this.secondImage.getResources().getDimension(R.dimen.general_image_rounded_corner_default), null);
    } 
    // The callbacks read the state at click time, so they are attached once per full invalidation
    // and need no reattaching when the state changes.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.continueButton.setOnClickListener(this.mCallback15);
      this.mboundView0.setOnClickListener(this.mCallback16);
      this.firstImage.setOnClickListener(this.mCallback14);
    } 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PaymentContactViewState) {
            setChoiceViewState((PaymentContactViewState) variable);
            return true;
        }
        // Any other type, including null, returns false without touching choiceViewState.
        return false;
    }
}
