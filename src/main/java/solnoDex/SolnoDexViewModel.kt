/*
 * Holds one-off navigation requests as a single live event of NavDirections.
 */
package solnoDex

import androidx.navigation.NavDirections
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel

class SolnoDexViewModel : BaseViewModel() {
    val navigationEvents = SingleLiveEvent<NavDirections>()
}
