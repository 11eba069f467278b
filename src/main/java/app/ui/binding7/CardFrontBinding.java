/*
 * Binds a Card to the card front. The title shows last4 formatted with the "**** " prefix by
 * ObjectUtils.format, and the CardFrontView gets the card's design type. setCardModel sets bit 0x1
 * and invalidateAll sets 0x2. When either bit is set, executeBindings snapshots and clears them
 * and recomputes both values from the current card. No observable is registered, so a change
 * inside a Card that is already bound is not picked up until setCardModel or invalidateAll runs
 * again.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public class CardFrontBinding extends BaseCardFrontBinding {

    /**
     * Slots 3 to 5 are found by id and slots 0 to 2 through layout tags, 6 in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardCL, 3);
        sViewsWithIds.put(R.id.planTv, 4);
        sViewsWithIds.put(R.id.arrowIv, 5);
    }
    /**
     * Bit 0x1 means the card changed and bit 0x2 means full invalidation. The constructor replaces
     * the -1 start value with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final CardFrontView cardFrontView;
    
    
    public CardFrontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CardFrontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.cardTitle.setTag(null);
        this.cardContainer.setTag(null);
        this.cardFrontView = (tech.prirelix.global.presentation.ui.card.CardFrontView) bindings[1];
        this.cardFrontView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCardModel(@Nullable app.card.Card cardModel) {
        this.cardModel = cardModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        app.card.Card cardModel = this.cardModel;
        java.lang.String cardModelLast4Method = null;
        String cardModelLast4 = null;
        tech.prirelix.global.domain.type.card.CardDesignType cardModelDesignType = null;

        // Either bit triggers a full recompute. A null card leaves all three values null, so the
        // title text is set to null and a null design type is applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cardModel != null) {
                    // read cardModel.last4
                    cardModelLast4 = cardModel.getLast4();
                    // read ObjectUtils.format("**** ", cardModel.last4)
                    cardModelLast4Method = util.ObjectUtils.format("**** ", cardModelLast4);
                    // read cardModel.designType
                    cardModelDesignType = cardModel.getDesignType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, cardModelLast4Method);
            // The second argument is always null here.
            app.ui.binding6.CardFrontBindings.applyCardAppearance(this.cardFrontView, null, cardModelDesignType);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof app.card.Card) {
            setCardModel((app.card.Card) variable);
            return true;
        }
        // Reached for null or any other type; the card stays as it was.
        return false;
    }
}
