package app.providers

/**
 * Holds no state; the fx network storage takes an instance beside its quote mapper.
 */
class CurrencyMapper
