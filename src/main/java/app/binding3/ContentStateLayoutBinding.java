/*
 * Base binding that keeps only the content-state layout as a field. Its constructor also receives
 * two buttons and two images, stores none of them, and forwards the rest to ViewDataBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ContentStateLayoutBinding extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public ContentStateLayoutBinding(Object bindingComponent, View root, int localFieldCount, ContentStateLayout contentState, Button createAccountButton, Button loginButton, ImageView logoImage, ImageView welcomeCardImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentState = contentState;
    }
}
