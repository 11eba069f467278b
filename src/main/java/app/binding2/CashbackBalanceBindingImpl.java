/*
 * Connects the cashback balance layout to a DalvaTiaViewModel. Five LiveData values from the model
 * feed the loading state, the status label and three amount texts, and six listeners route taps
 * and retries back into the model. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * touches only the views whose bits are set. Clicks and retries read mViewModel at the moment they
 * fire, so they do nothing until setViewModel or setVariable has supplied a model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import callback.ClickListener;
import callback.RetryListener;
import dalvatia.DalvaTiaViewModel;
import cashback.model.SelectedCountryCode;
import app.security.provider.ProviderHelpers;
import state.ContentState;

import com.ixrerex.nfc.R;

import java.util.Objects;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds the cashback home screen to DalvaTiaViewModel. Each observed LiveData has its own
 * dirty bit, so executeBindings updates only the views whose inputs changed.
 */
public class CashbackBalanceBindingImpl extends DetailsScreenBinding implements ClickListener.ClickCallback, RetryListener.RetryCallback {
   /**
    * Maps resource ids of views that are exposed by the superclass but not bound here to slots 10
    * to 20 of the array mapBindings fills. The static block at the end fills it during class
    * initialisation, before any instance is built.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set, but the constructor's invalidateAll overwrites it with the
    * full-rebind bit 0x40 alone.
    */
   public long mDirtyFlags = -1L;
   /**
    * Each click listener carries the id that onClick switches on: 2 for the status label, 3 for
    * the limit label, 4 for the how-to block, 5 for the picked-offers link and 6 for the
    * latest-offers link. mCallback7 is the retry listener, with id 1.
    */
   public final View.OnClickListener mCallback5;
   public final View.OnClickListener mCallback3;
   public final ContentBindings.OnRetryListener mCallback7;
   public final View.OnClickListener mCallback6;
   public final View.OnClickListener mCallback4;
   public final View.OnClickListener mCallback2;
   public final ContentStateLayout contentState;
   public final TextView availableBalanceValueTv;
   public final TextView availableTitleTv;
   public final TextView latestViewAllTv;
   public final TextView limitTv;
   public final TextView pendingValueTv;
   public final ConstraintLayout howToCl;
   public final TextView pickedViewAllTv;
   public final TextView statusTv;

   public CashbackBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Asks for 21 slots: index 0 is the root layout, 1 to 9 are the tagged bound views, and 10
      // to 20 come from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
   }

   private CashbackBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes 5 as the local field count, one observer slot for each LiveData registered in
      // executeBindings (slots 0 to 4), plus every view reference the superclass keeps, bound or
      // not.
      super(bindingComponent, root, 5, (ConstraintLayout)bindings[11], (TextView)bindings[12], (TextView)bindings[4], (TextView)bindings[13], (TextView)bindings[3], (ContentStateLayout)bindings[1], (TextView)bindings[5], (ConstraintLayout)bindings[7], (ImageView)bindings[15], (TextView)bindings[9], (TextView)bindings[19], (ImageView)bindings[16], (RecyclerView)bindings[20], (RecyclerView)bindings[18], (TextView)bindings[14], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[17], (TextView)bindings[2], (Toolbar)bindings[10]);
      // The bound views (layout tags binding_1 to binding_9) under the names executeBindings uses.
      this.contentState = (ContentStateLayout)bindings[1];
      this.availableBalanceValueTv = (TextView)bindings[2];
      this.availableTitleTv = (TextView)bindings[3];
      this.latestViewAllTv = (TextView)bindings[4];
      this.limitTv = (TextView)bindings[5];
      this.pendingValueTv = (TextView)bindings[6];
      this.howToCl = (ConstraintLayout)bindings[7];
      this.pickedViewAllTv = (TextView)bindings[8];
      this.statusTv = (TextView)bindings[9];
      // Clears the tags mapBindings used to find these views, now that the references are held in
      // fields.
      this.availableBalanceValueTv.setTag(null);
      this.availableTitleTv.setTag(null);
      this.contentState.setTag(null);
      this.limitTv.setTag(null);
      this.howToCl.setTag(null);
      this.latestViewAllTv.setTag(null);
      ((LinearLayout)bindings[0]).setTag(null);
      this.pendingValueTv.setTag(null);
      this.pickedViewAllTv.setTag(null);
      this.statusTv.setTag(null);
      // Stores this binding on the root view so the data binding library can look it up again from
      // that view.
      root.setTag(tech.prirelix.global.R.id.dataBinding, this);
      // The listeners are built once per binding and attached in executeBindings only on a full
      // rebind.
      this.mCallback5 = new ClickListener(this, 5);
      this.mCallback3 = new ClickListener(this, 3);
      this.mCallback7 = new RetryListener(this, 1);
      this.mCallback6 = new ClickListener(this, 6);
      this.mCallback4 = new ClickListener(this, 4);
      this.mCallback2 = new ClickListener(this, 2);
      // Sets only the full-rebind bit and schedules the first pass, so every view is filled once
      // even before a model arrives; in that case all values are null.
      this.invalidateAll();
   }

   @Override
   public void setViewModel(DalvaTiaViewModel viewModel) {
      // Bit 0x20 lies in every LiveData mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model makes
      // the next pass fetch all five LiveData objects again and move each observer slot to the new
      // model's values.
      this.mViewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 0x20L;
      }

      // Announces the change under id 19, the same id setVariable accepts.
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public final void onClick(int callbackId, View view) {
      if (callbackId != 2) {
         if (callbackId != 3) {
            if (callbackId != 4) {
               if (callbackId != 5) {
                  if (callbackId == 6) {
                     DalvaTiaViewModel viewModel = this.mViewModel;
                     boolean hasViewModel = false;
                     if (viewModel != null) {
                        hasViewModel = true;
                     }

                     if (hasViewModel) {
                        ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.toCashbackAllOffers, viewModel.getNavigationEvent());
                     }
                  }
               } else {
                  DalvaTiaViewModel viewModel = this.mViewModel;
                  boolean hasViewModel = false;
                  if (viewModel != null) {
                     hasViewModel = true;
                  }

                  if (hasViewModel) {
                     ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.toCashbackAllOffers, viewModel.getNavigationEvent());
                  }
               }
            } else {
               DalvaTiaViewModel viewModel = this.mViewModel;
               boolean hasViewModel = false;
               if (viewModel != null) {
                  hasViewModel = true;
               }

               if (hasViewModel) {
                  ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.toCashbackHowTo, viewModel.getNavigationEvent());
               }
            }
         } else {
            DalvaTiaViewModel viewModel = this.mViewModel;
            boolean hasViewModel = false;
            if (viewModel != null) {
               hasViewModel = true;
            }

            if (hasViewModel) {
               Objects.requireNonNull(viewModel);
            }
         }
      } else {
         DalvaTiaViewModel viewModel = this.mViewModel;
         boolean hasViewModel = false;
         if (viewModel != null) {
            hasViewModel = true;
         }

         if (hasViewModel) {
            // Only a non-null selected country is forwarded; with no country chosen the tap has no
            // effect.
            SelectedCountryCode country = viewModel.getSelectedCountry().getValue();
            if (country != null) {
               // setValue is the main-thread way to set a MutableLiveData, which matches a click
               // handler running on the UI thread.
               viewModel.getCountrySelectEvent().setValue(country);
            }
         }
      }
   }

   @Override
   public final void onRetry(int callbackId) {
      // callbackId is not checked because mCallback7, with id 1, is the only retry listener. The
      // retry goes to the model through its BaseViewModel type.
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
      // Taking and clearing the flags in one locked step means a change flagged while this pass
      // runs sets fresh bits and leads to another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bits 0-4 track the view model's live data, bit 5 the view model itself, bit 6 a full rebind.
      DalvaTiaViewModel viewModel = this.mViewModel;
      String pendingText = null;
      ContentState state;
      String feeInfo;
      String availableAmount;
      String availableAmountFraction;
      // 0x7f covers all seven bits. If none is set, every local stays null and no view below is
      // touched, because each view update is guarded by the same mask that filled its value.
      if ((dirtyFlags & 0x7fL) != 0L) {
         // Mask 0x61 is the loading-state bit plus the model bit and the full-rebind bit; the next
         // four blocks follow the same pattern with bits 1 to 4.
         if ((dirtyFlags & 0x61L) != 0L) {
            LiveData loadingState;
            if (viewModel != null) {
               loadingState = viewModel.getLoadingState();
            } else {
               loadingState = null;
            }
            // Points observer slot 0 at this LiveData, so its later changes reach onFieldChange
            // with localFieldId 0; a null argument removes the slot's registration.
            this.updateLiveDataRegistration(0, loadingState);

            if (loadingState != null) {
               state = (ContentState)loadingState.getValue();
            } else {
               state = null;
            }
         } else {
            state = null;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData<String> feeInfoLiveData;
            if (viewModel != null) {
               // The country label LiveData feeds the local later written into statusTv.
               feeInfoLiveData = viewModel.getCountryLabel();
            } else {
               feeInfoLiveData = null;
            }
            this.updateLiveDataRegistration(1, feeInfoLiveData);

            if (feeInfoLiveData != null) {
               feeInfo = feeInfoLiveData.getValue();
            } else {
               feeInfo = null;
            }
         } else {
            feeInfo = null;
         }

         if ((dirtyFlags & 0x64L) != 0L) {
            LiveData<String> availableAmountLiveData;
            if (viewModel != null) {
               // The integer-text LiveData ends up in availableTitleTv, and the text LiveData in
               // the next block ends up in availableBalanceValueTv.
               availableAmountLiveData = viewModel.getAvailableIntegerText();
            } else {
               availableAmountLiveData = null;
            }
            this.updateLiveDataRegistration(2, availableAmountLiveData);

            if (availableAmountLiveData != null) {
               availableAmount = availableAmountLiveData.getValue();
            } else {
               availableAmount = null;
            }
         } else {
            availableAmount = null;
         }

         if ((dirtyFlags & 0x68L) != 0L) {
            LiveData<String> availableAmountFractionLiveData;
            if (viewModel != null) {
               availableAmountFractionLiveData = viewModel.getAvailableText();
            } else {
               availableAmountFractionLiveData = null;
            }
            this.updateLiveDataRegistration(3, availableAmountFractionLiveData);

            if (availableAmountFractionLiveData != null) {
               availableAmountFraction = availableAmountFractionLiveData.getValue();
            } else {
               availableAmountFraction = null;
            }
         } else {
            availableAmountFraction = null;
         }

         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData<String> pendingTextLiveData;
            if (viewModel != null) {
               pendingTextLiveData = viewModel.getPendingText();
            } else {
               pendingTextLiveData = null;
            }
            this.updateLiveDataRegistration(4, pendingTextLiveData);

            if (pendingTextLiveData != null) {
               pendingText = pendingTextLiveData.getValue();
            }
         }
      } else {
         pendingText = null;
         state = null;
         feeInfo = null;
         availableAmount = null;
         availableAmountFraction = null;
      }

      // Example: a change to the available text sets bit 0x8 through onFieldChange. Only the 0x68
      // block above and this update run; the other locals stay null, but their views are left
      // unchanged.
      if ((dirtyFlags & 0x68L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableBalanceValueTv, availableAmountFraction);
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableTitleTv, availableAmount);
      }

      if ((dirtyFlags & 0x61L) != 0L) {
         // bindContentState receives the current state together with the retry listener that leads
         // to onRetry. When there is no model or no value, it receives null.
         ContentBindings.bindContentState(this.contentState, this.mCallback7, state);
      }

      // Listeners are attached only on a full rebind. Because they look up mViewModel when tapped,
      // swapping models needs no reattachment.
      if ((dirtyFlags & 0x40L) != 0L) {
         this.limitTv.setOnClickListener(this.mCallback3);
         this.howToCl.setOnClickListener(this.mCallback4);
         this.latestViewAllTv.setOnClickListener(this.mCallback6);
         this.pickedViewAllTv.setOnClickListener(this.mCallback5);
         this.statusTv.setOnClickListener(this.mCallback2);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingValueTv, pendingText);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         // The status label shows the country label text, and the same view holds the id-2
         // listener that forwards the selected country.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTv, feeInfo);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit means a pass is still due, including the 0x40 left by the constructor.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Replaces rather than ORs the flags, since 0x40 alone lies inside every mask in
         // executeBindings and so redoes every view and listener.
         this.mDirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  if (localFieldId != 4) {
                     return false;
                  }
                  LiveData liveData = (LiveData)object;
                  if (fieldId == 0) {
                     synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }
               LiveData liveData = (LiveData)object;
               if (fieldId == 0) {
                  synchronized (this) {
                     this.mDirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            LiveData liveData = (LiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         LiveData liveData = (LiveData)object;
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

   static {
      // The slot numbers here must match the casts in the private constructor; for example, slot
      // 20 is passed up as a RecyclerView and slot 10 as a Toolbar.
      sViewsWithIds.put(R.id.toolbar, 10);
      sViewsWithIds.put(tech.prirelix.global.R.id.availableBalanceCl, 11);
      sViewsWithIds.put(tech.prirelix.global.R.id.availableBalanceTv, 12);
      sViewsWithIds.put(tech.prirelix.global.R.id.availableBalanceValueDotTv, 13);
      sViewsWithIds.put(tech.prirelix.global.R.id.pendingTv, 14);
      sViewsWithIds.put(tech.prirelix.global.R.id.infoIv, 15);
      sViewsWithIds.put(tech.prirelix.global.R.id.nextIv, 16);
      sViewsWithIds.put(tech.prirelix.global.R.id.pickedOffersTv, 17);
      sViewsWithIds.put(tech.prirelix.global.R.id.offersPickedRv, 18);
      sViewsWithIds.put(tech.prirelix.global.R.id.latestOffersTv, 19);
      sViewsWithIds.put(tech.prirelix.global.R.id.offersLatestRv, 20);
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((DalvaTiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
