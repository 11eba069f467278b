/*
 * Binds a cashback transaction row. mapBindings gathers the root and six id-tagged views, the
 * constructor keeps them in fields, and executeBindings copies the CashbackViewState into the
 * texts, the main icon and a tinted category icon. Setting the view model marks bit 1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock, then does nothing unless
 * bit 1 was set and a state is present.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cashback.transactions.CashbackViewState;
import tech.prirelix.global.R;

/**
 * Binding of item_cashback_transaction_info. Its bound views sit in infoLayout (the clickable row); the one variable,
 * viewModel, is a plain holder state, so the row is rebound each time it is set.
 */
public class ItemCashbackTransactionInfoBinding extends ViewDataBinding {

    /**
     * The slot numbers, from infoLayout at 1 to statusTv at 6, match the casts in the private
     * constructor. Any change here must change those casts too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.infoLayout, 1);
        sViewsWithIds.put(R.id.iconIv, 2);
        sViewsWithIds.put(R.id.categoryIv, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.subtitleTv, 5);
        sViewsWithIds.put(R.id.statusTv, 6);
    }

    public final View infoLayout;
    public final ImageView iconIv;
    public final ImageView categoryIv;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView statusTv;

    /**
     * executeBindings reads this field once into a local, so a state set during a pass is applied
     * on the next pass.
     */
    public CashbackViewState viewModel;

    public long dirtyFlags = -1L;

    public ItemCashbackTransactionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 and the bound views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemCashbackTransactionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.infoLayout = (View) bindings[1];
        this.iconIv = (ImageView) bindings[2];
        this.categoryIv = (ImageView) bindings[3];
        this.titleTv = (TextView) bindings[4];
        this.subtitleTv = (TextView) bindings[5];
        this.statusTv = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemCashbackTransactionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cashback_transaction_info, root, attachToRoot);
    }

    public CashbackViewState getViewModel() {
        return viewModel;
    }

    public void setViewModel(CashbackViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches on type only and ignores variableId. A null variable is not a CashbackViewState,
        // so the call returns false and keeps the current state.
        if (variable instanceof CashbackViewState) {
            setViewModel((CashbackViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CashbackViewState state = this.viewModel;
        // When the state is null, every view keeps what it was last bound to instead of being
        // cleared.
        if ((flags & 0x1L) == 0 || state == null) {
            return;
        }
        // The amount is the title, tinted with the category colour; the category icon sits on the same colour at low alpha.
        titleTv.setText(state.getTitle());
        // The colors are nullable integers. A null color leaves the text color from an earlier
        // bind in place.
        if (state.getTitleColor() != null) {
            titleTv.setTextColor(state.getTitleColor());
        }
        subtitleTv.setText(state.getSubtitle());
        statusTv.setText(state.getStatus());
        iconIv.setImageDrawable(state.getIcon());
        // The status text resource is used as the category image. When it is null, categoryIv
        // keeps its previous image.
        if (state.getStatusTextRes() != null) {
            categoryIv.setImageResource(state.getStatusTextRes());
        }
        // The title color also tints the icon glyph, through a ColorStateList that uses one color
        // for every state.
        if (state.getTitleColor() != null) {
            categoryIv.setImageTintList(ColorStateList.valueOf(state.getTitleColor()));
        }
        // The amount color tints the background separately, so the glyph and its backdrop can
        // differ. A null color leaves that tint unchanged.
        if (state.getAmountColor() != null) {
            categoryIv.setBackgroundTintList(ColorStateList.valueOf(state.getAmountColor()));
        }
    }
}
