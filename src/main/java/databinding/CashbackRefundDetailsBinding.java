/*
 * Declares the views and model slot of cashback_refund_details_fragment: the toolbar, the
 * subtitle, the amount and the description. A generated subclass supplies these views to the
 * constructor, which stores them as final fields, and implements setViewModel to write the texts.
 * The inflate methods use DataBindingUtil with this layout id so that the matching concrete
 * binding is created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cashback.details.CashbackRefundDetailsViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of cashback_refund_details_fragment: the toolbar and the refund texts of the model.
 */
public abstract class CashbackRefundDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView subtitleTv;
  @NonNull
  public final TextView amountTv;
  @NonNull
  public final TextView descriptionTv;

  /**
   * Null until setViewModel in the subclass stores a model; getViewModel reads it back as is.
   */
  @Bindable
  protected CashbackRefundDetailsViewModel mViewModel;

  /**
   * The three text views share one type, so swapping their order in a call would compile and bind
   * the wrong views.
   */
  protected CashbackRefundDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView subtitleTv, TextView amountTv, TextView descriptionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.subtitleTv = subtitleTv;
    this.amountTv = amountTv;
    this.descriptionTv = descriptionTv;
  }

  public abstract void setViewModel(@Nullable CashbackRefundDetailsViewModel viewModel);

  @Nullable
  public CashbackRefundDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CashbackRefundDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root right away; false uses root only for layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.cashback_refund_details_fragment, root, attachToRoot);
  }

  @NonNull
  public static CashbackRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return DataBindingUtil.inflate(inflater, R.layout.cashback_refund_details_fragment, null, false);
  }
}
