/*
 * Binds a PaymentPropertyPickerViewModel to a search-and-pick screen. It observes three LiveData
 * fields of the view model, dismissed, loadState and queryInput, and pushes their values into the
 * action button, the content state layout and the search field. Edits in the search field flow
 * back into queryInput. Each observed field, the view model itself and a full invalidation each
 * own one bit of mDirtyFlags, and executeBindings re-reads only the parts whose bits are set.
 * Clicks and retries arrive through ClickListener and CheckedListener with a source id and are
 * forwarded to the view model.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.payment.picker.PaymentPropertyPickerViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import beneficiary.PaymentPropertyResult;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listener.CheckedListener;
import listener.ClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.payment.KeyProperty;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import util.ObjectUtils;

public class PaymentPropertyPickerFragmentBindingImpl extends app.binding6.PaymentPropertyPickerFragmentBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {

    /**
     * Maps view ids to slots 5 to 9 of the bindings array. These views carry no binding
     * expressions, but mapBindings must still find them so they can be passed to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Inverse of text="@={viewModel.queryInput}"
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. Writing it into queryInput fires that LiveData's
            // observer and sets bit 0x4, so executeBindings writes the value back into this
            // EditText; TextViewBindingAdapter.setText skips that write when the text is
            // unchanged.
            final String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            PaymentPropertyPickerViewModel viewModel = mViewModel;
            // With a null view model or a null queryInput, the edit is dropped.
            if (viewModel != null) {
                MutableLiveData<String> viewModelQueryInput = viewModel.queryInput;
                if (viewModelQueryInput != null) {
                    viewModelQueryInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * A CheckedListener with source id 2; its calls land in handleRetry, which ignores the id.
     */
    public final ContentBindings.RetryAction retryListener;

    static {
        sViewsWithIds.put(R.id.closeSearch, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycler, 8);
        sViewsWithIds.put(R.id.emptyState, 9);
    }

    public PaymentPropertyPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PaymentPropertyPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // 3 is the number of observed local fields, matching LiveData registration slots 0 to 2 in
        // executeBindings.
        super(bindingComponent, root0, 3
            , (AppBarLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (MotionLayout) bindings[0]
            , (ContentStateLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (Button) bindings[4]
            , (RecyclerView) bindings[8]
            , (EditText) bindings[1]
            , (Toolbar) bindings[7]
            );
        this.leftIcon.setTag(null);
        this.motionLayout.setTag(null);
        this.stateLayout.setTag(null);
        this.actionButton.setTag(null);
        this.searchInput.setTag(null);
        root0.setTag(R.id.dataBinding, this);
        // Source ids tell onClick which view was tapped: 1 is wired to leftIcon and 3 to
        // actionButton in executeBindings.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 3);
        this.retryListener = new CheckedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(PaymentPropertyPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of each mask in executeBindings (0x19, 0x1a and 0x1c), so a new view
            // model re-registers and re-reads all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PaymentPropertyPickerViewModel viewModel;

        switch(sourceId) {
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resetQuery();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    // pick the first property whose key matches the selected key
                    Iterable allItemsValue = viewModel.allItems.getValue();
                    // A null allItems value is treated as an empty list, which makes the loop
                    // below throw NoSuchElementException.
                    Iterator iterator = (allItemsValue == null ? java.util.Collections.emptyList() : allItemsValue).iterator();
                    KeyProperty property;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        property = (KeyProperty) iterator.next();
                    } while (!ObjectUtils.areEqual(property.getKey(), viewModel.dismissEvent.getValue()));
                    // The result pairs the current query with the matched property and is
                    // published through resultEvent.
                    viewModel.resultEvent.setValue(new PaymentPropertyResult(viewModel.getCurrentQuery(), property));
                }
                break;
            }
        }
    }

    @Override
    public final void handleRetry(int sourceId) {
        PaymentPropertyPickerViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentPropertyPickerViewModel viewModel = mViewModel;
        boolean viewModelDismissedGetValueUnboxViewModelDismissedGetValue;
        String viewModelQueryInputGetValue;
        boolean viewModelQueryInputNotEmpty;
        ContentState viewModelLoadStateGetValue;

        // 0x1f is the union of all five bits. If none of them is set, every derived value keeps
        // its default.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is dismissed (0x1), view model (0x8) and full invalidate (0x10). A lone
            // loadState change (0x2) skips this block and leaves the dismissed registration as it
            // is.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelDismissed = viewModel != null ? viewModel.dismissed : null;
                // Registering slot 0 moves the observer onto the current dismissed LiveData, or
                // removes it when that is null. Later changes then arrive at onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelDismissed);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // action button ends up disabled.
                viewModelDismissedGetValueUnboxViewModelDismissedGetValue = ViewDataBinding.safeUnbox(viewModelDismissed != null ? (Boolean) viewModelDismissed.getValue() : null);
            } else {
                viewModelDismissedGetValueUnboxViewModelDismissedGetValue = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelLoadState = viewModel != null ? viewModel.loadState : null;
                updateLiveDataRegistration(1, viewModelLoadState);
                viewModelLoadStateGetValue = viewModelLoadState != null ? (ContentState) viewModelLoadState.getValue() : null;
            } else {
                viewModelLoadStateGetValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelQueryInput = viewModel != null ? viewModel.queryInput : null;
                updateLiveDataRegistration(2, viewModelQueryInput);
                viewModelQueryInputGetValue = viewModelQueryInput != null ? (String) viewModelQueryInput.getValue() : null;
                // For example, "abc" gives true and "" gives false; a null value also gives true,
                // so only an empty string hides leftIcon.
                viewModelQueryInputNotEmpty = !(viewModelQueryInputGetValue != null ? viewModelQueryInputGetValue.isEmpty() : false);
            } else {
                viewModelQueryInputGetValue = null;
                viewModelQueryInputNotEmpty = false;
            }
        } else {
            viewModelLoadStateGetValue = null;
            viewModelDismissedGetValueUnboxViewModelDismissedGetValue = false;
            viewModelQueryInputGetValue = null;
            viewModelQueryInputNotEmpty = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisibleOrGone(this.leftIcon, viewModelQueryInputNotEmpty);
            TextViewBindingAdapter.setText(this.searchInput, viewModelQueryInputGetValue);
        }
        // Only invalidateAll sets bit 0x10, so the click listeners and the text watcher are
        // attached on a full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftIcon.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
            // The three nulls skip the before, on and after text callbacks, so only textWatcher is
            // notified and pushes edits back to queryInput.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // retryListener is passed along with the state; its calls reach handleRetry.
            ContentBindings.bindContentState(this.stateLayout, retryListener, viewModelLoadStateGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The button is enabled exactly when dismissed holds true.
            this.actionButton.setEnabled(viewModelDismissedGetValueUnboxViewModelDismissedGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns only bit 0x10, but every mask in executeBindings includes it, so one
            // pass rebinds all values and attaches the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings: 0 is dismissed, 1 is
        // loadState and 2 is queryInput. Returning true tells the binding to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelDismissed((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelLoadState((MutableLiveData<ContentState>) object, fieldId);
        case 2 :
            return onChangeViewModelQueryInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelDismissed(MutableLiveData<Boolean> ViewModelDismissed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(MutableLiveData<ContentState> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryInput(MutableLiveData<String> ViewModelQueryInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setViewModel passes to notifyPropertyChanged.
        if (19 == variableId) {
            setViewModel((PaymentPropertyPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
