package app.tax.mapping

/**
 * Holds no state; the KYC network storage takes an instance beside its API client.
 */
class KycSession
