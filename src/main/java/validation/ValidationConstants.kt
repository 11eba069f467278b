package validation

/**
 * Private and empty, so nothing outside this file can reference it.
 */
private object ValidationConstants
