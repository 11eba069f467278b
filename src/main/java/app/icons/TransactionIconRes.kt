package app.icons

import androidx.annotation.DrawableRes
import models.Transaction
import tech.prirelix.global.R

@DrawableRes
fun Transaction.mainIconRes(): Int = when (typeCode) {
    TransactionType.TRF,
    TransactionType.TRF_CNL -> R.drawable.keep_ic_transaction_type_w2w_sf_v

    TransactionType.PMC,
    TransactionType.PMD,
    TransactionType.PMD_CNL -> R.drawable.keep_ic_transaction_type_sepa_sf_v

    TransactionType.TOP,
    TransactionType.TOP_CNL,
    TransactionType.TFE,
    TransactionType.TFE_CNL -> R.drawable.keep_ic_transaction_type_topup_sf_v

    TransactionType.CRD,
    TransactionType.CRS,
    TransactionType.CRD_CNL,
    TransactionType.DCS,
    TransactionType.DCS_CNL,
    TransactionType.PFE,
    TransactionType.PFE_CNL -> R.drawable.keep_ic_transaction_type_card_spend_sf_v

    TransactionType.FXT,
    TransactionType.FXT_CNL,
    TransactionType.FXF,
    TransactionType.FXF_CNL -> R.drawable.keep_ic_transaction_type_exchange_sf_v

    TransactionType.SWC,
    TransactionType.SWD,
    TransactionType.SWC_CNL -> R.drawable.keep_ic_transaction_type_swift_sf_v

    TransactionType.MFE,
    TransactionType.MFE_CNL,
    TransactionType.CRC,
    TransactionType.CRC_CNL -> R.drawable.keep_ic_transaction_type_plan_sf_v

    TransactionType.AWF,
    TransactionType.AWF_CNL -> R.drawable.keep_ic_transaction_type_atm_sf_v

    TransactionType.MFR,
    TransactionType.MFR_CNL,
    TransactionType.PRO,
    TransactionType.CHB -> R.drawable.keep_ic_transaction_type_gift_sf_v

    TransactionType.RED,
    TransactionType.CSR,
    TransactionType.CAR,
    TransactionType.REC,
    TransactionType.LVC -> R.drawable.keep_ic_transaction_type_bank_transfer_sf_v

    TransactionType.other -> R.drawable.keep_ic_transaction_type_unknown_sf_v
}

@DrawableRes
fun Transaction.subIconRes(): Int? = when (typeCode) {
    // Only these cancellations get the cancel badge; other _CNL types not listed below get no
    // badge.
    TransactionType.TRF_CNL,
    TransactionType.PMD_CNL,
    TransactionType.TOP_CNL,
    TransactionType.CRD_CNL,
    TransactionType.FXT_CNL,
    TransactionType.SWC_CNL -> R.drawable.keep_ic_transaction_sub_cancel

    // These seven types share the percent badge.
    TransactionType.MFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.TFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.DCS -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.AWF -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.CRC -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.PFE -> R.drawable.keep_ic_transaction_sub_percent_sf
    TransactionType.FXF -> R.drawable.keep_ic_transaction_sub_percent_sf

    // These three cancellations show the error badge instead of the cancel badge.
    TransactionType.MFE_CNL,
    TransactionType.TFE_CNL,
    TransactionType.DCS_CNL -> R.drawable.keep_ic_transaction_sub_error

    else -> null
}
