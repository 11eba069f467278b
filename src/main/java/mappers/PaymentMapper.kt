package mappers

/**
 * Mapper the top-up storage is built with; the storage maps payment statuses inline.
 */
class PaymentMapper
