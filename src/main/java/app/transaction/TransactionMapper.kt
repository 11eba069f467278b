package app.transaction

import amount.AmountMapper
import api.Address
import api.Coordinates
import api.Location
import api.Transaction as ApiTransaction
import app.dto.AddressDto
import api.Merchant as ApiMerchant
import app.model3.AmountDto
import app.transaction2.CategoryMapper
import models.Transaction
import txn.code.BalanceType
import txn.code.TransactionCode.*
import splitbill.SplitBillDto
import splitbill4.FenbeRen
import splitbill4.FenbeRenCreditorRequest
import splitbill4.FenbeRenDebtorRequest
import tech.prirelix.global.domain.entity.money.Amount
import txn.category.CardLocation
import txn.category.CoordinatesDto
import txn.category.Merchant
import txn.category.TransactionCategory
import java.math.BigDecimal
import java.util.Currency

class TransactionMapper(
    private val amountMapper: AmountMapper,
    private val typeMapper: TypeMapper,
    private val directionMapper: DirectionMapper,
    private val detailsMapper: PaymentDetailsMapper,
    private val merchantMapper: MerchantMapper,
    private val categoryMapper: CategoryMapper,
) {
    fun toApi(transaction: Transaction, accountId: String): ApiTransaction =
        ApiTransaction(
            sequenceNumber = transaction.transactionSequenceNumber,
            transactionId = transaction.transactionId,
            accountId = accountId,
            amount = AmountDto(
                transaction.amount.value.toString(),
                transaction.amount.currency.currencyCode,
            ),
            date = transaction.date,
            title = transaction.title,
            typeName = when (transaction.typeCode) {
                TRF -> "Witty to Witty Payment"
                TRV -> "Witty to Witty Payment Reverse"
                PMC -> "Sepa Payments Credit"
                PMD -> "Sepa Payments Debit"
                PMR -> "Payments Reverse"
                TOP -> "Account Top-up"
                TOR -> "Account Top-up Reverse"
                CRD -> "Card Payment Authorization"
                CRS -> "Card Payment Settlement"
                CRV -> "Card Payment Reversal"
                FXT -> "Foreign Exchange Transaction"
                FXR -> "Foreign Exchange Transaction Reversal"
                SWC -> "Swift Credit"
                SWD -> "Swift Debit"
                SWR -> "Swift Transactions Reversal"
                MFE -> "Membership Plan Fee"
                MRV -> "Membership Plan Fee Reversal"
                TFE -> "Topup Fee"
                TFR -> "Topup Fee Reversal"
                DCS -> "Debit Card Spending Fee"
                DRV -> "Debit Card Spending Fee Reversal"
                AWF -> "ATM Withdrawal Fee"
                ARV -> "ATM Withdrawal Fee Reversal"
                MFR -> "Membership Plan Reward"
                MRR -> "Membership Plan Reward Reversal"
                CRC -> "Debit Card Charges"
                CRR -> "Debit Card Charge Reversal"
                PFE -> "Payment Fee"
                PFR -> "Payment Fee Reversal"
                FXF -> "Foreign Exchange Fee"
                FRV -> "Foreign Exchange Fee Reversal"
                PRO -> "W1TTY Promotion"
                RED -> "Payment debit"
                CSR -> "Card Settlement Reversal"
                CAR -> "Card Automatic Reversal"
                REC -> "Payment Credit"
                LVC -> "Low value customers"
                CHB -> "Redeemed cashback"
                UNKNOWN -> "Unknown"
            },
            directionName = when (transaction.direction) {
                BalanceType.DEBIT -> "DEBIT"
                BalanceType.CREDIT -> "CREDIT"
            },
            sortNumber = transaction.sortNumber,
            fenbeRen = transaction.fenbeRen?.let { splitBill ->
                SplitBillDto(
                    canFenbeRen = splitBill.canFenbeRen,
                    debtorRequestId = splitBill.debtor?.debtorRequestId,
                    creditorRequestId = splitBill.creditor?.creditorRequestId,
                    notes = splitBill.notes,
                )
            },
            merchant = transaction.merchantInfo?.let { merchant ->
                ApiMerchant(
                    name = merchant.name,
                    categoryName = when (merchant.category) {
                        // Merchant categories get only the nineteen labels listed here. Every
                        // other category, including payment kinds such as SEPA or FEE, falls to
                        // "Other" and reads back as OTHER. Those categories therefore do not
                        // survive a round trip on the merchant.
                        TransactionCategory.ATM -> "ATM"
                        TransactionCategory.ONLINE_SHOPPING -> "Online Shopping"
                        TransactionCategory.DIGITAL_SERVICES -> "Digital Services"
                        TransactionCategory.TRAVEL -> "Travel"
                        TransactionCategory.LEISURE -> "Leisure "
                        TransactionCategory.SPORT -> "Sport"
                        TransactionCategory.CLOTHING -> "Clothing"
                        TransactionCategory.GROCERIES -> "Groceries & Goods"
                        TransactionCategory.FOOD -> "Food & Drink"
                        TransactionCategory.BUSINESS -> "Business & Services"
                        TransactionCategory.CAR -> "Car"
                        TransactionCategory.ELECTRONICS -> "Electronics"
                        TransactionCategory.HOUSE_GARDEN -> "House & Garden"
                        TransactionCategory.BILLS -> "Bills & Household"
                        TransactionCategory.HEALTH_BEAUTY -> "Health & Beauty"
                        TransactionCategory.PHARMACY -> "Pharmacy"
                        TransactionCategory.PETS -> "Pets"
                        TransactionCategory.CHILDREN -> "Children"
                        TransactionCategory.INCOME -> "Income"
                        else -> "Other"
                    },
                    uri = merchant.img?.toString(),
                    label = merchant.shopUrl,
                    code = merchant.googlePlaceId,
                    location = merchant.location?.let { location ->
                        Location(
                            address = location.address?.let { address ->
                                Address(
                                    street = address.street,
                                    city = address.city,
                                    zip = address.zip,
                                    country = address.country,
                                )
                            },
                            coordinates = location.coordinates?.let { coordinates ->
                                Coordinates(
                                    latitude = coordinates.latitude.toString(),
                                    longitude = coordinates.longitude.toString(),
                                )
                            },
                        )
                    },
                )
            },
            categoryName = when (transaction.category) {
                TransactionCategory.ATM -> "ATM"
                TransactionCategory.ONLINE_SHOPPING -> "Online Shopping"
                TransactionCategory.DIGITAL_SERVICES -> "Digital Services"
                TransactionCategory.TRAVEL -> "Travel"
                TransactionCategory.LEISURE -> "Leisure"
                TransactionCategory.SPORT -> "Sport"
                TransactionCategory.CLOTHING -> "Clothing"
                TransactionCategory.GROCERIES -> "Groceries & Goods"
                TransactionCategory.FOOD -> "Food & Drink"
                TransactionCategory.BUSINESS -> "Business & Services"
                TransactionCategory.CAR -> "Car"
                TransactionCategory.ELECTRONICS -> "Electronics"
                TransactionCategory.HOUSE_GARDEN -> "House & Garden"
                TransactionCategory.BILLS -> "Bills & Household"
                TransactionCategory.HEALTH_BEAUTY -> "Health & Beauty"
                TransactionCategory.PHARMACY -> "Pharmacy"
                TransactionCategory.PETS -> "Pets"
                TransactionCategory.CHILDREN -> "Children"
                TransactionCategory.INCOME -> "Income"
                // From here on, the categories exist only at the top level. The merchant when
                // above has no labels for them, so a merchant carrying one of these is sent as
                // "Other".
                TransactionCategory.WITTY_TO_WITTY -> "Witty To Witty"
                TransactionCategory.SEPA -> "SEPA"
                TransactionCategory.TOP_UP -> "Top Up"
                TransactionCategory.CURRENCY_EXCHANGE -> "Currency Exchange"
                TransactionCategory.SWIFT -> "SWIFT"
                TransactionCategory.REWARD -> "Reward"
                TransactionCategory.FEE -> "Fee"
                else -> "Other"
            },
        )

    /**
     * Parses an API transaction back into the domain model, and it can throw. BigDecimal rejects a
     * malformed amount string with NumberFormatException, and Currency.getInstance rejects an
     * unknown currency code with IllegalArgumentException. A direction other than "DEBIT" or
     * "CREDIT" raises an error. Unrecognised type and category names do not throw; they fall back
     * to UNKNOWN and OTHER. The API accountId is not read.
     */
    fun toDomain(transaction: ApiTransaction): Transaction =
        Transaction(
            id = transaction.transactionId,
            amount = Amount(
                BigDecimal(transaction.amount.value),
                Currency.getInstance(transaction.amount.currencyCode),
            ),
            date = transaction.date,
            title = transaction.title,
            direction = when (transaction.directionName) {
                "DEBIT" -> BalanceType.DEBIT
                "CREDIT" -> BalanceType.CREDIT
                else -> error("unknown type")
            },
            typeCode = when (transaction.typeName) {
                "Witty to Witty Payment" -> TRF
                "Witty to Witty Payment Reverse" -> TRV
                "Payment Credit" -> REC
                "Payment debit" -> RED
                "Sepa Payments Credit" -> PMC
                "Sepa Payments Debit" -> PMD
                "Payments Reverse" -> PMR
                "Account Top-up" -> TOP
                "Account Top-up Reverse" -> TOR
                "Card Payment Authorization" -> CRD
                "Card Payment Settlement" -> CRS
                "Card Payment Reversal" -> CRV
                "Card Automatic Reversal" -> CAR
                "Card Settlement Reversal" -> CSR
                "W1TTY Promotion" -> PRO
                "Low value customers" -> LVC
                "Redeemed cashback" -> CHB
                "Foreign Exchange Transaction" -> FXT
                "Foreign Exchange Transaction Reversal" -> FXR
                "Swift Credit" -> SWC
                "Swift Debit" -> SWD
                "Swift Transactions Reversal" -> SWR
                "Topup Fee Reversal" -> TFR
                "ATM Withdrawal Fee" -> AWF
                "ATM Withdrawal Fee Reversal" -> ARV
                "Debit Card Spending Fee" -> DCS
                "Debit Card Spending Fee Reversal" -> DRV
                "Debit Card Charges" -> CRC
                "Debit Card Charge Reversal" -> CRR
                "Payment Fee" -> PFE
                "Payment Fee Reversal" -> PFR
                "Foreign Exchange Fee" -> FXF
                "Foreign Exchange Fee Reversal" -> FRV
                "Membership Plan Reward" -> MFR
                "Membership Plan Reward Reversal" -> MRR
                "Membership Plan Fee" -> MFE
                "Membership Plan Fee Reversal" -> MRV
                "Topup Fee" -> TFE
                else -> UNKNOWN
            },
            transactionSequenceNumber = transaction.sequenceNumber,
            sortNumber = transaction.sortNumber,
            fenbeRen = transaction.fenbeRen?.let { splitBill ->
                FenbeRen(
                    canFenbeRen = splitBill.canFenbeRen,
                    debtor = splitBill.debtorRequestId?.let {
                        // The split-bill request wrappers are rebuilt only when the flattened id
                        // is present. toApi writes a null id when the debtor is absent, so an
                        // absent debtor stays absent after a round trip.
                        FenbeRenDebtorRequest(
                            debtorRequestId = it,
                        )
                    },
                    creditor = splitBill.creditorRequestId?.let {
                        // The same rule applies to the creditor: no creditorRequestId means no
                        // creditor request, and otherwise a request holding just that id.
                        FenbeRenCreditorRequest(
                            creditorRequestId = it,
                        )
                    },
                    notes = splitBill.notes,
                )
            },
            merchantInfo = transaction.merchant?.let { merchant ->
                Merchant(
                    name = merchant.name,
                    category = when (merchant.categoryName) {
                        "ATM" -> TransactionCategory.ATM
                        "Online Shopping" -> TransactionCategory.ONLINE_SHOPPING
                        "Digital Services" -> TransactionCategory.DIGITAL_SERVICES
                        "Travel" -> TransactionCategory.TRAVEL
                        "Leisure " -> TransactionCategory.LEISURE
                        "Sport" -> TransactionCategory.SPORT
                        "Clothing" -> TransactionCategory.CLOTHING
                        "Groceries & Goods" -> TransactionCategory.GROCERIES
                        "Food & Drink" -> TransactionCategory.FOOD
                        "Business & Services" -> TransactionCategory.BUSINESS
                        "Car" -> TransactionCategory.CAR
                        "Electronics" -> TransactionCategory.ELECTRONICS
                        "House & Garden" -> TransactionCategory.HOUSE_GARDEN
                        "Bills & Household" -> TransactionCategory.BILLS
                        "Health & Beauty" -> TransactionCategory.HEALTH_BEAUTY
                        "Pharmacy" -> TransactionCategory.PHARMACY
                        "Pets" -> TransactionCategory.PETS
                        "Children" -> TransactionCategory.CHILDREN
                        "Income" -> TransactionCategory.INCOME
                        else -> TransactionCategory.OTHER
                    },
                    img = merchantMapper.uriMapper.parseUri(merchant.uri),
                    shopUrl = merchant.label,
                    googlePlaceId = merchant.code,
                    location = merchant.location?.let { loc ->
                        CardLocation(
                            address = loc.address?.let {
                                // Address fields copy across one to one. A missing address on the
                                // API side stays null rather than becoming an address object with
                                // null fields.
                                AddressDto(
                                    street = it.street,
                                    city = it.city,
                                    zip = it.zip,
                                    country = it.country,
                                )
                            },
                            coordinates = loc.coordinates?.let {
                                CoordinatesDto(
                                    latitude = it.latitude.toDoubleOrNull(),
                                    longitude = it.longitude.toDoubleOrNull(),
                                )
                            },
                        )
                    },
                )
            },
            category = when (transaction.categoryName) {
                "ATM" -> TransactionCategory.ATM
                "Online Shopping" -> TransactionCategory.ONLINE_SHOPPING
                "Digital Services" -> TransactionCategory.DIGITAL_SERVICES
                "Travel" -> TransactionCategory.TRAVEL
                "Leisure", "Leisure " -> TransactionCategory.LEISURE
                "Sport" -> TransactionCategory.SPORT
                "Clothing" -> TransactionCategory.CLOTHING
                "Groceries & Goods" -> TransactionCategory.GROCERIES
                "Food & Drink" -> TransactionCategory.FOOD
                "Business & Services" -> TransactionCategory.BUSINESS
                "Car" -> TransactionCategory.CAR
                "Electronics" -> TransactionCategory.ELECTRONICS
                "House & Garden" -> TransactionCategory.HOUSE_GARDEN
                "Bills & Household" -> TransactionCategory.BILLS
                "Health & Beauty" -> TransactionCategory.HEALTH_BEAUTY
                "Pharmacy" -> TransactionCategory.PHARMACY
                "Pets" -> TransactionCategory.PETS
                "Children" -> TransactionCategory.CHILDREN
                "Income" -> TransactionCategory.INCOME

                "Witty To Witty" -> TransactionCategory.WITTY_TO_WITTY
                "SEPA" -> TransactionCategory.SEPA
                "SWIFT" -> TransactionCategory.SWIFT
                "Currency Exchange" -> TransactionCategory.CURRENCY_EXCHANGE

                "Top Up" -> TransactionCategory.TOP_UP
                "Reward" -> TransactionCategory.REWARD
                "Fee" -> TransactionCategory.FEE

                else -> TransactionCategory.OTHER
            }
        )
}
