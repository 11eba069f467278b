/*
 * Converts a beneficiary DTO into the domain Beneficiary, filling defaults where optional fields
 * are missing.
 */
package app.di.singleton

import app.beneficiary.BeneficiaryDto
import app.providers.LegalTypeSource
import banking.BeneficiaryAreaMapper
import banking.AccountType as LegalType
import beneficiary.Beneficiary
import payments.PaymentTypeMapper
import tech.prirelix.global.domain.entity.country.Country
import java.util.Currency

class PaymentRequestMapper(
    private val legalTypeSource: LegalTypeSource,
    private val paymentTypeMapper: PaymentTypeMapper,
) {

    /**
     * A null paymentArea becomes 0 and a null currency becomes EUR. A currency string that is not
     * a valid ISO 4217 code makes Currency.getInstance throw IllegalArgumentException. legalType
     * must be exactly "company" or "individual", because any other value, including "Company" or
     * null, throws IllegalStateException and aborts the whole mapping.
     */
    fun toPaymentInfo(beneficiaryDto: BeneficiaryDto): Beneficiary {
        return Beneficiary(
            id = beneficiaryDto.id,
            userName = beneficiaryDto.name,
            paymentArea = beneficiaryDto.paymentArea?.let(BeneficiaryAreaMapper::valueOf) ?: 0,
            paymentReason = beneficiaryDto.paymentReason,
            currency = beneficiaryDto.currency?.let { Currency.getInstance(it) } ?: Currency.getInstance("EUR"),
            country = Country(beneficiaryDto.country),
            paymentType = paymentTypeMapper.parsePaymentType(beneficiaryDto.paymentType),
            legalType = when (val legalType = beneficiaryDto.legalType) {
                "company" -> LegalType.COMPANY
                "individual" -> LegalType.INDIVIDUAL
                else -> throw IllegalStateException("Can't create Legal Type from " + legalType)
            },
            // Only entries with a non-blank value are kept
            data = beneficiaryDto.details.orEmpty()
                .filterValues { !it.isNullOrBlank() }
                .mapValues { (_, value) -> value!! },
        )
    }
}
