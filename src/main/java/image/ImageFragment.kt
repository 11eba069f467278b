package image

import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.ui2.BaseFragment
import app.ui2.BaseViewModel

/**
 * An identity-check screen with a status title, a scrolling text area and a count text; the
 * dispatchers (app.observers, app.camera.photo) drive these views from the screen's live data.
 */
abstract class ImageFragment : BaseFragment<BaseViewModel>() {

    /** The area that holds the text; hidden while there is nothing to count. */
    abstract val scrollView: ScrollView?

    abstract val textView: TextView?

    /** The text shown for [count] items. */
    abstract fun getCountText(count: Int): String

    /** The status image; the step state tints it. */
    abstract val imageView: ImageView?

    /** The title shown for [count] items. */
    abstract fun getTitleText(count: Int): String

    /** The message shown for [count] items. */
    abstract fun getMessage(count: Int): String
}
