package app.applicant

import config.toStringMap

/** Reads the applicant-facing lists out of the flow's configuration. */
object ApplicantInfoMapper {

    /** Country names by ISO code, as the country and phone fields offer them. */
    @JvmStatic
    fun countries(config: AppConfig): Map<String, String> = config.toStringMap()

    /**
     * Whether the step of [docType] has an intro for the side ([isBackSide]: the back): the flow's
     * texts or the SDK's texts ([sdkConfig]) hold the intro's header for its scene, for the step (of
     * any document type) or for the defaults.
     */
    @JvmStatic
    fun getInstructions(config: AppConfig, sdkConfig: Map<String, String>, docType: String, isBackSide: Boolean): Boolean {
        val scene = if (isBackSide) "scan_backSide" else "scan_frontSide"
        return (config.translations.orEmpty() + sdkConfig).any { (key, text) ->
            text.isNotEmpty() && (key.startsWith("sns_step_${docType}_${scene}_instructions_headerTitle") ||
                key == "sns_step_defaults_${scene}_instructions_headerTitle")
        }
    }
}
