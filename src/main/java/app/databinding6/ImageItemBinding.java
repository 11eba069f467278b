/*
 * Abstract binding for an image row. It holds a CardSpacing item, exposes the container layout and
 * icon view, and leaves setImageItem to subclasses.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cardplan2.CardSpacing;

public abstract class ImageItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public CardSpacing mImageItem;
    public final ConstraintLayout container;
    public final ImageView icon;

    /**
     * Only the container and icon are stored; the first three arguments go to ViewDataBinding.
     */
    public ImageItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.icon = imageView;
    }

    public abstract void setImageItem(CardSpacing cardsSpacing);
}
