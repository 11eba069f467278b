/*
 * Shows five account details from a ShareAccountInfo (the primary view model) and copies them
 * through a DetailViewModel (the secondary view model) when their rows are clicked. Setting the
 * primary sets bit 0x1, setting the secondary sets 0x2, and invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits. It writes the five texts when 0x1 or 0x4 is set
 * and attaches the five click listeners only on 0x4. The secondary is read only inside onClick, so
 * the shown texts come from the primary while the copied values come from the secondary's
 * accountInfo.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import models.ShareAccountInfo;
import app.account.share.DetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.callback.ViewClickListener;
import tech.prirelix.global.R;

public class TransactionDetailBinding extends AbstractMainBinding implements ViewClickListener.ClickCallback {

    /**
     * Bit 0x1 means the primary was set, 0x2 the secondary, and 0x4 full invalidation. The
     * constructor replaces -1 with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout firstRow;
    public final TextView firstValue;
    public final TextView fourthRow;
    public final LinearLayout fourthValue;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final TextView secondRow;
    public final LinearLayout secondValue;
    public final TextView thirdRow;
    public final LinearLayout thirdValue;
    public final TextView fifthValue;
    public final LinearLayout fifthRow;
    
    public TransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all 11 views are found through layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no local fields nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstRow = (LinearLayout) bindings[1];
        this.firstRow.setTag(null);
        this.firstValue = (TextView) bindings[10];
        this.firstValue.setTag(null);
        this.fourthRow = (TextView) bindings[6];
        this.fourthRow.setTag(null);
        this.fourthValue = (LinearLayout) bindings[7];
        this.fourthValue.setTag(null);
        this.fifthValue = (TextView) bindings[8];
        this.fifthValue.setTag(null);
        this.fifthRow = (LinearLayout) bindings[9];
        this.fifthRow.setTag(null);
        this.secondRow = (TextView) bindings[2];
        this.secondRow.setTag(null);
        this.secondValue = (LinearLayout) bindings[3];
        this.secondValue.setTag(null);
        this.thirdRow = (TextView) bindings[4];
        this.thirdRow.setTag(null);
        this.thirdValue = (LinearLayout) bindings[5];
        this.thirdValue.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener's id is the case onClick handles: 1 copies the user name, 2 the IBAN, 3
        // the address, 4 the country and 5 the BIC.
        this.mCallback5 = new ViewClickListener(this, 5);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryViewModel(@Nullable ShareAccountInfo primaryViewModel) {
        // Written before the bit and the rebind request, so executeBindings reads this object.
        this.primaryViewModel = primaryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSecondaryViewModel(@Nullable DetailViewModel secondaryViewModel) {
        // Only onClick reads this field. The 0x2 bit falls outside both the 0x5 and 0x4 masks in
        // executeBindings, so this rebind changes no view.
        this.secondaryViewModel = secondaryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickSourceId, View callbackArg) {
        // Any other id does nothing.
        switch(clickSourceId) {
            case 1: {
                // localize variables for thread safety
                DetailViewModel secondaryViewModel = this.secondaryViewModel;
                boolean secondaryViewModelJavaLangObjectNull = false;



                secondaryViewModelJavaLangObjectNull = (secondaryViewModel) != (null);
                if (secondaryViewModelJavaLangObjectNull) {




                    // Only the view model is null-checked here. The value returned by
                    // accountInfo.getValue() is dereferenced as it is.
                    secondaryViewModel.copyEvents.setValue(secondaryViewModel.accountInfo.getValue().getUserName());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DetailViewModel secondaryViewModel = this.secondaryViewModel;
                boolean secondaryViewModelJavaLangObjectNull = false;



                secondaryViewModelJavaLangObjectNull = (secondaryViewModel) != (null);
                if (secondaryViewModelJavaLangObjectNull) {




                    // Follows the pattern of case 1 and copies the IBAN from the secondary's
                    // account info at click time.
                    secondaryViewModel.copyEvents.setValue(secondaryViewModel.accountInfo.getValue().getIban());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DetailViewModel secondaryViewModel = this.secondaryViewModel;
                boolean secondaryViewModelJavaLangObjectNull = false;



                secondaryViewModelJavaLangObjectNull = (secondaryViewModel) != (null);
                if (secondaryViewModelJavaLangObjectNull) {




                    secondaryViewModel.copyEvents.setValue(secondaryViewModel.accountInfo.getValue().getAddress());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                DetailViewModel secondaryViewModel = this.secondaryViewModel;
                boolean secondaryViewModelJavaLangObjectNull = false;



                secondaryViewModelJavaLangObjectNull = (secondaryViewModel) != (null);
                if (secondaryViewModelJavaLangObjectNull) {




                    secondaryViewModel.copyEvents.setValue(secondaryViewModel.accountInfo.getValue().getCountry());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                DetailViewModel secondaryViewModel = this.secondaryViewModel;
                boolean secondaryViewModelJavaLangObjectNull = false;



                secondaryViewModelJavaLangObjectNull = (secondaryViewModel) != (null);
                if (secondaryViewModelJavaLangObjectNull) {




                    // The BIC copied here is read from the secondary's accountInfo, not from the
                    // primary that supplies the shown text.
                    secondaryViewModel.copyEvents.setValue(secondaryViewModel.accountInfo.getValue().getBic());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The bits are taken and zeroed together under the lock, so a setter on another thread
        // cannot lose its bit.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String primaryViewModelUserName = null;
        String primaryViewModelIban = null;
        String primaryViewModelAddress = null;
        ShareAccountInfo primaryViewModel = this.primaryViewModel;
        String primaryViewModelCountry = null;
        String primaryViewModelBic = null;

        // Example: setPrimaryViewModel alone gives flags 0x1, and 0x1 & 0x5 is non-zero, so all
        // five values are read. A null primary leaves all five null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (primaryViewModel != null) {
                // read primaryViewModel.userName
                primaryViewModelUserName = primaryViewModel.getUserName();
                // read primaryViewModel.address
                primaryViewModelAddress = primaryViewModel.getAddress();
                // read primaryViewModel.country
                primaryViewModelCountry = primaryViewModel.getCountry();
                // read primaryViewModel.bic
                primaryViewModelBic = primaryViewModel.getBic();
                // read primaryViewModel.iban
                primaryViewModelIban = primaryViewModel.getIban();
            }
        }
        // The listeners are attached once after full invalidation; each one reads the secondary
        // view model only when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstRow.setOnClickListener(this.mCallback1);
            this.secondValue.setOnClickListener(this.mCallback2);
            this.thirdValue.setOnClickListener(this.mCallback3);
            this.fourthValue.setOnClickListener(this.mCallback4);
            this.fifthRow.setOnClickListener(this.mCallback5);
        }
        // A null primary sets all five texts to null. The pairs are: firstValue shows the BIC,
        // secondRow the user name, thirdRow the IBAN, fourthRow the address and fifthValue the
        // country.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstValue, primaryViewModelBic);
            TextViewBindingAdapter.setText(this.secondRow, primaryViewModelUserName);
            TextViewBindingAdapter.setText(this.thirdRow, primaryViewModelIban);
            TextViewBindingAdapter.setText(this.fourthRow, primaryViewModelAddress);
            TextViewBindingAdapter.setText(this.fifthValue, primaryViewModelCountry);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ShareAccountInfo) {
            setPrimaryViewModel((ShareAccountInfo) variable);
            return true;
        }
        // Checked only after the ShareAccountInfo test, so an object of the first type never
        // reaches this one.
        if (variable instanceof DetailViewModel) {
            setSecondaryViewModel((DetailViewModel) variable);
            return true;
        }
        // Reached for null or any other type; both view models stay as they were.
        return false;
    }
}
