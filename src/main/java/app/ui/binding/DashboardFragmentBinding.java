/*
 * Binds the home dashboard layout to a DashboardViewModel. The constructor resolves 24 view slots,
 * builds five click listeners and one retry listener, and calls invalidateAll so that the first
 * executeBindings pass does all the work. Clicks become navigation events on the view model. Each
 * of six observed LiveData fields owns one dirty bit: onFieldChange sets that bit, and
 * executeBindings reads, clears and acts on the collected bits under the same lock. The click
 * listeners are attached only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics.screen.SheetAction;
import app.dashboard.Dashboard;
import app.ui.base.BaseViewModel;
import app.ui.binding.callback.ClickCallback;
import app.ui.binding.callback.DashboardRetryListener;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrerex.nfc.R;

import dashboard.DashboardEvent;
import dashboard.DashboardViewModel;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binding for the dashboard layout. Click handlers forward to DashboardViewModel events, and six
 * LiveData fields of the view model drive the text, visibility and content-state views.
 */
public class DashboardFragmentBinding extends HomeDashboardBinding implements ClickCallback.Listener, DashboardRetryListener.RetryCallback {
    /**
     * Maps the layout ids of views that are only referenced, not bound, to their slot in the array
     * built by mapBindings; slots 10 to 23 come from here.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Every read and write shown here holds this object's lock. The field starts at -1, but the
     * constructor's invalidateAll overwrites it with 128 before any binding pass.
     */
    public long dirtyFlags = -1L;
    /**
     * One listener for each clickable container. The number in each name matches the id it is
     * built with and the case it reaches in onListenerClick.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    /**
     * Handed to the content-state layout. It is built with this object as its RetryCallback, so it
     * reports through onRetryClick rather than onListenerClick.
     */
    public final ContentBindings.RetryAction switchListener;

    static {
        DashboardFragmentBinding.viewIdIndexes.put(R.id.toolbar, 10);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.dashboardVp, 11);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.learnFinanceIv, 12);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.learnFinanceTitleTv, 13);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.inviteFriendsIv, 14);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.inviteFriendsTv, 15);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.cashbackTitleTv, 16);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.tormeRoIv, 17);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.tormeRoTitleTv, 18);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.tormeRoDescriptionTv, 19);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.tormeRoBtn, 20);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.wittyDriverIv, 21);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.wittyDriverTitleTv, 22);
        DashboardFragmentBinding.viewIdIndexes.put(tech.prirelix.global.R.id.wittyDriverBtn, 23);
    }

    /**
     * Resolves 24 view slots under root, using viewIdIndexes for the views found by id, and passes
     * the array to the private constructor.
     */
    public DashboardFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, DashboardFragmentBinding.viewIdIndexes));
    }

    private DashboardFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The array index decides which field of HomeDashboardBinding receives each view. Slot 0
        // is the root CoordinatorLayout, slots 1 to 9 are the views that executeBindings updates
        // or gives click listeners, and slots 10 to 23 match viewIdIndexes. The 6 is the number of
        // LiveData registrations used below.
        super(bindingComponent, root, 6, (TextView)bindings[6], (ConstraintLayout)bindings[4], (TextView)bindings[5], (TextView)bindings[16], (ContentStateLayout)bindings[1], (ViewPager2)bindings[11], (ConstraintLayout)bindings[3], (ImageView)bindings[14], (TextView)bindings[15], (ConstraintLayout)bindings[2], (ImageView)bindings[12], (TextView)bindings[13], (Toolbar)bindings[10], (ConstraintLayout)bindings[7], (FrameLayout)bindings[20], (TextView)bindings[19], (ConstraintLayout)bindings[8], (ImageView)bindings[17], (TextView)bindings[18], (FrameLayout)bindings[23], (TextView)bindings[9], (ImageView)bindings[21], (TextView)bindings[22]);
        // Clears the tags that were used to locate these views, so they do not stay on the views
        // after mapping.
        this.wittyRewardsDescriptionTv.setTag(null);
        this.headerLl.setTag(null);
        this.subtitleTv.setTag(null);
        this.contentState2.setTag(null);
        this.navLl.setTag(null);
        this.insuranceCl.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.tormeRoLl.setTag(null);
        this.tormeRoCl.setTag(null);
        this.titleTv.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Each id is the case that onListenerClick dispatches on: 4 is the header and sends
        // Cashback, 3 is the nav and sends Retry, 2 is insurance and sends Education, 5 is
        // tormeRoLl and sends TormeRo, 6 is tormeRoCl and sends TormeRoDriver, as attached in the
        // full-rebind block of executeBindings.
        this.clickListener6 = new ClickCallback(this, 6);
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener3 = new ClickCallback(this, 3);
        this.switchListener = new DashboardRetryListener(this, 1);
        // Sets only the full-rebind bit, so the first pass registers all six LiveData fields and
        // attaches the click listeners.
        this.invalidateAll();
    }
    
    @Override
    public final void onListenerClick(final int callbackId, final View view) {
        switch (callbackId) {
            case 6: {
                final DashboardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getNavigationEvent().setValue(DashboardEvent.TormeRoDriver.INSTANCE);
                }
                break;
            }
            case 5: {
                final DashboardViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.getNavigationEvent().setValue(DashboardEvent.TormeRo.INSTANCE);
                }
                break;
            }
            case 4: {
                final DashboardViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.getNavigationEvent().setValue(DashboardEvent.Cashback.INSTANCE);
                }
                break;
            }
            // A click on the nav container sends Retry as a navigation event. This is separate
            // from the content layout's retry, which calls retry() directly.
            case 3: {
                final DashboardViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.getNavigationEvent().setValue(DashboardEvent.Retry.INSTANCE);
                }
                break;
            }
            case 2: {
                final DashboardViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.getNavigationEvent().setValue(DashboardEvent.Education.INSTANCE);
                }
                break;
            }
        }
    }
    
    @Override
    public final void onRetryClick(final int callbackId) {
        final BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one step under the lock, so a change flagged by
        // onFieldChange while this pass runs is kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DashboardViewModel dashboardViewModel2 = this.viewModel;
        String cashbackGuaranteedLabel;
        String carStatusLabel;
        Boolean hasSecondaryOption;
        String cashbackLabel;
        ContentState viewState;
        boolean hasPrimaryOption;
        // Bit 0x80 requests a full rebind; bits 0x01-0x20 track the view model's LiveData fields.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Each field's mask is its own bit plus 0x40 and 0x80, for example 0xc1 = 0x80 | 0x40
            // | 0x01. The field is re-read and re-registered when any of those three bits is set;
            // otherwise its local stays null and its view is skipped.
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData cashbackGuaranteedLabelData = null;
                if (dashboardViewModel2 != null) {
                    cashbackGuaranteedLabelData = dashboardViewModel2.getGetCashbackText();
                }
                // Registering under local id 0 links later changes of this LiveData to bit 0x01 in
                // onFieldChange. With no view model, null is registered in place of the earlier
                // source and the text becomes null.
                this.updateLiveDataRegistration(0, cashbackGuaranteedLabelData);
                if (cashbackGuaranteedLabelData != null) {
                    cashbackGuaranteedLabel = (String)cashbackGuaranteedLabelData.getValue();
                } else {
                    cashbackGuaranteedLabel = null;
                }
            } else {
                cashbackGuaranteedLabel = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData viewStateData = null;
                if (dashboardViewModel2 != null) {
                    viewStateData = dashboardViewModel2.getDashboardState();
                }
                this.updateLiveDataRegistration(1, viewStateData);
                if (viewStateData != null) {
                    viewState = (ContentState)viewStateData.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData carStatusLabelData = null;
                if (dashboardViewModel2 != null) {
                    carStatusLabelData = dashboardViewModel2.getTormeRoStatusText();
                }
                this.updateLiveDataRegistration(2, carStatusLabelData);
                if (carStatusLabelData != null) {
                    carStatusLabel = (String)carStatusLabelData.getValue();
                } else {
                    carStatusLabel = null;
                }
            } else {
                carStatusLabel = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData hasSecondaryOptionData = null;
                if (dashboardViewModel2 != null) {
                    hasSecondaryOptionData = dashboardViewModel2.getHasHighlightedItem();
                }
                this.updateLiveDataRegistration(3, hasSecondaryOptionData);
                if (hasSecondaryOptionData != null) {
                    hasSecondaryOption = (Boolean)hasSecondaryOptionData.getValue();
                } else {
                    hasSecondaryOption = null;
                }
            } else {
                hasSecondaryOption = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData cashbackLabelData = null;
                if (dashboardViewModel2 != null) {
                    cashbackLabelData = dashboardViewModel2.getAvailableCashbackText();
                }
                this.updateLiveDataRegistration(4, cashbackLabelData);
                if (cashbackLabelData != null) {
                    cashbackLabel = (String)cashbackLabelData.getValue();
                } else {
                    cashbackLabel = null;
                }
            } else {
                cashbackLabel = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData primaryOptionData = null;
                if (dashboardViewModel2 != null) {
                    primaryOptionData = dashboardViewModel2.getFirstHighlightedItem();
                }
                this.updateLiveDataRegistration(5, primaryOptionData);
                // True only when the LiveData exists and holds a non-null Dashboard. The item
                // itself is not kept, only whether it is present.
                hasPrimaryOption = ((primaryOptionData != null) ? ((Dashboard)primaryOptionData.getValue()) : null) != null;
            } else {
                hasPrimaryOption = false;
            }
        } else {
            // Reached when no bit in 0xff is set. Every view block below tests a mask inside 0xff,
            // so none of them runs and these defaults never reach the views.
            viewState = null;
            cashbackGuaranteedLabel = null;
            carStatusLabel = null;
            hasSecondaryOption = null;
            hasPrimaryOption = false;
            cashbackLabel = null;
        }
        // Each view update uses the same mask as its read above, so a value is pushed only in a
        // pass that just fetched it.
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.wittyRewardsDescriptionTv, cashbackLabel);
        }
        // Click listeners are attached only on a full rebind, so passes that update only fields
        // leave them as they are.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.headerLl.setOnClickListener(this.clickListener4);
            this.navLl.setOnClickListener(this.clickListener3);
            this.insuranceCl.setOnClickListener(this.clickListener2);
            this.tormeRoLl.setOnClickListener(this.clickListener5);
            this.tormeRoCl.setOnClickListener(this.clickListener6);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleTv, cashbackGuaranteedLabel);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Passes the retry listener along with the state, so retries from the content layout
            // come back through onRetryClick.
            ContentBindings.bindContentState(this.contentState2, this.switchListener, viewState);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Worked case: a new first highlighted item sets 0x20, so mask 0xe0 matches. The
            // LiveData is re-read, and tormeRoLl's visibility follows whether that value is
            // non-null.
            ViewBindings.setVisibleOrGone(this.tormeRoLl, hasPrimaryOption);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Unlike the primary flag, this is a Boolean taken straight from LiveData, and it is
            // null when no view model is set or the LiveData holds no value.
            ViewBindings.setVisibleOrGone(this.tormeRoCl, hasSecondaryOption);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, carStatusLabel);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. 128 alone already makes every
            // field mask in executeBindings match.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 0: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
