package state

import error.presentation.ErrorPresenter

/**
 * What a screen shows: its content, a loading view, an error view or an empty view.
 * ContentStateLayout branches on the position, so the order is fixed: content, loading, error, empty.
 * ERROR carries the presenter of the last failure, set just before the state is posted.
 */
enum class ContentState {
    CONTENT,
    LOADING,
    ERROR,
    EMPTY;

    @JvmField
    var error: ErrorPresenter? = null

    /** The checks the generated bindings make on a state. */
    fun isContent() = this == CONTENT

    fun isLoading() = this == LOADING

    /** The content is there to show. */
    fun isValid() = this == CONTENT

    fun isEmpty() = this == EMPTY
}
