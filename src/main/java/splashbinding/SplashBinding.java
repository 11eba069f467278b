package splashbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of splash_fragment. The screen reads its views by id, so it declares no view fields and
 * no bound variables.
 */
public abstract class SplashBinding extends ViewDataBinding {

    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
