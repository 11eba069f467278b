/*
 * Turns a transaction's code into a localized type label. Each original code has its own string,
 * and UNKNOWN falls back to the generic "other" string. All fourteen reversal codes share one
 * canceled string.
 */
package app.icons

import android.content.res.Resources
import models.Transaction
import tech.prirelix.global.R
import txn.code.TransactionCode

/**
 * The when only picks a string resource id, and the trailing .let(resources::getString) resolves
 * it once for every branch. With no else branch, any new TransactionCode must be added here before
 * this compiles.
 */
fun Transaction.transactionTypeLabel(resources: Resources): String = when (typeCode) {
    TransactionCode.TRF -> R.string.transaction_type_TRF
    TransactionCode.PMC -> R.string.transaction_type_PMC
    TransactionCode.PMD -> R.string.transaction_type_PMD
    TransactionCode.TOP -> R.string.transaction_type_TOP
    TransactionCode.CRD -> R.string.transaction_type_CRD
    TransactionCode.CRS -> R.string.transaction_type_CRS
    TransactionCode.FXT -> R.string.transaction_type_FXT
    TransactionCode.SWC -> R.string.transaction_type_SWC
    TransactionCode.SWD -> R.string.transaction_type_SWD
    TransactionCode.MFE -> R.string.transaction_type_MFE
    TransactionCode.TFE -> R.string.transaction_type_TFE
    TransactionCode.DCS -> R.string.transaction_type_DCS
    TransactionCode.AWF -> R.string.transaction_type_AWF
    TransactionCode.MFR -> R.string.transaction_type_MFR
    TransactionCode.CRC -> R.string.transaction_type_CRC
    TransactionCode.PFE -> R.string.transaction_type_PFE
    TransactionCode.FXF -> R.string.transaction_type_FXF
    TransactionCode.PRO -> R.string.transaction_type_PRO
    TransactionCode.RED -> R.string.transaction_type_RED
    TransactionCode.CSR -> R.string.transaction_type_CSR
    TransactionCode.CAR -> R.string.transaction_type_CAR
    TransactionCode.REC -> R.string.transaction_type_REC
    TransactionCode.LVC -> R.string.transaction_type_LVC
    TransactionCode.CHB -> R.string.transaction_type_CHB
    TransactionCode.UNKNOWN -> R.string.transaction_type_other

    // Cancellations lose their specific type in the label: a reversed card payment (CRV) reads the
    // same as a reversed exchange (FXR).
    TransactionCode.TRV,
    TransactionCode.PMR,
    TransactionCode.TOR,
    TransactionCode.CRV,
    TransactionCode.FXR,
    TransactionCode.SWR,
    TransactionCode.MRV,
    TransactionCode.TFR,
    TransactionCode.DRV,
    TransactionCode.ARV,
    TransactionCode.MRR,
    TransactionCode.CRR,
    TransactionCode.PFR,
    TransactionCode.FRV -> R.string.transaction_type_canceled

}.let(resources::getString)
