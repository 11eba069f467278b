package app.applicant

import android.content.Context
import app.annotation.KeepAnnotation

/** One type of identity document ("PASSPORT", "ID_CARD", "DRIVERS", ...) that a set accepts. */
@KeepAnnotation
data class IdentityType(val value: String) {

    companion object {
        /**
         * The label of a document type: the text under "sns_iddoc_type_<value>" when there is one,
         * else the value with its words split ("ID_CARD" gives "Id card").
         */
        @JvmStatic
        fun getLabel(value: String, context: Context): CharSequence {
            val key = "sns_iddoc_type_$value"
            val id = context.resources.getIdentifier(key, "string", context.packageName)
            if (id != 0) return context.getText(id)
            return value.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        }
    }
}
