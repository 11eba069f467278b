/*
 * Keeps three contact-payment views in step with three LiveData of the view model, and sends
 * confirm clicks back to it. A new view model or a changed LiveData value sets a dirty bit and
 * asks for a rebind. executeBindings then takes the flags, registers the three LiveData as local
 * fields 0 to 2, and writes both texts and the button state on every pass. The click listener is
 * attached only on a full rebind.
 */
package app.ui.binding8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import callbacks.ClickListenerHolder;
import kotlin.Unit;
import selravel.pay.PayContactSubmitViewModel;
import state.ContentState;
import tech.prirelix.global.R;

/**
 * Binding of payment_pay_contact_submit_fragment: the last step of a contact payment. Shows the
 * contact's name and the "from ... send ..." summary of the PayContactSubmitViewModel, takes the
 * payment message in amount, and the confirm button (enabled once the contact has loaded) asks the
 * view model for the passcode confirmation.
 */
public class PaymentPayContactSubmitFragmentBinding extends ViewDataBinding implements ClickListenerHolder.ClickCallback {

    /**
     * These views are found by id, not by binding tag, and fill slots 4 to 6. Slots 0 to 3 hold
     * the root, the name, the summary and the button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.amount, 6);
    }

    public final TextView contactNameTv;
    public final TextView fromToSendTv;
    public final Button confirmButton;
    public final Toolbar toolbar;
    public final FrameLayout content;
    public final EditText amount;
    protected PayContactSubmitViewModel viewModel;

    private final View.OnClickListener confirmClickListener;
    /** Bits 1, 2 and 4 mark the contact name, summary and loading state; 8 the view model. */
    private long mDirtyFlags = -1L;

    public PaymentPayContactSubmitFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 through 6, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PaymentPayContactSubmitFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Three local fields, one for each LiveData that executeBindings registers under ids 0, 1
        // and 2.
        super(bindingComponent, root, 3);
        ((LinearLayout) views[0]).setTag(null);
        this.contactNameTv = (TextView) views[1];
        this.contactNameTv.setTag(null);
        this.fromToSendTv = (TextView) views[2];
        this.fromToSendTv.setTag(null);
        this.confirmButton = (Button) views[3];
        this.confirmButton.setTag(null);
        this.toolbar = (Toolbar) views[4];
        this.content = (FrameLayout) views[5];
        this.amount = (EditText) views[6];
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click source, and the click callback does not look at it.
        this.confirmClickListener = new ClickListenerHolder(this, 1);
        // This comes last so every final field is set before the first rebind.
        invalidateAll();
    }

    public PayContactSubmitViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PayContactSubmitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Any nonzero flag makes hasPendingBindings true. executeBindings rebinds every view
            // whatever bits are set, except bit 16, which gates the listener.
            mDirtyFlags |= 8;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so 16 replaces any pending bits. Bit 16 is the one
            // that reattaches the confirm listener.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variableId is ignored. A null variable fails instanceof, so it returns false and the
        // current view model stays in place.
        if (variable instanceof PayContactSubmitViewModel) {
            setViewModel((PayContactSubmitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Each local field maps to its own bit. For example, a change of the summary LiveData
            // (field 1) sets 1L << 1 = 2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // This local copy stays the same between the null check and the call, even if setViewModel
        // runs meanwhile.
        PayContactSubmitViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getNavigateToConfirm().setValue(Unit.INSTANCE);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change during this pass sets new bits
        // and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayContactSubmitViewModel viewModel = this.viewModel;
        String name = null;
        String summary = null;
        boolean loaded = false;
        // With no view model, name and summary stay null and loaded stays false, so both texts are
        // cleared and the button is disabled.
        if (viewModel != null) {
            LiveData<String> contactName = viewModel.getContactName();
            LiveData<String> fromToSend = viewModel.getFromToSendLabel();
            LiveData<ContentState> loadingState = viewModel.getLoadingState();
            updateLiveDataRegistration(0, contactName);
            updateLiveDataRegistration(1, fromToSend);
            updateLiveDataRegistration(2, loadingState);
            // The three getters must return non-null LiveData, while getValue may still be null
            // before any value is posted.
            name = contactName.getValue();
            summary = fromToSend.getValue();
            // Any state other than CONTENT, including no value yet, leaves the button disabled.
            loaded = loadingState.getValue() == ContentState.CONTENT;
        }
        // The listener object never changes, so it only needs attaching on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        TextViewBindingAdapter.setText(this.contactNameTv, name);
        TextViewBindingAdapter.setText(this.fromToSendTv, summary);
        this.confirmButton.setEnabled(loaded);
    }
}
