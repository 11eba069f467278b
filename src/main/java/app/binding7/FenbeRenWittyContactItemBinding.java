/*
 * Binds one ContactItemState to a five-view row. setViewModel stores the state, sets dirty bit 1
 * and asks for a rebind; executeBindings then takes and clears the flags, copies the state's
 * values into the views, and attaches the row listener only on a full rebind. A tap goes through
 * ClickListenerHolder back to _internalCallbackOnClick. No observable fields are registered, so
 * changes inside a state show only after setViewModel or invalidateAll.
 */
package app.binding7;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.fenberen.contacts.ContactListItem;
import app.ui.binding6.ImageBindings;
import callbacks.ClickListenerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import splitbill.contacts.ContactItemState;
import tech.prirelix.global.R;

/**
 * Binding of split_the_bill_witty_contact_item: one contact row of the split-the-bill contact
 * list. Shows the ContactItemState's avatar, name, subtitle, selection icon and alpha; a tap on the
 * row hands the state's contact to its onClick.
 */
public class FenbeRenWittyContactItemBinding extends ViewDataBinding implements ClickListenerHolder.ClickCallback {

    public final ConstraintLayout rootLayout;
    public final ImageView avatarIv;
    public final ImageView selectIv;
    public final TextView nameTv;
    public final TextView subtitleTv;
    /**
     * Read by both executeBindings and the click callback; while it is null the row shows empty
     * text, no images and alpha 1.0.
     */
    protected ContactItemState viewModel;

    private final View.OnClickListener rowClickListener;
    /** Bit 1 marks a new view model, bit 2 a full rebind. */
    private long mDirtyFlags = -1L;

    public FenbeRenWittyContactItemBinding(DataBindingComponent bindings, View root) {
        // Five slots with no include or id map, so slots 0 to 4 are the tagged views, and the
        // casts in the private constructor depend on that order.
        this(bindings, root, mapBindings(bindings, root, 5, null, null));
    }

    private FenbeRenWittyContactItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Zero local fields, so onFieldChange is never reached.
        super(bindings, root, 0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.avatarIv = (ImageView) views[1];
        this.avatarIv.setTag(null);
        this.selectIv = (ImageView) views[2];
        this.selectIv.setTag(null);
        this.nameTv = (TextView) views[3];
        this.nameTv.setTag(null);
        this.subtitleTv = (TextView) views[4];
        this.subtitleTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.rowClickListener = new ClickListenerHolder(this, 1);
        // Replaces the initial -1 with 2. Since 2 & 3 is non-zero, the first pass both attaches
        // the listener and binds the content.
        invalidateAll();
    }

    public static FenbeRenWittyContactItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.split_the_bill_witty_contact_item, root, attachToRoot);
    }

    public ContactItemState getViewModel() {
        return viewModel;
    }

    public void setViewModel(ContactItemState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending full rebind (bit 2) if one is already queued.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored and only the type is checked, so passing null returns false
        // and cannot clear the view model.
        if (variable instanceof ContactItemState) {
            setViewModel((ContactItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ContactItemState state = this.viewModel;
        // With no state or no selected contact, a tap does nothing; getOnClick itself is not
        // null-checked.
        if (state != null && state.getSelectedContact() != null) {
            Function1<ContactListItem, Unit> onClick = state.getOnClick();
            onClick.invoke(state.getSelectedContact());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactItemState state = this.viewModel;
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }
        // Mask 3 means either bit. For example, after setViewModel the flags are 1: 1 & 2 is 0, so
        // the listener is not set again, but 1 & 3 is 1, so the content rebinds.
        if ((dirtyFlags & 3) != 0) {
            Uri avatarUri = state != null ? state.getAvatarUri() : null;
            Drawable placeholder = state != null ? state.getPlaceholder() : null;
            TextViewBindingAdapter.setText(this.nameTv, state != null ? state.getName() : null);
            TextViewBindingAdapter.setText(this.subtitleTv, state != null ? state.getSubtitle() : null);
            this.selectIv.setImageDrawable(state != null ? state.getAvatarDrawable() : null);
            this.rootLayout.setAlpha(state != null ? state.getAlpha() : 1.0f);
            ImageBindings.loadImage(this.avatarIv, avatarUri, null, null, placeholder, null, Boolean.TRUE, null, null);
        }
    }
}
