/*
 * Base binding for a place search screen that exposes the results list, the search field and the
 * ChangeAddressViewModel. Subclasses implement setVm to store the model and schedule a rebind.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import profile.address.ChangeAddressViewModel;

public abstract class PlacesSearchBinding extends ViewDataBinding {
   public final RecyclerView placesRv;
   public final TextInputEditText searchEt;
   /**
    * Stays null until setVm is called; the subclass's listeners check for null before they use it.
    */
   public ChangeAddressViewModel vm;

   public PlacesSearchBinding(Object object, View view, int localFieldCount, RecyclerView placesRv, TextInputLayout searchTil, TextInputEditText searchEt) {
      super(object, view, localFieldCount);
      this.placesRv = placesRv;
      this.searchEt = searchEt;
   }

   public abstract void setVm(ChangeAddressViewModel vm);
}
