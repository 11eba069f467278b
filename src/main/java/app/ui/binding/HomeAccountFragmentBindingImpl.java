/*
 * Implements the home account screen's data binding. The public constructor maps the inflated
 * layout into a 21-slot array, and the private one casts those slots into the base fields, links
 * the included account layout and creates the click, retry and refresh listeners. Observed
 * LiveData and the included binding report changes through onFieldChange, while setViewModel and
 * invalidateAll set bits in dirtyFlags. Each path leads to executeBindings, which takes and clears
 * the flags under the lock and updates only the views whose bits are set. User actions come back
 * through onListenerClick and onRetryClick, which forward to the current view model and do nothing
 * while none is bound.
 */
package app.ui.binding;

import android.net.Uri;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import home.account.AccountLabels;
import app.home.HomeEvent;
import app.home.HomeViewModel;
import app.dashboard.Dashboard;
import app.ui.base.BaseViewModel;
import app.ui.binding.callback.ClickCallback;
import app.ui.binding.callback.DashboardRetryListener;
import app.ui.binding.callback.OnRefreshListenerImpl;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.resources.ResourceDrawables;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.callback.NullableCallback;
import app.util.callback.SafeCallback;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.prirelix.global.R;
import tech.prirelix.global.feature.main.notification.widget.NotificationsView;
import tech.prirelix.global.feature.main.views.MotionLayoutWithViewPager;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binding for the home layout. It owns the included account layout as bottomNav and forwards
 * retry, swipe-refresh and click callbacks to HomeViewModel.
 */
public class HomeAccountFragmentBindingImpl extends HomeAccountFragmentBinding implements DashboardRetryListener.RetryCallback, ClickCallback.Listener, OnRefreshListenerImpl.RefreshListener {
    /**
     * 21 matches the binding slot count given to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps the ids of views that mapBindings finds by id, not by binding tag, to slots 12 to 20 of
     * the array it builds.
     */
    public static final SparseIntArray viewIdIndexes;
    
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll replaces it with 0x800;
     * after construction it is read and changed only inside synchronized (this).
     */
    public long dirtyFlags = -1L;
    /**
     * Each wraps this binding with a fixed id from 3 to 7 and forwards a click to onListenerClick
     * with that id.
     */
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener7;
    /**
     * Handed to ContentBindings.bindContentState together with each new ContentState, so the retry
     * control in stateLayout calls back into this binding.
     */
    public final ContentBindings.RetryAction switchListener;
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;
    
    static {
        // The included layout goes into slot 11 under the view at index 2. That slot becomes
        // bottomNav, a HomeAccountVpItemBinding.
        includedLayouts.setIncludes(2, new String[] { "home_account_vp_item" }, new int[] { 11 }, new int[] { R.layout.home_account_vp_item });
        viewIdIndexes = new SparseIntArray();
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.topBarBackground, 12);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.contentBackground, 13);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.cardsVp, 14);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.cardDetailsBackground, 15);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.flippedCardLayout, 16);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.cardInV, 17);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.accountSelectionVp, 18);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.bottomSheet, 19);
        HomeAccountFragmentBindingImpl.viewIdIndexes.put(R.id.transactionsFl, 20);
    }
    
    public HomeAccountFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Slot indices 0 to 20 come from the layout tags, the include at 11 and viewIdIndexes, and
        // must stay below 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, HomeAccountFragmentBindingImpl.includedLayouts, HomeAccountFragmentBindingImpl.viewIdIndexes));
    }
    
    private HomeAccountFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 9 as the local field count, registration slots 0 to 8. Slot 1 belongs to the
        // included binding, and the others to view-model LiveData.
        super(bindingComponent, root, 9, (ViewPager2)bindings[18], (ConstraintLayout)bindings[19], (View)bindings[15], (IndicatorView)bindings[17], (ViewPager2)bindings[14], (ImageView)bindings[7], (View)bindings[13], (MotionLayoutWithViewPager)bindings[2], (ContentStateLayout)bindings[0], (HomeAccountVpItemBinding)bindings[11], (FrameLayout)bindings[16], (ImageView)bindings[8], (ImageView)bindings[6], (ImageView)bindings[9], (NotificationsView)bindings[10], (LinearLayout)bindings[4], (TextView)bindings[5], (SwipeRefreshLayout)bindings[1], (View)bindings[12], (FrameLayout)bindings[20], (TextView)bindings[3]);
        // mapBindings found each of these views through its layout tag; the tag is cleared here
        // now that the view is held in a field.
        this.avatarIv.setTag(null);
        this.motionLayout.setTag(null);
        this.stateLayout.setTag(null);
        // Links bottomNav to this binding, so its changes are reported here under slot 1.
        this.setContainedBinding(this.bottomNav);
        this.iconIv.setTag(null);
        this.levelIv.setTag(null);
        this.notificationIv.setTag(null);
        this.notificationsView.setTag(null);
        this.profileLl.setTag(null);
        this.emptyTv.setTag(null);
        this.refresh.setTag(null);
        this.titleTv.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks it up for that view, for example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        this.switchListener = new DashboardRetryListener(this, 1);
        // The ids are created out of order; only the id links each listener to its case in
        // onListenerClick, and the 0x800 pass decides which view gets which listener.
        this.clickListener4 = new ClickCallback(this, 4);
        // The refresh listener uses id 2 and reaches onRetryClick, the same method as the retry
        // action with id 1.
        this.refreshListener = new OnRefreshListenerImpl(this, 2);
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener6 = new ClickCallback(this, 6);
        this.clickListener7 = new ClickCallback(this, 7);
        // Must follow the listener assignments, because the 0x800 pass attaches them.
        this.invalidateAll();
    }
    
    @Override
    public void setViewModel(final HomeViewModel viewModel) {
        // The field is written before the lock is taken, and 0x400 is set inside it. Every mask in
        // executeBindings except the 0x800 listener check includes 0x400, so the next pass
        // re-reads all LiveData and plain properties of the new model and points registrations 0
        // and 2 to 8 at it. setViewModel(null) likewise binds nulls, false and 0.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding's property id 19.
        this.notifyPropertyChanged(19);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the next pass are merged into one pass.
        this.requestRebind();
    }
    
    @Override
    public final void onListenerClick(final int callbackId, final View view) {
        // The 0x800 pass wires avatarIv to 5, iconIv to 6, levelIv to 4, notificationIv to 7 and
        // profileLl to 3. Ids 3, 4 and 7 post Error, Idle and Empty to the same notificationClicks
        // LiveData, so its observer tells profileLl, levelIv and notificationIv apart only by the
        // event. Any other id does nothing.
        switch (callbackId) {
            default: {
                break;
            }
            case 7: {
                // Each case copies the field to a local before the null check, so the check and
                // the call use the same model even if setViewModel runs in between.
                final HomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getNotificationClicks().setValue(HomeEvent.Empty.INSTANCE);
                }
                break;
            }
            case 6: {
                final BaseViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // Uses completionEvent from BaseViewModel, not notificationClicks like the
                    // other icons.
                    viewModel2.getCompletionEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 5: {
                final HomeViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onAvatarClick();
                }
                break;
            }
            case 4: {
                final HomeViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.getNotificationClicks().setValue(HomeEvent.Idle.INSTANCE);
                }
                break;
            }
            case 3: {
                final HomeViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.getNotificationClicks().setValue(HomeEvent.Error.INSTANCE);
                }
                break;
            }
        }
    }
    
    // Shared by the content state retry action and the swipe-to-refresh callback.
    @Override
    public final void onRetryClick(final int callbackId) {
        // callbackId is not read, so the retry action (id 1) and the refresh listener (id 2) both
        // end in retry(); with no model bound the call is dropped.
        final BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }
    
    @Override
    public void executeBindings() {
        // Same dirty-bit scheme as the other bindings, and the lock has the same purpose. Each
        // local is consumed only under the mask it was read under.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // viewModel is read once, after the flags are taken; a model set during the pass adds
        // 0x400 again under the lock and is bound on the next pass.
        final HomeViewModel viewModel = this.viewModel;
        Function1<Dashboard, Unit> onNotificationTapped;
        int iconResId;
        int bellIconResId;
        Function1<Dashboard, Unit> onNotificationDismissed;
        String accountName;
        Spannable headerText;
        boolean refreshing;
        List notifications;
        ContentState contentState;
        boolean refreshEnabled;
        AccountLabels accountDetails;
        Uri avatarUri;
        // Bit 0x800 requests a full rebind and 0x400 marks a new view model; lower bits track its LiveData fields.
        if ((dirtyFlags & 0xdfdL) != 0L) {
            // Example: a new avatar Uri in the slot-0 LiveData sets 0x1 through onFieldChange.
            // Both 0x1 & 0xdfd and 0x1 & 0xc01 are non-zero while every other mask gives 0, so
            // only the Uri is re-read and only the image load near the end runs.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData<Uri> avatarUriData;
                if (viewModel != null) {
                    avatarUriData = viewModel.getAvatarUri();
                } else {
                    avatarUriData = null;
                }
                // updateLiveDataRegistration points local field 0 at this LiveData and drops the
                // observer on any earlier one, or only drops it when the argument is null; later
                // values arrive as onFieldChange(0, ..., 0) and set 0x1.
                this.updateLiveDataRegistration(0, avatarUriData);
                if (avatarUriData != null) {
                    avatarUri = avatarUriData.getValue();
                } else {
                    avatarUri = null;
                }
            } else {
                avatarUri = null;
            }
            // These plain fields are read only on a full rebind or a view-model swap. Changing
            // them on the bound model later does not refresh the views. With no view model, both
            // icon ids are 0.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                onNotificationTapped = viewModel.getOnNotificationTapped();
                iconResId = viewModel.getHelpIconRes();
                bellIconResId = viewModel.getNotificationsIconRes();
                onNotificationDismissed = viewModel.getOnNotificationDismissed();
            } else {
                onNotificationTapped = null;
                iconResId = 0;
                bellIconResId = 0;
                onNotificationDismissed = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<String> accountNameData;
                if (viewModel != null) {
                    accountNameData = viewModel.getAccountName();
                } else {
                    accountNameData = null;
                }
                this.updateLiveDataRegistration(2, accountNameData);
                if (accountNameData != null) {
                    accountName = accountNameData.getValue();
                } else {
                    accountName = null;
                }
            } else {
                accountName = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData headerTextData;
                if (viewModel != null) {
                    headerTextData = viewModel.getHeaderText();
                } else {
                    headerTextData = null;
                }
                this.updateLiveDataRegistration(3, headerTextData);
                if (headerTextData != null) {
                    headerText = (Spannable)headerTextData.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData cardsVisibleData;
                if (viewModel != null) {
                    cardsVisibleData = viewModel.getCardsVisible();
                } else {
                    cardsVisibleData = null;
                }
                this.updateLiveDataRegistration(4, cardsVisibleData);
                // safeUnbox turns a null or missing value into false, so the spinner stops when
                // cardsVisible is empty.
                refreshing = ViewDataBinding.safeUnbox(cardsVisibleData != null ? (Boolean)cardsVisibleData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData notificationListData;
                if (viewModel != null) {
                    notificationListData = viewModel.getNotificationList();
                } else {
                    notificationListData = null;
                }
                this.updateLiveDataRegistration(5, notificationListData);
                if (notificationListData != null) {
                    // A null list, when the LiveData has no value or no model is bound, is passed
                    // to setNotifications as it is.
                    notifications = (List)notificationListData.getValue();
                } else {
                    notifications = null;
                }
            } else {
                notifications = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData hidePromoData;
                if (viewModel != null) {
                    hidePromoData = viewModel.getHidePromo();
                } else {
                    hidePromoData = null;
                }
                this.updateLiveDataRegistration(6, hidePromoData);
                if (hidePromoData != null) {
                    // The hidePromo LiveData supplies the ContentState for stateLayout.
                    contentState = (ContentState)hidePromoData.getValue();
                } else {
                    contentState = null;
                }
            } else {
                contentState = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData detailsVisibleData;
                if (viewModel != null) {
                    detailsVisibleData = viewModel.getDetailsVisible();
                } else {
                    detailsVisibleData = null;
                }
                this.updateLiveDataRegistration(7, detailsVisibleData);
                // As with cardsVisible above, a missing detailsVisible value becomes false, which
                // here disables swipe-to-refresh.
                refreshEnabled = ViewDataBinding.safeUnbox(detailsVisibleData != null ? (Boolean)detailsVisibleData.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            // Slot 8 uses bit 1 << 8 = 0x100, so this mask is 0x100 | 0xc00 = 0xd00. The same rule
            // gives 0x1 for slot 0 and 0x4 to 0x80 for slots 2 to 7.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData accountDetailsData;
                if (viewModel != null) {
                    accountDetailsData = viewModel.getAccountDetails();
                } else {
                    accountDetailsData = null;
                }
                this.updateLiveDataRegistration(8, accountDetailsData);
                if (accountDetailsData != null) {
                    accountDetails = (AccountLabels)accountDetailsData.getValue();
                } else {
                    accountDetails = null;
                }
            } else {
                accountDetails = null;
            }
        } else {
            // Reached when no tracked bit is set, for example on a pass caused only by 0x2 from
            // bottomNav. The defaults here feed no view update, since every later mask also tests
            // 0.
            accountDetails = null;
            contentState = null;
            refreshEnabled = false;
            onNotificationTapped = null;
            accountName = null;
            headerText = null;
            iconResId = 0;
            bellIconResId = 0;
            onNotificationDismissed = null;
            refreshing = false;
            notifications = null;
            avatarUri = null;
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            this.avatarIv.setOnClickListener(this.clickListener5);
            this.iconIv.setOnClickListener(this.clickListener6);
            this.levelIv.setOnClickListener(this.clickListener4);
            this.notificationIv.setOnClickListener(this.clickListener7);
            this.profileLl.setOnClickListener(this.clickListener3);
            // Refresh and click listeners are attached once per full rebind. They call back into
            // this binding, so they survive a view-model swap.
            this.refresh.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // A null contentState, when hidePromo holds no value or no model is bound, is still
            // passed on to bindContentState.
            ContentBindings.bindContentState(this.stateLayout, this.switchListener, contentState);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // bottomNav receives the labels here, before executeBindingsOn(bottomNav) runs at the
            // end of this same pass.
            this.bottomNav.setItem(accountDetails);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // With no model both ids are 0, and setImageResource(0) leaves each icon with no
            // drawable.
            this.iconIv.setImageResource(iconResId);
            this.notificationIv.setImageResource(bellIconResId);
            final NotificationsView notificationsView = this.notificationsView;
            // New wrappers are built on each full rebind or view-model swap, and may wrap null
            // handlers when no view model is bound.
            notificationsView.setNotificationClickListener(new SafeCallback(onNotificationTapped));
            notificationsView.setNotificationSwipedListener(new NullableCallback(onNotificationDismissed));
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            final ImageView searchIcon = this.avatarIv;
            // The avatar URI is shown in searchIcon, with placeholder_user_on_sf drawn while it
            // loads or when it is null.
            ImageBindings.loadImage(searchIcon, avatarUri, null, null, ResourceDrawables.getDrawable(searchIcon.getContext(), R.drawable.placeholder_user_on_sf), null, Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.notificationsView.setNotifications(notifications);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated passes with the same name do not reset emptyTv; a null name shows as empty
            // text.
            TextViewBindingAdapter.setText(this.emptyTv, accountName);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // Two separate LiveData drive the refresh view: detailsVisible (bit 0x80) enables or
            // disables the swipe gesture, and cardsVisible (bit 0x10) shows or hides the spinner,
            // so each updates without touching the other.
            this.refresh.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            this.refresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTv, headerText);
        }
        // Runs on every pass, including passes where none of this binding's own views change, so
        // bottomNav stays in step with its parent.
        executeBindingsOn(this.bottomNav);
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are read under the lock; if they are clear, a change pending
        // in bottomNav alone still makes this return true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.bottomNav.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the full-rebind bit. The included binding is invalidated as well so
            // both rebuild together.
            this.dirtyFlags = 2048L;
        }
        this.bottomNav.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 and 2 to 8), or 1 for
        // bottomNav, and each case sets bit 1 << slot; slot 6, for example, sets 0x40. Returning
        // true makes the base class request a rebind, while a fieldId other than 0 or an unknown
        // slot returns false and marks nothing.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 8: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            }
            case 7: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            }
            case 6: {
                final MutableLiveData mutableLiveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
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
                final LiveData liveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                final HomeAccountVpItemBinding cashbackBalanceBinding = (HomeAccountVpItemBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // A change in bottomNav sets 0x2, which no mask in executeBindings tests;
                        // the rebind it triggers still reaches executeBindingsOn(bottomNav).
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 0: {
                final LiveData liveData2 = (LiveData)object;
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
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included layout follows the same lifecycle as
        // this binding.
        this.bottomNav.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof HomeViewModel) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        // Reached for any other type and also for null, since null fails instanceof; setVariable
        // therefore cannot clear the model, while setViewModel(null) can.
        return false;
    }
}
