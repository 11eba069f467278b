/*
 * Declares the abstract data-binding type for a layout holding a Lottie animation view, an
 * included PointsBinding and three text views, bound to a LandingMainViewModel through
 * setViewModel; the constructor stores those views for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import feature.main.dashboard.LandingMainViewModel;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;

public abstract class LoadingBinding extends ViewDataBinding {
    // variables
    public LandingMainViewModel viewModel;
    // views
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * The header is an included layout, so its field is a nested PointsBinding rather than a plain
     * view.
     */
    @NonNull
    public final PointsBinding header;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView footer;

    // constructs
    public LoadingBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , Space space
            , LottieAnimationView lottieView
            , PointsBinding header
            , LottieProgressBar progressBar
            , TextView subtitle
            , TextView caption
            , TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.lottieView = lottieView;
        this.header = header;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    public abstract void setViewModel(@Nullable LandingMainViewModel viewModel);
}
