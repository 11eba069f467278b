/*
 * Abstract data binding for a currency pair row that keeps the row's three text views and two
 * bindable variables, a rate state and an exchange view model, whose setters a concrete subclass
 * implements. The static inflate method goes through the data binding library, which builds the
 * concrete binding for the row layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import exchange.landing.ExchangeViewModel;
import h50.CurrencyPairRowState;

public abstract class ExchangeBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    // variables
    @Nullable
    public ExchangeViewModel exchangeModel;
    @Nullable
    public CurrencyPairRowState rateState;
    public static final int DEFAULT_ID = 0;

    /**
     * Of the five views passed in, only the three text views are kept as fields; the frame layout
     * and the image view are accepted but not stored here.
     */
    public ExchangeBaseBinding(@Nullable Object parentTag, @NonNull View root, int localFieldCount
                        , @NonNull android.widget.TextView amountView , @NonNull android.widget.TextView subtitleView , @NonNull android.widget.TextView titleView , @NonNull android.widget.FrameLayout frameLayout , @NonNull android.widget.ImageView icExchange
                        ) {
        super(parentTag, root, localFieldCount);
        this.amountView = amountView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setRateState(@Nullable CurrencyPairRowState RateState);


    public abstract void setExchangeModel(@Nullable ExchangeViewModel ExchangeModel);


    /** Inflates the row layout through the data binding mapper, which builds the concrete binding. */
    public static ExchangeBaseBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.exchange_currency_pair_item, null, false);
    }
}
