package app.wrap

import android.content.Context

/**
 * Holds a [Context].
 */
class ContextHolder(@JvmField val context: Context)
