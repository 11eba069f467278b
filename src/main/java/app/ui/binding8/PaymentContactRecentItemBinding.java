/*
 * Binds one recent-contact row to a PaymentRecentContactViewState. The row frame gets a click
 * listener, the ImageView receives the photo URI and avatar drawable through
 * ImageBindings.loadImage, and the TextView shows the name. setVm sets bit 0x1 and invalidateAll
 * sets 0x2; executeBindings rereads the state for either bit but attaches the click listener only
 * on 0x2. The state object is not observed, so a change inside it appears only after setVm is
 * called again.
 */
package app.ui.binding8;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ImageBindings;
import callback.ViewClickListener;
import payment.contacts.ui.PaymentRecentContactViewState;
import tech.prirelix.global.R;

public class PaymentContactRecentItemBinding extends ImageDetailBinding implements ViewClickListener.ClickHandler {
  /**
   * Bits: 0x1 new state, 0x2 full invalidation. The constructor's invalidateAll replaces the -1
   * start value.
   */
  public long mDirtyFlags = -1;

  /**
   * Created once with source id 1 and attached to the row frame on full invalidation.
   */
  public final View.OnClickListener mCallback19;

  public final FrameLayout mboundView0;

  public final ImageView mboundView1;

  public final TextView mboundView2;

  public PaymentContactRecentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root FrameLayout, 1 the ImageView, 2 the TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PaymentContactRecentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Registers this binding on the root view under the dataBinding tag id.
    root.setTag(R.id.dataBinding, this);
    this.mCallback19 = (View.OnClickListener)new ViewClickListener(this, 1);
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
  public void setVm(@Nullable PaymentRecentContactViewState vm) {
    this.vm = vm;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Observers are notified of property 9. The new values reach the views only when the requested
    // executeBindings runs.
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg1) {
    PaymentRecentContactViewState currentComponenthandlerImageRow = this.vm;
    boolean currentComponenthandlerImageRowNotNull = (currentComponenthandlerImageRow != null);
    if (currentComponenthandlerImageRowNotNull) {
      Objects.requireNonNull(currentComponenthandlerImageRow);
    } 
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PaymentRecentContactViewState currentPropVm = this.vm;
    Uri currentVmPhotoUri = null;
    Drawable currentVmAvatar = null;
    String currentVmName = null;
    // Masking with 0x3 means either a new state or a full invalidation refreshes the image and
    // name. With a null state, both receive null values.
    long currentDirtyFlags = dirtyFlags & 0x3L;
    if (currentDirtyFlags != 0L)
      if (currentPropVm != null) {
        currentVmPhotoUri = currentPropVm.getPhotoUri();
        currentVmAvatar = currentPropVm.getAvatar();
        currentVmName = currentPropVm.getName();
      }  
    if ((dirtyFlags & 0x2L) != 0L)
      this.mboundView0.setOnClickListener(this.mCallback19); 
    if (currentDirtyFlags != 0)
      ImageBindings.loadImage(this.mboundView1, currentVmPhotoUri, null, null, currentVmAvatar, null, null, this.mboundView1.getResources().getDimension(R.dimen.general_image_rounded_corner_default), null); 
    if (currentDirtyFlags != 0)
      TextViewBindingAdapter.setText(this.mboundView2, currentVmName); 
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PaymentRecentContactViewState) {
            setVm((PaymentRecentContactViewState) variable);
            return true;
        }
        // Any other type, including null, is ignored with false; only setVm can store null.
        return false;
    }
}
