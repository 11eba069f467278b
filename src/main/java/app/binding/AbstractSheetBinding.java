/*
 * Declares the base binding for the exchange result sheet. A subclass constructor hands in the
 * sheet's button, title, icon and message views, and its setViewModel stores the model in the
 * viewModel slot. The static inflate asks DataBindingUtil to inflate the result layout, and the
 * object it builds is returned typed as this base.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.exchange.result.ExchangeResultViewModel;

public abstract class AbstractSheetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots by it, so
     * it must cover every slot a subclass registers.
     */
    public AbstractSheetBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.Button primaryButton
        , android.widget.TextView titleText
        , android.widget.ImageView iconView
        , android.widget.TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.messageText = messageText;
    }
    /**
     * Public and mutable so that a subclass's setViewModel can store the model here; it stays null
     * until that call.
     */
    public ExchangeResultViewModel viewModel;
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView messageText;

    public static final int layoutId = 0;

    public abstract void setViewModel(@Nullable ExchangeResultViewModel ViewModel);

    /** Inflates the layout through the data binding mapper, which builds the concrete binding. */
    @NonNull
    public static AbstractSheetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.exchange_result_fragment, root, attachToRoot);
    }
}
