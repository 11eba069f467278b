package bankaccount

import app.payment.dto.BankAccountNumberDto
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

class BankAccountMapper {

    fun toAccountDetails(bankAccInfo: BankAccInfo): BankAccountNumberDto {
        // The account number goes into rtBankCode, and swiftBic becomes swift.
        return BankAccountNumberDto(
            iban = bankAccInfo.iban,
            rtBankCode = bankAccInfo.number,
            sortCode = bankAccInfo.sortCode,
            swift = bankAccInfo.swiftBic
        )
    }
}
