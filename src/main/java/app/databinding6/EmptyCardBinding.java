/*
 * Binds the empty-cards footer to a CardsLandingViewModel. The constructor resolves five views,
 * tags the root with this binding and creates one click listener. invalidateAll then sets bit 0x2
 * so executeBindings attaches that listener to the add-card row. A click calls refresh on the
 * current view model. Nothing is observed, so setViewModel's bit 0x1 is never tested.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import h20.CardsLandingViewModel;
import tech.prirelix.global.presentation.ui.binding.ClickListener;

public class EmptyCardBinding extends EmptyCardBindingBase implements ClickListener.ClickHandler {

    /**
     * Views found by resource ID: the icon and two texts fill slots 2 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(tech.prirelix.global.R.id.cardEmptyIconIv, 2);
        sViewsWithIds.put(tech.prirelix.global.R.id.addCardTv, 3);
        sViewsWithIds.put(tech.prirelix.global.R.id.addCardSubtitleTv, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout addCardLayout;
    // listeners
    public final View.OnClickListener clickListener1;

    public EmptyCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the add-card row, and 2 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EmptyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addCardLayout = (ConstraintLayout) bindings[1];
        // Only the two tagged views have binding tags to clear.
        this.addCardLayout.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be looked up from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        clickListener1 = new ClickListener(this, 1);
        // Runs after the listener is created so the first rebind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 19 is the view model. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (19 == variableId) {
            setViewModel((CardsLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardsLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CardsLandingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only one listener exists, so sourceId is not checked. Without a view model the click
        // does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listener; a new view model alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addCardLayout.setOnClickListener(clickListener1);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
