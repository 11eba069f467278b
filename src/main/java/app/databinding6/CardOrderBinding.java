/*
 * Binds a card confirmation screen to a CardAskTopupViewModel: it paints the card front from the
 * model's card design LiveData and wires the two buttons to post events on the model.
 * setViewModel, a LiveData change reported through onFieldChange and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind; executeBindings then reads the bits to refresh only the
 * affected views. The card design LiveData is observed through local field slot 0 and
 * re-registered on each pass that reads it, so replacing the view model moves the observer to the
 * new model's LiveData.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.service2.CardAskTopupViewModel;
import app.ui.binding6.CardFrontBindings;
import callback.ClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public class CardOrderBinding extends BaseCardFrontBinding implements ClickListener.Listener {

  public static final SparseIntArray viewIdMap;

  /**
   * Callback id 2; attached to confirmButton, it posts the navigate event.
   */
  @NonNull
  public final View.OnClickListener secondClickListener;

  /**
   * Callback id 1; attached to cancelButton, it posts the top-up prompt.
   */
  @NonNull
  public final View.OnClickListener firstClickListener;

  /**
   * 0x1 card design value changed, 0x2 view model replaced, 0x4 full invalidation; -1 until the
   * constructor's invalidateAll.
   */
  public long mDirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
  }

  static {
    // Only the two plain text views are looked up by id; the card front and buttons at slots 1–3
    // come from binding tags.
    viewIdMap.put(R.id.almostDoneTv, 4);
    viewIdMap.put(R.id.descriptionTv, 5);
  }

  public CardOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in the layout
  private CardOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observer slot, used for the card design LiveData.
    super(bindingComponent, root, 1, (TextView) bindings[4], (CardFrontView) bindings[1],
        (TextView) bindings[5], (Button) bindings[3], (Button) bindings[2]);
    this.mDirtyFlags = -1;
    this.cardFrontView.setTag(null);
    this.confirmButton.setTag(null);
    NestedScrollView rootView = (NestedScrollView) bindings[0];
    rootView.setTag(null);
    this.cancelButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.secondClickListener = new ClickListener(this, 2);
    this.firstClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CardAskTopupViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int _internalCallbackComponentId, View v) {
    // Id 1 comes from firstClickListener, the cancel button's listener.
    if (_internalCallbackComponentId == 1) {

      final CardAskTopupViewModel viewModel = this.mViewModel;
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // Posts kotlin Unit as a bare signal; setValue requires the main thread, where clicks
        // arrive. A null model makes the tap a no-op.
        viewModel.getTopupPrompt().setValue(kotlin.Unit.INSTANCE);
      }
    } else if (_internalCallbackComponentId == 2) {

      // Id 2 comes from secondClickListener on the confirm button.
      final CardAskTopupViewModel viewModel = this.mViewModel;
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModel.getNavigateEvent().setValue(kotlin.Unit.INSTANCE);
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<CardDesignType> viewModelCardDesign = null;
    CardAskTopupViewModel viewModel = this.mViewModel;
    CardDesignType viewModelCardDesignGet = null;

    // Any of the three bits enters here. For example, the design LiveData emits, onFieldChange
    // sets 0x1, and 0x1 & 0x7 is nonzero, so the design is reread and repainted. The 0x4 listener
    // step is skipped in that case.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                  // read viewModel.cardDesign
                  viewModelCardDesign = viewModel.getCardDesign();
                }
                // Called even with a null LiveData so the observer leaves any previous model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelCardDesign);

                if (viewModelCardDesign != null) {
                  // read viewModel.cardDesign.getValue()
                  viewModelCardDesignGet = viewModelCardDesign.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no model or no value the design passed is null; the second argument is always null
      // here.
      CardFrontBindings.applyCardAppearance(this.cardFrontView, null,
          viewModelCardDesignGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Confirm gets the id-2 listener and cancel the id-1 listener.
      this.confirmButton.setOnClickListener(this.secondClickListener);
      this.cancelButton.setOnClickListener(this.firstClickListener);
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
      // 0x4 alone is enough: it lies inside the 0x7 mask, so the design is read and the listeners
      // attached.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        androidx.lifecycle.MutableLiveData objCardDesign = (androidx.lifecycle.MutableLiveData) object;

        // fieldId 0 means the observed LiveData's value changed; only then is bit 0x1 marked and
        // true returned, which makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
          synchronized(CardOrderBinding.this) {
            mDirtyFlags |= 1L;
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
    // 19 is the variable id also passed to notifyPropertyChanged in setViewModel.
    if (19 == variableId) {
      setViewModel((CardAskTopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
