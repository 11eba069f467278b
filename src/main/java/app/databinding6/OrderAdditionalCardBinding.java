/*
 * Binds the order-additional-card tile so that a tap on its CardView calls refresh on the
 * CardsLandingViewModel. mapBindings fills four view slots, and the constructor passes the title,
 * description and image to ItemBaseBinding. invalidateAll then schedules executeBindings to attach
 * the single click listener. setViewModel only stores the model, which handleClick reads on each
 * tap.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import h20.CardsLandingViewModel;
import tech.prirelix.global.R;

public class OrderAdditionalCardBinding extends ItemBaseBinding implements ClickListener.ClickHandler {

    /**
     * Title, description and image ids map to slots 1, 2 and 3; slot 0 is the CardView root.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; -1 keeps every bit set until the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View.OnClickListener cardClickListener;

    static {
        SPARSE_VIEW_IDS.put(R.id.orderAdditionalCardTitleTv, 1);
        SPARSE_VIEW_IDS.put(R.id.orderAdditionalCardDescriptionTv, 2);
        SPARSE_VIEW_IDS.put(R.id.orderAdditionalCardImg, 3);
    }

    public OrderAdditionalCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View aView) {
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 4, null, SPARSE_VIEW_IDS));
    }

    private OrderAdditionalCardBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        // Argument order follows ItemBaseBinding: description (slot 2), image (slot 3), title
        // (slot 1).
        super(bindingComponent, aView, 0, (TextView) objects[2], (ImageView) objects[3], (TextView) objects[1]);
        cardView = (CardView) objects[0];
        cardView.setTag(null);
        aView.setTag(R.id.dataBinding, this);
        // listeners
        cardClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CardsLandingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 0x13 is 19, the variable id that setVariable accepts.
        notifyPropertyChanged(0x13);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int itemIndex, @Nullable View clickedView) {
        CardsLandingViewModel viewModel = this.viewModel;
        // With no view model set, a tap is ignored.
        boolean flag = viewModel != null;
        if (flag) {
            viewModel.refresh();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only bit 2 reattaches the listener; a view model change needs no view work, since the
        // click reads the model directly.
        if ((flag & 2L) != 0L)
            this.cardView.setOnClickListener(this.cardClickListener);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardsLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
