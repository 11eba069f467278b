/*
 * Abstract binding holder for a footer row, keeping its holder layout, title text and action
 * button for callers; it declares no view model.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final Button footerActionButton;
    public final LinearLayout footerHolder;
    public final TextView footerTitleTv;

    static {
        DEFAULT_VALUE = 0;
    }


    /**
     * Argument order differs from the field order: holder first, then title, then action button.
     */
    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout footerHolder
            , TextView footerTitleTv
            , Button footerActionButton
            , TextView mboundView1

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerHolder = footerHolder;
        this.footerTitleTv = footerTitleTv;
        this.footerActionButton = footerActionButton;

    }
}
