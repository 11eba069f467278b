/*
 * Holds one AccountStatusMapper instance, exposed read-only as value.
 */
package app.tax.mapping

class ValueWrapper(val value: AccountStatusMapper)
