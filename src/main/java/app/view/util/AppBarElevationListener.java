/*
 * Runs on every scroll of the watched view. It reads the offset from the stored scrollView rather
 * than from the callback arguments, and it drops the elevation to zero whenever the view sits at
 * its top.
 */
package app.view.util;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

// Raises the app bar elevation with the scroll offset, capped at 20.
public final class AppBarElevationListener  implements View.OnScrollChangeListener {

    public final AppBarLayout  appBar;
    public final View          scrollView;

    public AppBarElevationListener(AppBarLayout appBar, View scrollView) {
        this.appBar     = appBar;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final AppBarLayout appBarLayout = this.appBar;
        final View scrollView = this.scrollView;
        float elevation;

        // At the top edge the view cannot scroll up, so the bar stays flat.
        if(!scrollView.canScrollVertically(-1))
            elevation = 0.f;
        else {
            // The division is done in int before widening: scrollY 59 gives 19, and 60 or 62 gives
            // 20, so the cap is reached at 60.
            elevation  = scrollView.getScrollY() / 3;
            elevation  = elevation > 20 ? 20 : elevation;
        }

        appBarLayout.setElevation(elevation);
    }
}
