/*
 * Runs the view model's logout via execute in viewModelScope; logoutEvents is posted only once
 * repository.logout() returns without throwing.
 */
package app.aboutyou

import androidx.lifecycle.viewModelScope

class LogoutFunctionReference(private val receiver: AboutYouViewModel) : () -> Unit {
    override fun invoke() {
        receiver.execute(receiver.viewModelScope, receiver.session, block = {
            receiver.repository.logout()
            receiver.logoutEvents.postValue(Unit)
        })
    }
}
