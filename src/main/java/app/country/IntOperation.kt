package app.country

/**
 * One step of the approximate match of a [SearchQuery]: the match state moves one position on,
 * and the start of the text is always a possible match start.
 */
class IntOperation(private val query: SearchQuery) {
    operator fun invoke(state: Int): Int = (state ushr 1) or (1 shl (query.text.length - 1))
}
