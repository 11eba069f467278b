/*
 * Binds a list screen's content-state layout to the view state of a CashbackHistoryViewModel and
 * passes retry taps to the model. Only one LiveData is observed. Setting the model, a view-state
 * change and invalidateAll therefore all lead to the same pass: read the current ContentState,
 * then hand it to the layout with the retry callback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import callback.RetryClickListener;
import state.ContentState;
import app.cashback.list.CashbackHistoryViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class TransactionsBinding extends ListScreenBinding implements RetryClickListener.RetryClickHandler {

	/**
	 * The toolbar and list have ids but no expressions, so they are mapped to slots 2 and 3 here.
	 * Slots 0 and 1 are tagged views.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(tech.prirelix.global.R.id.transactionsRv, 3);
	}

	public final ContentBindings.RetryAction mCallback3;
	// 0x1 view state changed, 0x2 view model set, 0x4 full rebind
	public long mDirtyFlags = -1L;

	public TransactionsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private TransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count is one, for the single view-state LiveData. listBinding receives
		// the view found under the transactionsRv id.
		super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ContentStateLayout) bindings[1], (Toolbar) bindings[2], (RecyclerView) bindings[3]);
		this.rootBinding.setTag(null);
		this.contentStateBinding.setTag(null);
		// Stores this binding on the root view under the dataBinding id.
		root.setTag(tech.prirelix.global.R.id.dataBinding, this);
		mCallback3 = new RetryClickListener(this, 1);
		// Sets only 0x4 and schedules the first pass, which the 0x7 mask lets through.
		invalidateAll();
	}

	@Override
	public void setViewModel(CashbackHistoryViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// Uses the same id 19 that setVariable routes here.
		notifyPropertyChanged(19);
		requestRebind();
	}

	/**
	 * sourceId is ignored, and with no model set the tap does nothing.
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
	 * Every bit leads to the same work, so the single mask 0x7 covers all three. With no model,
	 * the registration for id 0 is dropped and bindContentState receives null.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<ContentState> viewModelViewState = null;
		ContentState viewModelViewStateGetValue = null;
		CashbackHistoryViewModel viewModel = mViewModel;

		if ((dirtyFlags & 0x7L) != 0) {
			if (viewModel != null) {
				// read viewModel.viewState
				viewModelViewState = viewModel.getViewState();
			}
			updateLiveDataRegistration(0, viewModelViewState);

			if (viewModelViewState != null) {
				// read viewModel.viewState.getValue()
				viewModelViewStateGetValue = viewModelViewState.getValue();
			}
		}

		// Repeats the 0x7 test, so the layout is rebound exactly when the state was re-read.
		if ((dirtyFlags & 0x7L) != 0) {
			ContentBindings.bindContentState(this.contentStateBinding, mCallback3, viewModelViewStateGetValue);
		}
	}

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
	 * Overwrites the bits with 0x4, which the 0x7 mask always accepts.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	/**
	 * Only local id 0 is registered. Any other id returns false, and no rebind follows.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelViewState((MutableLiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * Sets 0x1 only for fieldId 0, the id a LiveData observer reports, and returns true so a
	 * rebind is scheduled.
	 */
	private boolean onChangeViewModelViewState(MutableLiveData ViewModelViewState, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

    /**
     * Only id 19 is handled. A null value clears the model, and the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CashbackHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
