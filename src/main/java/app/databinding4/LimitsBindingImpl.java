/*
 * Binds the limits screen to a WelneNiaViewModel: the subtitle LiveData fills headerText and the
 * M2M availability LiveData shows or hides contentLayout. Pending work is kept as bits in
 * dirtyFlags: 1 for the subtitle, 2 for availability, 4 for a new model and 8 for invalidateAll.
 * Setters and LiveData callbacks set bits and request a rebind, and executeBindings takes and
 * clears the bits under the lock, then refreshes only the views whose mask matches.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import com.ixrerex.nfc.R;
import welneNia.WelneNiaViewModel;

public class LimitsBindingImpl extends AbstractLimitsBinding {

    /**
     * mapBindings fills slots 3 to 6 of its array from these ids, and the private constructor
     * casts the views from the same slots.
     */
    public static final SparseIntArray viewIdMap;

    public final TextView headerText;

    /**
     * Guarded by this. executeBindings reads and zeroes it in one step, so bits set during a pass
     * wait for the next pass.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(tech.prirelix.global.R.id.titleTv, 4);
        viewIdMap.put(tech.prirelix.global.R.id.barrier, 5);
        viewIdMap.put(tech.prirelix.global.R.id.limitsRv, 6);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        LiveData<String> subtitleLiveData = null;
        String subtitleLiveDataGet = null;
        Boolean isEnabled = null;
        WelneNiaViewModel vm = viewModel;

        // Mask 13 is subtitle plus model plus invalidate, and mask 14 is availability plus model
        // plus invalidate. Example: a subtitle change sets only bit 1, which matches 13 but not
        // 14, so the panel's visibility is left untouched.
        if ((((flags & 15) != 0))) {
            if ((flags & 13) != 0) {
                if (vm != null) {
                    subtitleLiveData = vm.getSubtitleLiveData();
                }

                // Registering as local field 0 routes later subtitle changes to onFieldChange case
                // 0. Passing null when there is no model drops the earlier observer.
                updateLiveDataRegistration(0, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitleLiveDataGet = subtitleLiveData.getValue();
                }
            }
            if ((flags & 14) != 0) {
                LiveData<Boolean> isM2MAvailableLiveData = null;
                if (vm != null) {
                    isM2MAvailableLiveData = vm.isM2MAvailableLiveData();
                }
                updateLiveDataRegistration(1, isM2MAvailableLiveData);
                if (isM2MAvailableLiveData != null) {
                    isEnabled = isM2MAvailableLiveData.getValue();
                }
            }
        }

        if ((flags & 14) != 0) {
            // The Boolean is passed on as read, so a missing model or an unset value hands null to
            // setVisibleOrInvisible.
            ViewBindings.setVisibleOrInvisible(contentLayout, isEnabled);
        }

        if ((flags & 13) != 0) {
            TextViewBindingAdapter.setText(headerText, subtitleLiveDataGet);
        }
    }

    public LimitsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, viewIdMap));
    }

    private LimitsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, (Barrier) bindings[5],
                (MotionLayout) bindings[0],
                (LinearLayout) bindings[1],
                (RecyclerView) bindings[6],
                (TextView) bindings[4],
                (Toolbar) bindings[3]);

        // invalidateAll at the end of the constructor overwrites this with 8. Bit 8 is in every
        // mask, so the first pass still binds every view.
        dirtyFlags = -1;

        motionLayout.setTag(null);
        contentLayout.setTag(null);
        headerText = (TextView) bindings[2];
        headerText.setTag(null);

        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits collapse to bit 8, which still
            // matches every mask.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
        switch (fieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                // Any change id other than 0 is reported as not handled and leaves the flags
                // alone.
                if (fieldChangeId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldChangeId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WelneNiaViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            // Bit 4 is in both masks, so a new model rereads both values and re-registers
            // observers on the new model's LiveData.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted id; any other id returns false and leaves the model unchanged.
        if (19 == variableId) {
            setViewModel((WelneNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
