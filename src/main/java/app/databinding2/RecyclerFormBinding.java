/*
 * Abstract binding base for a layout with a RecyclerView and a search text input. It keeps both
 * views as public fields and declares the setter through which an AddressViewModel is supplied.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import address.search.AddressViewModel;

public abstract class RecyclerFormBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;
    /**
     * Nothing in this class assigns it, so it stays null until an implementation stores a model.
     */
    public AddressViewModel viewModel;

    public RecyclerFormBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextInputLayout inputLayout, TextInputEditText searchInput, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }

    public abstract void setRecyclerModel(AddressViewModel addressViewModel);
}
