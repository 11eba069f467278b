/*
 * Abstract data-binding base that stores a content-state layout, a retry button, an icon and a
 * message view handed in by a subclass constructor. It has no setters or binding logic of its own.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class EmptyStateBaseBinding extends ViewDataBinding
{
    public final ContentStateLayout contentState;

    public final Button retryButton;

    public final ImageView iconView;

    public final TextView messageView;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Views are assigned by parameter position, so a subclass must pass them in exactly this
     * order.
     */
    public EmptyStateBaseBinding(Object _bindingComponent,View _root,int _localFieldCount,ContentStateLayout contentState,Button retryButton,ImageView iconView,TextView messageView)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.contentState=contentState;
        this.retryButton=retryButton;
        this.iconView=iconView;
        this.messageView=messageView;
    }
}
