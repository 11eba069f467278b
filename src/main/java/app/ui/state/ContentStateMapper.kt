package app.ui.state

import state.ContentState

/** Picks the content state that shows a loaded list. */
object ContentStateMapper {
    /** An empty list shows the empty state, any other the content. */
    fun fromList(list: List<*>): ContentState =
        if (list.isEmpty()) ContentState.EMPTY else ContentState.CONTENT
}
