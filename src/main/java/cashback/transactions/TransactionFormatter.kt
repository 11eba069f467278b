package cashback.transactions

/**
 * Formatter of the cashback history rows, handed to the history view model.
 */
class TransactionFormatter
