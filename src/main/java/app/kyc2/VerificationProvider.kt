package app.kyc2

/**
 * The two providers whose data this package models, e.g. IxrerexData, SumsubStatus.
 */
enum class VerificationProvider {
    IXREREX,
    SUMSUB
}
