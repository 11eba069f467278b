package app.applicant

import config.toStringMap

/** Reads the applicant-facing lists out of the flow's configuration. */
object ApplicantInfoMapper {

    /** Country names by ISO code, as the country and phone fields offer them. */
    @JvmStatic
    fun countries(config: AppConfig): Map<String, String> = config.toStringMap()
}
