/*
 * Holds the About Us screen's dependencies and two one-shot events: the click handlers put link
 * strings on urlEvent, and closeEvent carries NavDirections.
 */
package app.aboutus

import androidx.navigation.NavDirections
import app.di.component2.AccountRepository
import app.di.component2.StoreProvider
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel

class AboutUsViewModel(
    val errorDispatcher: ErrorListener,
    val linkRepository: StoreProvider,
    val appRatingRepository: AccountRepository

) : BaseViewModel() {

    val urlEvent = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<NavDirections>()

}
