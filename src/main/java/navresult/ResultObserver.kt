package navresult

import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import auth.AuthIdentity

/**
 * Hands an "auth_identity" result posted to [entry] to [handler] once: the result is removed from
 * the entry's saved state before the handler runs, and the null that removal leaves is ignored.
 */
class ResultObserver(
    private val entry: NavBackStackEntry,
    private val handler: (AuthIdentity) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value == null) return
        entry.savedStateHandle.remove<Any>("auth_identity")
        handler(value as AuthIdentity)
    }
}
