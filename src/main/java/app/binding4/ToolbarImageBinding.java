/*
 * Base binding that holds an image view, a toolbar and a ProfileViewModel; subclasses implement
 * setViewModel to store the model and schedule its bindings.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import profile.info.ProfileViewModel;

public abstract class ToolbarImageBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final Toolbar toolbar;
   /**
    * Stays null until setViewModel is called; the subclass's callbacks check for null before they
    * use it.
    */
   public ProfileViewModel viewModel;

   public ToolbarImageBinding(Object object, View view, int localFieldCount, ImageView imageView, Toolbar toolbar) {
      super(object, view, localFieldCount);
      this.imageView = imageView;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(ProfileViewModel viewModel);
}
