/*
 * Binds a ListViewModel's contentState LiveData to a ContentStateLayout, pairing it with a retry
 * callback. setModel, LiveData changes and invalidateAll each set one bit in dirtyFlags and
 * request a rebind. executeBindings then reads and clears the bits under a lock, re-registers the
 * LiveData and passes its current value to ContentBindings.bindContentState. Bit 1 marks a
 * LiveData change, bit 2 a new model and bit 4 a full invalidation.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.click.RetryClickListener;
import app.ui.model.ListViewModel;
import state.ContentState;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Toolbar binding implementation.
 */
public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding implements RetryClickListener.RetryHost {

    /**
     * mapBindings uses these entries to place the toolbar in slot 2 and the RecyclerView in slot 3
     * of the views array; slots 0 and 1 hold the root layout and the content state layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(tech.prirelix.global.R.id.recyclerView, 3);
    }


    // views
    public final ContentStateLayout contentStateLayout;
    // listeners
    public final ContentBindings.RetryAction callback;
    // dirty flags
    public long dirtyFlags = -1L;

    // the constructor.
    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The views are mapped once into a four-slot array, which the private constructor then
        // splits between the superclass and its own fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // the views are mapped only once and shared with the super constructor.
    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] globalViews) {
        // The local field count is 1 because one observable, the contentState LiveData, is
        // registered under index 0.
        super(bindingComponent, root, 1,
                (RecyclerView) globalViews[3],
                (Toolbar) globalViews[2]);

        // get all views
        final LinearLayout rootLayout = (LinearLayout) globalViews[0];
        this.contentStateLayout = (ContentStateLayout) globalViews[1];

        // set tag.
        rootLayout.setTag(null);
        this.contentStateLayout.setTag(null);
        // The binding is stored as a tag on the root view, so it can be found again from that
        // view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);

        // bind the listeners
        this.callback = new RetryClickListener(this, 1);

        // call invalidate.
        invalidateAll();
    }


    @Override
    public void setModel(ListViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // Bits are ORed in so pending changes are kept: a full invalidation (4) plus a new
            // model gives 6.
            dirtyFlags |= 2L;
        }
        // notifies that the model property has changed.
        notifyPropertyChanged(19);
        // notifies the framework that parameters have been changed.
        requestRebind();
    }

    // executes pending bindings.
    @Override
    public void executeBindings() {
        final long _dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a change arriving
            // during binding sets fresh bits for the next pass instead of being lost.
            _dirtyFlags = this.dirtyFlags;
            // clear dirty flags.
            this.dirtyFlags = 0L;
        }
        final ContentState contentStateValue;
        final LiveData<ContentState> contentState;
        final ListViewModel model = this.model;

        // Mask 7 covers all three bits, so any kind of change reads the LiveData again.
        if ((_dirtyFlags & 7L) != 0L) {

            // get live data value.
            {
                if (model != null) {
                    contentState = model.contentState;
                } else {
                    contentState = null;
                }

                // Registering on every pass moves the observer to the current model's LiveData.
                // With a null model it registers null, and the layout is then bound with a null
                // state.
                updateLiveDataRegistration(0, contentState);

                if (contentState != null) {
                    // read live data value.
                    contentStateValue = contentState.getValue();
                } else {
                    contentStateValue = null;
                }
            }


        } else {
            // set values.
            contentStateValue = null;
            contentState = null;

        }
        // bind the content state.
        if ((_dirtyFlags & 7) != 0) {

            // The retry callback goes in with the state, so the layout can call back into this
            // binding through RetryClickListener id 1.
            ContentBindings.bindContentState(this.contentStateLayout, this.callback, contentStateValue);
        }
    }

    // reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // invalidate the binding, meaning to flush the current data into views, and sync with the framework.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any bits already set. The constructor calls
            // it, so the initial -1 becomes 4 before the first pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewType, Object object, int fieldId) {
        boolean isChanged = false;
        // Only changes from local field 0, the contentState LiveData, are handled; any other index
        // returns false.
        if (viewType != 0) {
            // early return
            return false;
        }
        final LiveData<?> live = (LiveData<?>) object;
        // Only fieldId 0 marks bit 1. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 19 matches the property id sent by setModel; other ids are refused by
        // returning false.
        if (19 == variableId) {
            setModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
