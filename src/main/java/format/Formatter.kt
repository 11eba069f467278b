package format

/**
 * Formatting dependency the card details view model is built with; the screen formats its card
 * fields itself, so nothing is asked of it yet.
 */
class Formatter
