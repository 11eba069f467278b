/*
 * Binds a MonthPickerDialogViewModel to the year and month picker dialog. Its loadState LiveData
 * drives the content state layout and keeps the confirm button enabled only while the state is not
 * loading. A confirm click builds a YearMonthDay from the model's picker indexes and posts it to
 * selectionEvents, and a retry click calls retry() on the model. Setters only mark dirty bits
 * under the lock and request a rebind, and executeBindings applies them later after taking and
 * clearing the bits.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.monthpicker.MonthPickerDialogViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.generated.callback.ActionClickListener;
import app.ui.binding6.generated.callback.RetryClickListener;
import app.livedata.SingleLiveEvent;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.YearMonthDay;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class YearMonthPickerBinding extends PickerScreenBinding implements ActionClickListener.ActionHandler, RetryClickListener.OnRetryListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id into slots 3 to 8 and handed to the
        // superclass constructor below.
        sViewsWithIds.put(R.id.centerVerticalGuideline, 3);
        sViewsWithIds.put(R.id.focusItemPlaceholderTv, 4);
        sViewsWithIds.put(R.id.pickerMonthNp, 5);
        sViewsWithIds.put(R.id.pickerYearNp, 6);
        sViewsWithIds.put(R.id.topDivider, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
    }

    @NonNull
    public final ContentStateLayout stateLayout;
    @NonNull
    public final Button confirmButton;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    @Nullable
    public final ContentBindings.RetryAction retryListener;
    /**
     * Flag bits: 1 means loadState changed, 2 means the view model was replaced, and 4 means a
     * full rebind requested by invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public YearMonthPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: 0 is the LinearLayout root, 1 the state layout, 2 the confirm
        // button, and 3 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private YearMonthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 gives one observer slot, which loadState uses.
        super(bindingComponent, root, 1, (View) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.TextView) bindings[4], (android.widget.NumberPicker) bindings[5], (android.widget.NumberPicker) bindings[6], (View) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.stateLayout = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1];
        this.stateLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 go into the listeners, but both handlers below ignore sourceId and
        // are told apart only by their callback type.
        this.clickListener = new app.ui.binding6.generated.callback.ActionClickListener(this, 2);
        this.retryListener = new app.ui.binding6.generated.callback.RetryClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MonthPickerDialogViewModel viewModel) {
        // Stored before the bit is set, so the scheduled pass reads this model.
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 2 alone makes executeBindings() reread loadState and rebind the state views.
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, @Nullable Object object, int fieldId) {
        // Only slot 0, registered for loadState, is handled: fieldId 0 sets bit 1, and returning
        // true schedules the rebind.
        if (variableId != 0) {
            return false;
        }
        MutableLiveData changedData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        ContentState loadStateValue = null;
        boolean loadStateIsLoading = false;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MonthPickerDialogViewModel viewModelInstance = this.viewModel;

        // Mask 7 covers all three bits, so every pass reads loadState again and moves the slot 0
        // observer to the current model's LiveData.
        if ((mDirtyFlags & 7L) != 0L) {
            LiveData loadState = null;
            if (viewModelInstance != null) {
                loadState = viewModelInstance.getLoadState();
            }

            updateLiveDataRegistration(0, loadState);

            if (loadState != null) {
                loadStateValue = (ContentState) loadState.getValue();
            }
            // A null model, a null LiveData or a null value each leave loadStateIsLoading false,
            // so the confirm button stays enabled.
            if (loadStateValue != null) {
                loadStateIsLoading = loadStateValue.isLoading();
            }
        }

        if ((mDirtyFlags & 7L) != 0L) {
            // The state layout receives the current state, which may be null, together with the
            // retry listener on every pass.
            ContentBindings.bindContentState(this.stateLayout, this.retryListener, loadStateValue);
            this.confirmButton.setEnabled(!loadStateIsLoading);
        }
        // The click listener never changes, so it is attached only on a full rebind.
        if ((mDirtyFlags & 4L) != 0L) {
            this.confirmButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough, because mask 7 in executeBindings() includes it and the whole
            // binding is redone.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onActionClick(int sourceId, View view) {
        MonthPickerDialogViewModel viewModelInstance = this.viewModel;
        // With no model set, the click sends no event.
        if (viewModelInstance != null) {
            // Example: monthIndex 3 and selectedMonth 10 give (3 + 10) % 12 = 1. That result goes
            // to YearMonthDay as it is, with the day fixed at 1.
            SingleLiveEvent<YearMonthDay> selectionEvents = viewModelInstance.getSelectionEvents();
            // picked month index shifted by the month offset, wrapped into a year
            int month = (((Number) viewModelInstance.getMonthIndex().getValue()).intValue() + viewModelInstance.getSelectedMonth()) % 12;

            // picked year index counted from the year of accountCreatedDay
            int yearIndex = ((Number) viewModelInstance.getYearIndex().getValue()).intValue();
            // Example: a yearIndex of 2 adds two years to the year of accountCreatedDay, and the
            // sum is used unchanged as the year.
            int yearEdge = viewModelInstance.getAccountCreatedDay().getValue().getYear() + yearIndex;
            int year = yearEdge;
            selectionEvents.setValue(new YearMonthDay(year, month, 1));
        }
    }

    @Override
    public final void onRetryClick(int sourceId) {
        BaseViewModel viewModelInstance = this.viewModel;
        if (viewModelInstance != null) {
            // retry() is reached through the BaseViewModel type, so this handler relies on nothing
            // specific to the month picker model.
            viewModelInstance.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof MonthPickerDialogViewModel) {
            // Any MonthPickerDialogViewModel is accepted whatever variableId is, and other types
            // return false.
            setViewModel((MonthPickerDialogViewModel) variable);
            return true;
        }
        return false;
    }
}
