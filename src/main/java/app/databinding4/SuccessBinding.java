/*
 * Binds a static success layout made of a status image, status text, info text and done button. It
 * maps the views and tags the root with itself. It holds no variables or observed values, so each
 * bind pass only clears the dirty flag.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class SuccessBinding extends SuccessBaseBinding {

    /**
     * Maps layout ids to slots 1 to 4; the done button in slot 4 becomes the base class's action
     * button.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.statusSuccessImg, 1);
        VIEW_ID_MAP.put(R.id.statusTv, 2);
        VIEW_ID_MAP.put(R.id.infoTv, 3);
        VIEW_ID_MAP.put(R.id.doneBtn, 4);
    }

    public SuccessBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    private SuccessBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, 0, (Button) objs[4], (TextView) objs[3], (ImageView) objs[1],
                (TextView) objs[2]);
        ((LinearLayout) objs[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, every id is refused.
        return false;
    }
}
