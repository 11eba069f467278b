/*
 * Binds a MembershipOrderTopupViewModel to a top-up options screen with a content-state container,
 * a title, a message and three clickable rows. Three LiveData values from the model (content
 * state, caution text, top-up text) are observed in local field slots 0 to 2. A change reported
 * through onFieldChange, a new model or invalidateAll each set a bit in dirtyFlags, and
 * executeBindings re-reads only the values whose bits are set. Row clicks reach onClick and
 * retries reach onRetry, both forwarding to the current model and doing nothing when it is null.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.RetryClickListener;
import app.callback.ViewClickListener;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixrerex.nfc.R;
import kotlin.Unit;
import membership.topup.MembershipOrderTopupViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PaymentOptionsBinding extends OptionsBaseBinding implements ViewClickListener.Listener, RetryClickListener.BindingListener {

    /**
     * Maps layout ids to view slots 6 to 19 for mapBindings; slots 0 to 5 are not listed here.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Bits: 0x1 content state, 0x2 caution text, 0x4 top-up text, 0x8 new view model, 0x10 full
     * invalidation; -1 is replaced by 0x10 in the constructor.
     */
    public long dirtyFlags = -1L;

    public final ContentStateLayout contentState;

    public final View.OnClickListener editClickListener;
    public final View.OnClickListener laterClickListener;
    public final View.OnClickListener topupClickListener;
    public final ContentBindings.RetryAction stateCallback;

    static {
        VIEW_ID_MAP.put(R.id.toolbar, 6);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.infoIv, 7);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.titleTv, 8);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.iconTopupIv, 9);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.itemTopupDescrTv, 10);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.arrowTopupIv, 11);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.iconEditIv, 12);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.itemEditTitleTv, 13);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.itemEditDescrTv, 14);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.arrowEditIv, 15);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.iconLaterIv, 16);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.itemLaterTitleTv, 17);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.itemLaterDescrTv, 18);
        VIEW_ID_MAP.put(tech.prirelix.global.R.id.arrowLaterIv, 19);
    }

    public PaymentOptionsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, null, VIEW_ID_MAP));
    }

    private PaymentOptionsBinding(DataBindingComponent component, View root,
                                  Object[] objs) {
        // Local field count 3 backs the three LiveData registrations; the casts follow the base
        // constructor's order, so slot 1 becomes titleTv, slot 3 messageTv and slots 2, 4 and 5
        // the later, top-up and edit rows.
        super(component, root, 3, (ImageView) objs[15], (ImageView) objs[19],
                (ImageView) objs[11], (TextView) objs[1], (ConstraintLayout) objs[4],
                (ImageView) objs[12], (ImageView) objs[16], (ImageView) objs[9], (ImageView) objs[7],
                (TextView) objs[14], (TextView) objs[13], (TextView) objs[18], (TextView) objs[17],
                (TextView) objs[10], (TextView) objs[3], (ConstraintLayout) objs[5],
                (TextView) objs[8], (Toolbar) objs[6], (ConstraintLayout) objs[2]);
        this.titleTv.setTag(null);
        this.topupLayout.setTag(null);
        this.messageTv.setTag(null);
        this.editLayout.setTag(null);
        this.contentState = (ContentStateLayout) objs[0];
        this.contentState.setTag(null);
        this.laterLayout.setTag(null);

        // Listeners are created before invalidateAll because the first bind pass attaches them to
        // the rows.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);

        // Each listener carries an id that onClick switches on: edit 4, later 2, top-up 3; the
        // retry callback uses 1.
        editClickListener = new ViewClickListener(this, 4);
        laterClickListener = new ViewClickListener(this, 2);
        topupClickListener = new ViewClickListener(this, 3);
        stateCallback = new RetryClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        MembershipOrderTopupViewModel viewModel = this.viewModel;
        String title = null;
        String message = null;

        ContentState contentStateRead = null;
        // 0x1f is the union of all five bits; each inner mask pairs one LiveData bit with 0x8 and
        // 0x10, so a new model or full invalidation re-reads all three values while a single
        // LiveData change re-reads only its own.
        if ((dirty & 0x1fL) != 0) {
            if ((dirty & 0x19L) != 0) {
                LiveData<ContentState> contentStateLd = viewModel != null ? viewModel.getContentState() : null;
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when the model or LiveData is null, and the state passed on is then
                // null.
                updateLiveDataRegistration(0, contentStateLd);
                contentStateRead = contentStateLd != null ? contentStateLd.getValue() : null;
            }
            if ((dirty & 0x1aL) != 0) {
                LiveData<String> paymentCautionTextLd = viewModel != null ? viewModel.getPaymentCautionText() : null;
                updateLiveDataRegistration(1, paymentCautionTextLd);
                // Example: the caution LiveData emits, onFieldChange sets 0x2, and the next pass
                // matches 0x1a here and below, updating only titleTv.
                title = paymentCautionTextLd != null ? paymentCautionTextLd.getValue() : null;
            }
            if ((dirty & 0x1cL) != 0) {
                LiveData<String> paymentTopupTextLd = viewModel != null ? viewModel.getPaymentTopupText() : null;
                updateLiveDataRegistration(2, paymentTopupTextLd);
                message = paymentTopupTextLd != null ? paymentTopupTextLd.getValue() : null;
            }
        }
        if ((dirty & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, title);
        }
        // Listeners are attached only on a full invalidation, since they read the view model at
        // click time rather than holding it.
        if ((dirty & 0x10L) != 0) {
            this.topupLayout.setOnClickListener(topupClickListener);
            this.editLayout.setOnClickListener(editClickListener);
            this.laterLayout.setOnClickListener(laterClickListener);
        }
        if ((dirty & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.messageTv, message);
        }
        if ((dirty & 0x19L) != 0) {
            ContentBindings.bindContentState(this.contentState, this.stateCallback, contentStateRead);
        }
    }

    @Override
    public void setViewModel(MembershipOrderTopupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read all three LiveData values from the new model and
            // move the observers to it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        MutableLiveData liveData;
        switch (localFieldId) {
            case 0:
                liveData = (MutableLiveData) object;
                // fieldId 0 is the whole-value change an observed LiveData reports; the slot picks
                // the bit (0 to 0x1, 1 to 0x2, 2 to 0x4) and true asks for a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean booleanValue;
        // Each case sets Unit on a model event: later row (2) navigates back, top-up row (3) goes
        // to top-up, edit row (4) marks top-up as not needed; unknown ids are ignored.
        switch (id) {
            case 2:
                booleanValue = viewModel != null;
                if (booleanValue) {
                    viewModel.getNavigateBackEvent().setValue(Unit.INSTANCE);
                    break;
                }
                break;
            case 3:
                booleanValue = viewModel != null;
                if (booleanValue) {
                    viewModel.getNavigateToTopUpEvent().setValue(Unit.INSTANCE);
                    break;
                }
                break;
            case 4:
                booleanValue = viewModel != null;
                if (booleanValue) {
                    viewModel.getTopupNotNeededEvent().setValue(Unit.INSTANCE);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onRetry(int viewId) {
        // The viewId is ignored; any retry calls retry on the current model through its
        // BaseViewModel type.
        BaseViewModel baseViewModel = this.viewModel;
        boolean booleanValue = baseViewModel != null;
        if (booleanValue) {
            baseViewModel.retry();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((MembershipOrderTopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
