/*
 * Abstract data-binding base for the crypto_disclosures_fragment layout. It holds the toolbar and
 * the SolnoDexViewModel variable. Its static inflate helpers return the concrete binding that
 * DataBindingUtil picks for that layout.
 */
package cryptobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import solnoDex.SolnoDexViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of crypto_disclosures_fragment: the crypto disclosures with their toolbar.
 */
public abstract class SolnoDexBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * getViewModel returns this field, which stays null until a model is set.
   */
  @Bindable
  protected SolnoDexViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected SolnoDexBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SolnoDexViewModel viewModel);

  @Nullable
  public SolnoDexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SolnoDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.crypto_disclosures_fragment, root, attachToRoot);
  }

  @NonNull
  public static SolnoDexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root params are ignored and the view is not attached.
    return DataBindingUtil.inflate(inflater, R.layout.crypto_disclosures_fragment, null, false);
  }
}
