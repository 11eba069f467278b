package gw

import app.instance.DateParser

/**
 * Gives the notifications network storage the parser for the server's timestamps.
 */
class MerchantMapper(
    val dateParser: DateParser,
)
