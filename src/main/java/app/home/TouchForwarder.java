/*
 * Feeds each touch on the attached view into the owning HomeFragment's binding.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import app.ui.base.BaseBindingFragment;
import app.ui.binding.HomeAccountFragmentBinding;

// Forwards touch events to the binding's motion layout without consuming them
public final class TouchForwarder implements View.OnTouchListener {

    public final HomeFragment owner;

    public TouchForwarder(HomeFragment owner) {
        this.owner = owner;
    }

    public final boolean onTouch(View v, MotionEvent ev) {
        // The binding is read from the fragment on every event, not cached, so the listener always
        // uses the fragment's current binding. The cast assumes that binding is a
        // HomeAccountFragmentBinding.
        BaseBindingFragment fragment = owner;
        ((HomeAccountFragmentBinding) fragment.getBinding()).motionLayout.onTouchEvent(ev);
        return false;
    }
}
