/*
 * Binds a learn-more card with two tap targets. The action button marks the plan as selected and
 * the title text marks it as cancelled, each by posting Unit to a LiveData of PlanEventsViewModel.
 * Both listeners are created in the constructor and attached by executeBindings after
 * invalidateAll. handleClick tells them apart by the id each ClickListener was created with.
 * Because the model is read at click time, setViewModel changes no view.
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

import app.callback.ClickListener;
import app.plan.customize.PlanEventsViewModel;
import tech.prirelix.global.R;

public class LearnMoreCardBinding extends ActionButtonBinding implements ClickListener.ClickHandler {

    /**
     * Only the description text has an id entry (slot 3); the root, button and title fill slots 0,
     * 1 and 2 of the mapBindings array.
     */
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    @NonNull
    public final TextView titleTv;

    // view OnClickListeners
    @NonNull
    public final View.OnClickListener primaryClickListener;
    @NonNull
    public final View.OnClickListener secondaryClickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; -1 keeps every bit set until the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.cardLearnMoreDescriptionTv, 3);
    }

    public LearnMoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View aView) {
        // 4 is the number of view slots, indices 0 to 3.
        this(bindingComponent, aView, mapBindings(bindingComponent, aView, 4, null, VIEW_ID_MAP));
    }

    private LearnMoreCardBinding(DataBindingComponent bindingComponent, View aView, Object[] objects) {
        super(bindingComponent, aView, 0, (TextView) objects[3], (Button) objects[1]);

        // The same button is handed to the superclass above; here it only has its tag cleared.
        Button actionBtn = (Button) objects[1];
        actionBtn.setTag(null);

        LinearLayout itemRoot = (LinearLayout) objects[0];
        itemRoot.setTag(null);

        titleTv = (TextView) objects[2];
        titleTv.setTag(null);

        aView.setTag(R.id.dataBinding, this);
        /* listeners */
        primaryClickListener = new ClickListener(this, 1);
        // Id 1 (primaryClickListener) and id 2 here select the two cases in handleClick.
        secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int id, @Nullable Object viewModel, int rebindFlag) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlanEventsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 19 matches the id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Handles clicks: source 1 is the action button, source 2 the title text.
     * @param sourceId id of the listener that fired
     * @param view clicked view
     */
    @Override
    public final void handleClick(int sourceId, @Nullable View view) {
        // Ids other than 1 and 2 fall through and do nothing.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local so the null check and the call see the same
                // model.
                PlanEventsViewModel viewModel = this.viewModel;
                boolean flag = viewModel != null;
                if (flag) {
                    viewModel.getPlanSelected().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                PlanEventsViewModel viewModel = this.viewModel;
                boolean flag = viewModel != null;
                if (flag) {
                    viewModel.getPlanCancelled().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Sets the click listeners on the button and the title text.
     */
    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation; bit 1 alone leaves the views as they
        // are.
        if ((flag & 2L) != 0L) {
            actionButton.setOnClickListener(this.primaryClickListener);
            titleTv.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller that this binding has no such
        // variable.
        if (19 == variableId) {
            setViewModel((PlanEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
