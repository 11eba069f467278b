/*
 * A single-method check that the given channels, named by string resource ids, are enabled.
 */
package app.lookup

fun interface NotificationChannelChecker {

    fun areChannelsEnabled(channelResourceIds: List<Int>): Boolean
}
