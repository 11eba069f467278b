/*
 * Stateless singleton event; every use refers to the same instance.
 */
package events

object OpenAltEvent : Event()
