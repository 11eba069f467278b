package gw

/**
 * Holds no state; the notifications network storage takes an instance beside its date mapper.
 */
class TypeMapper
