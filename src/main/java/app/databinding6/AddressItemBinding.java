/*
 * Binds an address row so that a tap on its root ConstraintLayout posts Unit to the dismiss event
 * of CardDeliveryAddressBottomSheetViewModel. The constructor resolves the views through
 * mapBindings, tags the root with this binding and calls invalidateAll, which schedules
 * executeBindings to attach the click listener. setViewModel only records the model. The click
 * handler reads the model at tap time, so a model set later still takes effect without any view
 * being rebound.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;
import tech.prirelix.global.R;

public class AddressItemBinding extends ItemImageBinding implements ClickListener.ClickHandler {

    /**
     * Maps the icon and title view ids to slots 1 and 2 of the array that mapBindings fills; slot
     * 0 holds the root layout.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // view final instance variable
    @NonNull
    public final ConstraintLayout addressLayout;

    // view listeners
    @NonNull
    public final View.OnClickListener addressClickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.iconIv, 1);
        VIEW_ID_MAP.put(R.id.addressTitleTv, 2);
    }

    public AddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the view array: the root plus the two views listed in VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[2], (ImageView) objects[1]);
        addressLayout = (ConstraintLayout) objects[0];
        addressLayout.setTag(null);
        // Tagging the root lets data binding find this instance again from the view.
        root.setTag(R.id.dataBinding, this);
        // The id 1 is not checked by handleClick, which has a single action.
        addressClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending view model bit is cleared; executeBindings
            // only acts on bit 2 anyway.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int id, @Nullable Object viewModel, int viewIds) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable CardDeliveryAddressBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 0x13 is 19, the same id that setVariable accepts.
        notifyPropertyChanged(0x13);
        requestRebind();
    }

    @Override
    public final void handleClick(int position, @Nullable View view) {
        CardDeliveryAddressBottomSheetViewModel viewModel = this.viewModel;
        boolean flag = viewModel != null;
        if (flag) {
            viewModel.getDismissEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // set root Layout clickListener
        if ((flag & 2L) != 0L) {
            // Only a full invalidation reattaches the listener; a view model change (bit 1) needs
            // no view update because the listener reads the model on each click.
            this.addressLayout.setOnClickListener(this.addressClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (19 == variableId) {
            setViewModel((CardDeliveryAddressBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
