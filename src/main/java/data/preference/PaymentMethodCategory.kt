/*
 * Declares the "payment_method" data category and flags it as not required.
 */
package data.preference

class PaymentMethodCategory : DataCategory(name = "payment_method", required = false)
