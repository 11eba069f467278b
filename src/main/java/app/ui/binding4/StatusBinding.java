/*
 * Binds a PaymentSentViewModel to a status layout: its infoText LiveData fills messageView, and a
 * click on actionButton sets the view model's dismiss event. setViewModel and the infoText
 * observer set bits in dirtyFlags; executeBindings takes and clears them, re-reads infoText
 * whenever any bit is set, and attaches the click listener only on an invalidate-all pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tech.prirelix.global.R;

import listener.ClickHandler;
import topUpStatus.PaymentSentViewModel;

public class StatusBinding extends BaseStatusBinding implements ClickHandler.ClickCallback {
    // bit 1: viewModel.infoText, bit 2: viewModel, bit 4: invalidate all
    public long dirtyFlags;

    /**
     * Only the status image is found by id, into slot 3; slots 0 to 2 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener actionClickListener;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.statusSuccessImg, 3);
        sViewsWithIds = viewIdMap;
    }

    public StatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private StatusBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            Object[] viewIds) {
        // 1 observed LiveData slot, index 0 for infoText.
        super(bindingComponent, root, 1
                , (Button) viewIds[2]
                , (TextView) viewIds[1]
                , (ImageView) viewIds[3]
                );
        // -1 keeps hasPendingBindings true during construction until invalidateAll below sets 0x4.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        ((LinearLayout) viewIds[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        actionClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only local id 0 exists, and it must match the index given to z() in executeBindings().
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInfoText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInfoText(androidx.lifecycle.MutableLiveData viewModelInfoText, int fieldId) {
        // LiveData observers report fieldId 0; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentSentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies within 0x7, so the next pass re-reads infoText from the new model, while
            // 0x2 & 0x4 = 0 leaves the click listener as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentSentViewModel viewModel = this.viewModel;
        String viewModelInfoTextValue = null;
        // All three bits fall within 0x7, so a 0x1 from infoText, a 0x2 from setViewModel or a 0x4
        // from invalidateAll each re-read and rebind the text.
        long infoTextDirty = dirtyFlags & 0x7L;

        if (infoTextDirty != 0) {
            LiveData viewModelInfoText = null;
            if (viewModel != null) {
                // read viewModel.infoText
                viewModelInfoText = viewModel.getInfoText();
            }
            // Index 0 routes infoText changes to onFieldChange case 0; a null LiveData drops the
            // earlier observation.
            updateLiveDataRegistration(0, viewModelInfoText);

            if (viewModelInfoText != null) {
                // read viewModel.infoText.value
                viewModelInfoTextValue = (String) viewModelInfoText.getValue();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if (infoTextDirty != 0) {
            // The text is null when there is no view model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, viewModelInfoTextValue);
        }
    }

    // listener
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Both arguments are ignored; the model is read at click time and nothing happens without
        // one.
        PaymentSentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getDismissEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PaymentSentViewModel) {
            setViewModel((PaymentSentViewModel) variable);
            return true;
        }
        // Any other object, including null, returns false.
        return false;
    }
}
