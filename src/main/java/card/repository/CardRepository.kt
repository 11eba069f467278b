package card.repository

import app.instance.DateParser

/**
 * Reads the dates of card answers (a full timestamp, seconds only, or a plain day such as
 * "2024-05-01") as epoch milliseconds.
 */
class CardRepository {

    private val dateParser = DateParser()

    fun toMillis(date: String): Long = dateParser.parseTimestamp(date)
}
