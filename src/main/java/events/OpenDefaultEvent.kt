/*
 * Stateless singleton event, so equality reduces to an identity comparison.
 */
package events

object OpenDefaultEvent : Event()
