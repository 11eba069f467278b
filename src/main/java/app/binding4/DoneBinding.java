/*
 * Abstract data-binding class for the profile_change_email_status layout. It exposes the done
 * button and offers an inflate method that returns the concrete binding DataBindingUtil builds for
 * that layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public abstract class DoneBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final Button doneBtn;

  static {
    DEFAULT_VALUE = 0;
  }

  public DoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneBtn,
      TextView infoTv, ImageView statusSuccessImg, TextView statusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
  }

  /**
   * Inflates through DataBindingUtil, so the binding object is created alongside the views; with
   * attachToRoot false the parent only supplies layout parameters.
   */
  public static DoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_change_email_status, root, attachToRoot);
  }
}
