/*
 * Binds a SelectedContactState to a contact card. The display name goes to the title view, and the
 * avatar URI with the state's placeholder goes to the second image, loaded with large rounded
 * corners. A tap on the first image looks up the state's onClick function at tap time and calls it
 * with the selected contact. setViewModel stores the state in the inherited viewModel field and
 * flags a rebind, and executeBindings() later applies it. No observable fields are registered, so
 * changes inside the state show only after setViewModel or invalidateAll.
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
import callbacks.ClickListenerHolder;
import app.fenberen.contacts.ContactListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import splitbill.contacts.SelectedContactState;
import tech.prirelix.global.R;

/**
 * Binds a SelectedContactState to a card with two images and a title. Dirty bit 1 marks a new view
 * model and bit 2 marks a full rebind. The mask 3 in executeBindings() matches either bit.
 */
public class UserCardBinding extends ImagePairBaseBinding implements ClickListenerHolder.ClickCallback {

    public final View.OnClickListener mCallback7;
    /**
     * Starts with every bit set until the constructor's call to invalidateAll() narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleView;

    public UserCardBinding(DataBindingComponent bindings, View root) {
        // The view array holds 4 tagged views: slot 0 is the root layout and slot 3 the title,
        // while slots 1 and 2 are the two images passed to the base constructor.
        this(bindings, root, mapBindings(bindings, root, 4, null, null));
    }

    private UserCardBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, 0, (ImageView) views[2], (ImageView) views[1]);
        this.firstImage.setTag((Object) null);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        this.titleView = (TextView) views[3];
        this.titleView.setTag((Object) null);
        this.secondImage.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll(), so the rebind it requests can attach the listener; 1 is
        // the source id handed back to the click callback.
        this.mCallback7 = new ClickListenerHolder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2 alone. Bit 2 still triggers the view model branch
            // in executeBindings(), because the mask 3 includes it.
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
    public void setViewModel(SelectedContactState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR-ing in bit 1 keeps a pending full rebind (bit 2).
            this.mDirtyFlags |= 1;
        }
        // 9 is the variable id that setVariable() accepts for the state.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SelectedContactState viewModel = this.viewModel;
        // With no state, or no onClick function, the tap does nothing; neither sourceId nor the
        // view is used.
        if ((viewModel != null ? 1 : 0) != 0) {
            Function1<ContactListItem, Unit> function1 = viewModel.getOnClick();
            if ((function1 == null ? 0 : 1) != 0) {
                Unit unit = function1.invoke(viewModel.getSelectedContact());
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Drawable placeholderDrawable;
        Uri avatarUri;
        String titleStringViewModelDisplayName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectedContactState viewModel = this.viewModel;
        // With no state, or no bit in the mask, the title, URI and placeholder stay null. So a
        // pass with bit 2 and no state clears the title and loads only a null URI.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            avatarUri = null;
            placeholderDrawable = null;
        } else {
            titleStringViewModelDisplayName = viewModel.getDisplayName();
            avatarUri = viewModel.getAvatarUri();
            placeholderDrawable = viewModel.getPlaceholder();
        }
        // The listener reads the state when tapped, so it is attached once per full rebind and not
        // again for each new state.
        if ((dirtyFlags & 2) != 0) {
            this.firstImage.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleStringViewModelDisplayName);
            ImageView imageView = this.secondImage;
            ImageBindings.loadImage(imageView, avatarUri, null, null, placeholderDrawable, null, Boolean.TRUE, imageView.getResources().getDimension(R.dimen.general_image_rounded_corner_large), null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without storing anything.
        if (9 == variableId) {
            setViewModel((SelectedContactState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
