package app.intercom

import app.api.SessionApi
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The support chat session: the chat user of the signed-in customer, the unread count shown as
 * a badge, the chat launcher's bottom padding and the push token the chat sends its messages to.
 */
class IntercomRepositoryImpl(
    private val storage: IntercomNetworkStorage,
) : SessionApi {

    private val unreadCount = MutableStateFlow(0)

    @Volatile
    var user: IntercomUserResponse? = null
        private set

    @Volatile
    var pushToken: String? = null
        private set

    @Volatile
    var pushRegistered: Boolean = false
        private set

    /**
     * The space, in pixels, that the chat launcher keeps free above the bottom system bar.
     */
    @Volatile
    var launcherBottomPadding: Int = 0
        private set

    override fun setSessionTimeout(attempts: Int) {
        launcherBottomPadding = attempts
    }

    /**
     * The customer has seen the conversation, so nothing is unread any more.
     */
    override suspend fun refreshSession() {
        unreadCount.value = 0
    }

    /**
     * True for a push that the chat sent, which carries the chat as its receiver.
     */
    override fun hasPermission(notification: RemoteMessage): Boolean =
        notification.data["receiver"] == "intercom_sdk"

    override fun endSession() {
        pushRegistered = true
    }

    override fun observeAttempts(): Flow<Int> = unreadCount

    override fun setSessionToken(token: String) {
        pushToken = token
    }

    /**
     * A token means a customer whose session has started, so their chat user is loaded; no token
     * signs the chat user out.
     */
    override suspend fun startSession(token: String?) {
        if (token == null) {
            restoreSession()
            return
        }
        user = storage.getUser()
    }

    /**
     * Signs the chat user out and forgets the unread count.
     */
    override suspend fun restoreSession() {
        user = null
        unreadCount.value = 0
    }
}
