package payments

/**
 * Mapper the top-up storage is built with; the storage maps the top-up config inline.
 */
class ConfigMapper
