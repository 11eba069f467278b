/*
 * Binds a payment-details screen to a QuoteViewModel and routes that screen's clicks and retries
 * back into the model. Each observed LiveData field owns one bit of dirtyFlags. onFieldChange sets
 * a field's bit when its value changes, and setViewModel and invalidateAll set the two high bits.
 * The rebind that follows runs executeBindings, which reads only the dirty values and pushes each
 * one onto its views. Click listeners carry small ids that onClick switches on to send navigation
 * or dismiss events, and the two included layouts' bindings are refreshed, invalidated and given
 * the lifecycle owner together with this one.
 */
package app.binding6;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavDirections;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Currency;

import app.payment.fees.FeeDetailsState;
import app.security.provider.ProviderHelpers;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transfer.QuoteViewModel;
import app.transfer.ToTorsaRio;
import app.transfer.ToPayBeneficiaryConfirm;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import kotlin.Unit;
import app.livedata.SingleLiveEvent;
import app.ui.listener.CheckedListener;
import app.ui.listener.ClickListener;
import state.ContentState;
import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.domain.type.fx.WelveTixSourceType;
import tech.prirelix.global.domain.type.payment.PaymentType;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import util.ObjectUtils;
import paymenttype.CheckBoxViewModel;

public class PaymentDetailsBinding extends FullScreenBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
	/**
	 * Lists the included layouts among the 36 binding slots; setIncludes hangs each included
	 * layout off its parent slot.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(36);
	public static final SparseIntArray sViewsWithIds;
	static {
		// The layout at slot 2 includes payment_type_view, whose binding lands in slot 28 and is
		// stored as paymentTypeView.
		INCLUDES.setIncludes(2, new String[]{"payment_type_view"}, new int[]{28},
				new int[]{tech.prirelix.global.R.layout.payment_type_view});
		// The layout at slot 21 includes payment_fee_summary_view, whose binding lands in slot 29
		// and goes to the base class as its ContentListBinding.
		INCLUDES.setIncludes(21, new String[]{"payment_fee_summary_view"}, new int[]{29},
				new int[]{tech.prirelix.global.R.layout.payment_fee_summary_view});
		// Views found by resource id alone rather than by a binding tag, each mapped to its slot
		// from 30 to 35; they get no expressions here and only go to the base class.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(tech.prirelix.global.R.id.appBarLayout, 30);
		sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 31);
		sViewsWithIds.put(com.ixrerex.dv.R.id.scrollView, 32);
		sViewsWithIds.put(tech.prirelix.global.R.id.sourceL, 33);
		sViewsWithIds.put(tech.prirelix.global.R.id.pickerIndicator, 34);
		sViewsWithIds.put(tech.prirelix.global.R.id.beneficiaryFilledLabel, 35);
	}
	// Bits 0-19 follow the observed fields (bit 1 is the included fee summary binding),
	// 0x100000 a new view model and 0x200000 a full rebind.
	public long dirtyFlags = -1L;
	public final TextView amountLabel;
	public final TextView amountValue;
	public final TextView feeLabel;
	public final View feeDivider;
	public final AppCompatImageView feeIcon;
	public final CheckBoxBinding paymentTypeView;
	public final ConstraintLayout paymentFeeSummary;
	public final TextView beneficiaryLabel;
	public final Button continueButton;
	public final TextView continueLabel;
	public final View bottomDivider;
	public final ConstraintLayout sourceContainer;
	/**
	 * Each listener carries the id that onClick switches on (3, 5, 4, 6 and 2). retryCallback
	 * carries 1, but retry ignores its id.
	 */
	public final View.OnClickListener onSourceClick;
	public final ContentBindings.RetryAction retryCallback;
	public final View.OnClickListener onCountryClick;
	public final View.OnClickListener onCurrencyClick;
	public final View.OnClickListener onRetryClick;
	public final View.OnClickListener onContinueClick;
	// The views this binding drives under the names of what they show; the same views as the
	// base class's fields of the bindings array slot each is read from.
	public final TextView accountName;
	public final LottieProgressBar quoteLoadingView;
	public final NumberFormatEditText receivingAmountLabel;
	public final ImageView fromCurrencyFlagView;
	public final TextView fromCurrencyLabelView;
	public final NumberFormatEditText currencyMissingLabel;
	public final ImageView toCurrencyFlagView;
	public final ConstraintLayout countryOverlay;
	public final TextView toCurrencyLabelView;

	/**
	 * Inflation-side entry point: mapBindings walks the root's view tree once and fills a 36-slot
	 * array using INCLUDES and sViewsWithIds, and the private constructor then reads views out of
	 * that array.
	 */
	public PaymentDetailsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, sViewsWithIds));
	}

	/**
	 * The slot indices cast here must match the slots mapBindings assigned; a wrong index gives a
	 * ClassCastException or the wrong view. The value 20 passed to super is the number of observed
	 * local fields, ids 0 to 19.
	 */
	private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 20
				, (AppBarLayout) bindings[30]
				, (TextView) bindings[7]
				, (ConstraintLayout) bindings[24]
				, (TextView) bindings[35]
				, (ContentStateLayout) bindings[1]
				, (Button) bindings[27]
				, (ImageView) bindings[11]
				, (ContentListBinding) bindings[29]
				, (LottieProgressBar) bindings[22]
				, (AppCompatImageView) bindings[34]
				, (NestedScrollView) bindings[32]
				, (NumberFormatEditText) bindings[8]
				, (ImageView) bindings[4]
				, (LottieProgressBar) bindings[6]
				, (TextView) bindings[5]
				, (ConstraintLayout) bindings[33]
				, (NumberFormatEditText) bindings[19]
				, (ImageView) bindings[16]
				, (LottieProgressBar) bindings[18]
				, (ConstraintLayout) bindings[13]
				, (TextView) bindings[17]
				, (Toolbar) bindings[31]
				);
		// Slots 7, 22, 8, 4, 5, 19, 16, 13 and 17 are read a second time so this class can reach
		// those views under its own field names.
		this.accountName = (TextView) bindings[7];
		this.quoteLoadingView = (LottieProgressBar) bindings[22];
		this.receivingAmountLabel = (NumberFormatEditText) bindings[8];
		this.fromCurrencyFlagView = (ImageView) bindings[4];
		this.fromCurrencyLabelView = (TextView) bindings[5];
		this.currencyMissingLabel = (NumberFormatEditText) bindings[19];
		this.toCurrencyFlagView = (ImageView) bindings[16];
		this.countryOverlay = (ConstraintLayout) bindings[13];
		this.toCurrencyLabelView = (TextView) bindings[17];
		// Clearing each bound view's tag removes the marker mapBindings used to find it.
		this.accountName.setTag(null);
		this.rootLayout.setTag(null);
		this.contentState.setTag(null);
		this.actionButton.setTag(null);
		this.iconView.setTag(null);
		// Registering an included binding as contained ties its lifecycle and pending state to
		// this binding's.
		setContainedBinding(this.includedToolbar);
		this.quoteLoadingView.setTag(null);
		((CoordinatorLayout) bindings[0]).setTag(null);
		this.amountLabel = (TextView) bindings[10];
		this.amountLabel.setTag(null);
		this.amountValue = (TextView) bindings[12];
		this.amountValue.setTag(null);
		this.feeLabel = (TextView) bindings[14];
		this.feeLabel.setTag(null);
		this.feeDivider = (View) bindings[15];
		this.feeDivider.setTag(null);
		((LinearLayout) bindings[2]).setTag(null);
		this.feeIcon = (AppCompatImageView) bindings[20];
		this.feeIcon.setTag(null);
		this.paymentTypeView = (CheckBoxBinding) bindings[28];
		setContainedBinding(this.paymentTypeView);
		this.paymentFeeSummary = (ConstraintLayout) bindings[21];
		this.paymentFeeSummary.setTag(null);
		this.beneficiaryLabel = (TextView) bindings[23];
		this.beneficiaryLabel.setTag(null);
		this.continueButton = (Button) bindings[25];
		this.continueButton.setTag(null);
		this.continueLabel = (TextView) bindings[26];
		this.continueLabel.setTag(null);
		this.bottomDivider = (View) bindings[3];
		this.bottomDivider.setTag(null);
		this.sourceContainer = (ConstraintLayout) bindings[9];
		this.sourceContainer.setTag(null);
		this.receivingAmountLabel.setTag(null);
		this.fromCurrencyFlagView.setTag(null);
		this.receivingProgress.setTag(null);
		this.fromCurrencyLabelView.setTag(null);
		this.currencyMissingLabel.setTag(null);
		this.toCurrencyFlagView.setTag(null);
		this.sendingProgress.setTag(null);
		this.countryOverlay.setTag(null);
		this.toCurrencyLabelView.setTag(null);
		// Stores this binding on the root under the dataBinding id, so the binding can be looked
		// up again from the view.
		root.setTag(tech.prirelix.global.R.id.dataBinding, this);
		// Listeners are built only after every view field is set, because each one holds a
		// reference back to this binding.
		this.onSourceClick = new ClickListener(this, 3);
		this.retryCallback = new CheckedListener(this, 1);
		this.onCountryClick = new ClickListener(this, 5);
		this.onCurrencyClick = new ClickListener(this, 4);
		this.onRetryClick = new ClickListener(this, 6);
		this.onContinueClick = new ClickListener(this, 2);
		// Marks everything dirty and requests the first rebind; without it the views, including
		// their click listeners, would stay unbound until some LiveData changed.
		invalidateAll();
	}

	/**
	 * Replaces the model and sets bit 0x100000. Every read block in executeBindings tests a mask
	 * containing 0x300000, so on the next pass every LiveData is read and re-registered against
	 * the new model. Bit 0x200000 is not set here, so the click listeners are not attached again.
	 * notifyPropertyChanged(19) uses the same variable id that setVariable accepts.
	 */
	@Override
	public void setViewModel(QuoteViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 0x100000L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();
	}

    /**
     * Runs on the click of any listener built with this binding; the sourceId is the id given to
     * that listener. Every case does nothing when no view model is set, and ids with no case are
     * ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 6, attached to actionButton in executeBindings.
            case 6 :
                {
                    QuoteViewModel viewModel = this.viewModel;
                    boolean viewModelNotNull = ((viewModel) != (null));
                    if (viewModelNotNull) {
                        // objectsEqual against TRUE makes a null hasReference go to the else
                        // branch, the same as false.
                        if (ObjectUtils.objectsEqual((Boolean) viewModel.hasReference.getValue(), Boolean.TRUE)) {
                            SingleLiveEvent<NavDirections> navigationEvents = viewModel.navigationEvents;
                            // Reads quote, payment type, reference and source type at the moment
                            // of the click, so they reflect the latest LiveData values rather than
                            // the last rebind.
                            String quoteId = viewModel.quote.getValue().getId();
                            PaymentType paymentType = viewModel.getPaymentModule().paymentType.getValue();
                            String paymentReference = viewModel.paymentReference.getValue();
                            WelveTixSourceType quoteSourceType = viewModel.quoteSourceType.getValue();
                            navigationEvents.setValue(new ToPayBeneficiaryConfirm(paymentReference, quoteId, quoteSourceType, paymentType));
                        }
                        else {
                            // With no reference, navigateToReview gets an explicit null; id 5
                            // passes the current paymentReference instead.
                            viewModel.navigateToReview(((String) (null)));
                        }
                    }
                    break;
                }
            // Id 2, attached to bottomDivider: emits Unit on dismissEvents and nothing else.
            case 2 :
                {
                    QuoteViewModel viewModel = this.viewModel;
                    boolean viewModelNotNull = ((viewModel) != (null));
                    if (viewModelNotNull) {
                        viewModel.dismissEvents.setValue(Unit.INSTANCE);
                    }
                    break;
                }
            // Id 5, attached to continueButton, which is enabled only while eligibilityFlag is
            // true.
            case 5 :
                {
                    QuoteViewModel viewModel = this.viewModel;
                    boolean viewModelNotNull = ((viewModel) != (null));
                    if (viewModelNotNull) {
                        viewModel.navigateToReview(viewModel.paymentReference.getValue());
                    }
                    break;
                }
            // Id 4, attached to feeDivider, which is enabled only while countryEligible is true.
            // The selected country may be null, and it is passed to ToTorsaRio as it is.
            case 4 :
                {
                    QuoteViewModel viewModel = this.viewModel;
                    boolean viewModelNotNull = ((viewModel) != (null));
                    if (viewModelNotNull) {
                        SingleLiveEvent<NavDirections> navigationEvents = viewModel.navigationEvents;
                        Country countryLiveDataD = viewModel.selectedCountry.getValue();
                        navigationEvents.setValue(new ToTorsaRio(countryLiveDataD));
                    }
                    break;
                }
            // Id 3, attached to sourceContainer: hands the toPriteTo action id and the model's
            // navigation events to ProviderHelpers.dispatchNavigation.
            case 3 :
                {
                    QuoteViewModel viewModel = this.viewModel;
                    boolean viewModelNotNull = ((viewModel) != (null));
                    if (viewModelNotNull) {
                        ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.toPriteTo, viewModel.navigationEvents);
                    }
                    break;
                }
        }
    }

    /**
     * Called through retryCallback from the content-state layout. The id is ignored, and it simply
     * forwards to the model's retry when a model is set.
     */
    @Override
    public final void retry(int sourceId) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

	/**
	 * Applies dirty model values to the views in two phases: first read each dirty LiveData, then
	 * write to the views whose masks match. Each mask is 0x300000 plus one field bit, so a new
	 * model or a full rebind refreshes every view, while one changed field refreshes only its own
	 * views. For example, a countryName change sets 0x20; only the mask 0x300020 matches, so
	 * amountLabel is shown or hidden and amountValue gets the new text.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are snapshot and cleared under the lock, so a change arriving during this pass
		// sets fresh bits and causes another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		QuoteViewModel viewModel = this.viewModel;
		FeeDetailsState viewModelFeeDetails = null;
		CheckBoxViewModel paymentModule = null;
		Boolean viewModelHasReferenceD = null;
		int viewModelCountryIconD = 0;
		Boolean viewModelReceivingQuoteLoadingD = null;
		boolean receivingQuoteNotLoading = false;
		int viewModelFromCurrencyFlagD = 0;
		String viewModelCountryNameD = null;
		boolean viewModelCountryNameNull = false;
		Spannable viewModelFromCurrencyLabelD = null;
		boolean viewModelCanContinueD = false;
		int viewModelErrorColorD = 0;
		String viewModelErrorMessageD = null;
		boolean viewModelErrorMessageNotNull = false;
		String viewModelBalanceLabelD = null;
		ContentState viewModelViewStateD = null;
		boolean viewModelViewStateLoaded = false;
		Spannable viewModelToCurrencyLabelD = null;
		Boolean viewModelCurrencyMissingD = null;
		boolean viewModelReceivingCurrencyNull = false;
		boolean viewModelReceivingCurrencyNotNull = false;
		Boolean viewModelQuoteLoadingD = null;
		boolean quoteNotLoading = false;
		Boolean viewModelSendingQuoteLoadingD = null;
		boolean viewModelEligibilityFlagD = false;
		boolean viewModelCountryEligibleD = false;
		int viewModelToCurrencyFlagD = 0;

		// Bit 1 is left out of 0x3ffffd, so a change reported on field 1 alone never enters the
		// read phase.
		if((dirtyFlags & 0x3ffffdL)!=0) {
			// Without a model these stay null, and the included bindings below get a null view
			// model.
			if((dirtyFlags & 0x300000L)!=0 && viewModel != null) {
				viewModelFeeDetails = viewModel.feeDetails;
				paymentModule = viewModel.getPaymentModule();
			}
			if((dirtyFlags & 0x300001L)!=0) {
				LiveData<Boolean> viewModelHasReference = viewModel != null ? viewModel.hasReference : null;
				// updateLiveDataRegistration moves the observer for local id 0 onto this LiveData,
				// or drops it when the model is null. The ids match the bits that onFieldChange
				// sets.
				updateLiveDataRegistration(0, viewModelHasReference);
				viewModelHasReferenceD = viewModelHasReference != null ? viewModelHasReference.getValue() : null;
			}
			if((dirtyFlags & 0x300004L)!=0) {
				LiveData<Integer> viewModelCountryIcon = viewModel != null ? viewModel.countryIcon : null;
				updateLiveDataRegistration(2, viewModelCountryIcon);
				// safeUnbox turns a null into 0 or false, so with no model the image resources
				// become 0 and every enabled flag becomes false.
				viewModelCountryIconD = ViewDataBinding.safeUnbox(viewModelCountryIcon != null ? viewModelCountryIcon.getValue() : null);
			}
			if((dirtyFlags & 0x300008L)!=0) {
				LiveData viewModelReceivingQuoteLoading = viewModel != null ? viewModel.receivingQuoteLoading : null;
				updateLiveDataRegistration(3, viewModelReceivingQuoteLoading);
				viewModelReceivingQuoteLoadingD = viewModelReceivingQuoteLoading != null ? (Boolean) viewModelReceivingQuoteLoading.getValue() : null;
				// A null loading value unboxes to false, so receivingQuoteNotLoading ends up true.
				receivingQuoteNotLoading = !ViewDataBinding.safeUnbox(viewModelReceivingQuoteLoadingD);
			}
			if((dirtyFlags & 0x300010L)!=0) {
				LiveData viewModelFromCurrencyFlag = viewModel != null ? viewModel.fromCurrencyFlag : null;
				updateLiveDataRegistration(4, viewModelFromCurrencyFlag);
				viewModelFromCurrencyFlagD = ViewDataBinding.safeUnbox(viewModelFromCurrencyFlag != null ? (Integer) viewModelFromCurrencyFlag.getValue() : null);
			}
			if((dirtyFlags & 0x300020L)!=0) {
				LiveData<String> viewModelCountryName = viewModel != null ? viewModel.countryName : null;
				updateLiveDataRegistration(5, viewModelCountryName);
				viewModelCountryNameD = viewModelCountryName != null ? viewModelCountryName.getValue() : null;
				// The null test is the value used for showing amountLabel, so that label shows
				// only when there is no country name.
				viewModelCountryNameNull = viewModelCountryNameD == null;
			}
			if((dirtyFlags & 0x300040L)!=0) {
				LiveData viewModelFromCurrencyLabel = viewModel != null ? viewModel.fromCurrencyLabel : null;
				updateLiveDataRegistration(6, viewModelFromCurrencyLabel);
				viewModelFromCurrencyLabelD = viewModelFromCurrencyLabel != null ? (Spannable) viewModelFromCurrencyLabel.getValue() : null;
			}
			if((dirtyFlags & 0x300080L)!=0) {
				LiveData viewModelCanContinue = viewModel != null ? viewModel.canContinue : null;
				updateLiveDataRegistration(7, viewModelCanContinue);
				viewModelCanContinueD = ViewDataBinding.safeUnbox(viewModelCanContinue != null ? (Boolean) viewModelCanContinue.getValue() : null);
			}
			if((dirtyFlags & 0x300100L)!=0) {
				LiveData viewModelErrorColor = viewModel != null ? viewModel.errorColor : null;
				updateLiveDataRegistration(8, viewModelErrorColor);
				viewModelErrorColorD = ViewDataBinding.safeUnbox(viewModelErrorColor != null ? (Integer) viewModelErrorColor.getValue() : null);
			}
			if((dirtyFlags & 0x300200L)!=0) {
				LiveData viewModelErrorMessage = viewModel != null ? viewModel.errorMessage : null;
				updateLiveDataRegistration(9, viewModelErrorMessage);
				viewModelErrorMessageD = viewModelErrorMessage != null ? (String) viewModelErrorMessage.getValue() : null;
				viewModelErrorMessageNotNull = viewModelErrorMessageD != null;
			}
			if((dirtyFlags & 0x300400L)!=0) {
				LiveData viewModelBalanceLabel = viewModel != null ? viewModel.balanceLabel : null;
				updateLiveDataRegistration(10, viewModelBalanceLabel);
				viewModelBalanceLabelD = viewModelBalanceLabel != null ? (String) viewModelBalanceLabel.getValue() : null;
			}
			if((dirtyFlags & 0x300800L)!=0) {
				LiveData viewModelViewState = viewModel != null ? viewModel.viewState : null;
				updateLiveDataRegistration(11, viewModelViewState);
				viewModelViewStateD = viewModelViewState != null ? (ContentState) viewModelViewState.getValue() : null;
				// A null state counts as not loaded, which keeps paymentFeeSummary hidden.
				viewModelViewStateLoaded = viewModelViewStateD != null ? viewModelViewStateD.isContent() : false;
			}
			if((dirtyFlags & 0x301000L)!=0) {
				LiveData viewModelToCurrencyLabel = viewModel != null ? viewModel.toCurrencyLabel : null;
				updateLiveDataRegistration(12, viewModelToCurrencyLabel);
				viewModelToCurrencyLabelD = viewModelToCurrencyLabel != null ? (Spannable) viewModelToCurrencyLabel.getValue() : null;
			}
			if((dirtyFlags & 0x302000L)!=0) {
				LiveData viewModelCurrencyMissing = viewModel != null ? viewModel.currencyMissing : null;
				updateLiveDataRegistration(13, viewModelCurrencyMissing);
				viewModelCurrencyMissingD = viewModelCurrencyMissing != null ? (Boolean) viewModelCurrencyMissing.getValue() : null;
			}
			if((dirtyFlags & 0x304000L)!=0) {
				LiveData viewModelReceivingCurrency = viewModel != null ? viewModel.receivingCurrency : null;
				updateLiveDataRegistration(14, viewModelReceivingCurrency);
				Currency viewModelReceivingCurrencyD = viewModelReceivingCurrency != null ? (Currency) viewModelReceivingCurrency.getValue() : null;
				viewModelReceivingCurrencyNotNull = viewModelReceivingCurrencyD != null;
				// Both the null and the non-null flags are kept, so that feeLabel and feeIcon show
				// while no receiving currency is set and the to-currency flag and label show once
				// one is.
				viewModelReceivingCurrencyNull = viewModelReceivingCurrencyD == null;
			}
			if((dirtyFlags & 0x308000L)!=0) {
				LiveData viewModelQuoteLoading = viewModel != null ? viewModel.quoteLoading : null;
				updateLiveDataRegistration(15, viewModelQuoteLoading);
				viewModelQuoteLoadingD = viewModelQuoteLoading != null ? (Boolean) viewModelQuoteLoading.getValue() : null;
				quoteNotLoading = !ViewDataBinding.safeUnbox(viewModelQuoteLoadingD);
			}
			if((dirtyFlags & 0x310000L)!=0) {
				LiveData viewModelSendingQuoteLoading = viewModel != null ? viewModel.sendingQuoteLoading : null;
				updateLiveDataRegistration(16, viewModelSendingQuoteLoading);
				viewModelSendingQuoteLoadingD = viewModelSendingQuoteLoading != null ? (Boolean) viewModelSendingQuoteLoading.getValue() : null;
			}
			if((dirtyFlags & 0x320000L)!=0) {
				LiveData viewModelEligibilityFlag = viewModel != null ? viewModel.eligibilityFlag : null;
				updateLiveDataRegistration(17, viewModelEligibilityFlag);
				viewModelEligibilityFlagD = ViewDataBinding.safeUnbox(viewModelEligibilityFlag != null ? (Boolean) viewModelEligibilityFlag.getValue() : null);
			}
			if((dirtyFlags & 0x340000L)!=0) {
				LiveData viewModelCountryEligible = viewModel != null ? viewModel.countryEligible : null;
				updateLiveDataRegistration(18, viewModelCountryEligible);
				viewModelCountryEligibleD = ViewDataBinding.safeUnbox(viewModelCountryEligible != null ? (Boolean) viewModelCountryEligible.getValue() : null);
			}
			if((dirtyFlags & 0x380000L)!=0) {
				LiveData viewModelToCurrencyFlag = viewModel != null ? viewModel.toCurrencyFlag : null;
				updateLiveDataRegistration(19, viewModelToCurrencyFlag);
				viewModelToCurrencyFlagD = ViewDataBinding.safeUnbox(viewModelToCurrencyFlag != null ? (Integer) viewModelToCurrencyFlag.getValue() : null);
			}
		}
		// Write phase: each block repeats its read mask, so a view is only touched when the value
		// it shows was read in this pass.
		if ((dirtyFlags & 0x300400L) != 0) {
			TextViewBindingAdapter.setText(this.accountName, viewModelBalanceLabelD);
		}
		if ((dirtyFlags & 0x300001L) != 0) {
			// setVisibleOrGone is also given the Boolean from the model as it is; a null reference
			// flag is passed through unchanged.
			ViewBindings.setVisibleOrGone(this.rootLayout, viewModelHasReferenceD);
		}
		if ((dirtyFlags & 0x300800L) != 0) {
			ContentBindings.bindContentState(this.contentState, retryCallback, viewModelViewStateD);
			// The content layout gets retryCallback together with the state.
			ViewBindings.setVisibleOrGone(this.paymentFeeSummary, viewModelViewStateLoaded);
		}
		if ((dirtyFlags & 0x300080L) != 0) {
			this.actionButton.setEnabled(viewModelCanContinueD);
		}
		// Only a full rebind (0x200000, set by invalidateAll) attaches the five click listeners; a
		// change of view model alone does not.
		if ((dirtyFlags & 0x200000L) != 0) {
			this.actionButton.setOnClickListener(this.onRetryClick);
			this.feeDivider.setOnClickListener(this.onCurrencyClick);
			this.continueButton.setOnClickListener(this.onCountryClick);
			this.bottomDivider.setOnClickListener(this.onContinueClick);
			this.sourceContainer.setOnClickListener(this.onSourceClick);
		}
		if ((dirtyFlags & 0x300004L) != 0) {
			this.iconView.setImageResource(viewModelCountryIconD);
		}
		if ((dirtyFlags & 0x308000L) != 0) {
			// The included binding's root and quoteLoadingView take opposite values: the first
			// gets !quoteLoading and the second gets the raw Boolean.
			ViewBindings.setVisibleOrGone(this.includedToolbar.getRoot(), quoteNotLoading);
			ViewBindings.setVisibleOrGone(this.quoteLoadingView, viewModelQuoteLoadingD);
		}
		// The included bindings get their own models here; their views update in executeBindingsOn
		// at the end.
		if ((dirtyFlags & 0x300000L) != 0) {
			this.includedToolbar.setViewModel(viewModelFeeDetails);
			this.paymentTypeView.setViewModel(paymentModule);
		}
		if ((dirtyFlags & 0x300020L) != 0) {
			// The label shows only while countryName is null, and amountValue gets the name
			// itself, which may be null.
			ViewBindings.setVisibleOrGone(this.amountLabel, viewModelCountryNameNull);
			TextViewBindingAdapter.setText(this.amountValue, viewModelCountryNameD);
		}
		if ((dirtyFlags & 0x304000L) != 0) {
			ViewBindings.setVisibleOrGone(this.feeLabel, viewModelReceivingCurrencyNull);
			ViewBindings.setVisibleOrGone(this.feeIcon, viewModelReceivingCurrencyNull);
			ViewBindings.setVisibleOrGone(this.toCurrencyFlagView, viewModelReceivingCurrencyNotNull);
			ViewBindings.setVisibleOrGone(this.toCurrencyLabelView, viewModelReceivingCurrencyNotNull);
		}
		if ((dirtyFlags & 0x340000L) != 0) {
			this.feeDivider.setEnabled(viewModelCountryEligibleD);
			// An ineligible country dims countryOverlay to half opacity and disables it along with
			// feeDivider; an eligible one restores full opacity.
			this.countryOverlay.setAlpha(viewModelCountryEligibleD ? 1.0f : 0.5f);
			this.countryOverlay.setEnabled(viewModelCountryEligibleD);
		}
		if ((dirtyFlags & 0x300200L) != 0) {
			ViewBindings.setVisibleOrGone(this.beneficiaryLabel, viewModelErrorMessageNotNull);
			TextViewBindingAdapter.setText(this.beneficiaryLabel, viewModelErrorMessageD);
		}
		if ((dirtyFlags & 0x320000L) != 0) {
			this.continueButton.setEnabled(viewModelEligibilityFlagD);
			this.continueLabel.setEnabled(viewModelEligibilityFlagD);
			this.sourceContainer.setAlpha(viewModelEligibilityFlagD ? 1.0f : 0.5f);
			this.sourceContainer.setEnabled(viewModelEligibilityFlagD);
		}
		if ((dirtyFlags & 0x300008L) != 0) {
			// receivingAmountLabel and receivingProgress take opposite values from
			// receivingQuoteLoading.
			ViewBindings.setVisibleOrInvisible(this.receivingAmountLabel, receivingQuoteNotLoading);
			ViewBindings.setVisibleOrGone(this.receivingProgress, viewModelReceivingQuoteLoadingD);
		}
		if ((dirtyFlags & 0x300100L) != 0) {
			this.receivingAmountLabel.setTextColor(viewModelErrorColorD);
		}
		if ((dirtyFlags & 0x300010L) != 0) {
			this.fromCurrencyFlagView.setImageResource(viewModelFromCurrencyFlagD);
		}
		if ((dirtyFlags & 0x300040L) != 0) {
			TextViewBindingAdapter.setText(this.fromCurrencyLabelView, viewModelFromCurrencyLabelD);
		}
		if ((dirtyFlags & 0x302000L) != 0) {
			ViewBindings.setVisibleOrInvisible(this.currencyMissingLabel, viewModelCurrencyMissingD);
		}
		if ((dirtyFlags & 0x380000L) != 0) {
			this.toCurrencyFlagView.setImageResource(viewModelToCurrencyFlagD);
		}
		if ((dirtyFlags & 0x310000L) != 0) {
			ViewBindings.setVisibleOrGone(this.sendingProgress, viewModelSendingQuoteLoadingD);
		}
		if ((dirtyFlags & 0x301000L) != 0) {
			TextViewBindingAdapter.setText(this.toCurrencyLabelView, viewModelToCurrencyLabelD);
		}
		// Runs the included bindings' pending work after this binding's own, so the models
		// assigned above are applied in the same pass.
		executeBindingsOn(paymentTypeView);
		executeBindingsOn(includedToolbar);
	}

	/**
	 * Reports true if this binding's flags are not zero or either included binding still has work
	 * pending.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (paymentTypeView.hasPendingBindings()) {
			return true;
		}
		if (includedToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Resets the flags to the full-rebind bit alone rather than OR-ing it in. Since 0x200000 lies
	 * inside every 0x300000-based mask, every block runs anyway, and the listener block runs as
	 * well.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x200000L;
		}
		// The included bindings are invalidated too, so a full rebind reaches their views.
		paymentTypeView.invalidateAll();
		includedToolbar.invalidateAll();
		requestRebind();
	}

	/**
	 * A tracked change turns localFieldId into its bit; for example, id 14 (receivingCurrency)
	 * sets 0x4000, and the mask 0x304000 then toggles the fee and to-currency views. Returning
	 * false tells the caller that nothing was marked dirty.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only the observed fields 0-19 are tracked, and only for a change of the whole object.
		if (localFieldId < 0 || localFieldId > 19 || fieldId != 0) {
			return false;
		}
		synchronized(this) {
			dirtyFlags |= 1L << localFieldId;
		}
		return true;
	}

	/**
	 * Passes the owner on to both included bindings, so their LiveData observation follows the
	 * same lifecycle as this binding's.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		paymentTypeView.setLifecycleOwner(lifecycleOwner);
		includedToolbar.setLifecycleOwner(lifecycleOwner);
	}

    /**
     * Only variable id 19, the view model, is accepted; the value is cast to QuoteViewModel, and
     * any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((QuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
