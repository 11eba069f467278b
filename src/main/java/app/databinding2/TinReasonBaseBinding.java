/*
 * Holds the view references and the RenbeTorViewModel slot of a TIN-entry layout for a generated
 * subclass to bind. The constructor forwards the binding component, root and observed-field count
 * to ViewDataBinding and assigns the nine view fields from its arguments. setViewModel is left
 * abstract, while getViewModel returns whatever mViewModel currently holds.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import renbeTor.RenbeTorViewModel;

public abstract class TinReasonBaseBinding extends ViewDataBinding {
    public final Button nextButton;
    public final Button skipButton;
    public final MaterialTextView descriptionTv;
    public final ImageView helpIcon;
    public final TextInputEditText tinInput;
    public final TextInputLayout tinLayout;
    public final Toolbar toolbar;
    public final TextView errorTv;
    public final TextView hintTv;
    /**
     * Returned by getViewModel; null until something assigns it.
     */
    public RenbeTorViewModel mViewModel;

    public TinReasonBaseBinding(Object _bindingComponent , View _root , int _localFieldCount , Button nextButton ,Button skipButton ,MaterialTextView descriptionTv ,TextInputEditText tinInput ,ImageView helpIcon ,TextView hintTv ,TextInputLayout tinLayout ,TextView errorTv ,Toolbar toolbar ,TextView taxInfoLabelTv ) {
        // _localFieldCount is the number of observable fields the subclass registers with
        // ViewDataBinding.
        super(_bindingComponent , _root , _localFieldCount);
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.descriptionTv = descriptionTv;
        this.tinInput = tinInput;
        this.helpIcon = helpIcon;
        this.hintTv = hintTv;
        this.tinLayout = tinLayout;
        this.errorTv = errorTv;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel ( RenbeTorViewModel ViewModel );

    public RenbeTorViewModel getViewModel() {
        return mViewModel;
    }
}
