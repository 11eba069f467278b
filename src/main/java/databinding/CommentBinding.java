/*
 * Abstract binding for the rating comment layout, exposing the comment input and two buttons and
 * holding a RateViewModel that subclasses must accept through setViewModel. The constructor stores
 * the comment field and both buttons for direct access by callers.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tormero.rate.RateViewModel;

public abstract class CommentBinding extends ViewDataBinding {

  public final EditText commentEt;

  public final Button primaryBtn;

  public final Button secondaryBtn;

  public RateViewModel viewModel;

  public CommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentEt, LinearLayout contentLl, Button primaryBtn, Button secondaryBtn,
      TextView subtitleTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEt = commentEt;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
  }

  public abstract void setViewModel(RateViewModel viewModel);
}
