/*
 * Wraps auth_residence_waite_list with a single button found by id in the constructor. Every data
 * binding hook is a no-op, so the binding never reports pending work and refuses any variable it
 * is offered.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

/**
 * Binding of the wait-list confirmation (auth_residence_waite_list): its one button. Nothing is
 * bound from a view model.
 */
public class AuthResidenceWaitListBinding extends ViewDataBinding {
    public final Button button;

    public AuthResidenceWaitListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the layout has no view with this id, and the field then
        // keeps that null.
        this.button = root.findViewById(R.id.button);
        // The plain tag is cleared before the keyed one is set, so the root carries only the
        // binding tag.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
