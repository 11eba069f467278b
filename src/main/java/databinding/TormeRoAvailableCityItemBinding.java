/*
 * Holds the three views of one available-city row and copies a CityUiModel's city name, country
 * name and image id into them. setUiModel or invalidateAll marks the binding dirty and asks for a
 * rebind. executeBindings then clears the flag and writes the model's values. The model is read
 * once per pass and no field of it is observed, so later changes inside the same model show only
 * after another setUiModel or invalidateAll.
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
import tnc.CityUiModel;

/**
 * Binding of witty_car_available_city_item: the city image, the city name and the country of a CityUiModel.
 * The ui model is a plain holder, so its values are applied on the next executeBindings.
 */
public class TormeRoAvailableCityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cityIv;
  @NonNull
  public final TextView cityNameTv;
  @NonNull
  public final TextView countryNameTv;
  @Nullable
  private CityUiModel mUiModel;
  /**
   * Starts true so hasPendingBindings reports work before the first pass; every read and write of
   * it locks on this.
   */
  private boolean mDirty = true;

  public TormeRoAvailableCityItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The inflated layout must contain these three ids; each view is looked up once here, not on
    // every bind.
    this.cityIv = root.findViewById(R.id.cityIv);
    this.cityNameTv = root.findViewById(R.id.cityNameTv);
    this.countryNameTv = root.findViewById(R.id.countryNameTv);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static TormeRoAvailableCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new TormeRoAvailableCityItemBinding(null, inflater.inflate(R.layout.witty_car_available_city_item, root, attachToRoot));
  }

  @Nullable
  public CityUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Only the dirty flag is written under the lock; the model field is assigned before it.
   */
  public void setUiModel(@Nullable CityUiModel uiModel) {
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
    // Any CityUiModel is accepted whatever the variableId, while anything else, null included, is
    // refused with false.
    if (variable instanceof CityUiModel) {
      setUiModel((CityUiModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the views are written, so a setUiModel that arrives during this pass marks
      // the binding dirty again and gets a pass of its own.
      mDirty = false;
    }
    CityUiModel uiModel = mUiModel;
    // With no model the pass writes nothing, so the views keep the text and image they already
    // show.
    if (uiModel == null) {
      return;
    }
    cityNameTv.setText(uiModel.getCityName());
    countryNameTv.setText(uiModel.getCountryName());
    Integer image = uiModel.getImageResId();
    // A null image id leaves the current image in place; a non-null one is unboxed into
    // setImageResource.
    if (image != null) {
      cityIv.setImageResource(image);
    }
  }
}
