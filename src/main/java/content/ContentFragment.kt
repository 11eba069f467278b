package content

import app.ui2.BaseFragment
import app.ui2.BaseViewModel

/**
 * An identity-check screen with one primary button (and, for video, a player); the button's click
 * goes to the view model.
 */
abstract class ContentFragment : BaseFragment<ContentFragment.ContentViewModel>() {

    /** The view model of a content screen. */
    abstract class ContentViewModel : BaseViewModel() {
        /** Called when the user taps the screen's primary button. */
        abstract fun onButtonClick()
    }
}
