/*
 * Binds the plan card header to a WelneNiaViewModel. The M2M availability LiveData switches
 * between showing the icon, title and action button and showing a separate container, and a title
 * LiveData fills labelText. The dirty bits are 1 for availability, 2 for the title, 4 for a new
 * model and 8 for invalidateAll. executeBindings clears them under the lock and rereads only the
 * matching LiveData. The action button and the card report clicks to onViewClick with ids 1 and 2,
 * and each click raises a navigation event on the model.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import callback.ViewClickListener;
import com.google.android.material.card.MaterialCardView;
import welneNia.WelneNiaViewModel;
import tech.prirelix.global.R;

public class PlanCardBindingImpl extends AbstractPlanCardBinding implements ViewClickListener.Listener {
    /**
     * mapBindings fills only slots 7 and 8 from these ids; it fills the remaining slots from
     * binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final TextView labelText;

    public final View.OnClickListener buttonClickListener;
    public final View.OnClickListener cardClickListener;
    /**
     * Bits 1 and 2 track the two LiveData fields, 4 a new model and 8 invalidateAll. Guarded by
     * this.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.barrier, 7);
        viewIdMap.put(R.id.m2mLabelTitleTv, 8);
    }

    public PlanCardBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, null, viewIdMap));
    }

    private PlanCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The count of two local fields matches the availability and title LiveData registered as
        // fields 0 and 1.
        super(component, root, 2, (Barrier) bindings[7], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (Button) bindings[3]);
        // invalidateAll at the end of the constructor replaces this with 8.
        dirtyFlags = -1;
        icon.setTag(null);
        titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        cardView = (MaterialCardView) bindings[4];
        cardView.setTag(null);
        container = (ConstraintLayout) bindings[5];
        container.setTag(null);
        labelText = (TextView) bindings[6];
        labelText.setTag(null);
        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 pick the branch in onViewClick. Both listeners exist before invalidateAll,
        // so the first pass can attach them.
        buttonClickListener = new ViewClickListener(this, 1);
        cardClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean showCard = false;
        LiveData<Boolean> liveData0 = null;
        LiveData<String> liveData1 = null;
        String liveDataGet1 = null;
        Boolean liveDataGet0 = null;
        WelneNiaViewModel vm = viewModel;

        // Mask 13 is availability plus model plus invalidate, and 14 is title plus model plus
        // invalidate. Example: a title change sets only bit 2, which matches 14 and not 13, so
        // visibility is left as it was.
        if (((flags & 15) != 0)) {
            if ((flags & 13) != 0) {
                if (vm != null) {
                    liveData0 = vm.isM2MAvailableLiveData();
                }
                updateLiveDataRegistration(0, liveData0);
                if (liveData0 != null) {
                    liveDataGet0 = liveData0.getValue();
                }
                // A null or unset availability unboxes to false, making showCard true. The icon,
                // title and button therefore show whenever M2M is not known to be available.
                showCard = !safeUnbox(liveDataGet0);
            }
            if ((flags & 14) != 0) {
                if (vm != null) {
                    liveData1 = vm.getTitleLiveData();
                }
                updateLiveDataRegistration(1, liveData1);
                if (liveData1 != null) {
                    liveDataGet1 = liveData1.getValue();
                }
            }
        }

        if ((flags & 13) != 0) {
            ViewBindings.setVisibleOrGone(icon, showCard);
            ViewBindings.setVisibleOrGone(titleText, showCard);
            // The container gets the raw Boolean, not showCard. A non-null value gives it the
            // opposite visibility to the other three views, and null is passed through unchanged.
            ViewBindings.setVisibleOrGone(container, liveDataGet0);
            ViewBindings.setVisibleOrGone(actionButton, showCard);
        }
        // Attached only on an invalidate pass. The handlers read viewModel when clicked, so a new
        // model needs no reattachment.
        if ((flags & 8) != 0) {
            cardView.setOnClickListener(cardClickListener);
            actionButton.setOnClickListener(buttonClickListener);
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(labelText, liveDataGet1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 matches both masks, so the next pass rereads
            // everything and reattaches the listeners.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, java.lang.Object obj, int fieldChangeId) {
        switch (fieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                // Any change id other than 0 is reported as not handled.
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= (long) 1;
                    }
                    return true;
                }
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= (long) 2;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WelneNiaViewModel view) {
        viewModel = view;
        synchronized (this) {
            // Bit 4 is in both masks, so both LiveData values are re-registered on the new model.
            dirtyFlags |= (long) 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onViewClick(int index, View view) {
        boolean hasViewModel;
        switch (index) {
            case 1: {
                WelneNiaViewModel viewModel = this.viewModel;
                hasViewModel = (viewModel != null) ? true : false;
                if (hasViewModel) {
                    // Action button: fires the M2M navigation event with Unit; does nothing
                    // without a model.
                    viewModel.getNavigateToM2MEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                WelneNiaViewModel cardViewModel = this.viewModel;
                hasViewModel = (cardViewModel != null) ? true : false;
                if (hasViewModel) {
                    // Card click: fires the promo navigation event with Unit; does nothing without
                    // a model.
                    cardViewModel.getNavigateToPromoEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted id; any other id returns false.
        if (19 == variableId) {
            setViewModel((WelneNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
