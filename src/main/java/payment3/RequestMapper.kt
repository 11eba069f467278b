package payment3

/**
 * Mapper the top-up storage is built with; the storage builds its requests inline.
 */
class RequestMapper
