/*
 * Binds a welcome layout whose ContentStateLayout is given a content state and a retry callback.
 * One observed-field slot exists: a change in it sets bit 1 and invalidateAll sets bit 4. On any
 * of bits 1, 2 or 4, executeBindings clears that slot's registration and binds a null state. No
 * variables are accepted and onRetry does nothing, so the content state is set only by these
 * passes.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.ContentBindings;

import listener.RetryListener;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class WelcomeScreenBinding extends ContentStateLayoutBinding implements RetryListener.RetryHandler {

    public final ContentBindings.RetryAction callback;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 are found by id. Slot 0, the content-state layout, comes from its tag,
        // which the constructor clears.
        viewIdMap.put(R.id.logoImg, 1);
        viewIdMap.put(R.id.loginBtn, 2);
        viewIdMap.put(R.id.createAccountBtn, 3);
        viewIdMap.put(R.id.welcomeCardIv, 4);
    }

    public long dirtyFlags = -1L;

    public WelcomeScreenBinding(DataBindingComponent component, View root) {
        // 5 slots, one per view handed to the base constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    // Receives the layout's views, mapped once.
    private WelcomeScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the single observed field, slot 0 in onFieldChange and executeBindings.
        super(component, root, 1, (ContentStateLayout) bindings[0],
                (Button) bindings[3], (Button) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[4]
        );
        this.contentState.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the retry callback given to bindContentState. onRetry ignores its id 1.
        this.callback = new RetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside the mask 7 tested in executeBindings, so a full invalidation
            // rebinds the content state.
            this.dirtyFlags = 4;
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
        // Only slot 0 with property id 0 counts, and returning true makes the base schedule a
        // rebind.
        if (localFieldId == 0) {
            MutableLiveData tag = (MutableLiveData) observable;
            if (b == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The mask 7 covers bits 1, 2 and 4; both steps below run under the same test.
        long j = dirtyFlags & 7L;
        if (j != 0) {
            // Registering null for slot 0 stops observing whatever LiveData was there.
            updateLiveDataRegistration(0, null);
        }
        if (j != 0) {
            // The state passed is always null, so each pass binds the layout with no content
            // state.
            ContentBindings.bindContentState(this.contentState, this.callback, null);
        }
    }

    /**
     * A retry from the content layout arrives here and has no effect.
     */
    @Override
    public final void onRetry(int i) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }
}
