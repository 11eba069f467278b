package fields

import android.content.Context
import android.content.res.Resources
import tech.prirelix.global.R

/**
 * The localized names of beneficiary form fields: a string resource named
 * "beneficiary_field_<key>" names the field of that key.
 */
class FieldNames(private val resources: Resources) {

    constructor(context: Context) : this(context.resources)

    constructor(theme: Resources.Theme) : this(theme.resources)

    /** The localized name of the field, or null when there is no string for the key. */
    fun get(key: String): String? {
        val id = resources.getIdentifier("beneficiary_field_$key", "string", R::class.java.`package`!!.name)
        return if (id == 0) null else resources.getString(id)
    }
}
