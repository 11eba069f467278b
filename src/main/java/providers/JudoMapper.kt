package providers

/**
 * Mapper the top-up storage is built with; the storage maps the card-payment session inline.
 */
class JudoMapper
