/*
 * Binds one coming-soon city row to a ComingSoonUiModel by hand, without a layout-generated
 * subclass. The constructor finds the three views by id, tags the root and marks the binding
 * dirty. setUiModel and invalidateAll set the single mDirty flag under the object's lock and
 * request a rebind. executeBindings clears the flag and then copies the city name, the label and
 * the image from the model into the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tech.prirelix.global.R;
import tnc.ComingSoonUiModel;

/**
 * Binding of witty_car_available_city_coming_soon_item: the city image, the city name and the coming-soon label of a ComingSoonUiModel.
 * The ui model is a plain holder, so its values are applied on the next executeBindings.
 */
public class TormeRoAvailableCityComingSoonItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cityIv;
  @NonNull
  public final TextView cityNameTv;
  @NonNull
  public final TextView comingSoonTv;
  @Nullable
  private ComingSoonUiModel mUiModel;
  /**
   * Starts true, so hasPendingBindings reports work even before the constructor's invalidateAll
   * runs.
   */
  private boolean mDirty = true;

  public TormeRoAvailableCityComingSoonItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cityIv = root.findViewById(R.id.cityIv);
    this.cityNameTv = root.findViewById(R.id.cityNameTv);
    this.comingSoonTv = root.findViewById(R.id.comingSoonTv);
    // Links the root view to this binding so that DataBindingUtil can find it from the view.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TormeRoAvailableCityComingSoonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Constructs this class directly with no binding component, instead of going through
    // DataBindingUtil's layout lookup.
    return new TormeRoAvailableCityComingSoonItemBinding(null, inflater.inflate(R.layout.witty_car_available_city_coming_soon_item, root, attachToRoot));
  }

  @Nullable
  public ComingSoonUiModel getUiModel() {
    return mUiModel;
  }

  public void setUiModel(@Nullable ComingSoonUiModel uiModel) {
    this.mUiModel = uiModel;
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The variable id is not checked. Unlike setUiModel, a null variable is refused here and the
    // current model stays.
    if (variable instanceof ComingSoonUiModel) {
      setUiModel((ComingSoonUiModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a change inside the model shows only after setUiModel or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before the model is read, so a setUiModel during this pass marks the
      // binding dirty again and gets its own pass.
      mDirty = false;
    }
    ComingSoonUiModel uiModel = mUiModel;
    if (uiModel == null) {
      // With no model, all three views stay as they were.
      return;
    }
    cityNameTv.setText(uiModel.getCityName());
    comingSoonTv.setText(uiModel.getComingSoonLabel());
    Integer image = uiModel.getImageResId();
    // A null image id leaves the current image in place, while both texts are replaced on every
    // pass that has a model.
    if (image != null) {
      cityIv.setImageResource(image);
    }
  }
}
