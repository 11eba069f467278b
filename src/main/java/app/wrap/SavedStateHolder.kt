package app.wrap

/**
 * Wraps a c_2 instance so it can be passed around.
 */
class SavedStateHolder(val savedState: androidx.savedstate.c_2)
