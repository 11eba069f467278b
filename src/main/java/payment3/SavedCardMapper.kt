package payment3

/**
 * Mapper the top-up storage is built with; the storage maps saved cards inline.
 */
class SavedCardMapper
