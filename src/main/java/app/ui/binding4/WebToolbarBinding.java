/*
 * Abstract binding for a layout with a WebView and a Toolbar. The constructor forwards the local
 * field count to ViewDataBinding and keeps both views as final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {
    public final WebView webView;
    public final Toolbar toolbar;

    public WebToolbarBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            WebView webView,
            Toolbar toolbar
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
