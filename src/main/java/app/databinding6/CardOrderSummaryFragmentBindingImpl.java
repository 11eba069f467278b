/*
 * Binds the card order summary screen to a CardOrderSummaryViewModel. Seven LiveData values from
 * the model are each observed in their own local field slot 0–6: plan price, header, screen state,
 * button text, total price, price visibility and card design. A change in slot n sets bit 1<<n in
 * mDirtyFlags, while bit 0x80 marks a new view model and 0x100 a full invalidation.
 * executeBindings reads only the LiveData whose bit, or 0x80 or 0x100, is set, and writes only the
 * views that depend on it. The continue button and the content state layout's retry action forward
 * to the model's onContinueClick and retry.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardorder.topup.CardOrderSummaryViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import callback.RetryListener;
import state.ContentState;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardOrderSummaryFragmentBindingImpl extends CardOrderSummaryFragmentBinding
    implements ClickListener.Listener, RetryListener.Listener {

  /**
   * Slots 9–12 are found by view id; the rest come from the layout's binding tags, 13 slots in
   * all.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Callback id 2; set on actionButton and handled by onClick.
   */
  @NonNull
  public final View.OnClickListener itemClickListener;

  /**
   * Callback id 1; handed to bindContentState, and its retry arrives at onRetry.
   */
  @NonNull
  public final ContentBindings.RetryAction retryListener;

  /**
   * The root view at slot 0, which displays the screen state.
   */
  @NonNull
  public final ContentStateLayout stateLayout;

  /**
   * Bits 0x1–0x40 follow LiveData slots 0–6, 0x80 the view model and 0x100 a full invalidation; -1
   * until the constructor's invalidateAll sets 0x100.
   */
  public long mDirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
  }

  static {
    viewIdMap.put(R.id.toolbar, 9);
    viewIdMap.put(tech.prirelix.global.R.id.screenDescrTv, 10);
    viewIdMap.put(tech.prirelix.global.R.id.divider, 11);
    viewIdMap.put(tech.prirelix.global.R.id.chargesRV, 12);
  }

  public CardOrderSummaryFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in the layout
  private CardOrderSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 7 reserves one observer slot per LiveData read in executeBindings.
    super(bindingComponent, root, 7, (CardFrontView) bindings[1], (TextView) bindings[8],
        (Space) bindings[2], (RecyclerView) bindings[12], (View) bindings[11],
        (ConstraintLayout) bindings[4], (TextView) bindings[5], (Button) bindings[7],
        (TextView) bindings[3], (TextView) bindings[10], (Toolbar) bindings[9],
        (TextView) bindings[6]);
    this.mDirtyFlags = -1;
    this.cardFront.setTag(null);
    this.titleView.setTag(null);
    this.spacer.setTag(null);
    this.stateLayout = (ContentStateLayout) bindings[0];
    this.stateLayout.setTag(null);
    this.contentContainer.setTag(null);
    this.actionLabel.setTag(null);
    this.actionButton.setTag(null);
    this.subtitleView.setTag(null);
    this.headerLabel.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // Ids 2 and 1 are passed back to onClick and onRetry; both handlers ignore them because each
    // has a single source.
    this.itemClickListener = new ClickListener(this, 2);
    this.retryListener = new RetryListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CardOrderSummaryViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x80 is in every read mask below, so a new model rereads all seven LiveData and
      // re-registers their observers. The click listener, gated by 0x100 alone, is left as it is.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackComponentId, View v) {
    // A tap with no model set is ignored.
    final CardOrderSummaryViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      viewModel.onContinueClick();
    }
  }

  @Override
  public final void onRetry(int _internalInvokeComponentId) {
    final CardOrderSummaryViewModel viewModel = this.viewModel;

    // Same guard as onClick: without a model a retry does nothing.
    if (viewModel != null) {
      viewModel.retry();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Flags are swapped out under the lock so changes arriving mid-pass set bits for the next
      // pass.
      mDirtyFlags = 0;
    }
    // Locals start as null or false, so views are cleared or hidden when the model or a LiveData
    // is missing.
    Boolean showPriceLiveDataGet = null;
    String totalPriceLiveDataGet = null;
    boolean liveDataHasCardDesign = false;
    String headerLiveDataGet = null;
    LiveData<String> buttonTextLiveData = null;
    CardOrderSummaryViewModel viewModel = this.viewModel;
    String buttonTextLiveDataGet = null;
    CardDesignType liveDataCardDesignTypeGet = null;
    ContentState screenStateGet = null;
    String planPriceLiveDataGet = null;
    LiveData<CardDesignType> cardDesignTypeLiveData = null;
    LiveData<ContentState> screenState = null;
    LiveData<Boolean> showPriceLiveData = null;
    LiveData<String> totalPriceLiveData = null;
    LiveData<String> planPriceLiveData = null;
    LiveData<String> headerLiveData = null;

    // 0x1ff is the union of all nine bits, so any dirty flag enters the read phase.
    if ((dirtyFlags & 0x1ffL) != 0) {

        // 0x181 = 0x100 | 0x80 | 0x1: a full pass, a new model or a plan price change.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                  // read viewModel.planPriceLiveData
                  planPriceLiveData = viewModel.getPlanPriceLiveData();
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model or LiveData is null.
                updateLiveDataRegistration(0, planPriceLiveData);

                if (planPriceLiveData != null) {
                  // read viewModel.planPriceLiveData.getValue()
                  planPriceLiveDataGet = planPriceLiveData.getValue();
                }
        }
        // 0x182: full pass, new model or header change in slot 1.
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                  // read viewModel.headerLiveData
                  headerLiveData = viewModel.getHeaderLiveData();
                }
                updateLiveDataRegistration(1, headerLiveData);

                if (headerLiveData != null) {
                  // read viewModel.headerLiveData.getValue()
                  headerLiveDataGet = headerLiveData.getValue();
                }
        }
        // 0x184: screen state in slot 2; its value may be null when no model is set and is still
        // passed to bindContentState.
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                  // read viewModel.screenState
                  screenState = viewModel.getScreenState();
                }
                updateLiveDataRegistration(2, screenState);

                if (screenState != null) {
                  // read viewModel.screenState.getValue()
                  screenStateGet = screenState.getValue();
                }
        }
        // 0x188: button text in slot 3.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                  // read viewModel.buttonTextLiveData
                  buttonTextLiveData = viewModel.getButtonTextLiveData();
                }
                updateLiveDataRegistration(3, buttonTextLiveData);

                if (buttonTextLiveData != null) {
                  // read viewModel.buttonTextLiveData.getValue()
                  buttonTextLiveDataGet = buttonTextLiveData.getValue();
                }
        }
        // 0x190: total price in slot 4.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                  // read viewModel.totalPriceLiveData
                  totalPriceLiveData = viewModel.getTotalPriceLiveData();
                }
                updateLiveDataRegistration(4, totalPriceLiveData);

                if (totalPriceLiveData != null) {
                  // read viewModel.totalPriceLiveData.getValue()
                  totalPriceLiveDataGet = totalPriceLiveData.getValue();
                }
        }
        // 0x1a0: price visibility in slot 5.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                  // read viewModel.showPriceLiveData
                  showPriceLiveData = viewModel.getShowPriceLiveData();
                }
                updateLiveDataRegistration(5, showPriceLiveData);

                if (showPriceLiveData != null) {
                  // read viewModel.showPriceLiveData.getValue()
                  showPriceLiveDataGet = showPriceLiveData.getValue();
                }
        }
        // 0x1c0 = 0x100 | 0x80 | 0x40; only the card design value feeds a derived flag.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                  // read viewModel.cardDesignTypeLiveData
                  cardDesignTypeLiveData = viewModel.getCardDesignTypeLiveData();
                }
                updateLiveDataRegistration(6, cardDesignTypeLiveData);

                if (cardDesignTypeLiveData != null) {
                  // read viewModel.cardDesignTypeLiveData.getValue()
                  liveDataCardDesignTypeGet = cardDesignTypeLiveData.getValue();
                }

            // The card front and spacer are shown only when a design is present; a null value, for
            // example from a model without a design, hides both.
            liveDataHasCardDesign = liveDataCardDesignTypeGet != null;
        }
    }

    if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindings.setVisibleOrGone(this.cardFront, liveDataHasCardDesign);
            // The second argument is always null here; the design passed may be null.
            CardFrontBindings.applyCardAppearance(this.cardFront, null, liveDataCardDesignTypeGet);
            ViewBindings.setVisibleOrGone(this.spacer, liveDataHasCardDesign);
    }
    // Total price is written to both titleView and headerLabel, so both change together on bit
    // 0x10.
    if ((dirtyFlags & 0x190L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, totalPriceLiveDataGet);
      TextViewBindingAdapter.setText(this.headerLabel, totalPriceLiveDataGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      // bindContentState receives the retry action so the layout can trigger onRetry.
      ContentBindings.bindContentState(this.stateLayout, this.retryListener, screenStateGet);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      // Only bit 0x20, 0x80 or 0x100 reaches here, so a price visibility change rewrites no text.
      ViewBindings.setVisibleOrGone(this.contentContainer, showPriceLiveDataGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      // Header text goes to actionLabel, not headerLabel, which shows the total price.
      TextViewBindingAdapter.setText(this.actionLabel, headerLiveDataGet);
    }
    if ((dirtyFlags & 0x100L) != 0) {

      // Attached only on a full pass because the listener never changes.
      this.actionButton.setOnClickListener(this.itemClickListener);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      // actionButton gets both its click listener and its label from this binding, the label from
      // buttonTextLiveData.
      TextViewBindingAdapter.setText(this.actionButton, buttonTextLiveDataGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // subtitleView shows the plan price; bit 0x1 alone updates only this view.
      TextViewBindingAdapter.setText(this.subtitleView, planPriceLiveDataGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x100 alone, which falls in every mask, so the next pass reads all LiveData, sets
      // every view and attaches the listener.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  // Marks the changed LiveData's bit dirty
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot n maps to bit 1<<n. For example, a header change in slot 1 sets 2L, and the next pass
    // then enters only the 0x182 branches and rewrites just actionLabel.
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.MutableLiveData objPlanPriceLiveData = (androidx.lifecycle.MutableLiveData) object;

        // fieldId 0 signals a new LiveData value; returning true makes ViewDataBinding request a
        // rebind.
        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      case 1 :
        androidx.lifecycle.MutableLiveData objHeaderLiveData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 2L;
          }
          return true;
        }
        return false;
      case 2 :
        androidx.lifecycle.MutableLiveData objScreenState = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 4L;
          }
          return true;
        }
        return false;
      case 3 :
        androidx.lifecycle.MutableLiveData objButtonTextLiveData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 8L;
          }
          return true;
        }
        return false;
      case 4 :
        androidx.lifecycle.MutableLiveData objTotalPriceLiveData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 16L;
          }
          return true;
        }
        return false;
      case 5 :
        androidx.lifecycle.MutableLiveData objShowPriceLiveData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 32L;
          }
          return true;
        }
        return false;
      case 6 :
        androidx.lifecycle.MutableLiveData objCardDesignTypeLiveData = (androidx.lifecycle.MutableLiveData) object;

        if (fieldId == 0) {
          synchronized(CardOrderSummaryFragmentBindingImpl.this) {
            mDirtyFlags |= 64L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 19, the view model, is accepted; other ids return false.
    if (19 == variableId) {
      setViewModel((CardOrderSummaryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
