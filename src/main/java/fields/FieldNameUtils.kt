package fields

import java.util.Locale

/** Names for the fields of a beneficiary's bank details, as rows show them. */
object FieldNameUtils {
    fun getName(names: FieldNames, key: String): String? = names.get(key)

    /** "accountNumber" and "account_number" both read "Account number". */
    fun getDefaultFieldName(key: String): String {
        val words = key.replace('_', ' ')
            .replace(Regex("([a-z])([A-Z])"), "$1 $2")
            .trim()
            .lowercase(Locale.UK)
        return words.replaceFirstChar { it.titlecase(Locale.UK) }
    }
}
