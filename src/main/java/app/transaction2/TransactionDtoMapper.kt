package app.transaction2

import amount.AmountMapper
import app.instance.DateParser
import app.fenberen.RequestMoneyDto
import models.Transaction
import models.TransactionType
import splitbill4.FenbeRen
import splitbill4.FenbeRenCreditorRequest
import splitbill4.FenbeRenDebtorRequest
import transaction.TransactionDto
import transaction.TransactionEnrichedDto
import txn.category.TransactionCategory

/**
 * Builds domain Transaction values from posted (TransactionDto) and pending
 * (TransactionEnrichedDto) records. Posted records are typed by a description string and pending
 * ones by a three-letter code. Both tables target the same TransactionType values: "Witty to Witty
 * Payment" and "TRF" both give INTERNAL_PAYMENT, so a new type needs an entry in each. In both
 * paths an unrecognised direction throws and aborts the mapping.
 */
class TransactionDtoMapper(
    private val amountMapper: AmountMapper,
    private val dateMapper: DateParser,
    private val typeMapper: QuestionnaireDef,
    private val transactionTypeMapper: TransactionTypeMapper,
    private val cardTransactionMapper: CardTransactionMapper,
    private val categoryMapper: CategoryMapper
) {

    /**
     * Posted records carry no merchant or spending category, so merchant is always null and
     * category2 always OTHER here. Type descriptions match exactly, including case ("Payment
     * debit" but "Payment Credit"), and anything unlisted becomes OTHER.
     */
    fun toPostedTransaction(transaction: TransactionDto): Transaction {
        // orderNumber keeps the raw sequence string, while sequence is its numeric form, or -1
        // when it isn't a whole number: "42" gives 42 and "12a" gives -1.
        return Transaction(
            id = transaction.transactionReference,
            amount = amountMapper.createAmount(transaction.amount, transaction.currency),
            date = dateMapper.parseSecondsOrDate(transaction.dateTime),
            details = transaction.narration,
            category = when (transaction.transactionType) {
                "Card Payment Reversal" -> TransactionType.CARD_PAYMENT_REVERSAL
                "Debit Card Spending Fee Reversal" -> TransactionType.DEBIT_CARD_SPENDING_FEE_REVERSAL
                "Topup Fee Reversal" -> TransactionType.TOP_UP_FEE_REVERSAL
                "Card Settlement Reversal" -> TransactionType.CARD_SETTLEMENT_REVERSAL
                "Membership Plan Reward" -> TransactionType.MEMBERSHIP_PLAN_REWARD
                "Topup Fee" -> TransactionType.TOP_UP_FEE
                "Foreign Exchange Transaction Reversal" -> TransactionType.FOREIGN_EXCHANGE_REVERSAL
                "Debit Card Charge Reversal" -> TransactionType.DEBIT_CARD_CHARGE_REVERSAL
                "Account Top-up" -> TransactionType.ACCOUNT_TOP_UP
                "Card Payment Authorization" -> TransactionType.CARD_PAYMENT_AUTHORIZATION
                "Debit Card Spending Fee" -> TransactionType.DEBIT_CARD_SPENDING_FEE
                "Membership Plan Reward Reversal" -> TransactionType.MEMBERSHIP_PLAN_REWARD_REVERSAL
                "ATM Withdrawal Fee Reversal" -> TransactionType.ATM_WITHDRAWAL_FEE_REVERSAL
                "Low value customers" -> TransactionType.LOW_VALUE_CUSTOMERS
                "Foreign Exchange Fee" -> TransactionType.FOREIGN_EXCHANGE_FEE
                "Payments Reverse" -> TransactionType.PAYMENT_REVERSE
                "Foreign Exchange Transaction" -> TransactionType.FOREIGN_EXCHANGE
                "Witty to Witty Payment Reverse" -> TransactionType.INTERNAL_PAYMENT_REVERSE
                "Foreign Exchange Fee Reversal" -> TransactionType.FOREIGN_EXCHANGE_FEE_REVERSAL
                "Account Top-up Reverse" -> TransactionType.ACCOUNT_TOP_UP_REVERSE
                "Membership Plan Fee Reversal" -> TransactionType.MEMBERSHIP_PLAN_FEE_REVERSAL
                "Payment Fee" -> TransactionType.PAYMENT_FEE
                "Payment Fee Reversal" -> TransactionType.PAYMENT_FEE_REVERSAL
                "Witty to Witty Payment" -> TransactionType.INTERNAL_PAYMENT
                "Debit Card Charges" -> TransactionType.DEBIT_CARD_CHARGES
                "ATM Withdrawal Fee" -> TransactionType.ATM_WITHDRAWAL_FEE
                "Redeemed cashback" -> TransactionType.REDEEMED_CASHBACK
                "Swift Credit" -> TransactionType.SWIFT_CREDIT
                "W1TTY Promotion" -> TransactionType.PROMOTION
                "Payment debit" -> TransactionType.PAYMENT_DEBIT
                "Card Automatic Reversal" -> TransactionType.CARD_AUTOMATIC_REVERSAL
                "Swift Debit" -> TransactionType.SWIFT_DEBIT
                "Payment Credit" -> TransactionType.PAYMENT_CREDIT
                "Card Payment Settlement" -> TransactionType.CARD_PAYMENT_SETTLEMENT
                "Sepa Payments Credit" -> TransactionType.SEPA_PAYMENT_CREDIT
                "Membership Plan Fee" -> TransactionType.MEMBERSHIP_PLAN_FEE
                "Swift Transactions Reversal" -> TransactionType.SWIFT_REVERSAL
                "Sepa Payments Debit" -> TransactionType.SEPA_PAYMENT_DEBIT
                else -> TransactionType.OTHER
            },
            orderNumber = transaction.transactionSequenceNumber,
            sequence = transaction.transactionSequenceNumber.toLongOrNull() ?: -1,
            fenbeRen = transaction.requestMoneyContext?.toCardInfo(),
            category2 = TransactionCategory.OTHER,
            merchant = null,
            transactionType = transactionTypeMapper.toTransactionType(transaction.direction),
        )
    }

    /**
     * Pending records may carry merchant details and a spending category, so merchant and
     * category2 are filled only here. A null narration becomes an empty details string. Codes and
     * category labels match exactly, and unlisted ones become OTHER. This category table has
     * labels such as "Fee", "SEPA" and "Top Up" that the merchant category table lacks, so the
     * same label can map differently in the two places.
     */
    fun toPendingTransaction(transactionEnriched: TransactionEnrichedDto): Transaction {
        // The date is parsed with dateMapper.dateFormat, not parseSecondsOrDate as in
        // toPostedTransaction. sequence follows the same -1 rule as there.
        return Transaction(
            id = transactionEnriched.transactionReference,
            amount = amountMapper.toAmount(transactionEnriched.amount),
            date = dateMapper.dateFormat.parse(transactionEnriched.transactionDate).time,
            details = transactionEnriched.narration ?: "",
            category = when (transactionEnriched.transactionTypeCode) {
                "ARV" -> TransactionType.ATM_WITHDRAWAL_FEE_REVERSAL
                "AWF" -> TransactionType.ATM_WITHDRAWAL_FEE
                "CAR" -> TransactionType.CARD_AUTOMATIC_REVERSAL
                "CHB" -> TransactionType.REDEEMED_CASHBACK
                "CRC" -> TransactionType.DEBIT_CARD_CHARGES
                "CRD" -> TransactionType.CARD_PAYMENT_AUTHORIZATION
                "CRR" -> TransactionType.DEBIT_CARD_CHARGE_REVERSAL
                "CRS" -> TransactionType.CARD_PAYMENT_SETTLEMENT
                "CRV" -> TransactionType.CARD_PAYMENT_REVERSAL
                "CSR" -> TransactionType.CARD_SETTLEMENT_REVERSAL
                "DCS" -> TransactionType.DEBIT_CARD_SPENDING_FEE
                "DRV" -> TransactionType.DEBIT_CARD_SPENDING_FEE_REVERSAL
                "FRV" -> TransactionType.FOREIGN_EXCHANGE_FEE_REVERSAL
                "FXF" -> TransactionType.FOREIGN_EXCHANGE_FEE
                "FXR" -> TransactionType.FOREIGN_EXCHANGE_REVERSAL
                "FXT" -> TransactionType.FOREIGN_EXCHANGE
                "LVC" -> TransactionType.LOW_VALUE_CUSTOMERS
                "MFE" -> TransactionType.MEMBERSHIP_PLAN_FEE
                "MFR" -> TransactionType.MEMBERSHIP_PLAN_REWARD
                "MRR" -> TransactionType.MEMBERSHIP_PLAN_REWARD_REVERSAL
                "MRV" -> TransactionType.MEMBERSHIP_PLAN_FEE_REVERSAL
                "PFE" -> TransactionType.PAYMENT_FEE
                "PFR" -> TransactionType.PAYMENT_FEE_REVERSAL
                "PMC" -> TransactionType.SEPA_PAYMENT_CREDIT
                "PMD" -> TransactionType.SEPA_PAYMENT_DEBIT
                "PMR" -> TransactionType.PAYMENT_REVERSE
                "PRO" -> TransactionType.PROMOTION
                "REC" -> TransactionType.PAYMENT_CREDIT
                "RED" -> TransactionType.PAYMENT_DEBIT
                "SWC" -> TransactionType.SWIFT_CREDIT
                "SWD" -> TransactionType.SWIFT_DEBIT
                "SWR" -> TransactionType.SWIFT_REVERSAL
                "TFE" -> TransactionType.TOP_UP_FEE
                "TFR" -> TransactionType.TOP_UP_FEE_REVERSAL
                "TOP" -> TransactionType.ACCOUNT_TOP_UP
                "TOR" -> TransactionType.ACCOUNT_TOP_UP_REVERSE
                "TRF" -> TransactionType.INTERNAL_PAYMENT
                "TRV" -> TransactionType.INTERNAL_PAYMENT_REVERSE
                else -> TransactionType.OTHER
            },
            orderNumber = transactionEnriched.transactionSequenceNumber,
            sequence = transactionEnriched.transactionSequenceNumber.toLongOrNull() ?: -1,
            fenbeRen = transactionEnriched.requestMoneyContext?.toCardInfo(),
            merchant = transactionEnriched.merchantInfo?.let { cardTransactionMapper.toTransaction(it) },
            category2 = when (transactionEnriched.transactionCategory) {
                "Income" -> TransactionCategory.INCOME
                "Food & Drink" -> TransactionCategory.FOOD
                "Reward" -> TransactionCategory.REWARD
                "Top Up" -> TransactionCategory.TOP_UP
                "Travel" -> TransactionCategory.TRAVEL
                "Electronics" -> TransactionCategory.ELECTRONICS
                "Pharmacy" -> TransactionCategory.PHARMACY
                "Business & Services" -> TransactionCategory.BUSINESS
                "Health & Beauty" -> TransactionCategory.HEALTH_BEAUTY
                "Groceries & Goods" -> TransactionCategory.GROCERIES
                "House & Garden" -> TransactionCategory.HOUSE_GARDEN
                "Witty To Witty" -> TransactionCategory.WITTY_TO_WITTY
                "Bills & Household" -> TransactionCategory.BILLS
                "ATM" -> TransactionCategory.ATM
                "Car" -> TransactionCategory.CAR
                "Fee" -> TransactionCategory.FEE
                "Pets" -> TransactionCategory.PETS
                "SEPA" -> TransactionCategory.SEPA
                "SWIFT" -> TransactionCategory.SWIFT
                "Sport" -> TransactionCategory.SPORT
                "Currency Exchange" -> TransactionCategory.CURRENCY_EXCHANGE
                "Clothing" -> TransactionCategory.CLOTHING
                "Digital Services" -> TransactionCategory.DIGITAL_SERVICES
                "Online Shopping" -> TransactionCategory.ONLINE_SHOPPING
                "Leisure" -> TransactionCategory.LEISURE
                "Children" -> TransactionCategory.CHILDREN
                else -> TransactionCategory.OTHER
            },
            transactionType = transactionTypeMapper.toTransactionType(transactionEnriched.direction),
        )
    }

    /**
     * Declared as a member extension, so it is callable only where this mapper is in scope. A
     * missing debtor or creditor stays null. Notes come only from the debtor, so a creditor-only
     * context has no notes.
     */
    fun RequestMoneyDto.toCardInfo(): FenbeRen {
        return FenbeRen(
            canFenbeRen = canFenbeRen,
            debtor = debtor?.let { debtor ->
                FenbeRenDebtorRequest(
                    requestMoneyId = debtor.assignedRequestMoneyId,
                )
            },
            creditor = creditor?.let { creditor ->
                FenbeRenCreditorRequest(
                    fenbeRenId = creditor.assignedFenbeRenId,
                )
            },
            notes = debtor?.notes
        )
    }
}
