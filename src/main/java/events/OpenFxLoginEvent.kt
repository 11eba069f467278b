/*
 * Event carrying one provider token; data class equality compares that token.
 */
package events

data class OpenFxLoginEvent(
  val fxProviderToken: String
) : Event()
