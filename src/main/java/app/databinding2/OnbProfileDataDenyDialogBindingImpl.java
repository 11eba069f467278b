/*
 * Binds a bottom-sheet layout to a FenneRaBottomSheetViewModel so that tapping its retry button
 * starts a ContinueTask through the view model's executeIn. Setting the view model, invalidating
 * and rebinding all work through bits in dirtyFlags, which are set under the object's lock.
 * executeBindings consumes those bits, and only the full-rebind bit attaches the click listener.
 * No LiveData is observed, so the view model only matters at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import fennera.ContinueTask;
import fennera.bottomsheet.FenneRaBottomSheetViewModel;
import tech.prirelix.global.R;

public class OnbProfileDataDenyDialogBindingImpl extends OnbProfileDataDenyDialogBinding implements ClickHandler.ClickListener {

    /**
     * Maps the ids of views that have no binding expression to their slots in the array built by
     * mapBindings. Slots 0 and 1 hold the tagged root layout and the retry button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. The -1 start value is replaced by
     * invalidateAll in the constructor before any binding runs.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener retryClickListener;

    static {
        viewIdMap.put(R.id.statusSuccessImg, 2);
        viewIdMap.put(R.id.infoTv, 3);
    }

    public OnbProfileDataDenyDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots, indexes 0 to 3, matching the largest index 3 in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private OnbProfileDataDenyDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        super(bindingComponent, view, 0, (TextView) objectArr[3], (Button) objectArr[1], (ImageView) objectArr[2]);
        LinearLayout linearLayout = (LinearLayout) objectArr[0];
        linearLayout.setTag(null);
        this.retryButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onClick never reads sourceId, so every click from this handler runs the same task.
        this.retryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        long flags;
        boolean pending = false;
        synchronized (this) {
            flags = this.dirtyFlags;
        }
        if (flags != 0) {
            pending = true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops a pending view-model bit; bit 0x2 alone still
            // makes executeBindings attach the listener.
            OnbProfileDataDenyDialogBindingImpl.this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void setViewModel(FenneRaBottomSheetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so replacing the view model changes no view.
            // The new instance is only read when the button is clicked.
            OnbProfileDataDenyDialogBindingImpl.this.dirtyFlags |= 0x1L;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The view model is read at click time, so while it is null a tap does nothing.
        FenneRaBottomSheetViewModel fenneRaBottomSheetViewModel = OnbProfileDataDenyDialogBindingImpl.this.mViewModel;
        boolean hasViewModel = fenneRaBottomSheetViewModel != null;
        if (hasViewModel) {
            fenneRaBottomSheetViewModel.executeIn(
                    ViewModelKt.getViewModelScope(fenneRaBottomSheetViewModel),
                    fenneRaBottomSheetViewModel.getUserRepository(), false, null, null, null,
                    new ContinueTask(fenneRaBottomSheetViewModel));
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are copied and cleared in one locked step, so a bit set while the views below
            // are updated is kept for the next pass.
            OnbProfileDataDenyDialogBindingImpl.this.dirtyFlags = 0;
        }
        if ((flags & 0x2) != 0) {
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((FenneRaBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
