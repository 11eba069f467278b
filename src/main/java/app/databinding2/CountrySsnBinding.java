/*
 * Abstract data-binding base for a layout with an SSN text input, a button, a country text and a
 * toolbar, plus a UsSocialSecurityNumberViewModel slot. The constructor receives seven views from
 * the subclass and keeps four of them as public final fields. The subclass implements setViewModel
 * and writes mViewModel, which getViewModel reads back.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ssn.ui.UsSocialSecurityNumberViewModel;

public abstract class CountrySsnBinding extends ViewDataBinding {

    /**
     * root and localFieldCount go to ViewDataBinding; localFieldCount is how many observable
     * fields the subclass may register.
     */
    public CountrySsnBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button button
        , @NonNull MaterialTextView countryTv
        , @NonNull ImageView imageView
        , @NonNull TextInputEditText ssnInput
        , @NonNull TextInputLayout ssnTil
        , @NonNull TextView countryText
        , @NonNull Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.ssnInput = ssnInput;
        this.countryText = countryText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable UsSocialSecurityNumberViewModel viewModel);

    public UsSocialSecurityNumberViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Public and non-final so the subclass setter can assign it; null until a view model is set.
     */
    public UsSocialSecurityNumberViewModel mViewModel;
    @NonNull
    public final Button button;
    @NonNull
    public final TextInputEditText ssnInput;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final Toolbar toolbar;
}
