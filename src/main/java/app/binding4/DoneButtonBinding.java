/*
 * Base binding for a layout with a button, a title, a description and an icon; of the views passed
 * to the constructor, the button is stored as a public field, and DEFAULT_VALUE is a constant
 * zero.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DoneButtonBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final Button button;

   static {
      DEFAULT_VALUE = 0;
   }

   public DoneButtonBinding(Object object, View view, int localFieldCount, Button button, TextView descriptionText, ImageView iconImageView, TextView titleText) {
      super(object, view, localFieldCount);
      this.button = button;
   }
}
