/*
 * A function object that stores a card id under "card-id" in the current back stack entry's
 * SavedStateHandle. It logs an error instead when that chain yields null.
 */
package app.home

import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger
import kotlin.jvm.internal.Lambda

internal class SavedCardIdSetter(val fragment: HomeFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(cardId: String) {
        NavHostFragment.findNavController(fragment)
            .currentBackStackEntry
            ?.savedStateHandle
            ?.set("card-id", cardId)
            ?: Logger.root.error("Failed to setSavedStateHandleValue as resolved backStackEntry is null")
    }
}
