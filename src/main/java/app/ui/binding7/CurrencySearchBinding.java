/*
 * Binds a search screen to an AccountAddNewViewModel: the UI state LiveData drives a
 * ContentStateLayout, and the search query LiveData is bound both ways to a text field. Typed text
 * goes through an inverse listener into the query LiveData. That change comes back through
 * onFieldChange and executeBindings to set the field's text again, and the text adapter skips the
 * write when the text is unchanged. Four bits in dirtyFlags record what changed, and retries from
 * the content state layout reach the view model's retry.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.approve.AccountAddNewViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import listener.ContentStateListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CurrencySearchBinding extends AbstractSearchBinding implements ContentStateListener.RetryCallback {

    /**
     * Maps view ids to slots 3 to 6; slots 0 to 2 hold the root layout, the content state layout
     * and the search field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchTil, 5);
        sViewsWithIds.put(R.id.currenciesRv, 6);
    }

    public final ContentStateLayout contentState;

    public final ContentBindings.RetryAction retryCallback;

    public InverseBindingListener searchInverseListener;

    /**
     * Bit 1 marks a UI state change, bit 2 a query change, bit 4 a new view model and bit 8 a full
     * rebind. Mask 13 (1, 4, 8) rebinds the state and mask 14 (2, 4, 8) rebinds the query text.
     */
    public long dirtyFlags;

    public CurrencySearchBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private CurrencySearchBinding(DataBindingComponent component, View root, Object[] bindings) {

        // 2 observed fields: slot 0 for the UI state and slot 1 for the query.
        super(
                component,
                root,
                2,
                (AppBarLayout) bindings[3],
                (RecyclerView) bindings[6],
                (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[2],
                (Toolbar) bindings[4]);
        this.dirtyFlags = -1;

        // Writes text typed into the search field back to the view model.
        this.searchInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text; nothing is written when no view model is set or
                // it has no query LiveData.
                String searchQuery = TextViewBindingAdapter.getTextString(searchEdit);

                AccountAddNewViewModel currencySearchViewModel = CurrencySearchBinding.this.viewModel;
                if (currencySearchViewModel != null) {
                    MutableLiveData<String> searchQueryLiveData = currencySearchViewModel.getSearchQuery();
                    if (searchQueryLiveData != null) {
                        searchQueryLiveData.setValue(searchQuery);
                    }
                }
            }
        };
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.searchEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);

        this.retryCallback = new ContentStateListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int bindingIndex, Object object, int field) {
        MutableLiveData liveData;
        // A value change (field 0) of slot 0 sets bit 1 and of slot 1 sets bit 2; either one asks
        // for a rebind by returning true.
        switch (bindingIndex) {
            case 0:
                liveData = (MutableLiveData)object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            case 1:
                liveData = (MutableLiveData)object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void onRetryClick(int id) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void setViewModel(AccountAddNewViewModel object) {
        this.viewModel = object;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountAddNewViewModel viewModel = this.viewModel;

        ContentState contentState = null;
        String searchQuery = null;

        // Example: a query change alone gives l = 2, which passes mask 14 but not 13, so only the
        // text is rebound and the UI state is left as it is.
        if ((l & 15L) != 0) {
            if ((l & 13) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getUiState() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    contentState = (ContentState) liveData.getValue();
                }
            }
            if ((l & 14) != 0) {
                // Registering slot 1 makes later query values, including those written by the
                // inverse listener, come back through onFieldChange.
                LiveData liveData = (viewModel != null) ? viewModel.getSearchQuery() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    searchQuery = (String) liveData.getValue();
                }
            }
        }

        if ((l & 13) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, contentState);
        }

        if ((l & 14) != 0) {
            // The adapter leaves the field alone when the text is unchanged, which ends the loop
            // with the inverse listener.
            TextViewBindingAdapter.setText(this.searchEdit, searchQuery);
        }

        if ((l & 8) != 0) {
            // Bit 8 appears only after invalidateAll, so the watcher is set once and not on each
            // query change.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.searchInverseListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 8, which masks 13, 14 and 8 all include, so
            // everything is rebound.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountAddNewViewModel) {
            setViewModel((AccountAddNewViewModel) variable);
            return true;
        }
        return false;
    }
}
