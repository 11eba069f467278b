package billtype

/**
 * Whether a split bill request splits a transaction or asks for money directly.
 */
enum class SplitBillType {
    SPLIT_BILL,
    REQUEST_MONEY
}
