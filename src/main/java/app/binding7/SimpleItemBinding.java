/*
 * Binds a section-title row whose only view, the root, is a TextView showing the item's title
 * string resource. setViewModel and invalidateAll set dirty bits 1 and 2 and request a rebind, and
 * executeBindings applies the title when either bit is set.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import splitbill3.FenbeRenItem;
import tech.prirelix.global.R;

public class SimpleItemBinding extends SimpleItemBaseBinding {
    public long mDirtyFlags = -1;
    public final TextView labelView;
    public SimpleItemBinding(DataBindingComponent girlSafe, View root) {
        // One slot: the root TextView.
        this(girlSafe, root, mapBindings(girlSafe, root, 1, null, null));
    }

    // Receives the views located by mapBindings
    private SimpleItemBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        super(girlSafe, root, 0);
        this.labelView = (TextView)bindings[0];
        this.labelView.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(FenbeRenItem.SectionTitleItem viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Sets bit 1 only; the title is read later, at rebind time.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(9);

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int listenerId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int title = 0;
        FenbeRenItem.SectionTitleItem viewModel = this.viewModel;
        // The title id is read only when mask 3 (item replaced or full invalidation) matches and
        // an item exists.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            title = viewModel.title;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // setText with an int loads that string resource.
            this.labelView.setText(title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches mask 3, so the constructor's call schedules one full pass. A
            // setViewModel before that pass runs just adds bit 1 to the same pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((FenbeRenItem.SectionTitleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
