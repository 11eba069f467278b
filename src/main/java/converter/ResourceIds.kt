package converter

import android.content.Context

/** The id of the string resource called [name], or -1 when the app has none of that name. */
fun Context.getRawResourceId(name: String): Int {
    val id = resources.getIdentifier(name, "string", packageName)
    return if (id == 0) -1 else id
}
