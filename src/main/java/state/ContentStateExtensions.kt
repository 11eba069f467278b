package state

/** An empty list shows the empty view, any other the content. */
fun Collection<*>.toContentState(): ContentState =
    if (isEmpty()) ContentState.EMPTY else ContentState.CONTENT
