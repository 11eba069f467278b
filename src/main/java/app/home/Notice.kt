package app.home

/** Type codes of the critical notifications that the home shows first (the codes the notification storage maps). */
internal object Notice {
    /** CRITICAL_BLOCKER */
    const val NOT_FILLED_PROFILE = 3

    /** CRITICAL_NOT_NOW */
    const val ESSENTIAL_DOCS_REMOVED = 4

    /** DOCUMENT_UPDATE */
    const val NO_ACTIVE_PROFILE = 11

    /** VISA_TNC: new terms to accept. */
    const val NO_ADDITIONAL_PROFILE = 34
}
