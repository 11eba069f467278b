package app.transaction2

import amount.AmountMapper
import app.instance.DateParser
import app.fenberen.RequestMoneyDto
import models.Transaction
import splitbill4.FenbeRen
import splitbill4.FenbeRenCreditorRequest
import splitbill4.FenbeRenDebtorRequest
import transaction.TransactionDto
import transaction.TransactionEnrichedDto
import txn.category.TransactionCategory
import txn.code.TransactionCode

/**
 * Builds domain Transaction values from posted (TransactionDto) and pending
 * (TransactionEnrichedDto) records. Posted records are typed by a description string and pending
 * ones by a three-letter code. Both tables target the same TransactionCode values: "Witty to Witty
 * Payment" and "TRF" both give TRF, so a new type needs an entry in each. In both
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
     * Posted records carry no merchant or spending category, so merchantInfo is always null and
     * category always OTHER here. Type descriptions match exactly, including case ("Payment
     * debit" but "Payment Credit"), and anything unlisted becomes UNKNOWN.
     */
    fun toPostedTransaction(transaction: TransactionDto): Transaction {
        // transactionSequenceNumber keeps the raw sequence string, while sortNumber is its numeric form, or -1
        // when it isn't a whole number: "42" gives 42 and "12a" gives -1.
        return Transaction(
            id = transaction.transactionReference,
            amount = amountMapper.createAmount(transaction.amount, transaction.currency),
            date = dateMapper.parseSecondsOrDate(transaction.dateTime ?: transaction.date),
            title = transaction.narration,
            typeCode = when (transaction.transactionType) {
                "Card Payment Reversal" -> TransactionCode.CRV
                "Debit Card Spending Fee Reversal" -> TransactionCode.DRV
                "Topup Fee Reversal" -> TransactionCode.TFR
                "Card Settlement Reversal" -> TransactionCode.CSR
                "Membership Plan Reward" -> TransactionCode.MFR
                "Topup Fee" -> TransactionCode.TFE
                "Foreign Exchange Transaction Reversal" -> TransactionCode.FXR
                "Debit Card Charge Reversal" -> TransactionCode.CRR
                "Account Top-up" -> TransactionCode.TOP
                "Card Payment Authorization" -> TransactionCode.CRD
                "Debit Card Spending Fee" -> TransactionCode.DCS
                "Membership Plan Reward Reversal" -> TransactionCode.MRR
                "ATM Withdrawal Fee Reversal" -> TransactionCode.ARV
                "Low value customers" -> TransactionCode.LVC
                "Foreign Exchange Fee" -> TransactionCode.FXF
                "Payments Reverse" -> TransactionCode.PMR
                "Foreign Exchange Transaction" -> TransactionCode.FXT
                "Witty to Witty Payment Reverse" -> TransactionCode.TRV
                "Foreign Exchange Fee Reversal" -> TransactionCode.FRV
                "Account Top-up Reverse" -> TransactionCode.TOR
                "Membership Plan Fee Reversal" -> TransactionCode.MRV
                "Payment Fee" -> TransactionCode.PFE
                "Payment Fee Reversal" -> TransactionCode.PFR
                "Witty to Witty Payment" -> TransactionCode.TRF
                "Debit Card Charges" -> TransactionCode.CRC
                "ATM Withdrawal Fee" -> TransactionCode.AWF
                "Redeemed cashback" -> TransactionCode.CHB
                "Swift Credit" -> TransactionCode.SWC
                "W1TTY Promotion" -> TransactionCode.PRO
                "Payment debit" -> TransactionCode.RED
                "Card Automatic Reversal" -> TransactionCode.CAR
                "Swift Debit" -> TransactionCode.SWD
                "Payment Credit" -> TransactionCode.REC
                "Card Payment Settlement" -> TransactionCode.CRS
                "Sepa Payments Credit" -> TransactionCode.PMC
                "Membership Plan Fee" -> TransactionCode.MFE
                "Swift Transactions Reversal" -> TransactionCode.SWR
                "Sepa Payments Debit" -> TransactionCode.PMD
                else -> TransactionCode.UNKNOWN
            },
            transactionSequenceNumber = transaction.transactionSequenceNumber,
            sortNumber = transaction.transactionSequenceNumber.toLongOrNull() ?: -1,
            fenbeRen = transaction.requestMoneyContext?.toCardInfo(),
            category = TransactionCategory.OTHER,
            merchantInfo = null,
            direction = transactionTypeMapper.toTransactionType(transaction.direction),
        )
    }

    /**
     * Pending records may carry merchant details and a spending category, so merchantInfo and
     * category are filled only here. A null narration becomes an empty title. Codes and
     * category labels match exactly, and unlisted ones become UNKNOWN and OTHER. This category table has
     * labels such as "Fee", "SEPA" and "Top Up" that the merchant category table lacks, so the
     * same label can map differently in the two places.
     */
    fun toPendingTransaction(transactionEnriched: TransactionEnrichedDto): Transaction {
        // The date is parsed with dateMapper.isoFractionFormat, not parseSecondsOrDate as in
        // toPostedTransaction. sortNumber follows the same -1 rule as there.
        return Transaction(
            id = transactionEnriched.transactionReference,
            amount = amountMapper.toAmount(transactionEnriched.amount),
            date = dateMapper.isoFractionFormat.parse(transactionEnriched.transactionDate).time,
            title = transactionEnriched.narration ?: "",
            typeCode = when (transactionEnriched.transactionTypeCode) {
                "ARV" -> TransactionCode.ARV
                "AWF" -> TransactionCode.AWF
                "CAR" -> TransactionCode.CAR
                "CHB" -> TransactionCode.CHB
                "CRC" -> TransactionCode.CRC
                "CRD" -> TransactionCode.CRD
                "CRR" -> TransactionCode.CRR
                "CRS" -> TransactionCode.CRS
                "CRV" -> TransactionCode.CRV
                "CSR" -> TransactionCode.CSR
                "DCS" -> TransactionCode.DCS
                "DRV" -> TransactionCode.DRV
                "FRV" -> TransactionCode.FRV
                "FXF" -> TransactionCode.FXF
                "FXR" -> TransactionCode.FXR
                "FXT" -> TransactionCode.FXT
                "LVC" -> TransactionCode.LVC
                "MFE" -> TransactionCode.MFE
                "MFR" -> TransactionCode.MFR
                "MRR" -> TransactionCode.MRR
                "MRV" -> TransactionCode.MRV
                "PFE" -> TransactionCode.PFE
                "PFR" -> TransactionCode.PFR
                "PMC" -> TransactionCode.PMC
                "PMD" -> TransactionCode.PMD
                "PMR" -> TransactionCode.PMR
                "PRO" -> TransactionCode.PRO
                "REC" -> TransactionCode.REC
                "RED" -> TransactionCode.RED
                "SWC" -> TransactionCode.SWC
                "SWD" -> TransactionCode.SWD
                "SWR" -> TransactionCode.SWR
                "TFE" -> TransactionCode.TFE
                "TFR" -> TransactionCode.TFR
                "TOP" -> TransactionCode.TOP
                "TOR" -> TransactionCode.TOR
                "TRF" -> TransactionCode.TRF
                "TRV" -> TransactionCode.TRV
                else -> TransactionCode.UNKNOWN
            },
            transactionSequenceNumber = transactionEnriched.transactionSequenceNumber,
            sortNumber = transactionEnriched.transactionSequenceNumber.toLongOrNull() ?: -1,
            fenbeRen = transactionEnriched.requestMoneyContext?.toCardInfo(),
            merchantInfo = transactionEnriched.merchantInfo?.let { cardTransactionMapper.toTransaction(it) },
            category = when (transactionEnriched.transactionCategory) {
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
            direction = transactionTypeMapper.toTransactionType(transactionEnriched.direction),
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
                    debtorRequestId = debtor.assignedRequestMoneyId,
                )
            },
            creditor = creditor?.let { creditor ->
                FenbeRenCreditorRequest(
                    creditorRequestId = creditor.assignedFenbeRenId,
                )
            },
            notes = debtor?.notes
        )
    }
}
