package app.transaction

/**
 * Holds no state; TransactionMapper takes an instance beside its other mappers.
 */
class PaymentDetailsMapper
