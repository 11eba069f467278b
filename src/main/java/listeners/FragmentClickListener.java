package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import tech.prirelix.global.feature.splash.SplashFragment;

/**
 * Shared click listener; kind selects which screen's handler runs, and the target must be of the
 * type that case casts to.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 14: {
                // The splash's blocking stub offers only closing: the app can't go on from there.
                Fragment fragment = (SplashFragment) this.target;
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
