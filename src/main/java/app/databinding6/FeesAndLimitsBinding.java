/*
 * Binds the fees-and-limits screen to CustomizePlanViewModel. The summary LiveData fills the
 * title, the view state drives the content state layout, and the selected plan order decides
 * whether the card front is visible and which design it shows. The LiveData values use local field
 * ids 0 to 2 and dirty bits 1, 2 and 4. Bit 8 marks a new view model and bit 16 a full rebind.
 * executeBindings re-registers and reads only the sources whose masks match. The continue button
 * collects one selected option from each plan group, turns each into a SubConfig, and passes the
 * list to continueButtonClicked.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.listeners.OnClickListener;
import app.ui.listeners.OnRetryClickListener;
import state.ContentState;
import app.membership.SubConfig;
import app.plan.CustomizePlanModel;
import app.plan.LimitAndFeesBodyModel;
import app.plan.customize.CustomizePlanViewModel;
import kotlin.collections.CollectionsKt;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.card.CardDesign;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.domain.entity.plans.AvailableCard;
import tech.prirelix.global.domain.entity.plans.MembershipPlanOrder;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class FeesAndLimitsBinding extends app.databinding6.CardListBinding implements OnRetryClickListener.Listener, OnClickListener.Listener {
    public final View.OnClickListener mCallback1;
    public final ContentBindings.RetryAction mCallback48;
    public long mDirtyFlags;
    public final ContentStateLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no expressions. They fill slots 5 to 9 so the base class can expose
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.topSectionHolderCl, 7);
        sViewsWithIds.put(com.ixrerex.dv.R.id.title, 8);
        sViewsWithIds.put(R.id.feesAndLimitsRv, 9);
    }

    public FeesAndLimitsBinding(DataBindingComponent bindingComponent, View root) {
        // There are ten slots: 0 is the root, 1 to 4 are the bound views, and 5 to 9 are the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeesAndLimitsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observer fields and matches cases 0 to 2 in onFieldChange.
        // Slot 2, not slot 0, holds the ContentStateLayout.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[5], (CardFrontView) bindings[1], (Button) bindings[3], (RecyclerView) bindings[9], (TextView) bindings[4], (TextView) bindings[8], (Toolbar) bindings[6], (ConstraintLayout) bindings[7]);
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.button.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ContentStateLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback48 = new OnRetryClickListener(this, 1);
        this.mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It lies inside masks 25, 26 and 28, and it alone
            // attaches the button listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case index matches the slot passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelViewState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSelectedPlanOrder((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(MutableLiveData localizedStringMessage, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false, and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelViewState(MutableLiveData contentState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSelectedPlanOrder(MutableLiveData selectedPlanOrder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(CustomizePlanViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside every read mask, so a new view model re-reads all three LiveData.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomizePlanViewModel viewModel = this.mViewModel;
        boolean hasPlanOrder;
        ContentState cVar;
        String desc;
        CardDesignType cardDesignType;
        // 31 covers every bit. Mask 25 is 16 | 8 | 1, so the title is re-read for its own change,
        // a new view model, or a full rebind.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // The title slot is filled from the summary LiveData.
                    viewModelTitle = viewModel.getSummary();
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    desc = viewModelTitle.getValue();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            if ((26 & dirtyFlags) != 0) {
                LiveData<ContentState> viewModelViewState = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(1, viewModelViewState);
                if (viewModelViewState != null) {
                    cVar = viewModelViewState.getValue();
                } else {
                    cVar = null;
                }
            } else {
                cVar = null;
            }
            // Mask 28 is 16 | 8 | 4. The chain runs order, then card, then design, then design
            // type. Any null step leaves the design type null.
            if ((28 & dirtyFlags) != 0) {
                LiveData<MembershipPlanOrder> localMessagePair = null;
                if (viewModel != null) {
                    localMessagePair = viewModel.getSelectedPlanOrder();
                }
                updateLiveDataRegistration(2, localMessagePair);
                MembershipPlanOrder order;
                if (localMessagePair != null) {
                    order = localMessagePair.getValue();
                } else {
                    order = null;
                }
                AvailableCard availableCard;
                if (order != null) {
                    availableCard = order.getCard();
                } else {
                    availableCard = null;
                }
                CardDesign cd;
                if (availableCard != null) {
                    cd = availableCard.getCardDesign();
                } else {
                    cd = null;
                }
                // The flag depends only on whether a card exists. A card with a null design still
                // counts and shows the card view with a null design type.
                if (availableCard != null) {
                    hasPlanOrder = true;
                } else {
                    hasPlanOrder = false;
                }
                if (cd != null) {
                    cardDesignType = cd.getCardDesignType();
                } else {
                    cardDesignType = null;
                }
            } else {
                cardDesignType = null;
                hasPlanOrder = false;
            }
        } else {
            cardDesignType = null;
            desc = null;
            cVar = null;
            hasPlanOrder = false;
        }
        if ((28 & dirtyFlags) != 0) {
            // The card view is shown only when the selected order has a card. The design is
            // applied either way, with null when there is no card.
            ViewBindings.setVisible(this.cardView, hasPlanOrder);
            CardFrontBindings.applyCardAppearance(this.cardView, null, cardDesignType);
        }
        if ((16 & dirtyFlags) != 0) {
            // The listener is attached only on a full rebind. It reads mViewModel when clicked, so
            // a later view-model swap needs no new listener.
            this.button.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 26) != 0) {
            // The retry callback is passed with the state, so the layout's retry action leads to
            // onRetryClick.
            ContentBindings.bindContentState(this.mboundView0, this.mCallback48, cVar);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.titleView, desc);
        }
    }

    @Override
    public final void onRetryClick(int localFieldId) {
        // Retry is invoked through the BaseViewModel type and does nothing when no view model is
        // set.
        BaseViewModel localCardViewModel = this.mViewModel;
        if (localCardViewModel != null) {
            localCardViewModel.retry();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        CustomizePlanViewModel localCustomizePlanViewModel = this.mViewModel;
        if (localCustomizePlanViewModel != null) {
            // The groups come from planItemsOrEmpty, so nothing more than a null view model is
            // checked here.
            Iterable<CustomizePlanModel> groups = localCustomizePlanViewModel.planItemsOrEmpty();
            // collectionSizeOrDefault returns the group count for a Collection, and 10 for any
            // other Iterable.
            ArrayList<LimitAndFeesBodyModel> selectedOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
            Iterator<CustomizePlanModel> iterator = groups.iterator();
            // Every group must contain a selected option
            groupLoop:
            while (iterator.hasNext()) {
                // Only the first selected option in each group is kept, and the rest are ignored.
                // For example, groups A (x off, y on, z on) and B (w on) give [y, w].
                for (LimitAndFeesBodyModel option : iterator.next().getBody()) {
                    if (option.isSelected()) {
                        selectedOptions.add(option);
                        continue groupLoop;
                    }
                }
                // One group with no selected option ends the handler with this exception.
                // continueButtonClicked is then never reached.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // The capacity equals the number of selected options, one per group.
            ArrayList<SubConfig> configs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedOptions, 10));
            // SubConfigs are built in group order, and each one copies every field it needs from
            // its option.
            for (LimitAndFeesBodyModel option : selectedOptions) {
                // The option's fee is the sub-config's price.
                configs.add(new SubConfig(option.getCodeGroup(), option.getMembershipPlanCode(), option.getCode(), option.getDescription(),
                        option.getFee(), option.getLimitInEuro(), option.getLimitInCount(), option.getChargePercentage(), option.getChargeFixed()));
            }
            // The view model receives one SubConfig for each plan group.
            localCustomizePlanViewModel.continueButtonClicked(configs);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false.
        if (19 == variableId) {
            setViewModel((CustomizePlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
