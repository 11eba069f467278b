package app.icons

import android.content.res.Resources
import models.Transaction
import tech.prirelix.global.R

/**
 * Like mainIconRes, there is no else branch, so every TransactionType needs a label. The string id
 * is resolved only at the end through getString, which throws Resources.NotFoundException for an
 * unknown id.
 */
fun Transaction.transactionTypeLabel(resources: Resources): String = when (typeCode) {
    TransactionType.TRF -> R.string.transaction_type_TRF
    TransactionType.PMC -> R.string.transaction_type_PMC
    TransactionType.PMD -> R.string.transaction_type_PMD
    TransactionType.TOP -> R.string.transaction_type_TOP
    TransactionType.CRD -> R.string.transaction_type_CRD
    TransactionType.CRS -> R.string.transaction_type_CRS
    TransactionType.FXT -> R.string.transaction_type_FXT
    TransactionType.SWC -> R.string.transaction_type_SWC
    TransactionType.SWD -> R.string.transaction_type_SWD
    TransactionType.MFE -> R.string.transaction_type_MFE
    TransactionType.TFE -> R.string.transaction_type_TFE
    TransactionType.DCS -> R.string.transaction_type_DCS
    TransactionType.AWF -> R.string.transaction_type_AWF
    TransactionType.MFR -> R.string.transaction_type_MFR
    TransactionType.CRC -> R.string.transaction_type_CRC
    TransactionType.PFE -> R.string.transaction_type_PFE
    TransactionType.FXF -> R.string.transaction_type_FXF
    TransactionType.PRO -> R.string.transaction_type_PRO
    TransactionType.RED -> R.string.transaction_type_RED
    TransactionType.CSR -> R.string.transaction_type_CSR
    TransactionType.CAR -> R.string.transaction_type_CAR
    TransactionType.REC -> R.string.transaction_type_REC
    TransactionType.LVC -> R.string.transaction_type_LVC
    TransactionType.CHB -> R.string.transaction_type_CHB
    TransactionType.other -> R.string.transaction_type_other

    // All cancellations share one label, so the text no longer shows which type was canceled; the
    // main icon still does.
    TransactionType.TRF_CNL,
    TransactionType.PMD_CNL,
    TransactionType.TOP_CNL,
    TransactionType.CRD_CNL,
    TransactionType.FXT_CNL,
    TransactionType.SWC_CNL,
    TransactionType.MFE_CNL,
    TransactionType.TFE_CNL,
    TransactionType.DCS_CNL,
    TransactionType.AWF_CNL,
    TransactionType.MFR_CNL,
    TransactionType.CRC_CNL,
    TransactionType.PFE_CNL,
    TransactionType.FXF_CNL -> R.string.transaction_type_canceled

}.let(resources::getString)
