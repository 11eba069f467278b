/*
 * Sealed base, so a when over Event can cover every subtype exhaustively.
 */
package events

sealed class Event
