/*
 * Binds the M2M membership screen to a WelneNiaM2MViewModel and sends its clicks back to the
 * model. Eight LiveData values are registered as local fields 0 to 7, and each has one dirty bit
 * from 1 to 128. Bit 256 marks a new model and bit 512 a full invalidate. executeBindings rereads
 * only the LiveData whose own bit, or the model or invalidate bit, is set, then writes the results
 * into the views. The badge and the retry button report clicks to onViewClick with ids 2 and 3.
 * The content-state layout reports retries to onRetryClick.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.RetryClickListener;
import callback.ViewClickListener;
import com.ixrerex.nfc.R;
import b70.WelneNiaM2MViewModel;
import state.ContentState;
import tech.prirelix.global.domain.type.plan.MembershipPlanType;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import util.ObjectUtils;
import app.ui.base.BaseViewModel;

public class MembershipBindingImpl extends AbstractMembershipBinding implements ViewClickListener.Listener, RetryClickListener.Listener {

    public final TextView heading;
    public final TextView amount;
    public final TextView period;
    public final TextView oldPrice;
    public final TextView strikePrice;
    public final ImageView badge;
    public final TextView note;
    public final LinearLayout featuresContainer;
    public final TextView footer;
    public final ContentStateLayout contentState;

    /**
     * Both click listeners are created once in the constructor and attached only on an invalidate
     * pass. Each calls onViewClick with its own id: 2 for the badge, 3 for the retry button.
     */
    public final View.OnClickListener badgeClickListener;
    public final View.OnClickListener actionClickListener;
    /**
     * Handed to the content-state layout with each load state; it calls onRetryClick with id 1.
     */
    public final ContentBindings.RetryAction itemListener;
    /**
     * mapBindings fills only slots 12 and 13 from these ids; it fills the other slots from the
     * views' binding tags.
     */
    public final static SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar, 12);
        viewIdMap.put(tech.prirelix.global.R.id.limitsRv, 13);
    }
    /**
     * Bits 1 to 128 track LiveData fields 0 to 7, bit 256 a new model and bit 512 a full
     * invalidate. Guarded by this.
     */
    public long dirtyFlags;

    public MembershipBindingImpl(DataBindingComponent component, View root) {
        // Fourteen slots, indexed the same way as the casts in the private constructor.
        this(component, root, mapBindings(component, root, 14, null, viewIdMap));
    }

    private MembershipBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Eight local fields, one for each LiveData registered in executeBindings.
        super(component, root, 8, (RecyclerView) bindings[13],
                (Button) bindings[11],
                (Toolbar) bindings[12]);
        // invalidateAll at the end of the constructor replaces this with 512.
        dirtyFlags = -1;
        retryButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        contentState = (ContentStateLayout) bindings[1];
        contentState.setTag(null);
        heading = (TextView) bindings[10];
        heading.setTag(null);
        amount = (TextView) bindings[2];
        amount.setTag(null);
        period = (TextView) bindings[3];
        period.setTag(null);
        oldPrice = (TextView) bindings[4];
        oldPrice.setTag(null);
        strikePrice = (TextView) bindings[5];
        strikePrice.setTag(null);
        badge = (ImageView) bindings[6];
        badge.setTag(null);
        note = (TextView) bindings[7];
        note.setTag(null);
        featuresContainer = (LinearLayout) bindings[8];
        featuresContainer.setTag(null);
        footer = (TextView) bindings[9];
        footer.setTag(null);

        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The listeners are built before invalidateAll, so the pass it schedules finds them
        // non-null when bit 512 attaches them.
        badgeClickListener = new ViewClickListener(this, 2);
        actionClickListener = new ViewClickListener(this, 3);
        itemListener = new RetryClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean showContentState = false;
        boolean isPause = false;
        LiveData<String> liveData1 = null;
        LiveData<ContentState> liveData2 = null;
        LiveData<String> liveData3 = null;
        LiveData<String> liveData4 = null;
        LiveData<Boolean> liveData5 = null;
        LiveData<String> liveData6 = null;
        LiveData<String> liveData7 = null;
        LiveData<Integer> liveData8 = null;
        String liveDataGet1 = null;
        ContentState liveDataGet2 = null;
        String liveDataGet3 = null;
        String liveDataGet4 = null;
        Boolean liveDataGet5 = null;
        String liveDataGet6 = null;
        String liveDataGet7 = null;
        Integer liveDataGet8 = null;
        int contentStateItem = 0;
        boolean statePaused = false;
        float alpha = 0.0f;
        WelneNiaM2MViewModel vm = viewModel;

        // 1023 is all ten bits. Each inner mask is one LiveData bit plus 256 and 512; for example,
        // 769 is 1 + 256 + 512 for the card title. One changed value rereads only itself, while a
        // new model or an invalidate rereads all eight.
        if ((flags & 1023) != 0) {
            if ((flags & 769) != 0) {
                if (vm != null) {
                    liveData1 = vm.getCardTitle();
                }
                // Registers the title as local field 0, so its changes come back through
                // onFieldChange case 0. Passing null when there is no model releases any previous
                // observer.
                updateLiveDataRegistration(0, liveData1);
                if (liveData1 != null) {
                    liveDataGet1 = liveData1.getValue();
                }
            }

            if ((flags & 770) != 0) {
                if (vm != null) {
                    liveData2 = vm.getLoadState();
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    liveDataGet2 = liveData2.getValue();
                }
            }

            if ((flags & 772) != 0) {
                if (vm != null) {
                   liveData3 = vm.getPaymentDescription();
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    liveDataGet3 = liveData3.getValue();
                }
            }

            if ((flags & 776) != 0) {
                if (vm != null) {
                    liveData4 = vm.getAmountText();
                }
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    liveDataGet4 = liveData4.getValue();
                }
            }

            if ((flags & 784) != 0) {
                if (vm != null) {
                    liveData5 = vm.isPaused();
                }
                updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    liveDataGet5 = liveData5.getValue();
                }
                // safeUnbox turns null into false, so a missing model binds as not paused.
                // Example: true gives statePaused false and alpha 1.0. False or null gives
                // statePaused true and alpha 0.5.
                isPause = safeUnbox(liveDataGet5);
                if ((flags & 784) != 0) {
                    if (isPause) {
                        flags |= 2048;
                    } else {
                        flags |= 1024;
                    }
                }

                statePaused = !isPause;
                alpha = isPause ? 1.0f : 0.5f;
            }

            if ((flags & 800) != 0) {
                if (vm != null) {
                    liveData6 = vm.getCardLabel();
                }
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    liveDataGet6 = liveData6.getValue();
                }
                // Only null counts as absent, so any non-null label, even an empty one, shows the
                // features container.
                if (liveDataGet6 != null) {
                    showContentState = true;
                }
            }

            if ((flags & 832) != 0) {
                if (vm != null) {
                    liveData7 = vm.getDueDateText();
                }
                updateLiveDataRegistration(6, liveData7);
                if (liveData7 != null) {
                    liveDataGet7 = liveData7.getValue();
                }
            }

            if ((flags & 896) != 0) {
                if (vm != null) {
                    liveData8 = vm.getStatusIconRes();
                }
                updateLiveDataRegistration(7, liveData8);
                if (liveData8 != null) {
                    liveDataGet8 = liveData8.getValue();
                }

                // A null icon id unboxes to 0, and that 0 is what setImageResource receives.
                contentStateItem = safeUnbox(liveDataGet8);
            }
        }

        if ((flags & 784) != 0) {
            // retryButton and strikePrice follow the unboxed inverse of the paused flag. oldPrice
            // gets the raw Boolean, so for it a null value reaches setVisibleOrGone as null.
            ViewBindings.setVisibleOrGone(retryButton, statePaused);
            ViewBindings.setVisibleOrGone(oldPrice, liveDataGet5);
            ViewBindings.setVisibleOrGone(strikePrice, statePaused);
            // View.setAlpha exists from API 11 onward, hence the build check.
            if (getBuildSdkInt() >= 11) {
                amount.setAlpha(alpha);
                period.setAlpha(alpha);
            }
        }

        // Attached only on an invalidate pass. The handlers read this.viewModel when clicked, so
        // replacing the model needs no reattachment.
        if ((flags & 512) != 0) {
            retryButton.setOnClickListener(actionClickListener);
            badge.setOnClickListener(badgeClickListener);
        }

        if ((flags & 770) != 0) {
            // The retry handler goes in with the state so the content-state layout can report
            // retries back to onRetryClick.
            ContentBindings.bindContentState(contentState, itemListener, liveDataGet2);
        }

        if ((flags & 769) != 0) {
            TextViewBindingAdapter.setText(heading, liveDataGet1);
        }

        // The amountText value is written to the period view; the amount view only receives the
        // alpha set in the paused branch.
        if ((flags & 776) != 0) {
            TextViewBindingAdapter.setText(period, liveDataGet4);
        }

        if ((flags & 832) != 0) {
            // Both views get the due-date text; which one is visible is decided by the paused
            // branch above.
            TextViewBindingAdapter.setText(oldPrice, liveDataGet7);
            TextViewBindingAdapter.setText(strikePrice, liveDataGet7);
        }

        if ((flags & 896) != 0) {
            badge.setImageResource(contentStateItem);
        }

        if ((flags & 772) != 0) {
            TextViewBindingAdapter.setText(note, liveDataGet3);
        }

        if ((flags & 800) != 0) {
            // The container is visible exactly when the label is non-null, and the label text
            // itself goes to footer.
            ViewBindings.setVisibleOrGone(featuresContainer, showContentState);
            TextViewBindingAdapter.setText(footer, liveDataGet6);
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
            // This assigns rather than ORs, discarding pending bits. 512 matches every inner mask,
            // so the next pass rebinds all views and attaches the listeners.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, java.lang.Object obj, int fieldChangeId) {
        switch (fieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) obj;
                // Only change id 0 is handled. Its bit makes the next pass reread just this
                // field's LiveData.
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 4;
                    }
                    return true;
                }
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                }
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 16;
                    }
                    return true;
                }
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 32;
                    }
                    return true;
                }
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 64;
                    }
                    return true;
                }
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) obj;
                if (fieldChangeId != 0) return false;
                {
                    synchronized (this) {
                        dirtyFlags |= 128;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setViewModel(WelneNiaM2MViewModel view) {
        viewModel = view;
        synchronized (this) {
            // Bit 256 is in every inner mask, so the next pass re-registers all eight LiveData
            // values on the new model.
            dirtyFlags |= (long) 256;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onViewClick(int index, View view) {
        boolean hasViewModel;
        switch (index) {
            // Badge click: posts M2M to the cancel-plan event only when the paused value equals
            // true according to ObjectUtils.objectsEqual. Without a model nothing happens.
            case 2: {
                WelneNiaM2MViewModel viewModel = this.viewModel;
                hasViewModel = (viewModel != null) ? true : false;
                if (hasViewModel) {
                    Boolean tmp = viewModel.isPaused().getValue();
                    boolean tmp0 = ObjectUtils.objectsEqual(tmp, true);
                    if (tmp0) viewModel.getCancelPlanEvent().setValue(MembershipPlanType.M2M);
                }
                break;
            }
            // Retry-button click: tmp2 is false only when the paused value equals false, so only
            // then does the reactivate event receive M2M.
            case 3: {
                WelneNiaM2MViewModel actionViewModel = this.viewModel;
                hasViewModel = (actionViewModel != null) ? true : false;
                if (hasViewModel) {
                    Boolean tmp1 = actionViewModel.isPaused().getValue();
                    boolean tmp2 = !ObjectUtils.objectsEqual(tmp1, false);
                    if (!tmp2) actionViewModel.getReactivatePlanEvent().setValue(MembershipPlanType.M2M);
                }
                break;
            }
        }
    }

    @Override
    public final void onRetryClick(int id) {
        BaseViewModel viewModel = this.viewModel;
        boolean hasViewModel = (viewModel != null) ? true : false;
        if (hasViewModel) {
            viewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted id; any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((WelneNiaM2MViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
