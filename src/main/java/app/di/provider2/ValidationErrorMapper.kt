package app.di.provider2

/**
 * Holds no state; the card network storage takes an instance beside its other mappers.
 */
class ValidationErrorMapper
