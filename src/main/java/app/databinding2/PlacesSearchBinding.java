/*
 * Binds an address search screen to an AddressViewModel. Three LiveData values drive the info
 * text's visibility, the content-state layout and the search field's text. A text watcher writes
 * typed text back into the query LiveData, which makes the field two-way. Tapping the info text
 * runs EnterManuallyLambda through executeIn. A retry reruns searchPlaces with the current query.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import address.search.AddressViewModel;
import address.search.EnterManuallyLambda;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import callback.RetryHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import state.ContentState;

public class PlacesSearchBinding extends RecyclerFormBinding implements ClickHandler.Listener, RetryHandler.Listener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids land in slots 4 to 6, which go straight to the base class.
        VIEW_IDS.put(R.id.placesRv, 6);
        VIEW_IDS.put(R.id.searchTil, 5);
        VIEW_IDS.put(R.id.titleTv, 4);
    }

    public final View.OnClickListener clickListener;
    public final TextView infoTv;
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction retryListener;
    // One bit per observed LiveData, plus the view model (0x8) and the initial binding (0x10).
    public long dirtyFlags = -1L;

    public PlacesSearchBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots cover indexes 0 to 6 read by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    private PlacesSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes three observed fields: 0 is permission requested, 1 is view state and 2 is query,
        // matching the branches in onFieldChange.
        super(dataBindingComponent, view, 3, (RecyclerView) bindings[6], (TextInputLayout) bindings[5], (TextInputEditText) bindings[1], (TextView) bindings[4]);

        ((NestedScrollView) bindings[0]).setTag(null);
        this.infoTv = (TextView) bindings[2];
        this.infoTv.setTag(null);
        this.contentState = (ContentStateLayout) bindings[3];
        this.contentState.setTag(null);
        this.searchInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        // Click id 1 and retry id 2 reach onClick and onRetry. Each handles a single source and
        // does not check the id.
        this.retryListener = new RetryHandler(this, 2);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit 0x10 is set. That bit is inside every mask in executeBindings,
            // so the first pass binds everything.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void setRecyclerModel(AddressViewModel addressViewModel) {
        this.viewModel = addressViewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x19, 0x1A and 0x1C. A new model therefore rereads all three
            // LiveData values and moves their observers.
            this.dirtyFlags |= 8L;
        }
        // Uses the same variable id, 19, that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentState contentState = null;
        Boolean valueOf = null;
        AddressViewModel addressViewModel = this.viewModel;

        // 0x1F is the union of all bits, so a pass with nothing dirty does nothing. Example:
        // typing sets the query, which sets 0x4. Since 0x4 & 0x1C is nonzero, only the query is
        // reread and written to the field; the permission and view-state blocks are skipped.
        if ((j & 0x1F) != 0) {
            String query = null;
            if ((j & 0x19) != 0) {
                MutableLiveData<Boolean> mutableLiveData = addressViewModel != null ? addressViewModel.getPermissionRequested() : null;
                updateLiveDataRegistration(0, mutableLiveData);
                valueOf = mutableLiveData != null ? mutableLiveData.getValue() : null;
            }
            if ((j & 0x1A) != 0) {
                MutableLiveData<ContentState> mutableLiveData2 = addressViewModel != null ? addressViewModel.getViewState() : null;
                updateLiveDataRegistration(1, mutableLiveData2);
                contentState = mutableLiveData2 != null ? mutableLiveData2.getValue() : null;
            }
            if ((j & 0x1C) != 0) {
                MutableLiveData<String> mutableLiveData3 = addressViewModel != null ? addressViewModel.getQuery() : null;
                updateLiveDataRegistration(2, mutableLiveData3);
                query = mutableLiveData3 != null ? mutableLiveData3.getValue() : null;
            }
            if ((j & 0x19) != 0) {
                // A null Boolean is handed to setVisibleOrInvisible as is. This happens when no
                // model is set or the LiveData holds no value.
                ViewBindings.setVisibleOrInvisible(this.infoTv, valueOf);
            }
            if ((j & 0x10) != 0) {
                this.infoTv.setOnClickListener(this.clickListener);
                // The watcher is installed once, on the initial pass. It stays valid across model
                // changes because it reads this.viewModel on every edit.
                TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextWatcher);
            }
            if ((j & 0x1A) != 0) {
                ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
            }
            if ((j & 0x1C) != 0) {
                // Writing the query back into the field after the watcher stored it does not loop.
                // TextViewBindingAdapter.setText skips text equal to the field's current content.
                TextViewBindingAdapter.setText(this.searchInput, query);
            }
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Maps local field ids to the bit each sets: 0 to 0x1, 1 to 0x2 and 2 to 0x4. An unknown
        // id returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeViewModelQuery((MutableLiveData) obj, i2);
            }
            return onChangeViewModelViewState((MutableLiveData) obj, i2);
        }
        return onChangeViewModelPermissionRequested((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelPermissionRequested(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Only field id 0 marks the bit. Returning true asks the library to schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelViewState(MutableLiveData<ContentState> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelQuery(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        AddressViewModel addressViewModel = this.viewModel;
        boolean z = true;
        // z and z2 end up equal, so the call runs only when a model is set.
        boolean z2 = addressViewModel != null;
        if (!z2) {
            z = false;
        }
        if (z && z2) {
            addressViewModel.executeIn(ViewModelKt.getViewModelScope(addressViewModel), addressViewModel.getResourceProvider(), false, null, null, null, new EnterManuallyLambda(addressViewModel));
        }
    }

    @Override
    public final void onRetry(int i) {
        AddressViewModel addressViewModel = this.viewModel;
        boolean z = true;
        boolean z2 = addressViewModel != null;
        if (!z2) {
            z = false;
        }
        if (z && z2) {
            // A null query becomes an empty string before searchPlaces is called.
            String value = addressViewModel.getQuery().getValue();
            if (value == null) {
                value = "";
            }
            addressViewModel.searchPlaces(value);
        }
    }

    // Writes text typed into the search field back to the view model's query.
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit of the field. With no model or no query LiveData, the text is not
            // stored anywhere.
            String text = TextViewBindingAdapter.getTextString(PlacesSearchBinding.this.searchInput);
            AddressViewModel addressViewModel = PlacesSearchBinding.this.viewModel;
            if (addressViewModel != null) {
                MutableLiveData<String> mutableLiveData = addressViewModel.getQuery();
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(text);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 19 is the only id accepted; any other id returns false.
        if (19 == variableId) {
            setRecyclerModel((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
