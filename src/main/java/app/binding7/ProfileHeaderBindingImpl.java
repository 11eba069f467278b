/*
 * Fills one incoming request row from an IncomingItem. setItem stores the item and sets dirty bit
 * 0x1; executeBindings then copies the item's amount, name, icon, description and avatar into the
 * views. A full invalidation (bit 0x2) does the same and also attaches the row click listener. No
 * LiveData is observed, so the views change only when a new item is set or the binding is
 * invalidated, and a click runs the item's onClick function read at that moment.
 */
package app.binding7;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding6.AmountBindings;
import app.ui.binding6.ImageBindings;

import tech.prirelix.global.R;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding implements app.callback.ClickListenerHolder.ClickCallback {
  /**
   * Bit 0x1 marks a new item and bit 0x2 a full invalidation; the constructor's invalidateAll
   * replaces the initial all-ones value with 0x2.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slots 0 and 2, the root layout and the type image, are held here rather than in the base
   * class.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.ImageView image;
  public final View.OnClickListener listener;
  public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
  // Six slots are mapped, and no id-to-slot table is given.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding observes zero fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0

          , (android.widget.TextView) bindings[4]

          , (android.widget.TextView) bindings[3]

          , (android.widget.TextView) bindings[5]

          , (android.widget.ImageView) bindings[1]

          );
        this.title.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);

        this.subtitle.setTag(null);

        this.bodyMessage.setTag(null);

        this.icon.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1; onClick does not check it because this is the only holder.
        this.listener = new app.callback.ClickListenerHolder(this, 1);
        invalidateAll();

    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(splitbill3.FenbeRenItem.IncomingItem Variable) {
        this.item  = Variable;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFullName = null;
        tech.prirelix.global.domain.entity.money.Amount itemAmount = null;
        splitbill3.FenbeRenItem.IncomingItem item = this.item;
        int itemTypeIcon = 0;
        int itemTypeDescription = 0;
        android.net.Uri itemAvatarUri = null;

        // The item group runs for a new item or a full invalidation, so after invalidateAll the
        // row is redrawn from whatever item is current.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.fullName
                    itemFullName = item.fullName;
                    // read item.amount
                    itemAmount = item.amount;
                    // read item.typeIcon
                    itemTypeIcon = item.typeIcon;
                    // read item.typeDescription
                    itemTypeDescription = item.typeDescription;
                    // read item.avatarUri
                    itemAvatarUri = item.avatarUri;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title view shows the amount, formatted by AmountBindings, and the subtitle view
            // shows the full name.
            AmountBindings.bindAmount(this.title, itemAmount);

            this.image.setImageResource(itemTypeIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemFullName);

            // typeDescription is a string resource id, so the int overload of setText is used,
            // just as setImageResource is used for typeIcon.
            this.bodyMessage.setText(itemTypeDescription);
            // The avatar is loaded with the rounded user placeholder and the default
            // rounded-corner dimension from resources; Boolean.TRUE is passed as one option and
            // the rest are null.
            ImageBindings.loadImage(this.icon, itemAvatarUri, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.keep_placeholder_user_avatar_rounded_sf), null, java.lang.Boolean.TRUE, this.icon.getResources().getDimension(R.dimen.general_image_rounded_corner_default), null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The click listener is attached only on a full invalidation, since it does not depend
            // on the item.
            this.rootLayout.setOnClickListener(listener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onClick != null
        boolean itemOnClickJavaLangObjectNull = false;
        // item.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemOnClick = null;
        // item
        splitbill3.FenbeRenItem.IncomingItem item = ProfileHeaderBindingImpl.this.item;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // item.onClick is read at click time, so setting a new item changes the action without
            // reattaching the listener. A null item or a null function makes the click do nothing.
            itemOnClick = item.onClick;

            itemOnClickJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickJavaLangObjectNull) {





                itemOnClick.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setItem((splitbill3.FenbeRenItem.IncomingItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
