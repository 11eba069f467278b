package app.wrap

/**
 * Wraps the owner of a saved state registry (a fragment) so it can be passed around.
 */
class SavedStateHolder(@JvmField val savedState: androidx.savedstate.SavedStateRegistryOwner)
