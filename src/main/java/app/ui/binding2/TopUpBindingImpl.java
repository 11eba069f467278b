/*
 * Binds a transaction-details screen to TransactionDetailsViewModel: thirteen LiveData values
 * drive texts, visibility, a content state, an icon resource and an end drawable, and four click
 * listeners send retry, share and two navigation actions back to the model. Each observed LiveData
 * owns one bit of dirtyFlags. onFieldChange sets that bit, and executeBindings takes and clears
 * all bits under the lock, then re-reads only the dirty values and writes only the views they
 * affect. setViewModel and invalidateAll set two extra bits that force every value to be re-read.
 * The constructor calls invalidateAll, so the first pass fills every view.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;

import callback.ActionClickListener;
import callback.RetryClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import feature.transactiondetails.TransactionDetailsViewModel;

import app.livedata.NavigationDispatchKt;

import state.ContentState;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import kotlin.Pair;

public class TopUpBindingImpl extends TopUpBinding implements RetryClickListener.Listener, ActionClickListener.Listener {
   /**
    * Maps the toolbar's view id to slot 17 of the bindings array, so mapBindings finds the toolbar
    * by id; the other slots come from the layout's binding tags.
    */
   public static final SparseIntArray sViewsWithIds;
   public final View actionDivider;
   public final LinearLayout actionLayout;
   public final View.OnClickListener actionListener;
   public final FrameLayout contentFrame;
   /**
    * Bits 0 to 12 mark one observed LiveData each, bit 13 (8192) marks a new view model and bit 14
    * (16384) marks a full invalidation. The field is only read or changed inside
    * synchronized(this).
    */
   public long dirtyFlags;
   public final View faqDivider;
   public final LinearLayout faqLayout;
   public final View.OnClickListener faqListener;
   /**
    * Created with source id 1. The other listeners use 2 for share, 3 for the FAQ screen and 4 for
    * top-up, and these ids select the branch in onActionClick.
    */
   public final ContentBindings.RetryListener retryListener;
   public final LinearLayout topUpLayout;
   public final View.OnClickListener topUpListener;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.toolbar, 17);
   }

   public TopUpBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Eighteen slots, indices 0 to 17, are filled from the root view before the private
      // constructor casts them.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
   }

   private TopUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 13 passed up is the number of observable slots, one for each LiveData that
      // executeBindings registers under local ids 0 to 12.
      super(bindingComponent, root, 13, (TextView)bindings[6], (TextInputEditText)bindings[9], (TextInputLayout)bindings[8], (ContentStateLayout)bindings[1], (TextView)bindings[7], (RecyclerView)bindings[11], (ImageView)bindings[4], (TextView)bindings[10], (TextView)bindings[2], (Toolbar)bindings[17], (TextView)bindings[3]);
      // Setting every bit here is short-lived, because invalidateAll at the end of the constructor
      // overwrites the field with 16384.
      this.dirtyFlags = -1L;
      this.titleText.setTag((Object)null);
      this.amountInput.setTag((Object)null);
      this.amountLayout.setTag((Object)null);
      this.contentState.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.historyList.setTag((Object)null);
      this.iconImage.setTag((Object)null);
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      LinearLayout layout = (LinearLayout)bindings[12];
      this.actionLayout = layout;
      layout.setTag((Object)null);
      View divider = (View)bindings[13];
      this.actionDivider = divider;
      divider.setTag((Object)null);
      layout = (LinearLayout)bindings[14];
      this.faqLayout = layout;
      layout.setTag((Object)null);
      divider = (View)bindings[15];
      this.faqDivider = divider;
      divider.setTag((Object)null);
      layout = (LinearLayout)bindings[16];
      this.topUpLayout = layout;
      layout.setTag((Object)null);
      FrameLayout frame = (FrameLayout)bindings[5];
      this.contentFrame = frame;
      frame.setTag((Object)null);
      this.buttonText.setTag((Object)null);
      this.hintText.setTag((Object)null);
      this.footerText.setTag((Object)null);
      // Stores this binding on the root under the dataBinding id, so code holding only the root
      // view can get the binding back.
      root.setTag(tech.prirelix.global.R.id.dataBinding, this);
      this.retryListener = new RetryClickListener(this, 1);
      this.topUpListener = new ActionClickListener(this, 4);
      this.faqListener = new ActionClickListener(this, 3);
      this.actionListener = new ActionClickListener(this, 2);
      // Sets bit 14 and requests a rebind, so the first executeBindings pass reads all thirteen
      // values and also attaches the click listeners.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TransactionDetailsViewModel viewModel = this.viewModel;
      String buttonTextValue = null;
      Boolean topUpVisible = null;
      String titleValue = null;
      String footerTextValue = null;
      String hintValue = null;
      ContentState contentStateValue = null;
      Boolean actionVisible = null;
      Boolean contentFrameVisible = null;
      Drawable footerDrawable = null;
      int iconRes = 0;
      Boolean historyVisible = null;
      String amountValue = null;
      boolean amountLayoutVisible = false;
      String subtitleValue = null;

      // Every fetch mask is 0x6000 plus that value's own bit, so a model change or a full
      // invalidation re-reads all thirteen values. For example, if only the note LiveData changed,
      // dirty is 0x10 and only the hint fetch and the hintText write run.
      if ((dirty & 0x7fffL) != 0L) {
         if ((dirty & 0x6001L) != 0L) {
            LiveData buttonTextData = viewModel != null ? viewModel.getSplitSummaryLive() : null;
            // Observes this LiveData under local id 0 and replaces whatever was registered there
            // before, for example the old model's LiveData. Its later changes then arrive in
            // onFieldChange case 0.
            this.updateLiveDataRegistration(0, buttonTextData);
            buttonTextValue = buttonTextData != null ? (String) buttonTextData.getValue() : null;
         }

         if ((dirty & 0x6002L) != 0L) {
            LiveData topUpVisibleData = viewModel != null ? viewModel.isIncomingLive() : null;
            this.updateLiveDataRegistration(1, topUpVisibleData);
            topUpVisible = topUpVisibleData != null ? (Boolean) topUpVisibleData.getValue() : null;
         }

         if ((dirty & 0x6004L) != 0L) {
            LiveData titleData = viewModel != null ? viewModel.getNameLive() : null;
            this.updateLiveDataRegistration(2, titleData);
            titleValue = titleData != null ? (String) titleData.getValue() : null;
         }

         if ((dirty & 0x6008L) != 0L) {
            LiveData footerTextData = viewModel != null ? viewModel.getDescriptionLive() : null;
            this.updateLiveDataRegistration(3, footerTextData);
            footerTextValue = footerTextData != null ? (String) footerTextData.getValue() : null;
         }

         if ((dirty & 0x6010L) != 0L) {
            LiveData hintData = viewModel != null ? viewModel.getNoteLive() : null;
            this.updateLiveDataRegistration(4, hintData);
            hintValue = hintData != null ? (String) hintData.getValue() : null;
         }

         if ((dirty & 0x6020L) != 0L) {
            LiveData contentStateData = viewModel != null ? viewModel.getStateLive() : null;
            this.updateLiveDataRegistration(5, contentStateData);
            contentStateValue = contentStateData != null ? (ContentState) contentStateData.getValue() : null;
         }

         if ((dirty & 0x6040L) != 0L) {
            LiveData actionVisibleData = viewModel != null ? viewModel.isSharedLive() : null;
            this.updateLiveDataRegistration(6, actionVisibleData);
            actionVisible = actionVisibleData != null ? (Boolean) actionVisibleData.getValue() : null;
         }

         if ((dirty & 0x6080L) != 0L) {
            LiveData contentFrameVisibleData = viewModel != null ? viewModel.getShowNoteLive() : null;
            this.updateLiveDataRegistration(7, contentFrameVisibleData);
            contentFrameVisible = contentFrameVisibleData != null ? (Boolean) contentFrameVisibleData.getValue() : null;
         }

         if ((dirty & 0x6100L) != 0L) {
            LiveData footerDrawableData = viewModel != null ? viewModel.getIconDrawableLive() : null;
            this.updateLiveDataRegistration(8, footerDrawableData);
            footerDrawable = footerDrawableData != null ? (Drawable) footerDrawableData.getValue() : null;
         }

         if ((dirty & 0x6200L) != 0L) {
            LiveData iconResData = viewModel != null ? viewModel.getColorLive() : null;
            this.updateLiveDataRegistration(9, iconResData);
            // safeUnbox turns a null Integer into 0, so a missing model or an unset value passes
            // resource 0 to setImageResource.
            iconRes = ViewDataBinding.safeUnbox(iconResData != null ? (Integer) iconResData.getValue() : null);
         }

         if ((dirty & 0x6400L) != 0L) {
            LiveData historyVisibleData = viewModel != null ? viewModel.getHasSplitLive() : null;
            this.updateLiveDataRegistration(10, historyVisibleData);
            historyVisible = historyVisibleData != null ? (Boolean) historyVisibleData.getValue() : null;
         }

         if ((dirty & 0x6800L) != 0L) {
            LiveData amountData = viewModel != null ? viewModel.getAmountLive() : null;
            this.updateLiveDataRegistration(11, amountData);
            // Example: a null amount makes the isEmpty test false, so amountLayoutVisible is true;
            // only "" gives false.
            amountValue = amountData != null ? (String) amountData.getValue() : null;
            // the amount layout is hidden only for an empty amount
            amountLayoutVisible = !(amountValue != null ? amountValue.isEmpty() : false);
         }

         // The mask is 0x7000 because bit 12 (0x1000) is this value's own bit, added to the shared
         // 0x6000.
         if ((dirty & 0x7000L) != 0L) {
            LiveData subtitleData = viewModel != null ? viewModel.getTimestampLive() : null;
            this.updateLiveDataRegistration(12, subtitleData);
            subtitleValue = subtitleData != null ? (String) subtitleData.getValue() : null;
         }
      }

      if ((dirty & 0x6004L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, titleValue);
      }

      if ((dirty & 0x6800L) != 0L) {
         TextViewBindingAdapter.setText(this.amountInput, amountValue);
         ViewBindings.setVisibleOrGone(this.amountLayout, amountLayoutVisible);
      }

      if ((dirty & 0x6020L) != 0L) {
         // Passing retryListener lets the state layout's retry action come back through
         // onRetryClick with source id 1.
         ContentBindings.bindContentState(this.contentState, this.retryListener, contentStateValue);
      }

      if ((dirty & 0x7000L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
      }

      if ((dirty & 0x6400L) != 0L) {
         // One LiveData controls both views, so the list and buttonText are always shown or hidden
         // together.
         ViewBindings.setVisibleOrGone(this.historyList, historyVisible);
         ViewBindings.setVisibleOrGone(this.buttonText, historyVisible);
      }

      if ((dirty & 0x6200L) != 0L) {
         this.iconImage.setImageResource(iconRes);
      }

      // Runs only on a full invalidation, not on setViewModel, so the listeners are attached once.
      // That is enough because the handlers read this.viewModel when the click happens, not when
      // the listener is attached.
      if ((dirty & 0x4000L) != 0L) {
         ImageBindings.bindImage(this.iconImage, null, null, null, null, null, Boolean.TRUE, null, null);
         this.actionLayout.setOnClickListener(this.actionListener);
         this.faqLayout.setOnClickListener(this.faqListener);
         this.topUpLayout.setOnClickListener(this.topUpListener);
      }

      if ((dirty & 0x6040L) != 0L) {
         // The action row and its divider share one flag.
         ViewBindings.setVisibleOrGone(this.actionLayout, actionVisible);
         ViewBindings.setVisibleOrGone(this.actionDivider, actionVisible);
      }

      if ((dirty & 0x6002L) != 0L) {
         // The same flag hides the FAQ divider together with the top-up row.
         ViewBindings.setVisibleOrGone(this.faqDivider, topUpVisible);
         ViewBindings.setVisibleOrGone(this.topUpLayout, topUpVisible);
      }

      if ((dirty & 0x6080L) != 0L) {
         ViewBindings.setVisibleOrGone(this.contentFrame, contentFrameVisible);
      }

      if ((dirty & 0x6001L) != 0L) {
         TextViewBindingAdapter.setText(this.buttonText, buttonTextValue);
      }

      if ((dirty & 0x6010L) != 0L) {
         TextViewBindingAdapter.setText(this.hintText, hintValue);
      }

      if ((dirty & 0x6100L) != 0L) {
         TextView view = this.footerText;
         if (footerDrawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are
            // first set to its intrinsic size. A null drawable skips this and just clears the end
            // slot.
            footerDrawable.setBounds(0, 0, footerDrawable.getIntrinsicWidth(), footerDrawable.getIntrinsicHeight());
         }

         // keep the other compound drawables and replace only the end one
         Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
         view.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], footerDrawable, compoundDrawablesRelative[3]);
      }

      if ((dirty & 0x6008L) != 0L) {
         TextViewBindingAdapter.setText(this.footerText, footerTextValue);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This assigns rather than ORs, dropping other pending bits. That is harmless because
         // 16384 is part of every block mask, so the next pass rewrites everything.
         this.dirtyFlags = 16384L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // every observed field is cast to its live data type before its dirty bit is set
      MutableLiveData liveData;
      switch (localFieldId) {
      case 0:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      case 2:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }
            return true;
         }
         return false;
      case 3:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }
            return true;
         }
         return false;
      case 4:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }
            return true;
         }
         return false;
      case 5:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }
            return true;
         }
         return false;
      case 6:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }
            return true;
         }
         return false;
      case 7:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }
            return true;
         }
         return false;
      case 8:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }
            return true;
         }
         return false;
      case 9:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }
            return true;
         }
         return false;
      case 10:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1024L;
            }
            return true;
         }
         return false;
      case 11:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2048L;
            }
            return true;
         }
         return false;
      case 12:
         liveData = (MutableLiveData) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 4096L;
            }
            return true;
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public void setViewModel(TransactionDetailsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 8192L;
      }

      // Property callbacks are told about the change before the rebind is scheduled.
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public final void onRetryClick(int sourceId) {
      TransactionDetailsViewModel viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.retry();
      }

   }

   @Override
   public final void onActionClick(int sourceId, View view) {
      TransactionDetailsViewModel viewModel;
      switch(sourceId) {
      case 3:
         viewModel = this.viewModel;
         if (viewModel != null) {
            NavigationDispatchKt.dispatchNavigation(tech.prirelix.global.R.id.toFaqFragment, viewModel.getNavigationEvents());
         }
         break;
      case 4:
         viewModel = this.viewModel;
         if (viewModel != null) {
            NavigationDispatchKt.dispatchNavigation(tech.prirelix.global.R.id.toTopUpFragment, viewModel.getNavigationEvents());
         }
         break;
      case 2:
         viewModel = this.viewModel;
         if (viewModel != null) {
            // Posts a pair made of the transaction key and the current details' transaction id.
            // LiveData.setValue must run on the main thread, where click callbacks are delivered.
            viewModel.getShareEvents().setValue(new Pair<>(viewModel.getTransactionKeyLive().getValue(), viewModel.getDetailsLive().getValue().getTransaction().getId()));
         }
         break;
      }

   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TransactionDetailsViewModel) {
            setViewModel((TransactionDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
