/*
 * Binds a CheckBoxViewModel to a choice between a regular and a priority payment: nine LiveData
 * values drive the labels, the fee, the two check boxes, the enabled state of four controls and
 * the visibility of the containers and of the whole row. Each LiveData is registered under a local
 * field id from 0 to 8; a change returns through onFieldChange, which sets the matching dirty bit
 * from 1 to 256, and executeBindings applies only what those bits cover. Check box changes flow
 * back into firstChecked and secondChecked through the two inverse listeners, and container clicks
 * set paymentType through onClick.
 */
package app.binding6;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import callback.ClickListener;
import paymenttype.CheckBoxViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.payment.PaymentType;

public class PaymentTypeBinding extends CheckBoxBinding implements ClickListener.ClickHandler {
    /**
     * Runs when the first check box changes state and writes the new state into firstChecked; with
     * a null view model or LiveData the change is not stored.
     */
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of checkBox.isChecked()
            //         is checkBox.setChecked(boolean)
            boolean recentCheckedValue = checkBox.isChecked();
            // The field is read at change time, so whichever model is current receives the value.
            CheckBoxViewModel viewModel = PaymentTypeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData firstChecked = viewModel.firstChecked;
                if (firstChecked != null) {
                    // This setValue leads back through onFieldChange case 7 to setChecked, where
                    // the adapter leaves the box alone because its state already matches, which
                    // ends the round trip.
                    firstChecked.setValue(recentCheckedValue);
                }
            }
        }
    };
    /**
     * Works like the listener above, for checkBox2 and secondChecked, whose echo returns through
     * local field 6.
     */
    public InverseBindingListener checkBox2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean recentCheckedValue = checkBox2.isChecked();
            CheckBoxViewModel viewModel = PaymentTypeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData secondChecked = viewModel.secondChecked;
                if (secondChecked != null) {
                    secondChecked.setValue(recentCheckedValue);
                }
            }
        }
    };
    /**
     * Bits 1 to 256 follow local field ids 0 to 8, 512 marks a new view model and 1024 a full
     * rebind; bits 2048 and 4096 are set only inside executeBindings. -1 holds until invalidateAll
     * stores 1024.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView regularLabelView;
    @NonNull
    public final TextView priorityValueView;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView feeView;
    @NonNull
    public final View.OnClickListener priorityClickListener;
    @NonNull
    public final View.OnClickListener regularClickListener;

    public PaymentTypeBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View mRoot) {
        // Maps nine views into slots 0 to 8, with no untagged ids.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 9, null, null));
    }

    private PaymentTypeBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // Slot 2 becomes the inherited checkBox and slots 5 and 1 the two inherited containers;
        // the local field count 9 matches the nine LiveData registrations.
        super(mBindingComponent, mRoot, 9, (CheckBox) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[1]);
        checkBox.setTag(null);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        regularLabelView = (TextView) bindings[3];
        regularLabelView.setTag(null);
        priorityValueView = (TextView) bindings[4];
        priorityValueView.setTag(null);
        checkBox2 = (CheckBox) bindings[6];
        checkBox2.setTag(null);
        subtitleView = (TextView) bindings[7];
        subtitleView.setTag(null);
        feeView = (TextView) bindings[8];
        feeView.setTag(null);
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        // Source id 2 selects PRIORITY and id 1 selects REGULAR in onClick.
        priorityClickListener = new ClickListener(this, 2);
        regularClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CheckBoxViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 512 is in every mask in executeBindings, so a new model re-reads and
            // re-registers all nine LiveData against it.
            dirtyFlags |= 512L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (19 == variableId) {
            setViewModel((CheckBoxViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to updateLiveDataRegistration; each handler
        // accepts only field id 0, sets one bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPriorityVisible(object, fieldId);
            case 1:
                return onChangeViewModelSubtitle(object, fieldId);
            case 2:
                return onChangeViewModelRegularVisible(object, fieldId);
            case 3:
                return onChangeViewModelRegularLabel(object, fieldId);
            case 4:
                return onChangeViewModelFee(object, fieldId);
            case 5:
                return onChangeViewModelPriorityValue(object, fieldId);
            case 6:
                return onChangeViewModelSecondChecked(object, fieldId);
            case 7:
                return onChangeViewModelFirstChecked(object, fieldId);
            case 8:
                return onChangeViewModelEnabled(object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPriorityVisible(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelRegularVisible(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelRegularLabel(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelFee(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelPriorityValue(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelSecondChecked(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeViewModelFirstChecked(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CheckBoxViewModel viewModel;
        // Ids other than 1 and 2 are ignored, and a null view model makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.paymentType.setValue(PaymentType.PRIORITY);
                }
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.paymentType.setValue(PaymentType.REGULAR);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared in one locked step, so anything set afterwards waits
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        CheckBoxViewModel viewModel = this.viewModel;
        Boolean priorityVisibleValue;
        boolean priorityVisible;
        String subtitle;
        LiveData regularVisibleData;
        Boolean regularVisibleValue;
        String regularLabel;
        String fee;
        String priorityValue;
        boolean secondChecked;
        boolean firstChecked;
        boolean enabled;
        // 2047 covers bits 1 to 1024; each inner mask is one value bit plus 512 and 1024, for
        // example 1538 = 1024 + 512 + 2 for subtitle.
        if ((2047L & dirtyFlags) != 0L) {
            // 1541 also includes bit 4, because the row visibility computed from priorityVisible
            // depends on regularVisible as well.
            if ((dirtyFlags & 1541L) != 0L) {
                LiveData priorityVisibleData;
                if (viewModel != null) {
                    priorityVisibleData = viewModel.priorityVisible;
                } else {
                    priorityVisibleData = null;
                }
                updateLiveDataRegistration(0, priorityVisibleData);
                if (priorityVisibleData != null) {
                    priorityVisibleValue = (Boolean) priorityVisibleData.getValue();
                } else {
                    priorityVisibleValue = null;
                }
                // safeUnbox maps a null Boolean to false.
                priorityVisible = ViewDataBinding.safeUnbox(priorityVisibleValue);
                // the regular flag is only read for the root when the priority flag is false
                if ((dirtyFlags & 1541L) != 0L) {
                    // 4096 marks the row as settled by priorityVisible alone and 2048 makes the
                    // block further down read regularVisible; for example priorityVisible true
                    // with regularVisible false still shows the row.
                    if (priorityVisible) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
            } else {
                priorityVisibleValue = null;
                priorityVisible = false;
            }
            if ((dirtyFlags & 1538L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.subtitle;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // regularVisibleData and its value are kept in outer variables because the 2048 block
            // and the leftContainer setter use them again.
            if ((dirtyFlags & 1540L) != 0L) {
                if (viewModel != null) {
                    regularVisibleData = viewModel.regularVisible;
                } else {
                    regularVisibleData = null;
                }
                updateLiveDataRegistration(2, regularVisibleData);
                if (regularVisibleData != null) {
                    regularVisibleValue = (Boolean) regularVisibleData.getValue();
                } else {
                    regularVisibleValue = null;
                }
            } else {
                regularVisibleData = null;
                regularVisibleValue = null;
            }
            if ((dirtyFlags & 1544L) != 0L) {
                LiveData regularLabelData;
                if (viewModel != null) {
                    regularLabelData = viewModel.regularLabel;
                } else {
                    regularLabelData = null;
                }
                updateLiveDataRegistration(3, regularLabelData);
                if (regularLabelData != null) {
                    regularLabel = (String) regularLabelData.getValue();
                } else {
                    regularLabel = null;
                }
            } else {
                regularLabel = null;
            }
            if ((dirtyFlags & 1552L) != 0L) {
                LiveData feeData;
                if (viewModel != null) {
                    feeData = viewModel.fee;
                } else {
                    feeData = null;
                }
                updateLiveDataRegistration(4, feeData);
                if (feeData != null) {
                    fee = (String) feeData.getValue();
                } else {
                    fee = null;
                }
            } else {
                fee = null;
            }
            if ((dirtyFlags & 1568L) != 0L) {
                LiveData priorityValueData;
                if (viewModel != null) {
                    priorityValueData = viewModel.priorityValue;
                } else {
                    priorityValueData = null;
                }
                updateLiveDataRegistration(5, priorityValueData);
                if (priorityValueData != null) {
                    priorityValue = (String) priorityValueData.getValue();
                } else {
                    priorityValue = null;
                }
            } else {
                priorityValue = null;
            }
            if ((dirtyFlags & 1600L) != 0L) {
                LiveData secondCheckedData;
                if (viewModel != null) {
                    secondCheckedData = viewModel.secondChecked;
                } else {
                    secondCheckedData = null;
                }
                updateLiveDataRegistration(6, secondCheckedData);
                // A null LiveData or value leaves the second box unchecked.
                secondChecked = ViewDataBinding.safeUnbox(secondCheckedData != null ? (Boolean) secondCheckedData.getValue() : null);
            } else {
                secondChecked = false;
            }
            if ((dirtyFlags & 1664L) != 0L) {
                LiveData firstCheckedData;
                if (viewModel != null) {
                    firstCheckedData = viewModel.firstChecked;
                } else {
                    firstCheckedData = null;
                }
                updateLiveDataRegistration(7, firstCheckedData);
                firstChecked = ViewDataBinding.safeUnbox(firstCheckedData != null ? (Boolean) firstCheckedData.getValue() : null);
            } else {
                firstChecked = false;
            }
            if ((dirtyFlags & 1792L) != 0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.enabled;
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(8, enabledData);
                // A null LiveData or value gives false, which disables all four controls.
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                enabled = false;
            }
        } else {
            // Defaults for a pass where no value bit is set; no setter below runs then, since
            // every guard lies within 2047.
            enabled = false;
            priorityVisibleValue = null;
            priorityVisible = false;
            subtitle = null;
            secondChecked = false;
            regularLabel = null;
            fee = null;
            firstChecked = false;
            regularVisibleData = null;
            priorityValue = null;
            regularVisibleValue = null;
        }
        boolean regularVisible;
        // The registration under local field 2 repeats the one above when both blocks run, and
        // regularVisibleData stays null with a null view model.
        if ((dirtyFlags & 2048L) != 0L) {
            if (viewModel != null) {
                regularVisibleData = viewModel.regularVisible;
            }
            updateLiveDataRegistration(2, regularVisibleData);
            if (regularVisibleData != null) {
                regularVisibleValue = (Boolean) regularVisibleData.getValue();
            }
            // With priorityVisible false the row follows regularVisible: true shows it, while
            // false or null passes false.
            regularVisible = ViewDataBinding.safeUnbox(regularVisibleValue);
        } else {
            regularVisible = false;
        }
        // The row is visible when either choice is: priority true gives true at once, otherwise
        // the value read under bit 2048 is used.
        boolean rootVisible = (dirtyFlags & 1541L) != 0L ? (priorityVisible ? true : regularVisible) : false;
        if ((dirtyFlags & 1792L) != 0L) {
            // One enabled value drives both boxes and both containers together.
            checkBox.setEnabled(enabled);
            checkBox2.setEnabled(enabled);
            leftContainer.setEnabled(enabled);
            rightContainer.setEnabled(enabled);
        }
        if ((dirtyFlags & 1664L) != 0L) {
            // The first box shows firstChecked; a null value unchecks it.
            CompoundButtonBindingAdapter.setChecked(checkBox, firstChecked);
        }
        if ((dirtyFlags & 1024L) != 0L) {
            // Attached once per full rebind; the null argument means no plain checked-change
            // listener, only the inverse listeners that write back into the view model.
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkBoxandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(checkBox2, null, checkBox2androidCheckedAttrChanged);
            // leftContainer clicks select PRIORITY and rightContainer clicks select REGULAR.
            leftContainer.setOnClickListener(priorityClickListener);
            rightContainer.setOnClickListener(regularClickListener);
        }
        if ((dirtyFlags & 1541L) != 0L) {
            ViewBindings.setVisibleOrGone(rootView, rootVisible);
        }
        if ((dirtyFlags & 1544L) != 0L) {
            TextViewBindingAdapter.setText(regularLabelView, regularLabel);
        }
        if ((dirtyFlags & 1568L) != 0L) {
            TextViewBindingAdapter.setText(priorityValueView, priorityValue);
        }
        if ((dirtyFlags & 1600L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox2, secondChecked);
        }
        if ((dirtyFlags & 1538L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if ((dirtyFlags & 1552L) != 0L) {
            TextViewBindingAdapter.setText(feeView, fee);
        }
        if ((dirtyFlags & 1540L) != 0L) {
            // The raw Boolean values are passed here, so a null regularVisible or priorityVisible
            // reaches setVisibleOrGone as null.
            ViewBindings.setVisibleOrGone(leftContainer, regularVisibleValue);
        }
        // rightContainer visibility follows priorityVisible, read under bit 1 together with 512
        // and 1024.
        if ((dirtyFlags & 1537L) != 0L) {
            ViewBindings.setVisibleOrGone(rightContainer, priorityVisibleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 alone matches every mask in executeBindings, so the first pass reads all values
            // and attaches the listeners.
            this.dirtyFlags = 1024L;
        }
        super.requestRebind();
    }
}
