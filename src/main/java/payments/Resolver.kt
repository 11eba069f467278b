package payments

/**
 * Holds no state; the payment status mapper carries an instance.
 */
class Resolver
