/*
 * Binds the TIN entry screen to a RenbeTorViewModel. The query LiveData fills the TIN input and
 * enables the skip button only while it is non-empty. tinLength supplies helpIcon's image
 * resource, and title is shown as the input layout's error text. Typing flows back through
 * tinChangedCallback into query. Three clicks post events on the view model, and the last builds a
 * TaxResidence from the selected country and the query. Setters and LiveData callbacks only set
 * dirty bits under the object's lock and request a rebind. executeBindings consumes them,
 * re-registers the three observed LiveData and updates only the views whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlin.Unit;
import app.kyc2.TaxResidence;
import app.onboarding.TaxIdType;
import renbeTor.RenbeTorViewModel;

/**
 * Binds the TIN entry screen to RenbeTorViewModel. Dirty bits: 0x1 title, 0x2 tinLength, 0x4
 * query, 0x8 view model replaced, 0x10 full rebind including one-time listener setup.
 */
public class TinEntryBinding extends TinReasonBaseBinding implements ClickHandler.ClickListener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Handles the inverse direction of the text binding: each edit copies the input's text into
     * query, which schedules a rebind through slot 2. With no view model or query LiveData, the
     * text lives only in the view.
     */
    public InverseBindingListener tinChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String txt = TextViewBindingAdapter.getTextString(TinEntryBinding.this.tinInput);
            RenbeTorViewModel renbeTorViewModel = TinEntryBinding.this.mViewModel;
            boolean hasViewModel = renbeTorViewModel != null;
            if (hasViewModel) {
                MutableLiveData<String> mLive = renbeTorViewModel.getQuery();
                boolean hasQuery = mLive != null;
                if (hasQuery) {
                    mLive.setValue(txt);
                }
            }
        }
    };

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10 before any binding
     * runs.
     */
    public long dirtyFlags = -1L;

    /**
     * The listener names do not decide where each one goes: executeBindings attaches id 2 to
     * nextButton, id 3 to skipButton and id 1 to hintTv.
     */
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener primaryClickListener;

    static {
        // Maps views without binding expressions to array slots 7 to 10. The toolbar id comes from
        // a different R class than the other three.
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(tech.prirelix.global.R.id.toolbar_title, 8);
        viewIdMap.put(tech.prirelix.global.R.id.countryTv, 9);
        viewIdMap.put(tech.prirelix.global.R.id.tinTitleTv, 10);
    }

    public TinEntryBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: 0 to 6 are tagged views from the layout, and 7 to 10 come from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private TinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        // 3 is the number of observed LiveData slots, handled as localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, view, 3, (Button) objectArr[5], (Button) objectArr[6],
                (MaterialTextView) objectArr[9], (TextInputEditText) objectArr[4], (ImageView) objectArr[1],
                (TextView) objectArr[2], (TextInputLayout) objectArr[3], (TextView) objectArr[10],
                (Toolbar) objectArr[7], (TextView) objectArr[8]);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        this.tinInput.setTag(null);
        this.helpIcon.setTag(null);
        CoordinatorLayout rootLayout = (CoordinatorLayout) objectArr[0];
        rootLayout.setTag(null);
        this.hintTv.setTag(null);
        this.tinLayout.setTag(null);
        // Stores the binding on the root view under the dataBinding key so that it can be found
        // from the view.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.submitClickListener = new ClickHandler(this, 3);
        this.primaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        long flags;
        boolean pending = false;
        synchronized (this) {
            flags = dirtyFlags;
        }
        if (flags != 0) {
            pending = true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors, so earlier bits are dropped. Every mask tested by
            // executeBindings includes 0x10, so every view is still refreshed.
            TinEntryBinding.this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // title, 1 is tinLength and 2 is query.
        switch (localFieldId) {
            case 0:
                MutableLiveData<String> titleLive = (MutableLiveData) object;
                changed = onChangeViewModelTitle(titleLive, fieldId);
                break;
            case 1:
                LiveData<Integer> tinLengthLive = (LiveData<Integer>) object;
                changed = onChangeViewModelTinLength(tinLengthLive, fieldId);
                break;
            case 2:
                MutableLiveData<String> queryLive = (MutableLiveData) object;
                changed = onChangeViewModelQuery(queryLive, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelTitle(MutableLiveData<String> liveData, int fieldId) {
        boolean changed = false;
        // LiveData observers report with field id 0; other ids change nothing and return false.
        if (fieldId == 0) {
            synchronized (this) {
                TinEntryBinding.this.dirtyFlags |= 0x1L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onChangeViewModelTinLength(LiveData<Integer> liveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                TinEntryBinding.this.dirtyFlags |= 0x2L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onChangeViewModelQuery(MutableLiveData<String> liveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                TinEntryBinding.this.dirtyFlags |= 0x4L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public void setViewModel(RenbeTorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads and
            // re-registers all three LiveData without reattaching listeners.
            TinEntryBinding.this.dirtyFlags |= 0x8L;
        }
        // 19 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        RenbeTorViewModel renbeTorViewModel = null;
        switch (sourceId) {
            case 1:
                renbeTorViewModel = TinEntryBinding.this.mViewModel;
                hasViewModel = renbeTorViewModel != null;
                if (hasViewModel) {
                    // Case 1 comes from hintTv and posts Unit on explanationEvent. Case 2 comes
                    // from nextButton and posts on backEvent.
                    renbeTorViewModel.getExplanationEvent().setValue(Unit.INSTANCE);
                }
                break;
            case 2:
                renbeTorViewModel = TinEntryBinding.this.mViewModel;
                hasViewModel = renbeTorViewModel != null;
                if (hasViewModel) {
                    renbeTorViewModel.getBackEvent().setValue(Unit.INSTANCE);
                }
                break;
            case 3:
                renbeTorViewModel = TinEntryBinding.this.mViewModel;
                hasViewModel = renbeTorViewModel != null;
                if (hasViewModel) {
                    // Takes a snapshot of the selected country and the query at tap time, with
                    // TaxIdType.TIN fixed. The skip button carrying this listener is enabled only
                    // while query is non-empty.
                    TaxResidence taxResidence = new TaxResidence(renbeTorViewModel.getSelectedCountry().getValue(),
                            renbeTorViewModel.getQuery().getValue(), null, TaxIdType.TIN, null);
                    renbeTorViewModel.getResultEvent().setValue(taxResidence);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String title = null;
        LiveData<Integer> tinLengthLive = null;
        int iconRes = 0;
        MutableLiveData<String> titleLive = null;
        MutableLiveData<String> queryLive = null;
        String query = null;
        boolean hasQuery = false;
        synchronized (this) {
            // Copying and clearing under the lock lets bits set while views update survive for the
            // next pass.
            flags = TinEntryBinding.this.dirtyFlags;
            TinEntryBinding.this.dirtyFlags = 0;
        }
        RenbeTorViewModel renbeTorViewModel = TinEntryBinding.this.mViewModel;
        // Example: a title change alone sets 0x1. 0x1 & 0x19 is non-zero, but 0x1 & 0x1a and 0x1 &
        // 0x1c are zero, so only title is re-read and only tinLayout's error is set.
        if ((flags & 0x1f) != 0) {
            if ((flags & 0x19) != 0) {
                if (renbeTorViewModel != null) {
                    titleLive = renbeTorViewModel.getTitle();
                }
                // A null LiveData unregisters slot 0, so the old view model's title stops
                // triggering rebinds.
                updateLiveDataRegistration(0, titleLive);
                if (titleLive != null) {
                    title = titleLive.getValue();
                }
            }
            if ((flags & 0x1a) != 0) {
                if (renbeTorViewModel != null) {
                    tinLengthLive = renbeTorViewModel.getTinLength();
                }
                updateLiveDataRegistration(1, tinLengthLive);
                // safeUnbox maps a missing value to 0, and that 0 is then passed to
                // setImageResource.
                iconRes = ViewDataBinding.safeUnbox(tinLengthLive != null ? tinLengthLive.getValue() : null);
            }
            if ((flags & 0x1c) != 0) {
                if (renbeTorViewModel != null) {
                    queryLive = renbeTorViewModel.getQuery();
                }
                updateLiveDataRegistration(2, queryLive);
                if (queryLive != null) {
                    query = queryLive.getValue();
                }
                int length = 0;
                if (query != null) {
                    length = query.length();
                }
                // Example: a null or "" query gives length 0 and a disabled skip button, while
                // "A1" gives length 2 and enables it.
                hasQuery = length > 0;
            }
        }
        if ((flags & 0x10) != 0) {
            this.nextButton.setOnClickListener(this.secondaryClickListener);
            this.skipButton.setOnClickListener(this.submitClickListener);
            // Only the after-text-changed slot is filled, and it carries tinChangedCallback as the
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.tinInput, null, null, null, tinChangedCallback);
            this.hintTv.setOnClickListener(this.primaryClickListener);
        }
        if ((flags & 0x1c) != 0) {
            this.skipButton.setEnabled(hasQuery);
            // The androidx setText adapter skips text equal to what is already shown, so echoing
            // the typed query back does not re-set the text the user just entered.
            TextViewBindingAdapter.setText(this.tinInput, query);
        }
        if ((flags & 0x1a) != 0) {
            this.helpIcon.setImageResource(iconRes);
        }
        if ((flags & 0x19) != 0) {
            // A null title clears the error.
            this.tinLayout.setError(title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (19 == variableId) {
            setViewModel((RenbeTorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
