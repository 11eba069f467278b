/*
 * Wraps an Android Context in a holder object.
 */
package format

import android.content.Context

class ContextHolder(val context: Context)
