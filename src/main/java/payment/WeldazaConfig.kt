package payment

/**
 * Settings of the card-payment client; WeldazaConfigProvider makes a new one for each holder.
 */
class WeldazaConfig
