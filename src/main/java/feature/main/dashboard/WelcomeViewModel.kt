package feature.main.dashboard

import android.content.res.Resources
import android.net.Uri
import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import app.landing.LandingActions
import user.UserInfo
import app.text.spans.highlightSubstring
import app.livedata.combine2
import app.ui.base.BaseViewModel
import tech.prirelix.global.R
import app.livedata.EventChannel
import state.ContentState

/**
 * Base [ViewModel] for landing screens with a welcome header.
 */
open class WelcomeViewModel : BaseViewModel(), LandingActions {
    /**
     * Stream that forwards welcome screen message for the current user.
     */
    val welcomeText = MutableLiveData<Spannable>()


    /**
     * Provides the URI of the user photo.
     */
    val avatarUri = MutableLiveData<Uri>()

    /**
     * Changes toggle between loading state and content state.
     */
    val loadingState = MutableLiveData<ContentState>()

    /** The same state under the name the landing screens and bindings read. */
    @JvmField
    val contentState: MutableLiveData<ContentState> = loadingState

    /**
     * Current user details.
     */
    val user = MutableLiveData<UserInfo>()

    /**
     * Event forwarded to the parent fragment.
     */
    val parentMenuEvent = EventChannel()

    /**
     * Requests opening the notifications screen.
     */
    val notificationsEvent = EventChannel()

    /**
     * Communicates refresh event.
     */
    val refreshEvent = EventChannel()

    init {

        // Rebuilds the greeting from both theme and user; the theme resolves
        // R.attr.colorOnBackground for the styled name.
        themeLiveData.combine2<Resources.Theme, UserInfo>(user) { theme, user ->
            welcomeText.value = theme.highlightSubstring(
                getFormattedString(R.string.dashboard_label_welcomeToUsername, user.firstName),
                user.firstName,
                R.attr.colorOnBackground
            )
            // avatarUri is set in the same callback, so it only changes when the welcome text is
            // rebuilt.
            avatarUri.value = user.userImage
        }
    }

}
