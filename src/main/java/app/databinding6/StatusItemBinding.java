/*
 * Binds a success status screen so that pressing the OK button posts Unit to the pending event of
 * CardSuccessViewModel. The constructor resolves four view slots and passes the button, image and
 * status text to StatusBaseBinding. invalidateAll then schedules executeBindings to attach the one
 * click listener. The model is read at click time, so setViewModel needs no view update.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickListener;
import app.service2.CardSuccessViewModel;
import tech.prirelix.global.R;

public class StatusItemBinding extends StatusBaseBinding implements ClickListener.ClickHandler {

    /**
     * Image and status text ids map to slots 2 and 3; slot 0 is the root layout and slot 1 the OK
     * button.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    static {
        SPARSE_VIEW_IDS.put(R.id.statusSuccessImg, 2);
        SPARSE_VIEW_IDS.put(R.id.statusTv, 3);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    // view ClickListeners
    @NonNull
    public final View.OnClickListener statusClickListener;

    public StatusItemBinding(DataBindingComponent bindingComponent, @NonNull View aView) {
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 4, null, SPARSE_VIEW_IDS));
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        super(bindingComponent, aView, 0, (Button) objects[1], (ImageView) objects[2], (TextView) objects[3]);

        // okBtn was set by the superclass from slot 1.
        okBtn.setTag(null);

        ConstraintLayout root_ = (ConstraintLayout) objects[0];
        root_.setTag(null);

        aView.setTag(R.id.dataBinding, this);
        /* listeners */
        statusClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CardSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 19 is the id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int id, @Nullable View view) {
        CardSuccessViewModel viewModel = this.viewModel;

        boolean notNull = viewModel != null;
        // Without a model, a press does nothing.
        if (notNull) {
            viewModel.getPendingEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int viewId, @Nullable Object viewModel, int id) {
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only a full invalidation attaches the listener.
        if ((mDirtyFlags & 2L) != 0L)
            this.okBtn.setOnClickListener(this.statusClickListener);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
