package payment3

import payment.WeldazaConfig

/**
 * Holds the card-payment client's settings, fixed at construction.
 */
internal class WeldazaClientHolder(val client: WeldazaConfig)
