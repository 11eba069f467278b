/*
 * Binds the home dashboard layout to a DashboardViewModel. Eight LiveData values from the model
 * are observed as local fields 0 to 7, and each change sets its own dirtyFlags bit through
 * onFieldChange. executeBindings later reads only the values whose bits are set and pushes them
 * into text views, visibility, the content-state layout and the notifications view. Eleven
 * ClickCallback listeners and one DashboardRetryListener are built once in the constructor. They
 * route back through onClick, which posts a DashboardEvent, and onRetry, which calls the model's
 * retry. The setters only set bits and request a rebind, so views change only inside
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.NotificationClickCallback;
import callback.NotificationSwipeCallback;
import dashboard.DashboardEvent;
import dashboard.DashboardViewModel;
import listener.ClickCallback;
import listener.DashboardRetryListener;
import app.dashboard.Dashboard;
import state.ContentState;
import tech.prirelix.global.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeDashboardBindingImpl extends HomeFragmentBinding implements ClickCallback.Listener,
        DashboardRetryListener.RetryCallback {
    /**
     * Views found by id rather than by layout tag go to slots 18 to 44 of the bindings array, and
     * slots 0 to 17 hold the remaining views. For example, dashboardVp goes to slot 19 and is cast
     * to ViewPager2 in the private constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static  {
        // The toolbar id comes from a different R class than the other entries.
        viewIndexes.put(com.ixrerex.nfc.R.id.toolbar, 18);
        viewIndexes.put(R.id.dashboardVp, 19);
        viewIndexes.put(R.id.dashboardInV, 20);
        viewIndexes.put(R.id.tormeRoIv, 21);
        viewIndexes.put(R.id.tormeRoTitleTv, 22);
        viewIndexes.put(R.id.tormeRoDescriptionTv, 23);
        viewIndexes.put(R.id.tormeRoBtn, 24);
        viewIndexes.put(R.id.wittyRewardsIconIv, 25);
        viewIndexes.put(R.id.wittyRewardsTitleTv, 26);
        viewIndexes.put(R.id.wittyRewardsDescriptionTv, 27);
        viewIndexes.put(R.id.driverModeTv, 28);
        viewIndexes.put(R.id.cashbackIconIv, 29);
        viewIndexes.put(R.id.cashbackTitleTv, 30);
        viewIndexes.put(R.id.learnFinanceIv, 31);
        viewIndexes.put(R.id.learnFinanceTitleTv, 32);
        viewIndexes.put(R.id.cryptoCurrencyIv, 33);
        viewIndexes.put(R.id.cryptoTv, 34);
        viewIndexes.put(R.id.stocksInvestingIv, 35);
        viewIndexes.put(R.id.stocksInvestingTitleTv, 36);
        viewIndexes.put(R.id.insuranceIv, 37);
        viewIndexes.put(R.id.insuranceTv, 38);
        viewIndexes.put(R.id.activitiesIv, 39);
        viewIndexes.put(R.id.activitiesTv, 40);
        viewIndexes.put(R.id.analyticsIv, 41);
        viewIndexes.put(R.id.analysisTv, 42);
        viewIndexes.put(R.id.budgetingIv, 43);
        viewIndexes.put(R.id.budgetingTv, 44);
    }
    /**
     * Each listener is a ClickCallback whose second constructor argument is the source id switched
     * on in onClick. The number in each field name matches that id.
     */
    public final android.view.View.OnClickListener onClickListener6;
    public final android.view.View.OnClickListener onClickListener2;
    public final android.view.View.OnClickListener onClickListener12;
    public final android.view.View.OnClickListener onClickListener5;
    public final android.view.View.OnClickListener onClickListener7;
    public final android.view.View.OnClickListener onClickListener9;
    /**
     * Retry source id 1 does not clash with the click ids, which run from 2 to 12, and onRetry
     * ignores the id anyway.
     */
    public final ContentBindings.RetryAction onRetryListener;
    public final android.view.View.OnClickListener onClickListener8;
    public final android.view.View.OnClickListener onClickListener4;
    public final android.view.View.OnClickListener onClickListener10;
    public final android.view.View.OnClickListener onClickListener3;
    public final android.view.View.OnClickListener onClickListener11;
    /**
     * Bits 0x1 to 0x80 mark changes to LiveData local fields 0 to 7 in the order of onFieldChange.
     * Bit 0x100 marks a new view model, bit 0x200 a full invalidation, and 0x3ff covers all ten.
     * The field starts at -1 until the constructor's invalidateAll sets it to 0x200.
     */
    public long dirtyFlags = -1L;
    public HomeDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 45 slots, one for each index 0 through 44 used in the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, viewIndexes));
    }
    private HomeDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, matching the cases in onFieldChange and
        // the registrations in executeBindings. The casts follow the superclass constructor's
        // parameter order by position.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (com.zhpan.indicator.IndicatorView) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (tech.prirelix.global.feature.main.notification.widget.NotificationsView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.headerLl.setTag(null);
        this.bottomLl.setTag(null);
        this.navLl.setTag(null);
        this.titleTv.setTag(null);
        this.bannerCl.setTag(null);
        this.subtitleTv.setTag(null);
        this.contentState2.setTag(null);
        this.toolbarCl.setTag(null);
        this.countTv.setTag(null);
        this.actionsLl.setTag(null);
        this.notificationsCl.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.notificationsView.setTag(null);
        this.emptyCl.setTag(null);
        this.loadingCl.setTag(null);
        this.errorCl.setTag(null);
        this.bottomCl.setTag(null);
        this.badgeTv.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Listeners are created once here and attached only on passes with bit 0x200, so repeated
        // rebinds do not allocate new listeners.
        this.onClickListener6 = new ClickCallback(this, 6);
        this.onClickListener2 = new ClickCallback(this, 2);
        this.onClickListener12 = new ClickCallback(this, 12);
        this.onClickListener5 = new ClickCallback(this, 5);
        this.onClickListener7 = new ClickCallback(this, 7);
        this.onClickListener9 = new ClickCallback(this, 9);
        this.onRetryListener = new DashboardRetryListener(this, 1);
        this.onClickListener8 = new ClickCallback(this, 8);
        this.onClickListener4 = new ClickCallback(this, 4);
        this.onClickListener10 = new ClickCallback(this, 10);
        this.onClickListener3 = new ClickCallback(this, 3);
        this.onClickListener11 = new ClickCallback(this, 11);
        // Leaves only bit 0x200 set. Every per-value mask in executeBindings includes 0x200, so
        // the first pass both attaches listeners and reads every LiveData.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and other pending bits are not needed afterwards
                // because 0x200 alone triggers every block.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        this.mViewModel3 = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-value mask. The next pass therefore re-reads all
            // eight LiveData from the new model, re-registers them, and rebuilds the notification
            // callbacks.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and each case sets the
        // bit for that index. Returning true lets the base class schedule a rebind, while ids
        // outside 0 to 7 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCashbackText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTormeRoStatusText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTotalBalanceText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFirstHighlightedItem((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDashboardItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelDashboardState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelHasHighlightedItem((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelAvailableCashbackText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with field id 0, so any other id is ignored and no rebind is
     * requested.
     */
    private boolean onChangeViewModelGetCashbackText(androidx.lifecycle.MutableLiveData ViewModelGetCashbackText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to local field 0, and the handlers below use 0x2 through
                    // 0x80 for fields 1 through 7.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTormeRoStatusText(androidx.lifecycle.MutableLiveData ViewModelTormeRoStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBalanceText(androidx.lifecycle.MutableLiveData ViewModelTotalBalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstHighlightedItem(androidx.lifecycle.MutableLiveData ViewModelFirstHighlightedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDashboardItems(androidx.lifecycle.MutableLiveData ViewModelDashboardItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDashboardState(androidx.lifecycle.MutableLiveData ViewModelDashboardState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHighlightedItem(androidx.lifecycle.MutableLiveData ViewModelHasHighlightedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableCashbackText(androidx.lifecycle.MutableLiveData ViewModelAvailableCashbackText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetCashbackTextGetValue = null;
        kotlin.jvm.functions.Function1<Dashboard, kotlin.Unit> viewModelItemClickHandler = null;
        kotlin.jvm.functions.Function1<Dashboard, kotlin.Unit> viewModelItemSelectHandler = null;
        java.lang.String viewModelTormeRoStatusTextGetValue = null;
        androidx.lifecycle.LiveData<ContentState> viewModelDashboardState = null;
        androidx.lifecycle.LiveData<Dashboard> viewModelFirstHighlightedItem = null;
        java.lang.Boolean viewModelHasHighlightedItemGetValue = null;
        java.util.List<Dashboard> viewModelDashboardItemsGetValue = null;
        ContentState viewModelDashboardStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHighlightedItem = null;
        java.lang.String viewModelTotalBalanceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTormeRoStatusText = null;
        Dashboard viewModelFirstHighlightedItemGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAvailableCashbackText = null;
        boolean viewModelFirstHighlightedItemNull = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalBalanceText = null;
        java.lang.String viewModelAvailableCashbackTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCashbackText = null;
        androidx.lifecycle.LiveData<java.util.List<Dashboard>> viewModelDashboardItems = null;
        // Without a view model, every value below stays null and every setter receives null.
        DashboardViewModel viewModel = this.mViewModel3;

        // Each block tests its own bit together with 0x300. If only totalBalanceText changed,
        // dirtyFlags is 0x4. 0x4 & 0x304 is nonzero, so that block runs and badgeTv is updated,
        // while 0x4 & 0x301 is zero, so subtitleTv is left alone.
        if ((dirtyFlags & 0x3ffL) != 0) {


                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCashbackText
                            viewModelGetCashbackText = viewModel.getGetCashbackText();
                        }

                        // Registering under index 0 routes later changes of this LiveData to
                        // onFieldChange case 0. With a new model, the observation moves from the
                        // old LiveData to the new one, and passing null drops it.
                        updateLiveDataRegistration(0, viewModelGetCashbackText);


                        // A LiveData that has not been set yet returns null here, and that null is
                        // passed on unchanged to the text setter.
                        if (viewModelGetCashbackText != null) {
                            // read viewModel.getCashbackText.getValue()
                            viewModelGetCashbackTextGetValue = viewModelGetCashbackText.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tormeRoStatusText
                            viewModelTormeRoStatusText = viewModel.getTormeRoStatusText();
                        }

                        updateLiveDataRegistration(1, viewModelTormeRoStatusText);


                        if (viewModelTormeRoStatusText != null) {
                            // read viewModel.tormeRoStatusText.getValue()
                            viewModelTormeRoStatusTextGetValue = viewModelTormeRoStatusText.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.totalBalanceText
                            viewModelTotalBalanceText = viewModel.getTotalBalanceText();
                        }

                        // Index 2 pairs with bit 0x4, which drives badgeTv through the 0x304
                        // check.
                        updateLiveDataRegistration(2, viewModelTotalBalanceText);


                        if (viewModelTotalBalanceText != null) {
                            // read viewModel.totalBalanceText.getValue()
                            viewModelTotalBalanceTextGetValue = viewModelTotalBalanceText.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.firstHighlightedItem
                            viewModelFirstHighlightedItem = viewModel.getFirstHighlightedItem();
                        }

                        updateLiveDataRegistration(3, viewModelFirstHighlightedItem);


                        if (viewModelFirstHighlightedItem != null) {
                            // read viewModel.firstHighlightedItem.getValue()
                            viewModelFirstHighlightedItemGetValue = viewModelFirstHighlightedItem.getValue();
                        }


                        // True when a highlighted item is present; loadingCl visibility is driven
                        // by this boolean rather than by the item.
                        viewModelFirstHighlightedItemNull = (viewModelFirstHighlightedItemGetValue) != (null);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dashboardItems
                            viewModelDashboardItems = viewModel.getDashboardItems();
                        }

                        updateLiveDataRegistration(4, viewModelDashboardItems);


                        if (viewModelDashboardItems != null) {
                            // read viewModel.dashboardItems.getValue()
                            viewModelDashboardItemsGetValue = viewModelDashboardItems.getValue();
                        }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dashboardState
                            viewModelDashboardState = viewModel.getDashboardState();
                        }

                        // The state value goes to bindContentState together with the retry
                        // listener.
                        updateLiveDataRegistration(5, viewModelDashboardState);


                        if (viewModelDashboardState != null) {
                            // read viewModel.dashboardState.getValue()
                            viewModelDashboardStateGetValue = viewModelDashboardState.getValue();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasHighlightedItem
                            viewModelHasHighlightedItem = viewModel.getHasHighlightedItem();
                        }

                        updateLiveDataRegistration(6, viewModelHasHighlightedItem);


                        if (viewModelHasHighlightedItem != null) {
                            // read viewModel.hasHighlightedItem.getValue()
                            viewModelHasHighlightedItemGetValue = viewModelHasHighlightedItem.getValue();
                        }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.availableCashbackText
                            viewModelAvailableCashbackText = viewModel.getAvailableCashbackText();
                        }

                        updateLiveDataRegistration(7, viewModelAvailableCashbackText);


                        if (viewModelAvailableCashbackText != null) {
                            // read viewModel.availableCashbackText.getValue()
                            viewModelAvailableCashbackTextGetValue = viewModelAvailableCashbackText.getValue();
                        }
                }
        // The two handler functions come from plain getters, not LiveData. They are re-read only
        // on a new view model or a full invalidation.
        if ((dirtyFlags & 0x300L) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemClickHandler
                    viewModelItemClickHandler = viewModel.getOnClick();
                    // read viewModel.itemSelectHandler
                    viewModelItemSelectHandler = viewModel.getOnItemSelected();
                }
        }
        }
        // Attached once per full invalidation. The listeners read the current view model when
        // tapped, so a new model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.headerLl.setOnClickListener(this.onClickListener10);
            this.bottomLl.setOnClickListener(this.onClickListener11);
            this.navLl.setOnClickListener(this.onClickListener12);
            this.bannerCl.setOnClickListener(this.onClickListener5);
            this.toolbarCl.setOnClickListener(this.onClickListener7);
            this.actionsLl.setOnClickListener(this.onClickListener9);
            this.notificationsCl.setOnClickListener(this.onClickListener6);
            this.emptyCl.setOnClickListener(this.onClickListener8);
            this.loadingCl.setOnClickListener(this.onClickListener2);
            this.errorCl.setOnClickListener(this.onClickListener4);
            this.bottomCl.setOnClickListener(this.onClickListener3);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // titleTv shows availableCashbackText and subtitleTv shows getCashbackText, each set
            // only when its own bit or 0x300 is present.
            TextViewBindingAdapter.setText(this.titleTv, viewModelAvailableCashbackTextGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTv, viewModelGetCashbackTextGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Passes the retry listener with the current state; that listener reaches onRetry
            // below.
            ContentBindings.bindContentState(this.contentState2, this.onRetryListener, viewModelDashboardStateGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The flag is the constant false, so toolbarCl gets the same call whatever the model
            // holds.
            ViewBindings.setVisibleOrGone(this.toolbarCl, false);
            // New wrapper objects are built on every pass with a 0x300 bit. Each wraps the handler
            // read above, which is null when there is no view model.
            this.notificationsView.setNotificationClickListener(new NotificationClickCallback(viewModelItemClickHandler));
            this.notificationsView.setNotificationSwipedListener(new NotificationSwipeCallback(viewModelItemSelectHandler));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // countTv shows tormeRoStatusText and is updated through bit 0x2.
            TextViewBindingAdapter.setText(this.countTv, viewModelTormeRoStatusTextGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The whole list is handed over each time dashboardItems changes.
            this.notificationsView.setNotifications(viewModelDashboardItemsGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindings.setVisibleOrGone(this.loadingCl, viewModelFirstHighlightedItemNull);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The Boolean passed here is null when the LiveData has no value yet or there is no
            // model.
            ViewBindings.setVisibleOrGone(this.errorCl, viewModelHasHighlightedItemGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.badgeTv, viewModelTotalBalanceTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRetry(int sourceId) {
        // sourceId is ignored because only one retry listener exists, and without a view model the
        // retry is dropped.
        DashboardViewModel viewModel = this.mViewModel3;



        if ((viewModel != null) ? true : false) {
                viewModel.retry();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Case labels are the ids given to the ClickCallback instances in the constructor. For
        // example, a tap on headerLl arrives as 10 and posts Activities, while navLl arrives as 12
        // and posts Analytics. Every case does nothing when no view model is set.
        switch(sourceId) {
            // Id 9 comes from actionsLl.
            case 9:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    // setValue on MutableLiveData must run on the main thread, where click
                    // callbacks are delivered.
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Insurance.INSTANCE);
                }
                break;
            }
            // Id 12 comes from navLl.
            case 12:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Analytics.INSTANCE);
                }
                break;
            }
            // Id 4 comes from errorCl.
            case 4:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.TormeRoDriver.INSTANCE);
                }
                break;
            }
            // Id 10 comes from headerLl.
            case 10:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Activities.INSTANCE);
                }
                break;
            }
            // Id 5 comes from bannerCl.
            case 5:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Cashback.INSTANCE);
                }
                break;
            }
            // Id 8 comes from emptyCl.
            case 8:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.StocksAndInvesting.INSTANCE);
                }
                break;
            }
            // Id 6 comes from notificationsCl.
            case 6:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Education.INSTANCE);
                }
                break;
            }
            // Id 2 comes from loadingCl.
            case 2:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.TormeRo.INSTANCE);
                }
                break;
            }
            // Id 3 comes from bottomCl.
            case 3:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Rewards.INSTANCE);
                }
                break;
            }
            // Id 7 comes from toolbarCl.
            case 7:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.CryptoWallet.INSTANCE);
                }
                break;
            }
            // Id 11 comes from bottomLl.
            case 11:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                DashboardViewModel viewModel_1 = this.mViewModel3;


                viewModelJavaLangObjectNull = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel_1.getNavigationEvent().setValue(DashboardEvent.Budgeting.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof DashboardViewModel) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        // Any other object, including null, returns false and leaves the model unchanged.
        return false;
    }
}
