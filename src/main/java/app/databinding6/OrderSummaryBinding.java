/*
 * Shows an order summary from four LiveData values of CardOrderSummaryViewModel: the card payment
 * item's title and price, whether an address exists, the delivery cost text and whether the card
 * cost is positive. executeBindings reads each LiveData, registers it in a slot from 0 to 3, and
 * writes text or visibility. A later change in slot n comes back through onFieldChange, which sets
 * the matching dirty bit so that the next pass rereads only that value. Bit 0x10 marks a new view
 * model and 0x20 a full invalidation, and either refreshes every value.
 */
package app.databinding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cardorder.topup.CardOrderSummaryViewModel;
import app.cardorder.topup.OrderItemUiModel;
import app.ui.binding6.ViewBindings;
import tech.prirelix.global.R;

public class OrderSummaryBinding extends TwoLabelBinding {

    /**
     * Bits 1, 2, 4 and 8 belong to LiveData slots 0 to 3, 0x10 to the view model and 0x20 to a
     * full invalidation.
     */
    public long dirtyFlags = -1L;

    // view final instance variable
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    public OrderSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View aView) {
        // 6 is the slot count, indices 0 to 5, all of which are read below.
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 6, null, null));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        // 4 is the number of LiveData slots that ViewDataBinding reserves for the
        // updateLiveDataRegistration indices 0 to 3.
        super(bindingComponent, aView, 4, (TextView) objects[5], (TextView) objects[3]);

        TextView deliveryTv = (TextView) objects[5];
        deliveryTv.setTag(null);

        LinearLayout rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);

        contentLayout = (ConstraintLayout) objects[1];
        contentLayout.setTag(null);

        titleTv = (TextView) objects[2];
        titleTv.setTag(null);

        summaryLayout = (ConstraintLayout) objects[4];
        summaryLayout.setTag(null);

        TextView cardOrderPriceTv = (TextView) objects[3];
        cardOrderPriceTv.setTag(null);

        aView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Marks the part of the bindings that depends on the changed LiveData as dirty.
     * @param position index of the registered LiveData
     * @param liveData the LiveData that changed
     * @param id property id, 0 for the whole value
     * @return whether a rebind is needed
     */
    @Override
    public boolean onFieldChange(int position, @Nullable Object liveData, int id) {
        // Each case number is the slot passed to updateLiveDataRegistration in executeBindings.
        switch (position) {
            case 0: {
                return onChange((MutableLiveData) liveData, id);
            }
            case 1: {
                return onChange0((MutableLiveData) liveData, id);
            }
            case 2: {
                return onChange1((MutableLiveData) liveData, id);
            }
            case 3: {
                return onChange2((MutableLiveData) liveData, id);
            }
        }
        // Unknown slots report no change.
        return false;
    }

    private boolean onChange(@Nullable MutableLiveData liveData, int id) {
        // LiveData changes arrive with id 0; any other id is not a change of the value and needs
        // no rebind.
        if (id != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChange0(@Nullable MutableLiveData liveData, int id) {
        // Same rule as onChange, with the flag update in onChange0Impl; slot 1 sets bit 2.
        return id == 0 && onChange0Impl(liveData, id);
    }

    private boolean onChange0Impl(@Nullable MutableLiveData liveData, int id) {
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChange1(@Nullable MutableLiveData object, int id) {
        if (id != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChange2(@Nullable MutableLiveData object, int id) {
        if (id != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable CardOrderSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 0x13 is 19, the id that setVariable accepts.
        notifyPropertyChanged(0x13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        // Locals stay null when their LiveData or its value is missing, and the setters below then
        // receive null.
        Boolean value0 = null;
        Boolean value1 = null;
        String stringField0 = null;
        String price = null;
        String stringField = null;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardOrderSummaryViewModel viewModel = this.viewModel;
        // 0x3f is the union of every bit; with no bit set, no LiveData is read.
        if ((flag & 0x3fL) != 0L) {
            // Mask 0x31 is slot 0's bit plus the view model and full-invalidation bits, so the
            // payment item is reread on any of them. For example, a change to hasAddress leaves
            // flag 0x02, so only the 0x32 branch runs and summaryLayout's visibility is the only
            // view touched.
            if ((flag & 0x31L) != 0L) {
                LiveData<OrderItemUiModel> cardPaymentItemLiveData = viewModel != null ? viewModel.getCardPaymentItemLiveData() : null;
                // Registering null for a missing model drops any earlier observer on slot 0, so an
                // old model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, cardPaymentItemLiveData);
                if (cardPaymentItemLiveData != null) {
                    // The local holds the OrderItemUiModel; title and price stay null if it has no
                    // value.
                    OrderItemUiModel position = cardPaymentItemLiveData.getValue();
                    if (position != null) {
                        price = position.price;
                        stringField = position.title;
                    }
                }
            }
            if ((flag & 0x32L) != 0L) {
                LiveData<Boolean> hasAddressLiveData = viewModel != null ? viewModel.getHasAddressLiveData() : null;
                updateLiveDataRegistration(1, hasAddressLiveData);
                if (hasAddressLiveData != null) {
                    value0 = hasAddressLiveData.getValue();
                }
            }
            if ((flag & 0x34L) != 0L) {
                LiveData<String> deliveryCostLiveData = viewModel != null ? viewModel.getDeliveryCostLiveData() : null;
                updateLiveDataRegistration(2, deliveryCostLiveData);
                if (deliveryCostLiveData != null) {
                    stringField0 = deliveryCostLiveData.getValue();
                }
            }
            if ((flag & 0x38L) != 0L) {
                LiveData<Boolean> cardCostPositiveLiveData = viewModel != null ? viewModel.getCardCostPositiveLiveData() : null;
                updateLiveDataRegistration(3, cardCostPositiveLiveData);
                if (cardCostPositiveLiveData != null) {
                    value1 = cardCostPositiveLiveData.getValue();
                }
            }
        }
        // The write phase uses the same masks, so each view is set only when its value was reread
        // above.
        if ((flag & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelTv, stringField0);
        }

        if ((flag & 0x38L) != 0L) {
            // contentLayout follows whether the card cost is positive; a null value is passed to
            // setVisibleOrGone as it is.
            ViewBindings.setVisibleOrGone(contentLayout, value1);
        }
        if ((flag & 0x31L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTv, stringField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondLabelTv, price);
        }

        if ((flag & 0x32L) != 0L) {
            // summaryLayout follows whether an address exists.
            ViewBindings.setVisibleOrGone(summaryLayout, value0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardOrderSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
