package converters

import app.instance.DateParser

/**
 * Gives the invite network storage the parser for the server's onboarding timestamps.
 */
class ClrDateConverter(
    val dateParser: DateParser,
)
