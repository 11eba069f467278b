/*
 * Binds a profile screen to a ProfileViewModel: a photo, email, address and phone rows, a
 * content-state view and a progress bar. mDirtyFlags holds bit 1 << n for each observed LiveData
 * slot n from 0 to 7, plus 256 for a new view model and 512 for a full rebind. onFieldChange,
 * setViewModel and invalidateAll set bits, and executeBindings clears them and refreshes only the
 * views whose data is marked. Taps on the photo and the three rows, and retries from the
 * content-state view, call into the view model through onClick and onRetry.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import callback.StateChangeListener;
import kotlin.Unit;
import profile.info.ProfileViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProgressContentBindingImpl extends ToolbarImageBinding implements ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback {
   /**
    * Only the toolbar is listed, at slot 10; the constructor reads every other view from slots 0
    * to 9 by position.
    */
   public static final SparseIntArray sViewsWithIds;
   public final View.OnClickListener mCallback3;
   public final View.OnClickListener mCallback4;
   public final View.OnClickListener mCallback5;
   public final View.OnClickListener mCallback6;
   public final ContentBindings.RetryAction mRetryListener2;
   public final ContentStateLayout contentState;
   public final LottieProgressBar progressBar;
   /**
    * The rows are the click targets, while the text views inside them carry the values.
    */
   public final FrameLayout emailRow;
   public final TextView emailText;
   public final FrameLayout addressRow;
   public final TextView addressText;
   public final FrameLayout phoneRow;
   public final TextView phoneText;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.toolbar, 10);
   }

   public ProgressContentBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
   }

   private ProgressContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binders) {
      // The 8 is the number of observed LiveData slots, 0 to 7 in executeBindings; the image comes
      // from slot 2 and the toolbar from slot 10.
      super(bindingComponent, view, 8, (ImageView)binders[2], (Toolbar)binders[10]);
      this.mDirtyFlags = -1L;
      this.imageView.setTag((Object)null);
      ((CoordinatorLayout)binders[0]).setTag((Object)null);
      this.contentState = (ContentStateLayout)binders[1];
      this.contentState.setTag((Object)null);
      this.progressBar = (LottieProgressBar)binders[3];
      this.progressBar.setTag((Object)null);
      this.emailRow = (FrameLayout)binders[4];
      this.emailRow.setTag((Object)null);
      this.emailText = (TextView)binders[5];
      this.emailText.setTag((Object)null);
      this.addressRow = (FrameLayout)binders[6];
      this.addressRow.setTag((Object)null);
      this.addressText = (TextView)binders[7];
      this.addressText.setTag((Object)null);
      this.phoneRow = (FrameLayout)binders[8];
      this.phoneRow.setTag((Object)null);
      this.phoneText = (TextView)binders[9];
      this.phoneText.setTag((Object)null);
      view.setTag(tech.prirelix.global.R.id.dataBinding, this);
      // Source ids are 5 for the phone row, 3 for the email row, 1 for retry, 4 for the address
      // row and 2 for the photo. onClick branches on these same values, so a change here needs the
      // matching change there.
      this.mCallback6 = new ClickHandler(this, 5);
      this.mCallback4 = new ClickHandler(this, 3);
      this.mRetryListener2 = new StateChangeListener(this, 1);
      this.mCallback5 = new ClickHandler(this, 4);
      this.mCallback3 = new ClickHandler(this, 2);
      this.invalidateAll();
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
         // 512 is the full-rebind bit and lies in every mask of executeBindings, so the next pass
         // reads all eight LiveData and attaches the click listeners.
         this.mDirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // Each source id posts Unit to one event LiveData: 2 to the picture, 3 to email, 4 to
      // address and 5 to phone. Any other id, including the retry id 1, does nothing, and so does
      // a null view model.
      if (sourceId != 2) {
         if (sourceId != 3) {
            if (sourceId != 4) {
               if (sourceId == 5) {
                  ProfileViewModel viewModel = this.viewModel;
                  if (viewModel != null) {
                     viewModel.phoneEventSource.setValue(Unit.INSTANCE);
                  }
               }
            } else {
               ProfileViewModel viewModel = this.viewModel;
               if (viewModel != null) {
                  viewModel.addressEventSource.setValue(Unit.INSTANCE);
               }
            }
         } else {
            ProfileViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.emailEventSource.setValue(Unit.INSTANCE);
            }
         }
      } else {
         ProfileViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.pictureEventSource.setValue(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final void onRetry(int sourceId) {
      // Holding the model as BaseViewModel is enough because only retry is called; sourceId is not
      // read, since there is one retry listener.
      BaseViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.retry();
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Flags are taken and cleared under the lock, so changes that arrive during the pass mark
         // bits for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ProfileViewModel viewModel = this.viewModel;
      Boolean loading;
      String phone;
      Uri photoUri;
      Drawable placeholder;
      Boolean phoneVisible;
      boolean success;
      String address;
      String email;
      ContentState state;
      // 0x3ff covers every bit from 1 to 512; when no bit is set, every value stays null or false.
      if ((dirtyFlags & 0x3ffL) != 0L) {
         // 0x311 is 512, 256, 16 and 1: a full rebind, a new model, a placeholder change or a
         // photo URI change. Both LiveData feed the single loadImage call, so a change in either
         // one reloads the image with both values.
         if ((dirtyFlags & 0x311L) != 0L) {
            LiveData<Uri> photoUriData;
            LiveData<Drawable> placeholderData;
            if (viewModel != null) {
               photoUriData = viewModel.photoUri;
               placeholderData = viewModel.placeholder;
            } else {
               photoUriData = null;
               placeholderData = null;
            }
            // Registering slots 0 and 4 moves the observers onto the current model's LiveData, or
            // drops them when the model is null.
            this.updateLiveDataRegistration(0, photoUriData);
            this.updateLiveDataRegistration(4, placeholderData);
            if (photoUriData != null) {
               photoUri = photoUriData.getValue();
            } else {
               photoUri = null;
            }
            if (placeholderData != null) {
               placeholder = placeholderData.getValue();
            } else {
               placeholder = null;
            }
         } else {
            photoUri = null;
            placeholder = null;
         }
         // 0x302 pairs bit 2, phoneVisible in slot 1, with the model and rebind bits; each block
         // below follows the same pattern with its own slot bit.
         if ((dirtyFlags & 0x302L) != 0L) {
            LiveData<Boolean> phoneVisibleData;
            if (viewModel != null) {
               phoneVisibleData = viewModel.phoneVisible;
            } else {
               phoneVisibleData = null;
            }
            this.updateLiveDataRegistration(1, phoneVisibleData);
            if (phoneVisibleData != null) {
               phoneVisible = phoneVisibleData.getValue();
            } else {
               phoneVisible = null;
            }
         } else {
            phoneVisible = null;
         }
         if ((dirtyFlags & 0x304L) != 0L) {
            LiveData<ContentState> stateData;
            if (viewModel != null) {
               stateData = viewModel.contentState;
            } else {
               stateData = null;
            }
            this.updateLiveDataRegistration(2, stateData);
            if (stateData != null) {
               state = stateData.getValue();
            } else {
               state = null;
            }
            // success is true only when a state exists and isContent returns true; a null state
            // gives false, which is then passed for the photo and the three texts.
            if (state != null) {
               success = state.isContent();
            } else {
               success = false;
            }
         } else {
            state = null;
            success = false;
         }
         if ((dirtyFlags & 0x308L) != 0L) {
            LiveData<Boolean> loadingData;
            if (viewModel != null) {
               loadingData = viewModel.loading;
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(3, loadingData);
            if (loadingData != null) {
               loading = loadingData.getValue();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }
         if ((dirtyFlags & 0x320L) != 0L) {
            LiveData<String> emailData;
            if (viewModel != null) {
               emailData = viewModel.email;
            } else {
               emailData = null;
            }
            this.updateLiveDataRegistration(5, emailData);
            if (emailData != null) {
               email = emailData.getValue();
            } else {
               email = null;
            }
         } else {
            email = null;
         }
         // Slot 6 with bit 64 holds phone, and slot 7 with bit 128 holds address, as the masks
         // 0x340 and 0x380 show.
         if ((dirtyFlags & 0x340L) != 0L) {
            LiveData<String> phoneData;
            if (viewModel != null) {
               phoneData = viewModel.phone;
            } else {
               phoneData = null;
            }
            this.updateLiveDataRegistration(6, phoneData);
            if (phoneData != null) {
               phone = phoneData.getValue();
            } else {
               phone = null;
            }
         } else {
            phone = null;
         }
         if ((dirtyFlags & 0x380L) != 0L) {
            LiveData<String> addressData;
            if (viewModel != null) {
               addressData = viewModel.address;
            } else {
               addressData = null;
            }
            this.updateLiveDataRegistration(7, addressData);
            if (addressData != null) {
               address = addressData.getValue();
            } else {
               address = null;
            }
         } else {
            address = null;
         }
      } else {
         email = null;
         address = null;
         phoneVisible = null;
         loading = null;
         success = false;
         state = null;
         phone = null;
         photoUri = null;
         placeholder = null;
      }
      // Click listeners are attached only on a full rebind
      if ((dirtyFlags & 0x200L) != 0L) {
         this.imageView.setOnClickListener(this.mCallback3);
         this.emailRow.setOnClickListener(this.mCallback4);
         this.addressRow.setOnClickListener(this.mCallback5);
         this.phoneRow.setOnClickListener(this.mCallback6);
      }
      // A content-state change drives five views at once: the photo and the three texts follow
      // success, and the state view receives the state along with the retry listener.
      if ((dirtyFlags & 0x304L) != 0L) {
         ViewBindings.bindVisibility(this.imageView, success);
         ContentBindings.bindState(this.contentState, this.mRetryListener2, state);
         ViewBindings.bindVisibility(this.emailText, success);
         ViewBindings.bindVisibility(this.addressText, success);
         ViewBindings.bindVisibility(this.phoneText, success);
      }
      if ((dirtyFlags & 0x311L) != 0L) {
         // photoUri and placeholder are passed with the remaining options fixed; either may be
         // null when the model or its LiveData is null.
         ImageBindings.loadImage(this.imageView, photoUri, null, null, placeholder, null, Boolean.TRUE, null, null);
      }
      if ((dirtyFlags & 0x308L) != 0L) {
         // Loading visibility uses the Boolean as read, which may be null.
         ViewBindings.bindVisibility(this.progressBar, loading);
      }
      if ((dirtyFlags & 0x320L) != 0L) {
         TextViewBindingAdapter.setText(this.emailText, email);
      }
      if ((dirtyFlags & 0x380L) != 0L) {
         TextViewBindingAdapter.setText(this.addressText, address);
      }
      if ((dirtyFlags & 0x302L) != 0L) {
         // phoneVisible controls the whole phone row, while success controls only phoneText inside
         // it.
         ViewBindings.bindVisibility(this.phoneRow, phoneVisible);
      }
      if ((dirtyFlags & 0x340L) != 0L) {
         TextViewBindingAdapter.setText(this.phoneText, phone);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // changed starts true and becomes false for any fieldId other than 0, so only that id marks
      // a slot's bit.
      boolean changed = true;
      // Case n sets bit 1 << n. For example, slot 5 (email) sets 32, which the 0x320 mask in
      // executeBindings then picks up; unknown slots return false.
      switch (localFieldId) {
         case 0: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 1L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 1: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 2L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 2: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 3: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 8L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 4: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 16L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 5: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 32L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 6: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 64L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         case 7: {
            LiveData<?> data = (LiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 128L;
               }
            } else {
               changed = false;
            }
            return changed;
         }
         default:
            return false;
      }
   }

   @Override
   public void setViewModel(ProfileViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 256 is in every data mask, so the next pass re-reads and re-registers all eight
         // LiveData of the new model.
         this.mDirtyFlags |= 256L;
      }

      // 19 is the variable id that setVariable routes to this method.
      this.notifyPropertyChanged(19);
      super.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 19 returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
