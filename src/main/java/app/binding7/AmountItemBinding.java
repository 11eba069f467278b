/*
 * Binds one money-request history row. Each rebind copies the item's amount, type icon, name,
 * status and type text ids, avatar URI and alpha into the inherited views and the extra icon, but
 * only when the item was replaced or the whole binding invalidated. setViewModel and invalidateAll
 * only set dirty bits and request a rebind. The views change later in executeBindings, which takes
 * and clears the flags under the binding's lock. No observable field is watched, so onFieldChange
 * never asks for a rebind.
 */
package app.binding7;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding6.AmountBindings;
import app.ui.binding6.ImageBindings;
import splitbill3.FenbeRenItem;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;

/**
 * Binds one FenbeRenItem.HistoryItem row. Nothing is observed, so only two dirty bits exist: 1
 * when the item is replaced and 2 for full invalidation. Mask 3 covers both.
 */
public class AmountItemBinding extends ProfileDetailBaseBinding {
    /**
     * Starts with every bit set; the constructor then overwrites it through invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final ImageView iconView2;
    public AmountItemBinding(DataBindingComponent girlSafe, View root) {
        // No id map is passed, so each of the seven slots is filled from the layout's binding
        // tags.
        this(girlSafe, root, mapBindings(girlSafe, root, 7, null, null));
    }

    // Receives the views located by mapBindings
    private AmountItemBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        // Slot layout: 0 is the root, 1 the avatar, 2 the type icon, and 3 to 6 the subtitle,
        // title, status and amount text views.
        super(girlSafe, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[5], (ImageView) bindings[1]);
        // Clearing each tag removes the marker mapBindings used to find the view, so no view keeps
        // a leftover tag.
        this.titleView.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.iconView2 = (ImageView)bindings[2];
        this.iconView2.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.amountView.setTag((Object)null);
        this.statusView.setTag((Object)null);
        this.iconView.setTag((Object)null);
        // Registering the binding on the root lets a later lookup of this root return the same
        // instance.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(FenbeRenItem.HistoryItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 1 is set and the values are read later in executeBindings, so several quick
            // replacements cost one rebind.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int listenerId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // new bits and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String fullName = null;
        int typeIcon = 0;
        Amount rawAmount = null;
        float alpha = 0.0F;
        int statusDescription = 0;
        int typeDescription = 0;
        FenbeRenItem.HistoryItem viewModel = this.viewModel;
        Uri avatarUri = null;
        // Fields are read only when a bit in 3 is set and an item exists.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            typeIcon = viewModel.typeIcon;
            rawAmount = viewModel.amount;
            statusDescription = viewModel.statusDescription;
            fullName = viewModel.fullName;
            typeDescription = viewModel.typeDescription;
            alpha = viewModel.alpha;
            avatarUri = viewModel.avatarUri;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // titleView gets the formatted amount, amountView the status text id and statusView
            // the type text id; setText with an int loads a string resource.
            AmountBindings.bindAmount(this.titleView, rawAmount);
            this.iconView2.setImageResource(typeIcon);
            TextViewBindingAdapter.setText(this.subtitleView, fullName);
            this.amountView.setText(statusDescription);
            this.statusView.setText(typeDescription);
            // The avatar is loaded from the item's URI with the rounded placeholder drawable,
            // Boolean.TRUE and the default corner radius dimension.
            ImageBindings.setImageUri(this.iconView,
                    avatarUri,
                    null,
                    null,
                    AppCompatResources.getDrawable(this.iconView.getContext(),
                            R.drawable.keep_placeholder_user_avatar_rounded_sf),
                    null,
                    Boolean.TRUE,
                    this.iconView.getResources().getDimension(R.dimen.general_image_rounded_corner_default),
                    null);
            // View.setAlpha needs API 11, so the fade of the three text views is skipped below it;
            // the icons and statusView keep their alpha.
            if (getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(alpha);
                this.subtitleView.setAlpha(alpha);
                this.amountView.setAlpha(alpha);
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
        synchronized (this) {
            // This replaces rather than ORs the flags. Bit 2 alone makes the next pass rebind
            // everything, since every mask in executeBindings includes it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false so the caller learns it was
        // not taken.
        if (9 == variableId) {
            setViewModel((FenbeRenItem.HistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
