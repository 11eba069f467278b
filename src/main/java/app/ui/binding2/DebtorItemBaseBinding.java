/*
 * Declares the abstract row binding for one debtor. It holds the avatar, amount and name views
 * that a subclass passes in, plus a bindable viewModel field, and leaves setViewModel to
 * subclasses, which decide how the model reaches the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import splitbill.debtor.SplitBillDebtorUIModel;

public abstract class DebtorItemBaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView nameTv;

    @Bindable
    public SplitBillDebtorUIModel viewModel;

    /**
     * The subclass locates the three views and hands them in here, and they stay fixed for the
     * binding's life.
     */
    public DebtorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView amountTv, @NonNull TextView nameTv, @NonNull ImageView avatarIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTv = amountTv;
        this.nameTv = nameTv;
        this.avatarIv = avatarIv;
    }

    public abstract void setViewModel(@Nullable SplitBillDebtorUIModel splitBillDebtorUIModel);
}
