/*
 * Binds the card landing layout, which has no variables and no observed data. Its only work is to
 * attach a click listener to the landing button on the first bind, and that listener reports to
 * handleClick with source id 1.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.callback.ClickListener.ClickHandler;
import tech.prirelix.global.R;

public class CardLandingBinding extends CardLandingBaseBinding implements ClickHandler {
    /**
     * Slots 2 and 3 are found by these ids; the placeholder card and the description they hold go
     * only to the base class.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Only bit 2, which invalidateAll sets, is ever used.
     */
    public long dirtyFlags;
    public final View.OnClickListener landingClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cardLandingPlaceHolder, 2);
        viewIdMap.put(R.id.cardLandingDescription, 3);
    }

    public CardLandingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private CardLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[3], (CardView) bindings[2]);
        // Starts with all bits set; invalidateAll then sets exactly 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.landingButton.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.landingClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // True after invalidateAll, so the listener is attached on the first pass. A later pass
        // with no bits set does nothing.
        if ((dirtyFlags & 2L) != 0L) {
            this.landingButton.setOnClickListener(this.landingClickListener);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
