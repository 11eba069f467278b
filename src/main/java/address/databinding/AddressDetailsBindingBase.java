package address.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.address.detail.AddressDetailViewModel;

/**
 * Base binding of address_details_fragment: the toolbar, the five address fields and the save button. The layout's
 * variable is model; it is kept in viewModel, which the click listener reads.
 */
public abstract class AddressDetailsBindingBase extends ViewDataBinding {

    public final Toolbar toolbar;
    public final EditText line1Et;
    public final EditText line2Et;
    public final EditText cityEt;
    public final EditText countryEt;
    public final EditText postcodeEt;
    public final Button saveButton;

    public AddressDetailViewModel viewModel;

    protected AddressDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            EditText line1Et, EditText line2Et, EditText cityEt, EditText countryEt, EditText postcodeEt,
            Button saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.line1Et = line1Et;
        this.line2Et = line2Et;
        this.cityEt = cityEt;
        this.countryEt = countryEt;
        this.postcodeEt = postcodeEt;
        this.saveButton = saveButton;
    }

    public AddressDetailViewModel getModel() {
        return viewModel;
    }

    public abstract void setModel(AddressDetailViewModel model);
}
