/*
 * Abstract binding for the exchange screen that exposes its views as public fields and holds one
 * bindable variable, the exchange view model, whose setter a concrete subclass implements. The
 * model starts null. The constructor only assigns views; it writes no text and registers no
 * listeners.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import exchange.landing.ExchangeViewModel;

import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;

/** Data binding for the exchange screen. */
public abstract class ExchangeScreenBinding extends ViewDataBinding {
    // variables
    @Nullable
    public ExchangeViewModel exchangeModel;
    // views
    @NonNull
    public final ContentStateLayout contentStateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView rateLabel;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ImageView swapIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final NumberFormatEditText fromAmountInput;
    @NonNull
    public final ImageView fromCurrencyIcon;
    @NonNull
    public final LottieProgressBar progressBar;
    @NonNull
    public final TextView fromCurrencyLabel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NumberFormatEditText toAmountInput;
    @NonNull
    public final ImageView toCurrencyIcon;
    @NonNull
    public final TextView toCurrencyLabel;
    @NonNull
    public final TextView toTitleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View bottomView;

    /**
     * Twenty-four views follow the field count; the first view, the app bar, the second text view
     * and the three constraint layouts are accepted but not kept, while the other eighteen are
     * stored as final fields.
     */
    public ExchangeScreenBinding(Object bindingComponent, View root, int localFieldCount, View firstView, AppBarLayout appBar,
            ContentStateLayout contentStateLayout, RecyclerView recyclerView, TextView rateLabel, TextView subtitleView,
            TextView secondTextView, ConstraintLayout firstLayout, Button retryButton, ImageView swapIcon,
            NestedScrollView scrollView, NumberFormatEditText fromAmountInput, ImageView fromCurrencyIcon,
            LottieProgressBar progressBar, TextView fromCurrencyLabel, TextView titleView, ConstraintLayout secondLayout,
            NumberFormatEditText toAmountInput, ImageView toCurrencyIcon, TextView toCurrencyLabel,
            ConstraintLayout thirdLayout, TextView toTitleView, Toolbar toolbar, View bottomView) {
        // localFieldCount tells the library how many observable registration slots the concrete
        // subclass uses.
        super(bindingComponent, root, localFieldCount);
        // Each stored field is declared @NonNull, so callers are expected to pass a non-null view
        // for each of these positions.
        this.contentStateLayout = contentStateLayout;
        this.recyclerView = recyclerView;
        this.rateLabel = rateLabel;
        this.subtitleView = subtitleView;
        this.retryButton = retryButton;
        this.swapIcon = swapIcon;
        this.scrollView = scrollView;
        this.fromAmountInput = fromAmountInput;
        this.fromCurrencyIcon = fromCurrencyIcon;
        this.progressBar = progressBar;
        this.fromCurrencyLabel = fromCurrencyLabel;
        this.titleView = titleView;
        this.toAmountInput = toAmountInput;
        this.toCurrencyIcon = toCurrencyIcon;
        this.toCurrencyLabel = toCurrencyLabel;
        this.toTitleView = toTitleView;
        this.toolbar = toolbar;
        this.bottomView = bottomView;
    }

    /**
     * The method has no body here, so what a null model does to the screen depends on the concrete
     * subclass.
     */
    public abstract void setExchangeModel(@Nullable ExchangeViewModel ExchangeModel);
}
