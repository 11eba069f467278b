package app.tax.mapping

/**
 * Holds no state; the onboarding network storage takes an instance through its mapper bundles.
 */
class IdentityMapper
