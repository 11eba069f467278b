package notification.docs

/**
 * The [DocsEvent] class describes the events emitted by the notification docs screen
 */
sealed class DocsEvent {

    /**
     * The [Close] event closes the flow
     */
    object Close : DocsEvent()

    /**
     * The [Continue] event leads to the student verification
     */
    object Continue : DocsEvent()

    /**
     * The [Retry] event leads to the student verification
     */
    object Retry : DocsEvent()
}
