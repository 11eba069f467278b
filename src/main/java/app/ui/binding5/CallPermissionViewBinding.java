/*
 * Hand-written binding for one permission row. Views are found by id rather than through
 * mapBindings, and a single boolean takes the place of the dirty mask. setViewModel or
 * invalidateAll set the boolean and request a rebind. executeBindings clears it, copies the
 * presenter's icon, title and message resources into the views, and wires the two buttons to its
 * grant and skip handlers.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import permission.PermissionViewModel;

import tech.prirelix.global.R;

/**
 * Binding of one permission row of the call screen (call_permission_view): icon, title and message
 * come from the row presenter, and the two buttons report to it.
 */
public class CallPermissionViewBinding extends ViewDataBinding {
    public final ImageView permissionIcon;
    public final TextView permissionTitle;
    public final TextView permissionMessage;
    public final Button permissionGrant;
    public final Button permissionSkip;

    private PermissionViewModel mViewModel;
    /**
     * Starts true, so hasPendingBindings reports work before the first pass.
     */
    private boolean mDirty = true;

    public CallPermissionViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing is observed, so changes inside the presenter show only
        // after setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.permissionIcon = root.findViewById(R.id.permissionIcon);
        this.permissionTitle = root.findViewById(R.id.permissionTitle);
        this.permissionMessage = root.findViewById(R.id.permissionMessage);
        this.permissionGrant = root.findViewById(R.id.permissionGrant);
        this.permissionSkip = root.findViewById(R.id.permissionSkip);
        root.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public PermissionViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PermissionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matched by type, so the variable id is ignored.
        if (variable instanceof PermissionViewModel) {
            setViewModel((PermissionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the presenter is read, so a setViewModel during this pass marks the
            // binding again.
            mDirty = false;
        }
        final PermissionViewModel viewModel = mViewModel;
        // With no presenter, the views keep whatever they showed last, including earlier click
        // listeners.
        if (viewModel == null) {
            return;
        }
        // A zero resource id means none, and the view keeps its current content. For example, a
        // getTitle() of 0 leaves the title text untouched.
        if (viewModel.getIcon() != 0) {
            permissionIcon.setImageResource(viewModel.getIcon());
        }
        if (viewModel.getTitle() != 0) {
            permissionTitle.setText(viewModel.getTitle());
        }
        if (viewModel.getMessage() != 0) {
            permissionMessage.setText(viewModel.getMessage());
        }
        // The lambdas capture the presenter read at the start of this pass, so a later
        // setViewModel takes effect only once the next pass replaces them.
        permissionGrant.setOnClickListener(v -> viewModel.onGrantClick());
        permissionSkip.setOnClickListener(v -> viewModel.onSkipClick());
    }
}
