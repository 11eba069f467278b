/*
 * Binding for an info layout that observes no data and takes no variable: it maps the status
 * image, status text, info text, close button and an outer LinearLayout into an array and hands
 * the button and views to its base class. Its dirty flags only track whether the single empty pass
 * has run.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class InfoBinding extends BaseInfoBinding {
    /**
     * Takes only the values -1 from the constructor, 1 from invalidateAll and 0 after
     * executeBindings.
     */
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        // These ids map to slots 1 to 4; slot 0 holds the LinearLayout whose tag is cleared in the
        // constructor.
        viewIdMap.put(R.id.statusSuccessImg, 1);
        viewIdMap.put(R.id.statusTv, 2);
        viewIdMap.put(R.id.infoTv, 3);
        viewIdMap.put(R.id.closeBtn, 4);
        sViewsWithIds = viewIdMap;
    }

    public InfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            Object[] viewIds) {
        // 0 observed slots, since nothing is observed; onFieldChange always returns false to
        // match.
        super(bindingComponent, root, 0
                , (Button) viewIds[4]
                , (TextView) viewIds[3]
                , (ImageView) viewIds[1]
                , (TextView) viewIds[2]
                );
        this.dirtyFlags = -1;
        ((LinearLayout) viewIds[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit is the invalidate-all bit. hasPendingBindings() reports a pending binding until executeBindings()
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only clear the pending flags
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id and value, so no variable can be set on this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
