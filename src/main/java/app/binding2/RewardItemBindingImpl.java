/*
 * Binds a RewardItemViewModel to a reward item, feeding valueText, titleText and iconRes LiveData
 * into the value text, title text and icon. dirtyFlags bits 1, 2 and 4 mark those three values, 8
 * a new view model and 16 a full refresh. Observers and setViewModel set bits and request a
 * rebind. executeBindings then takes the bits, re-reads only what is marked and updates the
 * matching views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import reward.RewardItemViewModel;
import tech.prirelix.global.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RewardItemBindingImpl extends RewardItemBinding {

    public long dirtyFlags;

    public RewardItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No id map is passed, so all four views are found through layout tags: slot 0 root, 1
        // icon, 2 value and 3 title, matching the casts below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private RewardItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of observed LiveData slots, indices 0 to 2.
        super(dataBindingComponent, view, 3, (ConstraintLayout) objArr[0], (TextView) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        // Replaced by invalidateAll with 16 at the end of the constructor.
        this.dirtyFlags = -1;
        this.titleTv.setTag(null);
        this.iconIv.setTag(null);
        this.valueTv.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(RewardItemViewModel rewardItemViewModel) {
        this.viewModel = rewardItemViewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new model refreshes all three views.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RewardItemViewModel rewardItemViewModel = this.viewModel;
        String titleText = null;
        String valueText;
        int iconRes;
        // 31 covers all five bits; with none set nothing is read and no view is updated.
        if ((dirtyFlags & 31) != 0) {
            // 25 is 16 + 8 + 1: the value text is re-read on its own change, a new model or a full
            // refresh.
            if ((dirtyFlags & 25) != 0) {
                LiveData valueTextData;
                if (rewardItemViewModel != null) {
                    valueTextData = rewardItemViewModel.valueText;
                } else {
                    valueTextData = null;
                }
                // Replaces any earlier observer in slot 0; with no model the slot is cleared and
                // the view gets null.
                updateLiveDataRegistration(0, valueTextData);
                if (valueTextData != null) {
                    valueText = (String) valueTextData.getValue();
                } else {
                    valueText = null;
                }
            } else {
                valueText = null;
            }
            // 26 is 16 + 8 + 2, for the title text.
            if ((dirtyFlags & 26) != 0) {
                LiveData titleTextData;
                if (rewardItemViewModel != null) {
                    titleTextData = rewardItemViewModel.titleText;
                } else {
                    titleTextData = null;
                }
                updateLiveDataRegistration(1, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // 28 is 16 + 8 + 4, for the icon resource.
            if ((dirtyFlags & 28) != 0) {
                LiveData iconResData;
                if (rewardItemViewModel != null) {
                    iconResData = rewardItemViewModel.iconRes;
                } else {
                    iconResData = null;
                }
                updateLiveDataRegistration(2, iconResData);
                // A null model or an unset value unboxes to 0, which is then passed to
                // setImageResource.
                iconRes = ViewDataBinding.safeUnbox(iconResData != null ? (Integer) iconResData.getValue() : null);
            } else {
                iconRes = 0;
            }
        } else {
            valueText = null;
            iconRes = 0;
        }
        // For example, a titleText change sets bit 2 and dirtyFlags becomes 2; only mask 26
        // matches, so just titleTv is rewritten.
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, titleText);
        }
        if ((dirtyFlags & 28) != 0) {
            this.iconIv.setImageResource(iconRes);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.valueTv, valueText);
        }
    }

    // a field id of 0 means the whole value of the observed data changed
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot index from updateLiveDataRegistration selects the handler; an unknown slot
        // returns false, meaning nothing became dirty.
        switch (i) {
            case 0:
                return onChangeViewModelValueText((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelTitleText((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelIconRes((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Slot 0, valueText: sets bit 1 and ignores any field id other than 0.
     */
    private boolean onChangeViewModelValueText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1, titleText: sets bit 2.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2, iconRes: sets bit 4.
     */
    private boolean onChangeViewModelIconRes(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // True while any bit is set, including right after construction or invalidateAll.
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the view model, is accepted; other ids return false.
        if (19 == variableId) {
            setViewModel((RewardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
