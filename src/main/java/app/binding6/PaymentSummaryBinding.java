/*
 * Binds the payment confirmation screen to a BeneficiaryConfirmViewModel and to an included fee
 * summary binding, contentBinding. Four LiveData fields feed it. errorState sets the main content
 * state and whether the action button shows, loadingState sets the summary layout's state,
 * rateText fills the title, and submitting enables the button. The plain exchangeRateView field is
 * handed to the included binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the included binding, so the two are invalidated, queried and
 * run together.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.bankTransfer.payConfirm.BeneficiaryConfirmViewModel;
import app.bankTransfer.payConfirm.RefreshExchangeRate;
import state.ContentState;
import kotlinx.coroutines.CoroutineScope;
import app.payment.fees.FeeDetailsState;
import listener.CheckedListener;
import listener.ClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Unit;

public class PaymentSummaryBinding extends MainScreenBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ContentStateLayout contentLayout;
    public long mDirtyFlags;
    public final View.OnClickListener refreshListener;
    public final ContentBindings.RetryAction retryListener;
    /**
     * Retry listener with id 2, for the summary layout. handleRetry turns id 2 into an exchange
     * rate refresh, while retryListener (id 1) calls retry.
     */
    public final ContentBindings.RetryAction exchangeRateListener;
    public final ContentStateLayout summaryLayout;

    public PaymentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover the views and the include; sIncludes says where the fee summary include
        // sits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, matching onFieldChange's cases: 0 errorState, 1 the included
        // binding, 2 loadingState, 3 rateText, 4 submitting.
        super(bindingComponent, root, 5, (TextView) bindings[2], (AppBarLayout) bindings[6], (RecyclerView) bindings[10], (ContentListBinding) bindings[5], (Button) bindings[4], (NestedScrollView) bindings[8], (CoordinatorLayout) bindings[11], (TextView) bindings[9], (Toolbar) bindings[7]);
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        // Links the included binding to this one as its container.
        if (this.contentBinding != null) {
            setContainedBinding(this.contentBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentLayout = (ContentStateLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.summaryLayout = (ContentStateLayout) bindings[3];
        this.summaryLayout.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.retryListener = new CheckedListener(this, 1);
        this.refreshListener = new ClickListener(this, 3);
        this.exchangeRateListener = new CheckedListener(this, 2);
        // Runs last, so all three listeners exist before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 lies in every mask executeBindings tests, so it alone brings a full rebind;
            // the included binding keeps its own flags and so is invalidated separately.
            this.mDirtyFlags = 64;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has bits set or the included one has pending work of its
            // own; the included binding is asked outside the lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeContentBinding((ContentListBinding) object, fieldId);
            case 2:
                return onChangeViewModelExchangeRateView((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelRateText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSubmitting((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData viewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is in none of executeBindings' masks. A change in the included binding is picked up by
     * the executeBindingsOn call that ends every pass.
     */
    private boolean onChangeContentBinding(ContentListBinding contentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExchangeRateView(androidx.lifecycle.MutableLiveData viewModelExchangeRateView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRateText(androidx.lifecycle.MutableLiveData viewModelRateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitting(androidx.lifecycle.MutableLiveData viewModelSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observations follow the same
        // lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(BeneficiaryConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // 19 is the view model's variable id, as in setVariable.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData liveData = null;
        boolean notNull = false;
        String textStr = null;
        boolean finished = false;
        FeeDetailsState feeState = null;
        ContentState contentState = null;
        ContentState summaryState = null;
        Boolean submitting = null;
        BeneficiaryConfirmViewModel viewModel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BeneficiaryConfirmViewModel viewModel2 = this.viewModel;
        // Mask 125 is bits 64, 32, 16, 8, 4 and 1, every bit except the included binding's 2. Each
        // inner block adds 96 (full rebind or new view model) to its own LiveData bit: 97
        // errorState, 100 loadingState, 104 rateText, 112 submitting.
        if ((125 & dirtyFlags) != 0) {
            if ((dirtyFlags & 96) != 0) {
                if (viewModel2 != null) {
                    // exchangeRateView is a plain field, read only on a full rebind or a new view
                    // model; with no view model feeState stays null.
                    viewModel = viewModel2;
                }
                if (viewModel != null) {
                    feeState = viewModel.exchangeRateView;
                }
            }
            if ((dirtyFlags & 97) != 0) {
                if (viewModel2 != null) {
                    liveData = viewModel2.errorState;
                }
                // liveData is reassigned in each block only when a view model exists. Without one
                // it stays null through all four blocks, so every slot is cleared.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    contentState = (ContentState) liveData.getValue();
                }
                // notNull is true only when errorState holds ContentState.CONTENT; a null value or
                // any other state gives false, and that value goes to setVisibleOrGone for the
                // action button.
                notNull = contentState == ContentState.CONTENT;
            } else {
                notNull = false;
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel2 != null) {
                    liveData = viewModel2.loadingState;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    summaryState = (ContentState) liveData.getValue();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                if (viewModel2 != null) {
                    liveData = viewModel2.rateText;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    textStr = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                if (viewModel2 != null) {
                    liveData = viewModel2.submitting;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    submitting = (Boolean) liveData.getValue();
                }
                // safeUnbox turns a null value into false, so the button is enabled only when
                // submitting holds true. Example: a null value gives finished false and a disabled
                // button.
                finished = ViewDataBinding.safeUnbox(submitting);
            }
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textStr);
        }
        if ((dirtyFlags & 96) != 0) {
            // Hands the fee state to the included binding, whose pending bindings are run by
            // executeBindingsOn below.
            this.contentBinding.setViewModel(feeState);
        }
        if ((dirtyFlags & 97) != 0) {
            ContentBindings.bindContentState(this.contentLayout, this.retryListener, contentState);
            ViewBindings.setVisibleOrGone(this.actionButton, notNull);
        }
        if ((dirtyFlags & 100) != 0) {
            ContentBindings.bindContentState(this.summaryLayout, this.exchangeRateListener, summaryState);
        }
        if ((dirtyFlags & 112) != 0) {
            this.actionButton.setEnabled(finished);
        }
        if ((dirtyFlags & 64) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(this.refreshListener);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final void onClick(int index, View view) {
        // Reads the view model at click time; with none set, the click posts nothing to
        // dialogEvents.
        BeneficiaryConfirmViewModel viewModel = this.viewModel;
        boolean notNull = true;
        if (viewModel == null) {
            notNull = false;
        }
        if (notNull) {
            viewModel.dialogEvents.setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void handleRetry(int index) {
        BaseViewModel baseViewModel;
        BeneficiaryConfirmViewModel viewModel;
        boolean notNull = true;
        // Index 1 is retryListener's id and calls retry. Index 2 is exchangeRateListener's id and
        // launches a refreshExchangeRate job. Any other index does nothing.
        if (index != 1) {
            if (index == 2) {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    notNull = false;
                }
                if (notNull) {
                    Objects.requireNonNull(viewModel);
                    CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    RefreshExchangeRate refreshBlock = new RefreshExchangeRate(viewModel);
                    // The job is launched in the view model's own coroutine scope under the name
                    // refreshExchangeRate, with a RefreshExchangeRate built from the view model as
                    // the work to run.
                    viewModel.getJobs().launch("refreshExchangeRate", scope, refreshBlock);
                }
            }
        } else {
            baseViewModel = this.viewModel;
            if (baseViewModel == null) {
                notNull = false;
            }
            if (notNull) {
                baseViewModel.retry();
            }
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The payment_fee_summary_view include sits inside the view at slot 3, the summary layout,
        // and takes slot 5, which the constructor passes on as the ContentListBinding.
        includedLayouts.setIncludes(3, new String[]{"payment_fee_summary_view"}, new int[]{5}, new int[]{R.layout.payment_fee_summary_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 are the id-mapped views that the constructor casts and passes to the
        // superclass.
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.titleTv, 9);
        sViewsWithIds.put(R.id.beneficiaryInfoRv, 10);
        sViewsWithIds.put(R.id.snackBarRoot, 11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false.
        if (19 == variableId) {
            setViewModel((BeneficiaryConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
