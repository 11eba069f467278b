package state

object ContentStateBuilder {
    /** The state for a loaded list: EMPTY when it holds nothing, CONTENT otherwise. */
    fun build(items: Collection<*>): ContentState = items.toContentState()
}
