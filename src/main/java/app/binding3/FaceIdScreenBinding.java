/*
 * Binds a scrolling screen whose secondary button launches a coroutine in a BiometricViewModel's
 * scope. The public constructor maps the root's views once and passes them by slot to the
 * ScrollContentBinding base. Pending work is kept in dirtyFlags: bit 2 marks the listener setup
 * requested by invalidateAll, and bit 1 marks a new view model. executeBindings only attaches the
 * click listener. The view model is read when the click happens, so setViewModel may come before
 * or after the first bind.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.biometric.BiometricViewModel;
import app.biometric.OnlyPassCodeCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listener.ClickListener;

import tech.prirelix.global.R;

public class FaceIdScreenBinding extends ScrollContentBinding implements ClickListener.ClickHandler {

    public final View.OnClickListener clickListener;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed, so they
     * come from the views' binding tags, which is why the constructor clears those two tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view, 2);
        viewIdMap.put(R.id.biometricImg, 3);
        viewIdMap.put(R.id.titleTv, 4);
        viewIdMap.put(R.id.textView, 5);
        viewIdMap.put(R.id.useFaceIdBtn, 6);
    }

    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public FaceIdScreenBinding(DataBindingComponent component, View root) {
        // 7 is the size of the bindings array: slots 0 to 6, one per view handed to the base
        // constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    // Receives the layout's views, mapped once.
    private FaceIdScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts depend on the slot numbers above: slot 3 (biometricImg) is the image, slot 6
        // (useFaceIdBtn) becomes primaryButton and slot 1 becomes secondaryButton. The 0 means no
        // LiveData fields are observed.
        super(component, root, 0, (ImageView) bindings[3], (NestedScrollView) bindings[0],
                (TextView) bindings[5], (TextView) bindings[4], (Button) bindings[6],
                (Button) bindings[1], (View) bindings[2]);
        this.scrollView.setTag(null);
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The handler id 1 is passed to onClick, which does not read it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the initial -1, so the next executeBindings sees exactly the
            // listener-setup bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int b) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the first bind and
        // after a full invalidation, not after setViewModel.
        if ((dirtyFlags & 2L) != 0L) {
            this.secondaryButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        // The view model is read at click time, so a click before setViewModel, or after a null
        // view model is set, does nothing.
        BiometricViewModel viewModel = this.viewModel;
        if ((viewModel != null) != false) {
            Objects.requireNonNull(viewModel);
            final BiometricViewModel model = viewModel;
            // Launches onlyPassCodeCoroutine in the view model's scope with default start. The
            // click returns at once and the work lives as long as that scope.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> OnlyPassCodeCoroutineKt.onlyPassCodeCoroutine(model, continuation));
        }
    }

    @Override
    public void setViewModel(BiometricViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings does not test bit 1, but requestRebind still schedules a pass.
            this.dirtyFlags |= 1L;
        }
        // 19 is the variable id that setVariable also routes here.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (19 == variableId) {
            setViewModel((BiometricViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
