/*
 * Binds a search field, a title and a content-state view to a ChangeAddressViewModel. mDirtyFlags
 * holds one bit for each observed LiveData (1 for isLoading, 2 for uiState, 4 for query), plus 8
 * for a new vm and 16 for a full rebind. setVm, onFieldChange and invalidateAll set bits.
 * executeBindings takes and clears them under the lock, then re-registers and reads only the
 * LiveData whose bits are set. Typing in searchEt flows back through the inverse listener into
 * query, while title clicks and retries call into the view model.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import profile.address.ChangeAddressViewModel;
import callback.ClickHandler;
import callback.StateChangeListener;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlacesSearchBindingImpl extends PlacesSearchBinding implements ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback {
   /**
    * Only searchTil and placesRv are listed; the constructor reads the root, searchEt, titleTv and
    * placesState from slots 0 to 3 by position.
    */
   public static final SparseIntArray sViewsWithIds;
   public final View.OnClickListener mCallback21;
   public final ContentBindings.RetryAction mCallback22;
   public final TextView titleTv;
   public final ContentStateLayout placesState;
   /**
    * When the text watcher reports an edit, this copies searchEt's text into vm's query LiveData,
    * and does nothing if vm or query is null.
    */
   public InverseBindingListener searchEtandroidTextAttrChanged;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.searchTil, 4);
      sViewsWithIds.put(R.id.placesRv, 5);
   }

   public PlacesSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
   }

   private PlacesSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binders) {
      // The 3 is the number of observed LiveData slots, numbered 0 to 2 in executeBindings.
      super(bindingComponent, view, 3, (RecyclerView)binders[5], (TextInputLayout)binders[4], (TextInputEditText)binders[1]);
      this.searchEtandroidTextAttrChanged = new InverseBindingListener() {
         @Override
         public void onChange() {
            String text = TextViewBindingAdapter.getTextString(PlacesSearchBindingImpl.this.searchEt);
            ChangeAddressViewModel vm = PlacesSearchBindingImpl.this.vm;
            if (vm != null) {
               MutableLiveData<String> query = vm.getQuery();
               if (query != null) {
                  // The query LiveData is observed in slot 2, so this write sets bit 4, and the
                  // next pass writes the same text back to searchEt.
                  query.setValue(text);
               }
            }

         }
      };
      this.mDirtyFlags = -1L;
      ((LinearLayout)binders[0]).setTag((Object)null);
      this.titleTv = (TextView)binders[2];
      this.titleTv.setTag((Object)null);
      this.placesState = (ContentStateLayout)binders[3];
      this.placesState.setTag((Object)null);
      this.searchEt.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback21 = new ClickHandler(this, 1);
      this.mCallback22 = new StateChangeListener(this, 2);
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
         // 16 is the full-rebind bit. It is in every mask of executeBindings, so the next pass
         // re-reads all three LiveData and also attaches the listeners.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      ChangeAddressViewModel vm = this.vm;
      if (vm != null) {
         vm.getSelectedAddress().setValue(null);
      }

   }

   @Override
   public final void onRetry(int sourceId) {
      ChangeAddressViewModel vm = this.vm;
      if (vm != null) {
         // A retry reruns the search with the current query, or with an empty string when the
         // LiveData holds null.
         String query = vm.getQuery().getValue();
         vm.searchPlaces(query == null ? "" : query);
      }

   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing under the lock means changes that arrive while bindings run set
         // fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ChangeAddressViewModel vm = this.vm;
      Boolean hasSelection;
      ContentState state;
      String query;
      if ((dirtyFlags & 0x1fL) != 0L) {
         // 0x19 is bits 1, 8 and 16: isLoading changed, a new vm was set, or a full rebind. After
         // setVm alone, dirtyFlags is 8, and 8 & 0x19 is nonzero, so this block runs.
         if ((dirtyFlags & 0x19L) != 0L) {
            LiveData hasSelectionData;
            if (vm != null) {
               hasSelectionData = vm.isLoading();
            } else {
               hasSelectionData = null;
            }
            // Slot 0 moves its observer onto this LiveData and drops the one from any earlier vm;
            // passing null clears it.
            this.updateLiveDataRegistration(0, hasSelectionData);
            if (hasSelectionData != null) {
               hasSelection = (Boolean)hasSelectionData.getValue();
            } else {
               hasSelection = null;
            }
         } else {
            hasSelection = null;
         }
         // 0x1a is bits 2, 8 and 16, for uiState in slot 1; 0x1c below does the same for query in
         // slot 2 with bit 4.
         if ((dirtyFlags & 0x1aL) != 0L) {
            LiveData stateData;
            if (vm != null) {
               stateData = vm.getUiState();
            } else {
               stateData = null;
            }
            this.updateLiveDataRegistration(1, stateData);
            if (stateData != null) {
               state = (ContentState)stateData.getValue();
            } else {
               state = null;
            }
         } else {
            state = null;
         }
         if ((dirtyFlags & 0x1cL) != 0L) {
            LiveData queryData;
            if (vm != null) {
               queryData = vm.getQuery();
            } else {
               queryData = null;
            }
            this.updateLiveDataRegistration(2, queryData);
            if (queryData != null) {
               query = (String)queryData.getValue();
            } else {
               query = null;
            }
         } else {
            query = null;
         }
      } else {
         query = null;
         hasSelection = null;
         state = null;
      }
      if ((dirtyFlags & 0x19L) != 0L) {
         // bindShown receives the isLoading value, which is null when vm or its LiveData is null.
         ViewBindings.bindShown(this.titleTv, hasSelection);
      }
      // Listeners are attached only on a full rebind
      if ((dirtyFlags & 0x10L) != 0L) {
         this.titleTv.setOnClickListener(this.mCallback21);
         // Installing the inverse listener as the text watcher is what routes edits to onChange
         // above.
         TextViewBindingAdapter.setTextWatcher(this.searchEt, null, null, null, this.searchEtandroidTextAttrChanged);
      }
      if ((dirtyFlags & 0x1aL) != 0L) {
         ContentBindings.bindState(this.placesState, this.mCallback22, state);
      }
      if ((dirtyFlags & 0x1cL) != 0L) {
         TextViewBindingAdapter.setText(this.searchEt, query);
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // localFieldId is the slot given to updateLiveDataRegistration: slot 0 sets bit 1, slot 1
      // sets bit 2, and slot 2 sets bit 4. Only fieldId 0 marks a bit; other field ids and unknown
      // slots return false.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }
            MutableLiveData<?> liveData = (MutableLiveData<?>)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         MutableLiveData<?> liveData = (MutableLiveData<?>)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      MutableLiveData<?> liveData = (MutableLiveData<?>)object;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public void setVm(ChangeAddressViewModel vm) {
      this.vm = vm;
      synchronized (this) {
         // Bit 8 makes the next pass re-register and re-read all three LiveData of the new model.
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(19);
      super.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the id that setVm reports through notifyPropertyChanged; any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (19 == variableId) {
            setVm((ChangeAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
