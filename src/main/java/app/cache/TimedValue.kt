package app.cache

/**
 * Wraps a value with a timestamp; used to determine expiry.
 */
class TimedValue<E>(val value: E, val timestamp: Long)
