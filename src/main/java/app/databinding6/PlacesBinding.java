/*
 * Binds a place-search screen to CardDeliveryAddressViewModel. The search field is two-way bound
 * to the search query, a title's visibility follows the loading flag, and a ContentStateLayout
 * shows the loading state with a retry action. executeBindings registers the loading,
 * loading-state and query LiveData in slots 0 to 2, and onFieldChange turns a change in a slot
 * into dirty bit 1, 2 or 4 so that only that part is rebound. Typing runs searchTextWatcher, which
 * writes the text into the query; a retry calls searchPlaces with the current query; a title tap
 * posts null to the navigation events.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.callback.RetryListener;
import a20.CardDeliveryAddressViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import state.ContentState;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PlacesBinding extends PlacesSearchBaseBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler {

    /**
     * Title, search layout and list ids map to slots 4, 5 and 6; slots 0 to 3 are the root, search
     * field, title text and content layout.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.titleTv, 4);
        VIEW_ID_MAP.put(R.id.searchTil, 5);
        VIEW_ID_MAP.put(R.id.placesRv, 6);
    }

    /**
     * Slot 2, the title that executeBindings makes clickable and shows or hides; it is not the
     * view with id titleTv, which is slot 4 and goes to the superclass.
     */
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ContentStateLayout contentStateLayout;
    @NonNull
    public final View.OnClickListener placeClickListener;

    /**
     * The RetryListener created with id 2 and this binding as its handler; bindContentState
     * receives it as the retry action.
     */
    @NonNull
    public final ContentBindings.RetryAction searchTextAttrChanged;
    /**
     * Bits 1, 2 and 4 belong to LiveData slots 0 to 2, 8 to the view model and 0x10 to a full
     * invalidation.
     */
    public long dirtyFlags = -1L;

    public PlacesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View aView) {
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 7, null, VIEW_ID_MAP));
    }

    private PlacesBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        // 3 reserves the three LiveData slots used in executeBindings.
        super(bindingComponent, aView, 3, (RecyclerView) objects[6], (TextInputLayout) objects[5],
                (TextInputEditText) objects[1], (TextView) objects[4]);
        LinearLayout root = (LinearLayout) objects[0];
        root.setTag(null);
        titleTv = (TextView) objects[2];
        titleTv.setTag(null);
        contentStateLayout = (ContentStateLayout) objects[3];
        contentStateLayout.setTag(null);
        // searchEt is the slot 1 view stored by the superclass.
        searchEt.setTag(null);
        aView.setTag(R.id.dataBinding, this);
        /* listeners */
        placeClickListener = new ClickListener(this, 1);
        searchTextAttrChanged = new RetryListener(this, 2);
        // Field initializers, including searchTextWatcher below, have already run at this point,
        // so the first executeBindings finds the watcher set.
        invalidateAll();
    }

    /**
     * Two-way binding: writes the text of the search field back into the search query.
     */
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and, if the model and its query LiveData both exist,
            // stores it as the query; if either is null, the edit is dropped.
            String textAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            CardDeliveryAddressViewModel viewModel = PlacesBinding.this.viewModel;
            boolean flag = viewModel != null;
            if (flag) {
                MutableLiveData<String> mutableLiveData = viewModel.getSearchQuery();
                boolean flag3 = mutableLiveData != null;
                if (flag3) {
                    // Setting the query marks slot 2 dirty, and the setText in executeBindings
                    // then sees the same text; TextViewBindingAdapter.setText skips unchanged
                    // text, so the cursor is not reset and no loop forms.
                    mutableLiveData.setValue(textAttrChanged);
                }
            }
        }
    };

    @Override
    public void setViewModel(@Nullable CardDeliveryAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // 0x13 is 19, the id that setVariable accepts.
        notifyPropertyChanged(0x13);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int position, @Nullable View clickedView) {
        CardDeliveryAddressViewModel viewModel = this.viewModel;
        boolean flag = viewModel != null;
        if (flag) {
            viewModel.getNavigationEvents().setValue(null);
        }
    }

    /**
     * Runs the search again with the current query, or an empty one if there is none.
     * @param position id of the listener that fired
     */
    @Override
    public final void handleRetry(int position) {
        CardDeliveryAddressViewModel viewModel = this.viewModel;
        boolean flag = viewModel != null;
        if (flag) {
            MutableLiveData<String> mutableLiveData = viewModel.getSearchQuery();
            String query = mutableLiveData.getValue();
            boolean flag2 = query == null;
            // For example, with no query typed yet the value is null and the retry searches for
            // "", so searchPlaces is never called with null from here.
            String searchText = flag2 ? "" : query;
            viewModel.searchPlaces(searchText);
        }
    }

    @Override
    public void executeBindings() {
        ContentState searchTextAttrChanged_ = null;
        long dirtyFlag;
        Boolean hasBoolean = null;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardDeliveryAddressViewModel viewModel = this.viewModel;
        String searchQuery = null;
        // 0x1f covers every bit, so with a zero flag nothing is read or set.
        if ((dirtyFlag & 0x1fL) != 0L) {
            // 0x19 is slot 0's bit plus the view model and invalidation bits. For example, a
            // loading change leaves flag 0x01, and only the title's visibility is set again.
            if ((dirtyFlag & 0x19L) != 0L) {
                LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
                // Passing null for a missing model removes any earlier observer on that slot.
                updateLiveDataRegistration(0, loading);
                if (loading != null) {
                    hasBoolean = loading.getValue();
                }
            }
            if ((dirtyFlag & 0x1aL) != 0L) {
                LiveData<ContentState> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
                updateLiveDataRegistration(1, loadingState);
                if (loadingState != null) {
                    searchTextAttrChanged_ = loadingState.getValue();
                }
            }
            if ((dirtyFlag & 0x1cL) != 0L) {
                LiveData<String> searchQueryLiveData = viewModel != null ? viewModel.getSearchQuery() : null;
                updateLiveDataRegistration(2, searchQueryLiveData);
                if (searchQueryLiveData != null) {
                    searchQuery = searchQueryLiveData.getValue();
                }
            }
        }
        // The title's visibility follows loading, and a null value is passed on as it is.
        if ((dirtyFlag & 0x19L) != 0L)
            ViewBindings.setVisibleOrInvisible(titleTv, hasBoolean);
        // The listener and text watcher are attached only on a full invalidation, so they are set
        // after construction or after invalidateAll.
        if ((dirtyFlag & 0x10L) != 0L) {
            TextView titleTextView = titleTv;

            titleTextView.setOnClickListener(this.placeClickListener);
            // The before-change, on-change and after-change hooks are null; only the
            // InverseBindingListener is installed, so each edit runs searchTextWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchEt, null, null, null, this.searchTextWatcher);
        }
        // The retry action and the current ContentState go to the layout together whenever the
        // state is reread.
        if ((dirtyFlag & 0x1aL) != 0L)
            ContentBindings.bindContentState(contentStateLayout, searchTextAttrChanged, searchTextAttrChanged_);
        if ((dirtyFlag & 0x1cL) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchEt, searchQuery);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone suffices, because every mask in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Marks the part of the bindings that depends on the changed LiveData as dirty.
     * @param localFieldId index of the registered LiveData
     * @param observable the LiveData that changed
     * @param fieldId property id, 0 for the whole value
     * @return whether a rebind is needed
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Case numbers match the slots passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0: {
                return onChange((MutableLiveData) observable, fieldId);
            }
            case 1: {
                return onChange0((MutableLiveData) observable, fieldId);
            }
            case 2: {
                return onChange1((MutableLiveData) observable, fieldId);
            }
        }
        return false;
    }

    private boolean onChange(@Nullable MutableLiveData observable, int fieldId) {
        // LiveData changes arrive with id 0; other ids need no rebind.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChange0(@Nullable MutableLiveData observable, int fieldId) {
        return fieldId == 0 && onChange0Impl(observable, fieldId);
    }

    private boolean onChange0Impl(@Nullable MutableLiveData observable, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChange1(@Nullable MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
