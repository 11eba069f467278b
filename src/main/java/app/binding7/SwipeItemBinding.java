/*
 * Binds one swipeable outgoing-request row. When the item is replaced or the binding invalidated,
 * executeBindings copies its amount, type icon, name, type text and avatar into the row's views.
 * Clicks on the content layout go through a numbered listener to the item's onClick function,
 * looked up at click time. Nothing is observed, so bit 1 marks a replaced item and bit 2 a full
 * invalidation.
 */
package app.binding7;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;

import app.ui.binding6.AmountBindings;
import app.ui.binding6.ImageBindings;
import callback.ClickListenerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import splitbill3.FenbeRenItem;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;

public class SwipeItemBinding extends SwipeItemBaseBinding implements ClickListenerHolder.ClickCallback {
    public long mDirtyFlags = -1;
    public final ImageView iconView3;
    public final View.OnClickListener deleteClickListener;
    public SwipeItemBinding(DataBindingComponent girlSafe, View root) {
        // Seven slots, all from binding tags: 0 the swipe layout root, 1 the content layout, 2 the
        // avatar, 3 the type icon, and 4 to 6 the subtitle, title and amount text views.
        this(girlSafe, root, mapBindings(girlSafe, root, 7, null, null));
    }

    // Receives the views located by mapBindings
    private SwipeItemBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        super(girlSafe, root, 0, (TextView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[4],
                (SwipeLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[2]);
        this.titleView.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.iconView3 = (ImageView)bindings[3];
        this.iconView3.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.swipeLayout.setTag((Object)null);
        this.amountView.setTag((Object)null);
        this.iconView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll because the first pass attaches it; the click callback does
        // not check its source id 1.
        this.deleteClickListener = new ClickListenerHolder(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(FenbeRenItem.OutgoingItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets bit 1 only; the item's fields are read later and its onClick at click time.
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item and its onClick are looked up per click, so a reused row runs the current
        // item's action. If either is null the click does nothing.
        FenbeRenItem.OutgoingItem model = viewModel;
        boolean viewOnClick = model != null;
        if (viewOnClick) {
            Function0<Unit> onClick = model.onClick;
            boolean onClickNull = onClick != null;
            if (onClickNull) {
                onClick.invoke();
            }
        }
    }

    @SuppressWarnings("UnnecessaryUnboxing")
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int typeDescription = 0;
        String fullName = null;
        Amount amount = null;
        Uri avatarUri = null;
        int typeIcon = 0;
        FenbeRenItem.OutgoingItem model = viewModel;
        // Fields are read only when mask 3 matches and an item exists.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            typeIcon = model.typeIcon;
            amount = model.amount;
            fullName = model.fullName;
            typeDescription = model.typeDescription;
            avatarUri = model.avatarUri;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // titleView shows the formatted amount, subtitleView the full name, and amountView the
            // type text resource.
            AmountBindings.bindAmount(this.titleView, amount);
            this.iconView3.setImageResource(typeIcon);
            TextViewBindingAdapter.setText(this.subtitleView, fullName);
            this.amountView.setText(typeDescription);
            // The avatar gets the rounded placeholder and the default corner radius dimension.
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
        }

        // Only full invalidation attaches the listener. Replacing the item needs no reattach,
        // since the listener reads the item at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.contentLayout.setOnClickListener(this.deleteClickListener);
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
            // Bit 2 alone matches both masks, so the first pass binds both the data and the
            // listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is taken; others return false.
        if (9 == variableId) {
            setViewModel((FenbeRenItem.OutgoingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
