/*
 * Gives the address details layout its binding type. inflate goes through DataBindingUtil with
 * address_details_fragment, and DataBindingUtil picks the concrete binding class for that layout.
 * The constructor only passes the views on to AddressDetailsBindingBase.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import tech.prirelix.global.R;

/**
 * Binding type of address_details_fragment; the generated implementation is addressbinding.AddressDetailsFragmentBindingImpl.
 */
public abstract class AddressDetailsFragmentBinding extends AddressDetailsBindingBase {

    protected AddressDetailsFragmentBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            EditText line1Et, EditText line2Et, EditText cityEt, EditText countryEt, EditText postcodeEt,
            Button saveButton) {
        super(bindingComponent, root, localFieldCount, toolbar, line1Et, line2Et, cityEt, countryEt, postcodeEt,
                saveButton);
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * its layout params.
     */
    public static AddressDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.address_details_fragment, root, attachToRoot);
    }
}
