package phone.input

import app.applicant.AppConfig
import com.ixrevan.sns.core.data.model.remote.Mask

/** The server's texts for phone masks are keyed by this prefix and the ISO alpha-3 code. */
private const val PHONE_MASK_KEY_PREFIX = "sns_phone_mask_"

/**
 * The phone masks of the flow's configuration by ISO alpha-3 code, as the server's translations
 * hold them under sns_phone_mask_<code>: "<dialling code>|<mask>|<mask>...". Null when the flow
 * has no translations.
 */
val AppConfig.countryMasks: Map<String, String>?
    get() = translations
        ?.filterKeys { it.startsWith(PHONE_MASK_KEY_PREFIX) }
        ?.mapKeys { it.key.removePrefix(PHONE_MASK_KEY_PREFIX) }

/** Splits one configured mask text into its dialling code and its masks. */
fun String.preparedMask(): Mask {
    val parts = split("|")
    return Mask(parts.first().trim().removePrefix("+"), parts.drop(1).map { it.trim() }.filter { it.isNotEmpty() })
}
