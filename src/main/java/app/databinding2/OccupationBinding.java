/*
 * Binds an occupation picker of eight tappable TextViews to an OccupationViewModel. The
 * constructor maps eleven views, creates one ClickHandler per tappable view with ids 1 to 8, and
 * triggers a full pass that attaches the listeners once. Taps reach handleClick, which passes the
 * matching number to setOccupation on whatever model is current at tap time, so swapping the model
 * needs no rebinding. No LiveData or observable is registered, so no field change ever schedules a
 * pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import handlers.ClickHandler;
import occupation.OccupationViewModel;
import tech.prirelix.global.R;

public class OccupationBinding extends ToolbarContentBinding implements ClickHandler.Listener {

    /**
     * Only the description and container views are found by id, into slots 9 and 10; the other
     * views are found by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.occupationDescriptionTv, 9);
        sViewsWithIds.put(R.id.occupationLl, 10);
    }

    public final View.OnClickListener mClickListener5;
    public final View.OnClickListener mClickListener6;
    public final View.OnClickListener mClickListener3;
    public final View.OnClickListener mClickListener4;
    public final View.OnClickListener mClickListener1;
    public final View.OnClickListener mClickListener2;
    public final TextView tvOccupationNote;
    public final TextView tvOccupationName;
    /**
     * Bit 1 means the model was replaced and bit 2 means full invalidation; executeBindings tests
     * only bit 2. The field starts at -1 until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView tvOccupationSector;
    public final TextView tvOccupationLevel;
    public final View.OnClickListener mClickListener7;
    public final TextView tvOccupationTitle;
    public final View.OnClickListener mClickListener8;
    public final TextView tvOccupationStatus;

    public OccupationBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the NestedScrollView root and 2 to 7 are the tvOccupation views.
        // Slots 1, 8, 9 and 10 go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OccupationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[8]);
        titleTv.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        tvOccupationTitle = (TextView) bindings[2];
        tvOccupationTitle.setTag(null);
        tvOccupationName = (TextView) bindings[3];
        tvOccupationName.setTag(null);
        tvOccupationSector = (TextView) bindings[4];
        tvOccupationSector.setTag(null);
        tvOccupationLevel = (TextView) bindings[5];
        tvOccupationLevel.setTag(null);
        tvOccupationStatus = (TextView) bindings[6];
        tvOccupationStatus.setTag(null);
        tvOccupationNote = (TextView) bindings[7];
        tvOccupationNote.setTag(null);
        valueTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mClickListener5 = new ClickHandler(this, 5);
        mClickListener6 = new ClickHandler(this, 6);
        mClickListener3 = new ClickHandler(this, 3);
        mClickListener4 = new ClickHandler(this, 4);
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener7 = new ClickHandler(this, 7);
        mClickListener8 = new ClickHandler(this, 8);
        invalidateAll();
    }

    @Override
    public void setViewModel(OccupationViewModel viewModel) {
        // Writes the superclass field that handleClick reads at tap time.
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 1, which executeBindings never tests, so the requested pass only clears it;
            // the listeners read the model when tapped.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. Example: tapping tvOccupationSector
        // fires mClickListener4, whose id 4 matches case 4 of handleClick, which calls
        // setOccupation(4).
        if ((dirtyFlags & 2) != 0) {
            titleTv.setOnClickListener(mClickListener1);
            tvOccupationTitle.setOnClickListener(mClickListener2);
            tvOccupationName.setOnClickListener(mClickListener3);
            tvOccupationSector.setOnClickListener(mClickListener4);
            tvOccupationLevel.setOnClickListener(mClickListener5);
            tvOccupationStatus.setOnClickListener(mClickListener6);
            tvOccupationNote.setOnClickListener(mClickListener7);
            valueTv.setOnClickListener(mClickListener8);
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
            // Assigning 2 drops any pending bit 1, which would have had no effect anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(1);
                }
                break;
            }
            case 2: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(2);
                }
                break;
            }
            case 3: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(3);
                }
                break;
            }
            case 4: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(4);
                }
                break;
            }
            case 5: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(5);
                }
                break;
            }
            case 6: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(6);
                }
                break;
            }
            case 7: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(7);
                }
                break;
            }
            case 8: {
                final OccupationViewModel vm = viewModel;
                final boolean vmNotNull = vm != null ? true : false;
                if (vmNotNull) {
                    vm.setOccupation(8);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((OccupationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
