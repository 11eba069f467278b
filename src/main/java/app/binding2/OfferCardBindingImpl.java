/*
 * Fills an offer card from an OfferUiModel. executeBindings copies the icon URI, title and
 * subtitle into the views, and a tap on the card runs the model's callback. The model is a plain
 * object with no observer slots, so the views change only when setViewModel supplies a model and
 * requests a rebind.
 */
package app.binding2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding6.ImageBindings;
import callback.ClickListener;
import welriren.OfferUiModel;

import tech.prirelix.global.R;

public class OfferCardBindingImpl extends OfferCardBinding implements ClickListener.ClickCallback {
   /**
    * The card's root layout, which receives the click listener.
    */
   public final ConstraintLayout mboundView0;
   public final View.OnClickListener mCallback1;
   public long mDirtyFlags = -1L;

   public OfferCardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots, all found through layout tags because no id map is passed.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private OfferCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 becomes the title and slot 2 the subtitle. The local field count of zero means no
      // observer slots exist.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
      this.imageView.setTag(null);
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int callbackId, View view) {
      // Reads the model at tap time, so a card rebound to another model runs that model's
      // callback. With no model or no callback the tap does nothing, and the Unit result is
      // dropped.
      OfferUiModel model = this.viewModel;
      boolean hasModel = false;
      if (model != null) {
         hasModel = true;
      }

      if (hasModel) {
         kotlin.jvm.functions.Function0<kotlin.Unit> callback = model.getCallback();
         boolean hasCallback;
         if (callback != null) {
            hasCallback = true;
         } else {
            hasCallback = false;
         }

         if (hasCallback) {
            kotlin.Unit result = callback.invoke();
         }
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 0 tracks the model, bit 1 a full rebind.
      OfferUiModel model = this.viewModel;
      Uri iconUri = null;
      String title = null;
      String subtitle = null;
      // With a bit set but no model, the values stay null. The image load then gets a null URI and
      // both texts are cleared, instead of keeping an earlier model's content.
      if ((dirtyFlags & 3L) != 0L && model != null) {
         iconUri = model.getIconUri();
         subtitle = model.getSubtitle();
         title = model.getTitle();
      }

      if ((dirtyFlags & 3L) != 0L) {
         ImageBindings.loadImage(this.imageView, iconUri, null, null, null, null, null, null, null);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      }

      // The listener is attached only on a full rebind, which the constructor's invalidateAll
      // provides once.
      if ((dirtyFlags & 2L) != 0L) {
         this.mboundView0.setOnClickListener(this.mCallback1);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 2 satisfies both checks in executeBindings (masks 3 and 2), so all views and the
         // listener are set.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no field change ever marks a bit or triggers a rebind.
      return false;
   }

   @Override
   public void setViewModel(OfferUiModel model) {
      this.viewModel = model;
      synchronized (this) {
         // Bit 1 refreshes the image and texts but not the listener.
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 11; other ids return false.
        if (11 == variableId) {
            setViewModel((OfferUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
