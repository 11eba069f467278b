/*
 * Drives an animated state screen from a ZalleRenViewModel. The UI state, a description string and
 * an animation resource id arrive as three LiveData values, each observed in its own slot.
 * executeBindings pushes only the changed ones into the content-state layout, the title text and
 * the Lottie view. The button raises the model's close event and the retry listener calls the
 * model's retry, both only while a model is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import callback.ClickListener;
import callback.RetryListener;
import zalleren.ZalleRenViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds the animated info-state screen to ZalleRenViewModel, with three LiveData slots, a
 * view-model bit and a full-rebind bit.
 */
public class LottieActionBindingImpl extends LottieStateBinding implements RetryListener.RetryCallback, ClickListener.ClickCallback {
   /**
    * Maps the toolbar and the title view to slots 5 and 6; slots 0 to 4 are found through layout
    * tags.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final View.OnClickListener mCallback9;
   public final ContentBindings.OnRetryListener mCallback10;
   /**
    * The constructor's invalidateAll overwrites this with the full-rebind bit 0x10.
    */
   public long mDirtyFlags = -1L;

   public LottieActionBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private LottieActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 3 gives one observer slot for each LiveData registered in
      // executeBindings.
      super(bindingComponent, root, 3, (LottieAnimationView)bindings[2], (ContentStateLayout)bindings[1], (ConstraintLayout)bindings[0], (Button)bindings[4], (TextView)bindings[3], (TextView)bindings[6], (Toolbar)bindings[5]);
      this.lottieView.setTag(null);
      this.contentStateLayout.setTag(null);
      this.rootView.setTag(null);
      this.retryButton.setTag(null);
      this.titleText.setTag(null);
      root.setTag(tech.prirelix.global.R.id.dataBinding, this);
      // The retry listener carries id 1 and the click listener id 2. Neither handler checks the
      // id, because each has a single source.
      this.mCallback10 = new RetryListener(this, 1);
      this.mCallback9 = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int callbackId, View view) {
      ZalleRenViewModel viewModel = this.mViewModel;
      boolean hasViewModel = false;
      if (viewModel != null) {
         hasViewModel = true;
      }

      if (hasViewModel) {
         // Emits Unit on the close event; the value carries no data, only the fact of the tap.
         viewModel.getCloseEvent().setValue(kotlin.Unit.INSTANCE);
      }
   }

   @Override
   public final void onRetry(int callbackId) {
      // Without a model the retry is dropped.
      BaseViewModel viewModel = this.mViewModel;
      boolean hasViewModel = false;
      if (viewModel != null) {
         hasViewModel = true;
      }

      if (hasViewModel) {
         viewModel.retry();
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared under the lock in one step, so bits set during the pass start
      // another pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bits 0-2 track the view model's live data, bit 3 the view model itself, bit 4 a full rebind.
      ZalleRenViewModel viewModel = this.mViewModel;
      Number animationRes = null;
      ContentState state;
      String description;
      // 0x1f covers all five bits; when none is set, no view is updated.
      if ((dirtyFlags & 0x1fL) != 0L) {
         // Masks 0x19, 0x1a and 0x1c each add one LiveData bit (1, 2 or 4) to the model bit 0x8
         // and the rebind bit 0x10. A new model therefore fetches all three values again.
         if ((dirtyFlags & 0x19L) != 0L) {
            LiveData loadingState;
            if (viewModel != null) {
               loadingState = viewModel.getUiState();
            } else {
               loadingState = null;
            }

            // Points slot 0 at the UI state LiveData so its changes come back through
            // onFieldChange with id 0.
            this.updateLiveDataRegistration(0, loadingState);
            if (loadingState != null) {
               state = (ContentState)loadingState.getValue();
            } else {
               state = null;
            }
         } else {
            state = null;
         }

         if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData descriptionLiveData;
            if (viewModel != null) {
               descriptionLiveData = viewModel.getDescription();
            } else {
               descriptionLiveData = null;
            }

            this.updateLiveDataRegistration(1, descriptionLiveData);
            if (descriptionLiveData != null) {
               description = (String)descriptionLiveData.getValue();
            } else {
               description = null;
            }
         } else {
            description = null;
         }

         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData animationResLiveData;
            if (viewModel != null) {
               animationResLiveData = viewModel.getAnimationRes();
            } else {
               animationResLiveData = null;
            }

            this.updateLiveDataRegistration(2, animationResLiveData);
            if (animationResLiveData != null) {
               // The value is cast to Integer; a null value leaves animationRes null.
               animationRes = (Integer)animationResLiveData.getValue();
            }
         }
      } else {
         state = null;
         description = null;
      }

      // A null resource id leaves the current animation as it is. A non-null id is loaded and
      // played on every pass that has this bit set.
      if ((0x1cL & dirtyFlags) != 0L) {
         LottieAnimationView lottie = this.lottieView;
         if (animationRes != null) {
            lottie.setAnimation(animationRes.intValue());
            lottie.playAnimation();
         }
      }

      if ((0x19L & dirtyFlags) != 0L) {
         ContentBindings.bindContentState(this.contentStateLayout, this.mCallback10, state);
      }

      if ((0x10L & dirtyFlags) != 0L) {
         // The button gets the id-2 listener that sends the close event, and only on a full
         // rebind.
         this.retryButton.setOnClickListener(this.mCallback9);
      }

      if ((dirtyFlags & 0x1aL) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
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
         // 0x10 alone lies in every mask, so the next pass redoes all views and the listener.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            MutableLiveData liveData = (MutableLiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         MutableLiveData liveData = (MutableLiveData)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      MutableLiveData liveData = (MutableLiveData)object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public void setViewModel(ZalleRenViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 0x8 selects all three LiveData blocks, so the observers move to the new model's
         // values.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   static {
      sViewsWithIds.put(R.id.toolbar, 5);
      sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 6);
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ZalleRenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
