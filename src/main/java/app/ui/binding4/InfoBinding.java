package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

/**
 * Binds no data: it has zero observed fields, and all four views reach it only by layout id, in
 * slots 1 to 4.
 */
public class InfoBinding extends BaseInfoBinding {
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.statusSuccessImg, 1);
        viewIdMap.put(R.id.statusTv, 2);
        viewIdMap.put(R.id.infoTv, 3);
        viewIdMap.put(R.id.closeBtn, 4);
        sViewsWithIds = viewIdMap;
    }

    public InfoBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InfoBinding(final androidx.databinding.e_2 bindingComponent, final View root,
            Object[] viewIds) {
        super(bindingComponent, root, 0
                , (Button) viewIds[4]
                , (TextView) viewIds[3]
                , (ImageView) viewIds[1]
                , (TextView) viewIds[2]
                );
        this.dirtyFlags = -1;
        ((LinearLayout) viewIds[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public void l() {
        synchronized (this) {
            // The single bit is the invalidate-all bit. j() reports a pending binding until g()
            // clears it.
            dirtyFlags = 0x1L;
        }
        t();
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean q(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void g() {
        // nothing is bound; only clear the pending flags
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
