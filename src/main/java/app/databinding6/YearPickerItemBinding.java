/*
 * Binds a picker dialog whose only data-driven behaviour is the cancel button's click. The
 * listener is attached in the first binding pass. On a click, onClick reads the model's selected
 * count and, when it holds a value, passes it to the model's events setValue(). No LiveData is
 * observed, so the views never change after the first pass, and a new model only affects later
 * clicks.
 */
package app.databinding6;

import android.view.View;

public class YearPickerItemBinding extends YearPickerBinding  implements callback.ClickListener.ClickHandler {

    /**
     * Slots 2 to 5 come from view ids. Slot 1, the cancel button, and slot 0, the root, come from
     * binding tags.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(tech.prirelix.global.R.id.topCornerView, 2);
        VIEW_IDS.put(tech.prirelix.global.R.id.yearsWheel, 3);
        VIEW_IDS.put(tech.prirelix.global.R.id.topDivider, 4);
        VIEW_IDS.put(tech.prirelix.global.R.id.bottomDivider, 5);
    }
    // bit 0: view model, bit 1: listeners
    public long mDirtyFlags = -1L;
    /**
     * Created with id 1, which onClick ignores because this is the only callback.
     */
    public final android.view.View.OnClickListener mCallback5;

    public YearPickerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    private YearPickerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing is observed. onFieldChange() therefore returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (tech.prirelix.global.presentation.views.wheel.WheelPicker) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        // Registers this binding on the root under the dataBinding id so it can be found from the
        // view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback5 = new callback.ClickListener(this, 1);
        // Sets only bit 1, the one bit executeBindings() checks.
        invalidateAll();
    }

    @Override
    public void setViewModel(student.verification.ui.StudentFlowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings() never checks bit 0, so a new model changes no views. onClick reads
            // mViewModel at the time of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a request made during the pass is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass raised only by setViewModel() carries just bit 0 and changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        java.lang.Integer viewModelSelectedCountGetValue = null;
        // Both the model and its selected count are read at click time, so a click uses the latest
        // model and value.
        student.verification.ui.StudentFlowViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelSelectedCount = null;
        boolean viewModelSelectedCountGetValueJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelSelectedCount = viewModel.getSelectedCount();

            viewModelSelectedCountGetValue = (java.lang.Integer) viewModelSelectedCount.getValue();

            viewModelSelectedCountGetValueJavaLangObjectNull = (viewModelSelectedCountGetValue) != (null);
            if (viewModelSelectedCountGetValueJavaLangObjectNull) {
                // The count is unboxed only after the null check, so a missing value makes the
                // click do nothing.
                viewModel.getEvents().setValue(viewModelSelectedCountGetValue.intValue());
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with bit 1, so the next pass attaches the listener again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted variable id. Any other id returns false.
        if (19 == variableId) {
            setViewModel((student.verification.ui.StudentFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
