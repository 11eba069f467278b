package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import app.ui.click.ItemClickListener;
import app.ui.model.ItemModel;

import tech.prirelix.global.R;

/**
 * Item row binding implementation.
 */
public class ItemBindingImpl extends ItemBinding implements ItemClickListener.ItemHost {
    // click listeners.
    public final View.OnClickListener clickListener;
    /**
     * Root view from slot 0; it carries the click listener.
     */
    public final ConstraintLayout rootLayout;
    // dirty flags.
    public long dirtyFlags = -1L;

    // the constructor.
    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped with no include layouts and no id map; slots 0 to 4 are root,
        // icon, value, subtitle and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // the views are mapped only once and shared with the super constructor.
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] globalViews) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,
                (TextView) globalViews[4],
                (TextView) globalViews[3],
                (ImageView) globalViews[1],
                (TextView) globalViews[2]);

        // set all tags.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        rootLayout = (ConstraintLayout) globalViews[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // instantiates the callbacks.
        this.clickListener = new ItemClickListener(this, 1);
        // call invalidate.
        invalidateAll();
    }


    // sets the model.
    @Override
    public void setModel(ItemModel itemModel) {
        this.model = itemModel;
        synchronized (this) {
            // Bit 1 marks a model change; bit 2 is set only by invalidateAll.
            dirtyFlags |= 1L;
        }
        // notifies that the model property has changed.
        notifyPropertyChanged(9);
        // notifies the framework that parameters have been changed.
        requestRebind();
    }


    // executes pending bindings-
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copy and clear under the lock so updates during binding schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // clear dirty flags.
            this.dirtyFlags = 0L;
        }
        final boolean itemModelVisible;
        final String itemModelSubtitle;
        final String itemModelValue;
        final String itemModelTitle;
        final int iconId;
        final Integer itemModelIcon;
        final ItemModel itemModel = this.model;
        // Mask 3 rereads the model on either bit; a null model binds null texts and visible false,
        // which only affects titleText.
        if ((dirtyFlags & 3L) != 0L) {
            // model components
            if (itemModel != null) {
                itemModelVisible = itemModel.visible;
                itemModelSubtitle = itemModel.subtitle;
                itemModelValue = itemModel.value;
                itemModelTitle = itemModel.title;
                itemModelIcon = itemModel.icon;
            } else {
                itemModelVisible = false;
                itemModelSubtitle = null;
                itemModelValue = null;
                itemModelTitle = null;
                itemModelIcon = null;
            }

            // A null icon unboxes to 0 instead of throwing.
            iconId = ViewDataBinding.safeUnbox(itemModelIcon);
        } else {
            // set values
            itemModelVisible = false;
            itemModelSubtitle = null;
            iconId = 0;
            itemModelValue = null;
            itemModelTitle = null;
            itemModelIcon = null;
        }
        // bind the values.
        if ((dirtyFlags & 3) != 0) {
            // sets the itemModel visible property to the textView.
            ViewBindings.setVisibleOrGone(this.titleText, itemModelVisible);

            // sets the itemModel title to the textView.
            TextViewBindingAdapter.setText(this.titleText, itemModelTitle);
            // sets the itemModel subtitle to the textView.
            TextViewBindingAdapter.setText(this.subtitleText, itemModelSubtitle);
            // image view
            this.iconView.setImageResource(iconId);
            // set value text
            TextViewBindingAdapter.setText(this.valueText, itemModelValue);
        }
        // Only bit 2 attaches the listener, so it is set after invalidateAll, not on each
        // setModel.
        if ((dirtyFlags & 2) != 0) {
            // sets the click listener.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    // reports whether bindings are pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    // invalidate bindings
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 2; the next pass still rebinds the model through mask
            // 3.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int viewType, Object object, int fieldId) {
        // no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
