/*
 * Binds a form screen to a GarteNorViewModel. Four LiveData values drive a content-state layout,
 * two mutually exclusive check boxes, the submit button's enabled flag, and whether the progress
 * bar or the content is shown. Each observed LiveData, a new model and a full invalidation set
 * their own bit in dirtyFlags, and executeBindings takes and clears those bits under the lock and
 * refreshes only the views tied to them. Clicks come back through onClick with small ids: the
 * check boxes write accountTypeIndex, while the button validates every selected key against its
 * property rules and, if the form is valid, starts AddBeneficiaryCoroutine.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import beneficiary.BeneficiaryProperty;
import garteNor.AddBeneficiaryCoroutine;
import garteNor.GarteNorViewModel;
import callback.CheckedListener;
import callback.ClickListener;
import app.gardetec.IntArrayUtil;
import state.ContentState;
import kotlin.text.StringsKt;
import util.ObjectUtils;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public class ContentStateBinding extends ContentBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {

    public static final SparseIntArray idToIndex;

    static {
        // Views without binding expressions go to array slots 7 to 10 of the eleven that
        // mapBindings fills; tagged views take slots 0 to 6.
        idToIndex = new SparseIntArray();
        idToIndex.put(tech.prirelix.global.R.id.appBar, 7);
        idToIndex.put(com.ixrerex.nfc.R.id.toolbar, 8);
        idToIndex.put(com.ixrerex.dv.R.id.scrollView, 9);
        idToIndex.put(tech.prirelix.global.R.id.typeTl, 10);
    }

    // views
    @NonNull
    public final LabeledCheckBox checkBoxFirst;
    @NonNull
    public final LabeledCheckBox checkBoxSecond;
    @NonNull
    public final LottieProgressBar progressBar;
    // listeners
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    /**
     * A CheckedListener with id 1 serves as the content layout's retry action, and its calls land
     * in onRetry.
     */
    public final ContentBindings.RetryAction checkedChangeListener;
    // State
    public long dirtyFlags = -1L;

    public ContentStateBinding(@Nullable DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, idToIndex));
    }

    private ContentStateBinding(DataBindingComponent component, View root, Object[] boundVar) {
        // The 4 passed up is the number of LiveData slots that updateLiveDataRegistration uses in
        // executeBindings, ids 0 to 3.
        super(component, root, 4, (AppBarLayout) boundVar[7], (ContentStateLayout) boundVar[1],
                (Button) boundVar[6], (RecyclerView) boundVar[5], (NestedScrollView) boundVar[9], (Toolbar) boundVar[8],
                (LinearLayout) boundVar[10]);

        // The layout-assigned tags are only needed by mapBindings to find the views, so they are
        // cleared once the views are stored.
        this.contentState.setTag(null);
        this.retryButton.setTag(null);
        ((CoordinatorLayout) boundVar[0]).setTag(null);
        this.checkBoxFirst = (LabeledCheckBox) boundVar[2];
        this.checkBoxFirst.setTag(null);
        this.checkBoxSecond = (LabeledCheckBox) boundVar[3];
        this.checkBoxSecond.setTag(null);
        this.progressBar = (LottieProgressBar) boundVar[4];
        this.progressBar.setTag(null);
        this.contentView.setTag(null);
        // self component
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // apply bundle listeners implementation
        this.firstClickListener = new ClickListener(this, 4);
        // These ids are the case labels onClick switches on: 4 for the button, 2 for the first
        // check box and 3 for the second, as wired in executeBindings.
        this.secondClickListener = new ClickListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 3);
        this.checkedChangeListener = new CheckedListener(this, 1);
        // This sets only bit 0x20, so the first pass wires the listeners and reads every LiveData.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable GarteNorViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag is set under the lock because executeBindings reads and clears it inside its
        // own synchronized block.
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | (0x10L);
        }
        // 19 is the variable id that setVariable accepts for this model.
        this.notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, @Nullable View view) {
        switch (viewId) {
            // The first check box sets account type index 0. executeBindings then shows
            // checkBoxFirst checked and checkBoxSecond unchecked.
            case 2:
                GarteNorViewModel callbackViewModel = this.viewModel;
                boolean viewModelNotNull = (callbackViewModel) != null;
                if (viewModelNotNull) {
                    callbackViewModel.accountTypeIndex.setValue(0);
                }
                break;
            case 3:
                GarteNorViewModel callbackViewModel2 = this.viewModel;
                boolean viewModelNotNull2 = (callbackViewModel2) != null;
                if (viewModelNotNull2) {
                    callbackViewModel2.accountTypeIndex.setValue(1);
                }
                break;
            // Submit button: each selected key/value pair is checked and that key's field state
            // gets an error string or null. Validity is recomputed only after that.
            case 4:
                final GarteNorViewModel callbackViewModel3 = this.viewModel;
                boolean viewModelNotNull3 = (callbackViewModel3) != null;
                if (viewModelNotNull3) {
                    for (Map.Entry<String, String> entry : callbackViewModel3.selectedKeys.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // The property list is reread for each key. A key with no matching
                        // property aborts the whole click with an exception.
                        List<BeneficiaryProperty> items = (List<BeneficiaryProperty>) callbackViewModel3.itemsState.getValue();
                        BeneficiaryProperty property = null;
                        if (items != null) {
                            for (BeneficiaryProperty item : items) {
                                if (ObjectUtils.objectsEqual(item.getKey(), key)) {
                                    property = item;
                                    break;
                                }
                            }
                        }
                        if (property == null) {
                            // The message lists the available keys, or null when itemsState has no
                            // value.
                            StringBuilder message = new StringBuilder("Can't find validation rules for key:").append(key)
                                    .append(" in following properties: ");
                            List<BeneficiaryProperty> available = (List<BeneficiaryProperty>) callbackViewModel3.itemsState.getValue();
                            ArrayList<Object> availableKeys = null;
                            if (available != null) {
                                availableKeys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(available, 10));
                                for (BeneficiaryProperty item : available) {
                                    availableKeys.add(item.getKey());
                                }
                            }
                            throw new IllegalStateException(message.append(availableKeys).toString());
                        }
                        // The result of IntArrayUtil.decrement on the property type picks the rule
                        // set. Any result other than 0 or 1 leaves the field state untouched.
                        switch (IntArrayUtil.decrement(property.getType())) {
                            case 0:
                                // length and pattern rules
                                boolean valid = true;
                                // Each bound is optional. For example, minLength 3, maxLength 5
                                // and value "abcdef" give true and then false, so the field gets
                                // the incorrect-field message. The regex must match the whole
                                // value.
                                if (property.getMinLength() != null) {
                                    int minLength = property.getMinLength().intValue();
                                    valid = value.length() >= minLength;
                                }
                                if (property.getMaxLength() != null) {
                                    int maxLength = property.getMaxLength().intValue();
                                    valid = valid && value.length() <= maxLength;
                                }
                                if (property.getValidationRegexp() != null) {
                                    valid = valid && java.util.regex.Pattern.matches(property.getValidationRegexp(), value);
                                }
                                // A null field state means the field has no error.
                                callbackViewModel3.getFieldState(key).setValue(valid ? null : callbackViewModel3.getStringRes(tech.prirelix.global.R.string.general_error_incorrectField));
                                break;
                            case 1:
                                // value must not be blank
                                callbackViewModel3.getFieldState(key).setValue(StringsKt.isBlank(value) ?
                                        callbackViewModel3.getStringRes(tech.prirelix.global.R.string.general_error_incorrectField) :
                                        null);
                                break;
                        }
                    }
                    // This runs after every key is checked, so validState reflects the new field
                    // states before it is read.
                    callbackViewModel3.updateValidity();
                    if (ObjectUtils.objectsEqual(callbackViewModel3.validState.getValue(), true)) {
                        // The request runs in the model's viewModelScope on its dispatcher, and
                        // only when validState is exactly true. A null or false value does
                        // nothing.
                        callbackViewModel3.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(callbackViewModel3),
                                callbackViewModel3.getDispatcher(), false, null, null, null,
                                new AddBeneficiaryCoroutine(callbackViewModel3));
                    }
                }
                break;
        }
    }

    @Override
    public final void onRetry(int viewId) {
        // The viewId is ignored: any retry from the content layout calls the model's retry, and
        // nothing happens without a model.
        BaseViewModel callbackViewModel = this.viewModel;
        boolean viewModelNotNull = (callbackViewModel) != null;
        if (viewModelNotNull) {
            callbackViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared atomically, so a change that arrives during the pass
        // sets bits for a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GarteNorViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingStateValue = null;
        ContentState countryState;
        boolean checkBoxFirstChecked;
        boolean isValidState;
        boolean notBusy;
        boolean checkBoxSecondChecked;

        // 0x3f is the union of all six bits. Each group below reads its LiveData only when its own
        // bit, the model bit 0x10 or the invalidation bit 0x20 is set.
        if ((dirtyFlags & (0x3fL)) != 0) {
            if ((dirtyFlags & (0x31L)) != 0) {
                LiveData viewModelCountryState = null;
                if (viewModel != null) {
                    // read viewModel.addressState (the form's content state; countryState holds the Country)
                    viewModelCountryState = viewModel.addressState;
                }
                // Registering in slot 0 makes later addressState changes reach onFieldChange with
                // localFieldId 0. With no model, null is registered in that slot.
                this.updateLiveDataRegistration(0, viewModelCountryState);
                if (viewModelCountryState != null) {
                    countryState = (ContentState) viewModelCountryState.getValue();
                } else {
                    countryState = null;
                }
            } else {
                countryState = null;
            }
            if ((dirtyFlags & (0x32L)) != 0) {
                LiveData viewModelAccountTypeIndex = null;
                if (viewModel != null) {
                    // read viewModel.accountTypeIndex
                    viewModelAccountTypeIndex = viewModel.accountTypeIndex;
                }
                this.updateLiveDataRegistration(1, viewModelAccountTypeIndex);
                // safeUnbox turns a missing value into 0, so with no value the first box shows
                // checked. A value of 1 checks only the second box, and 2 checks neither.
                int accountTypeIndex = ViewDataBinding.safeUnbox(viewModelAccountTypeIndex != null ? (Integer) viewModelAccountTypeIndex.getValue() : null);
                checkBoxSecondChecked = accountTypeIndex == 1;
                checkBoxFirstChecked = accountTypeIndex == 0;
            } else {
                checkBoxFirstChecked = false;
                checkBoxSecondChecked = false;
            }
            if ((dirtyFlags & (0x34L)) != 0) {
                LiveData viewModelValidState = null;
                if (viewModel != null) {
                    // read viewModel.validState
                    viewModelValidState = viewModel.validState;
                }
                this.updateLiveDataRegistration(2, viewModelValidState);
                // A missing validState counts as false, which keeps the button disabled.
                isValidState = ViewDataBinding.safeUnbox(viewModelValidState != null ? (Boolean) viewModelValidState.getValue() : null);
            } else {
                isValidState = false;
            }
            if ((dirtyFlags & (0x38L)) != 0) {
                LiveData viewModelLoadingState = null;
                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel.loadingState;
                }
                this.updateLiveDataRegistration(3, viewModelLoadingState);
                // The raw Boolean is kept because the progress bar gets it directly. The content's
                // visibility uses its negation, with null counted as not loading.
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateValue = (Boolean) viewModelLoadingState.getValue();
                }
                // read !ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                notBusy = !ViewDataBinding.safeUnbox(viewModelLoadingStateValue);
            } else {
                notBusy = false;
            }
        } else {
            countryState = null;
            viewModelLoadingStateValue = null;
            checkBoxSecondChecked = false;
            isValidState = false;
            checkBoxFirstChecked = false;
            notBusy = false;
        }
        // Results are applied only for groups whose bits were set, so unchanged views are not
        // touched.
        if ((dirtyFlags & (0x31L)) != 0) {
            // The checked listener is the retry action handed to the content-state layout.
            ContentBindings.bindContentState(this.contentState, this.checkedChangeListener, countryState);
        }
        if ((dirtyFlags & (0x34L)) != 0) {
            this.retryButton.setEnabled(isValidState);
        }
        // Click listeners are attached only on a full invalidation, since the listener objects
        // never change.
        if ((dirtyFlags & (0x20L)) != 0) {
            this.retryButton.setOnClickListener(this.firstClickListener);
            this.checkBoxFirst.setOnClickListener(this.secondClickListener);
            this.checkBoxSecond.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & (0x32L)) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBoxFirst, checkBoxFirstChecked);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxSecond, checkBoxSecondChecked);
        }
        if ((dirtyFlags & (0x38L)) != 0) {
            // When loadingState has no value, the progress bar gets the raw null while the content
            // is treated as not busy.
            ViewBindings.setVisibleOrInvisible(this.progressBar, viewModelLoadingStateValue);
            ViewBindings.setVisibleOrInvisible(this.contentView, notBusy);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is also true right after construction, because invalidateAll leaves bit 0x20
            // set until the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean viewModelLoadingStategetValue12Flag = false;
        switch (localFieldId) {
            case 0: {
                viewModelLoadingStategetValue12Flag = onFieldChangeViewModelCountryState((MutableLiveData<ContentState>) object, fieldId);
                break;
            }
            case 1: {
                viewModelLoadingStategetValue12Flag = onFieldChangeViewModelAccountTypeIndex((MutableLiveData<Integer>) object, fieldId);
                break;
            }
            case 2: {
                viewModelLoadingStategetValue12Flag = onFieldChangeViewModelValidState((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
            case 3: {
                viewModelLoadingStategetValue12Flag = onFieldChangeViewModelLoadingState((MutableLiveData<Boolean>) object, fieldId);
                break;
            }
        }
        return viewModelLoadingStategetValue12Flag;
    }

    /**
     * Only fieldId 0 is handled. Each of these four handlers ORs in its own bit, so
     * executeBindings refreshes just that group.
     */
    private boolean onFieldChangeViewModelCountryState(MutableLiveData<ContentState> viewModelCountryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelAccountTypeIndex(MutableLiveData<Integer> viewModelAccountTypeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelValidState(MutableLiveData<Boolean> viewModelValidState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldChangeViewModelLoadingState(MutableLiveData<Boolean> viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (19 == variableId) {
            setViewModel((GarteNorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
