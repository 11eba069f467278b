/*
 * Declares a single hook for animating a view into place.
 */
package app.biometric2

import android.view.View

interface ViewAnimator {

    fun animateIn(view: View)
}
