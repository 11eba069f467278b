package tech.prirelix.global.domain.type.payment

/** Where a bank beneficiary's account is: inside the SEPA area or outside it. */
enum class BeneficiaryArea {
    SEPA,
    NON_SEPA,
}
