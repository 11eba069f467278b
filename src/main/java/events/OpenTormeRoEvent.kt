/*
 * Event carrying a destination string; equality and hashing follow that string.
 */
package events

data class OpenTormeRoEvent(
  val destination: String
) : Event()
