/*
 * Concrete WebToolbarBinding whose toolbar and WebView are located by id into slots 1 and 2 of a
 * three-slot array, with slot 0 as the root LinearLayout. It observes nothing and accepts no
 * variable, so its binding cycle only sets and clears one invalidation bit.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.nfc.R;

public class WebViewBinding extends WebToolbarBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdIndices.put(R.id.toolbar, 1);
        viewIdIndices.put(tech.prirelix.global.R.id.bankWV, 2);
    }

    public WebViewBinding(
            DataBindingComponent dataBindingComponent,
            View root
    ) {
        this(dataBindingComponent, root, views(dataBindingComponent, root));
    }

    private WebViewBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] views
    ) {
        // Zero local fields are used, so no LiveData is registered and onFieldChange has no slot
        // to route.
        super(dataBindingComponent, root, 0, (WebView) views[2], (Toolbar) views[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding pass, since no view value is written.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    // Maps the layout's views by their binding index
    private static Object[] views(
            DataBindingComponent bindingComponent, View root
    ) {
        // Three slots: the root LinearLayout plus the two views found by id.
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices);
    }

    /**
     * Ignores variableId and returns false for any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
