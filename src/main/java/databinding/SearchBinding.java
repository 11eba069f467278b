/*
 * Abstract binding that keeps a RecyclerView, a TextInputEditText and a Toolbar handed in through
 * the constructor, plus a DestinationAddressSearchViewModel that subclasses set through
 * setViewModel.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import destination.search.DestinationAddressSearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public final RecyclerView resultList;
    public final TextInputEditText searchInput;
    /**
     * Public and mutable; getViewModel returns whatever was last assigned here, and null until
     * then.
     */
    public DestinationAddressSearchViewModel mViewModel;
    public final Toolbar toolbar;
    public SearchBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView resultList, TextInputLayout searchInputLayout, TextInputEditText searchInput, Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(DestinationAddressSearchViewModel ViewModel);

  /**
   * Reads the field directly, with no lock, so it returns whatever value was last stored.
   */
  public DestinationAddressSearchViewModel getViewModel() {
    return mViewModel;
  }
}
