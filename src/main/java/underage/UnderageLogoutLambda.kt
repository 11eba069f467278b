/*
 * Logs out through the fragment's view model, which must be an UnderageViewModel or the cast
 * throws. Inside execute on its viewModelScope, with its errorHandler, it calls logout and then
 * sets logoutEvent.
 */
package underage

import androidx.lifecycle.viewModelScope
import tech.prirelix.global.feature.user.status.underage.UnderageFragment

class UnderageLogoutLambda(val fragment: UnderageFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel as UnderageViewModel) {
            viewModelScope.execute(errorHandler) {
                userRepository.logout()
                logoutEvent.value = Unit
            }
        }
    }
}
