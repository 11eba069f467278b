/*
 * Binds one SplitBillDebtorUIModel to a debtor row: it fills the name, the amount and the rounded
 * avatar, and turns the model's status into a badge drawable and two alpha values. setViewModel
 * and invalidateAll only set dirty bits under the lock and ask for a rebind. executeBindings later
 * takes and clears the bits, reads the model once, derives every value and then writes all views
 * in one step. No LiveData is observed, so the row changes only when a new model is set or
 * everything is invalidated.
 */
package app.ui.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;
import app.ui.binding6.AmountBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.resources.ResourceDrawables;
import androidx.databinding.adapters.TextViewBindingAdapter;

import splitbill.debtor.SplitBillDebtorUIModel;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;

public class DebtorItemBinding extends DebtorItemBaseBinding {

    @NonNull
    public final FrameLayout statusContainer;
    @NonNull
    public final ImageView statusIv;
    /**
     * Flag bits: 1 means the view model was replaced and 2 means a full rebind from invalidateAll(). Both
     * trigger the same full pass under mask 3.
     */
    public long mDirtyFlags = -1L;

    /** The case of each FenbeRenStatus by ordinal: PENDING waiting (3), REJECTED rejected (2), ACCEPTED approved (1). */
    private static final int[] STATUS_CASES = {3, 2, 1};

    public DebtorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the ConstraintLayout root, 1 the avatar, 2 the status
        // container, 3 the status icon, 4 the name and 5 the amount, and the private constructor
        // casts them by these indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private DebtorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing is observed. So q() always returns false, and only
        // setViewModel or invalidateAll() schedule a rebind.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[4], (ImageView) bindings[1]);
        // Every mapped view has its tag reset to null before the root is tagged with this binding.
        this.amountTv.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.statusContainer = (android.widget.FrameLayout) bindings[2];
        this.statusContainer.setTag(null);
        this.statusIv = (android.widget.ImageView) bindings[3];
        this.statusIv.setTag(null);
        this.nameTv.setTag(null);
        this.avatarIv.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding from the view instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind so the row is filled even if no model is ever set, and
        // with a null model that pass blanks the texts and sets the avatar alpha to 0.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SplitBillDebtorUIModel viewModel) {
        // The field is written before the dirty bit, so the scheduled pass reads the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(9);
        // requestRebind only schedules the pass, so several setViewModel calls before it runs end
        // in one executeBindings that uses the last model.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Bits are copied and cleared together under the lock, so a setViewModel that lands during
        // this pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        SplitBillDebtorUIModel viewModelInstance = this.viewModel;
        Amount viewModelImportAmount = null;
        Drawable viewModelStatusDrawable = null;
        boolean viewModelVisible = false;
        float statusAlpha = 0;
        float avatarAlpha;
        String viewModelName;
        Uri viewModelImageUri;

        if ((mDirtyFlags & 3L) != 0) {
            int viewModelStatus;
            if (viewModelInstance != null) {
                Context context = getRoot().getContext();
                // status 0 means no status; mapped cases are 1 approved, 2 rejected, 3 waiting
                int status = viewModelInstance.getStatus() == null ? 0 : viewModelInstance.getStatus().ordinal() + 1;
                // Example: a status with ordinal 0 gives status 1, and STATUS_CASES[0] is 3, so
                // the waiting drawable is used with the avatar at alpha 0.5 and the badge at alpha
                // 1.
                int statusCase;
                if (status == 0) {
                    statusCase = -1;
                } else {
                    statusCase = STATUS_CASES[status - 1];
                }
                if (statusCase != -1) {
                    if (statusCase == 1) {
                        viewModelStatusDrawable = ContextCompat.getDrawable(context, R.drawable.transaction_split_bill_debtor_status_approved_p);
                    } else if (statusCase == 2) {
                        viewModelStatusDrawable = ContextCompat.getDrawable(context, R.drawable.transaction_split_bill_debtor_status_rejected_on_b);
                    } else if (statusCase == 3) {
                        viewModelStatusDrawable = ContextCompat.getDrawable(context, R.drawable.transaction_split_bill_debtor_status_waiting_on_b);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                viewModelImageUri = viewModelInstance.getImageUri();
                // Example: ordinal 1 gives status 2 and case 2, so the rejected drawable shows
                // with both the avatar and the badge at 0.5. A null status gives case -1, a fully
                // opaque avatar, badge alpha 0 and no drawable.
                if (statusCase == -1 || statusCase == 1) {
                    avatarAlpha = 1.0F;
                } else {
                    avatarAlpha = 0.5F;
                }
                if (statusCase == 1 || statusCase == 3) {
                    statusAlpha = 1.0F;
                } else if (statusCase == 2) {
                    statusAlpha = 0.5F;
                }
                viewModelImportAmount = viewModelInstance.getAmount();
                viewModelName = viewModelInstance.getName();
                viewModelStatus = status;
            } else {
                // Without a model every value is blank and the avatar alpha is 0, so the
                // placeholder passed to loadImage below is not visible either.
                viewModelImageUri = null;
                viewModelImportAmount = null;
                viewModelName = null;
                viewModelStatus = 0;
                avatarAlpha = 0.0F;
            }
            // viewModelVisible becomes true only when the model has a non-null status, and a null
            // model or null status leaves it false for the container.
            if (viewModelStatus != 0) {
                viewModelVisible = true;
            }
        } else {
            // When neither bit is set, the block below is skipped as well, so these defaults are
            // never written to the views.
            viewModelStatusDrawable = null;
            viewModelName = null;
            viewModelImageUri = null;
            avatarAlpha = 0.0F;
        }

        if ((mDirtyFlags & 3L) != 0) {
            AmountBindings.bindAmount(this.amountTv, viewModelImportAmount);
            ViewBindings.setVisibleOrGone(this.statusContainer, viewModelVisible);
            this.statusIv.setImageDrawable(viewModelStatusDrawable);
            TextViewBindingAdapter.setText(this.nameTv, viewModelName);
            // The placeholder drawable and the corner radius are looked up from resources again on
            // each pass, and the model's URI may be null.
            ImageBindings.loadImage(this.avatarIv, viewModelImageUri, null, null, ResourceDrawables.getDrawable(this.avatarIv.getContext(), R.drawable.placeholder_user_avatar_small_on_sf), null, Boolean.TRUE, this.avatarIv.getResources().getDimension(R.dimen.general_image_rounded_corner_large), null);
            // The computed alphas are applied only when getBuildSdkInt() is at least 11, and below
            // that they are dropped.
            if (getBuildSdkInt() >= 11) {
                this.statusIv.setAlpha(statusAlpha);
                this.avatarIv.setAlpha(avatarAlpha);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Only bit 2 is set, and mask 3 in executeBindings() covers it, so the whole row rebinds.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof SplitBillDebtorUIModel) {
            // Any SplitBillDebtorUIModel is accepted whatever variableId is, and other types
            // return false and leave the binding unchanged.
            setViewModel((SplitBillDebtorUIModel) variable);
            return true;
        }
        return false;
    }
}
