package txn.code

/**
 * The three-letter transaction codes. The order is the one of the numeric codes 1..39, so
 * inserting or reordering constants shifts the meaning of every stored code after it.
 */
enum class TransactionCode {
    TRF, TRV, PMC, PMD, PMR, TOP, TOR, CRD, CRS, CRV,
    FXT, FXR, SWC, SWD, SWR, MFE, MRV, TFE, TFR, DCS,
    DRV, AWF, ARV, MFR, MRR, CRC, CRR, PFE, PFR, FXF,
    FRV, PRO, RED, CSR, CAR, REC, LVC, CHB, UNKNOWN,
}
