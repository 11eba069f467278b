/*
 * Keeps the cashback details views in step with thirteen LiveData values on a
 * CashbackDetailsViewModel. Three things OR bits into mDirtyFlags under the object lock and then
 * request a rebind: setting the model, a LiveData change reported through onFieldChange, and
 * invalidateAll. executeBindings later takes and clears those bits and re-reads only the LiveData
 * whose bits are set, moving each observer as it goes. It then writes to the views in a second
 * pass. Two callbacks lead back here: a retry from the content-state layout calls the model's
 * retry, and a footer click sets Unit on the model's faqNavigationEvent.
 */
package app.binding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.ixrerex.nfc.R;

import app.ui.binding6.ImageBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ActionClickListener;
import callback.RetryClickListener;
import kotlin.Unit;
import state.ContentState;
import cashback.details.CashbackDetailsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the cashback details screen to a CashbackDetailsViewModel. Thirteen LiveData fields feed the
 * views, and each has its own dirty bit so a change to one value touches only its views.
 */
public class CashbackDetailsFragmentBindingImpl extends ScreenContentBinding implements RetryClickListener.RetryClickHandler, ActionClickListener.ActionClickHandler {

	/**
	 * Maps ids of views that carry no binding expression to their slots (13 to 23) in the bindings
	 * array, so mapBindings can still find them. Slots 0 to 12 are the tagged views that the
	 * constructor unpacks and clears.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 13);
		sViewsWithIds.put(tech.prirelix.global.R.id.detailsLL, 14);
		sViewsWithIds.put(tech.prirelix.global.R.id.fenbeRenCL, 15);
		sViewsWithIds.put(tech.prirelix.global.R.id.sbIconIv, 16);
		sViewsWithIds.put(tech.prirelix.global.R.id.sbArrowIv, 17);
		sViewsWithIds.put(tech.prirelix.global.R.id.sbTitleTv, 18);
		sViewsWithIds.put(tech.prirelix.global.R.id.sbSubTitleTv, 19);
		sViewsWithIds.put(tech.prirelix.global.R.id.reportIconIv, 20);
		sViewsWithIds.put(tech.prirelix.global.R.id.reportArrowIv, 21);
		sViewsWithIds.put(tech.prirelix.global.R.id.reportTitleTv, 22);
		sViewsWithIds.put(tech.prirelix.global.R.id.reportSubTitleTv, 23);
	}

	/**
	 * Read from bindings slots 10, 8 and 9; each one's visibility follows whether its LiveData
	 * value is non-null.
	 */
	public final TextView addressTv;
	public final TextView cashbackTv;
	public final TextView payerTv;
	/**
	 * Handed to the content-state layout on every screen-state rebind; it is built with this class
	 * as handler and source id 1, and that leads to onRetry.
	 */
	public final ContentBindings.RetryAction mCallback36;
	/**
	 * Built with this class as handler and source id 2; it is attached to the footer only on a
	 * full rebind.
	 */
	public final View.OnClickListener mCallback37;
	// one bit per observed LiveData, 0x2000 for the view model, 0x4000 for a full rebind
	public long mDirtyFlags = -1L;

	/**
	 * mapBindings walks the inflated root and fills an array of 24 views, indexed by layout tag or
	 * by sViewsWithIds; the private constructor then unpacks it.
	 */
	public CashbackDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
	}

	private CashbackDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 13 here is the local field count, one observer slot for each LiveData id 0 to 12
		// registered in executeBindings. Each view argument is cast from a fixed slot, so the slot
		// numbers must match the layout's order.
		super(bindingComponent, root, 13, (TextView) bindings[6], (ConstraintLayout) bindings[0], (ContentStateLayout) bindings[1], (TextView) bindings[7],
				(LinearLayout) bindings[14], (ImageView) bindings[4], (ImageView) bindings[5], (CardView) bindings[11], (TextView) bindings[3],
				(TextView) bindings[2], (ImageView) bindings[21], (ConstraintLayout) bindings[12], (ImageView) bindings[20], (TextView) bindings[23],
				(TextView) bindings[22], (ImageView) bindings[17], (ImageView) bindings[16], (TextView) bindings[19], (TextView) bindings[18],
				(ConstraintLayout) bindings[15], (Toolbar) bindings[13]);
		// Clears the binding tags that mapBindings used to locate each bound view.
		this.titleText.setTag(null);
		this.rootLayout.setTag(null);
		this.contentState.setTag(null);
		this.subtitle.setTag(null);
		this.icon.setTag(null);
		this.imageView.setTag(null);
		this.card.setTag(null);
		this.addressTv = (TextView) bindings[10];
		this.addressTv.setTag(null);
		this.cashbackTv = (TextView) bindings[8];
		this.cashbackTv.setTag(null);
		this.payerTv = (TextView) bindings[9];
		this.payerTv.setTag(null);
		this.footerText.setTag(null);
		this.statusText.setTag(null);
		this.footer.setTag(null);
		// Stores this binding on the root view under the dataBinding id, so it can be looked up
		// from the view later.
		root.setTag(tech.prirelix.global.R.id.dataBinding, this);
		mCallback36 = new RetryClickListener(this, 1);
		mCallback37 = new ActionClickListener(this, 2);
		// Sets only the full-rebind bit and schedules a pass. That is enough for the first
		// executeBindings to run every read and write block, because each mask includes 0x4000.
		invalidateAll();
	}

	@Override
	public void setViewModel(CashbackDetailsViewModel viewModel) {
		// Because every LiveData mask in executeBindings includes 0x2000, the next pass re-reads
		// all thirteen values from the new model and moves each observer off the old model's
		// LiveData.
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2000L;
		}
		// Announces the change under id 19, the same id that setVariable routes here.
		notifyPropertyChanged(19);
		requestRebind();
	}

	/**
	 * The source id is not checked. With no model set, the click does nothing.
	 */
	@Override
	public final void onClick(int mSourceId, View callbackArg_0) {
		// viewModel
		final CashbackDetailsViewModel viewModel = mViewModel;
		// viewModel != null
		final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.getFaqNavigationEvent().setValue(Unit.INSTANCE);
		}
	}

	/**
	 * The model is read through its BaseViewModel type, where retry lives. The source id is
	 * ignored, and a tap before a model is set is dropped.
	 */
	@Override
	public final void onRetry(int sourceId) {
		// viewModel
		final BaseViewModel viewModel = mViewModel;
		final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {
			viewModel.retry();
		}
	}

	/**
	 * Copying and zeroing the bits inside the lock means a change that lands mid-pass sets a fresh
	 * bit and schedules another pass instead of being lost. Example: a new merchant name sets 0x8;
	 * 0x8 & 0x7fff is non-zero, so only the 0x6008 read block runs, and only payerTv is written.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CashbackDetailsViewModel viewModel = mViewModel;
		boolean viewModelAddressTextGetValueJavaLangObjectNull = false;
		String viewModelAmountTextGetValue = null;
		String viewModelMerchantNameGetValue = null;
		Uri viewModelImageUriGetValue = null;
		String viewModelStatusColorGetValue = null;
		Integer viewModelStatusIconGetValue = null;
		boolean viewModelMerchantNameGetValueJavaLangObjectNull = false;
		boolean viewModelCashbackLabelGetValueJavaLangObjectNull = false;
		boolean viewModelLocationGetValueJavaLangObjectNull = false;
		ContentState viewModelScreenStateGetValue = null;
		Integer viewModelStatusTintGetValue = null;
		Integer viewModelStatusBackgroundGetValue = null;
		String viewModelDateTextGetValue = null;
		String viewModelTitleGetValue = null;
		String viewModelAddressTextGetValue = null;
		String viewModelCashbackLabelGetValue = null;
		int viewModelStatusBackgroundGetValueSafeUnbox = 0;

		// 0x7fff is the union of all fifteen bits. If none is set, every read is skipped, and
		// every write guard below fails too.
		if ((dirtyFlags & 0x7fffL) != 0L) {
			// Each mask is the field's own bit plus 0x2000 (new model) and 0x4000 (full rebind).
			// For location, 0x6001 = 0x1 | 0x2000 | 0x4000.
			if ((dirtyFlags & 0x6001L) != 0L) {
				LiveData<LatLng> viewModelLocation = null;
				LatLng viewModelLocationGetValue = null;
				if (viewModel != null) {
					// read viewModel.location
					viewModelLocation = viewModel.getLocation();
				}
				// Observes this LiveData under local id 0, replacing any earlier registration for
				// that id. A null argument, as when no model is set, just drops the observer.
				updateLiveDataRegistration(0, viewModelLocation);
				// Only whether a location exists is used, as the card's visibility flag; the
				// LatLng itself reaches no view.
				if (viewModelLocation != null) {
					// read viewModel.location.getValue()
					viewModelLocationGetValue = viewModelLocation.getValue();
				}
				// read viewModel.location.getValue() != null
				viewModelLocationGetValueJavaLangObjectNull = viewModelLocationGetValue != null;
			}
			if ((dirtyFlags & 0x6002L) != 0L) {
				LiveData<String> viewModelAddressText = null;
				if (viewModel != null) {
					// read viewModel.addressText
					viewModelAddressText = viewModel.getAddressText();
				}
				updateLiveDataRegistration(1, viewModelAddressText);
				if (viewModelAddressText != null) {
					// read viewModel.addressText.getValue()
					viewModelAddressTextGetValue = viewModelAddressText.getValue();
				}
				// read viewModel.addressText.getValue() != null
				viewModelAddressTextGetValueJavaLangObjectNull = viewModelAddressTextGetValue != null;
			}
			if ((dirtyFlags & 0x6004L) != 0L) {
				LiveData<String> viewModelAmountText = null;
				if (viewModel != null) {
					// read viewModel.amountText
					viewModelAmountText = viewModel.getAmountText();
				}
				updateLiveDataRegistration(2, viewModelAmountText);
				if (viewModelAmountText != null) {
					// read viewModel.amountText.getValue()
					viewModelAmountTextGetValue = viewModelAmountText.getValue();
				}
			}
			if ((dirtyFlags & 0x6008L) != 0L) {
				LiveData<String> viewModelMerchantName = null;
				if (viewModel != null) {
					// read viewModel.merchantName
					viewModelMerchantName = viewModel.getMerchantName();
				}
				updateLiveDataRegistration(3, viewModelMerchantName);
				if (viewModelMerchantName != null) {
					// read viewModel.merchantName.getValue()
					viewModelMerchantNameGetValue = viewModelMerchantName.getValue();
				}
				// read viewModel.merchantName.getValue() != null
				viewModelMerchantNameGetValueJavaLangObjectNull = viewModelMerchantNameGetValue != null;
			}
			if ((dirtyFlags & 0x6010L) != 0L) {
				LiveData<Integer> viewModelStatusIcon = null;
				if (viewModel != null) {
					// read viewModel.statusIcon
					viewModelStatusIcon = viewModel.getStatusIcon();
				}
				updateLiveDataRegistration(4, viewModelStatusIcon);
				if (viewModelStatusIcon != null) {
					// read viewModel.statusIcon.getValue()
					viewModelStatusIconGetValue = viewModelStatusIcon.getValue();
				}
			}
			if ((dirtyFlags & 0x6020L) != 0L) {
				LiveData<Uri> viewModelImageUri = null;
				if (viewModel != null) {
					// read viewModel.imageUri
					viewModelImageUri = viewModel.getImageUri();
				}
				updateLiveDataRegistration(5, viewModelImageUri);
				if (viewModelImageUri != null) {
					// read viewModel.imageUri.getValue()
					viewModelImageUriGetValue = viewModelImageUri.getValue();
				}
			}
			if ((dirtyFlags & 0x6040L) != 0L) {
				LiveData<ContentState> viewModelScreenState = null;
				if (viewModel != null) {
					// read viewModel.screenState
					viewModelScreenState = viewModel.getScreenState();
				}
				updateLiveDataRegistration(6, viewModelScreenState);
				if (viewModelScreenState != null) {
					// read viewModel.screenState.getValue()
					viewModelScreenStateGetValue = viewModelScreenState.getValue();
				}
			}
			// Tint and background share one block because applyBackgroundTint needs both at once.
			// A change to either one re-reads both.
			if ((dirtyFlags & 0x6180L) != 0L) {
				LiveData<Integer> viewModelStatusTint = null;
				LiveData<Integer> viewModelStatusBackground = null;
				if (viewModel != null) {
					// read viewModel.statusTint
					viewModelStatusTint = viewModel.getStatusTint();
					// read viewModel.statusBackground
					viewModelStatusBackground = viewModel.getStatusBackground();
				}
				updateLiveDataRegistration(7, viewModelStatusTint);
				updateLiveDataRegistration(8, viewModelStatusBackground);
				if (viewModelStatusTint != null) {
					// read viewModel.statusTint.getValue()
					viewModelStatusTintGetValue = viewModelStatusTint.getValue();
				}
				if (viewModelStatusBackground != null) {
					// read viewModel.statusBackground.getValue()
					viewModelStatusBackgroundGetValue = viewModelStatusBackground.getValue();
				}
				// The unboxed background feeds only footerText's text colour, so it is computed
				// only when bit 0x100 (or a model or full-rebind bit) is set; a null Integer
				// unboxes to 0. If only the tint changed, this step is skipped, and so is the
				// 0x6100 write below.
				if ((dirtyFlags & 0x6100L) != 0L) {
					// read ViewDataBinding.safeUnbox(viewModel.statusBackground.getValue())
					viewModelStatusBackgroundGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelStatusBackgroundGetValue);
				}
			}
			if ((dirtyFlags & 0x6200L) != 0L) {
				LiveData<String> viewModelCashbackLabel = null;
				if (viewModel != null) {
					// read viewModel.cashbackLabel
					viewModelCashbackLabel = viewModel.getCashbackLabel();
				}
				updateLiveDataRegistration(9, viewModelCashbackLabel);
				if (viewModelCashbackLabel != null) {
					// read viewModel.cashbackLabel.getValue()
					viewModelCashbackLabelGetValue = viewModelCashbackLabel.getValue();
				}
				// read viewModel.cashbackLabel.getValue() != null
				viewModelCashbackLabelGetValueJavaLangObjectNull = viewModelCashbackLabelGetValue != null;
			}
			if ((dirtyFlags & 0x6400L) != 0L) {
				LiveData<String> viewModelDateText = null;
				if (viewModel != null) {
					// read viewModel.dateText
					viewModelDateText = viewModel.getDateText();
				}
				updateLiveDataRegistration(10, viewModelDateText);
				if (viewModelDateText != null) {
					// read viewModel.dateText.getValue()
					viewModelDateTextGetValue = viewModelDateText.getValue();
				}
			}
			if ((dirtyFlags & 0x6800L) != 0L) {
				LiveData<String> viewModelTitle = null;
				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
				updateLiveDataRegistration(11, viewModelTitle);
				if (viewModelTitle != null) {
					// read viewModel.title.getValue()
					viewModelTitleGetValue = viewModelTitle.getValue();
				}
			}
			// statusColor owns bit 0x1000, so its mask is 0x7000.
			if ((dirtyFlags & 0x7000L) != 0L) {
				LiveData<String> viewModelStatusColor = null;
				if (viewModel != null) {
					// read viewModel.statusColor
					viewModelStatusColor = viewModel.getStatusColor();
				}
				updateLiveDataRegistration(12, viewModelStatusColor);
				if (viewModelStatusColor != null) {
					// read viewModel.statusColor.getValue()
					viewModelStatusColorGetValue = viewModelStatusColor.getValue();
				}
			}
		}

		// Each write guard repeats its read-block mask, so a view is set only from a value read in
		// this pass. Here titleText shows amountText.
		if ((dirtyFlags & 0x6004L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, viewModelAmountTextGetValue);
		}
		if ((dirtyFlags & 0x6040L) != 0) {
			ContentBindings.bindContentState(this.contentState, mCallback36, viewModelScreenStateGetValue);
		}
		if ((dirtyFlags & 0x6400L) != 0) {
			TextViewBindingAdapter.setText(this.subtitle, viewModelDateTextGetValue);
		}
		if ((dirtyFlags & 0x6180L) != 0) {
			ImageBindings.applyBackgroundTint(this.icon, viewModelStatusBackgroundGetValue, null, viewModelStatusTintGetValue, null);
		}
		if ((dirtyFlags & 0x6010L) != 0) {
			ImageBindings.loadImage(this.icon, null, viewModelStatusIconGetValue, null, null, null, null, null, null);
		}
		if ((dirtyFlags & 0x6020L) != 0) {
			ImageBindings.loadImage(this.imageView, viewModelImageUriGetValue, null, null, null, null, null, null, null);
		}
		// The non-null test drives visibility. A null location passes false; any LatLng passes
		// true.
		if ((dirtyFlags & 0x6001L) != 0) {
			ViewBindings.setVisibleOrGone(this.card, viewModelLocationGetValueJavaLangObjectNull);
		}
		// For a null address, visibility gets false and the text is set to null; order matters
		// only in that both writes always run together.
		if ((dirtyFlags & 0x6002L) != 0) {
			ViewBindings.setVisibleOrGone(this.addressTv, viewModelAddressTextGetValueJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.addressTv, viewModelAddressTextGetValue);
		}
		if ((dirtyFlags & 0x6200L) != 0) {
			ViewBindings.setVisibleOrGone(this.cashbackTv, viewModelCashbackLabelGetValueJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.cashbackTv, viewModelCashbackLabelGetValue);
		}
		if ((dirtyFlags & 0x6008L) != 0) {
			ViewBindings.setVisibleOrGone(this.payerTv, viewModelMerchantNameGetValueJavaLangObjectNull);
			TextViewBindingAdapter.setText(this.payerTv, viewModelMerchantNameGetValue);
		}
		// footerText gets its text from statusColor under bit 0x1000. Its colour comes from
		// statusBackground under 0x100, so the two can change separately.
		if ((dirtyFlags & 0x7000L) != 0) {
			TextViewBindingAdapter.setText(this.footerText, viewModelStatusColorGetValue);
		}
		if ((dirtyFlags & 0x6100L) != 0) {
			this.footerText.setTextColor(viewModelStatusBackgroundGetValueSafeUnbox);
		}
		if ((dirtyFlags & 0x6800L) != 0) {
			TextViewBindingAdapter.setText(this.statusText, viewModelTitleGetValue);
		}
		// mCallback37 never changes, so the listener is attached only on a full rebind. A new
		// model does not reattach it.
		if ((dirtyFlags & 0x4000L) != 0) {
			this.footer.setOnClickListener(mCallback37);
		}
	}

	/**
	 * True while any bit is set, which includes the time after construction until the first
	 * executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Overwrites rather than ORs the bits. That is enough because every read and write mask
	 * contains 0x4000.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4000L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the id passed to updateLiveDataRegistration. Returning true tells
	 * ViewDataBinding to schedule a rebind, and an unknown id returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each handler sets bit 1 << id: location (id 0) sets 0x1, and statusColor (id 12) sets
		// 0x1000.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLocation((MutableLiveData) object, fieldId);
			case 1 :
				return onChangeViewModelAddressTextGet((MutableLiveData) object, fieldId);
			case 2 :
				return onChangeViewModelAmountText((MutableLiveData) object, fieldId);
			case 3 :
				return onChangeViewModelMerchantName((MutableLiveData) object, fieldId);
			case 4 :
				return onChangeViewModelStatusIcon((MutableLiveData) object, fieldId);
			case 5 :
				return onChangeViewModelImageUri((MutableLiveData) object, fieldId);
			case 6 :
				return onChangeViewModelScreenState((MutableLiveData) object, fieldId);
			case 7 :
				return onChangeViewModelStatusTint((MutableLiveData) object, fieldId);
			case 8 :
				return onChangeViewModelStatusBackground((MutableLiveData) object, fieldId);
			case 9 :
				return onChangeViewModelCashbackLabelGet((MutableLiveData) object, fieldId);
			case 10 :
				return onChangeViewModelDateText((MutableLiveData) object, fieldId);
			case 11 :
				return onChangeViewModelTitle((MutableLiveData) object, fieldId);
			case 12 :
				return onChangeViewModelStatusColor((MutableLiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * fieldId 0 is what a LiveData observer reports on change. Any other id leaves the bits alone
	 * and returns false.
	 */
	private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAmountText(MutableLiveData ViewModelAmountText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMerchantName(MutableLiveData ViewModelMerchantName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelScreenState(MutableLiveData ViewModelScreenState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusTint(MutableLiveData ViewModelStatusTint, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLocation(MutableLiveData ViewModelLocation, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelAddressTextGet(MutableLiveData ViewModelAddressTextGet, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusIcon(MutableLiveData ViewModelStatusIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelImageUri(MutableLiveData ViewModelImageUri, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusColor(MutableLiveData ViewModelStatusColor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelDateText(MutableLiveData ViewModelDateText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatusBackground(MutableLiveData ViewModelStatusBackground, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCashbackLabelGet(MutableLiveData ViewModelCashbackLabelGet, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

    /**
     * Only id 19 is accepted. A null value passes the cast and clears the model, so the next pass
     * unregisters every observer and writes nulls. A value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CashbackDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
