/*
 * Abstract holder for a content-state layout that keeps only the ContentStateLayout. The
 * constructor also takes an action button, a picture and a title but stores none of them, so no
 * field of this class exposes those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class BaseContentStateBinding extends ViewDataBinding {

    public final ContentStateLayout contentStateLayout;

    public BaseContentStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentStateLayout contentStateLayout, Button actionBtn, ImageView picture, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentStateLayout = contentStateLayout;
    }
}
