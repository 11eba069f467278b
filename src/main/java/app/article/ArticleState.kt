package app.article

/**
 * Whether an article of a subject can be opened: already read, the next one to read, or locked
 * until the article before it is read.
 */
enum class ArticleState {
    AVAILABLE_ALREADY,
    AVAILABLE_NEXT,
    NOT_AVAILABLE
}
