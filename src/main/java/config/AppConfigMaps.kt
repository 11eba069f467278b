package config

import app.applicant.AppConfig

/** The server's texts for country names are keyed by this prefix and the ISO code. */
private const val COUNTRY_KEY_PREFIX = "sns_country_"

/**
 * The country names of the flow's configuration by ISO code, as the country fields list them:
 * the server's translations under sns_country_<code>.
 */
fun AppConfig.toStringMap(): Map<String, String> =
    translations.orEmpty()
        .filterKeys { it.startsWith(COUNTRY_KEY_PREFIX) }
        .mapKeys { it.key.removePrefix(COUNTRY_KEY_PREFIX) }
