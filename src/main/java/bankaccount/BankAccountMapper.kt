/*
 * Copies the four account identifiers from a BankAccInfo into a BankAccountNumberDto.
 */
package bankaccount

import app.payment.dto.BankAccountNumberDto
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

class BankAccountMapper {

    /**
     * Fields are copied one-to-one, with no validation or reformatting.
     */
    fun toAccountDetails(bankAccInfo: BankAccInfo): BankAccountNumberDto {
        return BankAccountNumberDto(
            iban = bankAccInfo.iban,
            number = bankAccInfo.number,
            sortCode = bankAccInfo.sortCode,
            swiftBic = bankAccInfo.swiftBic
        )
    }
}
