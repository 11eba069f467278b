/*
 * Maps each transaction code to two icon resources: a main icon that groups related codes into one
 * family, and an optional small badge on top of it. A reversal usually shares its family's main
 * icon with the original code, and the badge is what sets them apart. For example, TRV gets the
 * same main icon as TRF plus the cancel badge. Both functions read only typeCode.
 */
package app.icons

import androidx.annotation.DrawableRes
import models.Transaction
import tech.prirelix.global.R
import txn.code.TransactionCode

/**
 * The when has no else branch, so it must list every TransactionCode, and a new code will not
 * compile until it is placed in a group here.
 */
@DrawableRes
fun Transaction.mainIconRes(): Int = when (typeCode) {
    TransactionCode.TRF,
    TransactionCode.TRV -> R.drawable.keep_ic_transaction_type_w2w_sf_v

    TransactionCode.PMC,
    TransactionCode.PMD,
    TransactionCode.PMR -> R.drawable.keep_ic_transaction_type_sepa_sf_v

    TransactionCode.TOP,
    TransactionCode.TOR,
    TransactionCode.TFE,
    TransactionCode.TFR -> R.drawable.keep_ic_transaction_type_topup_sf_v

    TransactionCode.CRD,
    TransactionCode.CRS,
    TransactionCode.CRV,
    TransactionCode.DCS,
    TransactionCode.DRV,
    TransactionCode.PFE,
    TransactionCode.PFR -> R.drawable.keep_ic_transaction_type_card_spend_sf_v

    TransactionCode.FXT,
    TransactionCode.FXR,
    TransactionCode.FXF,
    TransactionCode.FRV -> R.drawable.keep_ic_transaction_type_exchange_sf_v

    TransactionCode.SWC,
    TransactionCode.SWD,
    TransactionCode.SWR -> R.drawable.keep_ic_transaction_type_swift_sf_v

    TransactionCode.MFE,
    TransactionCode.MRV,
    TransactionCode.CRC,
    TransactionCode.CRR -> R.drawable.keep_ic_transaction_type_plan_sf_v

    TransactionCode.AWF,
    TransactionCode.ARV -> R.drawable.keep_ic_transaction_type_atm_sf_v

    TransactionCode.MFR,
    TransactionCode.MRR,
    TransactionCode.PRO,
    TransactionCode.CHB -> R.drawable.keep_ic_transaction_type_gift_sf_v

    TransactionCode.RED,
    TransactionCode.CSR,
    TransactionCode.CAR,
    TransactionCode.REC,
    TransactionCode.LVC -> R.drawable.keep_ic_transaction_type_bank_transfer_sf_v

    TransactionCode.UNKNOWN -> R.drawable.keep_ic_transaction_type_unknown_sf_v
}

/**
 * Returns null for codes that get no badge, so callers must handle the missing badge case.
 */
@DrawableRes
fun Transaction.subIconRes(): Int? = when (typeCode) {
    // Only these cancellations get the cancel badge; other reversal codes not listed below get no
    // badge.
    TransactionCode.TRV,
    TransactionCode.PMR,
    TransactionCode.TOR,
    TransactionCode.CRV,
    TransactionCode.FXR,
    TransactionCode.SWR -> R.drawable.keep_ic_transaction_sub_cancel

    // These seven codes share the percent badge over their own family icons; for example, DCS
    // shows the card icon with a percent badge.
    TransactionCode.MFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.TFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.DCS -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.AWF -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.CRC -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.PFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionCode.FXF -> R.drawable.keep_ic_transaction_sub_percent_sf

    // These three get the error badge rather than the cancel one, although transactionTypeLabel
    // gives them the canceled label.
    TransactionCode.MRV,
    TransactionCode.TFR,
    TransactionCode.DRV -> R.drawable.keep_ic_transaction_sub_error

    else -> null
}
