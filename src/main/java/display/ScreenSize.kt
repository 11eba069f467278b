package display

import androidx.fragment.app.Fragment

/** Width of the screen in pixels, as the fragment's resources report it. */
fun Fragment.screenWidth(): Int = resources.displayMetrics.widthPixels
