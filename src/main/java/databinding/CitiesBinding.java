/*
 * Data binding for a screen driven by TncViewModel. Five LiveData fields are observed and pushed
 * into the content-state layout, the action button and the labeled checkbox, and the checkbox
 * writes its checked state back. Changes are recorded as bits in mDirtyFlags: 0x1 to 0x10 for the
 * five LiveData slots, 0x20 for a new view model and 0x40 for full invalidation. executeBindings
 * then updates only the views whose mask overlaps the pending bits. Click and retry events arrive
 * through ClickHandler and RetryClickHandler and are forwarded to the current view model.
 */
package databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import callback.RetryClickHandler;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;
import tnc.TncViewModel;

import com.ixrerex.nfc.R;

public class CitiesBinding extends ListScreenBinding implements ClickHandler.ClickCallback, RetryClickHandler.ActionHandler {

    /**
     * Maps seven layout ids to binding slots 4 through 10. Slots 0 to 3 (the root, content state,
     * checkbox and button) are not listed here and come from the layout's binding tags, which the
     * constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.step1Ll, 5);
        sViewsWithIds.put(tech.prirelix.global.R.id.step2Ll, 6);
        sViewsWithIds.put(tech.prirelix.global.R.id.step3Ll, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.step4Ll, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.availableCitiesTv, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.citiesAdapter, 10);
    }

    public final View.OnClickListener mbBookPressedAndroidViewViewOnClickListener;
    /**
     * Two-way binding for the checkbox: copies its checked state into viewModel.isTncChecked. It
     * does nothing if the view model or that LiveData is null.
     */
    public InverseBindingListener labeledCheckBoxisTncCheckedAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {
            boolean isChecked = labeledCheckBox.isChecked();
            TncViewModel viewModel = CitiesBinding.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<Boolean> isTncChecked = viewModel.isTncChecked;
                if (isTncChecked != null) {
                    isTncChecked.setValue(isChecked);
                }
            }
        }
    };
    public final ContentBindings.RetryAction mViewModelOnRetry;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * the first rebind.
     */
    public long mDirtyFlags = -1;

    public CitiesBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus ten views, indexed as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching registrations 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5, (TextView) bindings[9], (RecyclerView) bindings[10], (ContentStateLayout) bindings[1],
                (Button) bindings[3], (LabeledCheckBox) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8], (Toolbar) bindings[4]);

        contentState.setTag(null);
        actionBtn.setTag(null);
        labeledCheckBox.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The integer ids 2 and 1 are carried by the handlers. onClick and onRetryClick ignore
        // them because each handler kind has a single target.
        mbBookPressedAndroidViewViewOnClickListener = new ClickHandler(this, 2);
        mViewModelOnRetry = new RetryClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 0x20, which every field mask includes, so the next executeBindings re-reads and
     * re-registers all five LiveData fields of the new view model. The id 19 is the one
     * setVariable accepts.
     */
    @Override
    public void setViewModel(TncViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Both arguments are ignored, and a click with no view model does nothing.
     */
    @Override
    public final void onClick(int viewModelViewId, View view) {
        TncViewModel viewModel = CitiesBinding.this.viewModel;
        if ((viewModel != null)) {
            viewModel.onContinueClicked();
        }
    }

    /**
     * Forwards to retry on the current view model; without a view model the event is dropped.
     */
    @Override
    public final void onRetryClick(int viewModelOnRetry) {
        TncViewModel viewModel = CitiesBinding.this.viewModel;
        if ((viewModel != null)) {
            viewModel.retry();
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so changes arriving mid-run set fresh bits
     * for the next pass. For example, if only isOnline changed, the flags are 0x2. Only the 0x62
     * branch then reads data, and only the two visibility calls are applied, since 0x2 does not
     * overlap 0x61, 0x64, 0x68, 0x70 or 0x40.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TncViewModel viewModel = this.viewModel;
        boolean safeUnboxIsTermsVisibleValue = false;
        boolean onlineFlag = false;
        ContentState viewModelUiStateValue = null;
        boolean safeUnboxIsTncCheckedValue = false;
        Spanned viewModelTermsTextValue = null;
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                LiveData<Boolean> isTermsVisible = null;
                if (viewModel != null) {
                    // read viewModel.isTermsVisible
                    isTermsVisible = viewModel.isTermsVisible;
                }
                // Registers slot 0 so later changes reach onFieldChange with localFieldId 0.
                // Passing null drops an earlier registration when there is no view model.
                updateLiveDataRegistration(0, isTermsVisible);

                if (isTermsVisible != null) {
                    // read viewModel.isTermsVisible.getValue()
                    Boolean isTermsVisibleValue = isTermsVisible.getValue();
                    // safeUnbox maps null to false, so the button stays disabled until this
                    // LiveData holds true.
                    safeUnboxIsTermsVisibleValue = ViewDataBinding.safeUnbox(isTermsVisibleValue);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                LiveData<Boolean> isOnline = null;
                if (viewModel != null) {
                    // read viewModel.isOnline
                    isOnline = viewModel.isOnline;
                }
                updateLiveDataRegistration(1, isOnline);

                Boolean isOnlineValue = null;
                if (isOnline != null) {
                    // read viewModel.isOnline.getValue()
                    isOnlineValue = isOnline.getValue();
                }
                // Inverted value: true when isOnline is false or unset, and both visibility calls
                // below receive it.
                onlineFlag = !ViewDataBinding.safeUnbox(isOnlineValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                LiveData<ContentState> uiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.uiState;
                }
                updateLiveDataRegistration(2, uiState);

                if (uiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateValue = uiState.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                LiveData<Boolean> isTncChecked = null;
                if (viewModel != null) {
                    // read viewModel.isTncChecked
                    isTncChecked = viewModel.isTncChecked;
                }
                updateLiveDataRegistration(3, isTncChecked);

                if (isTncChecked != null) {
                    // read viewModel.isTncChecked.getValue()
                    Boolean isTncCheckedValue = isTncChecked.getValue();
                    safeUnboxIsTncCheckedValue = ViewDataBinding.safeUnbox(isTncCheckedValue);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                LiveData<Spanned> termsText = null;
                if (viewModel != null) {
                    // read viewModel.termsText
                    termsText = viewModel.termsText;
                }
                updateLiveDataRegistration(4, termsText);

                if (termsText != null) {
                    // read viewModel.termsText.getValue()
                    viewModelTermsTextValue = termsText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ContentBindings.bindContentState(this.contentState, this.mViewModelOnRetry, viewModelUiStateValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionBtn, onlineFlag);
            ViewBindings.setVisibleOrGone(this.labeledCheckBox, onlineFlag);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The enabled state depends only on isTermsVisible, not on the checkbox value.
            this.actionBtn.setEnabled(safeUnboxIsTermsVisibleValue);
        }
        // Bit 0x40 is set only by invalidateAll. The click and checkbox listeners are therefore
        // attached on the first bind and on full invalidations, not when the view model is
        // replaced.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionBtn.setOnClickListener(mbBookPressedAndroidViewViewOnClickListener);
            CompoundButtonBindingAdapter.setListeners(this.labeledCheckBox, null, labeledCheckBoxisTncCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Pushes the model value into the checkbox; the inverse listener carries user changes
            // back.
            CompoundButtonBindingAdapter.setChecked(this.labeledCheckBox, safeUnboxIsTncCheckedValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The checkbox label comes from termsText and is null when the view model or the
            // LiveData is absent.
            TextViewBindingAdapter.setText(this.labeledCheckBox, viewModelTermsTextValue);
        }
    }

    /**
     * Stays true while any bit, including 0x40, is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs 0x40. Because every mask includes 0x40, all branches run anyway, so
     * earlier pending bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and a true result makes the
     * framework schedule a rebind. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsTermsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIsOnline((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelUiState((MutableLiveData<ContentState>) object, fieldId);
            case 3:
                return onChangeViewModelIsTncChecked((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelTermsText((MutableLiveData<Spanned>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets this slot's bit. The next four
     * handlers repeat the pattern with 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelIsTermsVisible(MutableLiveData<Boolean> ViewModelIsTermsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsOnline(MutableLiveData<Boolean> ViewModelIsOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(MutableLiveData<ContentState> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTncChecked(MutableLiveData<Boolean> ViewModelIsTncChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTermsText(MutableLiveData<Spanned> ViewModelTermsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 19, the view model. Any other id returns false, telling the caller that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((TncViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
