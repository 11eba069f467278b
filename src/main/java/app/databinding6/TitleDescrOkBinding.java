/*
 * Binds a static title, description and OK button layout that has no variables: it maps four view
 * slots, hands them to FooterBinding and tags the root with this binding. Its only state is a
 * single dirty bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class TitleDescrOkBinding extends FooterBinding {

    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    /**
     * After construction, bit 1 is the only bit ever set.
     */
    public long dirtyFlags = -1L;
    static {
        SPARSE_VIEW_IDS.put(R.id.titleTv, 1);
        SPARSE_VIEW_IDS.put(R.id.descrTv, 2);
        SPARSE_VIEW_IDS.put(R.id.okBtn, 3);
    }

    public TitleDescrOkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View aView) {
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 4, null, SPARSE_VIEW_IDS));
    }

    private TitleDescrOkBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        // Argument order follows FooterBinding: root layout (slot 0), description (slot 2), button
        // (slot 3), title (slot 1).
        super(bindingComponent, aView, 0, (LinearLayout) objects[0], (TextView) objects[2],
                (Button) objects[3], (TextView) objects[1]);
        footerHolder.setTag(null);
        aView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * No LiveData or observable is registered, so no change ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(int id, @Nullable Object object, int rebindFlag) {
        return false;
    }

    /**
     * Nothing is bound in this layout; only the dirty flags are cleared.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Every id returns false, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }
}
