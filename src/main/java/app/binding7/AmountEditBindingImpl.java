/*
 * Binds a UserAmountUIModel to an amount row. setItem stores the model and marks it dirty, and a
 * later executeBindings() pass copies the model's name, amount, currency symbol, background,
 * avatar URI and amount listener into the views. mDirtyFlags is read and cleared under the
 * object's lock, so bits set while a pass runs survive for the next pass. No observable fields are
 * registered, so changes inside the model show only after setItem or invalidateAll is called
 * again.
 */
package app.binding7;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding6.ImageBindings;
import app.icons.CurrencyUtilsKt;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.splitbill.UserAmountUIModel;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;

/**
 * Dirty bit 1 marks a new item and bit 2 marks a full rebind. The mask 3 in executeBindings() matches either
 * bit.
 */
public class AmountEditBindingImpl extends AmountEditBinding {
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public AmountEditBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings collects the 4 tagged views into an array by slot: 0 is the root
        // ConstraintLayout, 1 the avatar, 2 the label and 3 the amount field.
        this(bindings, root, mapBindings(bindings, root, 4, null, null));
    }

    private AmountEditBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (NumberFormatEditText) views[3], (TextView) views[2], (ImageView) views[1]);
        this.amountEdit.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) views[0];
        this.mboundView0.setTag((Object) null);
        this.label.setTag((Object) null);
        this.avatar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2 alone, which still passes the mask 3 in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setItem(UserAmountUIModel Item) {
        this.mViewModel = Item;
        synchronized (this) {
            // Bit 1 is OR-ed in, so a pending full rebind (bit 2) is kept.
            this.mDirtyFlags |= 1;
        }
        // Id 9 is the same variable id that setVariable() accepts for the item.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Function1<BigDecimal, Unit> itemAmountListener;
        String itemName;
        Amount itemAmount;
        Uri itemImageUri;
        Drawable itemBackground;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserAmountUIModel item = this.mViewModel;
        // With no flag in the mask, or with no item, every value stays null. For example, a null
        // item on the first pass (flags 2) still reaches the view block below, carrying only
        // nulls.
        if ((dirtyFlags & 3) == 0 || item == null) {
            itemAmount = null;
            itemImageUri = null;
            itemBackground = null;
            itemName = null;
            itemAmountListener = null;
        } else {
            itemAmountListener = item.getAmountListener();
            itemName = item.getName();
            itemAmount = item.getAmount();
            itemImageUri = item.getImageUri();
            itemBackground = item.getBackground();
        }
        if ((dirtyFlags & 3) != 0) {
            NumberFormatEditText numberFormatEditText = this.amountEdit;
            // A null amount leaves the field's prefix and value as they were instead of clearing
            // them. A null listener below is handled the same way.
            if (itemAmount != null) {
                numberFormatEditText.setMPrefix(CurrencyUtilsKt.getCurrencySymbol(itemAmount.getCurrency()));
                BigDecimal value = itemAmount.getValue();
                NumberFormatEditText.Companion valueFormat = NumberFormatEditText.Companion;
                numberFormatEditText.setAmount(value, false);
            }
            NumberFormatEditText numberFormatEditText2 = this.amountEdit;
            if (itemAmountListener != null) {
                numberFormatEditText2.setOnAmountChanged(itemAmountListener);
            }
            this.mboundView0.setBackground(itemBackground);
            TextViewBindingAdapter.setText(this.label, itemName);
            ImageView imageView = this.avatar;
            // The avatar falls back to the rounded placeholder drawable, with its corner radius
            // read from the default rounded-corner dimension.
            ImageBindings.loadImage(imageView, itemImageUri, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.keep_placeholder_user_avatar_rounded_sf), null, Boolean.TRUE, this.avatar.getResources().getDimension(R.dimen.general_image_rounded_corner_default), null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false without touching the binding.
        if (9 == variableId) {
            setItem((UserAmountUIModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
