/*
 * Abstract base for the selected-contact item binding. It holds the two image views and the
 * SelectedContactState a subclass binds, and inflate builds the layout through DataBindingUtil,
 * which returns the concrete binding registered for that layout.
 */
package app.binding7;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import splitbill.contacts.SelectedContactState;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public SelectedContactState viewModel;
    public final ImageView firstImage;
    public final ImageView secondImage;

    static {
        NONE = 0;
    }

    public ImagePairBaseBinding(Object view, View root0, int localFieldCount, final ImageView firstImage, final ImageView secondImage) {
        super(view, root0, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public abstract void setViewModel(SelectedContactState selectedContactState);

    /**
     * Returns whatever binding DataBindingUtil creates for this layout, typed as this base class.
     */
    public static ImagePairBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_selected_contact_item, root, attachToRoot);
    }
}
