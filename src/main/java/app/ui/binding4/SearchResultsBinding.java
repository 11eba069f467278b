/*
 * Binds a BankProvidersViewModel to a search screen: the ContentState value goes to a
 * ContentStateLayout together with a retry action and decides whether the list shows, and
 * searchQuery is bound both ways with the search field. setViewModel and the two LiveData
 * observers set bits in dirtyFlags; executeBindings takes and clears them and reruns only the
 * parts they select. Edits flow back through searchInputCallback into searchQuery, whose observer
 * marks the text bit so the field is rebound.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import bankaccount.provider.ui.BankProvidersViewModel;
import listener.ListenerHandler;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SearchResultsBinding extends app.ui.binding4.SearchBinding implements ListenerHandler.ListenerCallback {
    // bit 1: viewModel.state, bit 2: viewModel.searchQuery, bit 4: viewModel, bit 8: invalidate all
    public long dirtyFlags;

    /**
     * Attached to searchInput in executeBindings only on a pass with bit 0x8 set.
     */
    public androidx.databinding.InverseBindingListener searchInputCallback;

    public static final SparseIntArray sViewsWithIds;

    public final ContentStateLayout contentStateLayout;

    public final ContentBindings.RetryAction stateListener;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        // The toolbar and the search input layout are found by id into slots 4 and 5; slots 0 to 3
        // come from the layout's binding tags.
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(tech.prirelix.global.R.id.searchInputL, 5);
        sViewsWithIds = viewIdMap;
    }

    public SearchResultsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SearchResultsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            Object[] viewIds) {
        // 2 observed LiveData slots: index 0 for state and 1 for searchQuery.
        super(bindingComponent, root, 2
                , (RecyclerView) viewIds[3]
                , (TextInputEditText) viewIds[1]
                , (TextInputLayout) viewIds[5]
                , (Toolbar) viewIds[4]
                );
        // All bits stay set until invalidateAll() narrows them to the invalidate-all bit.
        this.dirtyFlags = -1;
        // two-way binding: writes the edited text back to viewModel.searchQuery
        this.searchInputCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // The field's current text is read as a String; with no view model or a null
                // searchQuery LiveData the edit is not stored.
                String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
                BankProvidersViewModel viewModel = SearchResultsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> viewModelSearchQuery = viewModel.getSearchQuery();
                    if (viewModelSearchQuery != null) {
                        // Setting the value fires the observer at index 1, which sets bit 0x2 and
                        // schedules a rebind; setText then sees the same text and leaves the field
                        // alone, so the edit does not loop.
                        viewModelSearchQuery.setValue(callbackArg0);
                    }
                }
            }
        };
        ((LinearLayout) viewIds[0]).setTag(null);
        this.contentStateLayout = (ContentStateLayout) viewIds[2];
        this.contentStateLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        stateListener = new ListenerHandler(this, 1);
        // The first pass runs with only 0x8, which matches 0xd, 0xe and 0x8, so both LiveData are
        // read and the text watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Local field ids must match the first argument given to z() in executeBindings(): 0 for state, 1 for
     * searchQuery. Only fieldId 0 marks the binding dirty; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelSearchQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData viewModelState, int fieldId) {
        // LiveData observers report fieldId 0; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.MutableLiveData viewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BankProvidersViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies inside both 0xd and 0xe, so the next pass re-reads and re-registers both
            // LiveData from the new model; the watcher, on 0x8, is kept.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during the pass set
            // fresh bits for another pass.
            this.dirtyFlags = 0;
        }
        BankProvidersViewModel viewModel = this.viewModel;
        boolean viewModelStateValueContent = false;
        ContentState viewModelStateValue = null;
        String viewModelSearchQueryValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: typing sets 0x2 via the observer; 0x2 & 0xd = 0 skips the state and its
            // views, while 0x2 & 0xe = 0x2 re-reads and sets only the text.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Index 0 routes later state changes to onFieldChange case 0; a null LiveData
                // drops the earlier observation.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = (ContentState) viewModelState.getValue();
                }

                // A null state leaves the content flag false, so the list is passed false and
                // bindRetryAction gets a null state.
                if (viewModelStateValue != null) {
                    viewModelStateValueContent = viewModelStateValue.isContent();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                updateLiveDataRegistration(1, viewModelSearchQuery);

                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.value
                    viewModelSearchQueryValue = (String) viewModelSearchQuery.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            ContentBindings.bindRetryAction(this.contentStateLayout, stateListener, viewModelStateValue);
            ViewBindings.setVisibleOrGone(this.recyclerView, viewModelStateValueContent);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which the adapter calls on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputCallback);
        }
    }

    // listener
    @Override
    public final void onRetryClick(int callbackArg_0) {
        // The model is read when the retry fires; with none set nothing happens, and the id
        // argument is ignored.
        BankProvidersViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof BankProvidersViewModel) {
            setViewModel((BankProvidersViewModel) variable);
            return true;
        }
        // Any other object, including null, returns false and leaves viewModel unchanged.
        return false;
    }
}
