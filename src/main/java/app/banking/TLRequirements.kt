/*
 * Lists the currencies and the remitter and beneficiary account types a scheme requires.
 */
package app.banking

data class TLRequirements(
    val currencies: List<String>,
    val remitterAccountTypes: List<BankAccountType>,
    val beneficiaryAccountTypes: List<BankAccountType>
)
