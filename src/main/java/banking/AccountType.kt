/*
 * Declares TransferResult, the outcomes a transfer can report: success now, success on the next
 * banking day, or a specific failure.
 */
package banking

// Результаты перевода.
enum class TransferResult {
    SUCCESS, SUCCESS_NEXT_BANKING_DAY,
    FAIL_MESSAGE_ID_DUPLICATION, FAIL_SHORT_NAME_DUPLICATION,
    FAIL_INVALID_ACCOUNT_NUMBER, FAIL_AMOUNT_SHOULD_BE_GREATER_ZERO, FAIL_INCORRECT_AMOUNT_FORMAT,
    FAIL_INSUFFICIENT_FUNDS, FAIL_UNKNOWN
}
