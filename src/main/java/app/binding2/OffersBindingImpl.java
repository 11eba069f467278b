/*
 * Binds a CashbackAllOffersViewModel to the offers layout: one observed LiveData, from
 * getLoadState, drives the content-state container, and a click on emptyStateTv posts to
 * getSelectedCategory. dirtyFlags uses bit 1 for that LiveData, bit 2 for the view model and bit 4
 * for a full refresh. Setters and the observer set bits and request a rebind, and executeBindings
 * takes and clears them before updating views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import kotlin.Unit;
import listeners.ClickListener;
import listeners.RetryListener;
import app.cashback.offers.CashbackAllOffersViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import state.ContentState;

public class OffersBindingImpl extends OffersBinding implements RetryListener.RetryCallback, ClickListener.ClickCallback {

    /**
     * Views without binding expressions (toolbar and the two lists) go to slots 3 to 5; slots 0 to
     * 2 are the root LinearLayout, contentState and emptyStateTv, found through their layout tags.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final View.OnClickListener clickListener;
    public final ContentBindings.RetryAction retryAction;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(tech.prirelix.global.R.id.categoriesRv, 4);
        viewIdMap.put(tech.prirelix.global.R.id.offersRv, 5);
    }

    public OffersBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots cover indices 0 to 5 used below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private OffersBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the single observed LiveData slot, index 0.
        super(dataBindingComponent, view, 1, (RecyclerView) objArr[4], (ContentStateLayout) objArr[1], (RecyclerView) objArr[5], (TextView) objArr[2], (Toolbar) objArr[3]);
        this.dirtyFlags = -1;
        this.contentState.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.emptyStateTv.setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Retry reports id 1 and click id 2; neither callback reads the id.
        this.retryAction = new RetryListener(this, 1);
        this.clickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(CashbackAllOffersViewModel cashbackAllOffersViewModel) {
        this.viewModel = cashbackAllOffersViewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so a new model re-reads getLoadState and rebinds the
            // content state, but does not reattach the click listener.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        CashbackAllOffersViewModel cashbackAllOffersViewModel = this.viewModel;
        if (cashbackAllOffersViewModel != null) {
            // The LiveData receives Unit, a bare signal; with no model attached the click is
            // dropped.
            cashbackAllOffersViewModel.getSelectedCategory().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRetry(int i) {
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel != null) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ContentState contentState;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CashbackAllOffersViewModel cashbackAllOffersViewModel = this.viewModel;
        // 7 is 1 + 2 + 4: the load state is re-read when it changed, when the model changed, or on
        // a full refresh. For example, a new load state sets bit 1 only, so the content state is
        // rebound while the bit-4 listener step is skipped.
        if ((dirtyFlags & 7) != 0) {
            LiveData categories;
            if (cashbackAllOffersViewModel != null) {
                categories = cashbackAllOffersViewModel.getLoadState();
            } else {
                categories = null;
            }
            // The observer in slot 0 is replaced each pass; with no model it is cleared and the
            // container receives a null state.
            updateLiveDataRegistration(0, categories);
            if (categories != null) {
                contentState = (ContentState) categories.getValue();
            } else {
                contentState = null;
            }
        } else {
            contentState = null;
        }
        if ((dirtyFlags & 7) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryAction, contentState);
        }
        // Only a full refresh attaches the listener, since the listener object is fixed and
        // onClick reads the current model.
        if ((dirtyFlags & 4) != 0) {
            this.emptyStateTv.setOnClickListener(this.clickListener);
        }
    }

    // a field id of 0 means the whole value of the observed data changed
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelCategories((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, the LiveData returned by getLoadState: sets bit 1, and ignores any field id
     * other than 0.
     */
    private boolean onChangeViewModelCategories(MutableLiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough, because every mask in executeBindings includes bit 4.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the view model, is accepted; other ids return false.
        if (19 == variableId) {
            setViewModel((CashbackAllOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
