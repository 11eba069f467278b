package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that have no view model and no named views.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  public EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /** Inflates the search header layout through the data binding mapper, which builds the concrete binding. */
  public static EmptyBindingBase inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_beneficiary_search_header, root, attachToRoot);
  }
}
