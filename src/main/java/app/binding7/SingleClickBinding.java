/*
 * Binds a layout whose only mapped view is its root LinearLayout. A full invalidation attaches a
 * click-listener holder to that view, the holder's callbacks arrive in onClick, and no variables
 * or LiveData are bound.
 */
package app.binding7;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class SingleClickBinding extends ViewBindingBase implements app.callback.ClickListenerHolder.ClickCallback {
  /**
   * Only bit 0x2 is used, set by invalidateAll; it replaces the initial all-ones value during the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout containerLayout;
  public final View.OnClickListener clickListener;
  public SingleClickBinding(DataBindingComponent bindingComponent, View root) {
  // Maps a single slot, the root layout, with no id table.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
    private SingleClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

          );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1 belongs to the only holder. The onClick callback has an empty body, so a
        // click reaches it and ends there.
        this.clickListener = new app.callback.ClickListenerHolder(this, 1);
        invalidateAll();

    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching happens only on a full invalidation, and nothing else sets bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {



            this.containerLayout.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted, so setVariable returns false for every id.
        return false;
    }

    public static SingleClickBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the create-new-request item layout through DataBindingUtil, which picks the
        // binding registered for it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_create_new_request_item, root, attachToRoot);
    }
}
