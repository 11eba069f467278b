/*
 * Binds a bank details screen to an AccountBankDetailsViewModel. Seven LiveData values, the load
 * state and six text values, are observed in slots 0 to 6 and shown in a ContentStateLayout and
 * text views. onFieldChange turns a change in slot n into bit 2^n of dirtyFlags, setViewModel sets
 * bit 128 and invalidateAll sets bit 256. executeBindings reads and clears the bits and updates
 * each view whose mask matches. Two buttons post the text from buildDetailsText to the view
 * model's copy or share requests, and retries from the content state layout reach its retry.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.account.details.AccountBankDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import listener.ContentStateListener;
import listener.ViewClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class DetailBinding extends AbstractDetailBinding implements ViewClickListener.ClickCallback, ContentStateListener.RetryCallback {

    /**
     * Only the app bar and toolbar are mapped by id, to slots 11 and 12; slots 0 to 10 hold the
     * root layout, the content state layout, text views, a layout and two buttons.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 12);
    }

    /**
     * Runs the copy action: it gets the listener built with id 3.
     */
    public final Button primaryButton;

    /**
     * Shows the beneficiary value.
     */
    public final TextView titleView;

    /**
     * Shows the value from getIban.
     */
    public final TextView subtitleView;

    /**
     * Shows the address value.
     */
    public final TextView valueView;

    /**
     * Shows the country value.
     */
    public final TextView labelView;

    /**
     * Shown or hidden depending on whether a bank name is set.
     */
    public final LinearLayout actionsLayout;

    /**
     * Shows the bank name.
     */
    public final TextView amountView;

    /**
     * Shows the value from getBic.
     */
    public final TextView balanceView;

    /**
     * Runs the share action: it gets the listener built with id 2.
     */
    public final Button secondaryButton;

    public final View.OnClickListener firstClickListener;

    public final ContentBindings.RetryAction retryCallback;

    public final View.OnClickListener secondClickListener;

    /**
     * Bits 1 to 64 mark changes of load state, beneficiary, country, BIC, bank name, address and
     * IBAN in that order; bit 128 marks a new view model and bit 256 a full rebind.
     */
    public long dirtyFlags;

    public DetailBinding(DataBindingComponent component, View root) {
        // 13 view slots, indexes 0 to 12.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
    }

    // Receives the views looked up once by mapBindings.
    private DetailBinding(DataBindingComponent component, View root, Object[] args) {

        // 7 observed fields, one for each LiveData read in executeBindings.
        super(
                component,
                root,
                7,
                (AppBarLayout) args[11],
                (ContentStateLayout) args[1],
                (Toolbar) args[12]);
        this.dirtyFlags = -1L;

        // The base constructor has already set contentState, so its tag is cleared through the
        // inherited field.
        contentState.setTag(null);
        LinearLayout linearLayout = (LinearLayout) args[0];
        linearLayout.setTag(null);

        this.primaryButton = (Button)args[10];
        this.primaryButton.setTag(null);

        this.titleView = (TextView)args[2];
        this.titleView.setTag(null);

        this.subtitleView = (TextView)args[3];
        this.subtitleView.setTag(null);

        this.valueView = (TextView)args[4];
        this.valueView.setTag(null);

        this.labelView = (TextView)args[5];
        this.labelView.setTag(null);

        this.actionsLayout = (LinearLayout)args[6];
        this.actionsLayout.setTag(null);

        this.amountView = (TextView)args[7];
        this.amountView.setTag(null);

        this.balanceView = (TextView)args[8];
        this.balanceView.setTag(null);

        this.secondaryButton = (Button)args[9];
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Id 3 selects the copy case in onClick and id 2 the share case; the primary button gets
        // the copy listener and the secondary button the share listener.
        this.firstClickListener = new ViewClickListener(this, 3);
        this.retryCallback = new ContentStateListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int bindingIndex, Object object, int field) {
        MutableLiveData liveData;
        // Each case handles a value change (field 0) of one slot: slot n sets bit 2^n, so slot 3
        // (BIC) sets 8.
        switch (bindingIndex) {
            case 0:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            case 1:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            case 2:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            case 3:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            case 4:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                break;
            case 5:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                break;
            case 6:
                liveData = (MutableLiveData) object;
                if (field == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void onRetryClick(int id) {
        // Does nothing until a view model is set; the id is not used.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void setViewModel(AccountBankDetailsViewModel object) {
        this.viewModel = object;
        synchronized (this) {
            // Every mask in executeBindings except the listener mask includes bit 128, so a new
            // view model re-reads all seven LiveData.
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountBankDetailsViewModel viewModel = this.viewModel;
        ContentState contentState = null;
        String beneficiary = null;
        String iban = null;
        String address = null;
        String country = null;
        String bic = null;
        boolean bankNameNotNull = false;
        String bankName = null;

        // Each mask is 384 (new view model plus full rebind) plus one slot's bit: 385 load state,
        // 386 beneficiary, 388 country, 392 BIC, 400 bank name, 416 address, 448 IBAN. Example: a
        // new BIC alone gives l = 8, which only 392 matches, so only balanceView is rewritten.
        if ((l & 511L) != 0) {

            if ((l & 385) != 0) {
                // A missing view model passes null, which drops the slot's registration and binds
                // a null value.
                LiveData liveData = (viewModel != null) ? viewModel.getLoadState() : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    contentState = (ContentState)liveData.getValue();
                }
            }

            if ((l & 386) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getBeneficiary() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    beneficiary = (String)liveData.getValue();
                }
            }

            if ((l & 388) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getCountry() : null;
                updateLiveDataRegistration(2, liveData);

                if (liveData != null) {
                    country = (String)liveData.getValue();
                }
            }

            if ((l & 392) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getBic() : null;
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    bic = (String)liveData.getValue();
                }
            }

            if ((l & 400) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getBankName() : null;
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    bankName = (String)liveData.getValue();
                }
                // Stays false when the view model or its bank name LiveData is missing, so the row
                // is hidden in that case; only a null name hides it.
                bankNameNotNull = (bankName) != null;
            }

            if ((l & 416) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getAddress() : null;
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    address = (String) liveData.getValue();
                }
            }

            if ((l & 448) != 0) {
                LiveData liveData = (viewModel != null) ? viewModel.getIban() : null;
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    iban = (String)liveData.getValue();
                }
            }
        }

        if ((l & 385) != 0) {
            // retryCallback goes along with the state, so the layout's retry action reaches
            // onRetryClick.
            ContentBindings.bindContentState(this.contentState, this.retryCallback, contentState);
        }

        // Listeners are set only on a full rebind because they are final and never change.
        if ((l & 256) != 0) {
            this.primaryButton.setOnClickListener(this.firstClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
        }

        if ((l & 386) != 0) {
            TextViewBindingAdapter.setText(this.titleView, beneficiary);
        }

        if ((l & 448) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, iban);
        }

        if ((l & 416) != 0) {
            TextViewBindingAdapter.setText(this.valueView, address);
        }

        if ((l & 388) != 0) {
            TextViewBindingAdapter.setText(this.labelView, country);
        }

        // The bank name row is shown only when a bank name is present.
        if ((l & 400) != 0) {
            ViewBindings.setVisibleOrGone(this.actionsLayout, bankNameNotNull);
            TextViewBindingAdapter.setText(this.amountView, bankName);
        }

        if ((l & 392) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, bic);
        }
    }

    @Override
    public final void onClick(int flag, View view) {
        switch (flag) {
            case 2:
                AccountBankDetailsViewModel shareViewModel = this.viewModel;
                // Nothing is posted when no view model is set.
                if (shareViewModel != null) {
                    MutableLiveData shareRequests = shareViewModel.getShareRequests();
                    // The text is built fresh on each click; share and copy differ only in which
                    // LiveData receives it.
                    String detailsText = shareViewModel.buildDetailsText();
                    shareRequests.setValue(detailsText);
                }
                break;
            case 3:
                AccountBankDetailsViewModel copyViewModel = this.viewModel;
                if (copyViewModel != null) {
                    MutableLiveData copyRequests = copyViewModel.getCopyRequests();
                    String detailsText = copyViewModel.buildDetailsText();
                    copyRequests.setValue(detailsText);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, for example between setViewModel and
            // the next rebind.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 256, which every mask in executeBindings includes.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountBankDetailsViewModel) {
            setViewModel((AccountBankDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
