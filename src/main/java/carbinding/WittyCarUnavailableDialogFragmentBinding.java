/*
 * Holds the description text and the close button of the car-unavailable dialog, each found by id
 * once when the binding is built. inflate() inflates the layout and wraps its root with no binding
 * component. The overrides report no variables, no observed fields and no pending work, so the
 * data binding machinery never has anything to run.
 */
package carbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;

/**
 * Binding of witty_car_unavailable_dialog_fragment: the description and the close button. The
 * layout has no variables, so there is nothing to bind.
 */
public class WittyCarUnavailableDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTv;
  @NonNull
  public final Button closeButton;

  public WittyCarUnavailableDialogFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // The 0 is the number of observable fields the binding tracks, which fits onFieldChange()
    // always returning false.
    super(bindingComponent, root, 0);
    this.descriptionTv = root.findViewById(R.id.descriptionTv);
    this.closeButton = root.findViewById(R.id.closeButton);
    // Tags the root so the data binding library can find this binding from the view later.
    setRootTag(root);
  }

  @NonNull
  public static WittyCarUnavailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new WittyCarUnavailableDialogFragmentBinding(null, inflater.inflate(R.layout.witty_car_unavailable_dialog_fragment, root, attachToRoot));
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
