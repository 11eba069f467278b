/*
 * Binds one LanguageItem to a single RadioButton. Its selected LiveData drives the checked state
 * both ways, its enabled LiveData drives enablement, and its label resource and position set the
 * text and background. setViewModel, the LiveData observers reached through onFieldChange, and
 * invalidateAll record changes as bits in mDirtyFlags under the object's lock. requestRebind later
 * runs executeBindings, which clears the flags and updates only the views whose mask matches. The
 * inverse listener writes the button's checked state back into selected, which closes the two-way
 * loop.
 */
package app.databinding3;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import applanguage.LanguageItem;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import tech.prirelix.global.R;

import ui.shape.ItemPosition;
import ui.shape.SurfaceBackground;

public class RadioOptionBindingImpl extends RadioOptionBinding  {

    // views
    public final RadioButton radioButton;
    // listeners
    public androidx.databinding.InverseBindingListener checkedChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the button's checked state changes and copies isChecked into
        // viewModel.selected. It does nothing if no view model is bound or selected is null, and
        // setValue needs the main thread, where view callbacks arrive.
        @Override
        public void onChange() {
            // Inverse of viewModel.checked
            boolean radioButtonIsChecked = RadioOptionBindingImpl.this.radioButton.isChecked();
            LanguageItem viewModel = RadioOptionBindingImpl.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Boolean> viewModelChecked = viewModel.selected;
                if (viewModelChecked != null) {
                    viewModelChecked.setValue(((boolean) (radioButtonIsChecked)));
                }
            }
        }
    };

    public RadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views under root into an array sized for 1 binding, with
        // the RadioButton at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private RadioOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: slot 0 is enabled and slot 1 is selected, matching onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2);
        this.radioButton = (RadioButton) bindings[0];
        // mapBindings found the button by its layout tag, so the tag is cleared once the reference
        // is held.
        this.radioButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Sets the initial-binding bit, so the first executeBindings sets every view and installs
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone satisfies every mask in
                // executeBindings (0xd, 0xc and 0xe), so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LanguageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xc and 0xe. A new view model therefore refreshes checked,
            // enabled, text and background but does not re-add the listener (0x8).
            mDirtyFlags |= 0x4L;
        }
        // 11 is the same variable id that setVariable matches.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModelEnabled(((MutableLiveData) object), fieldId);
            case 1 :
                return onFieldChangeViewModelChecked(((MutableLiveData) object), fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModelEnabled(MutableLiveData ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value changed. 0x1 falls only in mask 0xd, so only
            // enablement is refreshed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldChangeViewModelChecked(MutableLiveData ViewModelChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 falls only in mask 0xe, so only the checked state is rebound.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LanguageItem viewModel = mViewModel;
        boolean viewModelEnabledGet;
        int viewModelLabelRes;
        boolean viewModelCheckedGet;
        ItemPosition viewModelPosition;

        // Masks per view: 0xd = enabled|viewModel|initial, 0xc = viewModel|initial, 0xe =
        // checked|viewModel|initial. The first pass after invalidateAll() has only 0x8, so all three run.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData viewModelEnabled;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.enabled;
                } else {
                    viewModelEnabled = null;
                }
                // Re-registers slot 0 against the current enabled LiveData, which drops the
                // observer of a replaced view model. A null LiveData unregisters the slot.
                updateLiveDataRegistration(0, viewModelEnabled);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData leaves the button disabled.
                viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
            } else {
                viewModelEnabledGet = false;
            }
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                // read viewModel.labelRes and viewModel.position
                viewModelLabelRes = viewModel.getLabelRes();
                viewModelPosition = viewModel.getPosition();
            } else {
                viewModelLabelRes = 0;
                viewModelPosition = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData viewModelChecked;
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.selected;
                } else {
                    viewModelChecked = null;
                }
                // Same re-registration as slot 0, for selected in slot 1.
                updateLiveDataRegistration(1, viewModelChecked);
                viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.getValue() : null);
            } else {
                viewModelCheckedGet = false;
            }
        } else {
            viewModelEnabledGet = false;
            viewModelLabelRes = 0;
            viewModelPosition = null;
            viewModelCheckedGet = false;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0L) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the value
            // differs, which keeps the inverse listener from looping.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.radioButton.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.radioButton.setText(viewModelLabelRes);
            // SURFACE_VARIANT_14 chooses the background resource from viewModelPosition.
            this.radioButton.setBackgroundResource(SurfaceBackground.SURFACE_VARIANT_14.cornerDrawable(viewModelPosition));
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Runs on the initial pass only, since only invalidateAll sets 0x8. The null argument
            // means no plain OnCheckedChangeListener is added.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, checkedChangedListener);
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: viewModel.enabled
        0x2L: viewModel.checked
        0x4L: viewModel
        0x8L: initial binding
    */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the id that setViewModel passes to notifyPropertyChanged. Any other id is reported
        // as not set by returning false.
        if (11 == variableId) {
            setViewModel((LanguageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
