/*
 * Binds a CountrySelectionViewModel to the country search screen: a search field, a location row
 * with flag and name, a permission action, an empty message and a content-state layout. Each of
 * thirteen LiveData sources owns one dirty bit (1 << id for local ids 0–12), bit 13 marks a new
 * viewModel and bit 14 a full rebind. onFieldChange and setViewModel only set bits and request a
 * rebind. executeBindings clears the bits, rereads just the sources whose bits apply, registers
 * them again as observed and writes the matching views. Taps, retries and typed text go back into
 * the viewModel through onClick, onRetry and searchTextWatcher.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.result.CountryResult;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import callback.StateListener;
import cashback.model.SelectedCountryCode;
import country.search.CountrySelectionViewModel;
import kotlin.Unit;
import state.ContentState;
import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class SearchBindingImpl extends ViewBindingBase implements ClickListener.ClickHandler, StateListener.StateHandler {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Two-way half of the search field: each text change is copied into searchQuery, and with no
     * viewModel or no query LiveData the change is dropped.
     */
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SearchBindingImpl.this.searchInput);
            CountrySelectionViewModel viewModel = SearchBindingImpl.this.viewModel;
            if (!(viewModel == null)) {
                MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
                if (!(searchQuery == null)) {
                    searchQuery.setValue(textString);
                }
            }
        }
    };
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll() call narrows
     * the mask to the rebind bit.
     */
    public long dirtyFlags = -1L;
    /**
     * Attached to containerLayout; it calls onClick with id 1.
     */
    public final View.OnClickListener locationClickListener;
    /**
     * Passed to bindContentState; it calls onRetry with id 3.
     */
    public final ContentBindings.RetryAction stateCallback;
    /**
     * Attached to actionLayout; it calls onClick with id 2.
     */
    public final View.OnClickListener clearClickListener;
    /**
     * Content-state view taken from slot 9, held here rather than in ViewBindingBase.
     */
    public final ContentStateLayout stateLayout;

    // Views without bound expressions, mapped to their index in the bindings array
    static {
        // Ids come from two R classes, and each maps to the slot the private constructor casts,
        // e.g. recyclerView to slot 17.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 11);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.searchInputL, 12);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.locationIv, 13);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.dividerV, 14);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.preselectedCountryThickIv, 15);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.preselectedCountryDividerV, 16);
        VIEWS_WITH_IDS.put(tech.prirelix.global.R.id.recyclerView, 17);
    }

    public SearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills an 18-slot array, finding slots 11–17 by id through VIEWS_WITH_IDS and
        // the rest from the layout; the private constructor casts each slot to its view type, e.g.
        // slot 1 to the TextInputEditText.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, VIEWS_WITH_IDS));
    }

    private SearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 13 is the number of observed sources, local field ids 0-12, each handled by a case in
        // onFieldChange().
        super(dataBindingComponent, view, 13, (ImageView) objArr[5], (ImageView) objArr[7], (TextView) objArr[8], (View) objArr[14], (TextView) objArr[10], (ConstraintLayout) objArr[2], (TextView) objArr[4], (ImageView) objArr[13], (TextView) objArr[3], (ConstraintLayout) objArr[6], (View) objArr[16], (ImageView) objArr[15], (RecyclerView) objArr[17], (TextInputEditText) objArr[1], (TextInputLayout) objArr[12], (Toolbar) objArr[11]);
        // The tags only let mapBindings locate the bound views; they are cleared once that lookup
        // is done.
        this.clearIv.setTag(null);
        this.flagIv.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.containerLayout.setTag(null);
        this.labelTv.setTag(null);
        this.errorTv.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.stateLayout = (ContentStateLayout) objArr[9];
        this.stateLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.searchInput.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding return this
        // instance for it.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The ids 1, 2 and 3 come back as callbackId, which is how onClick and onRetry tell the
        // three listeners apart.
        this.locationClickListener = new ClickListener(this, 1);
        this.stateCallback = new StateListener(this, 3);
        this.clearClickListener = new ClickListener(this, 2);
        // Runs only after every field is assigned, because invalidateAll() schedules a full rebind that reads
        // them.
        invalidateAll();
    }

    @Override
    public void setViewModel(CountrySelectionViewModel countrySelectionViewModel) {
        this.viewModel = countrySelectionViewModel;
        synchronized (this) {
            // 8192 is bit 13, present in every 0x6xxx and 0x7000 mask in executeBindings, so a new
            // viewModel rereads all thirteen sources and moves each registration to the new
            // LiveData.
            this.dirtyFlags |= 8192;
        }
        // 19 is the id setVariable accepts; notifyPropertyChanged reports the change to listeners
        // on this binding.
        notifyPropertyChanged(19);
        requestRebind();
    }

    // 1: pick the detected country, 2: pick the preselected country code
    @Override
    public final void onClick(int callbackId, View view) {
        // Any callbackId other than 1 or 2 is ignored, and a null viewModel makes both taps
        // no-ops.
        if (callbackId != 1) {
            if (callbackId == 2) {
                CountrySelectionViewModel countrySelectionViewModel = this.viewModel;
                if (!(countrySelectionViewModel == null)) {
                    // While permissionState holds null the tap does nothing; otherwise the stored
                    // code becomes a Country and is posted with flag false.
                    SelectedCountryCode selectedCountryCode = countrySelectionViewModel.getPermissionState().getValue();
                    if (selectedCountryCode != null) {
                        Country country = new Country(selectedCountryCode.getCountryCode());
                        countrySelectionViewModel.getSelectionResult().setValue(new CountryResult(country, false));
                    }
                }
            }
        } else {
            CountrySelectionViewModel countrySelectionViewModel2 = this.viewModel;
            if (!(countrySelectionViewModel2 == null)) {
                Country country2 = countrySelectionViewModel2.getGeoCountry().getValue();
                if (country2 != null) {
                    // Without a detected country, the tap posts Unit to the permission-denied
                    // event instead of selecting anything.
                    countrySelectionViewModel2.getSelectionResult().setValue(new CountryResult(country2, true));
                } else countrySelectionViewModel2.getPermissionDeniedEvent().setValue(Unit.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Bits are read and cleared under the lock, so a change that arrives mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once so every source in this pass comes from one instance; when it is
        // null each source is unregistered and its value takes the default.
        CountrySelectionViewModel viewModel = this.viewModel;
        Boolean actionVisible;
        Boolean clearVisible;
        String locationSubtitle;
        ContentState loadState;
        String locationLabel;
        Boolean emptyVisible;
        Boolean containerVisible;
        String countryName;
        boolean clickable;
        String emptyMessage;
        int flagRes;
        float alpha;
        String searchQuery;

        // 0x7fff covers bits 0–14; when none is set every local keeps its default and no view
        // write below fires, since each write tests a mask inside 0x7fff.
        if ((flags & 0x7fffL) != 0) {
            // Each source is reread when its own bit, bit 13 or bit 14 is set; here 0x6001 =
            // 0x4000 | 0x2000 | 0x1 for isFetchingLocation at local id 0.
            long fetchingFlags = flags & 0x6001L;
            if (fetchingFlags != 0) {
                LiveData fetchingData;
                if (viewModel != null) {
                    fetchingData = viewModel.isFetchingLocation();
                } else {
                    fetchingData = null;
                }
                // Registers the LiveData under local id 0 so its changes reach onFieldChange with
                // that id; passing null drops the earlier registration.
                updateLiveDataRegistration(0, fetchingData);
                boolean fetching = ViewDataBinding.safeUnbox(fetchingData != null ? (Boolean) fetchingData.getValue() : null);
                if (fetchingFlags != 0) {
                    flags |= fetching ? 65536L : 32768L;
                }
                // Fetching gives alpha 1.0, while false or a null value, which safeUnbox turns
                // into false, gives 0.5.
                alpha = fetching ? 1.0F : 0.5F;
            } else {
                // Default only; setAlpha is gated by the same 0x6001 mask, so 0.0 is never
                // applied.
                alpha = 0.0F;
            }

            if ((flags & 0x6002L) != 0) {
                LiveData<Boolean> rationaleData;
                if (viewModel != null) {
                    rationaleData = viewModel.getShowPermissionRationale();
                } else {
                    rationaleData = null;
                }
                // Same pattern for showPermissionRationale at local id 1, bit 2; its Boolean stays
                // boxed and may reach setVisibleOrGone as null.
                updateLiveDataRegistration(1, rationaleData);
                if (rationaleData != null) {
                    actionVisible = rationaleData.getValue();
                } else {
                    actionVisible = null;
                }
            } else {
                actionVisible = null;
            }

            if ((flags & 0x6004L) != 0) {
                LiveData<Boolean> enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.isLocationEnabled();
                } else {
                    enabledData = null;
                }
                // isLocationEnabled, local id 2, drives clearIv visibility.
                updateLiveDataRegistration(2, enabledData);
                if (enabledData != null) {
                    clearVisible = enabledData.getValue();
                } else {
                    clearVisible = null;
                }
            } else {
                clearVisible = null;
            }

            if ((flags & 0x6008L) != 0) {
                LiveData<Integer> flagData;
                if (viewModel != null) {
                    flagData = viewModel.getSelectedCountryFlag();
                } else {
                    flagData = null;
                }
                updateLiveDataRegistration(3, flagData);
                // A missing flag value becomes resource id 0 through safeUnbox.
                flagRes = ViewDataBinding.safeUnbox(flagData != null ? flagData.getValue() : null);
            } else {
                flagRes = 0;
            }

            if ((flags & 0x6010L) != 0) {
                LiveData emptyMessageData;
                if (viewModel != null) {
                    emptyMessageData = viewModel.getEmptyMessage();
                } else {
                    emptyMessageData = null;
                }
                updateLiveDataRegistration(4, emptyMessageData);
                if (emptyMessageData != null) {
                    emptyMessage = (String) emptyMessageData.getValue();
                } else {
                    emptyMessage = null;
                }
            } else {
                emptyMessage = null;
            }

            if ((flags & 0x6020L) != 0) {
                LiveData<String> countryNameData;
                if (viewModel != null) {
                    countryNameData = viewModel.getSelectedCountryName();
                } else {
                    countryNameData = null;
                }
                updateLiveDataRegistration(5, countryNameData);
                if (countryNameData != null) {
                    countryName = countryNameData.getValue();
                } else {
                    countryName = null;
                }
            } else {
                countryName = null;
            }

            if ((flags & 0x6040L) != 0) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getLocationSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(6, subtitleData);
                if (subtitleData != null) {
                    locationSubtitle = (String) subtitleData.getValue();
                } else {
                    locationSubtitle = null;
                }
            } else {
                locationSubtitle = null;
            }

            if ((flags & 0x6080L) != 0) {
                LiveData loadStateData;
                if (viewModel != null) {
                    loadStateData = viewModel.getLoadState();
                } else {
                    loadStateData = null;
                }
                // loadState is passed on unchanged, null included, to bindContentState.
                updateLiveDataRegistration(7, loadStateData);
                if (loadStateData != null) {
                    loadState = (ContentState) loadStateData.getValue();
                } else {
                    loadState = null;
                }
            } else {
                loadState = null;
            }

            if ((flags & 0x6100L) != 0) {
                LiveData queryData;
                if (viewModel != null) {
                    queryData = viewModel.getSearchQuery();
                } else {
                    queryData = null;
                }
                updateLiveDataRegistration(8, queryData);
                if (queryData != null) {
                    searchQuery = (String) queryData.getValue();
                } else {
                    searchQuery = null;
                }
            } else {
                searchQuery = null;
            }

            if ((flags & 0x6200L) != 0) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(9, loadingData);
                // clickable follows isLoading directly, with null counting as false.
                clickable = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                clickable = false;
            }

            if ((flags & 0x6400L) != 0) {
                LiveData labelData;
                if (viewModel != null) {
                    labelData = viewModel.getLocationLabel();
                } else {
                    labelData = null;
                }
                updateLiveDataRegistration(10, labelData);
                if (labelData != null) {
                    locationLabel = (String) labelData.getValue();
                } else {
                    locationLabel = null;
                }
            } else {
                locationLabel = null;
            }

            if ((flags & 0x6800L) != 0) {
                LiveData emptyData;
                if (viewModel != null) {
                    emptyData = viewModel.isEmpty();
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(11, emptyData);
                if (emptyData != null) {
                    emptyVisible = (Boolean) emptyData.getValue();
                } else {
                    emptyVisible = null;
                }
            } else {
                emptyVisible = null;
            }

            // 0x7000 holds bits 12, 13 and 14, the same pattern with permissionGranted's own bit
            // 4096.
            if ((flags & 0x7000L) != 0) {
                LiveData grantedData;
                if (viewModel != null) {
                    grantedData = viewModel.getPermissionGranted();
                } else {
                    grantedData = null;
                }
                updateLiveDataRegistration(12, grantedData);
                if (grantedData != null) {
                    containerVisible = (Boolean) grantedData.getValue();
                } else {
                    containerVisible = null;
                }
            } else {
                containerVisible = null;
            }
        } else {
            // Nothing was reread, so these defaults are not written to any view.
            containerVisible = null;
            searchQuery = null;
            emptyMessage = null;
            actionVisible = null;
            clearVisible = null;
            locationLabel = null;
            emptyVisible = null;
            locationSubtitle = null;
            loadState = null;
            alpha = 0.0F;
            flagRes = 0;
            clickable = false;
            countryName = null;
        }

        // Each write tests the same mask as the read that produced its value, so a view changes
        // only when its source, the viewModel or a full rebind was marked.
        if ((flags & 0x6004L) != 0) {
            ViewBindings.setVisibleOrGone(this.clearIv, clearVisible);
        }
        if ((flags & 0x6008L) != 0) {
            this.flagIv.setImageResource(flagRes);
        }
        if ((flags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, countryName);
        }
        // subtitleTv takes its visibility from isEmpty and its text from emptyMessage, two sources
        // with separate bits.
        if ((flags & 0x6800L) != 0) {
            ViewBindings.setVisibleOrGone(this.subtitleTv, emptyVisible);
        }
        if ((flags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTv, emptyMessage);
        }
        // containerLayout visibility follows permissionGranted; bit 12 appears only in the 0x7000
        // mask.
        if ((flags & 0x7000L) != 0) {
            ViewBindings.setVisibleOrGone(this.containerLayout, containerVisible);
        }
        // setAlpha exists from API level 11, which the SDK check guards.
        if ((flags & 0x6001L) != 0 && android.os.Build.VERSION.SDK_INT >= 11) {
            this.containerLayout.setAlpha(alpha);
        }
        // setOnClickListener marks the view clickable, so setClickable must follow it for a false
        // value to hold; with isLoading false the row ignores taps.
        if ((flags & 0x6200L) != 0) {
            View container = this.containerLayout;
            container.setOnClickListener(this.locationClickListener);
            container.setClickable(clickable);
        }
        if ((flags & 0x6040L) != 0) {
            // labelTv shows locationSubtitle, and errorTv below shows locationLabel.
            TextViewBindingAdapter.setText(this.labelTv, locationSubtitle);
        }
        if ((flags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.errorTv, locationLabel);
        }
        if ((flags & 0x6080L) != 0) {
            // stateCallback lets the content-state layout call back into onRetry with id 3.
            ContentBindings.bindContentState(this.stateLayout, this.stateCallback, loadState);
        }
        if ((flags & 0x6002L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionLayout, actionVisible);
        }
        // Only the full-rebind bit attaches the actionLayout click handler and the text watcher,
        // so they are set once per invalidateAll() call, not on every data change.
        if ((flags & 0x4000L) != 0) {
            this.actionLayout.setOnClickListener(this.clearClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchTextWatcher);
        }
        if ((flags & 0x6100L) != 0) {
            // Writes the query into the field; the watcher attached above copies user edits back
            // into searchQuery, which marks bit 8 again.
            TextViewBindingAdapter.setText(this.searchInput, searchQuery);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the bit 14 the constructor leaves before its
        // first pass.
        synchronized (this) {
            boolean pending = false;
            if (this.dirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing 16384 replaces all other bits; bit 14 lies in every
            // mask, so the next pass rereads every source.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    /**
     * Local id n maps to dirty bit 1 << n, and only fieldId 0, a new LiveData value, marks it;
     * returning true lets the base class request a rebind. For example, isEmpty at id 11 sets
     * 2048, and only the 0x6800 subtitle visibility updates.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean result = true;
        switch (localFieldId) {
            case 12: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else result = false;
                return result;
            }
            case 11: {
                MutableLiveData liveData = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else result = false;
                return result;
            }
            case 10: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else result = false;
                return result;
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                } else result = false;
                return result;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else result = false;
                return result;
            }
            case 7: {
                LiveData liveData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else result = false;
                return result;
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else result = false;
                return result;
            }
            case 5: {
                LiveData liveData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else result = false;
                return result;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else result = false;
                return result;
            }
            case 3: {
                LiveData liveData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else result = false;
                return result;
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else result = false;
                return result;
            }
            case 1: {
                LiveData liveData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else result = false;

                return result;
            }
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else result = false;
                return result;
            }
            // Ids outside 0–12 report no change.
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19, the viewModel, is accepted; other ids return false.
        if (19 == variableId) {
            setViewModel((CountrySelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // 3: retry from the content state
    @Override
    public final void onRetry(int callbackId) {
        // A retry before any viewModel is bound does nothing.
        CountrySelectionViewModel countrySelectionViewModel = this.viewModel;
        if (!(countrySelectionViewModel == null)) {
            countrySelectionViewModel.retry();
        }
    }
}
