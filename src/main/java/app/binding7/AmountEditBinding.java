/*
 * Declares the abstract binding for one editable amount row. It keeps the amount field, avatar
 * image and label views handed in by the subclass constructor, and holds in mViewModel the
 * UserAmountUIModel that the subclass stores through setItem before a rebind.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.splitbill.UserAmountUIModel;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;

/**
 * Holds the amount field, avatar and label for one UserAmountUIModel row. The subclass supplies
 * setItem and the binding logic.
 */
public abstract class AmountEditBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final NumberFormatEditText amountEdit;
    public final ImageView avatar;
    public final TextView label;
    public UserAmountUIModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setItem(UserAmountUIModel userAmountUiModel);

    /**
     * The views arrive in the order amount field, label, avatar, so a subclass must pass its
     * mapped views in that order.
     */
    public AmountEditBinding(Object _bindingComponent, View _root, int _localFieldCount, NumberFormatEditText amountEdit2, TextView label2, ImageView avatar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = amountEdit2;
        this.label = label2;
        this.avatar = avatar2;
    }
}
