/*
 * Routes clicks on two panels of an inflated layout to one-shot events on a
 * FullScreenEventsViewModel. The constructor maps the views, builds a numbered ClickHandler for
 * each panel and invalidates, so the first executeBindings attaches them. A click then arrives in
 * onClick with its number and sets the close event for the right panel or the chat event for the
 * left one.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickHandler;

import kotlin.Unit;

import call.fullscreen.actions.FullScreenEventsViewModel;

import tech.prirelix.global.R;

public class AudioCallPanelBindingImpl extends AudioCallPanelBinding implements ClickHandler.Listener  {

    /**
     * Three views found by id go to slots 3 to 5, and slots 0 to 2 (the root and the two panels)
     * come from binding tags, so six slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioCallWitty, 3);
        sViewsWithIds.put(R.id.audioCallSupport, 4);
        sViewsWithIds.put(R.id.audioCallProgress, 5);
    }
    public final View.OnClickListener rightPanelClickListener;
    public final View.OnClickListener leftPanelClickListener;

    public AudioCallPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The local field count of 0 matches onFieldChange, which never reports a change.
     */
    private AudioCallPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            );
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers 1 and 2 are the sourceId values that onClick switches on.
        rightPanelClickListener = new ClickHandler(this, 1);
        leftPanelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the view model can be set only through setViewModel.
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FullScreenEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, yet executeBindings tests only 0x2, so a new view model changes
            // no view. Clicks still pick it up because onClick reads mViewModel each time.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftPanel.setOnClickListener(leftPanelClickListener);
            this.rightPanel.setOnClickListener(rightPanelClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // A null view model makes a click a no-op, and any number other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                FullScreenEventsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getCloseEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                FullScreenEventsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getChatEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
