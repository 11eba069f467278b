package payment3

/**
 * Holds one WeldazaClient, fixed at construction.
 */
internal class WeldazaClientHolder(val client: WeldazaClient)
