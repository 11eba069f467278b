/*
 * Declares the base binding for the insufficient-funds dialog. The constructor receives five views
 * but stores only the later and top-up buttons. The static inflate goes through DataBindingUtil,
 * which builds the binding object for that dialog layout.
 */
package app.binding;

import androidx.annotation.NonNull;

public abstract class AbstractStatusBinding extends androidx.databinding.ViewDataBinding {
    public AbstractStatusBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView infoTv
        , android.widget.Button laterBtn
        , android.widget.ImageView statusSuccessImg
        , android.widget.TextView statusTv
        , android.widget.Button topUpBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        // The order is fixed here: laterBtn becomes leftButton and topUpBtn becomes rightButton,
        // so callers must use these field names rather than the layout ids.
        this.leftButton = laterBtn;
        this.rightButton = topUpBtn;
    }
    @NonNull
    public final android.widget.Button leftButton;
    @NonNull
    public final android.widget.Button rightButton;

    public static final int layoutId = 0;


    /** Inflates the layout through the data binding mapper, which builds the concrete binding. */
    @NonNull
    public static AbstractStatusBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.exchange_insufficient_funds_dialog, root, attachToRoot);
    }
}
