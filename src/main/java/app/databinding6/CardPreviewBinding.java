/*
 * Shows a card front styled by the design type from a CardDesignViewModel, and attaches a click
 * listener to the action button. The design-type LiveData is observed in slot 0. A change to it, a
 * new view model or a full invalidate each set a bit, and any of these makes executeBindings
 * re-read the type and restyle the card. Clicking the button sets the model's close event when a
 * model is present.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import app.callback.ClickListener.ClickHandler;
import app.cards.cancel.CardDesignViewModel;
import app.ui.binding6.CardFrontBindings;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public class CardPreviewBinding extends CardBindingBase implements ClickHandler {
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1 design type changed, 2 a new view model, 4 a full invalidate.
     */
    public long dirtyFlags;
    public final View.OnClickListener shareClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only slot 3, the label, is found by id; slots 1 and 2 are located by their binding tags.
        sparseIntArray.put(R.id.labelTv, 3);
    }

    public CardPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CardPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the design-type LiveData. cardFront and actionButton, used below,
        // are CardBindingBase fields filled from slots 1 and 2.
        super(bindingComponent, root, 1, (CardFrontView) bindings[1], (Button) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.cardFront.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.actionButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.shareClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardDesignViewModel viewModel = this.viewModel;
        // 7 covers all three bits, so any of them restyles the card; with no model, the type
        // passed on is null.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData cardDesignTypeLiveData = viewModel != null ? viewModel.getCardDesignType() : null;
            // Slot 0 matches case 0 in onFieldChange.
            this.updateLiveDataRegistration(0, cardDesignTypeLiveData);
            CardDesignType designType = cardDesignTypeLiveData != null ? (CardDesignType) cardDesignTypeLiveData.getValue() : null;

            CardFrontBindings.applyCardAppearance(this.cardFront, null, designType);
        }

        // Only a full invalidate attaches the listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionButton.setOnClickListener(this.shareClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set rather than ORed: 4 on its own satisfies both masks in executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCardDesignType((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(CardDesignViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 re-reads the design type from the new model but leaves the listener as it is.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // sourceId is ignored. Setting Unit on the close events is the whole action, and a null
        // model skips it.
        CardDesignViewModel model = this.viewModel;
        if (model != null) {
            model.getCloseEvents().setValue(kotlin.Unit.INSTANCE);
        }

    }

    /**
     * When fieldId is 0, marks bit 1 and returns true to request a rebind. Example: with
     * dirtyFlags 1, 7 & 1 restyles the card while 4 & 1 skips the listener.
     */
    private boolean onChangeViewModelCardDesignType(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardDesignViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
