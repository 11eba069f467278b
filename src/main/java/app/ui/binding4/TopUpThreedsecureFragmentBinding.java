/*
 * Abstract data binding that holds a nullable ThreeDSecureViewModel and exposes a
 * ThreeDSecureWebView and a Toolbar as final fields, set once in the constructor; subclasses
 * implement setViewModel.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.feature.topUp.verification.webview.ThreeDSecureWebView;
import threedsecure.ThreeDSecureViewModel;

public abstract class TopUpThreedsecureFragmentBinding
        extends ViewDataBinding {
    @Nullable
    public ThreeDSecureViewModel viewModel;
    @NonNull
    public final ThreeDSecureWebView webView;
    @NonNull
    public final Toolbar toolbar;

    public abstract void setViewModel(@Nullable ThreeDSecureViewModel viewModel);

    public TopUpThreedsecureFragmentBinding(Object object, View view, int n,
                               AppBarLayout analytics, ThreeDSecureWebView element, Toolbar aValue) {
        // n is the number of observable local fields the subclass registers.
        super(object, view, n);
        this.webView = element;
        this.toolbar = aValue;
    }
}
