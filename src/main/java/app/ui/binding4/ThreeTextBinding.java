/*
 * Shows an Account's user name, IBAN and BIC in three TextViews. setModel stores the model in the
 * inherited model field and marks bit 0, invalidateAll marks bit 1, and executeBindings re-reads
 * all three values whenever either bit is set.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import models.Account;
import tech.prirelix.global.R;

public class ThreeTextBinding extends ModelBinding  {

    // bit 0: model, bit 1: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found through binding tags, so no id map is passed: 0 is the root
        // LinearLayout, 1 to 3 the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing on the Account is observed, so its changes only appear
        // after setModel or invalidateAll.
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(Account Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0 is inside the 0x3 mask used by executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String modelBic = null;
        String modelIban = null;
        String modelUserName = null;
        Account model = this.model;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all three strings stay null and the text views are cleared.
                if (model != null) {
                    // read model.bic
                    modelBic = model.getBic();
                    // read model.userName
                    modelUserName = model.getUserName();
                    // read model.iban
                    modelIban = model.getIban();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // User name, IBAN and BIC go to the first, second and third view in that order.
            TextViewBindingAdapter.setText(this.firstText, modelUserName);
            TextViewBindingAdapter.setText(this.secondText, modelIban);
            TextViewBindingAdapter.setText(this.thirdText, modelBic);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, since the 0x3 mask treats it the same as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof Account) {
            // Any Account is accepted regardless of variableId.
            setModel((Account) variable);
            return true;
        }
        return false;
    }
}
