package event

/**
 * Wraps a value sent through a LiveData so that it is handled once: the first
 * getContentIfNotHandled returns it, every later call returns null.
 */
open class EventWrapper<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
