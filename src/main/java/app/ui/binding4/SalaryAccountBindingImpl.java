/*
 * Binds a SalaryViewModel to the salary-account screen. Six LiveData values (state, beneficiary,
 * bic, payroll update, name and iban) are observed in slots 0 to 5. Each change sets one
 * dirtyFlags bit, and executeBindings re-reads only the matching value and pushes it into the
 * content-state layout or a text view. The confirm and done buttons share onClick, which swaps in
 * a fresh observer on getThemeLiveData on every click.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import app.ui.observers.EventObserver;
import app.ui.observers.ScreenObserver;
import topup.salary.SalaryViewModel;
import app.ui.binding6.ContentBindings;
import callbacks.ClickHandler;
import callbacks.ListenerHandler;
import state.ContentState;

public class SalaryAccountBindingImpl extends SalaryAccountBinding implements ClickHandler.ClickCallback, ListenerHandler.ListenerCallback {

    /**
     * Maps the ids of the app bar, toolbar, scroll view, inner layout and four text views to slots
     * 9 to 16 of the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Taken from bindings[1] and held here because the base class has no field for it.
     */
    public final ContentStateLayout contentStateLayout;
    /**
     * Listener with id 2, set on the done button.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * Listener with id 3, set on the confirm button.
     */
    public final View.OnClickListener confirmClickListener;
    /**
     * Retry callback handed to ContentBindings.bindContentState.
     */
    public final ContentBindings.RetryListener callback;
    /**
     * Bits 1 to 32 mark LiveData slots 0 to 5, 64 marks a new view model and 128 a full rebind.
     * Each mask is 192 plus one slot bit; for example, 194 = 128 | 64 | 2 re-reads the
     * beneficiary.
     */
    public long dirtyFlags;
    /**
     * Observer added by the last confirm click, kept so the next click can remove it before adding
     * a new one.
     */
    private EventObserver confirmObserver;
    /**
     * Observer added by the last done click, kept for the same removal.
     */
    private ScreenObserver doneObserver;

    static {
        viewIdMap.put(R.id.salaryAppBar, 9);
        viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 10);
        viewIdMap.put(R.id.salarySv, 11);
        viewIdMap.put(R.id.salaryLl, 12);
        viewIdMap.put(R.id.helloTv, 13);
        viewIdMap.put(R.id.salaryAccountTv, 14);
        viewIdMap.put(R.id.payrollUpdateAccountTv, 15);
        viewIdMap.put(R.id.thankYouTv, 16);
    }

    public SalaryAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 17 slots, and slots 9 to 16 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }

    private SalaryAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LiveData slots, matching the indexes onFieldChange accepts.
        super(bindingComponent, root, 6,
                (TextView) bindings[3],
                (TextView) bindings[5],
                (Button) bindings[8],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[2],
                (TextView) bindings[14],
                (AppBarLayout) bindings[9],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[0],
                (NestedScrollView) bindings[11],
                (Button) bindings[7],
                (TextView) bindings[16],
                (Toolbar) bindings[10]);
        // Replaced by 128 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        // Clears the tag mapBindings used to find each view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.confirmButton.setTag(null);
        this.bodyView.setTag(null);
        this.contentStateLayout = (ContentStateLayout) bindings[1];
        this.contentStateLayout.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.contentLayout.setTag(null);
        this.doneButton.setTag(null);
        // Lets the library retrieve this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 3 choose the branch in onClick, and id 1 goes with the retry callback.
        this.retryClickListener = new ClickHandler(this, 2);
        this.confirmClickListener = new ClickHandler(this, 3);
        this.callback = new ListenerHandler(this, 1);
        // Sets bit 128 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Slot n sets bit 1 << n; for example, slot 5 (getIban) sets 32. Only a change reported with
     * dirtyValue 0 marks a slot and returns true. Any other value, or an index beyond 5, returns
     * false and no rebind is scheduled.
     */
    private boolean onFieldChange(int index, LiveData<?> liveData, int dirtyValue) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                return false;
                            }
                            if (dirtyValue == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32L;
                                }
                                return true;
                            }
                            return false;
                        }
                        if (dirtyValue == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16L;
                            }
                            return true;
                        }
                        return false;
                    }
                    if (dirtyValue == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8L;
                        }
                        return true;
                    }
                    return false;
                }
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            if (dirtyValue == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        if (dirtyValue == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int dirtyValue) {
        // The cast holds because executeBindings registers only LiveData in these slots.
        return onFieldChange(index, (LiveData<?>) object, dirtyValue);
    }

    @Override
    public void setViewModel(SalaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Takes and clears the flags under the lock, so changes arriving mid-bind set new bits for
     * another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        ContentState contentState;
        String text2;
        String text3;
        String text4;
        String text5;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once per pass. A null view model binds null texts and state and drops the
        // registrations.
        SalaryViewModel viewModel = this.viewModel;
        // 255 covers all eight bits, so with none set no setter below runs.
        if ((255 & dirtyFlags) != 0) {
            if ((dirtyFlags & 193) != 0) {
                LiveData liveData = viewModel != null ? viewModel.getState() : null;
                // Observes getState in slot 0, replacing any earlier registration.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    contentState = (ContentState) liveData.getValue();
                }
                else {
                    contentState = null;
                }
            }
            else {
                contentState = null;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData liveData2 = viewModel != null ? viewModel.getBeneficiary() : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    text4 = (String) liveData2.getValue();
                }
                else {
                    text4 = null;
                }
            }
            else {
                text4 = null;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData liveData3 = viewModel != null ? viewModel.getBic() : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    text5 = (String) liveData3.getValue();
                }
                else {
                    text5 = null;
                }
            }
            else {
                text5 = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData liveData4 = viewModel != null ? viewModel.getPayrollUpdate() : null;
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    text2 = (String) liveData4.getValue();
                }
                else {
                    text2 = null;
                }
            }
            else {
                text2 = null;
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData liveData5 = viewModel != null ? viewModel.getName() : null;
                updateLiveDataRegistration(4, liveData5);
                if (liveData5 != null) {
                    text3 = (String) liveData5.getValue();
                }
                else {
                    text3 = null;
                }
            }
            else {
                text3 = null;
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData liveData6 = viewModel != null ? viewModel.getIban() : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    text = (String) liveData6.getValue();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            text = null;
            contentState = null;
            text2 = null;
            text3 = null;
            text4 = null;
            text5 = null;
        }
        // The beneficiary goes to titleView and the bic to subtitleView.
        if ((dirtyFlags & 194) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text4);
        }
        if ((dirtyFlags & 196) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, text5);
        }
        // Listeners are installed only on a full rebind, and they read this.viewModel at click
        // time.
        if ((dirtyFlags & 128) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            // doneButton's listener carries id 2, which onClick turns into a ScreenObserver. This
            // path does not go through onRetryClick.
            this.doneButton.setOnClickListener(this.retryClickListener);
        }
        // The iban fills bodyView, the name fills footerView and the payroll update fills
        // headerView.
        if ((dirtyFlags & 224) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, text);
        }
        if ((dirtyFlags & 193) != 0) {
            ContentBindings.bindContentState(this.contentStateLayout, this.callback, contentState);
        }
        if ((208 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, text3);
        }
        if ((dirtyFlags & 200) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, text2);
        }
    }

    /**
     * Ignores id and asks the current view model, if there is one, to retry.
     */
    @Override
    public final void onRetryClick(int id) {
        SalaryViewModel viewModel = this.viewModel;
        boolean notNull = viewModel != null;
        if (notNull) {
            viewModel.retry();
        }
    }

    /**
     * Id 3 (confirm) adds an EventObserver and id 2 (done) adds a ScreenObserver, both on
     * getThemeLiveData. Other ids and a null view model do nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        if (i != 2) {
            if (i == 3) {
                SalaryViewModel viewModel = this.viewModel;
                boolean notNull = viewModel != null;
                if (notNull) {
                    // The previous observer is removed first, so repeated clicks leave one confirm
                    // observer. observeForever keeps it registered, independent of any lifecycle,
                    // until it is removed.
                    if (this.confirmObserver != null) {
                        viewModel.getThemeLiveData().removeObserver(this.confirmObserver);
                    }
                    this.confirmObserver = new EventObserver(viewModel, 8);
                    viewModel.getThemeLiveData().observeForever(this.confirmObserver);
                }
            }
        }
        else {
            SalaryViewModel viewModel2 = this.viewModel;
            boolean notNull2 = viewModel2 != null;
            if (notNull2) {
                if (this.doneObserver != null) {
                    viewModel2.getThemeLiveData().removeObserver(this.doneObserver);
                }
                // Same replace-then-observe pattern, applied to the done button's observer.
                this.doneObserver = new ScreenObserver(viewModel2, 10);
                viewModel2.getThemeLiveData().observeForever(this.doneObserver);
            }
        }
    }

    /**
     * True until executeBindings takes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 128; that bit is in every mask, so the next pass binds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof SalaryViewModel) {
            setViewModel((SalaryViewModel) variable);
            return true;
        }
        return false;
    }
}
