package common

import android.content.Context
import links.LinkFormatter

/**
 * The text under the first of the keys that has one (the SDK server's text, else a bundled
 * string of that name); empty when none has.
 */
fun Context.localize(vararg keys: String): String = LinkFormatter.resolveString(this, *keys)
