/*
 * Turns stored bank account details plus a holder name into the party request used for a payment,
 * picking IBAN addressing when an IBAN exists.
 */
package app.di.module

import app.payment.model.AccountRequest
import app.payment.model.BankRequest
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

object PartyMapper {

    /**
     * A non-null iban always wins, even when sortCode and number are also set; all three fields
     * are copied unchanged, nulls included, whichever type is chosen.
     */
    fun createParty(accInfo: BankAccInfo, accountName: String): BankRequest =
        BankRequest(
            name = accountName,
            account = AccountRequest(
                type = if (accInfo.iban != null) "iban" else "sort_code_account_number",
                iban = accInfo.iban,
                sortCode = accInfo.sortCode,
                accountNumber = accInfo.number
            )
        )

}
