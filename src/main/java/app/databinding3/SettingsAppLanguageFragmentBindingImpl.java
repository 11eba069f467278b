/*
 * Binds the app-language settings screen to an AppLanguageViewModel, keeping the search box, back
 * view, follow-system switch, empty-list label, content state layout and list alpha in step with
 * five LiveData fields on that view model. Each field change reaches onFieldChange, which sets one
 * bit in mDirtyFlags; setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings takes a snapshot of the bits, re-registers and reads only the dirty LiveData,
 * and pushes the values to the views. In the other direction, two inverse listeners write switch
 * and text edits back into the view model, and the retry and click callbacks call into onRetry and
 * onClickEvent.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ContentClickListener;
import app.ui.callback.ContentRetryListener;

import applanguage.AppLanguageViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixrerex.nfc.R;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import state.ContentState;

/**
 * Implements both handler interfaces so the ContentRetryListener and ContentClickListener built in
 * the constructor can call back into this binding; each passes its source id (1 or 2), which
 * neither handler reads.
 */
public class SettingsAppLanguageFragmentBindingImpl extends SettingsAppLanguageFragmentBinding implements ContentRetryListener.RetryHandler, ContentClickListener.ItemClickHandler {

    /**
     * Covers only views found by id rather than by binding tag: the toolbar goes to slot 7,
     * followSystemVg to 8 and followDescriptionTv to 9; mapBindings fills the other slots of the
     * ten-slot array from the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.followSystemVg, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.followDescriptionTv, 9);
    }
    // views
    public final ContentStateLayout contentStateLayout;
    // variables
    public final ContentBindings.RetryAction retryCallback;
    /**
     * Used only for the back view; it is attached once, on the initial pass of executeBindings.
     */
    public final View.OnClickListener clickCallback;
    // listeners
    public androidx.databinding.InverseBindingListener switchCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs on switch changes after the initial pass hooks it up; the written value reaches
        // useSystemLanguage, which executeBindings has registered at index 4, so it can set flag
        // 0x10 and re-apply the checked state and the search box's enabled state.
        @Override
        public void onChange() {
            // Inverse of viewModel.useSystemLanguage
            boolean followSmsSwitchChecked = SettingsAppLanguageFragmentBindingImpl.this.followSmsSwitch.isChecked();
            AppLanguageViewModel viewModel = SettingsAppLanguageFragmentBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // The switch state is written back only when both the view model and its holder exist.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.useSystemLanguage
                MutableLiveData<Boolean> viewModelUseSystemLanguage = viewModel.useSystemLanguage;
                boolean viewModelUseSystemLanguageJavaLangObjectNull = (viewModelUseSystemLanguage) != (null);
                if (viewModelUseSystemLanguageJavaLangObjectNull) {
                    viewModelUseSystemLanguage.setValue(((boolean) (followSmsSwitchChecked)));
                }
            }
        }
    };
    /**
     * Reads the box text as a String and stores it in searchQuery; typing "en" sets the query to
     * "en", and a later pass with flag 0x2 then shows the back view because the query is
     * non-empty.
     */
    public androidx.databinding.InverseBindingListener editTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            String searchEditGetText = TextViewBindingAdapter.getTextString(SettingsAppLanguageFragmentBindingImpl.this.searchEdit);
            AppLanguageViewModel viewModel = SettingsAppLanguageFragmentBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Likewise, the search text is dropped when there is no view model or query holder.
            if (viewModelJavaLangObjectNull) {
                // read viewModel.searchQuery
                MutableLiveData<String> viewModelSearchQuery = viewModel.searchQuery;
                boolean viewModelSearchQueryJavaLangObjectNull = (viewModelSearchQuery) != (null);
                if (viewModelSearchQueryJavaLangObjectNull) {
                    viewModelSearchQuery.setValue(((String) (searchEditGetText)));
                }
            }
        }
    };

    /**
     * Builds the slot array first, then passes it to the private constructor, which reads slots 0
     * to 9 by fixed index.
     */
    public SettingsAppLanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 10 covers bindings[0] to bindings[9]; the map adds the views at indexes
        // 7, 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slot use: 0 CoordinatorLayout root, 1 content state layout, 2 switch, 3 search box, 4 back
     * view, 5 empty label, 6 radio group, 7 toolbar, 8 follow-system group, 9 description text; a
     * layout with a different view type at a slot fails the cast here.
     */
    private SettingsAppLanguageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching cases 0 to 4 in q().
        super(bindingComponent, root, 5
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (SwitchCompat) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (RadioGroup) bindings[6]
            , (EditText) bindings[3]
            , (Toolbar) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views; the root is then
        // tagged with this binding so it can be looked up from the view.
        this.back.setTag(null);
        this.followSmsSwitch.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentStateLayout = (ContentStateLayout) bindings[1];
        this.contentStateLayout.setTag(null);
        this.searchEmpty.setTag(null);
        this.radioGroup.setTag(null);
        this.searchEdit.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        retryCallback = new ContentRetryListener(this, 1);
        clickCallback = new ContentClickListener(this, 2);
        // Runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x40 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops all prior bits, including the all-ones start value, and leaves only the
                // initial-binding flag; the first pass then runs every block with a null view
                // model.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; any set bit, including 0x20 from
            // setViewModel alone, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AppLanguageViewModel ViewModel) {
        // The reference is stored outside the lock, while the flag change that makes
        // executeBindings read it is made inside it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view mask, so a new view model refreshes all bindings.
            mDirtyFlags |= 0x20L;
        }
        // 19 is the same variable id that setVariable accepts, so both routes to the view model
        // report the same property.
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration in executeBindings; ids 0 to
     * 4 map to flags 0x1, 0x2, 0x4, 0x8 and 0x10, and any other id returns false with no flag set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModelState(((MutableLiveData) object), fieldId);
            case 1 :
                return onFieldChangeViewModelSearchQuery(((MutableLiveData) object), fieldId);
            case 2 :
                return onFieldChangeViewModelAlpha(((LiveData) object), fieldId);
            case 3 :
                return onFieldChangeViewModelIsListEmpty(((LiveData) object), fieldId);
            case 4 :
                return onFieldChangeViewModelUseSystemLanguage(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only for fieldId 0 and returns true to mark the binding dirty; any other fieldId
     * leaves the flags alone. The four handlers below follow the same rule with their own bits.
     */
    private boolean onFieldChangeViewModelState(MutableLiveData ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChangeViewModelSearchQuery(MutableLiveData ViewModelSearchQuery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChangeViewModelAlpha(LiveData ViewModelAlpha, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChangeViewModelIsListEmpty(LiveData ViewModelIsListEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChangeViewModelUseSystemLanguage(MutableLiveData ViewModelUseSystemLanguage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a query change alone gives dirtyFlags 0x2, so only the 0x62 block reads LiveData;
     * the other locals get defaults, but their view blocks are skipped because their masks miss
     * 0x2, so those defaults never reach the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; flags raised while views update stay for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppLanguageViewModel viewModel = mViewModel;
        ContentState viewModelStateGet;
        String viewModelSearchQueryGet;
        boolean viewModelSearchQueryNotEmpty;
        Boolean viewModelIsListEmptyGet;
        boolean viewModelUseSystemLanguageGet;
        boolean searchEditEnabled;
        float viewModelAlphaGet;

        // Masks per view: 0x61 state, 0x62 search query, 0x64 alpha, 0x68 empty list, 0x70 system
        // language. Each mask also holds 0x20 (view model) and 0x40 (initial).
        if ((dirtyFlags & 0x7fL) != 0L) {
            // On the first pass dirtyFlags is 0x40 and mViewModel may still be null, so every
            // block runs, each registration index is set to null, and the views get null, false or
            // 0.0f.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData viewModelState;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                } else {
                    viewModelState = null;
                }
                // Indexes 0 to 4 passed here must match the cases in q() that map to flags 0x1
                // through 0x10.
                updateLiveDataRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = (ContentState) viewModelState.getValue();
                } else {
                    viewModelStateGet = null;
                }
            } else {
                viewModelStateGet = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData viewModelSearchQuery;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.searchQuery;
                } else {
                    viewModelSearchQuery = null;
                }
                updateLiveDataRegistration(1, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryGet = (String) viewModelSearchQuery.getValue();
                } else {
                    viewModelSearchQueryGet = null;
                }
                // A null query counts as non-empty: null gives true, "" gives false, "ab" gives
                // true. This drives the back view's visibility.
                viewModelSearchQueryNotEmpty = !(viewModelSearchQueryGet != null ? viewModelSearchQueryGet.isEmpty() : false);
            } else {
                viewModelSearchQueryGet = null;
                viewModelSearchQueryNotEmpty = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Float> viewModelAlpha;
                if (viewModel != null) {
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.alpha;
                } else {
                    viewModelAlpha = null;
                }
                updateLiveDataRegistration(2, viewModelAlpha);
                // A null holder or a null value unboxes to 0.0f, so with no view model the radio
                // group and search box are set to alpha 0.
                viewModelAlphaGet = ViewDataBinding.safeUnbox(viewModelAlpha != null ? viewModelAlpha.getValue() : null);
            } else {
                viewModelAlphaGet = 0.0f;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> viewModelIsListEmpty;
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty;
                } else {
                    viewModelIsListEmpty = null;
                }
                updateLiveDataRegistration(3, viewModelIsListEmpty);
                if (viewModelIsListEmpty != null) {
                    viewModelIsListEmptyGet = viewModelIsListEmpty.getValue();
                } else {
                    viewModelIsListEmptyGet = null;
                }
            } else {
                viewModelIsListEmptyGet = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData viewModelUseSystemLanguage;
                if (viewModel != null) {
                    // read viewModel.useSystemLanguage
                    viewModelUseSystemLanguage = viewModel.useSystemLanguage;
                } else {
                    viewModelUseSystemLanguage = null;
                }
                updateLiveDataRegistration(4, viewModelUseSystemLanguage);
                // A null holder or value unboxes to false, which makes searchEditEnabled true; a
                // value of true checks the switch and disables the search box.
                viewModelUseSystemLanguageGet = ViewDataBinding.safeUnbox(viewModelUseSystemLanguage != null ? (Boolean) viewModelUseSystemLanguage.getValue() : null);
                // read !viewModel.useSystemLanguage.get()
                searchEditEnabled = ViewDataBinding.safeUnbox(!viewModelUseSystemLanguageGet);
            } else {
                viewModelUseSystemLanguageGet = false;
                searchEditEnabled = false;
            }
        } else {
            viewModelStateGet = null;
            viewModelSearchQueryGet = null;
            viewModelIsListEmptyGet = null;
            viewModelUseSystemLanguageGet = false;
            searchEditEnabled = false;
            viewModelSearchQueryNotEmpty = false;
            viewModelAlphaGet = 0.0f;
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0L) {
            ViewBindings.setVisible(this.back, viewModelSearchQueryNotEmpty);
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchQueryGet);
        }
        // The listeners and the back click handler are attached only on the initial pass, not when
        // the view model changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.back.setOnClickListener(clickCallback);
            // No plain checked-change listener is set; only the inverse listener is hooked, so
            // switch changes go straight to the view model.
            CompoundButtonBindingAdapter.setListeners(this.followSmsSwitch, null, switchCheckedListener);
            // Only the text-changed inverse listener is attached; the before, on and after text
            // hooks stay null.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, editTextListener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.followSmsSwitch, viewModelUseSystemLanguageGet);
            this.searchEdit.setEnabled(searchEditEnabled);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The state and retryCallback go to the layout together, so a retry raised there
            // reaches onRetry.
            ContentBindings.bindContentState(this.contentStateLayout, retryCallback, viewModelStateGet);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The Boolean is passed as read and may be null, both when the holder is missing and
            // when it has no value yet.
            ViewBindings.setVisible(this.searchEmpty, viewModelIsListEmptyGet);
        }
        // setAlpha is only applied from API 11 on
        if ((dirtyFlags & 0x64L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.radioGroup.setAlpha(viewModelAlphaGet);
            this.searchEdit.setAlpha(viewModelAlphaGet);
        }
    }
    // callback impls
    @Override
    public final void onRetry(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;

        // Retry is skipped while no view model is bound; mViewModel is used here through its
        // BaseViewModel type.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not read; any retry source triggers the same retry call on the bound view
        // model.
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }
    @Override
    public final void onClickEvent(int sourceId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppLanguageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId and the view are not read; the back view, wired on the initial pass, is the
        // only source using this callback.
        if (viewModelJavaLangObjectNull) {
            // Clears the query to an empty string; an empty query hides the back view in the 0x62
            // branch.
            viewModel.searchQuery.setValue("");
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: viewModel.state
        0x2L: viewModel.searchQuery
        0x4L: viewModel.alpha
        0x8L: viewModel.isListEmpty
        0x10L: viewModel.useSystemLanguage
        0x20L: viewModel
        0x40L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled, and the value is cast to AppLanguageViewModel, so a value of
        // another type throws ClassCastException; any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((AppLanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
